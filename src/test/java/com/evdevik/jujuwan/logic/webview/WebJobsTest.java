/*
 * Robolectric tests that open screens hosting a WebView, check the URL each one loaded, and then
 * act as the page by calling the screen's bridge methods directly. page() finds the first WebView
 * in the window that has loaded a URL. js() takes the object registered under a bridge name on
 * that WebView's shadow, invokes the matching @JavascriptInterface method and settles. Each test
 * then asserts on what the call left behind: a view, a toast, the next started intent, or the
 * javascript: URL or script sent back to the page.
 */
package com.evdevik.jujuwan.logic.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvaza.gamesdk.activity.H5GameActivity;
import com.evdevik.common.title.TitleBar;
import com.evdevik.jujuwan.MainActivity;
import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.config.ConfigInfo;
import com.evdevik.jujuwan.logic.LoggedInJobs;
import com.evdevik.jujuwan.logic.advertisement.AdvertiseDetailActivity;
import com.evdevik.jujuwan.logic.home.ThridPartActivity;
import com.evdevik.jujuwan.logic.reward.RewardActivity;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The H5 pages with a bridge to the app: the offer walls of 任务联盟 and YouLe, the
 * app's own pages in CommomWebView, and the H5 mini games with ads. The pages are not fetched here (the host's
 * WebView runs no script): each test checks the page the screen loads and makes the calls the page makes on the
 * bridge the screen registered.
 */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest extends LoggedInJobs {

    @Before
    public void phoneState() {
        // The permission is granted on the application's shadow before every test, so when these
        // screens check it they find it held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** The web view of a screen that has loaded its page (the layouts hold several). */
    private static WebView page(Activity a) throws InterruptedException {
        // A one-element array is used because the lambda given to until cannot assign a local
        // variable; each evaluation stores what it found here.
        WebView[] web = {null};
        // With loaded set, WebViews that have loaded nothing are skipped, so when a layout holds
        // several, the first in tree order that has a URL is returned.
        until(() -> (web[0] = find(a.getWindow().getDecorView(), true)) != null);
        return web[0];
    }

    /**
     * The search is depth-first in child order, and the first match wins. A WebView that fails the
     * loaded test gives null, and its own children are not searched, although WebView is itself a
     * ViewGroup.
     */
    private static WebView find(View v, boolean loaded) {
        if (v instanceof WebView) {
            return !loaded || shadowOf((WebView) v).getLastLoadedUrl() != null ? (WebView) v : null;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = find(((android.view.ViewGroup) v).getChildAt(i), loaded);
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** A call of the page on the bridge registered under name. */
    private static Object js(WebView web, String name, String method, Object... args) throws Exception {
        // The shadow returns the object the screen registered under this name with
        // addJavascriptInterface, or null if it never did, and the assertion then reports the
        // name.
        Object bridge = shadowOf(web).getJavascriptInterface(name);
        assertNotNull("no bridge " + name, bridge);
        // getMethods lists public methods only, inherited ones included, and the first one with
        // this name, argument count and @JavascriptInterface mark is used. The arguments go in as
        // given, so their types must fit the parameters, or invoke throws
        // IllegalArgumentException.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length
                    && m.isAnnotationPresent(android.webkit.JavascriptInterface.class)) {
                Object r = m.invoke(bridge, args);
                // settle() runs before the result is returned, so assertions made after a bridge
                // call see the state once it has settled.
                settle();
                return r;
            }
        }
        // When no method matches, the test fails with an assertion that names the method and the
        // bridge.
        throw new AssertionError("no " + method + " on " + name);
    }

    @Test
    public void theOfferWallsOfTheTaskUnionLoadAndHearTheirPages() throws Exception {
        ThridPartActivity union = Robolectric.buildActivity(ThridPartActivity.class).setup().get();
        RecyclerView list = union.findViewById(R.id.recycler);
        // walls and hosts follow the list rows: row i must start walls[i], whose page host must
        // contain hosts[i]. opened keeps the screens in that order for the bridge calls below.
        String[] walls = {"XiangWanActivity", "XianWanActivity", "TaoJin91Activity", "YouZhuanActivity"};
        String[] hosts = {"ifsapp.pceggs.com", "h5.51xianwan.com", "app.91taojin.com", "anzhuo.uzhuanqian.com"};
        Activity[] opened = new Activity[walls.length];
        for (int i = 0; i < walls.length; i++) {
            tap(row(list, i).findViewById(R.id.layout));
            Intent next = started(union);
            assertEquals("com.evdevik.jujuwan.logic.webview." + walls[i], next.getComponent().getClassName());
            opened[i] = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            String url = shadowOf(page(opened[i])).getLastLoadedUrl();
            // Checking containment lets a subdomain of the host pass, and the URL itself is the
            // failure message.
            assertTrue(url, Uri.parse(url).getHost().contains(hosts[i]));
        }
        // 享玩: the page shows its download button through the bridge
        js(page(opened[0]), "android", "initPceggsData", "1", "1", "开始试玩", "https://example.com/app.apk");
        TextView button = opened[0].findViewById(R.id.tv_start_download);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("开始试玩", button.getText().toString());
        js(page(opened[0]), "android", "popout", "任务已完成");
        assertEquals("任务已完成", toast());
        // 91淘金: the page asks whether an app is installed (1 yes, 2 no)
        assertEquals(1, js(page(opened[2]), "android", "CheckInstall", RuntimeEnvironment.getApplication().getPackageName()));
        assertEquals(2, js(page(opened[2]), "android", "CheckInstall", "com.example.absent"));
        // 闲玩 and 友赚 answer the page through its CheckInstall_Return (1 installed, 0 not)
        WebView xianwan = page(opened[1]);
        // These two walls answer through a javascript: URL load rather than a return value, so the
        // test waits for that URL. An absent package gives 0 here, where the wall at index 2
        // returns 2.
        js(xianwan, "android", "CheckInstall", RuntimeEnvironment.getApplication().getPackageName());
        until(() -> "javascript:CheckInstall_Return(1)".equals(shadowOf(xianwan).getLastLoadedUrl()));
        assertEquals("javascript:CheckInstall_Return(1)", shadowOf(xianwan).getLastLoadedUrl());
        WebView youzhuan = page(opened[3]);
        js(youzhuan, "android", "CheckInstall", "com.example.absent");
        until(() -> "javascript:CheckInstall_Return(0)".equals(shadowOf(youzhuan).getLastLoadedUrl()));
        assertEquals("javascript:CheckInstall_Return(0)", shadowOf(youzhuan).getLastLoadedUrl());
    }

    @Test
    public void theYouLeWallLoadsWhenTheHostStartsIt() throws Exception {
        YouLeActivity youle = Robolectric.buildActivity(YouLeActivity.class).setup().get();
        WebView web = page(youle);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://wx.iskyshow.cn/youle-api/page/index.html#/FansCenter"));
        // No assertion follows: the call only has to find the bridge method and return without
        // throwing.
        js(web, "android", "startDownApp", "https://example.com/download/game.apk");
    }

    @Test
    public void theAppsOwnPageUsesTheAndroidBridge() throws Exception {
        AdvertiseDetailActivity ad = Robolectric.buildActivity(AdvertiseDetailActivity.class).setup().get();
        ((TitleBar) ad.findViewById(R.id.title)).getRightView().performClick();
        Intent help = started(ad);
        assertEquals(CommomWebView.class.getName(), help.getComponent().getClassName());
        CommomWebView screen = Robolectric.buildActivity(CommomWebView.class, help).setup().get();
        WebView web = page(screen);
        assertEquals("http://m.app.example/#/android/advertising/help", shadowOf(web).getLastLoadedUrl());

        assertTrue(((String) js(web, "android", "isLogin")).contains("\"username\":\"" + account().username + "\""));
        js(web, "android", "toast", "你好");
        assertEquals("你好", toast());
        js(web, "android", "checkAddress");
        // checkAddress answers by loading javascript:hasAddress(...), and 0 is expected for the
        // logged-in test account.
        until(() -> "javascript:hasAddress(0)".equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals("javascript:hasAddress(0)", shadowOf(web).getLastLoadedUrl());
        js(web, "android", "start2Reward");
        assertEquals(RewardActivity.class.getName(), started(screen).getComponent().getClassName());
        js(web, "android", "start2Invitation");
        Intent tab = started(screen);
        assertEquals(MainActivity.class.getName(), tab.getComponent().getClassName());
        assertEquals(3, tab.getIntExtra("flag", 0));
    }

    @Test
    public void anH5MiniGameFromTheBetHallPlaysAnAd() throws Exception {
        // (the home tab's first-visit guide seen before)
        RuntimeEnvironment.getApplication().getSharedPreferences(ConfigInfo.USER_INFO, 0).edit()
                .putBoolean("first_in_home_view", false).commit();
        // the bet hall tab, as the app's pages open it (CommomWebView start2Bet: MainActivity with flag 2)
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class).setup();
        // newIntent hands the flag intent to the activity that is already set up instead of
        // building a second one.
        running.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("flag", 2));
        MainActivity main = running.get();
        RecyclerView[] games = {null};
        until(() -> (games[0] = main.findViewById(R.id.bet_hall_games)) != null && games[0].getLayoutManager() != null);
        tap(row(games[0], 0));
        // Started intents are drained in order, skipping other screens, until one for
        // H5GameActivity appears. If none comes, next ends as null and assertNotNull fails.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !H5GameActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(next);
        H5GameActivity game = Robolectric.buildActivity(H5GameActivity.class, next).setup().get();
        // loaded is false here: the game's WebView is reached for its bridge whether or not it has
        // loaded a URL.
        WebView web = find(game.getWindow().getDecorView(), false);
        js(web, "H5GameSdk", "callNative", "onAdPlayed", "playAd", "[0]");
        // This answer comes through evaluateJavascript, not loadUrl. String.valueOf turns a script
        // not yet evaluated into the text null, so endsWith cannot throw.
        until(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).endsWith("(1000)"));
        assertEquals("window[\"onAdPlayed\"] && window[\"onAdPlayed\"](1000)", shadowOf(web).getLastEvaluatedJavascript());
    }
}
