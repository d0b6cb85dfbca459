/*
 * Drives the vault screens end to end against AppServer. Each test logs in a fresh account holding
 * 50000 beans and a known money password, deposits through PolyInActivity and takes out through
 * PolyOutActivity. It then checks the toasts, the screens' warnings and the beans the server
 * records on the account. deposit and takeOut only fill the screens, press save and wait until the
 * save is answered; the tests do the asserting. After a change made on the server, refreshUser
 * must run before the next screen reads the stored user.
 */
package com.evdevik.jujuwan.logic.poly;

import static com.evdevik.jujuwan.logic.JobSteps.until;
import static com.evdevik.jujuwan.logic.money.WithdrawalJobsTest.shows;
import static com.evdevik.jujuwan.logic.money.WithdrawalJobsTest.texts;
import static com.evdevik.jujuwan.logic.shop.ExchangeBeanActivityTest.logIn;
import static com.evdevik.jujuwan.logic.shop.ExchangeBeanActivityTest.refreshUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evdevik.jujuwan.R;
import com.evdevik.stub.server.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The vault (聚金库): depositing beans, the balance and its flows, taking beans out with the money password, the
 * history.
 */
@RunWith(RobolectricTestRunner.class)
public class PolyVaultTest {

    /**
     * Counts up across the class's tests so each one registers a new phone number; padded to four
     * digits, it completes the eleven-digit numbers setUp builds.
     */
    private static int nextPhone = 0;
    private AppServer.Account account;

    @Before
    public void setUp() throws Exception {
        // logIn returns the server-side account, so the fields set below change what the server
        // holds; refreshUser then copies them into the stored user the screens read.
        account = logIn("1370000" + String.format("%04d", nextPhone++));
        account.beans = 50000;
        account.moneyPwd = "246810";
        refreshUser(account);
    }

    private Activity deposit(String beans) throws Exception {
        Activity in = Robolectric.buildActivity(PolyInActivity.class).setup().get();
        // (the save checks the amount against the stored user's beans, not against the vault's balance the screen asks for)
        int toasts = ShadowToast.shownToastCount();
        ((EditText) in.findViewById(R.id.edit_money)).setText(beans);
        in.findViewById(R.id.save_btn).performClick();
        // the save is answered: the screen warns, or the server's reply closes it or shows its message
        until(() -> ((TextView) in.findViewById(R.id.warn_tv)).getText().length() > 0 || in.isFinishing()
                || ShadowToast.shownToastCount() > toasts);
        return in;
    }

    private Activity takeOut(String beans, String password) throws Exception {
        Activity out = Robolectric.buildActivity(PolyOutActivity.class).setup().get();
        // the vault's balance, which the amount is checked against, is in
        until(() -> !"0".equals(((TextView) out.findViewById(R.id.balance_money)).getText().toString()));
        ((EditText) out.findViewById(R.id.edit_money)).setText(beans);
        out.findViewById(R.id.save_btn).performClick();
        // The money password dialog is recognised as the latest dialog holding an edit_pwd field;
        // it only appears once the amount passes the screen's checks.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.edit_pwd) != null);
        Dialog psd = ShadowDialog.getLatestDialog();
        int toasts = ShadowToast.shownToastCount();
        ((EditText) psd.findViewById(R.id.edit_pwd)).setText(password);
        psd.findViewById(R.id.buy_btn).performClick();
        // the password check's reply: the dialog swaps its input for the warning (or error) panel, or the taking out
        // is answered (the screen closes or shows the server's message)
        until(() -> psd.findViewById(R.id.edit_view).getVisibility() == View.GONE
                || out.isFinishing() || ShadowToast.shownToastCount() > toasts);
        return out;
    }

    @Test
    public void depositShowsInTheVaultAndTakingOutReturnsTheBeans() throws Exception {
        Activity in = deposit("15000");
        assertEquals("存入成功", ShadowToast.getTextOfLatestToast());
        assertTrue(in.isFinishing());
        // 50000 beans less the 15000 deposited leaves 35000 on the server account.
        assertEquals(35000, account.beans);
        // The stored user still says 50000 until it is reloaded, so later screens would read the
        // old wallet.
        refreshUser(account);

        Activity vault = Robolectric.buildActivity(PolyActivity.class).setup().get();
        until(() -> ((TextView) vault.findViewById(R.id.poly_money)).length() > 0);
        // The vault shows its balance with grouping separators, so 15000 appears as "15,000".
        assertEquals("15,000", ((TextView) vault.findViewById(R.id.poly_money)).getText().toString());

        Activity out = takeOut("5000", "246810");
        assertEquals("取出成功", ShadowToast.getTextOfLatestToast());
        assertTrue(out.isFinishing());
        // The 35000 left after the deposit plus the 5000 taken back gives 40000.
        assertEquals(40000, account.beans);

        // the vault's history (更多): the balance and, first, the taking out
        vault.findViewById(R.id.more_tv).performClick();
        Intent started = shadowOf(vault).getNextStartedActivity();
        assertEquals(PolyDetailActivity.class.getName(), started.getComponent().getClassName());
        View history = Robolectric.buildActivity(PolyDetailActivity.class, started).setup().get().getWindow().getDecorView();
        // the list and the balance come in two replies
        until(() -> shows(history, "取出聚豆") && shows(history, "-5,000") && shows(history, "10,000聚豆"));
        // Repeats the check with the screen's texts as the failure message, so a failure shows
        // what the history did display; the vault's 15000 less 5000 shows as "10,000聚豆".
        assertTrue(texts(history), shows(history, "取出聚豆") && shows(history, "-5,000") && shows(history, "10,000聚豆"));
    }

    @Test
    public void depositingMoreThanTheWalletIsRefusedOnTheScreen() throws Exception {
        Activity in = deposit("60000");
        // 60000 is asked against the 50000 stored, so the screen refuses it and the server account
        // keeps all 50000.
        assertEquals("聚豆不足", ((TextView) in.findViewById(R.id.warn_tv)).getText().toString());
        assertEquals(50000, account.beans);
    }

    @Test
    public void depositBelowTheMinimumIsRefused() throws Exception {
        Activity in = deposit("9999");
        // 9999 is one below the 10000 minimum that the warning names.
        assertEquals("至少存入10000聚豆", ((TextView) in.findViewById(R.id.warn_tv)).getText().toString());
    }

    @Test
    public void aWrongMoneyPasswordKeepsTheBeansInTheVault() throws Exception {
        deposit("20000");
        // The 20000 deposit left 30000 on the server account; the reload puts that into the stored
        // user before the take-out screen opens.
        refreshUser(account);
        takeOut("5000", "111111");
        Dialog psd = ShadowDialog.getLatestDialog();
        assertEquals("资金密码错误，请重新输入", ((TextView) psd.findViewById(R.id.warn_tip)).getText().toString());
        // 111111 does not match the 246810 set in setUp, so the 5000 stay in the vault and the
        // wallet keeps 30000.
        assertEquals(30000, account.beans);
    }
}
