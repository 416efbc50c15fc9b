/* Stand-in for HMS Core's games entry point: one client of each kind for each Activity. */
package com.huawei.hms.jos.games;

import android.app.Activity;

import com.huawei.hms.jos.games.buoy.BuoyClient;

import java.util.Map;
import java.util.WeakHashMap;

public class Games {
    private static final Map<Activity, BuoyClient> buoyClients = new WeakHashMap<>();
    private static final Map<Activity, PlayersClient> playersClients = new WeakHashMap<>();

    public static BuoyClient getBuoyClient(Activity activity) {
        return buoyClients.computeIfAbsent(activity, key -> new BuoyClient());
    }

    public static PlayersClient getPlayersClient(Activity activity) {
        return playersClients.computeIfAbsent(activity, key -> new PlayersClient());
    }
}
