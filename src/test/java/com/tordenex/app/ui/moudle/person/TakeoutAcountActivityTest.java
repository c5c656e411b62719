/*
 * Drives the payout-account screen against AppTest's local server. The tests cover several things:
 * which panel, unbound or bound, shows after each resume, the bind dialog opened from either
 * panel, the SMS code button and its countdown, and a late SMS reply. They also cover binding with
 * the code the server sent, the order of the local field checks, and failed requests. Dialogs are
 * read back through ShadowDialog, and the main looper is advanced by hand to run the countdown.
 */
package com.tordenex.app.ui.moudle.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tordenex.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class TakeoutAcountActivityTest extends AppTest {

    private ActivityController<TakeoutAcountActivity> launch() throws Exception {
        // setup() creates and resumes the screen, and settle lets its account request land before
        // the panels are checked.
        ActivityController<TakeoutAcountActivity> controller = Robolectric.buildActivity(TakeoutAcountActivity.class).setup();
        settle();
        return controller;
    }

    private TakeoutAcountActivity open() throws Exception {
        return launch().get();
    }

    private static Dialog openDialog(View from) throws Exception {
        // click settles before the latest dialog is taken, so the dialog opened by this click is
        // the one returned.
        click(from);
        return ShadowDialog.getLatestDialog();
    }

    private static TextView view(Dialog dialog, int id) {
        return (TextView) dialog.findViewById(id);
    }

    @Test
    public void showsTheUnboundOrTheBoundPanel() throws Exception {
        ActivityController<TakeoutAcountActivity> controller = launch();
        TakeoutAcountActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.flZfbUnbind.getVisibility());
        assertEquals(View.GONE, activity.flZfbBind.getVisibility());

        bindOnServer("张三", "zs@example.com");
        // Each resume reloads the account list, so the panels switch to bound after a bind
        // elsewhere and back to unbound after emptyServer.
        controller.pause().resume();
        settle();
        assertEquals(View.GONE, activity.flZfbUnbind.getVisibility());
        assertEquals(View.VISIBLE, activity.flZfbBind.getVisibility());
        assertEquals("张三", activity.tvZfbName.getText().toString());
        assertEquals("zs@example.com", activity.tvZfbAccount.getText().toString());

        emptyServer();
        controller.pause().resume();
        settle();
        assertEquals(View.VISIBLE, activity.flZfbUnbind.getVisibility());
    }

    @Test
    public void bindDialogIsPrefilledForAChangeAndCloses() throws Exception {
        // The unbound panel opens the dialog with the bind title. The bound panel's edit button
        // opens it with the change title, with the bound name and account already filled in.
        assertEquals("绑定支付宝账号", view(openDialog(open().flZfbUnbind), R.id.tv_title).getText().toString());

        bindOnServer("张三", "zs@example.com");
        Dialog dialog = openDialog(open().btnEditZfb);
        assertEquals("修改支付宝账号", view(dialog, R.id.tv_title).getText().toString());
        assertEquals("张三", view(dialog, R.id.edit_zfb_account_name).getText().toString());
        assertEquals("zs@example.com", view(dialog, R.id.edit_zfb_account).getText().toString());
        click(dialog.findViewById(R.id.btn_close));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void smsCodeStartsTheCountdown() throws Exception {
        TextView button = view(openDialog(open().flZfbUnbind), R.id.btn_get_sms_code);
        click(button);
        // The server keeps the last code it sent, which is six characters long.
        assertEquals(6, server.code().length());
        // One second into the countdown the button reads 59 and takes no clicks; sixty more
        // seconds bring back its first text and its clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59后重新发送", button.getText().toString());
        assertFalse(button.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isClickable());
    }

    @Test
    public void aLateSmsReplyAfterLeavingIsDropped() throws Exception {
        ActivityController<TakeoutAcountActivity> controller = launch();
        Dialog dialog = openDialog(controller.get().flZfbUnbind);
        // performClick without settle leaves the SMS request in flight while the screen is
        // destroyed. The late reply, run by settle afterwards, must leave the dialog closed.
        dialog.findViewById(R.id.btn_get_sms_code).performClick();
        controller.pause().stop().destroy();
        settle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bindsTheAccountWithTheSmsCode() throws Exception {
        TakeoutAcountActivity activity = open();
        Dialog dialog = openDialog(activity.flZfbUnbind);
        view(dialog, R.id.edit_zfb_account_name).setText("张三");
        view(dialog, R.id.edit_zfb_account).setText("zs@example.com");
        click(dialog.findViewById(R.id.btn_get_sms_code));
        // The code the server generated is typed in, as the user would copy it from the SMS.
        view(dialog, R.id.edit_sms_code).setText(server.code());
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals("绑定成功", toast());
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, activity.flZfbBind.getVisibility());
        assertEquals("zs@example.com", activity.tvZfbAccount.getText().toString());
    }

    @Test
    public void bindRefusesEmptyFieldsInOrderThenAWrongCode() throws Exception {
        Dialog dialog = openDialog(open().flZfbUnbind);
        View confirm = dialog.findViewById(R.id.btn_confirm);
        // The checks run name first, then account, then code, each showing its own toast before
        // any request. A full form with a wrong code reaches the server, which refuses it while
        // the dialog stays open.
        click(confirm);
        assertEquals("请输入真实姓名", toast());
        view(dialog, R.id.edit_zfb_account_name).setText("张三");
        click(confirm);
        assertEquals("请输入支付宝账号", toast());
        view(dialog, R.id.edit_zfb_account).setText("zs@example.com");
        click(confirm);
        assertEquals("请输入短信验证码", toast());
        view(dialog, R.id.edit_sms_code).setText("123");
        click(confirm);
        assertEquals("验证码错误", toast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void failedRequestsAreReported() throws Exception {
        Dialog dialog = openDialog(open().flZfbUnbind);
        // Once the server is stopped, both requests fail. The failed SMS request leaves the button
        // at its first text, so no countdown runs.
        server.stop();
        click(dialog.findViewById(R.id.btn_get_sms_code));
        assertEquals("网络异常，请稍后再试", toast());
        assertEquals("获取验证码", view(dialog, R.id.btn_get_sms_code).getText().toString());

        view(dialog, R.id.edit_zfb_account_name).setText("张三");
        view(dialog, R.id.edit_zfb_account).setText("zs@example.com");
        view(dialog, R.id.edit_sms_code).setText("123456");
        // Counting toasts proves the failed bind shows exactly one toast, the serverError text.
        int shown = ShadowToast.shownToastCount();
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals("网络异常，请稍后再试", toast());
    }
}
