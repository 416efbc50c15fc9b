/* Stand-in for HMS Core's registration of the application: keeps what it is given. */
package com.huawei.hms.api;

import android.app.Application;

public class HuaweiMobileServicesUtil {
    private static Application application;

    public static void setApplication(Application application) {
        HuaweiMobileServicesUtil.application = application;
    }

    public static Application getApplication() {
        return application;
    }
}
