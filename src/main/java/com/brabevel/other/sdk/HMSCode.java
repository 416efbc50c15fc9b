/*
 * Shared singleton that connects the channel code to the game's login and payment callbacks:
 * HMSSDK registers a LoginCallBack and a PayStatusCallBack here, then forwards sign-in and
 * purchase results, which this class packs into JSON strings and passes on. It also keeps the most
 * recent order id in the private "ChannelOrder" SharedPreferences file, so purchases found later
 * can be reported with it. init must run before setOrderId or getOrderId, because both use the
 * preferences objects it creates.
 */
package com.brabevel.other.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class HMSCode {
    /**
     * Both channel ids are passed unchanged as the first two arguments of loginData.
     */
    public static final String CHANNEL_ID = "2";
    public static final String CHANNEL_SON_ID = "2";
    private static HMSCode instance = new HMSCode();
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private LoginCallBack loginCallBack;
    private PayStatusCallBack payStatusCallBack;

    public HMSCode() {
    }

    public static HMSCode getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        sharedPreferences = activity.getSharedPreferences("ChannelOrder", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public void setOrderId(String orderId) {
        editor.putString("orderId", orderId);
        // apply writes to disk asynchronously, but the in-memory SharedPreferences is updated
        // first, so a following getOrderId in the same process already sees the new value.
        editor.apply();
    }

    public String getOrderId() {
        // Returns an empty string when no order id has been stored yet, so replenishment then
        // reports orderId as "".
        return sharedPreferences.getString("orderId", "");
    }

    public void setAuthorizationCode(final String authorizationCode) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("authorizationCode", authorizationCode);
            // Builds a single-key JSON such as {"authorizationCode":"abc"} and hands it to the
            // login callback with both channel ids; a JSONException is only printed.
            loginCallBack.loginData(HMSCode.CHANNEL_ID, HMSCode.CHANNEL_SON_ID, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setData(final String purchaseToken, final String productId, final String orderId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("purchaseToken", purchaseToken);
            jsonObject.put("productId", productId);
            jsonObject.put("orderId", orderId);
            // HMSSDK calls this before paySuccess, so the verification data (type 1) reaches the
            // pay callback first.
            payStatusCallBack.verificationData(1, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setReplenishmentOrder(final String purchaseToken, final String productId, final String orderId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("purchaseToken", purchaseToken);
            jsonObject.put("productId", productId);
            jsonObject.put("orderId", orderId);
            // Same JSON shape as setData, but delivered through the login callback instead of the
            // pay callback.
            loginCallBack.verificationData(1, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setLoginCallBack(LoginCallBack loginCallBack) {
        this.loginCallBack = loginCallBack;
    }

    public void setPayStatusCallBack(PayStatusCallBack payStatusCallBack) {
        this.payStatusCallBack = payStatusCallBack;
    }

    public LoginCallBack getLoginCallBack() {
        return loginCallBack;
    }

    public void payFailed() {
        // The three pay-status methods do nothing when no pay callback has been registered through
        // HMSSDK.pay.
        if (payStatusCallBack != null) {
            payStatusCallBack.payFailed();
        }
    }

    public void closePay() {
        if (payStatusCallBack != null) {
            payStatusCallBack.closePay();
        }
    }

    public void paySuccess() {
        if (payStatusCallBack != null) {
            payStatusCallBack.paySuccessful();
        }
    }
}
