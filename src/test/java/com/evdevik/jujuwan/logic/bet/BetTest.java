package com.evdevik.jujuwan.logic.bet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.base.UserUtil;
import com.evdevik.jujuwan.config.HttpApiConfig;
import com.evdevik.jujuwan.entity.Speed28Info;
import com.evdevik.jujuwan.entity.UserEntity;
import com.evdevik.stub.server.AppServer;
import com.evdevik.stub.server.BetEndpoints;
import com.http.network.NetWorkManager;
import com.http.network.callback.ACallback;

import diy.HttpPostRequest;

import java.util.HashMap;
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
import org.robolectric.shadows.ShadowToast;

/**
 * Betting on the five games (jobs 38-44) through the app's screens, against the server stand-in's rounds.
 */
@RunWith(RobolectricTestRunner.class)
public class BetTest {

    private static int phones = 0;
    private String phone;

    /** What a request hands its callback. */
    abstract static class Reply<T> extends ACallback<T> {
        T data;
        String msg;
        boolean done;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onFail(int errCode, String errMsg) {
            msg = errMsg;
            done = true;
        }
    }

    private static void await(BooleanSupplier until) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!until.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", until.getAsBoolean());
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Registers and logs in a new account with the given beans, as LoginActivity leaves it. */
    private void logIn(long beans) throws Exception {
        phone = String.valueOf(13900000000L + (++phones) + System.nanoTime() % 1000000 * 100);
        Reply<String> sms = new Reply<String>() {};
        ((HttpPostRequest) NetWorkManager.ApiPost("auth/public/app/sms").addParam("phone", phone)).request(sms);
        await(() -> sms.done);
        Reply<String> reg = new Reply<String>() {};
        ((HttpPostRequest) NetWorkManager.ApiPost("user/public/app/register").addParam("phone", phone)
                .addParam("code", AppServer.smsCode(phone)).addParam("pwd", "secret1")).request(reg);
        await(() -> reg.done);
        assertNull(reg.msg);
        AppServer.account(phone).beans = beans;
        Reply<UserEntity> login = new Reply<UserEntity>() {};
        ((HttpPostRequest) NetWorkManager.ApiPost("auth/public/app/login").addParam("name", phone)
                .addParam("pwd", "secret1").addParam("vercode", "")).request(login);
        await(() -> login.done);
        assertNull(login.msg);
        Map<String, String> headers = new HashMap<>();
        headers.put("Spm", login.data.getSpm());
        headers.put("Authorization", login.data.getToken());
        headers.put("bscred", login.data.getAppcred());
        NetWorkManager.CONFIG().globalHeaders(headers);
        UserUtil.getInstance(RuntimeEnvironment.getApplication()).setUserEntity(login.data);
    }

    /** The round of the speed game (111) that is drawn next, as the timer reads it. */
    private static int nowRound() throws Exception {
        Reply<Speed28Info> top = new Reply<Speed28Info>() {};
        NetWorkManager.ApiGet("enjoy/fast/new/issueinfo").request(top);
        await(() -> top.done);
        return top.data.getNowBet().getBetNumber();
    }

    private static <A extends Activity> A start(Class<A> cls, Intent intent) throws Exception {
        ActivityController<A> c = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return c.get();
    }

    /** Taps the rows of the numbers in a page's list of numbers, as laid out on screen. */
    private static void tapRows(Activity a, int... numbers) {
        RecyclerView rows = a.findViewById(R.id.recycler);
        for (int n : numbers) {
            rows.scrollToPosition(n);
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1600);
            rows.findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.check_layout).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens the normal bet page on a round that is open for a while yet, ticks the rows of the numbers. */
    private BetNormalActivity betPage(int round, int... numbers) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BetNormalActivity.class)
                .putExtra("phaseId", String.valueOf(round)).putExtra("type", 111).putExtra("title", "speed");
        BetNormalActivity a = start(BetNormalActivity.class, intent);
        tapRows(a, numbers);
        return a;
    }

    private String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Before
    public void setUp() throws Exception {
        AppServer.start();
        NetWorkManager.init(RuntimeEnvironment.getApplication());
        NetWorkManager.CONFIG().baseUrl(HttpApiConfig.HttpUrl);
        BetEndpoints.shift = 0;
    }

    @After
    public void tearDown() {
        BetEndpoints.shift = 0;
    }

    @Test
    public void betOnAnOpenRoundTakesTheBeans() throws Exception {
        logIn(10000);
        BetNormalActivity a = betPage(nowRound() + 1, 12, 13, 14);
        a.findViewById(R.id.tv_postbet).performClick();
        await(a::isFinishing);
        assertEquals(text(R.string.bet_success), ShadowToast.getTextOfLatestToast());
        assertEquals(10000 - 73 - 75 - 75, AppServer.account(phone).beans);
    }

    @Test
    public void tooFewBeansShowsTheAppsMessageAndBetsNothing() throws Exception {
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
        BetEndpoints.shift = 60 * 2;   // the round is drawn meanwhile
        a.findViewById(R.id.tv_postbet).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该期已停止投注", ShadowToast.getTextOfLatestToast());
        assertEquals(10000, AppServer.account(phone).beans);
    }

    @Test
    public void theResultPageShowsTheDrawnRoundAndTheWinIsPaid() throws Exception {
        logIn(100000);
        int round = nowRound() + 1;
        // a stake on every number: one of them wins
        BetNormalActivity a = betPage(round, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
                21, 22, 23, 24, 25, 26, 27);
        a.findViewById(R.id.tv_postbet).performClick();
        await(a::isFinishing);
        assertEquals(100000 - 1000, AppServer.account(phone).beans);
        BetEndpoints.shift = 60 * 2;
        BetResultActivity r = start(BetResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BetResultActivity.class)
                        .putExtra("phaseId", String.valueOf(round)).putExtra("type", 111));
        await(() -> String.valueOf(round).equals(((TextView) r.findViewById(R.id.phase_tv)).getText().toString()));
        long beans = AppServer.account(phone).beans;
        assertTrue("paid out: " + beans, beans > 100000 - 1000);
        String profit = ((TextView) r.findViewById(R.id.profit_tv)).getText().toString();
        assertEquals(String.valueOf(beans - 100000), profit.replace("+", ""));
    }

    @Test
    public void theBetHallListsEachGamesOpenAndDrawnRounds() throws Exception {
        logIn(10000);
        int round = nowRound();
        BetActivity a = start(BetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BetActivity.class).putExtra("betType", 111));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 18);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bet_num);
        assertTrue(first.getText().toString(), first.getText().toString().equals(String.valueOf(round + 2))
                || first.getText().toString().equals(String.valueOf(round + 3)));
    }

    @Test
    public void aTemplateIsSavedAndAnUnnamedOneIsRefused() throws Exception {
        logIn(10000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BetCustomActivity.class).putExtra("type", 111);
        BetCustomActivity a = start(BetCustomActivity.class, intent);
        tapRows(a, 12, 13, 14);
        a.findViewById(R.id.save_btn).performClick();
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
        BetNormalActivity a = betPage(round, 12, 13, 14);
        a.findViewById(R.id.tv_postbet).performClick();
        await(a::isFinishing);
        MyBetActivity my = start(MyBetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyBetActivity.class).putExtra("type", 111));
        RecyclerView list = my.findViewById(R.id.recyclerView);
        await(() -> list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= 1);
    }
}
