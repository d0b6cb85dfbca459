package com.evdevik.jujuwan.logic.bet;

import static com.evdevik.jujuwan.logic.JobSteps.listOn;
import static com.evdevik.jujuwan.logic.JobSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evdevik.common.title.TitleBar;
import com.evdevik.jujuwan.adapter.bet.BetMyPhaseAdapter;
import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.logic.JobSteps;
import com.evdevik.jujuwan.base.UserUtil;
import com.evdevik.jujuwan.config.HttpApiConfig;
import com.evdevik.jujuwan.MainActivity;
import com.evdevik.jujuwan.entity.BetCustomPattern;
import com.evdevik.jujuwan.entity.MyBetPhase;
import com.evdevik.jujuwan.entity.Speed28Info;
import com.evdevik.jujuwan.logic.bet.chart.BetChartActivity;
import com.evdevik.jujuwan.logic.bet.lucky28.BetListFragment;
import com.evdevik.jujuwan.logic.bet.speed28.Bet28SpeedDiejiaActivity;
import com.evdevik.jujuwan.entity.UserEntity;
import com.evdevik.stub.server.AppServer;
import com.evdevik.stub.server.BetEndpoints;
import com.google.gson.Gson;
import com.http.network.NetWorkManager;
import com.http.network.callback.ACallback;

import diy.HttpPostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Betting on the five games through the app's screens, against the server stand-in's rounds.
 */
@RunWith(RobolectricTestRunner.class)
public class BetTest {

    /**
     * Counts accounts across every test in the run; logIn adds it to a time-based part so that two
     * quick calls never share a phone number.
     */
    private static int phones = 0;
    /**
     * The account the current test logged in with; assertions read its balance through
     * AppServer.account(phone).
     */
    private String phone;

    /** What a request hands its callback. */
    abstract static class Reply<T> extends ACallback<T> {
        /**
         * Success stores the payload in data; failure stores the message in msg; either one sets
         * done. A wait on done therefore ends on both outcomes, and a null msg afterwards means
         * the request succeeded.
         */
        T data;
        String msg;
        boolean done;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done = true;
        }

        /**
         * Unlike the callback in JobSteps.post, this one does not throw, so a test can check a
         * refusal itself (assertNull(reg.msg) fails with a clear assertion).
         */
        @Override
        public void onFail(int errCode, String errMsg) {
            msg = errMsg;
            done = true;
        }
    }

    /**
     * Each pass runs the main looper's due tasks and then sleeps 10 ms so that the server's
     * replies can arrive. The limit is 30 s. Unlike JobSteps.until, the final assertion turns a
     * timeout into a test failure instead of returning silently.
     */
    private static void await(BooleanSupplier until) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!until.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", until.getAsBoolean());
    }

    /**
     * A fixed wait of 60 passes of 10 ms, at least 0.6 s. It is used where no condition can be
     * awaited, such as a refused bet that changes nothing, or the first replies after a screen is
     * set up.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Registers and logs in a new account with the given beans, as LoginActivity leaves it. */
    private void logIn(long beans) throws Exception {
        // The number is 13900000000 + phones + (nanoTime % 1000000) × 100. For example, with
        // phones at 1 and a nanoTime remainder of 123456, it is 13900000000 + 1 + 12345600 =
        // 13912345601, which is 11 digits long.
        phone = String.valueOf(13900000000L + (++phones) + System.nanoTime() % 1000000 * 100);
        // The three requests run in order: the SMS request makes the server hold a code, which
        // AppServer.smsCode reads back for registration, and the login can only follow a
        // registration that succeeded.
        Reply<String> sms = new Reply<String>() {};
        ((HttpPostRequest) NetWorkManager.ApiPost("auth/public/app/sms").addParam("phone", phone)).request(sms);
        await(() -> sms.done);
        Reply<String> reg = new Reply<String>() {};
        ((HttpPostRequest) NetWorkManager.ApiPost("user/public/app/register").addParam("phone", phone)
                .addParam("code", AppServer.smsCode(phone)).addParam("pwd", "secret1")).request(reg);
        await(() -> reg.done);
        assertNull(reg.msg);
        // Beans and the money password are written straight into the server's account. The relief
        // tests type "246810" into the password dialog, so these two values must match.
        AppServer.account(phone).beans = beans;
        AppServer.account(phone).moneyPwd = "246810";
        Reply<UserEntity> login = new Reply<UserEntity>() {};
        ((HttpPostRequest) NetWorkManager.ApiPost("auth/public/app/login").addParam("name", phone)
                .addParam("pwd", "secret1").addParam("vercode", "")).request(login);
        await(() -> login.done);
        assertNull(login.msg);
        // These headers become global, so every later request, including those the screens make,
        // carries the session. tearDown blanks the same three keys.
        Map<String, String> headers = new HashMap<>();
        headers.put("Spm", login.data.getSpm());
        headers.put("Authorization", login.data.getToken());
        headers.put("bscred", login.data.getAppcred());
        NetWorkManager.CONFIG().globalHeaders(headers);
        // Screens that read the local user see this account as logged in.
        UserUtil.getInstance(RuntimeEnvironment.getApplication()).setUserEntity(login.data);
    }

    /** The round of the speed game (111) that is drawn next, as the timer reads it. */
    private static int nowRound() throws Exception {
        // The bet tests stake on nowRound() + 1, the round after this one, which stays open while
        // their steps run.
        Reply<Speed28Info> top = new Reply<Speed28Info>() {};
        NetWorkManager.ApiGet("enjoy/fast/new/issueinfo").request(top);
        await(() -> top.done);
        return top.data.getNowBet().getBetNumber();
    }

    private static <A extends Activity> A start(Class<A> cls, Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume. settle then lets the first
        // replies fill in the page before the caller looks at it.
        ActivityController<A> c = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return c.get();
    }

    /** Taps the rows of the numbers in a page's list of numbers, as laid out on screen. */
    private static void tapRows(Activity a, int... numbers) {
        // row() scrolls to the position and lays the list out at 1080 × 1600, so a row that was
        // off screen is bound before its check_layout is clicked. Idling after each tap lets the
        // page update its totals before the next tap.
        RecyclerView rows = a.findViewById(R.id.recycler);
        for (int n : numbers) {
            row(rows, n).findViewById(R.id.check_layout).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps a row of the list in the dialog on top. */
    private static void tapDialogRow(int position) {
        // dialogWith skips result dialogs that an earlier page may pop up, and finds the newest
        // showing dialog that holds a list.
        row(JobSteps.dialogWith(R.id.recycler).findViewById(R.id.recycler), position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unlike JobSteps.tap, this clicks the view itself and does not climb to a clickable ancestor.
     */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Saves a pattern template for the speed game the way BetCustomActivity sends it. */
    private static void saveTemplate(String name, String pairs) throws Exception {
        // Sends id "0" with the template's name and its "[number, beans]" pairs. The pairs "[13,
        // 300], [14, 300]" used below add up to 600 beans.
        Reply<String> set = new Reply<String>() {};
        ((HttpPostRequest) NetWorkManager.ApiPost("enjoy/fast/template/set").addParam("id", "0")
                .addParam("name", name).addParam("userBetResult", pairs)).request(set);
        await(() -> set.done);
        assertNull(set.msg);
    }

    private static BetCustomPattern templates() throws Exception {
        Reply<BetCustomPattern> list = new Reply<BetCustomPattern>() {};
        NetWorkManager.ApiGet("enjoy/fast/template/list").request(list);
        await(() -> list.done);
        return list.data;
    }

    /** The speed game's page in the bet hall, with its menu (BetMoreListPopWindow) opened. */
    private BetListFragment gamePageMenu() throws Exception {
        // betType 111 selects the speed game. The fragment manager's first fragment is taken as
        // that game's page, and its "more" button opens the popup menu that tapMenu works on.
        BetActivity a = start(BetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BetActivity.class).putExtra("betType", 111));
        BetListFragment page = (BetListFragment) a.getSupportFragmentManager().getFragments().get(0);
        page.requireView().findViewById(R.id.more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** Taps an item of the open menu: 0 my bets ... 5 relief, 6 chart, 7 rank. */
    private static void tapMenu(int item) {
        // Takes the most recently shown popup window. The menu item's index is used as its row
        // position in the popup's list.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        row(menu.getContentView().findViewById(R.id.recycler_view), item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the normal bet page on a round that is open for a while yet, ticks the rows of the numbers. */
    private BetNormalActivity betPage(int round, int... numbers) throws Exception {
        // phaseId travels as a string. The round number must come from nowRound() so that the
        // server still accepts bets on it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BetNormalActivity.class)
                .putExtra("phaseId", String.valueOf(round)).putExtra("type", 111).putExtra("title", "speed");
        BetNormalActivity a = start(BetNormalActivity.class, intent);
        tapRows(a, numbers);
        return a;
    }

    /**
     * Resolves the app's own string resources, so assertions follow whatever text the app shows.
     */
    private String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** AutoBetActivity once its settings are in (the button reads open or stop instead of the layout's 确定). */
    private AutoBetActivity autoBetPage() throws Exception {
        // the server's clock at a round's start: the first open round the list offers stays open through the steps
        // (at a minute's end it would close before the settings reach the server)
        BetEndpoints.shift = 60 - System.currentTimeMillis() / 1000 % 60;
        AutoBetActivity a = start(AutoBetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AutoBetActivity.class).putExtra("type", 111));
        await(() -> !"确定".equals(shown(a, R.id.sure_btn)));
        return a;
    }

    @Before
    public void setUp() throws Exception {
        // Every test restarts the server and re-initialises the network with the configured base
        // URL. shift 0 keeps the server's clock equal to the real clock.
        AppServer.start();
        NetWorkManager.init(RuntimeEnvironment.getApplication());
        NetWorkManager.CONFIG().baseUrl(HttpApiConfig.HttpUrl);
        BetEndpoints.shift = 0;
    }

    @After
    public void tearDown() {
        // Resets the clock and logs out, so that a shifted clock or a session never carries into
        // the next test.
        BetEndpoints.shift = 0;
        // the next test class starts logged out
        UserUtil.getInstance(RuntimeEnvironment.getApplication()).setUserEntity(null);
        Map<String, String> blank = new HashMap<>();
        blank.put("Spm", "");
        blank.put("Authorization", "");
        blank.put("bscred", "");
        NetWorkManager.CONFIG().globalHeaders(blank);
    }

    @Test
    public void betOnAnOpenRoundTakesTheBeans() throws Exception {
        // The expected balance takes 73, 75 and 75 beans for numbers 12, 13 and 14, which is 223
        // in all, out of 10000.
        logIn(10000);
        BetNormalActivity a = betPage(nowRound() + 1, 12, 13, 14);
        a.findViewById(R.id.tv_postbet).performClick();
        await(a::isFinishing);
        assertEquals(text(R.string.bet_success), ShadowToast.getTextOfLatestToast());
        // This reads the server's stored balance, not the page's display, so the bet must really
        // have reached the server.
        assertEquals(10000 - 73 - 75 - 75, AppServer.account(phone).beans);
    }

    @Test
    public void aStakeTypedIntoANumbersFieldIsBet() throws Exception {
        logIn(10000);
        // No rows are ticked. Typing 500 into number 13's field alone must fill the page's total
        // and become the whole stake.
        BetNormalActivity a = betPage(nowRound() + 1);
        ((EditText) row(a.findViewById(R.id.recycler), 13).findViewById(R.id.et)).setText("500");
        assertEquals("500", shown(a, R.id.bet_bean_tv));
        tap(a, R.id.tv_postbet);
        await(a::isFinishing);
        assertEquals(10000 - 500, AppServer.account(phone).beans);
    }

    @Test
    public void tooFewBeansShowsTheAppsMessageAndBetsNothing() throws Exception {
        // A balance of 150 beans is below the 223 that the three numbers need. settle is used
        // instead of await because the expected result is that nothing happens, and the balance
        // must stay 150.
        logIn(150);
        BetNormalActivity a = betPage(nowRound() + 1, 12, 13, 14);
        a.findViewById(R.id.tv_postbet).performClick();
        settle();
        assertEquals(text(R.string.bet_suoha_tip_4), ShadowToast.getTextOfLatestToast());
        assertEquals(150, AppServer.account(phone).beans);
    }

    @Test
    public void aBetUnderTheLeastStakeIsRefused() throws Exception {
        logIn(10000);
        // Number 0 ticked on its own makes a stake below the least the page allows, and is refused
        // with bet_suoha_tip_3.
        BetNormalActivity a = betPage(nowRound() + 1, 0);
        a.findViewById(R.id.tv_postbet).performClick();
        settle();
        assertEquals(text(R.string.bet_suoha_tip_3), ShadowToast.getTextOfLatestToast());
        assertEquals(10000, AppServer.account(phone).beans);
    }

    @Test
    public void aClosedRoundRefusesTheBet() throws Exception {
        logIn(10000);
        int round = nowRound() + 1;
        BetNormalActivity a = betPage(round, 12, 13, 14);
        // Moving the server two minutes on means the round the page opened on has been drawn by
        // the time the bet arrives.
        BetEndpoints.shift = 60 * 2;   // the round is drawn meanwhile
        a.findViewById(R.id.tv_postbet).performClick();
        // Waits only until some toast appears, then checks that it is the server's own refusal
        // text.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该期已停止投注", ShadowToast.getTextOfLatestToast());
        assertEquals(10000, AppServer.account(phone).beans);
    }

    @Test
    public void theResultPageShowsTheDrawnRoundAndTheWinIsPaid() throws Exception {
        // Ticking all 28 numbers from 0 to 27 stakes 1000 beans in all (asserted below), and
        // whichever sum is drawn is covered.
        logIn(100000);
        int round = nowRound() + 1;
        // a stake on every number: one of them wins
        BetNormalActivity a = betPage(round, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
                21, 22, 23, 24, 25, 26, 27);
        a.findViewById(R.id.tv_postbet).performClick();
        await(a::isFinishing);
        assertEquals(100000 - 1000, AppServer.account(phone).beans);
        // Two minutes on, the round is drawn, and the result page that opens next can read the
        // outcome.
        BetEndpoints.shift = 60 * 2;
        BetResultActivity r = start(BetResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BetResultActivity.class)
                        .putExtra("phaseId", String.valueOf(round)).putExtra("type", 111));
        // The result page has its reply once phase_tv shows the round.
        await(() -> String.valueOf(round).equals(((TextView) r.findViewById(R.id.phase_tv)).getText().toString()));
        // The payout is read after the result page opens. For example, a balance of 100,600 means
        // a profit of 600, which the page shows as "+600"; the "+" is dropped before comparing.
        long beans = AppServer.account(phone).beans;
        assertTrue("paid out: " + beans, beans > 100000 - 1000);
        String profit = ((TextView) r.findViewById(R.id.profit_tv)).getText().toString();
        assertEquals(String.valueOf(beans - 100000), profit.replace("+", ""));
    }

    /** The main screen, set up and settled. */
    private static MainActivity mainScreen() throws Exception {
        // setup() runs inside a try block; the existing comment explains why a throw from it is
        // ignored.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        try {
            controller.setup();
        } catch (RuntimeException e) {
            // the home tab's guide posts a task that throws (not this job's): the screen stays up
        }
        settle();
        return controller.get();
    }

    @Test
    public void theHallTabOpensAGamesOpenAndDrawnRounds() throws Exception {
        logIn(10000);
        // Read before the hall opens. The first row checked below is compared with round + 2 or
        // round + 3.
        int round = nowRound();
        MainActivity main = mainScreen();
        View tab = null;
        // The bottom tab is found by its title text among the window's touchable views; the last
        // match wins. If none matches, tab stays null and the click below fails the test.
        for (View v : main.getWindow().getDecorView().getTouchables()) {
            TextView title = v.findViewById(R.id.fixed_bottom_navigation_title);
            if (title != null && title.getText().toString().equals(text(R.string.digital))) {
                tab = v;
            }
        }
        tab.performClick();
        // The hall card is clicked only once it has a listener, which means the hall page has been
        // bound.
        await(() -> main.findViewById(R.id.bet_hall_speed28) != null
                && main.findViewById(R.id.bet_hall_speed28).hasOnClickListeners());
        main.findViewById(R.id.bet_hall_speed28).performClick();
        // Intents started by the main screen are skipped until the first one for BetActivity.
        Intent next = shadowOf(main).getNextStartedActivity();
        while (next != null && (next.getComponent() == null
                || !BetActivity.class.getName().equals(next.getComponent().getClassName()))) {
            next = shadowOf(main).getNextStartedActivity();   // the start-up's other requests (permissions)
        }
        BetActivity a = start(BetActivity.class, next);
        await(() -> a.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter() != null
                && ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount() >= 18);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        TextView first = row(list, 0).findViewById(R.id.bet_num);
        // Either value is accepted: a round may be drawn between nowRound() and the list's reply,
        // moving the first row on by one.
        assertTrue(first.getText().toString(), first.getText().toString().equals(String.valueOf(round + 2))
                || first.getText().toString().equals(String.valueOf(round + 3)));
        TextView countdown = a.getSupportFragmentManager().getFragments().get(0).requireView()
                .findViewById(R.id.countdown_all_tv);
        // The countdown is running once its text holds digits followed by 秒.
        await(() -> countdown.getText().toString().matches(".*\\d+秒.*"));
    }

    @Test
    public void theBetFragmentPagesTheSpeedLuckyAndHappyGames() throws Exception {
        logIn(10000);
        // commitNow attaches the fragment synchronously, so its view and pager exist for the
        // assertion on the next line.
        BetFragment f = BetFragment.Companion.newInstance();
        mainScreen().getSupportFragmentManager().beginTransaction().add(R.id.fl_tab_container, f).commitNow();
        assertEquals(3, ((ViewPager) f.requireView().findViewById(R.id.viewPager)).getAdapter().getCount());
        // 18 rows are taken as a sign that the first page's list has loaded.
        await(() -> f.requireView().findViewById(R.id.recyclerView) != null
                && ((RecyclerView) f.requireView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() >= 18);
    }

    @Test
    public void aTemplateIsSavedAndAnUnnamedOneIsRefused() throws Exception {
        // A new account starts with no templates, so the list read below must hold exactly the one
        // saved here.
        logIn(10000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BetCustomActivity.class).putExtra("type", 111);
        BetCustomActivity a = start(BetCustomActivity.class, intent);
        tapRows(a, 12, 13, 14);
        a.findViewById(R.id.save_btn).performClick();
        // Saving without a name is refused on the page itself; the name is filled in only after
        // this check.
        assertEquals("模式名称不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.name_edit)).setText("mid");
        a.findViewById(R.id.save_btn).performClick();
        await(a::isFinishing);

        Reply<com.evdevik.jujuwan.entity.BetCustomPattern> list =
                new Reply<com.evdevik.jujuwan.entity.BetCustomPattern>() {};
        NetWorkManager.ApiGet("enjoy/fast/template/list").request(list);
        await(() -> list.done);
        assertEquals(1, list.data.getEnable().size());
        assertEquals("mid", list.data.getEnable().get(0).getName());
    }

    @Test
    public void myBetsListTheRoundsBetOn() throws Exception {
        logIn(10000);
        int round = nowRound() + 1;
        // the round's sum, read once the server's clock is past its draw; the bet (made back before it) wins
        BetEndpoints.shift = 60 * 2;
        // The round's result is read with the clock two minutes on. The clock is then set back so
        // that the same round is open again and the bet lands before the draw.
        Reply<com.evdevik.jujuwan.entity.BetResult> drawn = new Reply<com.evdevik.jujuwan.entity.BetResult>() {};
        NetWorkManager.ApiGet("enjoy/app/fast/issue").addParam("id", String.valueOf(round)).request(drawn);
        await(() -> drawn.done);
        BetEndpoints.shift = 0;
        int win = drawn.data.getIssueInfo().getBetResult();
        // The drawn sum is added to the ticked numbers only when it is not already 12, 13 or 14,
        // so no row is tapped twice and the bet is sure to win.
        BetNormalActivity a = win >= 12 && win <= 14 ? betPage(round, 12, 13, 14) : betPage(round, 12, 13, 14, win);
        a.findViewById(R.id.tv_postbet).performClick();
        await(a::isFinishing);
        MyBetActivity my = start(MyBetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyBetActivity.class).putExtra("type", 111));
        await(() -> my.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) my.findViewById(R.id.recyclerView)).getAdapter() != null
                && ((RecyclerView) my.findViewById(R.id.recyclerView)).getAdapter().getItemCount() >= 1);
        // nothing lost before the draw: 今日盈亏 0
        await(() -> "0".equals(shown(my, R.id.profit_value)));
        // With the clock moved on, a fresh page sees the round drawn, and its one bet won.
        BetEndpoints.shift = 60 * 2;
        MyBetActivity drawnMy = start(MyBetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyBetActivity.class).putExtra("type", 111));
        await(() -> "100%".equals(shown(drawnMy, R.id.odds_month)));
    }

    @Test
    public void theAllInDialogSpreadsTheChosenBeansOverTheTickedNumbers() throws Exception {
        logIn(10000);
        // Numbers 12, 13 and 14 are ticked before the all-in dialog spreads 3000 beans over them.
        BetNormalActivity a = betPage(nowRound() + 1, 12, 13, 14);
        tap(a, R.id.tv_suoha);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_suoha)).setText("3000");
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The displayed total uses thousands separators, so "2,999" is read as 2999.
        long total = Long.parseLong(shown(a, R.id.bet_bean_tv).replace(",", ""));
        // Any total above 2990 and up to 3000 passes, because the 3000 may not split evenly over
        // three numbers. The total is then what must leave the balance.
        assertTrue("total " + total, total > 2990 && total <= 3000);
        tap(a, R.id.tv_postbet);
        await(a::isFinishing);
        assertEquals(10000 - total, AppServer.account(phone).beans);
    }

    @Test
    public void theStackedSpeedPageBetsOnTheLuckGame() throws Exception {
        logIn(10000);
        // Type 222 is the luck game, so its round comes from the luck endpoint rather than from
        // nowRound(), which reads the speed game.
        Reply<Speed28Info> top = new Reply<Speed28Info>() {};
        NetWorkManager.ApiGet("enjoy/luck/new/issueinfo").request(top);
        await(() -> top.done);
        int round = top.data.getNowBet().getBetNumber() + 1;
        Bet28SpeedDiejiaActivity a = start(Bet28SpeedDiejiaActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Bet28SpeedDiejiaActivity.class)
                        .putExtra("phaseNumber", String.valueOf(round)).putExtra("type", 222));
        tapRows(a, 12, 13, 14);
        long total = Long.parseLong(shown(a, R.id.bet_bean_tv).replace(",", ""));
        assertTrue("total " + total, total >= 200);
        // Clears earlier toasts so that the wait below ends only on this bet's success toast.
        ShadowToast.reset();
        tap(a, R.id.bet_btn);
        await(() -> "投注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10000 - total, AppServer.account(phone).beans);
    }

    @Test
    public void aTemplateIsChangedAndRemovedFromTheList() throws Exception {
        logIn(10000);
        saveTemplate("mid", "[13, 300], [14, 300]");
        // The account's only template, which the edit page opens by its id.
        int id = templates().getEnable().get(0).getId();
        // viewtype 1 with an id opens the page on an existing template, and saving it changes that
        // template instead of adding another.
        BetCustomActivity edit = start(BetCustomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BetCustomActivity.class)
                        .putExtra("type", 111).putExtra("viewtype", 1).putExtra("id", id));
        await(() -> !shown(edit, R.id.name_edit).isEmpty());   // the template's reply fills in the page
        assertEquals("mid", shown(edit, R.id.name_edit));
        ((TextView) edit.findViewById(R.id.name_edit)).setText("middle");
        tap(edit, R.id.save_btn);
        await(edit::isFinishing);
        assertEquals("middle", templates().getEnable().get(0).getName());

        BetMyModesActivity modes = start(BetMyModesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BetMyModesActivity.class).putExtra("type", 111));
        RecyclerView list = modes.findViewById(R.id.recycler);
        // The row has been bound with its template data once allMoney exists in it.
        await(() -> list.getAdapter().getItemCount() == 1 && row(list, 0).findViewById(R.id.allMoney) != null);
        assertEquals("middle", ((TextView) row(list, 0).findViewById(R.id.title)).getText().toString());
        row(list, 0).findViewById(R.id.delete_bet).performClick();
        // Confirms the deletion in the dialog the delete button opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, templates().getEnable().size());
    }

    @Test
    public void autoBetBetsEachRoundUntilStopped() throws Exception {
        logIn(10000);
        saveTemplate("mid", "[13, 300], [14, 300]");
        AutoBetActivity a = autoBetPage();
        // With no pattern chosen, the first tap is refused with bet_auto_tip_1.
        tap(a, R.id.sure_btn);
        assertEquals(text(R.string.bet_auto_tip_1), ShadowToast.getTextOfLatestToast());
        tap(a, R.id.start_mode_layout);
        tapDialogRow(0);
        tap(a, R.id.start_phase_layout);
        tapDialogRow(0);
        // The first open round offered, as a number. Below, the server's clock is set in seconds
        // relative to first × 60.
        long first = Long.parseLong(shown(a, R.id.start_phase));
        ((TextView) a.findViewById(R.id.phase_edit)).setText("100");
        tap(a, R.id.sure_btn);
        await(() -> text(R.string.bet_success).equals(ShadowToast.getTextOfLatestToast()));

        // two rounds on: the rounds from the first to the one open now are bet
        BetEndpoints.shift = first * 60 - System.currentTimeMillis() / 1000 + 60 * 2;
        // With the server at first × 60 + 120 seconds, this tap stops the auto bet, and the stop
        // toast ends in 已停止.
        tap(a, R.id.sure_btn);
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("已停止"));
        // Five more minutes pass on the server before the bet record is read.
        BetEndpoints.shift += 60 * 5;
        Reply<Object> record = new Reply<Object>() {};
        NetWorkManager.ApiGet("enjoy/fast/record/1/1").request(record);
        await(() -> record.done);
        // The record is read as a plain Object and checked only by its string form, which must
        // begin with a total of 4.
        assertTrue(String.valueOf(record.data), String.valueOf(record.data).startsWith("{total=4.0"));
    }

    @Test
    public void autoBetStopsWhenTheBeansRunShort() throws Exception {
        // 500 beans, against a template that stakes 600 beans per round.
        logIn(500);
        saveTemplate("mid", "[13, 300], [14, 300]");
        AutoBetActivity a = autoBetPage();
        tap(a, R.id.start_mode_layout);
        tapDialogRow(0);
        tap(a, R.id.start_phase_layout);
        tapDialogRow(0);
        long first = Long.parseLong(shown(a, R.id.start_phase));
        tap(a, R.id.sure_btn);
        await(() -> text(R.string.bet_success).equals(ShadowToast.getTextOfLatestToast()));
        // the pattern's 600 beans are more than the 500 there are: the auto bet stops at its first round
        BetEndpoints.shift = first * 60 - System.currentTimeMillis() / 1000;
        // A fresh page reads the auto bet's state from the server. Once the button reads
        // bet_auto_open, nothing is running any more, and the balance must still be 500.
        AutoBetActivity again = start(AutoBetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AutoBetActivity.class).putExtra("type", 111));
        await(() -> text(R.string.bet_auto_open).equals(shown(again, R.id.sure_btn)));
        assertEquals(500, AppServer.account(phone).beans);
    }

    @Test
    public void theTrendChartsListTheDrawnRoundsAndEachNumbersGaps() throws Exception {
        logIn(10000);
        // the server's clock at a round's start: no round is drawn between the chart's reply and nowRound() below
        BetEndpoints.shift = 60 - System.currentTimeMillis() / 1000 % 60;
        // Menu item 6 opens the trend chart; its start intent is read from the hall's activity.
        BetListFragment page = gamePageMenu();
        tapMenu(6);
        Intent next = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(BetChartActivity.class.getName(), next.getComponent().getClassName());
        BetChartActivity chart = start(BetChartActivity.class, next);
        // The chart page's title bar shows the title passed in the intent.
        assertEquals(next.getStringExtra("title"), ((TitleBar) chart.findViewById(R.id.title)).getTitle().toString());
        RecyclerView analysis = chart.getSupportFragmentManager().getFragments().get(0).requireView()
                .findViewById(R.id.recyclerView);
        await(() -> analysis.getAdapter().getItemCount() >= 100);
        // The newest row of the analysis list is the last drawn round, one before the round
        // nowRound() reports.
        assertEquals(String.valueOf(nowRound() - 1),
                ((TextView) row(analysis, 0).findViewById(R.id.analysis_time_tv)).getText().toString());
        ((androidx.viewpager.widget.ViewPager) chart.findViewById(R.id.viewPager)).setCurrentItem(1);
        settle();
        RecyclerView gaps = chart.getSupportFragmentManager().getFragments().get(1).requireView()
                .findViewById(R.id.recyclerView);
        await(() -> gaps.getAdapter() != null && gaps.getAdapter().getItemCount() >= 28);
    }

    @Test
    public void theProfitRankShowsMyWinToday() throws Exception {
        logIn(100000);
        // All 28 numbers are ticked, 1000 beans in all, so the round's draw always pays something.
        BetNormalActivity a = betPage(nowRound() + 1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19,
                20, 21, 22, 23, 24, 25, 26, 27);
        tap(a, R.id.tv_postbet);
        await(a::isFinishing);
        BetEndpoints.shift = 60 * 2;
        BetListFragment page = gamePageMenu();
        tapMenu(7);
        BetRankActivity rank = start(BetRankActivity.class, shadowOf(page.requireActivity()).getNextStartedActivity());
        await(() -> AppServer.account(phone).beans != 100000 - 1000);   // the drawn round paid out (the app's requests)
        // For example, a balance of 100,700 gives a win of 700, which today's rank page must show
        // in reward_money.
        long win = AppServer.account(phone).beans - 100000;
        View today = rank.getSupportFragmentManager().getFragments().get(0).requireView();
        await(() -> String.valueOf(win).equals(((TextView) today.findViewById(R.id.reward_money)).getText().toString()));
    }

    @Test
    public void reliefBeansAreCreditedOnceForALowBalance() throws Exception {
        // 500 beans is low enough for relief. Menu item 5 opens the money-password dialog, and
        // "246810" is the password logIn stored on the server.
        logIn(500);
        BetListFragment page = gamePageMenu();
        tapMenu(5);
        Dialog password = JobSteps.dialogWith(R.id.edit_pwd);
        ((EditText) password.findViewById(R.id.edit_pwd)).setText("246810");
        password.findViewById(R.id.buy_btn).performClick();
        // The server credits 1000 beans, taking 500 to 1500, before the reply's dialog appears.
        await(() -> AppServer.account(phone).beans == 1500);
        await(() -> JobSteps.dialogWith(R.id.content) != null);   // the reply's dialog
        assertEquals("领取成功，获得1000聚豆",
                ((TextView) JobSteps.dialogWith(R.id.content).findViewById(R.id.content)).getText().toString());
        // a second claim the same day: the server's message
        page.itemClick(5);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_pwd)).setText("246810");
        // A second claim the same day must be refused by the server, leaving the balance at 1500.
        ShadowDialog.getLatestDialog().findViewById(R.id.buy_btn).performClick();
        await(() -> "今日已领取救济金".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1500, AppServer.account(phone).beans);
    }

    @Test
    public void reliefIsRefusedWithTheAppsTipWhenTheBalanceIsHigh() throws Exception {
        // At 5000 beans the app refuses relief with its own tip dialog, and the balance is
        // unchanged.
        logIn(5000);
        gamePageMenu();
        tapMenu(5);
        assertEquals(text(R.string.bet_helper_tip_1),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
        assertEquals(5000, AppServer.account(phone).beans);
    }

    /** My bets reloaded: the row that showed a drawn round now holds a round not drawn yet, and a tap on it opens no
     *  result page (not the earlier round's). */
    @Test
    public void aRowReboundToAnUndrawnRoundOpensNoResult() throws Exception {
        // A bare activity with no login: only the adapter's binding is tested here, and no server
        // is needed.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        List<MyBetPhase.BetBean> bets = new ArrayList<>();
        Gson gson = new Gson();
        bets.add(gson.fromJson("{\"id\":101,\"openState\":1,\"betBeans\":300,\"getBeans\":500}",
                MyBetPhase.BetBean.class));
        BetMyPhaseAdapter adapter = new BetMyPhaseAdapter(bets);
        RecyclerView list = listOn(a, adapter);
        // The first layout binds the row to a drawn bet (openState 1), so the view holder starts
        // out showing that bet's data.
        row(list, 0);
        bets.set(0, gson.fromJson("{\"id\":102,\"openState\":-1,\"betBeans\":300}",
                MyBetPhase.BetBean.class));
        adapter.notifyDataSetChanged();
        // The same view holder is rebound to an undrawn bet (openState -1) and tapped. No activity
        // may start.
        row(list, 0).findViewById(R.id.ll_content).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aMultipleOnNumberZerosRowScalesThatRowOnly() throws Exception {
        logIn(10000);
        // phaseNumber "1" and type 222 open the stacked page on the luck game; no bet is sent in
        // this test.
        Bet28SpeedDiejiaActivity a = start(Bet28SpeedDiejiaActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Bet28SpeedDiejiaActivity.class)
                        .putExtra("phaseNumber", "1").putExtra("type", 222));
        tapRows(a, 0, 1);
        RecyclerView rows = a.findViewById(R.id.recycler);
        // number 0's row times 2: that row's 1 bean doubles, number 1's 3 beans stay
        row(rows, 0).findViewById(R.id.tv_multiple_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both rows' fields are read after the multiplier tap, so a change that wrongly reaches
        // number 1's row also fails the test.
        assertEquals("2|3", ((EditText) row(rows, 0).findViewById(R.id.et)).getText() + "|"
                + ((EditText) row(rows, 1).findViewById(R.id.et)).getText());
    }

    @Test
    public void autoBetStartsWhenTappedBackOnThePageBeforeItsReply() throws Exception {
        logIn(10000);
        saveTemplate("mid", "[13, 300], [14, 300]");
        // Puts the server's clock at the start of a minute, as autoBetPage does, so the chosen
        // round stays open throughout the steps.
        BetEndpoints.shift = 60 - System.currentTimeMillis() / 1000 % 60;
        ActivityController<AutoBetActivity> c = Robolectric.buildActivity(AutoBetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AutoBetActivity.class).putExtra("type", 111)).setup();
        // The controller is kept so that the activity can be taken away and back below without
        // rebuilding it.
        AutoBetActivity a = c.get();
        await(() -> !"确定".equals(shown(a, R.id.sure_btn)));
        tap(a, R.id.start_mode_layout);
        tapDialogRow(0);
        tap(a, R.id.start_phase_layout);
        tapDialogRow(0);
        // away and back: the balance shows as "10,000" again until the page's new reply
        c.pause().stop().restart().resume();
        // Tapped right after resume, before the page's new reply arrives. The auto bet must still
        // start and report bet_success.
        a.findViewById(R.id.sure_btn).performClick();
        await(() -> text(R.string.bet_success).equals(ShadowToast.getTextOfLatestToast()));
    }
}
