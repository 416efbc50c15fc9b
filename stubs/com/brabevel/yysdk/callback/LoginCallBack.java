/* Stand-in for the game SDK's login callback, which the game hands in. */
package com.brabevel.yysdk.callback;

public interface LoginCallBack {
    void loginData(String channelId, String channelSonId, String data);

    void verificationData(int type, String data);

    void loginFailed();

    void switchAccount();
}
