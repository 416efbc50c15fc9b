/* The start (see README): the game's part under Robolectric, with the log lines on stdout. */
package com.brabevel.other.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.brabevel.yysdk.bean.UserDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() {
        // Robolectric then prints every Log call, the GAME lines included, to stdout.
        ShadowLog.stream = System.out;
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        game.sdk.login(game, game.loginCallBack);
        // Returns the login screen with RESULT_OK so login completes before paying.
        game.returnStartedScreen();
        // No checkout code is set, so the IapClient stub answers 60000 and the pay ends with
        // closePay.
        game.sdk.pay("order-1", "60 gems", "gems60", "60 gems", "6.00", "6.00", "", "10", 1, "", new UserDataBean(), game);
        game.returnStartedScreen();
        game.sdk.loginRole("1001", "Hero", "S1", "1", 1);
        game.sdk.exitGame(game);
        // exitGame shows a confirmation dialog; its title, message and both button labels are
        // printed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("exit dialog: " + shadowOf(dialog).getTitle() + " | " + shadowOf(dialog).getMessage() + " | "
                + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + " / " + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
    }
}
