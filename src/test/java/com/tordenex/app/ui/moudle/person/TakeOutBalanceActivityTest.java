/*
 * Drives the withdrawal screen against AppTest's local server, whose signed-in balances are 100,
 * 50 and 8.5. The screen is opened either through its launcher intent or through
 * TakeOutBalanceActivity.start. The tests cover several things: the balance shown for a type, the
 * withdraw-all button, the arrival text, and reloading the bound account on each resume. They also
 * cover choosing the payout method in the popup, the local amount checks, the request body, and
 * how a server refusal or a failed request is reported. Each action goes through click or settle,
 * so replies reach the screen before the asserts.
 */
package com.tordenex.app.ui.moudle.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.tordenex.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

public class TakeOutBalanceActivityTest extends AppTest {

    /** Started as Android starts the app: its launcher activity. */
    private ActivityController<TakeOutBalanceActivity> launch() throws Exception {
        // The launcher intent carries no type extra, so the screen falls back to its default type;
        // showsTheBalanceOfItsType expects that type to show the 100 balance.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.tordenex.app");
        ActivityController<TakeOutBalanceActivity> controller =
                Robolectric.buildActivity(TakeOutBalanceActivity.class, intent).setup();
        // setup() takes the screen through create and resume, and the requests it starts land only
        // once settle has run.
        settle();
        return controller;
    }

    /** Started by another screen, through TakeOutBalanceActivity.start. */
    private TakeOutBalanceActivity start(int type) throws Exception {
        // A live TakeoutAcountActivity acts as the caller. The intent start() fires is read back
        // from its shadow and used to build the screen under test.
        TakeoutAcountActivity from = Robolectric.buildActivity(TakeoutAcountActivity.class).setup().get();
        TakeOutBalanceActivity.start(from, type);
        Intent intent = shadowOf(from).getNextStartedActivity();
        TakeOutBalanceActivity activity = Robolectric.buildActivity(TakeOutBalanceActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Opens the payout popup from llZfb, then clicks the row with the given id. The popup is
     * returned so the caller can check whether that row closed it.
     */
    private PopupWindow choose(TakeOutBalanceActivity activity, int row) throws Exception {
        click(activity.llZfb);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(row));
        return popup;
    }

    @Test
    public void showsTheBalanceOfItsType() throws Exception {
        // Against AppTest's sign-in, the launcher start shows 100, type 2 shows 50, type 4 shows
        // 8.5, and type 3 leaves the text empty.
        assertEquals("100.0", launch().get().tvTotalRed.getText().toString());
        assertEquals("50.0", start(2).tvTotalRed.getText().toString());
        assertEquals("8.5", start(4).tvTotalRed.getText().toString());
        assertEquals("", start(3).tvTotalRed.getText().toString());
    }

    @Test
    public void withdrawAllFillsTheBalanceAndTypingShowsTheArrival() throws Exception {
        TakeOutBalanceActivity activity = start(2);
        click(activity.btnConvertTotal);
        assertEquals("50.0", activity.editConvertAmount.getText().toString());
        // The cursor is placed after the four characters of "50.0".
        assertEquals(4, activity.editConvertAmount.getSelectionStart());
        assertEquals("实际到账 ¥50.0", activity.tvAmout2.getText().toString());
        // setText alone updates the arrival line, with no click, so the line follows text changes.
        activity.editConvertAmount.setText("12.5");
        assertEquals("实际到账 ¥12.5", activity.tvAmout2.getText().toString());
    }

    @Test
    public void loadsTheBoundAccountOnEveryResume() throws Exception {
        bindOnServer("张三", "old@example.com");
        ActivityController<TakeOutBalanceActivity> controller = launch();
        assertEquals("old@example.com", controller.get().zfbAccount.getAccount());
        bindOnServer("张三", "new@example.com");
        // Pausing and resuming reloads the account, so an account bound elsewhere appears without
        // reopening the screen.
        controller.pause().resume();
        settle();
        assertEquals("new@example.com", controller.get().zfbAccount.getAccount());

        // Once the server has no account, the resumed screen drops its copy, so the withdrawal is
        // refused on the device and nothing reaches the server.
        emptyServer();
        controller.pause().resume();
        settle();
        controller.get().editConvertAmount.setText("1");
        click(controller.get().btnConvert);
        assertEquals("请绑定支付宝账号", toast());
        assertTrue(server.withdrawals().isEmpty());
    }

    @Test
    public void choosesThePayoutMethod() throws Exception {
        TakeOutBalanceActivity activity = launch().get();
        PopupWindow popup = choose(activity, R.id.ll_zfb);
        // With no bound account, that row only shows a toast and leaves the popup open, while the
        // WeChat row closes it.
        assertEquals("请绑定支付宝账号", toast());
        assertTrue(popup.isShowing());
        popup.dismiss();
        assertFalse(choose(activity, R.id.ll_wei_chat).isShowing());
        assertEquals("微信", activity.tvPayTypeName.getText().toString());
        assertEquals(View.GONE, activity.tvZfbAccount.getVisibility());

        choose(activity, R.id.btn_to_account_manager);
        assertEquals(TakeoutAcountActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // When the account is bound before launch, the same row selects the method and shows the
        // account.
        bindOnServer("张三", "zs@example.com");
        activity = launch().get();
        choose(activity, R.id.ll_zfb);
        assertEquals("支付宝", activity.tvPayTypeName.getText().toString());
        assertEquals("zs@example.com", activity.tvZfbAccount.getText().toString());
    }

    @Test
    public void withdrawsToTheBoundAccount() throws Exception {
        bindOnServer("张三", "zs@example.com");
        TakeOutBalanceActivity activity = launch().get();
        activity.editConvertAmount.setText("100");
        click(activity.btnConvert);
        assertEquals("提现成功", toast());
        assertTrue(activity.isFinishing());
        Map<String, Object> body = server.withdrawals().get(0);
        // The recorded body holds its numbers as Double values, hence 100.0, 3.0 and the cast of
        // the account id.
        assertEquals(100.0, body.get("amount"));
        assertEquals(3.0, body.get("clientType"));
        assertEquals(0.0, body.get("type"));
        assertEquals((double) activity.zfbAccount.getId(), body.get("withdrawalAccountId"));
    }

    @Test
    public void refusesWithdrawalsThatBreakTheRules() throws Exception {
        // Type 4 holds 8.5 and no account is bound. The Alipay method is refused first. With
        // WeChat, 0.29 and 8.51 fall outside 0.3 to 8.5 and are refused before any request is
        // sent.
        TakeOutBalanceActivity activity = start(4);
        activity.editConvertAmount.setText("1");
        click(activity.btnConvert);
        assertEquals("请绑定支付宝账号", toast());

        choose(activity, R.id.ll_wei_chat);
        activity.editConvertAmount.setText("0.29");
        click(activity.btnConvert);
        assertEquals("最少提现0.3元", toast());
        activity.editConvertAmount.setText("8.51");
        click(activity.btnConvert);
        assertEquals("请勿超过当前可提现金额", toast());
        assertTrue(server.withdrawals().isEmpty());

        // The exact balance is accepted, and a WeChat withdrawal sends no account id.
        activity.editConvertAmount.setText("8.5");
        click(activity.btnConvert);
        assertEquals(1, server.withdrawals().size());
        assertFalse(server.withdrawals().get(0).containsKey("withdrawalAccountId"));
    }

    @Test
    public void showsTheServersRefusalAndStaysOpen() throws Exception {
        // The screen loads the first account; the second bind then leaves it holding an id that
        // the server refuses. The server's message is shown and the screen stays open.
        bindOnServer("张三", "old@example.com");
        TakeOutBalanceActivity activity = launch().get();
        bindOnServer("张三", "new@example.com");
        activity.editConvertAmount.setText("1");
        click(activity.btnConvert);
        assertEquals("提现账号不存在", toast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFailedRequestIsReported() throws Exception {
        // With the server stopped, the load on launch fails and ActivityCallback shows the text of
        // BaseActivity.serverError.
        server.stop();
        launch();
        assertEquals("网络异常，请稍后再试", toast());
    }
}
