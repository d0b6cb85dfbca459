/*
 * Checks the coin-to-bean exchange on ExchangeBeanActivity and provides the log-in steps that
 * other tests import. logIn sends the SMS, register and log-in requests through the app's own
 * network layer, waiting on the main looper with await. It then stores the user and sets the
 * global headers that every later request carries. refreshUser reloads the stored user after a
 * test has changed the server's account. Each test starts with 30000 coins and a known money
 * password, fills the amount and the password dialog, then checks the server account's coins and
 * beans and the dialog texts.
 */
package com.evdevik.jujuwan.logic.shop;

import static com.evdevik.jujuwan.logic.JobSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.base.UserUtil;
import com.evdevik.jujuwan.config.HttpApiConfig;
import com.evdevik.jujuwan.entity.UserEntity;
import com.evdevik.jujuwan.logic.JobSteps;
import com.evdevik.stub.server.AppServer;
import com.http.network.NetWorkManager;
import com.http.network.callback.ACallback;

import diy.HttpPostRequest;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Exchanging coins for beans on ExchangeBeanActivity, logged in against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeBeanActivityTest {

    /**
     * Counts up across the class's tests so each one registers a new phone number, padded to four
     * digits.
     */
    private static int nextPhone = 0;
    private AppServer.Account account;

    /** Runs the main looper until a reply has arrived in got[0] (or 30 s). */
    static void await(Object[] got) throws InterruptedException {
        // The replies arrive through the main looper, which only runs when idled here; sleeping 20
        // ms between idles gives the network threads time to answer.
        long end = System.currentTimeMillis() + 30000;
        while (got[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle runs whatever the reply posted after it filled got.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and the network replies run for about ms milliseconds. */
    public static void settle(long ms) throws InterruptedException {
        // For example, ms = 50 idles at t = 0, 20 and 40, then once more below: about 60 ms of
        // sleeping in all.
        for (long t = 0; t < ms; t += 20) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers and logs in through the app's network layer, and stores the user as the log-in screen does. */
    public static AppServer.Account logIn(String phone) throws Exception {
        AppServer.start();
        NetWorkManager.CONFIG().baseUrl(HttpApiConfig.HttpUrl);
        final Object[] got = new Object[1];
        ((HttpPostRequest) NetWorkManager.ApiPost("auth/public/app/sms").addParam("phone", phone)).request(new ACallback<String>() {
            @Override public void onSuccess(String data) { got[0] = data; }
            // A failure also fills got, so the wait ends with the error message instead of running
            // for its full 30 s.
            @Override public void onFail(int errCode, String errMsg) { got[0] = errMsg; }
        });
        await(got);
        // Cleared between requests, because await stops as soon as got is non-null and would
        // otherwise return at once.
        got[0] = null;
        ((HttpPostRequest) NetWorkManager.ApiPost("user/public/app/register").addParam("phone", phone)
                .addParam("code", AppServer.smsCode(phone)).addParam("pwd", "secret1").addParam("extendId", ""))
                .request(new ACallback<String>() {
                    @Override public void onSuccess(String data) { got[0] = data; }
                    @Override public void onFail(int errCode, String errMsg) { got[0] = errMsg; }
                });
        await(got);
        got[0] = null;
        ((HttpPostRequest) NetWorkManager.ApiPost("auth/public/app/login").addParam("name", phone)
                .addParam("pwd", "secret1").addParam("vercode", "")).request(new ACallback<UserEntity>() {
            @Override public void onSuccess(UserEntity data) { got[0] = data; }
            @Override public void onFail(int errCode, String errMsg) { got[0] = errMsg; }
        });
        await(got);
        // Only a UserEntity counts as logged in; otherwise the assertion message shows what got
        // held, such as the error text.
        assertTrue(String.valueOf(got[0]), got[0] instanceof UserEntity);
        UserEntity user = (UserEntity) got[0];
        UserUtil.getInstance(RuntimeEnvironment.getApplication()).setUserEntity(user);
        Map<String, String> headers = new HashMap<>();
        headers.put("Spm", user.getSpm());
        headers.put("Authorization", user.getToken());
        headers.put("bscred", user.getAppcred());
        // From here on, every request carries these three values from the logged-in user.
        NetWorkManager.CONFIG().globalHeaders(headers);
        // Returns the server's record of the account, so the test can set its coins, beans and
        // password directly.
        return AppServer.account(phone);
    }

    /** Reloads the stored user after the test changed the account on the server. */
    public static void refreshUser(AppServer.Account a) throws Exception {
        final UserEntity[] got = new UserEntity[1];
        NetWorkManager.ApiGet("user/api/app/memberinfo").request(new ACallback<UserEntity>() {
            @Override public void onSuccess(UserEntity data) { got[0] = data; }
            // A failure leaves got empty, so await runs until its 30 s limit.
            @Override public void onFail(int errCode, String errMsg) { }
        });
        await(got);
        UserUtil.getInstance(RuntimeEnvironment.getApplication()).setUserEntity(got[0]);
    }

    @Before
    public void setUp() throws Exception {
        account = logIn("1381000" + String.format("%04d", nextPhone++));
        account.coins = 30000;
        account.moneyPwd = "135790";
        // The stored user is reloaded so the screens see the 30000 coins just set.
        refreshUser(account);
    }

    private Activity exchange(String coins, String password) throws Exception {
        Activity a = Robolectric.buildActivity(ExchangeBeanActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edit_icon)).setText(coins);
        a.findViewById(R.id.sure_btn).performClick();
        // The password dialog only appears when the amount passes the screen's checks.
        until(() -> JobSteps.dialogWith(R.id.edit_pwd) != null);
        Dialog psd = JobSteps.dialogWith(R.id.edit_pwd);
        assertNotNull("the money password dialog", psd);
        ((EditText) psd.findViewById(R.id.edit_pwd)).setText(password);
        psd.findViewById(R.id.buy_btn).performClick();
        // the password check's reply: the dialog swaps its input for the warning (or error) panel, or it closes and the
        // exchange's reply shows its own dialog
        until(() -> psd.findViewById(R.id.edit_view).getVisibility() == View.GONE
                || (!psd.isShowing() && ShadowDialog.getLatestDialog() != psd));
        return a;
    }

    /** The texts of the dialogs showing (a bet round's dialog may show over the exchange's). */
    private static String dialogText() {
        StringBuilder s = new StringBuilder();
        // Every dialog shown so far is listed, closed ones included, which is why only those still
        // showing are read.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                collect(d.getWindow().getDecorView(), s);
            }
        }
        return s.toString();
    }

    private static void collect(android.view.View v, StringBuilder s) {
        // A TextView counts only if it is itself visible, and each text is followed by '|'.
        if (v instanceof TextView && v.getVisibility() == android.view.View.VISIBLE) {
            s.append(((TextView) v).getText()).append('|');
        }
        // Goes through ViewGroups depth first, so the texts come out in layout order.
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), s);
            }
        }
    }

    @Test
    public void exchangingMovesCoinsToBeansAndShowsTheNewBalances() throws Exception {
        Activity a = exchange("20000", "135790");
        // the balances' reload (asked for with the success dialog) has been answered
        until(() -> !"30,000".equals(((TextView) a.findViewById(R.id.my_icon)).getText().toString()));
        // 30000 coins less the 20000 exchanged leaves 10000, and the beans go from 10000 to 30000.
        assertEquals(10000, account.coins);
        assertEquals(30000, account.beans);
        assertEquals("10,000", ((TextView) a.findViewById(R.id.my_icon)).getText().toString());
        assertEquals("30,000", ((TextView) a.findViewById(R.id.my_bean)).getText().toString());
        // The tip is formatted with the amount as typed, "20000", without separators.
        String tip = a.getString(R.string.exchang_success_tip, "20000");
        assertTrue(dialogText(), dialogText().contains(tip));
    }

    @Test
    public void moreCoinsThanTheBalanceGetsTheServersMessage() throws Exception {
        exchange("30001", "135790");
        // 30001 is one more than the 30000 coins; the refusal comes from the server and shows in a
        // dialog, and neither balance moves.
        assertTrue(dialogText(), dialogText().contains("金币不足"));
        assertEquals(30000, account.coins);
        assertEquals(10000, account.beans);
    }

    @Test
    public void aWrongMoneyPasswordStopsTheExchange() throws Exception {
        exchange("20000", "000000");
        // The warning panel is found by its warn_tip field, in the dialog that held the password
        // field.
        Dialog psd = JobSteps.dialogWith(R.id.warn_tip);
        assertEquals("资金密码错误，请重新输入", ((TextView) psd.findViewById(R.id.warn_tip)).getText().toString());
        assertEquals(30000, account.coins);
        assertEquals(10000, account.beans);
    }

    @Test
    public void lessThanTheMinimumIsRefusedBeforeAnyRequest() throws Exception {
        Activity a = Robolectric.buildActivity(ExchangeBeanActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edit_icon)).setText("19999");
        a.findViewById(R.id.sure_btn).performClick();
        // The toast is checked right after the click, with no wait, since 19999 is refused by the
        // screen before anything is sent.
        assertEquals(a.getString(R.string.exchang_not_20000_money), ShadowToast.getTextOfLatestToast());
        assertEquals(30000, account.coins);
    }
}
