/*
 * Exercises LoginActivity, RegisterActivity, ForgetActivity, BindPhoneActivity, WXEntryActivity
 * and SettingActivity by typing into fields and tapping views, and reads the outcome from toasts,
 * finishing state, UserUtil's user and AppServer's records. Screens started for a result are built
 * from the intent their caller started, and their result is handed back by hand with
 * receiveResult. Each test starts with no user and its own phone number. tearDown blanks the
 * network client's global headers so no session's token reaches the next test. The main looper is
 * run by hand through until, settle and tap, because the app's replies arrive while the test
 * thread waits.
 */
package com.evdevik.jujuwan.logic.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evdevik.jujuwan.MainActivity;
import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.base.UserUtil;
import com.evdevik.jujuwan.entity.UserEntity;
import com.evdevik.jujuwan.logic.JobSteps;
import com.evdevik.jujuwan.logic.my.SettingActivity;
import com.evdevik.stub.server.AppServer;
import com.fr.jjw.wxapi.WXEntryActivity;
import com.http.network.NetWorkManager;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The account jobs done on the app's own screens against the server stand-in: register
 * with an SMS code, log in, reset a forgotten password, log out, and the rules and error paths they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Counts across all tests of the class and is added to the time, so two tests started in the
     * same microsecond still get different numbers.
     */
    private static int nextPhone = 0;
    /**
     * Eleven digits: 139, then the time in microseconds plus the counter taken modulo 100000000
     * and zero-padded to eight, so a remainder of 42 gives 13900000042.
     */
    private String phone;

    @Before
    public void setUp() throws Exception {
        JobSteps.start();
        // Drops any user left logged in by an earlier test, so every screen starts logged out.
        UserUtil.getInstance(RuntimeEnvironment.getApplication()).setUserEntity(null);
        // Each test its own number: the store lives as long as the server.
        phone = String.format("139%08d", (System.nanoTime() / 1000 + nextPhone++) % 100000000);
    }

    @After
    public void tearDown() {
        // The three headers are overwritten with empty strings rather than removed;
        // aReplyAskingToLogInAgainClearsTheUser calls this mid-test to drop its token.
        Map<String, String> blank = new HashMap<>();
        blank.put("Spm", "");
        blank.put("Authorization", "");
        blank.put("bscred", "");
        NetWorkManager.CONFIG().globalHeaders(blank);
    }

    /** Runs the main looper while the app's requests are answered, until the condition holds (or 30 s). */
    private static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        // On timeout the loop just ends and returns normally, so callers assert the condition
        // again afterwards.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more pass after the condition holds runs work posted along with the reply that met
        // it, before the caller's asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void settle() throws InterruptedException {
        // Always runs the full 800 ms; used where nothing should happen, giving a request that
        // went out anyway time to show its effect.
        long end = System.currentTimeMillis() + 800;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** A tap; the looper then runs, as between two taps of a user (the app's click listeners drop a second tap
     *  that comes before that). */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the word the user reads (the row around it takes the tap). */
    private static void tap(Activity a, String word) {
        JobSteps.tap(JobSteps.findText(a.getWindow().getDecorView(), word));
    }

    private static String toast() {
        // A missing toast comes back as the string "null", never null, so equals checks against it
        // cannot throw.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private static UserEntity user() {
        return UserUtil.getInstance(RuntimeEnvironment.getApplication()).getUserEntity();
    }

    /** RegisterActivity or ForgetActivity: asks for the code, types what the server sent, taps the button. */
    private void fillWithSmsCode(Activity screen, String password) throws InterruptedException {
        type(screen, R.id.et_phone, phone);
        // Cleared so that the wait below sees only the toast from this tap, not one left by an
        // earlier step.
        ShadowToast.reset();
        tap(screen, R.id.code_tv);
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.reg_code_tip), toast());
        // Types the code AppServer recorded for this phone, the same one a user would receive.
        type(screen, R.id.et_code, AppServer.smsCode(phone));
        type(screen, R.id.et_psd, password);
        tap(screen, R.id.reg_btn);
    }

    /** Registering as the user does it from LoginActivity: 注册 → RegisterActivity; its result logs in at once. */
    private LoginActivity registerAndLogIn(String password) throws InterruptedException {
        // The controller is kept because the login screen is used again after the register
        // screen's result comes back.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        tap(login.get(), "注册");
        ShadowActivity.IntentForResult started = shadowOf(login.get()).getNextStartedActivityForResult();
        assertEquals(RegisterActivity.class.getName(), started.intent.getComponent().getClassName());
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, started.intent).setup().get();
        fillWithSmsCode(register, password);
        // The register screen finishes only after the server accepts the code and the password.
        until(register::isFinishing);
        assertTrue(register.isFinishing());
        // Robolectric does not pass results between activities, so the register screen's code and
        // intent are handed to the login screen, which then logs in and finishes.
        shadowOf(login.get()).receiveResult(started.intent, shadowOf(register).getResultCode(),
                shadowOf(register).getResultIntent());
        until(() -> login.get().isFinishing());
        return login.get();
    }

    @Test
    public void registerWithSmsCodeThenLoggedIn() throws Exception {
        LoginActivity login = registerAndLogIn("abc12345");
        assertTrue(login.isFinishing());
        assertNotNull(user());
        assertEquals(phone, user().getSubScriber().getPhone());
    }

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        registerAndLogIn("abc12345");
        // Only the local user is cleared; the account stays registered on AppServer for the login
        // below.
        UserUtil.getInstance(RuntimeEnvironment.getApplication()).setUserEntity(null);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_password, "abc12345");
        tap(login, R.id.login_btn);
        until(login::isFinishing);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(phone, user().getSubScriber().getPhone());
        assertEquals("登录成功", toast());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        registerAndLogIn("abc12345");
        UserUtil.getInstance(RuntimeEnvironment.getApplication()).setUserEntity(null);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_password, "wrong999");
        tap(login, R.id.login_btn);
        // The text comes from the server's reply, not from the app's resources.
        until(() -> "账号或密码错误".equals(toast()));
        assertEquals("账号或密码错误", toast());
        assertFalse(login.isFinishing());
        assertNull(user());
    }

    @Test
    public void emptyPhoneOrShortPasswordIsRefusedBeforeAnyRequest() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_password, "abc12345");
        // Checked right after tap's single idle pass with no wait: the refusal comes before any
        // request.
        tap(login, R.id.login_btn);
        assertEquals(login.getString(R.string.login_tip_user), toast());

        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_password, "abc");
        tap(login, R.id.login_btn);
        assertEquals(login.getString(R.string.register_tip_psd_short), toast());
        // Gives a request that went out anyway time to finish the screen; the screen must still be
        // open afterwards.
        settle();
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerRefusesAnEmptyCodeAndAWrongOne() throws Exception {
        // Built without an intent and no code was asked for, so the empty code is refused on the
        // screen itself.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_phone, phone);
        type(register, R.id.et_psd, "abc12345");
        tap(register, R.id.reg_btn);
        assertEquals(register.getString(R.string.register_tip_code_null), toast());

        // A code that was never sent for this phone; the refusal comes back from the server.
        type(register, R.id.et_code, "000000");
        tap(register, R.id.reg_btn);
        until(() -> "验证码错误".equals(toast()));
        assertEquals("验证码错误", toast());
        assertFalse(register.isFinishing());
    }

    @Test
    public void resetForgottenPasswordThenLogInWithTheNewOne() throws Exception {
        registerAndLogIn("abc12345");
        UserUtil.getInstance(RuntimeEnvironment.getApplication()).setUserEntity(null);

        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        tap(login.get(), "忘记密码");
        ShadowActivity.IntentForResult started = shadowOf(login.get()).getNextStartedActivityForResult();
        assertEquals(ForgetActivity.class.getName(), started.intent.getComponent().getClassName());
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class, started.intent).setup().get();
        fillWithSmsCode(forget, "new54321");
        until(forget::isFinishing);
        assertEquals(forget.getString(R.string.forget_tip_success), toast());
        shadowOf(login.get()).receiveResult(started.intent, shadowOf(forget).getResultCode(),
                shadowOf(forget).getResultIntent());
        until(() -> login.get().isFinishing());
        assertNotNull(user());
        // The new password is checked on the server's record, not only by the screen finishing.
        assertEquals("new54321", AppServer.account(phone).pwd);
    }

    /** WeChat log-in; the answer comes back through WXEntryActivity; an account without a phone binds one. */
    @Test
    public void weChatLogInBindsAPhoneWhenTheAccountHasNone() throws Exception {
        // Comes before the tap so the WeChat answer has an account behind it; the test then
        // expects that account to have no phone.
        JobSteps.newWeChatUser();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        tap(login.get(), R.id.wx_login_layout);
        Intent wechat = shadowOf(login.get()).getNextStartedActivityForResult().intent;
        assertEquals(WXEntryActivity.class.getName(), wechat.getComponent().getClassName());
        // WXEntryActivity finishes during its own setup, after passing the answer on.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, wechat).setup().get().isFinishing());
        // peek leaves the intent in place so the get below can take it.
        until(() -> shadowOf(login.get()).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(login.get()).getNextStartedActivityForResult();
        assertEquals(BindPhoneActivity.class.getName(), started.intent.getComponent().getClassName());

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, started.intent).setup().get();
        type(bind, R.id.et_phone, phone);
        tap(bind, R.id.code_tv);
        // No toast is checked here; the wait is for the code to be on record before it is typed.
        until(() -> AppServer.smsCode(phone) != null);
        type(bind, R.id.et_code, AppServer.smsCode(phone));
        tap(bind, R.id.reg_btn);
        until(bind::isFinishing);
        // Unlike registration, the login screen is expected to finish within receiveResult, with
        // no wait.
        shadowOf(login.get()).receiveResult(started.intent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertTrue(login.get().isFinishing());
        assertEquals(phone, user().getSubScriber().getPhone());
        // its 微信 row on the settings screen: 已绑定
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        until(() -> settings.findViewById(R.id.user_wechat_binded).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.user_wechat_binded).getVisibility());
    }

    @Test
    public void logOutFromTheSettings() throws Exception {
        registerAndLogIn("abc12345");
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        // Waits until user_id shows this account's id, so the settings page has loaded before the
        // exit tap.
        until(() -> ((TextView) settings.get().findViewById(R.id.user_id)).getText().length() > 0
                && String.valueOf(AppServer.account(phone).id)
                .equals(((TextView) settings.get().findViewById(R.id.user_id)).getText().toString()));
        tap(settings.get(), R.id.exit_layout);
        settle();
        assertNull(user());
        // The start is read from the application, since the logout starts MainActivity from
        // outside the settings screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aReplyAskingToLogInAgainClearsTheUser() throws Exception {
        registerAndLogIn("abc12345");
        // The session ends on the server (the token no longer counts): the next reply is -1 "请重新登录！".
        tearDown();
        // The request SettingActivity makes during setup is the one that gets the -1 reply.
        Robolectric.buildActivity(SettingActivity.class).setup();
        until(() -> user() == null);
        assertNull(user());
        assertEquals("请重新登录！", toast());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
