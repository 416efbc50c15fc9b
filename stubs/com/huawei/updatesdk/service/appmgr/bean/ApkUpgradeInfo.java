/* Stand-in for HMS Core's update info, handed on in the update check's Intent. */
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
}
