/*
 * Logs in a fresh account per test with ExchangeBeanActivityTest.logIn and opens CoupleActivity
 * once its page data has come. Each action is a click followed by a wait until getCoupleData
 * returns a different object, because every reply reloads the page info. Coins are read straight
 * from the AppServer.Account that logIn returned. The last test moves the newcomer's day past
 * seven through MoneyEndpoints before opening the zone.
 */
package com.evdevik.jujuwan.logic.money;

import static com.evdevik.jujuwan.logic.JobSteps.findText;
import static com.evdevik.jujuwan.logic.JobSteps.text;
import static com.evdevik.jujuwan.logic.JobSteps.until;
import static com.evdevik.jujuwan.logic.shop.ExchangeBeanActivityTest.logIn;
import static com.evdevik.jujuwan.logic.money.WithdrawalJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.entity.CoupleData;
import com.evdevik.jujuwan.logic.couple.CoupleActivity;
import com.evdevik.stub.server.AppServer;
import com.evdevik.stub.server.MoneyEndpoints;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The newcomer zone's daily sign-in, its first-log-in, try-play and bounty rewards, and who may take them. */
@RunWith(RobolectricTestRunner.class)
public class CoupleJobsTest {

    private static int nextPhone = 0;
    private AppServer.Account account;

    @Before
    public void setUp() throws Exception {
        // 1340000 plus the zero-padded counter, so the first test gets 13400000000 and the next
        // 13400000001.
        account = logIn("1340000" + String.format("%04d", nextPhone++));
    }

    private CoupleActivity open() throws Exception {
        CoupleActivity zone = Robolectric.buildActivity(CoupleActivity.class).setup().get();
        // the zone's page info has come
        until(() -> zone.getCoupleData() != null);
        return zone;
    }

    @Test
    public void signingInAndTakingTheFirstLogInRewardCreditTheCoins() throws Exception {
        CoupleActivity zone = open();
        // the seventh day's card: its coins with the bonus for all seven days (none missed yet)
        assertNotNull(findText(zone.findViewById(R.id.recyclerView), "1300聚币"));
        CoupleData before = zone.getCoupleData();
        zone.findViewById(R.id.sign_tv).performClick();
        // the sign-in's reply, and the page info it reloads
        until(() -> zone.getCoupleData() != before);
        assertEquals(100, account.coins);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("100", ((TextView) zone.findViewById(R.id.money_tv)).getText().toString());
        // The sign-in button is disabled once today's sign-in has been taken.
        assertTrue(!zone.findViewById(R.id.sign_tv).isEnabled());

        CoupleData signed = zone.getCoupleData();
        zone.findViewById(R.id.state_tv_first).performClick();
        // the reward's reply, and the page info it reloads
        until(() -> zone.getCoupleData() != signed);
        // 300 is the 100 from the sign-in plus 200 from the first-log-in reward.
        assertEquals(300, account.coins);
        assertEquals("300", ((TextView) zone.findViewById(R.id.money_tv)).getText().toString());
    }

    @Test
    public void aTryPlayStepAndABountySubmissionCompleteTheirTasks() throws Exception {
        // The expected 40000 below is what earn leaves in the account, and each of the two tasks
        // adds 500.
        PiggyBankJobsTest.earn();
        CoupleActivity zone = open();
        assertEquals("领取|领取", text(zone, R.id.state_tv_game) + "|" + text(zone, R.id.state_tv_reward));
        CoupleData before = zone.getCoupleData();
        zone.findViewById(R.id.state_tv_game).performClick();
        until(() -> zone.getCoupleData() != before);
        CoupleData tried = zone.getCoupleData();
        zone.findViewById(R.id.state_tv_reward).performClick();
        until(() -> zone.getCoupleData() != tried);
        assertEquals(40000 + 500 + 500, account.coins);
        assertEquals("已完成|已完成", text(zone, R.id.state_tv_game) + "|" + text(zone, R.id.state_tv_reward));
    }

    @Test
    public void pastTheSeventhDayTheSignInIsRefused() throws Exception {
        // Set before the zone opens, so the page info already treats the account as past the
        // newcomer days.
        MoneyEndpoints.newcomer(account).nowDay = 8;
        Activity zone = open();
        assertEquals("非新用户，不可参与新人礼包", ((TextView) zone.findViewById(R.id.un_login_tv)).getText().toString());
        zone.findViewById(R.id.sign_tv).performClick();
        // The refusal is a toast alone and reloads no page info, so a fixed wait stands in for
        // until.
        settle(500);
        assertEquals("您已不再是新人", ShadowToast.getTextOfLatestToast());
        assertEquals(0, account.coins);
    }
}
