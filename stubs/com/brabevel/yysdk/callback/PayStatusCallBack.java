/* Stand-in for the game SDK's pay callback, which the game hands in. */
package com.brabevel.yysdk.callback;

public interface PayStatusCallBack {
    void verificationData(int type, String data);

    void paySuccessful();

    void payFailed();

    void closePay();
}
