/*
 * Huawei HMS implementation of the MWChannels interface. At application start it reads AppGallery
 * install-tracking data. It then initialises the game service and runs sign-in and in-app
 * purchases through activities started for result. Their results become calls on the HMSCode
 * singleton, which relays them to the registered callbacks. onCreate must run first, because it
 * stores the activity that init, purchases, dialogs and player queries use. isInit is set only
 * when the service initialises successfully, and it gates login and the floating buoy. After a
 * purchase result of -1 or 60051, and on every role login, owned consumable purchases are fetched
 * again and reported with the order id persisted in HMSCode.
 */
package com.brabevel.other.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.utils.ResourceLoaderUtil;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.brabevel.sdk.base.MWChannels;
import com.brabevel.sdk.base.ReportData;
import com.brabevel.yysdk.BrabeVelChannel;
import com.brabevel.yysdk.bean.DataBean;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.ExitCallBack;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;
import com.brabevel.yysdk.utils.ThreadPoolUtil;

import java.io.Serializable;
import java.net.URLDecoder;

import org.json.JSONObject;

public class HMSSDK implements MWChannels {

    public static final String TAG = "BRABEVEL_SDK | HMSSDK";

    /**
     * AppGallery content provider queried in getTrackId, with the package name as its selection
     * argument.
     */
    private static final String PROVIDER_URI = "content://com.huawei.appmarket.commondata/item/5";

    // account channel
    private AccountAuthParams accountAuthParams;
    private AccountAuthService accountAuthService;

    // play
    PlayersClient playersClient;
    // app update
    private AppUpdateClient appUpdateClient;

    private BuoyClient buoyClient;

    /**
     * Order id from the last pay call; a successful REQUEST_PAY result reports this value.
     */
    private String orderId;
    /**
     * Request codes that tell the purchase result and the sign-in result apart in
     * onActivityResult.
     */
    private static final int REQUEST_PAY = 6666;
    private static final int REQUEST_SIGN_IN_LOGIN = 8888;

    private boolean isInit = false;
    private Activity activity;

    /**
     * Fixed column indexes into the provider row read by getTrackId.
     */
    private static final int INDEX_ENTER_AG_TIME = 1;
    private static final int INDEX_INSTALLED_FINISH_TIME = 2;
    private static final int INDEX_START_DOWNLOAD_TIME = 3;
    private static final int INDEX_TRACKID = 4;
    private static final int INDEX_REFERRER_EX = 5;
    /**
     * Fallback logged when the update intent lacks the int extras "status" or "failcause".
     */
    private final int DEFAULT_VALUE = -99;
    /**
     * Starts true and is set false after a purchase result of -1 or 60051; nothing in this class
     * sets it back, so later pay calls stop persisting their order id.
     */
    private boolean isReplaceOrderId = true;
    // 日志跟踪ID
    private String trackId = null;
    private String referrerEx = null;

    @Override
    public void attachBaseContext(Application application) {
        Log.d(TAG, "attachBaseContext");
    }

    @Override
    public void onApplicationInit(Application application, String... str) {

        Log.d(TAG, "onApplicationInit");

        try {
            // Fills trackId and referrerEx; either one stays null when the provider gives no
            // usable row, and DataBean then receives null.
            getTrackId(application.getApplicationContext(), application.getPackageName());
            Log.e(TAG, "trackId: " + trackId);
            Log.e(TAG, "referrerEx: " + referrerEx);
            DataBean.getInstance().setHms_data(trackId);
            DataBean.getInstance().setHmsjh_data(referrerEx);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init(Activity activity, boolean originOrientation, ReportData reportData, String... str) {
        Log.d(TAG, "init-" + System.currentTimeMillis());
        // Only HMSCode receives the activity passed here; initPlugin reads the field set in
        // onCreate.
        HMSCode.getInstance().init(activity);
        //SDK 初始化
        initPlugin();
    }

    private void initPlugin() {
        Log.d(TAG, "init hms");
        AccountAuthParams authParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;
        JosAppsClient client = JosApps.getJosAppsClient(activity);
        ResourceLoaderUtil.setmContext(activity);
        // The anti-addiction exit callback shows a non-cancelable dialog whose only button ends
        // the process.
        client.init(new AppParams(authParams, new AntiAddictionCallback() {
            @Override
            public void onExit() {
                exitBox(0, "未成年人游戏时间已到。", null);
            }
        })).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.d(TAG, "hms init success!");
                // onResume and onPause check isInit before touching buoyClient, which is assigned
                // only in this success handler.
                isInit = true;
                BrabeVelChannel.getInstance().protocolStatus(true);
                buoyClient = Games.getBuoyClient(activity);
                buoyClient.showFloatWindow();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "hms init failure!  message: " + e.toString());
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    int errCode = apiException.getStatusCode();
                    // Only code 7401 ends the game. Every failure leaves isInit false, so login
                    // reports failure until a later initPlugin call succeeds.
                    Log.e(TAG, "hms init failure!  code: " + errCode);
                    // 实名认证不通过，游戏直接退出
                    if (errCode == 7401) {
                        activity.finish();
                        System.exit(0);
                    } else if (errCode == 7002) {
                        Log.i(TAG, "hms init network error!");
                    }
                }
            }
        });
    }

    @Override
    public void login(Activity activity, LoginCallBack loginCallBack) {
        Log.d(TAG, "login");

        // The callback is stored before the isInit check, so the sign-in result and
        // switchAccountLogin can reach it through HMSCode.
        HMSCode.getInstance().setLoginCallBack(loginCallBack);

        if (!isInit) {
            Log.d(TAG, "没有初始化 | 初始化失败！");
            loginCallBack.loginFailed();
            return;
        }

        // Requests an authorization code, which onActivityResult forwards as the login data; the
        // service object is kept for switchAccountLogin.
        accountAuthParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).setAuthorizationCode().createParams();
        accountAuthService = AccountAuthManager.getService(activity, accountAuthParams);
        activity.startActivityForResult(accountAuthService.getSignInIntent(), REQUEST_SIGN_IN_LOGIN);

    }

    @Override
    public void pay(final String cpOrderId, String productName, final String productId, final String productDesc, final String money, final String orderAmount,
                    final String extension, final String ratio, final int type, final String notifyUrl, final UserDataBean userDataBean, final PayStatusCallBack payStatusCallBack) {

        Log.d(TAG, "pay");

        HMSCode.getInstance().setPayStatusCallBack(payStatusCallBack);

        // Stored now for the success path. Persisting to HMSCode is deferred through
        // ThreadPoolUtil with delay 3, and isReplaceOrderId is checked only when the task runs.
        orderId = cpOrderId;
        ThreadPoolUtil.schedule(new Runnable() {
            @Override
            public void run() {
                if (isReplaceOrderId) {
                    HMSCode.getInstance().setOrderId(orderId);
                }
            }
        }, 3L);

        PurchaseIntentReq req = new PurchaseIntentReq();
        Log.d(TAG, "goodsId: " + productId);
        req.setProductId(productId);
        // 消耗型商品
        req.setPriceType(0);
        req.setDeveloperPayload("test");
        Task<PurchaseIntentResult> task = Iap.getIapClient(activity).createPurchaseIntent(req);
        task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                Status status = result.getStatus();
                // The purchase screen opens only when the status carries a resolution; its outcome
                // comes back under REQUEST_PAY.
                if (status.hasResolution()) {
                    try {
                        status.startResolutionForResult(activity, REQUEST_PAY);
                    } catch (IntentSender.SendIntentException exp) {
                        exp.printStackTrace();
                    }
                }
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                }
            }
        });

    }

    @Override
    public void loginRole(String id, String name, String area, String level, int type) {
        Log.d(TAG, "login role");
        // Each role login re-fetches owned consumable purchases and reports every one of them.
        replenishmentOrder();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.i(TAG, "requestCode: " + requestCode);
        Log.i(TAG, "resultCode: " + resultCode);

        if (requestCode == REQUEST_SIGN_IN_LOGIN) {
            // On the failure path, the task's exception is cast to ApiException to log its status
            // code.
            Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);

            if (authAccountTask.isSuccessful()) {
                Log.i(TAG, "login success... ");
                //登录成功
                AuthAccount authAccount = authAccountTask.getResult();
                String idToken = authAccount.getIdToken();
                int accountFlag = authAccount.getAccountFlag();
                String authorizationCode = authAccount.getAuthorizationCode();

                Log.i(TAG, "idToken received:" + (idToken != null));
                Log.i(TAG, "accountFlag:" + accountFlag);
                Log.i(TAG, "AuthorizationCode received:" + (authorizationCode != null));

                // The getGamePlayer task result is not read. getCurrentPlayer reacts to failures
                // 7400 and 7018 by re-running initPlugin.
                playersClient = Games.getPlayersClient(activity);
                // 获取玩家信息
                playersClient.getGamePlayer();

                getCurrentPlayer();

                // Only the authorization code is forwarded; idToken and accountFlag are just
                // logged.
                HMSCode.getInstance().setAuthorizationCode(authorizationCode);

            } else {
                //登录失败
                Log.i(TAG, "login failed... code: " + ((ApiException) authAccountTask.getException()).getStatusCode());
                // Uses the callback stored by login.
                HMSCode.getInstance().getLoginCallBack().loginFailed();
            }
        } else if (requestCode == 7021) {
            // Non-cancelable dialog; its single button finishes the activity and exits the
            // process.
            exitBox(0, "未实名认证不可进入游戏", null);
        } else if (requestCode == 7400
                || requestCode == 7018) {
            // Codes 7400 and 7018 re-run initialisation, as getCurrentPlayer also does.
            initPlugin();
        } else if (requestCode == REQUEST_PAY) {
            // A missing intent ends handling without notifying the pay callback.
            if (data == null) {
                Log.e("onActivityResult", "data is null");
                return;
            }
            PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(activity).parsePurchaseResultInfoFromIntent(data);
            int returnCode = purchaseResultInfo.getReturnCode();
            // Example: return code 60051 logs "order product owned", calls closePay, stops
            // order-id persistence and starts replenishment; -1 does the same. Codes not listed
            // here fall to default, which notifies nothing.
            switch (returnCode) {
                case 60000:
                    // 用户取消支付
                    Log.d(TAG, "user cancle pay");
                    HMSCode.getInstance().closePay();
                    break;
                case -1:
                    Log.d(TAG, "order state failed");
                    isReplaceOrderId = false;
                    HMSCode.getInstance().closePay();
                    replenishmentOrder();
                    break;
                case 60051:
                    Log.d(TAG, "order product owned");
                    isReplaceOrderId = false;
                    HMSCode.getInstance().closePay();
                    replenishmentOrder();
                    break;
                case 0:
                    Log.d(TAG, "order pay success");
                    String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
                    String inAppDataSignature = purchaseResultInfo.getInAppDataSignature();
                    try {
                        // If the purchase JSON cannot be parsed or lacks a key, the exception is
                        // printed and neither verification data nor paySuccess is sent.
                        JSONObject result = new JSONObject(inAppPurchaseData);

                        // Uses this instance's orderId from the last pay call, not the value
                        // persisted in HMSCode.
                        HMSCode.getInstance().setData(result.getString("purchaseToken"), result.getString("productId"), orderId);
                        //支付成功
                        HMSCode.getInstance().paySuccess();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }

        }
    }

    public void getCurrentPlayer() {
        // The returned player is not used; this call only matters for its 7400/7018 failure
        // handling.
        Task<Player> task = Games.getPlayersClient(activity).getCurrentPlayer();
        task.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    if (7400 == apiException.getStatusCode() ||
                            7018 == apiException.getStatusCode()) {
                        initPlugin();
                    }
                }
            }
        });
    }

    @Override
    public void switchAccountLogin() {
        Log.d(TAG, "switchAccountLogin");
        // accountAuthService exists only after a login call has passed the isInit check, so
        // switching earlier only logs.
        if (accountAuthService == null) {
            Log.i(TAG, "signOut fail");
            return;
        }
        Task<Void> signOutTask = accountAuthService.signOut();
        signOutTask.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.i(TAG, "signOut Success");
                // Revocation is started after sign-out succeeds. The game is then told to switch
                // account without waiting for the revocation to finish.
                cancelAuthorization();
                //切换账号成功
                HMSCode.getInstance().getLoginCallBack().switchAccount();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.i(TAG, "signOut fail");
            }
        });
    }

    private void cancelAuthorization() {
        // 注意：接口执行完异步任务前，不要将退出登录的accountAuthService做销毁等处理。
        Task<Void> cancelAuthorizationTask = accountAuthService.cancelAuthorization();
        cancelAuthorizationTask.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.i(TAG, "cancelAuthorization success");
            }
        });
        cancelAuthorizationTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.i(TAG, "cancelAuthorization failure：" + e.getClass().getSimpleName());
            }
        });
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        Log.i(TAG, "onCreate");
        // Must run before init, because initPlugin and every later HMS call in this class read
        // this field.
        this.activity = activity;

        appUpdateClient = JosApps.getAppUpdateClient(activity);
        appUpdateClient.checkAppUpdate(activity, new CheckUpdateCallBack() {
            @Override
            public void onUpdateInfo(Intent intent) {
                if (intent != null) {
                    Log.i(TAG, "get update status: " + intent.getIntExtra("status", DEFAULT_VALUE));
                    Log.i(TAG, "get update code: " + intent.getIntExtra("failcause", DEFAULT_VALUE));
                    Log.i(TAG, "get update message: " + intent.getStringExtra("failreason"));
                    boolean isExit = intent.getBooleanExtra("compulsoryUpdateCancel", false);
                    Log.i(TAG, "get update isExit: " + isExit);
                    Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                    // The update dialog appears only when the intent carries ApkUpgradeInfo. The
                    // process exits whenever compulsoryUpdateCancel is true.
                    if (info instanceof ApkUpgradeInfo) {
                        appUpdateClient.showUpdateDialog(activity, (ApkUpgradeInfo) info, false);
                    }
                    if (isExit) {
                        System.exit(0);
                    }
                }
            }

            @Override
            public void onMarketInstallInfo(Intent intent) {
                Log.i(TAG, "onMarketInstallInfo");
            }

            @Override
            public void onMarketStoreError(int responseCode) {
                Log.i(TAG, "onMarketStoreError：" + responseCode);
            }

            @Override
            public void onUpdateStoreError(int responseCode) {
                Log.i(TAG, "onUpdateStoreError：" + responseCode);
            }
        });
    }

    @Override
    public void onResume(Activity activity) {
        Log.i(TAG, "onResume");
        if (isInit) {
            buoyClient.showFloatWindow();
        }
    }

    @Override
    public void onPause(Activity activity) {
        Log.i(TAG, "onPause");
        if (isInit) {
            buoyClient.hideFloatWindow();
        }
    }

    private void replenishmentOrder() {
        Log.d(TAG, "补单");
        OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
        // Price type 0 matches the consumable type requested in pay.
        ownedPurchasesReq.setPriceType(0);
        // 调用obtainOwnedPurchases接口，获取用户已购的已消耗型商品信息
        Task<OwnedPurchasesResult> task = Iap.getIapClient(activity).obtainOwnedPurchases(ownedPurchasesReq);
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                // 获取Iap服务是否成功
                if (result != null && result.getInAppPurchaseDataList() != null) {
                    // Example: two owned purchases produce two setReplenishmentOrder calls, each
                    // with its own token and product id but the same stored order id from
                    // HMSCode.getOrderId.
                    for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                        String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
                        String inAppSignature = result.getInAppSignature().get(i);
                        // 建议对Iap返回的信息进行验签
                        try {
                            // Both parses can throw; an entry that fails is printed, and the loop
                            // continues with the next index.
                            InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                            int purchaseState = inAppPurchaseDataBean.getPurchaseState();
                            JSONObject purchaseJson = new JSONObject(inAppPurchaseData);

                            HMSCode.getInstance().setReplenishmentOrder(purchaseJson.getString("purchaseToken"), purchaseJson.getString("productId"), HMSCode.getInstance().getOrderId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // 获取Iap服务失败
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                }
            }
        });
    }

    @Override
    public void exitGame(ExitCallBack exitCallBack) {
        exitBox(1, "确认要退出游戏吗？", exitCallBack);
    }

    /**
     * state 0 gives a non-cancelable dialog with an "exit game" button and no cancel button; state
     * 1 keeps the confirm label and adds a cancel button. Any other value gives a cancelable
     * dialog with only the confirm button.
     */
    private void exitBox(int state, String msg, final ExitCallBack exitCallBack) {
        String exitText = "确认";
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (state == 0) {
            exitText = "退出游戏";
            builder.setCancelable(false);
        }
        builder.setTitle("温馨提示");
        builder.setMessage(msg);
        builder.setPositiveButton(exitText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 退出游戏
                if (exitCallBack != null) {
                    // The game's exit callback runs before the activity finishes and the process
                    // exits.
                    exitCallBack.exit();
                }
                activity.finish();
                System.exit(0);
            }
        });

        if (state == 1) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        builder.show();
    }

    /**
     * 获取应用市场渠道跟踪数据
     */
    private void getTrackId(Context packageContext, String packageName) {
        Cursor cursor = null;
        Uri queryUri = Uri.parse(PROVIDER_URI);
        final ContentResolver resolver = packageContext.getContentResolver();
        try {
            // The projection is null and the package name is the selection argument, so columns
            // are read by fixed index below.
            cursor = resolver.query(queryUri, null, null, new String[]{packageName}, null);
            if (cursor != null) {
                // With an empty cursor the getString calls throw. The catch prints the exception,
                // and trackId and referrerEx keep their previous values.
                cursor.moveToFirst();
                Log.i(TAG, "packageName= " + packageName);
                // Example: a row with 5 columns passes this check (5 > 4) and sets trackId, but
                // fails the next one (5 > 5), so referrerEx stays null.
                if (cursor.getColumnCount() > INDEX_TRACKID) {
                    String enterAgTime = cursor.getString(INDEX_ENTER_AG_TIME);
                    String installFinishTime = cursor.getString(INDEX_INSTALLED_FINISH_TIME);
                    String startDownloadTime = cursor.getString(INDEX_START_DOWNLOAD_TIME);
                    Log.i(TAG, "enter AppGallery time = " + enterAgTime);
                    Log.i(TAG, "installed time = " + installFinishTime);
                    Log.i(TAG, "download time = " + startDownloadTime);
                    trackId = cursor.getString(INDEX_TRACKID);
                    if (cursor.getColumnCount() > INDEX_REFERRER_EX) {
                        referrerEx = cursor.getString(INDEX_REFERRER_EX);
                        referrerEx = decodeUrl(referrerEx);
                    }
                } else {
                    Log.e(TAG, "AppGallery not support");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns null for null input or a decoding failure such as a malformed % escape; otherwise
     * returns the UTF-8 decoded text.
     */
    private String decodeUrl(String url) {
        if (url == null) {
            return null;
        }
        try {
            return URLDecoder.decode(url, "UTF-8");
        } catch (Exception e) {
            Log.i(TAG, "decodeUrl error " + e.getMessage());
            return null;
        }
    }
}
