/*
 * Application subclass that registers itself with HuaweiMobileServicesUtil in onCreate, after the
 * base Application setup.
 */
package com.brabevel.other.sdk;

import android.app.Application;

import com.huawei.hms.api.HuaweiMobileServicesUtil;

public class PluginApplication extends Application {
    public PluginApplication() {
    }

    public PluginApplication(int i) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        HuaweiMobileServicesUtil.setApplication(this);
    }
}
