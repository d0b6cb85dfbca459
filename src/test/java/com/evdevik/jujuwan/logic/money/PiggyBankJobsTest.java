/*
 * Robolectric tests of the piggy bank: each test logs in a new account against the server stub,
 * and earn() makes it accrue a wage through the app's own network calls. openFromTheHub() then
 * taps the money hub's icon and builds the piggy bank from the intent that tap recorded. receive()
 * walks the receipt screen and hands its result back to the piggy bank. View helpers (shows,
 * tapText, settle) come from WithdrawalJobsTest. setUp must log in before earn(), because earn()
 * reads the logged-in user's id.
 */
package com.evdevik.jujuwan.logic.money;

import static com.evdevik.jujuwan.logic.JobSteps.until;
import static com.evdevik.jujuwan.logic.money.WithdrawalJobsTest.shows;
import static com.evdevik.jujuwan.logic.money.WithdrawalJobsTest.tapText;
import static com.evdevik.jujuwan.logic.shop.ExchangeBeanActivityTest.logIn;
import static com.evdevik.jujuwan.logic.money.WithdrawalJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.base.UserUtil;
import com.evdevik.jujuwan.logic.JobSteps;
import com.evdevik.jujuwan.logic.makemoney.MakeMoneyActivity;
import com.evdevik.jujuwan.logic.piggybank.PiggyBankActivity;
import com.evdevik.jujuwan.logic.piggybank.PiggyRecieveActivity;
import com.evdevik.stub.server.AppServer;
import com.http.network.NetWorkManager;
import com.http.network.callback.ACallback;

import java.io.InputStream;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The money hub opens the piggy bank, whose month's wage (what the user earned) is received into
 *  the coins. */
@RunWith(RobolectricTestRunner.class)
public class PiggyBankJobsTest {

    /**
     * Counts across the tests in this JVM so each one logs in with its own phone: the first gets
     * "1350000" + "0000" = "13500000000", the next "13500000001".
     */
    private static int nextPhone = 0;
    private AppServer.Account account;

    @Before
    public void setUp() throws Exception {
        // The login comes first, since earn() takes the user id from the logged-in user.
        account = logIn("1350000" + String.format("%04d", nextPhone++));
        earn();
    }

    /** What the user earns, as the app asks for it: the first step of the chess game 102 and of the mobile game 103
     *  (their APKs fetched by the user's download links: their accounts are there), 20000 coins and 10 piggy coins
     *  each; bounty task 1 submitted (5 piggy coins). */
    public static void earn() throws Exception {
        // The logged-in user's id, which goes into each download link's userid parameter.
        int user = UserUtil.getInstance(RuntimeEnvironment.getApplication()).getUserEntity().getId();
        for (String game : new String[]{"102", "103"}) {
            // The whole APK is read so the download completes; the bytes are thrown away.
            try (InputStream in = new URL("http://gate.appsite.example/api/static/game/game" + game + ".apk?userid="
                    + user).openStream()) {
                // read() returns -1 at the end of the stream, so the empty body just drains it.
                while (in.read() >= 0) {
                }
            }
            // Collects the game's first step, whose id is the game number followed by 1: "1021"
            // for chess and "1031" for the mobile game.
            JobSteps.post("cooper/api/appgame/useronekeycollec", "id", game + "1");
        }
        // A one-element array, because the callback can't assign a captured local; the until()
        // lambda reads the same slot.
        boolean[] done = {false};
        NetWorkManager.ApiPost("cooper/reward/user/task/submit").setJson("[{\"taskid\":1,\"stepid\":4}]")
                .request(new ACallback<Object>() {
                    @Override public void onSuccess(Object data) { done[0] = true; }
                    // A refused submit throws rather than leaving the flag unset.
                    @Override public void onFail(int errCode, String errMsg) { throw new AssertionError(errMsg); }
                });
        // Holds earn() until the submit's reply has run the callback.
        until(() -> done[0]);
    }

    /** The piggy bank as the money hub's 存钱罐 icon opens it. */
    private ActivityController<PiggyBankActivity> openFromTheHub() throws Exception {
        // setup() takes the hub through create, start and resume.
        Activity hub = Robolectric.buildActivity(MakeMoneyActivity.class).setup().get();
        // the hub's grid is laid out
        until(() -> shows(hub.getWindow().getDecorView(), "存钱罐"));
        // tapText clicks the nearest clickable ancestor of the label, which is the grid cell.
        assertTrue(tapText(hub.getWindow().getDecorView(), "存钱罐"));
        // Robolectric records the start but launches nothing, so the piggy bank is built below
        // from this popped intent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PiggyBankActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<PiggyBankActivity> piggy = Robolectric.buildActivity(PiggyBankActivity.class, started).setup();
        // the user's piggy has come (the layout's 0 replaced by its wage)
        until(() -> !"0".equals(((TextView) piggy.get().findViewById(R.id.pig_money_tv)).getText().toString()));
        return piggy;
    }

    /**
     * Takes a piggy bank already showing its wage, opens the receipt screen from it and checks the
     * per-kind split. It confirms the receipt, then returns the result to the piggy bank, as
     * Android would on coming back.
     */
    private void receive(ActivityController<PiggyBankActivity> piggy) throws Exception {
        piggy.get().findViewById(R.id.pig_receive_tv).performClick();
        // Starts for a result are recorded on the starting activity's shadow, not on the
        // application's.
        ShadowActivity.IntentForResult asked = shadowOf(piggy.get()).getNextStartedActivityForResult();
        assertEquals(PiggyRecieveActivity.class.getName(), asked.intent.getComponent().getClassName());
        // The four texts below are expected to read 10 + 10 + 5 = 25, matching the piggy coins
        // earn() produced.
        PiggyRecieveActivity receiving = Robolectric.buildActivity(PiggyRecieveActivity.class, asked.intent).setup().get();
        // by kind: chess, mobile games, bounty tasks
        assertEquals("10|10|5|25", ((TextView) receiving.findViewById(R.id.chess_money_tv)).getText() + "|"
                + ((TextView) receiving.findViewById(R.id.mobile_money_tv)).getText() + "|"
                + ((TextView) receiving.findViewById(R.id.reward_money_tv)).getText() + "|"
                + ((TextView) receiving.findViewById(R.id.sum_money_tv)).getText());
        // Confirming makes the receipt screen finish with its result.
        receiving.findViewById(R.id.sure_tv).performClick();
        until(receiving::isFinishing);
        assertTrue(receiving.isFinishing());
        // Delivers the receipt's result code and intent to the piggy bank; the reload that the
        // next wait watches for depends on it.
        shadowOf(piggy.get()).receiveResult(asked.intent, shadowOf(receiving).getResultCode(), shadowOf(receiving).getResultIntent());
        // the piggy reloaded after the receipt: received, it sleeps
        until(() -> piggy.get().findViewById(R.id.pig_view).getVisibility() == View.GONE);
    }

    @Test
    public void theHubOpensThePiggyWhoseWageIsReceivedIntoTheCoins() throws Exception {
        ActivityController<PiggyBankActivity> piggy = openFromTheHub();
        // 25 is the sum of the two games' 10 piggy coins and the bounty task's 5.
        assertEquals("25", ((TextView) piggy.get().findViewById(R.id.pig_money_tv)).getText().toString());
        receive(piggy);
        // 40025 is the two games' 20000 coins each plus the 25 just received.
        assertEquals(40025, account.coins);
        // The latest dialog after the receipt is expected to be the success dialog.
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing());
    }

    @Test
    public void aReceivedPiggyOnlyExplainsWhenTappedAgain() throws Exception {
        ActivityController<PiggyBankActivity> piggy = openFromTheHub();
        receive(piggy);
        // Clears the dialog record, so the dialog checked below can only come from the second tap.
        ShadowDialog.reset();
        // Pops every start for a result recorded so far, so the assertNull below sees only what
        // the second tap starts.
        while (shadowOf(piggy.get()).getNextStartedActivityForResult() != null) {
            // the starts so far
        }
        piggy.get().findViewById(R.id.pig_receive_tv).performClick();
        // Gives any reply to the second tap 300 ms of app time to arrive.
        settle(300);
        assertNull(shadowOf(piggy.get()).getNextStartedActivityForResult());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The balance is still 40025, so the second tap received nothing.
        assertEquals(40025, account.coins);
    }
}
