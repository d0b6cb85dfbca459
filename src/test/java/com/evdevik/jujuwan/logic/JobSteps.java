package com.evdevik.jujuwan.logic;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.base.UserUtil;
import com.evdevik.jujuwan.config.HttpApiConfig;
import com.evdevik.jujuwan.logic.login.LoginActivity;
import com.evdevik.stub.server.AppServer;
import com.fm.openinstall.OpenInstall;
import com.http.network.NetWorkManager;
import com.http.network.callback.ACallback;

import diy.HttpPostRequest;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The steps the job tests share: the server and network set-up, a log-in on LoginActivity, taps and waits. */
public final class JobSteps {
    private static int nextPhone = 0;

    private JobSteps() {
    }

    public static void start() throws Exception {
        AppServer.start();
        OpenInstall.reset(); // the install service of this test's device: no promotion link opened on it yet
        NetWorkManager.init(RuntimeEnvironment.getApplication());
        NetWorkManager.CONFIG().baseUrl(HttpApiConfig.HttpUrl);
        // okdownload's context provider (the manifest's; Robolectric leaves it out). FileProvider is left to
        // resolve its paths per test: set up here, it would keep the first test's folders.
        if (com.liulishuo.okdownload.OkDownloadProvider.context == null) {
            Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class, "com.fr.jjw.com.liulishuo.okdownload");
        }
    }

    /** A new account (made as RegisterActivity makes one), logged in on LoginActivity; gives its phone. */
    public static String logIn() throws Exception {
        String phone = String.format("136%08d", (System.nanoTime() / 1000 + nextPhone++) % 100000000);
        post("auth/public/app/sms", "phone", phone);
        post("user/public/app/register", "phone", phone, "code", AppServer.smsCode(phone), "pwd", "abc12345");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_login_password)).setText("abc12345");
        tap(login.findViewById(R.id.login_btn));
        until(login::isFinishing);
        assertTrue(login.isFinishing());
        return phone;
    }

    /** The device's WeChat user (the sign-in stand-in's own) bound to no account, as the server first meets it (one
     *  store serves all the tests of a run). */
    public static void newWeChatUser() {
        for (AppServer.Account a : AppServer.accounts()) {
            if (a.wxLoginId.equals("standin_weixin_0001")) {
                a.wxLoginId = "";
            }
        }
    }

    public static void logOut() {
        Map<String, String> blank = new HashMap<>();
        blank.put("Spm", "");
        blank.put("Authorization", "");
        blank.put("bscred", "");
        NetWorkManager.CONFIG().globalHeaders(blank);
        UserUtil.getInstance(RuntimeEnvironment.getApplication()).setUserEntity(null);
    }

    /** A request the app makes, answered with success (a failure fails the test). */
    public static void post(String path, String... params) throws InterruptedException {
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

    /** Runs the main looper (its clock moving on) while the app's requests are answered, until done (or 30 s). */
    public static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A test's steps, which may wait on the server. */
    public interface Steps {
        void run() throws Exception;
    }

    /** What the server stand-in printed while the steps ran: a line "[AppServer] METHOD path -> reply" a request. */
    public static String serverLog(Steps steps) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public synchronized void write(int b) {
                seen.write(b);
                out.write(b);
            }
        }, true));
        try {
            steps.run();
        } finally {
            System.setOut(out);
        }
        return seen.toString("UTF-8");
    }

    /** Clicks the view, or the nearest ancestor that takes clicks (a list row). */
    public static void tap(View v) {
        View cur = v;
        while (!cur.hasOnClickListeners() && cur.getParent() instanceof View) {
            cur = (View) cur.getParent();
        }
        (cur.hasOnClickListeners() ? cur : v).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A list showing the adapter alone on a bare screen (where a row rebound to other data is checked). */
    public static RecyclerView listOn(Activity a, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(a);
        a.setContentView(list);
        list.setLayoutManager(new LinearLayoutManager(a));
        list.setAdapter(adapter);
        return list;
    }

    /** A list's row as laid out on screen. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first view under root whose text holds the given text, or null; the lists are laid out in full first
     *  (as the user scrolls through them). */
    public static View findText(View root, String text) {
        expand(root);
        return findIn(root, text);
    }

    private static void expand(View v) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            int w = v.getWidth() > 0 ? v.getWidth() : 1080;
            v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            v.layout(v.getLeft(), v.getTop(), v.getLeft() + w, v.getTop() + v.getMeasuredHeight());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                expand(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    private static View findIn(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findIn(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The newest dialog showing that has the view (a round's result dialog, which a page left running by an earlier
     *  test may pop up at any time, is passed over). */
    public static android.app.Dialog dialogWith(int id) {
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The app's requests still waiting for their reply (those made with a tag, as the screens make theirs; one
     *  whose reply came after its test ended stays there). */
    public static java.util.List<Object> running() {
        try {
            java.lang.reflect.Field running = com.http.network.core.ApiManager.class.getDeclaredField("running");
            running.setAccessible(true);
            java.util.List<Object> all = new java.util.ArrayList<>();
            synchronized (com.http.network.core.ApiManager.get()) {
                for (Object requests : ((Map<?, ?>) running.get(com.http.network.core.ApiManager.get())).values()) {
                    all.addAll((java.util.List<?>) requests);
                }
            }
            return all;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
