package com.evdevik.jujuwan.logic;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The frame of the job tests that need a user: an account made as RegisterActivity makes one and logged in on
 * LoginActivity against the server stand-in, and the user's steps (taps, waits for the replies).
 */
public abstract class LoggedInJobs {
    private static int nextPhone = 0;
    protected String phone;

    @Before
    public void logIn() throws Exception {
        AppServer.start();
        NetWorkManager.init(RuntimeEnvironment.getApplication());
        NetWorkManager.CONFIG().baseUrl(HttpApiConfig.HttpUrl);
        phone = String.format("136%08d", (System.nanoTime() / 1000 + nextPhone++) % 100000000);
        post("auth/public/app/sms", "phone", phone);
        post("user/public/app/register", "phone", phone, "code", AppServer.smsCode(phone), "pwd", "abc12345");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_login_password)).setText("abc12345");
        tap(login, R.id.login_btn);
        until(login::isFinishing);
        assertTrue(login.isFinishing());
        ShadowToast.reset();
        ShadowDialog.reset();
    }

    @After
    public void logOut() throws InterruptedException {
        settle(); // the last replies reach the screens while this test's app still runs
        Map<String, String> blank = new HashMap<>();
        blank.put("Spm", "");
        blank.put("Authorization", "");
        blank.put("bscred", "");
        NetWorkManager.CONFIG().globalHeaders(blank);
        UserUtil.getInstance(RuntimeEnvironment.getApplication()).setUserEntity(null);
    }

    protected AppServer.Account account() {
        return AppServer.account(phone);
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

    /** Runs the main looper while the app's requests are answered, until the condition holds (or 10 s). */
    protected static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for a moment (replies to the app's requests come in). */
    protected static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 300;
        until(() -> System.currentTimeMillis() > end);
    }

    protected static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    protected static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The dialog shown last (and still showing), or null. */
    protected static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    protected static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The row view at a list position, after a layout pass (the host draws none). */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The activity the screen started last, as its intent (null if none). */
    protected static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }
}
