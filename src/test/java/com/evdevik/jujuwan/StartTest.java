/*
 * Robolectric tests of the app's start-up against the in-process AppServer, which setUp starts and
 * tearDown stops around every test so each screen's requests get answered. The first test follows
 * the manifest's launch intent through SplashActivity to MainActivity and counts the bottom bar's
 * titles for a logged-out user. The second stores a user and raises the server's latest version
 * code before launching, then checks the refreshed session, the update dialog and the quit
 * question. The third drives AboutActivity's version check and group link. The helpers poll the
 * main looper (until) and walk view trees (count, text).
 */
package com.evdevik.jujuwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdevik.common.utils.QQUtil;
import com.evdevik.jujuwan.base.BaseApplication;
import com.evdevik.jujuwan.base.UserUtil;
import com.evdevik.jujuwan.config.HttpApiConfig;
import com.evdevik.jujuwan.logic.my.AboutActivity;
import com.evdevik.jujuwan.logic.shop.ExchangeBeanActivityTest;
import com.evdevik.jujuwan.logic.splash.SplashActivity;
import com.evdevik.stub.server.AppServer;
import com.http.network.NetWorkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The program starts: the manifest's Application, the launcher SplashActivity, then MainActivity with its bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The server is started before any screen is built, since every wait below depends on its
     * replies.
     */
    @Before
    public void setUp() throws Exception {
        AppServer.start();
    }

    @After
    public void tearDown() {
        // Paired with setUp, so each test has its own start and stop of the server.
        AppServer.stop();
    }

    @Test
    public void startsAndReachesMainActivityWithFourTabsLoggedOut() throws Exception {
        // Checking the Application's class proves that BaseApplication is the one Robolectric
        // built for the run.
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(BaseApplication.class, app.getClass());
        // The launch intent is resolved from the package manager, so the next assertion checks the
        // declared entry point rather than a class picked by the test.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        until(() -> shadowOf(splash).peekNextStartedActivity() != null); // the splash's one-second animation has ended

        // The peek in the wait left the intent queued; getNextStartedActivity now removes it, so a
        // second call would return null.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash opens the main screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric does not start the next activity on its own, so the main screen is built by
        // hand from the splash's intent, keeping its extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Half a second of looper time lets work the bottom bar posted run before its views are
        // counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // The id is looked up by name at run time; an unknown name makes getIdentifier return 0,
        // and the count then fails the assertion.
        int titleId = app.getResources().getIdentifier("fixed_bottom_navigation_title", "id", app.getPackageName());
        // Four titles is the logged-out bar; the stored-user test expects five.
        assertEquals(4, count(main.mBottomBar, titleId));
    }

    /** Runs the main looper while the app's requests are answered, until the condition holds (or 30 s). */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock time, and reaching it ends the loop without failing, so the
        // caller's own assertion reports a condition that never held.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass moves the paused main looper's clock on by 10 ms, running due callbacks
            // such as the end of the splash animation, then sleeps so replies can arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    private static String text(Dialog d, int id) {
        // Throws ClassCastException if the view is no TextView, and NullPointerException if the
        // dialog has no view with that id.
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** A stored user's start restores the session, offers the newer version, and asks before quitting. */
    @Test
    public void storedUserStartRestoresTheSessionOffersTheUpdateAndAsksBeforeQuitting() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The helper leaves this phone's account stored as the current user; the Account it
        // returns is the server-side record changed below.
        AppServer.Account account = ExchangeBeanActivityTest.logIn("13512340001");
        Map<String, String> none = new HashMap<>();
        none.put("Spm", "");
        none.put("Authorization", "");
        none.put("bscred", "");
        NetWorkManager.CONFIG().globalHeaders(none);   // a new process: only the stored user is left
        // Only the server-side record is renamed, so the wait below can tell a session refreshed
        // from the server apart from the copy stored at log-in.
        account.username = "老用户";
        // A latest version code above the default of 155 makes the main screen offer an update;
        // the finally block restores 155 because this static field is shared with the other tests
        // of the run.
        AppServer.latestVersionCode = 156;
        QQUtil.getInstance().setQqNumber(null);   // none yet in the new process (an earlier test's main screen set one)
        try {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
            // The stored entity carrying the new name shows the splash refreshed the session even
            // though the auth headers were blanked.
            until(() -> "老用户".equals(UserUtil.getInstance(app).getUserEntity().getUsername()));
            assertEquals("老用户", UserUtil.getInstance(app).getUserEntity().getUsername());
            until(() -> shadowOf(splash).peekNextStartedActivity() != null);
            MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity())
                    .setup().get();
            // The update dialog, found by its name view, and the QQ number both arrive
            // asynchronously after the main screen is built, so the test waits for all of them
            // before asserting.
            until(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_update_name) != null
                    && "10005".equals(QQUtil.getInstance().getQqNumber()));
            int titleId = app.getResources().getIdentifier("fixed_bottom_navigation_title", "id", app.getPackageName());
            // Five titles, against four when logged out, shows the bar gained a tab for the
            // restored user.
            assertEquals(5, count(main.mBottomBar, titleId));

            Dialog update = ShadowDialog.getLatestDialog();
            assertEquals("发现新版本V2.5.6", text(update, R.id.tv_dialog_update_name));
            // The close view dismisses only the dialog; the main screen stays up for the
            // back-press check.
            update.findViewById(R.id.close).performClick();
            assertFalse(update.isShowing());

            // The first back press only shows a question; isFinishing stays false until the
            // dialog's cancel view is clicked, which here confirms quitting.
            main.onBackPressed();
            Dialog ask = ShadowDialog.getLatestDialog();
            assertEquals("真的要离开吗？", text(ask, R.id.content));
            assertFalse(main.isFinishing());
            ask.findViewById(R.id.cancel).performClick();
            assertTrue(main.isFinishing());
        } finally {
            // Runs even when an assertion fails, so later tests never see the raised version.
            AppServer.latestVersionCode = 155;
        }
    }

    /** About shows the version and the QQ groups, checks for an update, and opens a group in QQ. */
    @Test
    public void aboutChecksForUpdatesAndOpensAQqGroup() throws Exception {
        // Points the network layer at HttpApiConfig.HttpUrl before the screen sends its requests,
        // since this test builds AboutActivity directly without the splash.
        NetWorkManager.CONFIG().baseUrl(HttpApiConfig.HttpUrl);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The group view is filled only after the server answers, so its text is the signal that
        // loading has ended.
        until(() -> "10001".equals(((TextView) about.findViewById(R.id.qun_xinren)).getText().toString()));
        assertEquals("2.5.5", ((TextView) about.findViewById(R.id.version_name)).getText().toString());

        about.findViewById(R.id.version_layout).performClick();
        // With the latest version back at its default, the check answers with the already-latest
        // toast instead of an update dialog.
        until(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        about.findViewById(R.id.couple_layout).performClick();
        // The group row starts an intent on the mqqopensdkapi scheme; the check pins only the
        // scheme at its start and the group key at its end.
        Intent qq = shadowOf(about).getNextStartedActivity();
        assertTrue(qq.getDataString(), qq.getDataString().startsWith("mqqopensdkapi://") && qq.getDataString().endsWith("k%3Dqq1"));
    }

    /**
     * Counts the TextViews in the tree under v, v included, whose id equals id, by depth-first
     * recursion; views of other types that carry the id are not counted.
     */
    private static int count(View v, int id) {
        int n = v.getId() == id && v instanceof TextView ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                n += count(((ViewGroup) v).getChildAt(i), id);
            }
        }
        return n;
    }
}
