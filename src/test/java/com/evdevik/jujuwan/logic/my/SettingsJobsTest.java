/*
 * Robolectric tests of the settings screens (user name, avatar, delivery addresses, the bean
 * ledger, Alipay, WeChat, money password, real name, face check and notices), each driving the
 * app's own activities and then checking the AppServer account keyed by the logged-in phone. setUp
 * starts JobSteps before logging in, and tearDown logs out. Small helpers click and then drain the
 * main looper (tap), set text (type), read text (text), find a pager page by its viewType argument
 * (page), expose an adapter's data (rows) and lay out a list so one of its rows exists (row).
 * Leaving a screen and coming back is done with pause/stop/restart/resume on the kept controller,
 * which makes screens reload from the server.
 */
package com.evdevik.jujuwan.logic.my;

import static com.evdevik.jujuwan.logic.JobSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdevik.common.title.TitleBar;
import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.logic.JobSteps;
import com.evdevik.jujuwan.config.HttpApiConfig;
import com.evdevik.jujuwan.entity.AccountDetail;
import com.evdevik.jujuwan.entity.AddressList;
import com.evdevik.jujuwan.entity.NotifyData;
import com.evdevik.jujuwan.logic.login.BindAlipay2Activity;
import com.evdevik.jujuwan.logic.login.BindAlipayActivity;
import com.evdevik.jujuwan.logic.login.BindWeChatActivity;
import com.evdevik.jujuwan.logic.login.MoneyPsdActivity;
import com.evdevik.stub.server.AccountEndpoints;
import com.evdevik.stub.server.AppServer;
import com.evdevik.stub.server.SettingsEndpoints;
import com.fr.jjw.wxapi.WXEntryActivity;

import java.util.Calendar;
import java.util.List;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The ledger, profile and security settings, the avatar, notices and delivery
 * addresses on the app's own screens, logged in through LoginActivity against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * The logged-in phone, used as the key for AppServer.account, smsCode and voiceCode.
     */
    private String phone;

    @Before
    public void setUp() throws Exception {
        // Started before logIn, which goes through it.
        JobSteps.start();
        phone = JobSteps.logIn();
    }

    @After
    public void tearDown() {
        // Logs out after each test, so the next test's login starts clean.
        JobSteps.logOut();
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs the tasks the click posted, so a toast raised straight away by a local check can be
        // asserted without waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly, without key events; any EditText qualifies, since it is a TextView.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The page of a tabbed screen made with newInstance(viewType). */
    private static Fragment page(FragmentActivity a, Class<?> type, int viewType) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getArguments().getInt("viewType") == viewType) {
                return f;
            }
        }
        // The message names the class and viewType that were missing.
        throw new AssertionError("no " + type.getSimpleName() + " " + viewType);
    }

    /**
     * Tests keep the returned list and wait on it changing, so they rely on the adapter refreshing
     * that same list object.
     */
    private static <T> List<T> rows(View list) {
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<T, ?> adapter = (BaseQuickAdapter<T, ?>) ((RecyclerView) list).getAdapter();
        return adapter.getData();
    }

    /** The picture an image view shows, or null. */
    private static Bitmap picture(ImageView v) {
        // The bitmap is compared by identity in the avatar test; any drawable that is not a
        // bitmap, or none, gives null.
        return v.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) v.getDrawable()).getBitmap() : null;
    }

    private static View row(RecyclerView list, int position) {
        // measure(0, 0) passes size 0 with mode UNSPECIFIED for both dimensions; the layout at
        // 800×1600 then makes the layout manager create the visible rows.
        list.measure(0, 0);
        list.layout(0, 0, 800, 1600);
        // Null when that position was not laid out within the 1600 px height.
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void changeTheUserNameFromTheSettings() throws Exception {
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        // The id reaching the screen shows that the profile has loaded; tapping earlier could act
        // on an empty screen.
        until(() -> text(settings.get(), R.id.user_id).equals(String.valueOf(AppServer.account(phone).id)));
        tap(settings.get(), R.id.name_layout);
        Intent next = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(UserNameActivity.class.getName(), next.getComponent().getClassName());

        UserNameActivity name = Robolectric.buildActivity(UserNameActivity.class, next).setup().get();
        type(name, R.id.et_name, "小明同学");
        tap(name, R.id.save_btn);
        until(name::isFinishing);
        assertTrue(name.isFinishing());

        // Coming back to the settings screen makes it reload the profile that now holds the new
        // name.
        settings.pause().stop().restart().resume();
        until(() -> text(settings.get(), R.id.user_name).equals("小明同学"));
        assertEquals("小明同学", text(settings.get(), R.id.user_name));
    }

    @Test
    public void pickANewAvatar() throws Exception {
        AvatarActivity avatar = Robolectric.buildActivity(AvatarActivity.class).setup().get();
        RecyclerView grid = avatar.findViewById(R.id.grid_view);
        until(() -> grid.getAdapter().getItemCount() > 0);
        // Laid out at 800×800, so findViewByPosition(2) below has a cell.
        grid.measure(0, 0);
        grid.layout(0, 0, 800, 800);
        // the preview shows the first head's picture, then the picked cell's (the image loader keeps each head's
        // picture it loaded from the avatar host, over https: one picture a head)
        ImageView preview = avatar.findViewById(R.id.avatar_large);
        // Position 2 is the third head, which the server later stores as "/head/3.png".
        ImageView picked = (ImageView) ((ViewGroup) grid.getLayoutManager().findViewByPosition(2)).getChildAt(0);
        until(() -> picture(preview) != null && picture(picked) != null);
        // Before the pick, the preview holds the first head's picture, a different bitmap.
        assertNotSame(picture(picked), picture(preview));
        grid.getLayoutManager().findViewByPosition(2).performClick();
        // The loader keeps one picture per head, so after the pick the preview shows the same
        // bitmap object as the cell.
        until(() -> picture(preview) == picture(picked));
        assertSame(picture(picked), picture(preview));
        ((TitleBar) avatar.findViewById(R.id.title)).getRightView().performClick();
        until(avatar::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(avatar).getResultCode());
        // Head numbers count from 1, so position 2 is head 3.
        assertEquals("/head/3.png", AppServer.account(phone).headerUrl);
    }

    @Test
    public void aUserNameOfOneCharacterIsRefused() throws Exception {
        UserNameActivity name = Robolectric.buildActivity(UserNameActivity.class).setup().get();
        type(name, R.id.et_name, "a");
        tap(name, R.id.save_btn);
        // One character is under the 2–16 range; the toast is already there because tap() drained
        // the looper.
        assertEquals("昵称长度为2-16个字符", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());
    }

    @Test
    public void addADeliveryAddressThenItIsListed() throws Exception {
        // Jobs in flight before the list opens; the waits below end only when every job started
        // since then has finished.
        List<Object> before = JobSteps.running();
        ActivityController<AddressListActivity> list = Robolectric.buildActivity(AddressListActivity.class).setup();
        RecyclerView rows = list.get().findViewById(R.id.recycler);
        until(() -> before.containsAll(JobSteps.running())); // the first (empty) list has come: it can't land after the new one
        tap(list.get(), R.id.address_layout);
        // The add screen's intent is held here and built only after the list has been left and
        // reloaded.
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), next.getComponent().getClassName());
        // back without saving: the reloaded empty list is shown again
        list.pause().stop().restart().resume();
        until(() -> before.containsAll(JobSteps.running()));
        // The list's empty view is shown, since nothing has been saved yet.
        assertTrue(((BaseQuickAdapter<?, ?>) rows.getAdapter()).getEmptyView().isShown());

        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, next).setup().get();
        type(add, R.id.add_address_name, "张三");
        type(add, R.id.add_address_phone, "13800000000");
        type(add, R.id.add_address_province, "广东省");
        type(add, R.id.add_address_city, "深圳市");
        type(add, R.id.add_address_area, "南山区");
        type(add, R.id.add_address_street, "科技园1号");
        ((CheckBox) add.findViewById(R.id.add_address_default)).setChecked(true);
        tap(add, R.id.add_address_save);
        until(add::isFinishing);
        assertTrue(add.isFinishing());

        list.pause().stop().restart().resume();
        // Waits for the reloaded rows and for the add-address bar to leave view.
        until(() -> rows.getAdapter().getItemCount() > 0
                && list.get().findViewById(R.id.address_layout).getVisibility() != View.VISIBLE);
        // With an address present, the add bar is GONE, not just invisible.
        assertEquals(View.GONE, list.get().findViewById(R.id.address_layout).getVisibility());
    }

    @Test
    public void anIncompleteAddressIsRefused() throws Exception {
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        type(add, R.id.add_address_name, "张三");
        type(add, R.id.add_address_phone, "13800000000");
        // Only name and phone are filled, so the province, city, area and street are missing.
        tap(add, R.id.add_address_save);
        assertEquals(add.getString(R.string.classes_address_incomplete), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void readTheBeanLedgerThenPickAnotherMonth() throws Exception {
        // Two deposits of 300 and 200 beans, each becoming its own ledger row.
        JobSteps.post("base/vault/api/savemoney", "money", "300");
        JobSteps.post("base/vault/api/savemoney", "money", "200");
        // Extra id 1 is expected to open the ledger on the bean page, the page found below by
        // viewType 1.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AccountDetailActivity.class).putExtra("id", 1);
        AccountDetailActivity ledger = Robolectric.buildActivity(AccountDetailActivity.class, open).setup().get();
        View beans = page(ledger, AccountFragment.class, 1).getView();
        TextView sum = beans.findViewById(R.id.sum_tv);
        until(() -> sum.getText().toString().endsWith("聚豆"));
        // 9,500 is the opening balance less 300 and 200: 9500 + 500 = 10000 to start with.
        assertTrue(sum.getText().toString(), sum.getText().toString().startsWith("当前余额：9,500"));
        List<AccountDetail.Account> entries = rows(beans.findViewById(R.id.recycler));
        // each move its own row, with its kind, newest first
        assertEquals(3, entries.size());
        assertEquals("存入聚金库", entries.get(0).getInfo());
        // The 200 deposit was made last, so it comes first, as a negative move.
        assertEquals(-200, entries.get(0).getMoney(), 0);
        assertEquals(-300, entries.get(1).getMoney(), 0);
        assertEquals("开户余额", entries.get(2).getInfo());

        beans.findViewById(R.id.time_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // One month back from now; with nothing moved in that month, its ledger is empty.
        Calendar before = Calendar.getInstance();
        before.add(Calendar.MONTH, -1);
        ((NumberPicker) dialog.findViewById(R.id.date_picker_year)).setValue(before.get(Calendar.YEAR));
        ((NumberPicker) dialog.findViewById(R.id.date_picker_month)).setValue(before.get(Calendar.MONTH) + 1);
        dialog.findViewById(R.id.date_picker_confirm).performClick();
        // The same list object is expected to empty once the earlier month's reply lands.
        until(entries::isEmpty);
        assertTrue(entries.isEmpty());
        // "%tY-%<tm" gives the four-digit year, a dash and the two-digit month, and "%<" reuses
        // the same Calendar.
        assertEquals(String.format("%tY-%<tm", before), ((TextView) beans.findViewById(R.id.time_tv)).getText().toString());
    }

    @Test
    public void bindAlipayFromTheSettings() throws Exception {
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        // Waits for the profile, as in the user-name test.
        until(() -> text(settings.get(), R.id.user_id).equals(String.valueOf(AppServer.account(phone).id)));
        tap(settings.get(), R.id.alipay_layout);
        BindAlipayActivity check = Robolectric.buildActivity(BindAlipayActivity.class,
                shadowOf(settings.get()).getNextStartedActivity()).setup().get();
        // Asks for the SMS code; the stub records it by phone.
        tap(check, R.id.code_tv);
        until(() -> AppServer.smsCode(phone) != null);
        type(check, R.id.et_code, AppServer.smsCode(phone));
        tap(check, R.id.reg_btn);
        // The code is checked first; only when it passes does this screen finish and start the
        // binding screen.
        until(check::isFinishing);

        BindAlipay2Activity bind = Robolectric.buildActivity(BindAlipay2Activity.class,
                shadowOf(check).getNextStartedActivity()).setup().get();
        // Empty fields are refused locally with a toast, and nothing is sent.
        tap(bind, R.id.reg_btn);
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_account, "pay@example.com");
        type(bind, R.id.et_name, "张三");
        tap(bind, R.id.reg_btn);
        until(bind::isFinishing);

        settings.pause().stop().restart().resume();
        // Coming back reloads the profile, which now shows the bound account.
        until(() -> text(settings.get(), R.id.user_alipay_binded).equals("pay@example.com"));
        assertEquals(View.VISIBLE, settings.get().findViewById(R.id.user_alipay_binded).getVisibility());
    }

    @Test
    public void bindWeChatThroughTheSignInStandIn() throws Exception {
        JobSteps.newWeChatUser();
        BindWeChatActivity bind = Robolectric.buildActivity(BindWeChatActivity.class).setup().get();
        tap(bind, R.id.code_tv);
        until(() -> AppServer.smsCode(phone) != null);
        // The "x" prefix makes the code wrong, so the first try is refused.
        type(bind, R.id.et_code, "x" + AppServer.smsCode(phone));
        tap(bind, R.id.reg_btn);
        until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_code, AppServer.smsCode(phone));
        tap(bind, R.id.reg_btn);
        // the WeChat app answers through the app's WeChat callback screen
        until(() -> shadowOf(bind).peekNextStartedActivity() != null);
        // Building WXEntryActivity from that intent hands the answer back to the app, and the bind
        // screen then finishes.
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(bind).getNextStartedActivity()).setup();
        until(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setAMoneyPasswordWithTheVoiceCode() throws Exception {
        MoneyPsdActivity money = Robolectric.buildActivity(MoneyPsdActivity.class).setup().get();
        tap(money, R.id.code_tv);
        // The voice code is recorded by the stub once the app has asked for it.
        until(() -> AccountEndpoints.voiceCode(phone) != null);
        // the reply has come (its toast would otherwise cover the one asserted below)
        until(() -> money.getString(R.string.reg_code_tip).equals(ShadowToast.getTextOfLatestToast()));
        type(money, R.id.et_psd, "258369");
        // The confirmation differs in its last digit (258360 against 258369), so the first try
        // ends in the mismatch toast.
        type(money, R.id.confirm_et_psd, "258360");
        type(money, R.id.et_code, AccountEndpoints.voiceCode(phone));
        tap(money, R.id.reg_btn);
        assertEquals(money.getString(R.string.register_tip_psd_), ShadowToast.getTextOfLatestToast());
        type(money, R.id.confirm_et_psd, "258369");
        tap(money, R.id.reg_btn);
        until(money::isFinishing);
        assertTrue(money.isFinishing());
        // The server now holds the new password.
        assertEquals("258369", AppServer.account(phone).moneyPwd);
    }

    @Test
    public void aRealNameNeedsAWellFormedIdCard() throws Exception {
        BindAuthActivity auth = Robolectric.buildActivity(BindAuthActivity.class).setup().get();
        // With both fields empty, the name is the first thing checked.
        tap(auth, R.id.save_btn);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.et_name, "张三");
        // Five digits can't pass the ID card format check; the refusal comes back asynchronously,
        // hence the wait.
        type(auth, R.id.et_card, "12345");
        tap(auth, R.id.save_btn);
        until(() -> "身份证号格式错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(auth.isFinishing());
        // An 18-character number is accepted and stored as typed.
        type(auth, R.id.et_card, "11010519491231002X");
        tap(auth, R.id.save_btn);
        until(auth::isFinishing);
        assertEquals("11010519491231002X", AppServer.account(phone).idCard);
    }

    @Test
    public void theFaceCheckOpensAlipayAndCountsOnlyOnceItPassed() throws Exception {
        ActivityController<BindAlipayFaceActivity> face = Robolectric.buildActivity(BindAlipayFaceActivity.class).setup();
        type(face.get(), R.id.et_name, "张三");
        type(face.get(), R.id.et_id_card, "11010519491231002X");
        tap(face.get(), R.id.save_btn);
        // Set once the screen has asked Alipay for the face check.
        until(() -> face.get().getRequestFace());
        Intent chooser = shadowOf(face.get()).getNextStartedActivity();
        // The start recorded is a chooser; the Alipay intent sits inside it as EXTRA_INTENT.
        Intent alipay = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("alipays", alipay.getData().getScheme());

        // Coming back before the check has passed gives 认证未完成 and leaves faceVerify at 0.
        face.pause().stop().restart().resume();
        until(() -> "认证未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("认证未完成", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppServer.account(phone).faceVerify);

        // The stub marks the check as passed, so the next return can count it.
        SettingsEndpoints.faceChecked(phone);
        face.pause().stop().restart().resume();
        // The request flag clears once the passed check has been counted.
        until(() -> !face.get().getRequestFace());
        assertEquals(1, AppServer.account(phone).faceVerify);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void messagesAreMarkedReadOnceShown() throws Exception {
        List<Object> before = JobSteps.running();
        NotifyActivity first = Robolectric.buildActivity(NotifyActivity.class).setup().get();
        // Page 0 lists messages; the list is kept while it fills.
        List<NotifyData.RecordsBean> messages = rows(page(first, NotifyFragment.class, 0).getView().findViewById(R.id.recyclerView));
        until(() -> !messages.isEmpty());
        // The first message starts unread (0).
        assertEquals(0, messages.get(0).getIsread());
        ((ViewPager) first.findViewById(R.id.notify_view_pager)).setCurrentItem(1);
        List<NotifyData.RecordsBean> notices = rows(page(first, NotifyFragment.class, 1).getView().findViewById(R.id.recyclerView));
        until(() -> !notices.isEmpty());
        assertEquals("欢迎使用", notices.get(0).getTitle());
        // Waits for the calls that mark the shown messages read.
        until(() -> before.containsAll(JobSteps.running())); // the server has marked the shown messages read

        // A fresh screen loads the list again, now with the read flag set.
        NotifyActivity again = Robolectric.buildActivity(NotifyActivity.class).setup().get();
        RecyclerView list = page(again, NotifyFragment.class, 0).getView().findViewById(R.id.recyclerView);
        List<NotifyData.RecordsBean> read = rows(list);
        until(() -> !read.isEmpty());
        assertEquals(1, read.get(0).getIsread());
        // A read row hides its msg_img marker.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.msg_img).getVisibility());
    }

    @Test
    public void editAnAddressThenPickItForAnOrder() throws Exception {
        // Adds the address through the API, not as the default.
        JobSteps.post(HttpApiConfig.ADDRESS_ADD, "consignee", "张三", "phone", "13800000000", "province", "广东省", "city", "深圳市",
                "area", "南山区", "streetdetail", "科技园1号", "isdefault", "0");
        ActivityController<AddressListActivity> list = Robolectric.buildActivity(AddressListActivity.class).setup();
        RecyclerView recycler = list.get().findViewById(R.id.recycler);
        List<AddressList.ListBean> shown = rows(recycler);
        until(() -> !shown.isEmpty());
        row(recycler, 0).findViewById(R.id.tv_edit).performClick();
        AddAddressActivity edit = Robolectric.buildActivity(AddAddressActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();
        // Waits until the edit screen has filled in the saved address.
        until(() -> text(edit, R.id.add_address_street).equals("科技园1号"));
        type(edit, R.id.add_address_street, "科技园2号");
        tap(edit, R.id.add_address_save);
        until(edit::isFinishing);

        list.pause().stop().restart().resume();
        // After coming back, the same list object must hold the edited street.
        until(() -> !shown.isEmpty() && "科技园2号".equals(shown.get(0).getStreetdetail()));
        // Clicking a row picks that address, and the list finishes with it as the result.
        row(recycler, 0).performClick();
        assertTrue(list.get().isFinishing());
        // The result is city, area and street joined by spaces, without the province.
        assertEquals("深圳市 南山区 科技园2号", shadowOf(list.get()).getResultIntent().getStringExtra("addressStr"));
    }
}
