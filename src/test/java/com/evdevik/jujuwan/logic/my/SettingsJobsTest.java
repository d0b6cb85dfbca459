package com.evdevik.jujuwan.logic.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.base.UserUtil;
import com.evdevik.jujuwan.config.HttpApiConfig;
import com.evdevik.jujuwan.logic.login.LoginActivity;
import com.evdevik.stub.server.AppServer;
import com.http.network.NetWorkManager;
import com.http.network.callback.ACallback;

import diy.HttpPostRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Profile settings (jobs.md row 33: the user name), the avatar (row 34) and delivery addresses (row 53) on the app's own screens, logged in
 * through LoginActivity against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    private static int nextPhone = 0;
    private String phone;

    @Before
    public void setUp() throws Exception {
        AppServer.start();
        NetWorkManager.init(RuntimeEnvironment.getApplication());
        NetWorkManager.CONFIG().baseUrl(HttpApiConfig.HttpUrl);
        phone = String.format("137%08d", (System.nanoTime() / 1000 + nextPhone++) % 100000000);
        // An account made the way RegisterActivity makes one, then logged in on LoginActivity.
        post("auth/public/app/sms", "phone", phone);
        post("user/public/app/register", "phone", phone, "code", AppServer.smsCode(phone), "pwd", "abc12345");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_login_password)).setText("abc12345");
        tap(login, R.id.login_btn);
        until(login::isFinishing);
        assertTrue(login.isFinishing());
    }

    @After
    public void tearDown() {
        Map<String, String> blank = new HashMap<>();
        blank.put("Spm", "");
        blank.put("Authorization", "");
        blank.put("bscred", "");
        NetWorkManager.CONFIG().globalHeaders(blank);
        UserUtil.getInstance(RuntimeEnvironment.getApplication()).setUserEntity(null);
    }

    private static void post(String path, String... params) throws InterruptedException {
        HttpPostRequest request = NetWorkManager.ApiPost(path);
        for (int i = 0; i < params.length; i += 2) {
            request.addParam(params[i], params[i + 1]);
        }
        boolean[] done = {false};
        request.request(new ACallback<String>() {
            @Override
            public void onSuccess(String data) {
                done[0] = true;
            }

            @Override
            public void onFail(int code, String msg) {
                throw new AssertionError(path + ": " + msg);
            }
        });
        until(() -> done[0]);
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void changeTheUserNameFromTheSettings() throws Exception {
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        until(() -> text(settings.get(), R.id.user_id).equals(String.valueOf(AppServer.account(phone).id)));
        tap(settings.get(), R.id.name_layout);
        Intent next = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(UserNameActivity.class.getName(), next.getComponent().getClassName());

        UserNameActivity name = Robolectric.buildActivity(UserNameActivity.class, next).setup().get();
        type(name, R.id.et_name, "小明同学");
        tap(name, R.id.save_btn);
        until(name::isFinishing);
        assertTrue(name.isFinishing());

        settings.pause().stop().restart().resume();
        until(() -> text(settings.get(), R.id.user_name).equals("小明同学"));
        assertEquals("小明同学", text(settings.get(), R.id.user_name));
    }

    @Test
    public void pickANewAvatar() throws Exception {
        AvatarActivity avatar = Robolectric.buildActivity(AvatarActivity.class).setup().get();
        RecyclerView grid = avatar.findViewById(R.id.grid_view);
        until(() -> grid.getAdapter().getItemCount() > 0);
        grid.measure(0, 0);
        grid.layout(0, 0, 800, 800);
        grid.getLayoutManager().findViewByPosition(2).performClick();
        ((com.evdevik.common.title.TitleBar) avatar.findViewById(R.id.title)).getRightView().performClick();
        until(avatar::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(avatar).getResultCode());
        assertEquals("/head/3.png", AppServer.account(phone).headerUrl);
    }

    @Test
    public void aUserNameOfOneCharacterIsRefused() throws Exception {
        UserNameActivity name = Robolectric.buildActivity(UserNameActivity.class).setup().get();
        type(name, R.id.et_name, "a");
        tap(name, R.id.save_btn);
        assertEquals("昵称长度为2-16个字符", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());
    }

    @Test
    public void addADeliveryAddressThenItIsListed() throws Exception {
        ActivityController<AddressListActivity> list = Robolectric.buildActivity(AddressListActivity.class).setup();
        RecyclerView rows = list.get().findViewById(R.id.recycler);
        tap(list.get(), R.id.address_layout);
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), next.getComponent().getClassName());

        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, next).setup().get();
        type(add, R.id.add_address_name, "张三");
        type(add, R.id.add_address_phone, "13800000000");
        type(add, R.id.add_address_province, "广东省");
        type(add, R.id.add_address_city, "深圳市");
        type(add, R.id.add_address_area, "南山区");
        type(add, R.id.add_address_street, "科技园1号");
        ((android.widget.CheckBox) add.findViewById(R.id.add_address_default)).setChecked(true);
        tap(add, R.id.add_address_save);
        until(add::isFinishing);
        assertTrue(add.isFinishing());

        list.pause().stop().restart().resume();
        until(() -> rows.getAdapter().getItemCount() > 0
                && list.get().findViewById(R.id.address_layout).getVisibility() != android.view.View.VISIBLE);
        assertEquals(android.view.View.GONE, list.get().findViewById(R.id.address_layout).getVisibility());
    }

    @Test
    public void anIncompleteAddressIsRefused() throws Exception {
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        type(add, R.id.add_address_name, "张三");
        type(add, R.id.add_address_phone, "13800000000");
        tap(add, R.id.add_address_save);
        assertEquals(add.getString(R.string.classes_address_incomplete), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }
}
