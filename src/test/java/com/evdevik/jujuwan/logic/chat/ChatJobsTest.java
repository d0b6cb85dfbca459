/*
 * Runs the chat room and red packet screens under Robolectric against AppServer and the chat
 * client. Each test logs in a new account through the HTTP API (SMS, register, login), sets its
 * money password on the server record, and installs the login's headers and user entity. setUp
 * starts AppServer and points NetWorkManager at it, and tearDown logs the chat client out. Replies
 * are waited for by helpers that idle the main looper: await until a condition holds or 30 seconds
 * pass, and settle for a fixed stretch. Started activities are read from Robolectric's shadows and
 * built by hand from their intents.
 */
package com.evdevik.jujuwan.logic.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevik.common.title.TitleBar;
import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.logic.JobSteps;
import com.evdevik.jujuwan.base.UserUtil;
import com.evdevik.jujuwan.chat.FrChatActivity;
import com.evdevik.jujuwan.chat.redpacket.MyRedPacketActivity;
import com.evdevik.jujuwan.chat.redpacket.ReceiveRedPacketActivity;
import com.evdevik.jujuwan.chat.redpacket.SendRedPacketActivity;
import com.evdevik.jujuwan.config.HttpApiConfig;
import com.evdevik.jujuwan.entity.UserEntity;
import com.evdevik.jujuwan.logic.bet.BetActivity;
import com.evdevik.jujuwan.logic.bet.lucky28.BetListFragment;
import com.evdevik.stub.server.AppServer;
import com.evdevik.stub.server.ChatEndpoints;
import com.http.network.NetWorkManager;
import com.http.network.callback.ACallback;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;

import diy.HttpPostRequest;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The chat room and its red packets through the app's screens, against the server stand-in and the chat
 * stand-in: from the bet hall's chat bar into the room, a message, a red packet sent, opened and listed.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /**
     * Static, so it keeps counting across tests; together with the time term in logIn it keeps
     * each phone number new.
     */
    private static int phones = 0;
    /**
     * The current account's phone. Each logIn overwrites it, so a test that needs an earlier
     * account keeps its own copy.
     */
    private String phone;

    /**
     * Abstract, so every use makes an anonymous subclass with {}. done is set on either outcome,
     * and msg stays null on success, so assertNull(msg) checks that the request succeeded.
     */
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

    /**
     * Idles the main looper and sleeps 10 ms per round until the condition holds or 30 seconds
     * pass. The final assertion evaluates the condition again, so a timeout fails with "timed
     * out".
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
     * 60 rounds of idling and 10 ms sleeps, about 0.6 seconds, for replies that leave no single
     * condition to wait on.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Registers and logs in a new account with a money password, as LoginActivity leaves it. */
    private void logIn() throws Exception {
        // Logs the chat client out first, so a second logIn in the same test replaces the earlier
        // chat session.
        EMClient.getInstance().logout(true);
        // 13700000000 plus the counter plus (nanoTime mod 1,000,000) × 100. For example, counter 1
        // and time remainder 123456 give 13700000000 + 1 + 12345600 = 13712345601; the added part
        // stays below 100,000,000, so the number keeps 11 digits.
        phone = String.valueOf(13700000000L + (++phones) + System.nanoTime() % 1000000 * 100);
        Reply<String> sms = new Reply<String>() {};
        ((HttpPostRequest) NetWorkManager.ApiPost("auth/public/app/sms").addParam("phone", phone)).request(sms);
        await(() -> sms.done);
        Reply<String> reg = new Reply<String>() {};
        ((HttpPostRequest) NetWorkManager.ApiPost("user/public/app/register").addParam("phone", phone)
                .addParam("code", AppServer.smsCode(phone)).addParam("pwd", "secret1")).request(reg);
        await(() -> reg.done);
        assertNull(reg.msg);
        // Set directly on the server record, so a red packet sent with 654321 is accepted.
        AppServer.account(phone).moneyPwd = "654321";
        Reply<UserEntity> login = new Reply<UserEntity>() {};
        ((HttpPostRequest) NetWorkManager.ApiPost("auth/public/app/login").addParam("name", phone)
                .addParam("pwd", "secret1").addParam("vercode", "")).request(login);
        await(() -> login.done);
        assertNull(login.msg);
        // The three values from the login reply become global headers, so every later request made
        // by the screens carries this account's credentials.
        Map<String, String> headers = new HashMap<>();
        headers.put("Spm", login.data.getSpm());
        headers.put("Authorization", login.data.getToken());
        headers.put("bscred", login.data.getAppcred());
        NetWorkManager.CONFIG().globalHeaders(headers);
        // Stores the logged-in user where the app's screens read it.
        UserUtil.getInstance(RuntimeEnvironment.getApplication()).setUserEntity(login.data);
    }

    /**
     * Settles after setup, so the screen's first requests have been answered before the test reads
     * it.
     */
    private static <A extends Activity> A start(Class<A> cls, Intent intent) throws Exception {
        A a = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return a;
    }

    /** The text of a view once the screen's reply has set it (it no longer reads the layout's placeholder). */
    private static String filled(Activity a, int id, String placeholder) throws Exception {
        await(() -> !placeholder.equals(((TextView) a.findViewById(id)).getText().toString()));
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** ReceiveRedPacketActivity once the claim's reply is shown: the counts set and the list's rows (whose tv_money
     *  comes first) laid out. */
    private static ReceiveRedPacketActivity claimed(ReceiveRedPacketActivity open) throws Exception {
        // The count view starts empty, and the rows appear only after the claim reply, so both are
        // waited for.
        filled(open, R.id.num, "");
        await(() -> ((RecyclerView) open.findViewById(R.id.recyclerView)).getChildCount() > 0);
        return open;
    }

    /**
     * Depth-first search for the first view whose text equals the given text exactly; returns null
     * when none matches.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row views of the chat's message list, laid out as on screen. */
    private static ListView rows(Activity chat) {
        // A ListView creates row views only when measured and laid out, so this forces a 1080 ×
        // 1600 pass before rows are counted, clicked or searched.
        ListView list = ((EaseChatMessageList) chat.findViewById(R.id.message_list)).getListView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        return list;
    }

    /** SendRedPacketActivity: amount, count, the send button, then the money password in its dialog. */
    private static void sendPacket(SendRedPacketActivity send, String amount, String count) throws Exception {
        ((TextView) send.findViewById(R.id.et_money)).setText(amount);
        ((TextView) send.findViewById(R.id.et_red_num)).setText(count);
        // Settles, so the refusal toast or the password dialog is up when the helper returns.
        send.findViewById(R.id.btn_send).performClick();
        settle();
    }

    @Before
    public void setUp() throws Exception {
        AppServer.start();
        NetWorkManager.init(RuntimeEnvironment.getApplication());
        NetWorkManager.CONFIG().baseUrl(HttpApiConfig.HttpUrl);
    }

    @After
    public void tearDown() {
        // Logs out, so the next test's logIn starts without this chat session.
        EMClient.getInstance().logout(true);
    }

    @Test
    public void chatRoomMessageAndRedPacketFromTheBetHall() throws Exception {
        logIn();
        BetActivity hall = start(BetActivity.class, new Intent().putExtra("betType", 111));
        // the chat bar opens the room once the page has the room's id (its reply)
        BetListFragment page = (BetListFragment) hall.getSupportFragmentManager().getFragments().get(0);
        await(() -> !page.getChatRoomId().isEmpty());
        hall.findViewById(R.id.bottom_layout).performClick();
        // Peeks without consuming until the started activity is FrChatActivity, since the hall may
        // start other activities first.
        await(() -> shadowOf(hall).peekNextStartedActivity() != null
                && FrChatActivity.class.getName().equals(shadowOf(hall).peekNextStartedActivity().getComponent().getClassName()));
        Intent toRoom = shadowOf(hall).getNextStartedActivity();
        // The room is passed in the userId extra.
        assertEquals(ChatEndpoints.ROOM_ID, toRoom.getStringExtra("userId"));
        FrChatActivity chat = start(FrChatActivity.class, toRoom);
        shadowOf(chat).clearNextStartedActivities();   // the battery-optimisation request it makes on start

        // a message: it goes out to the room and comes back into the list
        EaseChatInputMenu input = chat.findViewById(R.id.input_menu);
        input.getEtContent().setText("大家好");
        // The send button is found by its label inside the input menu.
        withText(input, "发送").performClick();
        // The message first goes out and then comes back, so the list is awaited until it holds
        // one row.
        await(() -> rows(chat).getCount() >= 1);
        assertEquals(1, rows(chat).getCount());
        assertNotNull(withText(rows(chat), "大家好"));

        // a red packet: the extend menu's item opens SendRedPacketActivity, its result goes into the room
        withText(input, "+").performClick();
        ((View) withText(input, chat.getString(R.string.red_packet)).getParent()).performClick();
        // Started for a result, so the intent is read from the for-result record and the result is
        // later handed back by hand.
        ShadowActivity.IntentForResult toSend = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(SendRedPacketActivity.class.getName(), toSend.intent.getComponent().getClassName());
        SendRedPacketActivity send = start(SendRedPacketActivity.class, toSend.intent);
        // 6000 beans in 5 packets, inside the ranges the refusal test checks: 5000 to 100,000
        // beans and 5 to 10 packets.
        sendPacket(send, "6000", "5");
        Dialog password = JobSteps.dialogWith(R.id.edit_pwd);   // (the hall page may pop a round's result)
        ((TextView) password.findViewById(R.id.edit_pwd)).setText("654321");
        password.findViewById(R.id.buy_btn).performClick();
        await(send::isFinishing);
        // The account starts with 10000 beans, and the 6000 sent leave 4000.
        assertEquals(10000 - 6000, AppServer.account(phone).beans);
        // Robolectric does not deliver results between hand-built activities, so
        // SendRedPacketActivity's result is passed to the chat screen here.
        shadowOf(chat).receiveResult(toSend.intent, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
        await(() -> rows(chat).getCount() >= 2);
        assertEquals(2, rows(chat).getCount());

        // opening it: the bubble leads to ReceiveRedPacketActivity, which takes a share
        shadowOf(chat).clearNextStartedActivities();
        // Row 0 is the text message, and row 1 is the red packet bubble.
        rows(chat).getChildAt(1).performClick();
        await(() -> shadowOf(chat).peekNextStartedActivity() != null);
        Intent toOpen = shadowOf(chat).getNextStartedActivity();
        assertEquals(ReceiveRedPacketActivity.class.getName(), toOpen.getComponent().getClassName());
        ReceiveRedPacketActivity open = start(ReceiveRedPacketActivity.class, toOpen);
        claimed(open);
        // The claimed share is the balance above the 4000 left after sending.
        long share = AppServer.account(phone).beans - 4000;
        assertTrue(share > 0);
        // Shown with grouping commas, so a share of 1234 reads "1,234".
        assertEquals(String.format(Locale.US, "%,d", share),
                ((TextView) open.findViewById(R.id.recyclerView).findViewById(R.id.tv_money)).getText().toString());
        // One of the five packets has been claimed.
        assertEquals("1/5", ((TextView) open.findViewById(R.id.num)).getText().toString());

        // my red packets: the title's right button
        ((TitleBar) open.findViewById(R.id.title_bar)).getRightView().performClick();
        Intent toMine = shadowOf(open).getNextStartedActivity();
        MyRedPacketActivity mine = start(MyRedPacketActivity.class, toMine);
        // The placeholder is empty, so this waits for the reply before comparing.
        assertEquals("收到1个红包，共聚豆", filled(mine, R.id.packet_info, ""));
    }

    @Test
    public void anAmountOutOfRangeIsRefusedWithTheAppsMessage() throws Exception {
        logIn();
        SendRedPacketActivity send = start(SendRedPacketActivity.class, new Intent());
        // 100 is below the 5000 minimum, so the amount is refused first.
        sendPacket(send, "100", "5");
        assertEquals("金额输入有误:请填写5000-10万之间的整数", ShadowToast.getTextOfLatestToast());
        // Eleven packets is more than ten, so this is refused even though 6000 is inside the
        // amount range.
        sendPacket(send, "6000", "11");
        assertEquals("红包个数在5-10个之间", ShadowToast.getTextOfLatestToast());
        assertTrue(!send.isFinishing());
        // Neither refusal reaches the server, so the balance stays at the starting 10000.
        assertEquals(10000, AppServer.account(phone).beans);
    }

    @Test
    public void aPacketOpenedTwiceCreditsItsShareOnce() throws Exception {
        logIn();
        // Kept before the next logIn replaces phone, for the sender's final balance check.
        String sender = phone;
        // Sends 5000 beans in 5 shares straight through the API with the money password; on
        // success, sent.data holds the packet id used below.
        Reply<String> sent = new Reply<String>() {};
        ((HttpPostRequest) NetWorkManager.ApiPost("user/redbag/send")
                .setJson("{\"amount\":5000,\"num\":5,\"financial\":\"654321\",\"info\":\"hi\",\"type\":1}")).request(sent);
        await(() -> sent.done);
        assertNull(sent.msg);
        // A second, new account becomes the receiver, and phone now names it.
        logIn();
        // Carries the packet id, title and state, the same extras a chat bubble passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiveRedPacketActivity.class)
                .putExtra("red_packet_id", sent.data).putExtra("red_packet_title", "hi").putExtra("red_packet_state", 1);
        claimed(start(ReceiveRedPacketActivity.class, intent));
        long once = AppServer.account(phone).beans;
        // The receiver starts with 10000 beans, so a claimed share leaves more than that.
        assertTrue(once > 10000);
        // Opens the same packet again with the same intent.
        ReceiveRedPacketActivity again = start(ReceiveRedPacketActivity.class, intent);
        claimed(again);
        // The second opening does not change the balance.
        assertEquals(once, AppServer.account(phone).beans);
        // The list still shows the first share, once − 10000.
        assertEquals(String.format(Locale.US, "%,d", once - 10000),
                ((TextView) again.findViewById(R.id.recyclerView).findViewById(R.id.tv_money)).getText().toString());
        // The sender started with 10000 beans and is down by the 5000 sent.
        assertEquals(5000, AppServer.account(sender).beans);
    }
}
