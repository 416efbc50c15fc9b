/*
 * Drives HMSSDK through GameActivity under Robolectric and judges it by the lines its callbacks
 * log under GameActivity.TAG, the dialogs it shows, and the state left in the stub singletons and
 * per-Activity HMS clients. Most tests start a game with startGame; when a stub client must be
 * arranged before onCreate, the test builds the controller, arranges the client, then calls
 * setup() itself. The pay helper sets the checkout code on that Activity's IapClient before
 * paying, so that code alone decides the outcome. Tests that read BrabeVelChannel or DataBean
 * first reset or check them.
 */
package com.brabevel.other.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import com.brabevel.yysdk.BrabeVelChannel;
import com.brabevel.yysdk.bean.DataBean;
import com.brabevel.yysdk.bean.UserDataBean;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HMSSDKTest {

    /**
     * Gives the messages logged under tag, oldest first, so tests can compare exact sequences and
     * positions.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * setup() creates, starts and resumes the Activity, so init and onResume have run before the
     * test acts.
     */
    private static GameActivity startGame() {
        return Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    /**
     * The code goes to this Activity's own IapClient, since the stub keeps one per Activity, and
     * stays set for later pays on it: 60000 closes unpaid, 0 pays once, and a product already
     * owned answers 60051.
     */
    private static void pay(GameActivity game, String orderId, int checkoutCode) {
        Iap.getIapClient(game).setCheckoutCode(checkoutCode);
        game.sdk.pay(orderId, "60 gems", "gems60", "60 gems", "6.00", "6.00", "", "10", 1, "", new UserDataBean(), game);
        game.returnStartedScreen();
    }

    /**
     * Checks that the latest dialog is showing with this title, message and positive label, and
     * returns it for further checks.
     */
    private static AlertDialog shownDialog(String title, String message, String positive) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle());
        assertEquals(message, shadowOf(dialog).getMessage());
        assertEquals(positive, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        return dialog;
    }

    @Test
    public void appStartRegistersTheApplication() {
        // No Activity is started here, so the Application must already have been registered when
        // Robolectric created it.
        assertSame(RuntimeEnvironment.getApplication(), HuaweiMobileServicesUtil.getApplication());
    }

    @Test
    public void attributionStoresAppGalleryRowForThePackage() {
        Application application = RuntimeEnvironment.getApplication();
        // With no provider for that authority yet, both attribution values stay null.
        new HMSSDK().onApplicationInit(application);
        assertNull(DataBean.getInstance().getHms_data());
        assertNull(DataBean.getInstance().getHmsjh_data());

        // Answers any query with one row for the package in selectionArgs[0].
        ShadowContentResolver.registerProviderInternal("com.huawei.appmarket.commondata", new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
                MatrixCursor cursor = new MatrixCursor(new String[]{"package", "enter", "installed", "download", "trackId", "referrer"});
                // For package p the row has trackId track-p and referrer from%3Dad+1; the
                // assertions expect hms_data to be track-p and hmsjh_data to be the URL-decoded
                // referrer from=ad 1, where %3D gives = and + gives a space.
                cursor.addRow(new Object[]{selectionArgs[0], "1", "2", "3", "track-" + selectionArgs[0], "from%3Dad+1"});
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] selectionArgs) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
                return 0;
            }
        });
        // A fresh HMSSDK queries again now that the provider exists.
        new HMSSDK().onApplicationInit(application);
        assertEquals("track-" + application.getPackageName(), DataBean.getInstance().getHms_data());
        assertEquals("from=ad 1", DataBean.getInstance().getHmsjh_data());
    }

    @Test
    public void updateFoundShowsTheUpdateDialog() {
        startGame();
        // A game started with no update info must show no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class);
        // Set before setup(), because the update check runs inside it; the second argument is
        // compulsoryUpdateCancel.
        JosApps.getAppUpdateClient(controller.get()).setUpdateInfo(new ApkUpgradeInfo(), false);
        controller.setup();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void initSucceedsAndTheChannelIsReady() {
        // Reset first, so only this init can make the status true.
        BrabeVelChannel.getInstance().protocolStatus(false);
        GameActivity game = startGame();
        assertTrue(BrabeVelChannel.getInstance().getProtocolStatus());
        // A successful init also shows the floating window.
        assertTrue(Games.getBuoyClient(game).isFloatWindowShown());
    }

    @Test
    public void initNetworkErrorLeavesTheChannelNotReady() {
        BrabeVelChannel.getInstance().protocolStatus(false);
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class);
        GameActivity game = controller.get();
        // A non-zero code makes the stub's init fail with an ApiException of that code.
        JosApps.getJosAppsClient(game).setInitError(7002);
        controller.setup();
        assertFalse(BrabeVelChannel.getInstance().getProtocolStatus());
        assertFalse(Games.getBuoyClient(game).isFloatWindowShown());

        // After a failed init, login starts no screen and reports loginFailed at once.
        game.sdk.login(game, game.loginCallBack);
        assertNull(shadowOf(game).getNextStartedActivityForResult());
        assertEquals(List.of("loginFailed"), logs(GameActivity.TAG));
    }

    @Test
    public void loginGivesTheAuthorizationCode() throws Exception {
        GameActivity game = startGame();
        game.sdk.login(game, game.loginCallBack);
        // peek leaves the screen queued for returnStartedScreen; the account comes as a
        // serializable extra, so the expected code can be read from it.
        AuthAccount account = (AuthAccount) shadowOf(game).peekNextStartedActivityForResult().intent.getSerializableExtra("account");
        game.returnStartedScreen();
        // Expects channelId and channelSonId both 2, and data a JSON object holding only
        // authorizationCode.
        assertEquals("loginData 2 2 " + new JSONObject().put("authorizationCode", account.getAuthorizationCode()), logs(GameActivity.TAG).get(0));

        game.sdk.login(game, game.loginCallBack);
        // A cancelled result with no data must give loginFailed.
        shadowOf(game).receiveResult(shadowOf(game).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("loginFailed", logs(GameActivity.TAG).get(1));
    }

    @Test
    public void payEndsAsTheCheckoutAnswers() throws Exception {
        GameActivity game = startGame();
        pay(game, "order-1", 60000);
        assertEquals(List.of("closePay"), logs(GameActivity.TAG));

        // A result for request code 6666, cancelled and without data, must add no log line.
        game.sdk.onActivityResult(6666, Activity.RESULT_CANCELED, null);
        assertEquals(1, logs(GameActivity.TAG).size());

        pay(game, "order-2", 0);
        List<String> log = logs(GameActivity.TAG);
        // After closePay, the second line is the pay callback's verificationData of type 1; the
        // JSON after that prefix carries productId, orderId and purchaseToken.
        JSONObject data = new JSONObject(log.get(1).substring("verificationData 1 ".length()));
        assertEquals("gems60", data.getString("productId"));
        assertEquals("order-2", data.getString("orderId"));
        assertTrue(data.getString("purchaseToken").length() > 0);
        assertEquals("paySuccessful", log.get(2));
    }

    @Test
    public void ownedPurchasesAreReplenishedWithTheStoredOrderId() throws Exception {
        GameActivity game = startGame();
        game.sdk.login(game, game.loginCallBack);
        game.returnStartedScreen();
        pay(game, "order-1", 0);
        // Real time passes here, not looper time, so work on a background thread can finish before
        // the log is read.
        Thread.sleep(4000);
        // The line login's verificationData must give for order-1's purchase: the same JSON as the
        // pay line, with the login prefix.
        String replenished = "login verificationData 1 " + logs(GameActivity.TAG).get(1).substring("verificationData 1 ".length());

        // Entering a role must report the still-owned purchase of order-1 again, as the fourth
        // line.
        game.sdk.loginRole("1001", "Hero", "S1", "1", 1);
        assertEquals(replenished, logs(GameActivity.TAG).get(3));

        // gems60 is still owned, so order-2 answers 60051 and order-3 answers -1; each closes the
        // pay and reports order-1's purchase again, keeping its stored orderId rather than the new
        // one.
        pay(game, "order-2", 0);
        pay(game, "order-3", -1);
        assertEquals(List.of("closePay", replenished, "closePay", replenished), logs(GameActivity.TAG).subList(4, 8));
    }

    @Test
    public void switchAccountSignsOut() {
        GameActivity game = startGame();
        game.sdk.login(game, game.loginCallBack);
        // Only switchAccount is logged: the login screen was never returned, so no loginData comes
        // before it.
        game.sdk.switchAccountLogin();
        assertEquals(List.of("switchAccount"), logs(GameActivity.TAG));
    }

    @Test
    public void floatWindowFollowsPauseAndResume() {
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        // Pause hides the floating window and resume shows it again, through GameActivity's
        // forwarding.
        controller.pause();
        assertFalse(Games.getBuoyClient(controller.get()).isFloatWindowShown());
        controller.resume();
        assertTrue(Games.getBuoyClient(controller.get()).isFloatWindowShown());
    }

    @Test
    public void exitAsksForConfirmation() {
        GameActivity game = startGame();
        game.sdk.exitGame(game);
        AlertDialog dialog = shownDialog("温馨提示", "确认要退出游戏吗？", "确认");
        assertTrue(shadowOf(dialog).isCancelable());
        assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        // The negative button must close the dialog; idling the main looper lets the dismissal run
        // before isShowing is read.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void realNameAndAntiAddictionResultsBlockTheGame() {
        GameActivity game = startGame();
        // Request code 7021 with RESULT_OK must bring up a dialog that cannot be cancelled and
        // whose positive button exits the game.
        game.sdk.onActivityResult(7021, Activity.RESULT_OK, null);
        assertFalse(shadowOf(shownDialog("温馨提示", "未实名认证不可进入游戏", "退出游戏")).isCancelable());

        // Firing the anti-addiction callback that init gave the stub must do the same with its own
        // message.
        JosApps.getJosAppsClient(game).fireAntiAddiction();
        assertFalse(shadowOf(shownDialog("温馨提示", "未成年人游戏时间已到。", "退出游戏")).isCancelable());
    }

    @Test
    public void realNameCodesRunInitAgain() {
        GameActivity game = startGame();
        // Codes 7400 and 7018 each run init again, as does a 7400 error from the players client
        // during login; with the first init that makes four success lines.
        game.sdk.onActivityResult(7400, Activity.RESULT_OK, null);
        game.sdk.onActivityResult(7018, Activity.RESULT_OK, null);
        Games.getPlayersClient(game).setError(7400);
        game.sdk.login(game, game.loginCallBack);
        game.returnStartedScreen();
        assertEquals(4, logs(HMSSDK.TAG).stream().filter("hms init success!"::equals).count());
    }
}
