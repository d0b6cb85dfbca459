/*
 * Robolectric tests of the ad screens for a logged-in user, driving the real activities through
 * taps and waits while the AppServer records the outcome on the account. The helpers chain the
 * common path: firstList waits for the first pager page's list to fill, openAd taps a hall row and
 * builds the detail screen from the intent that tap started, and join taps submit and then the
 * deposit tip to reach the money password dialog. The tests check a join, watching a video and
 * claiming beans, a cancelled payment, an unpaid order noticed on return, a wrong password, and a
 * shell shortfall that leads to recharging.
 */
package com.evdevik.jujuwan.logic.advertisement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.config.ConfigInfo;
import com.evdevik.jujuwan.logic.LoggedInJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The ad hall on the app's own screens against the server stand-in: join an ad with the money
 * password, watch its video and claim the reward from my ads, recharge shells (the payment answers cancelled), and
 * the rules these rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest extends LoggedInJobs {

    /** The list of the first page (AdListFragment or AdMyFragment) of a pager screen, once it has rows. */
    private static RecyclerView firstList(ActivityController<? extends Activity> c, int rows) throws Exception {
        // Takes the fragment at index 0 of the support manager's list as the first page;
        // requireView throws if that fragment has no view yet.
        Fragment page = ((androidx.fragment.app.FragmentActivity) c.get()).getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        // Waits until the adapter is set and holds at least rows items; on timeout the list is
        // returned anyway, and the row lookups that follow fail.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows);
        return list;
    }

    /** The ad hall's row of an ad, tapped: the detail screen it opens. */
    private AdvertiseDetailActivity openAd(int position, String name) throws Exception {
        ActivityController<AdvertiseActivity> hall = Robolectric.buildActivity(AdvertiseActivity.class).setup();
        // Three rows are awaited, enough for positions 0 and 1, which are the ones the tests open.
        RecyclerView list = firstList(hall, 3);
        // If ll_ad has no listener of its own, tap climbs to the nearest clickable ancestor, the
        // row itself.
        tap(row(list, position).findViewById(R.id.ll_ad));
        Intent detail = started(hall.get());
        assertEquals(AdvertiseDetailActivity.class.getName(), detail.getComponent().getClassName());
        AdvertiseDetailActivity screen = Robolectric.buildActivity(AdvertiseDetailActivity.class, detail).setup().get();
        // The detail screen loads its ad by request, so the name view is polled until it shows the
        // expected name.
        until(() -> text(screen, R.id.tv_name).equals(name));
        return screen;
    }

    /** 参与任务 on the detail screen, the deposit tip agreed: the money password dialog. */
    private static Dialog join(AdvertiseDetailActivity screen) {
        tap(screen, R.id.submit);
        // The first dialog after submit is the deposit tip; agreeing with know_tv brings up the
        // password entry, which is returned to the caller.
        tap(dialog().findViewById(R.id.know_tv));
        return dialog();
    }

    @Test
    public void joinAnAdWithTheMoneyPassword() throws Exception {
        // The password is set on the server's record, so the server accepts the one typed below.
        account().moneyPwd = "654321";
        AdvertiseDetailActivity screen = openAd(0, "聚聚玩品牌广告");
        assertEquals("参与任务", text(screen, R.id.submit));

        Dialog password = join(screen);
        ((TextView) password.findViewById(R.id.edit_pwd)).setText("654321");
        tap(password.findViewById(R.id.buy_btn));
        // Waits for a dialog other than the password one: the result of the join request.
        until(() -> dialog() != null && dialog() != password);
        assertEquals("参与成功", text(dialog(), R.id.content));
        tap(dialog().findViewById(R.id.know_tv));
        // The button changing to 去完成 marks the screen reloaded after the join, and a progress of
        // 0/1 shows no watch has been done yet.
        until(() -> text(screen, R.id.submit).equals("去完成"));
        assertEquals("去完成", text(screen, R.id.submit));
        assertEquals("0/1", text(screen, R.id.tv_progress));
    }

    @Test
    public void watchTheAdVideoAndClaimTheReward() throws Exception {
        account().moneyPwd = "654321";
        Dialog password = join(openAd(0, "聚聚玩品牌广告"));
        ((TextView) password.findViewById(R.id.edit_pwd)).setText("654321");
        tap(password.findViewById(R.id.buy_btn));
        // joined (参与成功): the password's check closes its dialog before the join's reply comes in
        until(() -> dialog() != null && dialog() != password);

        // 广告大厅 → 我的广告 → the ad in progress → 去完成
        ActivityController<AdvertiseActivity> hall = Robolectric.buildActivity(AdvertiseActivity.class).setup();
        // ad_layout opens my ads; Robolectric does not start that screen itself, so it is built
        // from the started intent.
        tap(hall.get(), R.id.ad_layout);
        ActivityController<AdvertiseMyActivity> mine =
                Robolectric.buildActivity(AdvertiseMyActivity.class, started(hall.get())).setup();
        RecyclerView list = firstList(mine, 1);
        tap(row(list, 0).findViewById(R.id.btn_attend));
        Intent watchIntent = started(mine.get());
        // The watch intent's ROUTER_ID extra, read with 0 as its default when missing, must be 1.
        assertEquals(1, watchIntent.getIntExtra(ConfigInfo.ROUTER_ID, 0));

        // the video plays to its end (the player is android's VideoView)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // READ_PHONE_STATE is granted just before this, so the watch screen finds the permission
        // already held when it is set up.
        AdvertiseWatchActivity watch = Robolectric.buildActivity(AdvertiseWatchActivity.class, watchIntent).setup().get();
        until(() -> text(watch, R.id.tv_progress).equals("0/1"));
        // The VideoView is found by type, depth-first from the decor view; calling its completion
        // listener directly ends playback without any media having played.
        android.widget.VideoView player = find(watch.getWindow().getDecorView(), android.widget.VideoView.class);
        shadowOf(player).getOnCompletionListener().onCompletion(null);
        until(() -> dialog() != null && text(dialog(), R.id.content).startsWith("体验成功"));
        tap(dialog().findViewById(R.id.know_tv));
        // Closing the success dialog must finish the watch screen with RESULT_OK.
        assertTrue(watch.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(watch).getResultCode());

        // 我的广告 again: 领取奖励, in beans
        tap(hall.get(), R.id.ad_layout);
        ActivityController<AdvertiseMyActivity> again =
                Robolectric.buildActivity(AdvertiseMyActivity.class, started(hall.get())).setup();
        RecyclerView done = firstList(again, 1);
        // Row 0's button turns to 领取奖励 only after my ads has reloaded with the watch recorded;
        // row() lays the list out again on every poll.
        until(() -> ((TextView) row(done, 0).findViewById(R.id.btn_attend)).getText().toString().equals("领取奖励"));
        tap(row(done, 0).findViewById(R.id.btn_attend));
        // Beans are read before the claim so the gain can be measured; type_bean selects the bean
        // reward before know_tv confirms it.
        long beans = account().beans;
        tap(dialog().findViewById(R.id.type_bean));
        tap(dialog().findViewById(R.id.know_tv));
        until(() -> dialog() != null && text(dialog(), R.id.content).startsWith("领取成功"));
        // The 5000-bean reward must show both in the dialog and as the server's record grown by
        // the same amount.
        assertEquals("领取成功，获得5000聚豆", text(dialog(), R.id.content));
        assertEquals(beans + 5000, account().beans);
    }

    @Test
    public void rechargeShellsTheAlipayAnswerIsCancelled() throws Exception {
        ActivityController<AdvertiseActivity> hall = Robolectric.buildActivity(AdvertiseActivity.class).setup();
        // The recharge button becomes visible only after the hall's data arrives, so the test
        // waits before tapping it.
        until(() -> hall.get().findViewById(R.id.recharge).getVisibility() == View.VISIBLE);
        tap(hall.get(), R.id.recharge);
        AdvertiseRechargeActivity recharge =
                Robolectric.buildActivity(AdvertiseRechargeActivity.class, started(hall.get())).setup().get();
        RecyclerView packages = recharge.findViewById(R.id.recyclerView);
        until(() -> packages.getAdapter().getItemCount() == 3);
        // the second package, by its price
        tap(row(packages, 1).findViewById(R.id.tv_ad_registration));
        tap(recharge, R.id.submit);
        Dialog pay = dialog();
        // Row 1's price was tapped just before submit, so the pay dialog must show 5 as the
        // amount.
        assertEquals("5", text(pay, R.id.tv_money));
        tap(pay.findViewById(R.id.ll_alipay));
        tap(pay.findViewById(R.id.sure));
        // The payment answers cancelled, so the account's shells stay at 0 and the recharge screen
        // stays open.
        until(() -> "支付已取消".equals(toast()));
        assertEquals("支付已取消", toast());
        assertEquals(0, account().shells);
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void anUnpaidThirdPartyOrderIsToldOnReturn() throws Exception {
        ActivityController<AdvertiseRechargeActivity> recharge = Robolectric.buildActivity(AdvertiseRechargeActivity.class).setup();
        RecyclerView packages = recharge.get().findViewById(R.id.recyclerView);
        until(() -> packages.getAdapter().getItemCount() == 3);
        // Here no package or payment method is tapped before sure; the started ACTION_CHOOSER
        // intent is looked for on the application, not the activity.
        tap(recharge.get(), R.id.submit);
        tap(dialog().findViewById(R.id.sure));
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, browser.getAction());
        // back from the browser without paying
        recharge.pause().stop().restart().resume();
        until(() -> "订单未支付".equals(toast()));
        assertEquals("订单未支付", toast());
    }

    @Test
    public void aWrongMoneyPasswordShowsTheServersMessageAndJoinsNothing() throws Exception {
        account().moneyPwd = "654321";
        AdvertiseDetailActivity screen = openAd(0, "聚聚玩品牌广告");
        Dialog password = join(screen);
        ((TextView) password.findViewById(R.id.edit_pwd)).setText("111111");
        tap(password.findViewById(R.id.buy_btn));
        // On a wrong password the server's message shows in the dialog's warn_tip, and a submit
        // text still reading 参与任务 shows nothing was joined.
        until(() -> text(password, R.id.warn_tip).equals("资金密码错误，请重新输入"));
        assertEquals("资金密码错误，请重新输入", text(password, R.id.warn_tip));
        assertEquals("参与任务", text(screen, R.id.submit));
    }

    @Test
    public void tooFewShellsForTheDepositLeadToTheRecharge() throws Exception {
        // Row 1's ad asks for a deposit that the new account's shells cannot cover.
        AdvertiseDetailActivity screen = openAd(1, "新游戏预告片");
        tap(screen, R.id.submit);
        // The shortfall dialog shows at once with no reply to wait for, and its know_tv starts the
        // recharge screen.
        assertEquals("您的可用彩贝余额不足", text(dialog(), R.id.content));
        tap(dialog().findViewById(R.id.know_tv));
        assertEquals(AdvertiseRechargeActivity.class.getName(), started(screen).getComponent().getClassName());
    }

    /**
     * Depth-first search returning the first view of the type, the root included, or null when
     * there is none.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
