/* Stand-in for HMS Core's IAP entry point: one IapClient for each Activity. */
package com.huawei.hms.iap;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public class Iap {
    private static final Map<Activity, IapClient> clients = new WeakHashMap<>();

    public static IapClient getIapClient(Activity activity) {
        return clients.computeIfAbsent(activity, key -> new IapClient());
    }
}
