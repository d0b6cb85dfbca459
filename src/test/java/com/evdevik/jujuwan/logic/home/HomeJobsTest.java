/*
 * Drives MainActivity's home tab under Robolectric against AppServer and its HomeEndpoints. One
 * test waits for the feed's rows, then taps the second banner page and follows its route to
 * RewardTaskDetailActivity. Two more tests switch the card rain on: one grabs a packet and the
 * other lets the rain run out. Each test starts through JobSteps.start with the home guide flag
 * set to seen, and tearDown switches the rain off and logs out so nothing carries into the next
 * test. The rain tests read RedPacketView's packet list and the coins its dialog got back by
 * reflection.
 */
package com.evdevik.jujuwan.logic.home;

import static com.evdevik.jujuwan.logic.JobSteps.findText;
import static com.evdevik.jujuwan.logic.JobSteps.tap;
import static com.evdevik.jujuwan.logic.JobSteps.text;
import static com.evdevik.jujuwan.logic.JobSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.evdevik.common.helper.SharedPreferencesHelper;
import com.evdevik.jujuwan.MainActivity;
import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.config.ConfigInfo;
import com.evdevik.jujuwan.logic.JobSteps;
import com.evdevik.jujuwan.logic.reward.task.RewardTaskDetailActivity;
import com.evdevik.jujuwan.ui.dialog.CardRainPacketDialog;
import com.evdevik.jujuwan.ui.redpacket.RedPacketView;
import com.evdevik.stub.server.AppServer;
import com.evdevik.stub.server.HomeEndpoints;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home feed (lists, a banner's route) and the card-rain red packet on MainActivity's
 * home tab, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp") // room for the placeholder layouts' rows
public class HomeJobsTest {

    @Before
    public void setUp() throws Exception {
        JobSteps.start();
        // the first-visit guide was already seen
        new SharedPreferencesHelper(RuntimeEnvironment.getApplication(), ConfigInfo.USER_INFO).put("first_in_home_view", false);
    }

    @After
    public void tearDown() {
        // Switched off again so that the next test's MainActivity opens without the rain dialog;
        // logOut also runs after the feed test, which never logged in.
        HomeEndpoints.rain(false);
        JobSteps.logOut();
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so the home tab's
     * requests go out here and callers then wait with until for the replies.
     */
    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeFeedListsAndABannerOpensItsBountyTask() throws Exception {
        MainActivity main = home();
        View root = main.getWindow().getDecorView();
        // The asserts repeat the condition, so a wait that ran out fails on the row that never
        // came.
        until(() -> findText(root, "体验新游戏并截图") != null && findText(root, "消消乐大作战") != null);
        assertNotNull(findText(root, "体验新游戏并截图"));
        assertNotNull(findText(root, "消消乐大作战"));

        // the second banner routes to a bounty task (jjw.RewardTaskActivity, task id as a String)
        ViewPager pager = findPager(main.findViewById(R.id.banner));
        // Three pages once the banner list has come; index 1 is the second banner.
        until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // No smooth scroll, so the pager's scrollX lands on the page at once, with no animation to
        // wait for.
        pager.setCurrentItem(1, false);
        until(() -> pager.getChildCount() >= 2);
        // The shown page is the child whose left edge equals scrollX: with page width W, page 1
        // lies at left W and scrollX is W after the jump; if no child matches, page stays null.
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                page = pager.getChildAt(i);
            }
        }
        tap(page);
        // The started intent names its screen only by action, so the manifest lookup below checks
        // where it leads.
        Intent route = shadowOf(main).getNextStartedActivity();
        assertEquals("jjw.RewardTaskActivity", route.getAction());
        ResolveInfo screen = main.getPackageManager().resolveActivity(route, 0);
        assertEquals(RewardTaskDetailActivity.class.getName(), screen.activityInfo.name);
        // Built from the route intent, so the detail screen gets the task id the banner put in it.
        RewardTaskDetailActivity detail = Robolectric.buildActivity(RewardTaskDetailActivity.class, route).setup().get();
        // The reward name is empty until the detail request is answered.
        until(() -> text(detail, R.id.reward_name).length() > 0);
        assertEquals("下载注册领红包", text(detail, R.id.reward_name));
    }

    /**
     * Depth-first in child order: the view itself is checked first, then each child's subtree, and
     * the first ViewPager found wins; null if there is none.
     */
    private static ViewPager findPager(View v) {
        if (v instanceof ViewPager) {
            return (ViewPager) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager p = findPager(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    @Test
    public void grabACardRainPacketCreditsItsCoins() throws Exception {
        // The returned phone is used at the end to read this account's coins from AppServer.
        String phone = JobSteps.logIn();
        // Switched on before MainActivity is built, so the home requests sent during setup already
        // get the rain.
        HomeEndpoints.rain(true);
        MainActivity main = home();
        // the 3-second countdown, then the rain
        until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.red_packet_view) != null);
        // The latest dialog at this point is the one holding the rain's RedPacketView.
        Dialog rain = ShadowDialog.getLatestDialog();
        RedPacketView view = rain.findViewById(R.id.red_packet_view);
        // Robolectric's ValueAnimator shadow ends the rain animator's endless repeat in the looper step that starts
        // it, after one frame, and each frame moves the packets by the wall-clock time since the last one. Started
        // again, the animator's next frame, half a second later, moves them into view.
        until(() -> !packets(view).isEmpty());
        view.restartRain();
        Thread.sleep(500);
        until(() -> y(packets(view).get(0)) > 0);
        Object packet = packets(view).get(0);
        assertTrue(y(packet) > 0);
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, 2 px inside the packet's top-left corner so the point falls
        // within its bounds; the test relies on the down alone to make the grab.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x(packet) + 2, y(packet) + 2, 0));
        // the grab's reply (the packet's coins) comes in before the rain's 8 seconds are over: waited for with the
        // looper's clock standing
        long end = System.currentTimeMillis() + 30000;
        // idle() runs what is due without moving the looper's clock, so the rain's timer cannot
        // end it while the 10 ms sleeps let the reply come in; the loop gives up after 30 s.
        while (money(view) == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(money(view) > 0);
        // Once the rain dialog closes, the newest dialog is the result with packet_number.
        until(() -> !rain.isShowing());
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        assertNotNull(result.findViewById(R.id.packet_number));
        // The server credits the account on its own; the UI's money alone does not prove the coins
        // landed.
        until(() -> AppServer.account(phone).coins > 0);
        assertTrue(AppServer.account(phone).coins > 0);
    }

    @Test
    public void aRainWithNoPacketTappedEndsWithNothingCredited() throws Exception {
        String phone = JobSteps.logIn();
        HomeEndpoints.rain(true);
        // The activity is not kept: only the dialogs it opens are checked.
        home();
        until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.red_packet_view) != null);
        Dialog rain = ShadowDialog.getLatestDialog();
        // Here the looper's clock does run, so the rain's own timer ends it with no tap made.
        until(() -> !rain.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // With nothing grabbed, the result dialog carries know_tv; the asserts do not look for
        // packet_number.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.know_tv));
        assertEquals(0, AppServer.account(phone).coins);
    }

    @SuppressWarnings("unchecked")
    private static List<?> packets(RedPacketView view) {
        try {
            Field f = RedPacketView.class.getDeclaredField("redpacketlist");
            f.setAccessible(true);
            return (List<?>) f.get(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The coins the rain's grab answered (CardRainPacketDialog's money; 0 until its reply). */
    private static int money(RedPacketView view) {
        // The listener's this$0 field holds its enclosing object, which the cast takes to be the
        // dialog's Builder; a listener without it throws NoSuchFieldException, wrapped here as
        // IllegalStateException.
        try {
            Field f = RedPacketView.class.getDeclaredField("onRedPacketClickListener");
            f.setAccessible(true);
            Object listener = f.get(view);
            Field outer = listener.getClass().getDeclaredField("this$0");
            outer.setAccessible(true);
            return ((CardRainPacketDialog.Builder) outer.get(listener)).getMoney();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static float x(Object packet) {
        return num(packet, "getX");
    }

    private static float y(Object packet) {
        return num(packet, "getY");
    }

    /**
     * Calls the public no-argument getter by name; a primitive float result comes back boxed, so
     * the Float cast holds either way, and any reflection failure fails the test as an
     * AssertionError.
     */
    private static float num(Object packet, String getter) {
        try {
            return (Float) packet.getClass().getMethod(getter).invoke(packet);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
