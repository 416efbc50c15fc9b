/* Stand-in for HMS Core's players client: the look-ups succeed with a Player unless a test's own call gives an error code. */
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.Player;

public class PlayersClient {
    private int error;

    public void setError(int error) {
        this.error = error;
    }

    public Task<Player> getGamePlayer() {
        return error == 0 ? new Task<>(new Player(), null) : new Task<>(null, new ApiException(error));
    }

    public Task<Player> getCurrentPlayer() {
        return getGamePlayer();
    }
}
