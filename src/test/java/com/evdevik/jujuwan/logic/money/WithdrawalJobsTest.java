package com.evdevik.jujuwan.logic.money;

import static com.evdevik.jujuwan.logic.JobSteps.findText;
import static com.evdevik.jujuwan.logic.JobSteps.until;
import static com.evdevik.jujuwan.logic.shop.ExchangeBeanActivityTest.logIn;
import static com.evdevik.jujuwan.logic.shop.ExchangeBeanActivityTest.refreshUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevik.jujuwan.MainActivity;
import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.logic.JobSteps;
import com.evdevik.jujuwan.logic.my.WechatFocusActivity;
import com.evdevik.jujuwan.logic.my.WithdrawalActivity;
import com.evdevik.jujuwan.logic.my.WithdrawalAlipayFragment;
import com.evdevik.jujuwan.logic.my.WithdrawalFragment;
import com.evdevik.jujuwan.logic.my.WithdrawalHistoryActivity;
import com.evdevik.jujuwan.logic.my.WithdrawalWechatFragment;
import com.evdevik.stub.server.AppServer;
import com.evdevik.stub.wechat.OfficialAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Withdrawing coins to Alipay or (after following the official account) WeChat, the history, the form's rules. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalJobsTest {

    private static int nextPhone = 0;
    private AppServer.Account account;

    @Before
    public void setUp() throws Exception {
        account = logIn("1360000" + String.format("%04d", nextPhone++));
        account.coins = 5000;
        account.moneyPwd = "112233";
        account.zhiFuBao = "alipay" + account.phone;
        refreshUser(account);
    }

    /**
     * Lets the app run for about ms milliseconds as the host does: the clock moves on in small steps (so layout
     * passes, delayed tasks and endless animations such as the piggy bank's barrage take their turn) while the
     * server's replies arrive.
     */
    public static void settle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(8);
        }
    }

    /** Whether a shown view holds the text. */
    public static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The texts of the shown views (for a failure's message). */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.isShown()) {
            sb.append(((TextView) v).getText()).append(" | ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** Clicks the view showing the text, or its nearest ancestor that takes clicks. */
    public static boolean tapText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            for (View cur = v; cur != null; cur = cur.getParent() instanceof View ? (View) cur.getParent() : null) {
                if (cur.hasOnClickListeners()) {
                    return cur.performClick();
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (tapText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The coin page's Alipay form, opened by tapping its tab. */
    private View alipayForm(FragmentActivity screen) throws Exception {
        // the pager has made the coin page and the page has set up its tabs
        until(() -> !screen.getSupportFragmentManager().getFragments().isEmpty()
                && screen.getSupportFragmentManager().getFragments().get(0) instanceof WithdrawalFragment
                && ((WithdrawalFragment) screen.getSupportFragmentManager().getFragments().get(0)).isLazyLoad());
        Fragment coins = screen.getSupportFragmentManager().getFragments().get(0);
        assertTrue(coins instanceof WithdrawalFragment);
        assertTrue(tapText(coins.requireView(), screen.getString(R.string.withdrawal_alipay)));
        // the Alipay page, shown, has set up its form (the sure button's listener)
        until(() -> alipayPage(coins) != null && alipayPage(coins).isLazyLoad());
        if (alipayPage(coins) != null) {
            return alipayPage(coins).requireView();
        }
        throw new AssertionError("no Alipay page");
    }

    private static WithdrawalAlipayFragment alipayPage(Fragment coins) {
        for (Fragment f : coins.getChildFragmentManager().getFragments()) {
            if (f instanceof WithdrawalAlipayFragment) {
                return (WithdrawalAlipayFragment) f;
            }
        }
        return null;
    }

    private FragmentActivity screen;

    private View withdraw(String yuan) throws Exception {
        screen = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        View form = alipayForm(screen);
        // the bound account's form shows (the bind button's container is hidden)
        until(() -> form.findViewById(R.id.edit_money).isShown());
        assertTrue(texts(form), form.findViewById(R.id.edit_money).isShown() && !form.findViewById(R.id.attention_btn).isShown());
        return submit(form, yuan);
    }

    /** Fills the form's amount and confirms it, with the money password when the form asks for it. */
    private static View submit(View form, String yuan) throws Exception {
        ((EditText) form.findViewById(R.id.edit_money)).setText(yuan);
        TextView warn = form.findViewById(R.id.edit_warn);
        form.findViewById(R.id.sure_btn).performClick();
        // the form's refusal, or the money password dialog
        until(() -> warn.length() > 0 || ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.edit_pwd) != null);
        Dialog psd = ShadowDialog.getLatestDialog();
        if (psd != null && psd.isShowing() && psd.findViewById(R.id.edit_pwd) != null) {
            ((EditText) psd.findViewById(R.id.edit_pwd)).setText("112233");
            psd.findViewById(R.id.buy_btn).performClick();
            // the withdrawal's reply: the success dialog, or the server's message on the form
            until(() -> ShadowDialog.getLatestDialog() != psd || warn.length() > 0);
        }
        return form;
    }

    @Test
    public void withdrawingToAlipayTakesTheCoinsAndShowsInTheHistory() throws Exception {
        withdraw("20");
        assertEquals(3000, account.coins);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        // 查看 on the success dialog opens the history, whose coin page lists the withdrawal.
        assertTrue(tapText(done.getWindow().getDecorView(), "查看"));
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(WithdrawalHistoryActivity.class.getName(), started.getComponent().getClassName());
        Activity history = Robolectric.buildActivity(WithdrawalHistoryActivity.class, started).setup().get();
        View page = history.getWindow().getDecorView();
        // the coin page's records have come and their row is laid out
        until(() -> shows(page, String.format(history.getString(R.string.withdrawal_record_money), "20.00"))
                && page.findViewById(R.id.recycler) != null
                && ((RecyclerView) page.findViewById(R.id.recycler)).getAdapter().getItemCount() == 1
                && shows(page, "20.00元") && shows(page, "审核中"));
        assertTrue(texts(page), shows(page, String.format(history.getString(R.string.withdrawal_record_money), "20.00")));
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.recycler)).getAdapter().getItemCount());
        // the row itself is laid out on the page: the amount and the Alipay state
        assertTrue(texts(page), shows(page, "20.00元") && shows(page, "审核中"));

        // the home marquee lists it first
        ViewGroup marquee = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.marqueeView);
        until(() -> marquee.getChildCount() > 0 && findText(marquee.getChildAt(0), "提现20.00元") != null);
        assertNotNull(findText(marquee.getChildAt(0), account.username));
    }

    /** The money password goes to its check and to the withdrawal in the requests' bodies, not in their URLs. */
    @Test
    public void theMoneyPasswordIsPostedNotPutInTheUrl() throws Exception {
        String log = JobSteps.serverLog(() -> withdraw("20"));
        assertTrue(log, log.contains("[AppServer] POST user/api/personalcenter/verifypwd ")
                && log.contains("[AppServer] POST user/api/personalcenter/cashout "));
    }

    @Test
    public void followingTheOfficialAccountOpensTheWechatFormWhoseWithdrawalTakesTheCoins() throws Exception {
        ActivityController<WithdrawalActivity> controller = Robolectric.buildActivity(WithdrawalActivity.class).setup();
        screen = controller.get();
        // the coin page's first page, WeChat, asks to follow the official account; 关注公众号 opens its screen
        until(() -> wechatPage() != null && wechatPage().requireView().findViewById(R.id.attention_btn).isShown());
        wechatPage().requireView().findViewById(R.id.attention_btn).performClick();
        controller.pause().stop();
        Activity focus = Robolectric.buildActivity(WechatFocusActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        TextView token = focus.findViewById(R.id.content_tv);
        until(() -> token.length() > 0);
        // in WeChat the user follows and replies a wrong token (it binds nothing), then the token shown
        OfficialAccount.reply(token.getText().toString().substring(1));
        List<Object> before = JobSteps.running();
        controller.restart().resume();
        until(() -> before.containsAll(JobSteps.running())); // member info's reply: the page still asks to follow
        assertTrue(wechatPage().requireView().findViewById(R.id.attention_btn).isShown());
        controller.pause().stop();
        OfficialAccount.reply(token.getText().toString());
        // back on the WeChat page, member info tells the account follows: the form shows, and its withdrawal goes out
        // (the user allows the phone state it reads)
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        focus.finish();
        controller.restart().resume();
        View form = wechatPage().requireView();
        until(() -> form.findViewById(R.id.edit_money).isShown());
        assertTrue(texts(form), form.findViewById(R.id.edit_money).isShown() && !form.findViewById(R.id.attention_btn).isShown());
        submit(form, "0.3");
        assertEquals(4970, account.coins);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()), ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提现成功"));
    }

    private WithdrawalWechatFragment wechatPage() {
        Fragment coins = screen.getSupportFragmentManager().getFragments().isEmpty() ? null
                : screen.getSupportFragmentManager().getFragments().get(0);
        for (Fragment f : coins == null ? new ArrayList<Fragment>() : coins.getChildFragmentManager().getFragments()) {
            if (f instanceof WithdrawalWechatFragment && f.getView() != null) {
                return (WithdrawalWechatFragment) f;
            }
        }
        return null;
    }

    @Test
    public void anAmountBelowTheMinimumIsRefusedOnTheForm() throws Exception {
        View form = withdraw("1");
        assertEquals("请输入有效提现金额", ((TextView) form.findViewById(R.id.edit_warn)).getText().toString());
        assertEquals(5000, account.coins);
    }

    @Test
    public void moreThanTheBalanceGetsTheServersMessageOnTheForm() throws Exception {
        View form = withdraw("80");
        assertEquals("聚币余额不足", ((TextView) form.findViewById(R.id.edit_warn)).getText().toString());
        assertEquals(5000, account.coins);
    }
}
