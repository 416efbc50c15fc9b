/* Stand-in for HMS Core's float window client: keeps and logs whether the float window shows. */
package com.huawei.hms.jos.games.buoy;

import android.util.Log;

public class BuoyClient {
    private boolean floatWindowShown;

    public void showFloatWindow() {
        floatWindowShown = true;
        Log.i("BuoyClient", "float window shown");
    }

    public void hideFloatWindow() {
        floatWindowShown = false;
        Log.i("BuoyClient", "float window hidden");
    }

    public boolean isFloatWindowShown() {
        return floatWindowShown;
    }
}
