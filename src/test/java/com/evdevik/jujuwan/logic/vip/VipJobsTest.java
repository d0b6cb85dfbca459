/*
 * Drives the VIP screens through Robolectric for a new account holding 400000 beans, checking the
 * server's bean balance after each step. The older flow goes from VipNewActivity's 开通 to
 * VipOpenActivity, where a tab's payment choice and the buy button open the level and lead to the
 * success page. openBlueWithBeans runs that flow and keeps the first screen in home, so a test can
 * go on to its history. The shop helpers are reused to buy a VIP card and read its codes, which
 * then pay for the red diamond on its tab. VipActivity carries the Alipay purchase, the daily wage
 * and the gold VIP's relief.
 */
package com.evdevik.jujuwan.logic.vip;

import static com.evdevik.jujuwan.logic.shop.ExchangeBeanActivityTest.logIn;
import static com.evdevik.jujuwan.logic.shop.ExchangeBeanActivityTest.refreshUser;
import static com.evdevik.jujuwan.logic.shop.ShopJobsTest.detailAndBuy;
import static com.evdevik.jujuwan.logic.shop.ShopJobsTest.dialog;
import static com.evdevik.jujuwan.logic.shop.ShopJobsTest.find;
import static com.evdevik.jujuwan.logic.shop.ShopJobsTest.moneyPassword;
import static com.evdevik.jujuwan.logic.shop.ShopJobsTest.tap;
import static com.evdevik.jujuwan.logic.shop.ShopJobsTest.texts;
import static com.evdevik.jujuwan.logic.shop.ShopJobsTest.toast;
import static com.evdevik.jujuwan.logic.shop.ShopJobsTest.type;
import static com.evdevik.jujuwan.logic.shop.ShopJobsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evdevik.jujuwan.MainActivity;
import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.logic.JobSteps;
import com.evdevik.jujuwan.logic.shop.ShopOrderActivity;
import com.evdevik.stub.server.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The VIP jobs on the app's own screens against the server stand-in: the levels and a
 * purchase through Alipay (the payment stand-in answers cancelled), the older open flow paid with beans and its
 * history, the daily wage, the gold VIP's relief; and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {
    /**
     * Each setUp gets a new phone number, 13610000000 then 13610000001, so every test starts with
     * its own account.
     */
    private static int nextPhone = 0;
    private AppServer.Account account;
    /**
     * The VipNewActivity the beans flow started from, kept so a test can open its history
     * afterwards.
     */
    private Activity home;

    @Before
    public void setUp() throws Exception {
        account = logIn("1361000" + String.format("%04d", nextPhone++));
        // Enough for the 300000 blue VIP, and for the 6800 card followed by the red diamond.
        account.beans = 400000;
        refreshUser(account);
    }

    private static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Waits for VipNewActivity's levels, which 开通 passes on: their reply fills in the shown card's price. */
    private static void levels(Activity home) throws InterruptedException {
        until(() -> ((TextView) home.findViewById(R.id.present_price)).length() > 0);
    }

    /** Waits for VipOpenActivity's starting tab (the blue VIP, the card shown on VipNewActivity) to be selected:
     *  only its form is left shown, and the buy button reads it. */
    private static void blueTab(Activity buy) throws InterruptedException {
        until(() -> buy.findViewById(R.id.buy_blue_view).getVisibility() == View.VISIBLE
                && buy.findViewById(R.id.buy_red_view).getVisibility() == View.GONE
                && buy.findViewById(R.id.buy_purple_view).getVisibility() == View.GONE);
    }

    /** VipNewActivity (started by the host: nothing in the app starts it) → 开通 → VipOpenActivity, paid
     *  with beans; the VIP is held and the purchase is in VipOpenHistoryActivity2. */
    private Activity openBlueWithBeans() throws Exception {
        home = Robolectric.buildActivity(VipNewActivity.class).setup().get();
        levels(home);
        tap(home.findViewById(R.id.open_vip_layout));
        // 开通 starts VipOpenActivity for a result, and that intent is used to build the buy screen.
        Intent open = shadowOf(home).getNextStartedActivityForResult().intent;
        Activity buy = Robolectric.buildActivity(VipOpenActivity.class, open).setup().get();
        blueTab(buy);
        View blue = buy.findViewById(R.id.buy_blue_view);
        // Chooses payment with beans on the blue form.
        tap(blue.findViewById(R.id.payjubi));
        tap(buy.findViewById(R.id.buy_btn));
        // Blue costs 300000 and pays back an opening reward of 30000: 400000 becomes 130000.
        until(() -> account.beans == 400000 - 300000 + 30000);
        return buy;
    }

    /** The opened VIP's success page (its opening reward), then the flow's history from 开通记录. */
    @Test
    public void openTheBlueVipWithBeansInTheOlderFlow() throws Exception {
        Activity buy = openBlueWithBeans();
        assertEquals(130000, account.beans);
        // The success page is started after the balance changes, so it gets its own wait.
        until(() -> shadowOf(buy).peekNextStartedActivityForResult() != null);
        Intent success = shadowOf(buy).getNextStartedActivityForResult().intent;
        assertEquals(VipOpenSuccessActivity.class.getName(), success.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(VipOpenSuccessActivity.class, success).setup().get();
        // The reward shows with a grouping comma.
        assertTrue(texts(decor(page)), texts(decor(page)).contains("30,000"));

        tap(home.findViewById(R.id.detail_view));
        Intent records = shadowOf(home).getNextStartedActivity();
        assertEquals(VipOpenHistoryActivity2.class.getName(), records.getComponent().getClassName());
        Activity history = Robolectric.buildActivity(VipOpenHistoryActivity2.class, records).setup().get();
        until(() -> texts(decor(history)).contains("蓝钻会员"));
        assertTrue(texts(decor(history)).contains("蓝钻会员"));

        // My offers to renew the VIP held
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches MainActivity to the My page, where the VIP line now offers renewal.
        main.start2MyFragment();
        TextView vip = main.findViewById(R.id.vip_des_tv);
        until(() -> "续费会员".contentEquals(vip.getText()));
        assertEquals("续费会员", vip.getText().toString());
    }

    /** A red-diamond VIP card bought in the shop: its codes (money password) open the red diamond on its
     *  tab in VipOpenActivity. */
    @Test
    public void aVipCardFromTheShopOpensItsLevel() throws Exception {
        account.moneyPwd = "abc123";
        refreshUser(account);
        detailAndBuy(6);
        tap(dialog().findViewById(R.id.btn_buy));
        moneyPassword("abc123");
        // Good 6 costs 6800 beans.
        until(() -> account.beans == 400000 - 6800);
        Activity orders = Robolectric.buildActivity(ShopOrderActivity.class).setup().get();
        until(() -> find(decor(orders), R.id.order_card_info) != null);
        tap(find(decor(orders), R.id.order_card_info));
        moneyPassword("abc123");
        until(() -> dialog().findViewById(R.id.card_tv) != null && texts(dialog().findViewById(R.id.card_tv)).contains("+"));
        // The shown texts, joined without '|' and split at '+', give the card number and then its
        // password.
        String[] card = texts(dialog().findViewById(R.id.card_tv)).replace("|", "").split("\\+");

        home = Robolectric.buildActivity(VipNewActivity.class).setup().get();
        levels(home);
        tap(home.findViewById(R.id.open_vip_layout));
        Activity buy = Robolectric.buildActivity(VipOpenActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        blueTab(buy);
        // Switches away from the starting blue tab by tapping its label.
        JobSteps.tap(JobSteps.findText(decor(buy), "红钻会员"));
        View form = buy.findViewById(R.id.buy_red_view);
        // Chooses card payment on the red form, whose two fields take the codes.
        tap(form.findViewById(R.id.payka));
        type(form.findViewById(R.id.edit_account), card[0]);
        type(form.findViewById(R.id.edit_pwd), card[1]);
        tap(buy.findViewById(R.id.buy_btn));
        until(() -> shadowOf(buy).peekNextStartedActivityForResult() != null);
        assertEquals(VipOpenSuccessActivity.class.getName(),
                shadowOf(buy).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Opening the red diamond by card adds 80000 beans to the 393200 left after buying the
        // card.
        assertEquals(400000 - 6800 + 80000, account.beans);
    }

    /** The levels, and buying one through Alipay in the app: the payment is cancelled, nothing opens. */
    @Test
    public void buyingThroughAlipayIsCancelledAndOpensNothing() throws Exception {
        Activity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        until(() -> texts(decor(vip)).contains("黑钻会员"));
        tap(find(decor(vip), R.id.open_btn));
        // These two dialog taps lead to the Alipay payment, which answers cancelled.
        tap(dialog().findViewById(R.id.btn2));
        tap(dialog().findViewById(R.id.open_vip_btn));
        until(() -> "支付已取消".equals(toast()));
        assertEquals("支付已取消", toast());
        // No beans move, and the wage button stays invisible for a user without a VIP.
        assertEquals(400000, account.beans);
        assertEquals(View.INVISIBLE, vip.findViewById(R.id.receive_btn).getVisibility());
    }

    /** A VIP takes the day's wage once; the relief needs the gold VIP, which the dialog then offers. */
    @Test
    public void theDailyWageOnceAndTheReliefOnlyForTheGoldVip() throws Exception {
        openBlueWithBeans();
        Activity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        // the VIP config's reply offers the wage (the layout's button is shown and enabled before it)
        until(() -> vip.findViewById(R.id.receive_btn).getVisibility() == View.VISIBLE
                && vip.findViewById(R.id.receive_btn).isEnabled()
                && vip.getString(R.string.pig_bank_rank_get_salary).contentEquals(
                        ((TextView) vip.findViewById(R.id.receive_btn)).getText()));
        tap(vip.findViewById(R.id.receive_btn));
        // The blue VIP's wage is 1000: 130000 becomes 131000.
        until(() -> account.beans == 131000);
        assertEquals(131000, account.beans);
        // Once the wage is taken, the button is disabled and shows the taken text, so a second
        // claim is not offered.
        until(() -> !vip.findViewById(R.id.receive_btn).isEnabled());
        assertEquals(vip.getString(R.string.vip_salary_getted),
                ((TextView) vip.findViewById(R.id.receive_btn)).getText().toString());

        // The last dialog shown before the relief tap, kept so the new one can be told apart.
        Dialog wage = dialog();
        tap(vip.findViewById(R.id.gold_vip_status));
        // the relief's reply shows its dialog
        until(() -> dialog() != wage);
        assertNotSame(wage, dialog());
        assertTrue(dialog().isShowing());
        // The blue VIP gets no relief: the new dialog opens, and the balance stays at 131000.
        assertEquals(131000, account.beans);
    }
}
