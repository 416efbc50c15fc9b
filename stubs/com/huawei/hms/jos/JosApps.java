/* Stand-in for HMS Core's game service entry point: one client of each kind for each Activity. */
package com.huawei.hms.jos;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public class JosApps {
    private static final Map<Activity, JosAppsClient> josAppsClients = new WeakHashMap<>();
    private static final Map<Activity, AppUpdateClient> appUpdateClients = new WeakHashMap<>();

    public static JosAppsClient getJosAppsClient(Activity activity) {
        return josAppsClients.computeIfAbsent(activity, key -> new JosAppsClient());
    }

    public static AppUpdateClient getAppUpdateClient(Activity activity) {
        return appUpdateClients.computeIfAbsent(activity, key -> new AppUpdateClient());
    }
}
