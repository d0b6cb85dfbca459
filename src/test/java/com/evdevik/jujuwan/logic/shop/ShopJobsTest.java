package com.evdevik.jujuwan.logic.shop;

import static com.evdevik.jujuwan.logic.shop.ExchangeBeanActivityTest.logIn;
import static com.evdevik.jujuwan.logic.shop.ExchangeBeanActivityTest.refreshUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.logic.JobSteps;
import com.evdevik.jujuwan.logic.bet.ExchangeActivity;
import com.evdevik.jujuwan.logic.bet.ExchangeCardHistoryActivity;
import com.evdevik.stub.server.AppServer;
import com.evdevik.stub.server.GoodsEndpoints;
import com.http.network.NetWorkManager;
import com.http.network.callback.ACallback;

import diy.HttpPostRequest;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The shop jobs on the app's own screens against the server stand-in: buying a phone
 * top-up and real goods with the money password, the order lists with cancel, logistics and card codes, redeeming
 * a welfare card and its history; and the rules and error paths they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    private static int nextPhone = 0;
    private AppServer.Account account;

    @Before
    public void setUp() throws Exception {
        account = logIn("1371000" + String.format("%04d", nextPhone++));
        account.moneyPwd = "abc123";
        refreshUser(account);
    }

    /** Runs the main looper (with its frames) until the condition holds, or 30 s. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 1000;
        until(() -> System.currentTimeMillis() > end);
    }

    public static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The shown texts under a view, '|'-separated. */
    public static String texts(View v) {
        StringBuilder s = new StringBuilder();
        collect(v, s);
        return s.toString();
    }

    private static void collect(View v, StringBuilder s) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            s.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), s);
            }
        }
    }

    /** The first shown view with that id under v, or null. */
    public static View find(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), id);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static void tap(View v) throws InterruptedException {
        assertNotNull(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(View v, String text) {
        ((TextView) v).setText(text);
    }

    /** The money password dialog the buy opens: types the password and confirms. */
    public static void moneyPassword(String pwd) throws InterruptedException {
        // (the newest with the field: a reply's dialog from an earlier step may show over it)
        until(() -> JobSteps.dialogWith(R.id.edit_pwd) != null);
        Dialog psd = JobSteps.dialogWith(R.id.edit_pwd);
        type(psd.findViewById(R.id.edit_pwd), pwd);
        tap(psd.findViewById(R.id.buy_btn));
    }

    /** ShopListFragment's row tap: ShopDetailActivity with the good's id; then 兑换 (buy_btn). */
    public static Activity detailAndBuy(int goodId) throws InterruptedException {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class).putExtra("id", goodId)
                .putExtra("maxDiscount", 0L);
        ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class, i).setup().get();
        until(() -> ((TextView) detail.findViewById(R.id.shop_name)).getText().length() > 0
                && !"Shop name".contentEquals(((TextView) detail.findViewById(R.id.shop_name)).getText()));
        // real goods: the address list the detail asks for next is in (its reply makes the address row clickable);
        // 兑换 checks the default address it gives
        until(() -> detail.getShopDetail().getExchGoods().getIsvirtual() != 0
                || detail.findViewById(R.id.cl_address).hasOnClickListeners());
        tap(detail.findViewById(R.id.buy_btn));
        return detail;
    }

    /** The buy dialog's 兑换 (btn_buy); for real goods once the dialog's own address request has put in the default
     *  address (before that, 兑换 only asks for an address). */
    public static View buyButton() throws InterruptedException {
        Dialog buy = JobSteps.dialogWith(R.id.btn_buy);   // (a late reply's dialog from an earlier test may show over it)
        if (buy.findViewById(R.id.ll_address).getVisibility() == View.VISIBLE) {
            until(() -> ((TextView) buy.findViewById(R.id.tv_address)).getText().length() > 0);
        }
        return buy.findViewById(R.id.btn_buy);
    }

    private void addAddress() throws InterruptedException {
        Map<String, String> a = new HashMap<>();
        a.put("consignee", "张三");
        a.put("phone", account.phone);
        a.put("province", "广东省");
        a.put("city", "深圳市");
        a.put("area", "南山区");
        a.put("streetdetail", "科技路1号");
        a.put("isdefault", "1");
        final Object[] got = new Object[1];
        ((HttpPostRequest) NetWorkManager.ApiPost("user/addr/addsigneeaddr").setJson(new com.google.gson.Gson().toJson(a)))
                .request(new ACallback<String>() {
                    @Override public void onSuccess(String data) { got[0] = data; }
                    @Override public void onFail(int errCode, String errMsg) { got[0] = errMsg; }
                });
        until(() -> got[0] != null);
    }

    /** Virtual goods: a phone top-up to the number typed twice, paid with beans after the money password. */
    @Test
    public void buyAPhoneTopUp() throws Exception {
        detailAndBuy(3);
        Dialog buy = JobSteps.dialogWith(R.id.btn_buy);
        type(buy.findViewById(R.id.et_phone), "13900001111");
        type(buy.findViewById(R.id.et_phone_confirm), "13900001111");
        tap(buy.findViewById(R.id.btn_buy));
        moneyPassword("abc123");
        until(() -> texts(dialog().getWindow().getDecorView()).contains("话费已充值"));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("10元话费已充值到13900001111"));
        assertEquals(8000, account.beans);
    }

    /** Real goods: the default address is taken, the order waits for review; then it is cancelled
     *  from the order list and the beans come back. */
    @Test
    public void buyRealGoodsThenCancelTheOrder() throws Exception {
        addAddress();
        detailAndBuy(2);
        tap(buyButton());
        moneyPassword("abc123");
        until(() -> account.beans == 7000);
        assertEquals(7000, account.beans);

        Activity orders = Robolectric.buildActivity(ShopOrderActivity.class).setup().get();
        until(() -> texts(orders.getWindow().getDecorView()).contains("保温杯"));
        assertTrue(texts(orders.getWindow().getDecorView()).contains("审核中"));
        int shown = ShadowDialog.getShownDialogs().size();   // (the buy's late reply may show a dialog over the tap's)
        tap(find(orders.getWindow().getDecorView(), R.id.order_card_cancel));
        tap(ShadowDialog.getShownDialogs().get(shown).findViewById(R.id.sure_btn));
        until(() -> "订单取消成功".equals(toast()));
        assertEquals(10000, account.beans);
        until(() -> texts(orders.getWindow().getDecorView()).contains("已取消"));
    }

    /** With no orders, an order tab shows its word, and a tap on it opens the shop in place of the orders. */
    @Test
    public void anEmptyOrderTabLeadsToTheShop() throws Exception {
        Activity orders = Robolectric.buildActivity(ShopOrderActivity.class).setup().get();
        until(() -> texts(orders.getWindow().getDecorView()).contains("暂无订单"));
        View word = JobSteps.findText(orders.getWindow().getDecorView(), "暂无订单，点击去商城逛逛");
        assertTrue(word.getHeight() > 0);
        JobSteps.tap(word);
        assertEquals(ShopActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
        assertTrue(orders.isFinishing());
    }

    /** A welfare card's codes, copied on to ExchangeActivity; the card redeemed there adds its
     *  beans once, and shows in the history; a shipped order's logistics. */
    @Test
    public void cardCodesRedeemingAWelfareCardAndLogistics() throws Exception {
        detailAndBuy(5);
        tap(buyButton());
        moneyPassword("abc123");
        until(() -> account.beans == 9000);
        Activity orders = Robolectric.buildActivity(ShopOrderActivity.class).setup().get();
        until(() -> texts(orders.getWindow().getDecorView()).contains("兑换成功"));
        tap(find(orders.getWindow().getDecorView(), R.id.order_card_info));
        moneyPassword("abc123");
        until(() -> dialog().findViewById(R.id.copy_tv) != null
                && texts(dialog().getWindow().getDecorView()).contains("+"));
        String codes = texts(dialog().findViewById(R.id.order_list));
        String card = codes.substring(0, codes.indexOf('|'));
        tap(dialog().findViewById(R.id.copy_tv));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExchangeActivity.class.getName(), next.getComponent().getClassName());

        Activity exchange = Robolectric.buildActivity(ExchangeActivity.class, next).setup().get();
        type(exchange.findViewById(R.id.edit_card), card);
        tap(exchange.findViewById(R.id.go_exchange));
        until(exchange::isFinishing);
        assertEquals(10000, account.beans);
        assertTrue(toast(), toast().contains("1000聚豆"));

        Activity again = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        type(again.findViewById(R.id.edit_card), card);
        tap(again.findViewById(R.id.go_exchange));
        until(() -> toast().contains("第1行"));
        assertEquals("第1行福利卡输入有误，请重新填写或删除 福利卡已被使用", toast());
        assertEquals(10000, account.beans);

        Activity history = Robolectric.buildActivity(ExchangeCardHistoryActivity.class).setup().get();
        until(() -> texts(history.getWindow().getDecorView()).contains("福利卡1000聚豆"));
        assertTrue(texts(history.getWindow().getDecorView()).contains("福利卡1000聚豆"));

        addAddress();
        GoodsEndpoints.SHIP_AFTER_MS = 0;
        Activity shipped;
        try {
            detailAndBuy(2);
            tap(buyButton());
            moneyPassword("abc123");
            until(() -> account.beans == 7000);
            shipped = Robolectric.buildActivity(ShopOrderActivity.class).setup().get();
            until(() -> texts(shipped.getWindow().getDecorView()).contains("已发货"));
        } finally {
            GoodsEndpoints.SHIP_AFTER_MS = 15000;
        }
        // the four tabs' lists are in: the first row's button is the shipped order's 查看物流
        until(() -> find(shipped.getWindow().getDecorView(), R.id.order_card_info) != null
                && shipped.getString(R.string.shop_my_order_look_logistics).contentEquals(
                        ((TextView) find(shipped.getWindow().getDecorView(), R.id.order_card_info)).getText()));
        tap(find(shipped.getWindow().getDecorView(), R.id.order_card_info));
        Intent logistics = shadowOf(shipped).getNextStartedActivity();
        assertEquals(ShopLogisticsActivity.class.getName(), logistics.getComponent().getClassName());
        ShopLogisticsActivity trail = Robolectric.buildActivity(ShopLogisticsActivity.class, logistics).setup().get();
        until(() -> ((TextView) trail.findViewById(R.id.tv_waybill_number)).getText().toString().startsWith("SF"));
        assertEquals("顺丰速运", ((TextView) trail.findViewById(R.id.tv_deliver_company)).getText().toString());
    }

    @Test
    public void tooFewBeansGetsTheServersMessageAndNothingIsTaken() throws Exception {
        addAddress();
        detailAndBuy(1);
        tap(buyButton());
        moneyPassword("abc123");
        until(() -> "聚豆不足".equals(toast()));
        assertEquals("聚豆不足", toast());
        assertEquals(10000, account.beans);
    }

    @Test
    public void realGoodsWithoutAnAddressAndTwoDifferentNumbersAreRefused() throws Exception {
        Activity detail = detailAndBuy(2);
        assertEquals("请选择收货地址", toast());
        detail.finish();

        detailAndBuy(3);
        Dialog buy = JobSteps.dialogWith(R.id.btn_buy);
        type(buy.findViewById(R.id.et_phone), "13900001111");
        type(buy.findViewById(R.id.et_phone_confirm), "13900002222");
        tap(buy.findViewById(R.id.btn_buy));
        assertEquals("两次输入的号码不一致", toast());
        assertEquals(10000, account.beans);
    }

    @Test
    public void anEmptyCardCodeGetsTheAppsToast() throws Exception {
        Activity exchange = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        tap(exchange.findViewById(R.id.go_exchange));
        assertEquals("请输入卡号卡密", toast());
        type(exchange.findViewById(R.id.edit_card), "20660000999+123456");
        tap(exchange.findViewById(R.id.go_exchange));
        until(() -> toast().startsWith("第1行"));
        assertEquals("第1行福利卡输入有误，请重新填写或删除 卡号或卡密错误", toast());
        assertFalse(exchange.isFinishing());
    }

    /** A real good's detail with its picture and notes pages, turned with the phone: the system makes the pages
     *  (ShopRealFragment) again on its own, and the screen still shows the good. */
    @Test
    public void aRealGoodsDetailOutlivesTurningThePhone() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class).putExtra("id", 2)
                .putExtra("maxDiscount", 0L);
        org.robolectric.android.controller.ActivityController<ShopDetailActivity> detail =
                Robolectric.buildActivity(ShopDetailActivity.class, i).setup();
        until(() -> texts(detail.get().getWindow().getDecorView()).contains("保温杯"));
        detail.recreate();
        until(() -> texts(detail.get().getWindow().getDecorView()).contains("保温杯"));
        assertTrue(texts(detail.get().getWindow().getDecorView()).contains("保温杯"));
    }

    /** A recommended good tapped on a real good's detail reloads the screen with it: the picture page shows that
     *  good's description (its picture), not the first good's. */
    @Test
    public void aRecommendedGoodsPicturePageShowsItsOwnDescription() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class).putExtra("id", 2)
                .putExtra("maxDiscount", 0L);
        ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class, i).setup().get();
        RecyclerView recommended = detail.findViewById(R.id.recommend_recyclerView);
        until(() -> pictures(detail).endsWith("good=2]") && recommended.getAdapter().getItemCount() > 0);
        tap(JobSteps.row(recommended, 0));
        until(() -> texts(detail.getWindow().getDecorView()).contains("蓝牙耳机") && pictures(detail).endsWith("good=1]"));
        assertEquals("[http://gate.appsite.example/api/static/banner.png?good=1]", pictures(detail));
    }

    /** The picture URLs of the detail's shown picture page. */
    private static String pictures(Activity detail) {
        View list = find(detail.findViewById(R.id.viewPager), R.id.recyclerView);
        return list == null ? "" : String.valueOf(((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData());
    }
}
