/*
 * Drives the game screens under Robolectric against AppServer: game details with download, step
 * claims and red bag, the level, cycle and super ranks, trailers and try-play records. setUp
 * starts JobSteps, grants the permissions the screens ask for, allows package installs and logs in
 * a new account; tearDown logs it out. detail builds GameDetailActivity the way the game lists
 * open it. Each test waits with until for the screen's reply before asserting on texts found in
 * the window and on the account's coins in AppServer.
 */
package com.evdevik.jujuwan.logic.game;

import static com.evdevik.jujuwan.logic.JobSteps.findText;
import static com.evdevik.jujuwan.logic.JobSteps.tap;
import static com.evdevik.jujuwan.logic.JobSteps.text;
import static com.evdevik.jujuwan.logic.JobSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.config.ConfigInfo;
import com.evdevik.jujuwan.logic.JobSteps;
import com.evdevik.jujuwan.logic.step.StepJobsTest;
import com.evdevik.stub.server.AppServer;

import java.io.InputStream;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Games: try-play a game on GameDetailActivity (download, the step reward, the red bag; the
 * PC-linked game registered on its host), the level and cycle ranks, the chess super rank, the trailers and the
 * try-play records (each account's own), against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp") // room for the placeholder layouts' rows
public class GameJobsTest {
    /**
     * The current account's phone. tryPlayRecordsListTheGamesPlayed replaces it when it switches
     * accounts.
     */
    private String phone;

    @Before
    public void setUp() throws Exception {
        JobSteps.start();
        // the user allows what the screens ask: phone state, pictures, installing the downloaded game
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Lets the app install the downloaded package without stopping at the permission step.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        phone = JobSteps.logIn();
    }

    @After
    public void tearDown() {
        JobSteps.logOut();
    }

    /** GameDetailActivity as the game lists open it (the game id as a String). */
    private static ActivityController<GameDetailActivity> detail(String gameId) {
        // The intent names the component explicitly and carries the game id as a String under
        // ROUTER_ID.
        Intent intent = new Intent().setClassName("com.fr.jjw", GameDetailActivity.class.getName())
                .putExtra(ConfigInfo.ROUTER_ID, gameId);
        return Robolectric.buildActivity(GameDetailActivity.class, intent).setup();
    }

    /**
     * Searches the whole window, dialogs excluded, for a view showing exactly this text.
     */
    private static View find(ActivityController<?> c, String text) {
        return findText(c.get().getWindow().getDecorView(), text);
    }

    @Test
    public void tryPlayAGameDownloadClaimTheStepAndOpenTheRedBag() throws Exception {
        ActivityController<GameDetailActivity> game = detail("101");
        // The name and the register button come with the detail reply, so both are awaited before
        // any assertion.
        until(() -> text(game.get(), R.id.game_name).equals("消消乐大作战") && find(game, "注册并登录游戏") != null);
        assertEquals("170000", text(game.get(), R.id.game_jubi));
        // no game account yet: the first step is not reached (no claim button)
        assertNull(find(game, game.get().getString(R.string.game_receive)));

        // the installer's file provider shares the download folder from the external storage root
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                apk(game.get()).getParentFile().getParentFile().getParentFile().getParentFile().getParentFile().toPath());
        tap(game.get().findViewById(R.id.download_btn));
        // The files directory may still be null early on; the wait ends when the file has 64 ×
        // 1024 = 65,536 bytes.
        until(() -> game.get().getExternalFilesDir(null) != null && apk(game.get()).length() == 64 * 1024);
        assertEquals(64 * 1024, apk(game.get()).length());

        // back from installing and playing: the device's game account is found, the first step can be claimed
        // (the return reloads the detail, which replaces the step tabs: the claim is tapped on the new ones)
        java.util.List<androidx.fragment.app.Fragment> before = game.get().getSupportFragmentManager().getFragments();
        // Going through pause, stop, restart and resume acts as the return from installing and
        // playing, which makes the detail reload.
        game.pause().stop().restart().resume();
        // Waits both for the claim button and for none of the old fragments to remain, so the tap
        // below lands on the new tabs.
        until(() -> find(game, game.get().getString(R.string.game_receive)) != null
                && java.util.Collections.disjoint(before, game.get().getSupportFragmentManager().getFragments()));
        tap(find(game, game.get().getString(R.string.game_receive)));
        // The first step's reward brings the account to 20000 coins.
        until(() -> AppServer.account(phone).coins == 20000);
        assertEquals(20000, AppServer.account(phone).coins);
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.know_tv) != null);
        // Closes the notice dialog; the red bag dialog follows it.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.know_tv));

        // the red bag of the game (iconflag 1)
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.open_btn) != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.open_btn));
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.money_tv) != null);
        Dialog opened = ShadowDialog.getLatestDialog();
        assertEquals("恭喜获得888金币", ((android.widget.TextView) opened.findViewById(R.id.money_tv)).getText().toString());
        // 20000 + 888 = 20888.
        assertEquals(20888, AppServer.account(phone).coins);
        until(() -> find(game, game.get().getString(R.string.game_received)) != null);
        assertNotNull(find(game, game.get().getString(R.string.game_received)));

        // the PC-linked game: registered on its host from the detail, its level refresh reaches the first step
        ActivityController<GameDetailActivity> pc = detail("104");
        // Game 104 first offers registration on its host through the error button.
        until(() -> "点击注册".equals(text(pc.get(), R.id.error_btn)));
        tap(pc.get().findViewById(R.id.error_btn));
        // After registering, the button offers try-play and the first step becomes claimable.
        until(() -> "点击试玩".equals(text(pc.get(), R.id.error_btn))
                && find(pc, pc.get().getString(R.string.game_receive)) != null);
        assertEquals("激活成功", ShadowToast.getTextOfLatestToast());
        tap(find(pc, pc.get().getString(R.string.game_receive)));
        // A second 20000-coin step: 20888 + 20000 = 40888.
        until(() -> AppServer.account(phone).coins == 40888);
        // the claimed step counts for the step hub's PC-game task
        assertEquals("1/1", StepJobsTest.hubCount(5));
    }

    private static java.io.File apk(GameDetailActivity a) {
        // The path where the download button saves game 101's package.
        return new java.io.File(com.evdevik.jujuwan.utils.AndroidUtils.getDownloadFile(a), "com.example.game101.apk");
    }

    @Test
    public void theGameTabsChessPageListsItsCategories() throws Exception {
        // browsing the games: the Game tab's chess page, its categories as the server gives them
        com.evdevik.jujuwan.MainActivity main = Robolectric.buildActivity(com.evdevik.jujuwan.MainActivity.class).setup().get();
        // Switches MainActivity to the game tab before the chess page's label is looked for.
        main.start2GameFragment();
        View root = main.getWindow().getDecorView();
        String chess = main.getString(R.string.game_table_chess);
        until(() -> findText(root, chess) != null);
        tap(findText(root, chess));
        until(() -> findText(root, "全部") != null);
        assertNotNull(findText(root, "全部"));
    }

    @Test
    public void anUnknownGameShowsTheServersMessage() throws Exception {
        // Game id 999 is unknown to AppServer, so the screen shows the server's message as a
        // toast.
        detail("999");
        until(() -> "游戏不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("游戏不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRanksListTheUsersClaimedStep() throws Exception {
        // the user got the chess game 102 and claimed its first step reward (20 000 coins)
        download("102");
        JobSteps.post("cooper/api/appgame/useronekeycollec", "id", "1021");
        // The user's name identifies the user's own row in each rank.
        String me = AppServer.account(phone).username;
        Intent level = new Intent().putExtra("gameId", "102").putExtra("raceId", "1021").putExtra("stageName", "冲级赛")
                .putExtra("stageId", "10211");
        ActivityController<GameLevelRankActivity> rank = Robolectric.buildActivity(GameLevelRankActivity.class, level).setup();
        until(() -> find(rank, me) != null);
        assertEquals("+20,000", text(rank.get(), R.id.my_money));

        // A copy of the level intent with only the race and stage changed.
        ActivityController<GameLevelMonthRankActivity> cycle = Robolectric.buildActivity(GameLevelMonthRankActivity.class,
                new Intent(level).putExtra("raceId", "1022").putExtra("stageId", "10221")).setup();
        until(() -> find(cycle, "第二期") != null);
        assertEquals("每周期按等级排名发放奖励", text(cycle.get(), R.id.game_ruler_tv));
        tap(find(cycle, "第二期")); // this week's
        until(() -> find(cycle, me) != null);
        assertNotNull(find(cycle, me));

        // the super rank: the step's coins in the chess tab (the user's own row first)
        ActivityController<GameSuperRank> day = Robolectric.buildActivity(GameSuperRank.class).setup();
        // The rank's rows have come once an income label shows, and only then is the chess tab
        // tapped.
        until(() -> find(day, "收入：") != null);
        tap(find(day, "棋牌"));
        until(() -> find(day, me) != null);
        // The step's 20000 coins appear as the user's income in the chess tab.
        assertNotNull(find(day, "收入：20000聚币"));
    }

    @Test
    public void trailersOpenTheGame() throws Exception {
        ActivityController<GameNoticeActivity> notice = Robolectric.buildActivity(GameNoticeActivity.class).setup();
        until(() -> find(notice, "星际远征") != null);
        tap(find(notice, "星际远征"));
        // The tap starts the game's detail, which Robolectric records instead of launching.
        Intent next = shadowOf(notice.get()).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), next.getComponent().getClassName());
        // The trailer passes its game id as a String, as detail does.
        assertEquals("103", next.getStringExtra(ConfigInfo.ROUTER_ID));
    }

    /** The user gets the game (its APK fetched by the user's download link), so its account is there. */
    private void download(String gameId) throws Exception {
        // The whole response is read, so the download has completed before the test goes on.
        try (InputStream in = new URL("http://gate.appsite.example/api/static/game/game" + gameId + ".apk?userid="
                + AppServer.account(phone).id).openStream()) {
            while (in.read() >= 0) {
            }
        }
    }

    @Test
    public void tryPlayRecordsListTheGamesPlayed() throws Exception {
        download("102");
        JobSteps.post("cooper/api/appgame/useronekeycollec", "id", "1021");
        ActivityController<GameOrderActivity> records = Robolectric.buildActivity(GameOrderActivity.class).setup();
        // The records load asynchronously, so the game's name is awaited first.
        until(() -> find(records, "天天斗地主") != null);
        // what the game's steps have left to pay
        assertNotNull(find(records, "150,000"));

        // another account on the device lists only the game it got
        JobSteps.logOut();
        phone = JobSteps.logIn();
        download("101");
        ActivityController<GameOrderActivity> other = Robolectric.buildActivity(GameOrderActivity.class).setup();
        until(() -> find(other, "消消乐大作战") != null);
        // The first account's game does not appear in the new account's records.
        assertNull(find(other, "天天斗地主"));
    }
}
