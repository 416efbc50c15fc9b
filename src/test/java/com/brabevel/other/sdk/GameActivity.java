/* The game's part in the start and the tests: the game that hosts this plug-in can't be had, so this Activity creates
 * the channel, forwards its life to it and logs what the callbacks receive. */
package com.brabevel.other.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.brabevel.sdk.base.ReportData;
import com.brabevel.yysdk.callback.ExitCallBack;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;

import org.robolectric.shadows.ShadowActivity;

/**
 * Acts as the pay and exit callbacks itself and holds the login callback in a field; each callback
 * logs one line under TAG, which the tests read back through ShadowLog to see which callbacks ran
 * and in what order.
 */
public class GameActivity extends Activity implements PayStatusCallBack, ExitCallBack {
    static final String TAG = "GAME";
    /**
     * One channel per Activity, created with it; tests call login, pay and the rest on it directly
     * as game.sdk.
     */
    final HMSSDK sdk = new HMSSDK();
    final LoginCallBack loginCallBack = new LoginCallBack() {
        @Override
        public void loginData(String channelId, String channelSonId, String data) {
            Log.i(TAG, "loginData " + channelId + " " + channelSonId + " " + data);
        }

        @Override
        public void verificationData(int type, String data) {
            // The login prefix tells this line apart from the pay callback's verificationData
            // line, which the replenishment test relies on.
            Log.i(TAG, "login verificationData " + type + " " + data);
        }

        @Override
        public void loginFailed() {
            Log.i(TAG, "loginFailed");
        }

        @Override
        public void switchAccount() {
            Log.i(TAG, "switchAccount");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The channel gets onCreate before init. Both run inside setup(), so a test that must
        // arrange a stub client builds the controller, arranges the client, then calls setup().
        sdk.onCreate(this, savedInstanceState);
        sdk.init(this, false, new ReportData());
    }

    @Override
    protected void onResume() {
        super.onResume();
        sdk.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sdk.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding here is what carries results given through returnStartedScreen or
        // receiveResult on to the channel.
        sdk.onActivityResult(requestCode, resultCode, data);
    }

    // the screen last started for result comes back with the Intent it was started with
    void returnStartedScreen() {
        ShadowActivity.IntentForResult started = shadowOf(this).getNextStartedActivityForResult();
        // Needs a screen started for result first, otherwise started is null. The started Intent
        // comes back as the result data, so its extras, such as the checkout's productId, reach
        // the result handling.
        shadowOf(this).receiveResult(started.intent, RESULT_OK, started.intent);
    }

    @Override
    public void verificationData(int type, String data) {
        Log.i(TAG, "verificationData " + type + " " + data);
    }

    @Override
    public void paySuccessful() {
        Log.i(TAG, "paySuccessful");
    }

    @Override
    public void payFailed() {
        Log.i(TAG, "payFailed");
    }

    @Override
    public void closePay() {
        Log.i(TAG, "closePay");
    }

    @Override
    public void exit() {
        Log.i(TAG, "exit");
    }
}
