/* Stand-in for HMS Core's update check, an app-store service: no update unless a test's own call gives one. */
package com.huawei.hms.jos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    public static final int NO_UPGRADE_INFO = 3;
    public static final int HAS_UPGRADE_INFO = 7;
    private ApkUpgradeInfo updateInfo;
    private boolean compulsoryUpdateCancel;

    public void setUpdateInfo(ApkUpgradeInfo updateInfo, boolean compulsoryUpdateCancel) {
        this.updateInfo = updateInfo;
        this.compulsoryUpdateCancel = compulsoryUpdateCancel;
    }

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        Intent intent = new Intent().putExtra("status", NO_UPGRADE_INFO);
        if (updateInfo != null) {
            intent.putExtra("status", HAS_UPGRADE_INFO)
                    .putExtra("updatesdk_update_info", updateInfo)
                    .putExtra("compulsoryUpdateCancel", compulsoryUpdateCancel);
        }
        callBack.onUpdateInfo(intent);
    }

    /**
     * Unlike HMS Core's own update screen, this shows a plain dialog and ignores info and
     * forceUpdate.
     */
    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
        new AlertDialog.Builder(context).setTitle("Update").setMessage("A new version is available.").show();
    }
}
