/*
 * Drives the promotion and card screens under Robolectric against AppServer, checking what friends
 * registered through the user's link add up to. setUp logs in a fresh account for each test and
 * sets its money password on the server record. friendRegisters fetches the user's share link,
 * opens it through OpenInstall and completes RegisterActivity as a new phone, so each call adds
 * one invited friend. The tests then build MainActivity, CardActivity or CardSendActivity, wait
 * with JobSteps.until for each asynchronous reply, and assert on views, toasts, dialogs and the
 * account's coins.
 */
package com.evdevik.jujuwan.logic.card;

import static com.evdevik.jujuwan.logic.money.WithdrawalJobsTest.shows;
import static com.evdevik.jujuwan.logic.money.WithdrawalJobsTest.tapText;
import static com.evdevik.jujuwan.logic.shop.ExchangeBeanActivityTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdevik.jujuwan.MainActivity;
import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.config.ConfigInfo;
import com.evdevik.jujuwan.entity.CardData;
import com.evdevik.jujuwan.entity.ExpandHomeData;
import com.evdevik.jujuwan.logic.JobSteps;
import com.evdevik.jujuwan.logic.invitation.InvitationFragment;
import com.evdevik.jujuwan.logic.login.RegisterActivity;
import com.evdevik.stub.server.AppServer;
import com.fm.openinstall.OpenInstall;
import com.http.network.NetWorkManager;
import com.http.network.callback.ACallback;

import diy.HttpPostRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Friends registered through the user's promotion link show on the Invite tab and earn the user
 * coins and promotion cards; seven kinds of card compose a set; cards are given with the money password.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionJobsTest {

    /**
     * Static, so it keeps counting across the test methods of one run. The inviter and every
     * friend each take the next value, so no phone number is registered twice.
     */
    private static int nextPhone = 0;
    /**
     * The logged-in user's server record: setUp writes its moneyPwd, and the tests read its coins
     * directly rather than through a screen.
     */
    private AppServer.Account account;

    @Before
    public void setUp() throws Exception {
        // The counter is zero-padded to four digits after the prefix, so a value of 0 gives
        // 13300000000 and the friend registered next with 1 gives 13200000001.
        account = logIn("1330000" + String.format("%04d", nextPhone++));
        // Written on the server side, so a gift typed with 445566 goes through and one typed with
        // any other password is refused.
        account.moneyPwd = "445566";
    }

    /** A friend opens the user's promotion link (the one the invite tab shares) on a phone of its own, where the
     *  install service records it, and registers there: RegisterActivity takes the inviter from the install data. */
    private void friendRegisters() throws Exception {
        // Same counter as the inviter's number, with a different prefix, so a friend's phone never
        // equals any account's phone.
        String phone = "1320000" + String.format("%04d", nextPhone++);
        // A one-element array, so the anonymous callback can hand its result out. It holds the
        // share link on success or the error message on failure, so the wait below ends either
        // way.
        Object[] got = new Object[1];
        ((HttpPostRequest) NetWorkManager.ApiPost("user/api/extension/databind")).request(new ACallback<ExpandHomeData>() {
            @Override public void onSuccess(ExpandHomeData data) { got[0] = data.getEntendUrl(); }
            @Override public void onFail(int errCode, String errMsg) { got[0] = errMsg; }
        });
        // Polls until the callback has written, because the request answers asynchronously.
        JobSteps.until(() -> got[0] != null);
        // Records the link as opened on this device; RegisterActivity later reads the inviter from
        // this install data.
        OpenInstall.linkOpened((String) got[0]);
        // the friend's phone: no account was registered on it yet
        RuntimeEnvironment.getApplication().getSharedPreferences(ConfigInfo.USER_INFO, 0).edit()
                .remove(ConfigInfo.FIRST_USE_INSTALL).commit();
        // Built only after the first-use key is removed, so the activity starts as on a phone with
        // no account registered yet.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.et_phone)).setText(phone);
        // Tapping the code button asks the server to send an SMS code to the number typed just
        // above, so the phone must be set first.
        JobSteps.tap(register.findViewById(R.id.code_tv));
        // the code the server sent to the friend's phone
        JobSteps.until(() -> AppServer.smsCode(phone) != null);
        ((EditText) register.findViewById(R.id.et_code)).setText(AppServer.smsCode(phone));
        ((EditText) register.findViewById(R.id.et_psd)).setText("abc12345");
        // The activity finishes once the registration reply arrives, which is what the next wait
        // watches for.
        JobSteps.tap(register.findViewById(R.id.reg_btn));
        // the registration's reply
        JobSteps.until(register::isFinishing);
    }

    /** MainActivity's invite tab, once it is added. */
    private static InvitationFragment invite(MainActivity main) {
        // Returns the invite fragment only when its view exists; before the tabs are added it
        // returns null, so callers wait on it instead of reading it directly.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof InvitationFragment && f.getView() != null) {
                return (InvitationFragment) f;
            }
        }
        return null;
    }

    @Test
    public void friendsShowOnTheInviteTabAndEarnCoins() throws Exception {
        // Two registrations through the link, so two friends are expected below, each earning 100
        // coins: 2 × 100 = 200.
        friendRegisters();
        friendRegisters();
        RuntimeEnvironment.getApplication().getSharedPreferences(ConfigInfo.USER_INFO, 0).edit()
                .putBoolean("first_in_home_view", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the tabs' fragments are added
        JobSteps.until(() -> invite(main) != null);
        // tapText returns false when no view in the bottom bar shows the invite label, so the
        // assertion fails there instead of tapping nothing.
        assertTrue(tapText(main.mBottomBar, main.getString(R.string.invite)));
        // the invite tab's figures have come (the reply gives the share link with them)
        JobSteps.until(() -> !invite(main).getShareUrl().isEmpty());
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_friend_sum)).getText().toString());
        assertEquals("200", ((TextView) main.findViewById(R.id.tv_income)).getText().toString());
        assertEquals(200, account.coins);

        // Sharing the link: the share stand-in answers that the user cancelled.
        main.findViewById(R.id.tv_invitation).performClick();
        // the share dialog, its platforms laid out (found among the shown dialogs: a later one may stand above it)
        String wx = main.getString(R.string.dialog_share_platform_wx);
        // Searches every shown dialog rather than the latest one, since a later dialog may stand
        // above the share dialog.
        JobSteps.until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> shows(d.getWindow().getDecorView(), wx)));
        Dialog share = ShadowDialog.getShownDialogs().stream().filter(d -> shows(d.getWindow().getDecorView(), wx))
                .findFirst().get();
        // Counted before the tap, so the wait below ends only on a toast shown after it.
        int toasts = ShadowToast.shownToastCount();
        assertTrue(tapText(share.getWindow().getDecorView(), wx));
        // the share stand-in's answer (posted)
        JobSteps.until(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());

        // Robolectric records the started intent instead of launching, so the test builds
        // CardIncomeActivity itself from that same intent.
        main.findViewById(R.id.ll_detail).performClick();
        Intent income = shadowOf(main).getNextStartedActivity();
        assertEquals(CardIncomeActivity.class.getName(), income.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(CardIncomeActivity.class, income).setup().get();
        // Waits until the income screen's reply shows 200 anywhere in its window.
        JobSteps.until(() -> shows(detail.getWindow().getDecorView(), "200"));
        assertTrue(shows(detail.getWindow().getDecorView(), "200"));
        // all friends, today's, this month's
        assertEquals("2|2|2", JobSteps.text(detail, R.id.friends_sum_tv) + "|" + JobSteps.text(detail, R.id.today_friends_sum_tv)
                + "|" + JobSteps.text(detail, R.id.month_friends_sum_tv));
        // what each friend earned the user
        detail.findViewById(R.id.extend_layout).performClick();
        // The activity started by the extend row is built from its recorded intent, as with the
        // income screen.
        Activity each = Robolectric.buildActivity(CardExtendActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // Each friend row reads 100 coins and 0 beans; both friends show the same text, so finding
        // any one match is enough.
        JobSteps.until(() -> JobSteps.findText(each.getWindow().getDecorView(), "100聚币+0聚豆") != null);
        assertTrue(JobSteps.findText(each.getWindow().getDecorView(), "100聚币+0聚豆") != null);
    }

    @Test
    public void sevenKindsOfCardComposeASet() throws Exception {
        // Seven registrations, one for each kind of card a set needs.
        for (int i = 0; i < 7; i++) {
            friendRegisters();
        }
        CardActivity card = Robolectric.buildActivity(CardActivity.class).setup().get();
        // the user's cards have come (the layout shows the open-card button until then)
        JobSteps.until(() -> !card.getCardList().isEmpty());
        assertEquals(View.VISIBLE, card.findViewById(R.id.open_card_img).getVisibility());
        // Keeps the current object; the reload after composing replaces it, so a change of
        // identity marks the reply.
        CardData cards = card.getCardData();
        card.findViewById(R.id.open_card_img).performClick();
        // the composing's reply, and the cards it reloads
        JobSteps.until(() -> card.getCardData() != cards);
        assertEquals("合成卡片成功", ShadowToast.getTextOfLatestToast());
        // After composing, the open-card button is hidden.
        assertEquals(View.GONE, card.findViewById(R.id.open_card_img).getVisibility());

        // The dialog shown before the tap, so the wait ends only on a new dialog from the rank
        // reply.
        Dialog before = ShadowDialog.getLatestDialog();
        card.findViewById(R.id.card_rank).performClick();
        // the rank's reply
        JobSteps.until(() -> ShadowDialog.getLatestDialog() != before);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Registers one more friend first, so the user has a card to give, then opens
     * CardSendActivity, fills in the friend id and password and taps confirm. It returns once
     * either a new toast (the form's refusal or a reply) or a new dialog appears.
     */
    private Activity send(String to, String password) throws Exception {
        friendRegisters();
        CardSendActivity send = Robolectric.buildActivity(CardSendActivity.class).setup().get();
        // the user's cards have come (the first is the one given)
        JobSteps.until(() -> send.getIndexCard() != null);
        ((EditText) send.findViewById(R.id.user_id)).setText(to);
        ((EditText) send.findViewById(R.id.password)).setText(password);
        // The latest dialog and toast count are taken before the tap, so only output caused by
        // this tap ends the wait.
        Dialog before = ShadowDialog.getLatestDialog();
        int toasts = ShadowToast.shownToastCount();
        send.findViewById(R.id.sure_btn).performClick();
        // the form's refusal (a toast) or the gift's reply (a toast or the card dialog)
        JobSteps.until(() -> ShadowToast.shownToastCount() > toasts || ShadowDialog.getLatestDialog() != before);
        return send;
    }

    @Test
    public void aCardIsGivenWithTheMoneyPasswordOnly() throws Exception {
        friendRegisters();
        // The friend just registered is the last account AppServer holds.
        AppServer.Account friend = AppServer.accounts().get(AppServer.accounts().size() - 1);
        // 000000 differs from the 445566 set in setUp, so the server refuses the gift.
        Activity send = send(String.valueOf(friend.id), "000000");
        // A wrong password is told in the card dialog, which offers to set the password or type it again.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertTrue(shows(tip.getWindow().getDecorView(), send.getString(R.string.shop_pwd_error)));
        // Dismissed before the second attempt; send then takes this dialog as the latest one, so
        // only a new dialog or toast ends its wait.
        tip.dismiss();
        // Sends again with the right password; this call registers another friend as well, so
        // another card is there to give.
        send(String.valueOf(friend.id), "445566");
        assertEquals("赠送成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void givingACardNeedsTheFriendsId() throws Exception {
        // An empty friend id is refused with a toast, which is the output send waits for.
        send("", "445566");
        assertEquals("请输入好友ID", ShadowToast.getTextOfLatestToast());
    }
}
