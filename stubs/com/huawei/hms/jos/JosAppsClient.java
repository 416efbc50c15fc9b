/* Stand-in for HMS Core's game service client: init succeeds unless a test's own call gives an error code;
 * a test can fire the anti-addiction callback that init was given. */
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

public class JosAppsClient {
    private int initError;
    private AntiAddictionCallback antiAddictionCallback;

    public void setInitError(int initError) {
        this.initError = initError;
    }

    public Task<Void> init(AppParams appParams) {
        antiAddictionCallback = appParams.getAntiAddictionCallback();
        return new Task<>(null, initError == 0 ? null : new ApiException(initError));
    }

    public void fireAntiAddiction() {
        antiAddictionCallback.onExit();
    }
}
