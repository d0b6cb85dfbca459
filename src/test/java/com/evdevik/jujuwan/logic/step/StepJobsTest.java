/*
 * Drives the step screens, the task hub and the news, video and novel screens through Robolectric
 * for a logged-in account, checking coins on the server's account after each reward. Steps enter
 * as step-detector events sent to the real TodayStepService, which the @Before method binds for
 * the app. The step screen polls the service and reports the count, so walkTheDay waits for that
 * report's reply before reopening the screen where the walk reward is offered. Replies arrive on
 * network threads, so checks go through until, and answered reads the network manager's pending
 * requests to tell when a screen's calls are done. A rewarded video finishes by itself, and the
 * calling screen reloads only once the test hands it the video's result.
 */
package com.evdevik.jujuwan.logic.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.config.ConfigInfo;
import com.evdevik.jujuwan.logic.LoggedInJobs;
import com.evdevik.jujuwan.logic.home.NovelGuideActivity;
import com.evdevik.jujuwan.logic.video.VideoRewardActivity;
import com.evdevik.jujuwan.logic.webview.NewsWebActivity;
import com.http.network.core.ApiManager;
import com.today.step.lib.TodayStepService;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * The step rewards and the step task hub on the app's own screens against the server stand-in:
 * the step service counting the device's steps, coin balls, the walk reward and its rewarded-video double, rank and
 * record, the task hub and its news, video and novel tasks, and the rules these rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class StepJobsTest extends LoggedInJobs {
    private SensorManager sensors;

    /** The device has a step detector; TodayStepService runs and is bound as the app binds it. */
    @Before
    public void stepService() {
        Application app = RuntimeEnvironment.getApplication();
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // walk looks this sensor up by type, so it must exist before any walk.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR));
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
        // Every bindService the app makes for TodayStepService gets this instance's binder, so the
        // screens talk to the service created here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TodayStepService.class),
                service.onBind(null));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** The user walks: the detector reports the steps. */
    private void walk(int steps) {
        // A single event whose one value is the whole count: walk(1600) sends 1600.0 at once.
        SensorEvent e = SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR),
                new float[] {steps}).build();
        // Delivered straight to the listeners registered for the sensor.
        shadowOf(sensors).sendSensorEventToListeners(e);
    }

    private StepMainActivity openSteps() throws Exception {
        StepMainActivity steps = Robolectric.buildActivity(StepMainActivity.class).setup().get();
        // coin_1 reading "10" shows that the coin-ball reply has filled the screen.
        until(() -> text(steps, R.id.coin_1).equals("10"));
        return steps;
    }

    /** Walks 1600 steps with the step screen open, so that its poll reports them, and opens it again. */
    private StepMainActivity walkTheDay() throws Exception {
        ActivityController<StepMainActivity> first = Robolectric.buildActivity(StepMainActivity.class).setup();
        // The screen has loaded and shows zero steps before the walk, so the 1600 seen later comes
        // from this walk.
        until(() -> text(first.get(), R.id.tv_step).equals("0"));
        walk(1600);
        // Four seconds of looper time let the screen's timed poll of the service run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // the poll's report of the steps answered (the screen's requests are tagged with it) before it closes
        until(() -> text(first.get(), R.id.tv_step).equals("1600") && answered(first.get()));
        // Closed only after its requests were answered, so the report has reached the server
        // before the new screen loads.
        first.pause().stop().destroy();
        StepMainActivity steps = openSteps();
        // The reopened screen offers the reward for the reported steps.
        until(() -> text(steps, R.id.btn_get_step_reward).equals("领取聚币"));
        return steps;
    }

    /** Whether every request the screen made (tagged with it) has had its reply. */
    private static boolean answered(Activity screen) {
        try {
            // Reads ApiManager's private running map by reflection; a screen's key stays in it
            // while that screen has requests in flight.
            Field f = ApiManager.class.getDeclaredField("running");
            f.setAccessible(true);
            // Holds the ApiManager instance's lock while the map is read.
            synchronized (ApiManager.get()) {
                return !((Map<?, ?>) f.get(ApiManager.get())).containsKey(screen);
            }
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test at once rather than letting it wait out
            // the timeout.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void pickTheCoinBallsAndTheWalkReward() throws Exception {
        StepMainActivity steps = walkTheDay();
        // The third coin ball pays 30 coins and is hidden once taken.
        tap(steps, R.id.coin_3);
        until(() -> toast().equals("恭喜领取30聚币奖励"));
        assertEquals(View.GONE, steps.findViewById(R.id.coin_3).getVisibility());

        tap(steps, R.id.btn_get_step_reward);
        // A walk of 1600 steps gives a reward of 16.
        assertEquals("16", text(dialog(), R.id.money));
        tap(dialog().findViewById(R.id.sure_btn));
        until(() -> text(steps, R.id.btn_get_step_reward).equals("继续加油"));
        assertFalse(steps.findViewById(R.id.btn_get_step_reward).isEnabled());
        // 30 from the ball plus 16 from the walk.
        assertEquals(46, account().coins);
        assertEquals("46", text(steps, R.id.tv_step_all_reward));
    }

    @Test
    public void doubleTheWalkRewardWithARewardedVideo() throws Exception {
        StepMainActivity steps = walkTheDay();
        tap(steps, R.id.btn_get_step_reward);
        // The double option starts the rewarded video for a result, carrying the 16 that is to be
        // doubled.
        tap(dialog().findViewById(R.id.ll_double));
        Intent video = shadowOf(steps).getNextStartedActivityForResult().intent;
        assertEquals(VideoRewardActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(16, video.getIntExtra(ConfigInfo.VIDEO_REWARD, 0));
        VideoRewardActivity ad = Robolectric.buildActivity(VideoRewardActivity.class, video).setup().get();
        until(ad::isFinishing);
        assertTrue(ad.isFinishing());
        assertEquals("该视频有效 奖励已发放", toast());
        // the ad network's server verified it with the app's server, which paid the walk reward doubled; the step
        // screen reloads on the video's result
        shadowOf(steps).receiveResult(video, shadowOf(ad).getResultCode(), null);
        until(() -> text(steps, R.id.btn_get_step_reward).equals("继续加油"));
        // 16 doubled to 32, with no coin ball taken.
        assertEquals(32, account().coins);
        assertEquals("32", text(steps, R.id.tv_step_all_reward));
    }

    @Test
    public void theRankAndMyRecordShowTheDaysSteps() throws Exception {
        StepMainActivity steps = walkTheDay();
        tap(steps, R.id.ll_step_rank);
        StepRankActivity rank = Robolectric.buildActivity(StepRankActivity.class, started(steps)).setup().get();
        // The rank screen shows the 1600 steps the walk reported.
        until(() -> text(rank, R.id.step_tv).equals("1600步"));
        assertEquals("1600步", text(rank, R.id.step_tv));

        tap(steps, R.id.tv_step_record);
        StepMyActivity mine = Robolectric.buildActivity(StepMyActivity.class, started(steps)).setup().get();
        // Fragment 1 is the chart and fragment 0 the day list; the test depends on that order.
        View chart = mine.getSupportFragmentManager().getFragments().get(1).requireView();
        until(() -> ((TextView) chart.findViewById(R.id.tv_step)).getText().toString().equals("1600"));
        RecyclerView days = mine.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.recycler);
        until(() -> days.getAdapter().getItemCount() > 0);
        // Non-digits are stripped, so only the count is compared, whatever unit the row adds.
        assertEquals("1600", ((TextView) row(days, 0).findViewById(R.id.step_count_tv)).getText().toString().replaceAll("\\D", ""));
    }

    /** The task hub's row of a task (ids 1-8 in the server's order). */
    private static View task(StepTaskActivity hub, int id) throws Exception {
        RecyclerView list = hub.findViewById(R.id.recycler);
        // The list is complete once all eight tasks are in; id 1 is row 0 and id 8 is row 7.
        until(() -> list.getAdapter().getItemCount() >= 8);
        return row(list, id - 1);
    }

    /** A task's count as its hub row shows it ("1/3"). */
    private static String count(StepTaskActivity hub, int id) {
        // Reads without waiting, so callers first wait through task or until.
        return ((TextView) row(hub.findViewById(R.id.recycler), id - 1).findViewById(R.id.time_tv)).getText().toString();
    }

    /** The task hub, opened, shows a task's count. */
    public static String hubCount(int id) throws Exception {
        // Public so other test classes can check a task's count after their own job.
        StepTaskActivity hub = Robolectric.buildActivity(StepTaskActivity.class).setup().get();
        task(hub, id);
        return count(hub, id);
    }

    @Test
    public void theTaskHubRoutesEachTask() throws Exception {
        StepMainActivity steps = openSteps();
        tap(steps, R.id.ll_step_task);
        StepTaskActivity hub = Robolectric.buildActivity(StepTaskActivity.class, started(steps)).setup().get();
        // both of the hub's first loads (create and resume) in, so that neither lands after the reload counted below
        until(() -> answered(hub));
        // Task 2 is the news task, and its button opens NewsWebActivity.
        assertEquals("阅读资讯", ((TextView) task(hub, 2).findViewById(R.id.name_tv)).getText().toString());
        tap(task(hub, 2).findViewById(R.id.get_tv));
        assertEquals(NewsWebActivity.class.getName(), started(hub).getComponent().getClassName());
        tap(task(hub, 1).findViewById(R.id.get_tv));
        Intent video = started(hub);
        assertEquals(VideoRewardActivity.class.getName(), video.getComponent().getClassName());
        // the video watched through and verified: the hub reloads on its result and counts it
        VideoRewardActivity ad = Robolectric.buildActivity(VideoRewardActivity.class, video).setup().get();
        until(ad::isFinishing);
        shadowOf(hub).receiveResult(video, shadowOf(ad).getResultCode(), null);
        // The watched video counts as 1 of the task's 3.
        until(() -> count(hub, 1).equals("1/3"));
        assertEquals("1/3", count(hub, 1));
        tap(task(hub, 7).findViewById(R.id.get_tv));
        // Task 7's button starts an activity with a flag extra of 3.
        assertEquals(3, started(hub).getIntExtra("flag", 0));
    }

    /** Reads one news article through: the detail page opens, the user keeps touching for its 25 seconds. */
    private static void readAnArticle(NewsWebActivity news) throws InterruptedException {
        WebView web = news.findViewById(R.id.webView);
        // Reports that a detail page has finished loading, which is where the read begins.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://games.example/news/detail?id=1");
        // s takes the values 0, 5, 10, 15, 20 and 25: six touches, each followed by 5 s of looper
        // time, 30 s in all, which is past the 25 s a read needs.
        for (int s = 0; s < 27; s += 5) {
            long now = SystemClock.uptimeMillis();
            news.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
    }

    @Test
    public void readTheNewsForCoinsThenClaimTheNewsTask() throws Exception {
        NewsWebActivity news = Robolectric.buildActivity(NewsWebActivity.class).setup().get();
        until(() -> shadowOf((WebView) news.findViewById(R.id.webView)).getLastLoadedUrl() != null);
        assertTrue(shadowOf((WebView) news.findViewById(R.id.webView)).getLastLoadedUrl()
                .startsWith("https://games.example/template/index.html?app_id="));
        for (int i = 1; i <= 3; i++) {
            long coins = account().coins;
            // Cleared before each read, so the wait below sees this read's toast and not the
            // previous one's.
            ShadowToast.reset();
            readAnArticle(news);
            until(() -> "阅读奖励+10聚币".equals(toast()));
            // Each read pays 10 coins on top of the balance taken before it.
            assertEquals(coins + 10, account().coins);
        }
        StepTaskActivity hub = Robolectric.buildActivity(StepTaskActivity.class).setup().get();
        RecyclerView list = hub.findViewById(R.id.recycler);
        // Row 1 is task 2; its button reads 立即领取 once the three reads have counted.
        until(() -> list.getAdapter().getItemCount() >= 8
                && ((TextView) row(list, 1).findViewById(R.id.get_tv)).getText().toString().equals("立即领取"));
        tap(task(hub, 2).findViewById(R.id.get_tv));
        until(() -> toast().equals("领取成功，获得60聚币"));
        // 30 from the reads plus the task's 60.
        assertEquals(90, account().coins);
    }

    @Test
    public void aFourthArticleTheSameDayIsOverTheLimit() throws Exception {
        NewsWebActivity news = Robolectric.buildActivity(NewsWebActivity.class).setup().get();
        for (int i = 1; i <= 3; i++) {
            ShadowToast.reset();
            readAnArticle(news);
            until(() -> "阅读奖励+10聚币".equals(toast()));
        }
        readAnArticle(news);
        // The fourth read is refused with a dialog and pays nothing, so coins stay at 30.
        until(() -> dialog() != null && text(dialog(), R.id.content).equals("今日阅读奖励已达上限"));
        assertEquals("今日阅读奖励已达上限", text(dialog(), R.id.content));
        assertEquals(30, account().coins);
    }

    @Test
    public void theNovelTaskShowsTheGuideThreeTimesThenOpensTheReader() throws Exception {
        StepTaskActivity hub = Robolectric.buildActivity(StepTaskActivity.class).setup().get();
        for (int i = 0; i < 3; i++) {
            // Each of the first three taps opens the guide.
            tap(task(hub, 3).findViewById(R.id.get_tv));
            assertEquals(NovelGuideActivity.class.getName(), started(hub).getComponent().getClassName());
        }
        NovelGuideActivity guide = Robolectric.buildActivity(NovelGuideActivity.class).setup().get();
        // Tapping all three guide images ends the guide with the done toast and closes it.
        tap(guide, R.id.img_guide_1);
        tap(guide, R.id.img_guide_2);
        tap(guide, R.id.img_guide_3);
        until(() -> toast().equals("阅读任务已做完"));
        assertEquals("阅读任务已做完", toast());
        assertTrue(guide.isFinishing());

        // the fourth time the reader opens at once
        ShadowToast.reset();
        tap(task(hub, 3).findViewById(R.id.get_tv));
        // This time no activity is started.
        assertEquals(null, started(hub));
        until(() -> toast().equals("阅读任务已做完"));
        assertEquals("阅读任务已做完", toast());
    }
}
