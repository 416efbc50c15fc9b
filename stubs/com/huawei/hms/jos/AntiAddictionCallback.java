/* Stand-in for HMS Core's anti-addiction callback: called when a minor's play time is over. */
package com.huawei.hms.jos;

public interface AntiAddictionCallback {
    void onExit();
}
