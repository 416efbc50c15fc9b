/* Stand-in for the game SDK's channel interface: the game SDK that loads this plug-in creates the channel and calls these. */
package com.brabevel.sdk.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.ExitCallBack;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;

public interface MWChannels {
    void attachBaseContext(Application application);

    void onApplicationInit(Application application, String... str);

    void init(Activity activity, boolean originOrientation, ReportData reportData, String... str);

    void login(Activity activity, LoginCallBack loginCallBack);

    void pay(String cpOrderId, String productName, String productId, String productDesc, String money, String orderAmount,
             String extension, String ratio, int type, String notifyUrl, UserDataBean userDataBean, PayStatusCallBack payStatusCallBack);

    void loginRole(String id, String name, String area, String level, int type);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void switchAccountLogin();

    void onCreate(Activity activity, Bundle savedInstanceState);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void exitGame(ExitCallBack exitCallBack);
}
