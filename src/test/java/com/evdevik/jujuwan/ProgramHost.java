/*
 * Drives the app as a user would under Robolectric: run() starts AppServer, prepares the device
 * (content providers, granted permissions, a step counter, bindable services) and opens the
 * launcher activity. It then performs each step, lets time pass and prints the screen. A list of
 * ActivityControllers stands for the back stack: open pushes onto it or routes through
 * bringForward, and follow, called by settle on every tick, opens what the app started and pops
 * what it finished, handing back results. Views are searched and printed over roots(): the topmost
 * dialog first, then the latest popup, then the top activity.
 */
package com.evdevik.jujuwan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evdevik.common.title.TitleBar;
import com.evdevik.stub.server.AccountEndpoints;
import com.evdevik.stub.server.AppServer;
import com.evdevik.stub.wechat.OfficialAccount;
import com.fm.openinstall.OpenInstall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The program's host: starts the Application the manifest names and its launcher activity under Robolectric, with the
 * app-server stand-in running, follows each activity the app starts or finishes, and carries out the user's steps
 * (README, "Start the program"). Not a test: surefire's default includes skip it; run it with -Dtest=ProgramHost.
 *
 * Steps, one a line in the file -Dhost.script names, or ';'-separated in -Dhost.steps:
 *   tap ID | tap "TEXT" | type ID TEXT | back | wait MS | show      (ID is a view id name; # starts a comment; a tap
 *                        reaches only a view shown on the screen with a size, as a finger would; a screen's title
 *                        only when its word shows nowhere else)
 *   type ID sms:PHONE    types the last code the server stand-in sent to PHONE (as the user reads it off the phone;
 *                        a voice code when no SMS code is waiting)
 *   away                 the user leaves the app and comes back to the same screen (e.g. from another app)
 *   launch               starts the launcher activity again (the user taps the app's icon; what the app stored stays)
 *   start CLASS [key=INT | key=s:TEXT ...]   starts a screen the manifest registers that nothing in the app starts
 *   steps N              the user walks N steps: the device's step counter reports them
 *   touch ID             a finger's tap in the middle of the view (for views that read where they are touched, e.g.
 *                        a banner's pages)
 *   wechat TEXT          in WeChat, the user follows the app's official account and sends it TEXT (`wechat paste`: what
 *                        the clipboard holds); prints the account's answer
 *   browse [URL]         the phone's browser opens the URL (none: the link copied last), which the install service
 *                        (the OpenInstall stand-in) records for the app's next install data
 * After each step it prints the texts of the top screen and of any dialog and the latest new toast, and saves
 * target/screens/NN.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp") // a tall screen, as the tests' (the host has no scroll step)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramHost {

    /**
     * The back stack, bottom first; the last element is the screen on top, and every lifecycle
     * call the host makes goes through these controllers.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Running number for saved screenshots, so the files sort in step order: 00, 01, 02 and so on.
     */
    private int shot;
    /**
     * How many toasts have already been printed; show prints the latest only when the count has
     * grown.
     */
    private int toastsSeen;
    /**
     * Total the step counter has reported so far; each steps step adds to it, so the reported
     * count only rises.
     */
    private int stepsSinceBoot;

    @Test
    public void run() throws Exception {
        // The server runs before the app is touched, since the launch may already send requests,
        // and it is stopped in finally even when a step throws.
        AppServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Providers are set up first, so they exist before any screen starts.
            installProviders(app);
            // the user allows what the app asks: the manifest's permissions and installing downloaded apps
            shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions);
            shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
            // the device has a step counter
            shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
                    .addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
            // Done before the first screen opens, so a bind from its onCreate already finds its
            // binder.
            bindableServices(app);
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            System.out.println("== start " + launch.getComponent().getClassName());
            open(launch);
            // The first screen gets longer to settle than later steps: 2500 ms against 1500 ms.
            settle(2500);
            show();
            // Each step is followed by the same settle and print, so while a screen is open every
            // step yields one printed screen and one PNG.
            for (String step : steps()) {
                System.out.println("== " + step);
                perform(step.trim());
                settle(1500);
                show();
            }
        } finally {
            AppServer.stop();
        }
    }

    /**
     * The services the manifest declares answer a bind as the system does: the service is created (at the app's first
     * call on its binder) and its onBind binder handed on.
     */
    private static void bindableServices(Application app) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_SERVICES);
        // A manifest without services leaves the array null, which is treated as empty.
        for (ServiceInfo s : info.services == null ? new ServiceInfo[0] : info.services) {
            ComponentName name = new ComponentName(app.getPackageName(), s.name);
            // A one-slot array, because the lambda can only capture effectively final locals and
            // the binder is set on first use.
            IBinder[] binder = {null};
            // The app receives this proxy at bind time; the Service is only built on the first
            // method called on it, and every call is then forwarded to its onBind binder.
            IBinder onFirstCall = (IBinder) Proxy.newProxyInstance(
                    IBinder.class.getClassLoader(), new Class<?>[] {IBinder.class}, (proxy, m, args) -> {
                        if (binder[0] == null) {
                            Service service = Robolectric.buildService(
                                    Class.forName(s.name).asSubclass(Service.class)).create().get();
                            binder[0] = service.onBind(new Intent().setComponent(name));
                        }
                        // When onBind returned null, calls return null instead of being forwarded.
                        return binder[0] == null ? null : m.invoke(binder[0], args);
                    });
            // Binding an intent for this component now yields the proxy.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(name), name, onFirstCall);
        }
    }

    /** Creates the manifest's content providers the host left out (e.g. okdownload's context provider). */
    public static void installProviders(Application app) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS);
        for (ProviderInfo p : info.providers == null ? new ProviderInfo[0] : info.providers) {
            // A null client means nothing is registered for the authority yet, so providers
            // already present are not created twice.
            if (app.getContentResolver().acquireContentProviderClient(p.authority) == null) {
                try {
                    Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class), p.authority);
                } catch (RuntimeException | ClassNotFoundException e) {
                    System.out.println("(provider " + p.name + " not set up: " + e + ")");
                }
            }
        }
    }

    private List<String> steps() throws Exception {
        List<String> steps = new ArrayList<>();
        // Script lines come before the inline steps, and either may be absent. For example,
        // -Dhost.steps="tap login; wait 500" gives the steps tap login and wait 500.
        String script = System.getProperty("host.script", "");
        String inline = System.getProperty("host.steps", "");
        List<String> lines = new ArrayList<>();
        if (!script.isEmpty()) {
            lines.addAll(Files.readAllLines(new File(script).toPath(), StandardCharsets.UTF_8));
        }
        if (!inline.isEmpty()) {
            lines.addAll(Arrays.asList(inline.split(";")));
        }
        for (String line : lines) {
            line = line.trim();
            // Only whole lines starting with # are comments; a # later in a line stays part of the
            // step.
            if (!line.isEmpty() && !line.startsWith("#")) {
                steps.add(line);
            }
        }
        return steps;
    }

    // ---- activities ----

    private Activity top() {
        // Null once every screen has closed; callers check for it.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private void open(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An explicit component names the class directly; otherwise the package manager picks the
        // activity that answers the intent.
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || info.activityInfo == null) {
                System.out.println("(no activity handles " + intent + ")");
                return;
            }
            name = info.activityInfo.name;
        }
        Class<?> cls;
        try {
            cls = Class.forName(name);
        } catch (ClassNotFoundException e) {
            System.out.println("(not in this app: " + name + ")");
            return;
        }
        // Intents for classes outside the app, or for classes that are not activities, are printed
        // and dropped, leaving the stack as it was.
        if (!Activity.class.isAssignableFrom(cls)) {
            System.out.println("(not an activity: " + name + ")");
            return;
        }
        // A singleTask or singleTop match is reused instead of stacking a second instance.
        if (bringForward(app, cls, intent)) {
            return;
        }
        if (!stack.isEmpty()) {
            // The screen below is paused and stopped before the new one is created, as it leaves
            // the foreground.
            stack.get(stack.size() - 1).pause().stop();
        }
        @SuppressWarnings("unchecked")
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity((Class<? extends Activity>) cls, intent);
        // Pushed before setup, so a screen whose start throws is still on the stack and is shown.
        stack.add(controller);
        try {
            controller.setup();
        } catch (RuntimeException e) {
            // A task the screen posted threw while it started (e.g. one that expects a layout pass the host
            // has not run yet): shown, and the screen stays up.
            System.out.println("(" + cls.getSimpleName() + " threw while starting: " + e + ")");
            e.printStackTrace(System.out);
        }
        System.out.println("== screen " + cls.getSimpleName());
    }

    /**
     * A singleTask activity already running (or a singleTop one on top) gets the intent through onNewIntent: the
     * activities above it close, and it comes to the front.
     */
    private boolean bringForward(Application app, Class<?> cls, Intent intent) throws Exception {
        int mode;
        try {
            // A class not in the manifest has no launch mode and always opens a new instance.
            mode = app.getPackageManager().getActivityInfo(new ComponentName(app, cls), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        // Searches from the top down, so the nearest matching instance wins; a singleTop screen
        // only counts when the match is on top.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            boolean top = i == stack.size() - 1;
            if (c.get().getClass() != cls || c.get().isFinishing()
                    || !(mode == ActivityInfo.LAUNCH_SINGLE_TASK || (mode == ActivityInfo.LAUNCH_SINGLE_TOP && top))) {
                continue;
            }
            // Only the screen on top was resumed and those under it are already stopped, so the
            // first one closed is paused and the rest are only stopped and destroyed. For example,
            // with [Main, A, B] and Main singleTask: B is paused, stopped and destroyed, A is
            // stopped and destroyed, then Main gets the intent and restarts.
            boolean resumed = true;
            while (stack.size() - 1 > i) {
                ActivityController<? extends Activity> above = stack.remove(stack.size() - 1);
                // A screen that is already destroyed is dropped from the stack without further
                // lifecycle calls.
                if (!above.get().isDestroyed()) {
                    above.get().finish();
                    (resumed ? above.pause() : above).stop().destroy();
                }
                resumed = false;
            }
            if (top) {
                // A resumed singleTop screen receives onNewIntent between a pause and a resume.
                c.pause();
                c.newIntent(intent);
                c.resume();
            } else {
                // A stopped screen gets the intent first, then restarts and resumes.
                c.newIntent(intent);
                c.restart().resume();
            }
            System.out.println("== back to " + cls.getSimpleName() + " (new intent)");
            return true;
        }
        return false;
    }

    /** Follows what the activities did: opens the ones started, closes the finished ones (with their results). */
    private boolean follow() throws Exception {
        boolean changed = false;
        // Every start is recorded (last first) in one list, and those for a result also in a second: opened in the
        // order the app made them.
        List<Intent> starts = new ArrayList<>();
        // The queue hands out the newest start first, so inserting at the front restores the app's
        // order. Starts of A then B come out as B, A and are opened as A, B, leaving B on top.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            starts.add(0, i);
        }
        Activity top = top();
        // The top screen's for-result queue is emptied so that old requests do not pile up across
        // steps.
        while (top != null && shadowOf(top).getNextStartedActivityForResult() != null) {
            // drained: a result goes back by its request intent (receiveResult)
        }
        for (Intent i : starts) {
            open(i);
            changed = true;
        }
        // Walking downward keeps the indices below i valid after a removal.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            Activity a = c.get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            // Only the top screen was resumed and needs a pause; lower ones are already stopped,
            // and a destroyed one needs no calls.
            if (!a.isDestroyed()) {
                if (wasTop) {
                    c.pause();
                }
                c.stop().destroy();
            }
            changed = true;
            // The screen below comes back only when the top screen closes; a closed lower screen
            // just leaves the stack.
            if (wasTop && !stack.isEmpty()) {
                ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                ShadowActivity shadow = shadowOf(a);
                // The finished screen's own intent is the request the result is matched against.
                Intent request = a.getIntent();
                try {
                    shadowOf(below.get()).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
                } catch (NullPointerException notStartedByIt) {
                    // a screen the host opened (step start): the one below did not start it and gets no result
                }
                // Restarted and resumed whether or not a result was delivered.
                below.restart().resume();
                System.out.println("== back to " + below.get().getClass().getSimpleName());
            }
        }
        // True while anything opened or closed, so settle repeats until the stack holds still.
        return changed;
    }

    /** Lets the main looper and the app's background work (network replies) run for about ms milliseconds. */
    private void settle(long ms) throws Exception {
        // Works in ticks of 20 ms, so 1500 ms gives 75 ticks. Each tick advances the looper's
        // clock by 20 ms, running the tasks that are due, and sleeps 20 ms of real time so
        // background threads such as network replies can progress.
        for (long t = 0; t < ms; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            // Opening or closing a screen posts more work that may start or finish others, so
            // follow and idle repeat until nothing changes.
            while (follow()) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Once the last screen is gone there is nothing left to tick for; later steps still
            // run, and show prints nothing.
            if (stack.isEmpty()) {
                System.out.println("== the program closed");
                return;
            }
        }
    }

    // ---- steps ----

    private void perform(String step) throws Exception {
        // At most three words, so the text of a type step keeps its spaces: type name Ann Lee
        // gives the id name and the text Ann Lee.
        String[] words = step.split("\\s+", 3);
        switch (words[0]) {
            case "tap":
                // Everything after tap is passed whole, so quoted text may contain spaces.
                tap(step.substring(4).trim());
                break;
            case "type": {
                View v = find(words[1]);
                if (v instanceof TextView) {
                    String text = words.length > 2 ? words[2] : "";
                    if (text.startsWith("sms:")) {
                        String phone = text.substring(4);
                        String sms = AppServer.smsCode(phone);
                        // An SMS code waiting for the phone wins; otherwise the voice code is
                        // used.
                        text = String.valueOf(sms != null ? sms : AccountEndpoints.voiceCode(phone));
                    }
                    // The field takes focus first, as it would from a user's tap, so focus
                    // listeners run before the text changes.
                    v.requestFocus();
                    ((TextView) v).setText(text);
                } else {
                    System.out.println("(no text field " + words[1] + ")");
                }
                break;
            }
            case "back": {
                // A showing dialog takes back before the screen under it.
                Dialog d = topDialog();
                if (d != null) {
                    d.onBackPressed();
                } else if (top() != null) {
                    top().onBackPressed();
                }
                break;
            }
            case "launch": {
                Application app = RuntimeEnvironment.getApplication();
                // Goes through open, so a singleTask launcher already on the stack is brought
                // forward instead of being stacked again.
                open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
                break;
            }
            case "wait":
                // Runs in addition to the settle that follows every step.
                settle(Long.parseLong(words[1]));
                break;
            case "start": {
                // Split without a limit into the class and then key=value pairs. start Detail id=7
                // name=s:Ann puts the int extra id 7 and the string extra name Ann.
                String[] args = step.split("\\s+");
                Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), args[1]);
                for (int i = 2; i < args.length; i++) {
                    String[] kv = args[i].split("=", 2);
                    if (kv[1].startsWith("s:")) {
                        intent.putExtra(kv[0], kv[1].substring(2));
                    } else {
                        intent.putExtra(kv[0], Integer.parseInt(kv[1]));
                    }
                }
                open(intent);
                break;
            }
            case "away":
                if (!stack.isEmpty()) {
                    // The top screen is paused and stopped, left for 500 ms while the app runs in
                    // the background, then restarted and resumed.
                    stack.get(stack.size() - 1).pause().stop();
                    settle(500);
                    stack.get(stack.size() - 1).restart().resume();
                }
                break;
            case "steps": {
                // the counter reports its count since boot (as when a listener registers), then the count walked on
                SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
                Sensor counter = sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
                // The array is built left to right, so the first element is the old total and the
                // second the new one. Starting from 0, steps 30 sends 0 then 30, and a later steps
                // 20 sends 30 then 50.
                for (int n : new int[] {stepsSinceBoot, stepsSinceBoot += Integer.parseInt(words[1])}) {
                    shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[] {n}).build());
                }
                break;
            }
            case "touch": {
                View v = find(words[1]);
                if (v == null) {
                    System.out.println("(none shows on the screen with a size: " + words[1] + ")");
                    break;
                }
                int[] at = new int[2];
                v.getLocationInWindow(at);
                // Window coordinates of the view's centre are dispatched at the root, so the touch
                // travels down the hierarchy as a real one would.
                float x = at[0] + v.getWidth() / 2f;
                float y = at[1] + v.getHeight() / 2f;
                long now = SystemClock.uptimeMillis();
                v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                // The up event is stamped 50 ms after the down, making a short tap.
                v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                break;
            }
            case "wechat": {
                // Everything after the keyword and its space, so the message may contain spaces.
                String text = words.length > 1 ? step.substring(7).trim() : "";
                if (text.equals("paste")) {
                    text = copied();
                }
                System.out.println("(WeChat: the official account answers \"" + OfficialAccount.reply(text) + "\")");
                break;
            }
            case "browse": {
                // Only the first word is taken, so a URL cannot contain spaces; without one, the
                // clipboard's text is used.
                String url = words.length > 1 ? words[1] : copied();
                System.out.println("(the browser opens " + url + ")");
                OpenInstall.linkOpened(url);
                break;
            }
            case "show":
                break;
            default:
                System.out.println("(unknown step: " + step + ")");
        }
    }

    /** What the clipboard holds (the text the app copied last), or "". */
    private static String copied() {
        ClipboardManager clipboard = (ClipboardManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first item of the clip is read.
        return clipboard.hasPrimaryClip() ? String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()) : "";
    }

    private void tap(String what) {
        View v;
        if (what.startsWith("\"")) {
            // Every quote is removed, so tap "Log in" looks for the text Log in.
            String text = what.replace("\"", "");
            v = findText(text);
            if (v == null) {
                System.out.println("(no view shows \"" + text + "\")");
                return;
            }
        } else {
            v = find(what);
            if (v == null) {
                System.out.println("(none shows on the screen with a size: " + what + ")");
                return;
            }
        }
        click(v);
    }

    /** Clicks the view, or the nearest ancestor that takes clicks, or the list row that holds it; a disabled view
     *  that takes clicks swallows the tap, as on a device. */
    private static void click(View v) {
        // Climbs from the tapped view to the window root. The first view that is disabled yet
        // clickable stops the tap, and the first with a click listener gets it.
        for (View cur = v; cur != null; ) {
            if (!cur.isEnabled() && (cur.isClickable() || cur.hasOnClickListeners())) {
                // Shows the disabled ancestor's id name, or the tapped view's when that ancestor
                // has none.
                System.out.println("(disabled: " + (idName(cur).isEmpty() ? idName(v) : idName(cur)) + ")");
                return;
            }
            if (cur.hasOnClickListeners()) {
                cur.performClick();
                return;
            }
            ViewParent parent = cur.getParent();
            // A list row's click is delivered through the list as an item click, with the row's
            // position and id.
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int pos = list.getPositionForView(cur);
                list.performItemClick(cur, pos, list.getItemIdAtPosition(pos));
                return;
            }
            cur = parent instanceof View ? (View) parent : null;
        }
        // When no handler is found on the way up, the view's own performClick runs.
        v.performClick();
    }

    private List<View> roots() {
        // Search order is the topmost dialog, then the latest popup, then the top screen, so an
        // overlay's views are found before those under it. show relies on a dialog, when present,
        // being the first element.
        List<View> roots = new ArrayList<>();
        Dialog d = topDialog();
        if (d != null && d.getWindow() != null) {
            roots.add(d.getWindow().getDecorView());
        }
        // The latest popup counts only while it is still showing.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (p != null && p.isShowing() && p.getContentView() != null) {
            roots.add(p.getContentView().getRootView());
        }
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        return roots;
    }

    private Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searching from the newest down, the first dialog still showing is the one on top.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    private View find(String idName) {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        // 0 means the name is not an id in the app's resources.
        if (id == 0) {
            return null;
        }
        for (View root : roots()) {
            View v = findShown(root, id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private static View findShown(View v, int id) {
        // A hidden view prunes its whole subtree.
        if (!v.isShown()) {
            return null;
        }
        // as a finger finds it: a view with the id off the screen (another pager page) is passed over
        if (v.getId() == id && v.getGlobalVisibleRect(new Rect())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findShown(g.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View findText(String text) {
        // Each root is searched in both passes before the next root, so an overlay's title wins
        // over matching text in the screen below.
        for (View root : roots()) {
            // a screen's title only when its word shows nowhere else (注册 over the register button: the button)
            View v = findText(root, text, true);
            if (v == null) {
                v = findText(root, text, false);
            }
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private static View findText(View v, String text, boolean passTitle) {
        // && binds tighter than ||, so the subtree is skipped when it is hidden or, in the first
        // pass, when it is the TitleBar's title view.
        if (!v.isShown() || passTitle && v.getParent() instanceof TitleBar
                && v == ((TitleBar) v.getParent()).getTitleView()) {
            return null;
        }
        // the words the user sees: a copy off the screen (another pager page) is passed over
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())
                && v.getGlobalVisibleRect(new Rect())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text, passTitle);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- what the user sees ----

    private void show() throws Exception {
        Activity top = top();
        if (top == null) {
            return;
        }
        System.out.println("---- " + top.getClass().getSimpleName());
        List<View> roots = roots();
        // Printed bottom to top: the screen first, then each overlay under its own heading.
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (i < roots.size() - 1) {
                // The dialog, when there is one, is always the first element of roots, so any
                // other overlay is the popup.
                System.out.println("---- over it: " + (roots.get(i) == roots.get(0) && topDialog() != null ? "dialog" : "popup"));
            }
            StringBuilder sb = new StringBuilder();
            texts(roots.get(i), sb);
            System.out.print(sb);
        }
        // Only the latest toast's text is printed, and only when the count has changed since the
        // last print, so several toasts in one step show as one.
        if (ShadowToast.shownToastCount() != toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            System.out.println("  (toast: " + ShadowToast.getTextOfLatestToast() + ")");
        }
        save(top, roots);
    }

    private static void texts(View v, StringBuilder sb) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = t.getText().toString().trim();
            // Views without an id print no id name.
            String id = v.getId() != View.NO_ID && v.getId() != 0 ? idName(v) : "";
            if (v instanceof EditText) {
                // A field shows its text, or its hint in parentheses when empty: an empty field
                // phone with hint Phone number prints [phone: (Phone number)].
                sb.append("  [").append(id).append(": ").append(text.isEmpty() && t.getHint() != null ? "(" + t.getHint() + ")" : text).append("]\n");
            } else if (!text.isEmpty()) {
                // Other text views print only when they show text, with newlines flattened and the
                // id name after the text in angle brackets.
                sb.append("  ").append(text.replace('\n', ' ')).append(id.isEmpty() ? "" : "   <" + id + ">").append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), sb);
            }
        }
    }

    private static String idName(View v) {
        try {
            // Ids not defined as resources, such as generated ones, throw here and yield an empty
            // name.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return "";
        }
    }

    private void save(Activity top, List<View> roots) throws Exception {
        View decor = top.getWindow().getDecorView();
        // At least 1 pixel each way, because Bitmap.createBitmap rejects a zero size, as before
        // the first layout.
        int w = Math.max(decor.getWidth(), 1);
        int h = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The canvas is filled white first, so areas the views leave transparent come out white in
        // the PNG.
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        // Overlays are drawn from the popup up to the dialog, each over a dimming layer and
        // centred on the screen.
        for (int i = roots.size() - 2; i >= 0; i--) {
            View over = roots.get(i);
            canvas.drawColor(0x66000000);
            canvas.save();
            canvas.translate((w - over.getWidth()) / 2f, (h - over.getHeight()) / 2f);
            over.draw(canvas);
            canvas.restore();
        }
        File dir = new File(System.getProperty("host.screens", "target/screens"));
        dir.mkdirs();
        // Files are named like 03-LoginActivity.png and numbered by shot, so they sort in step
        // order; the folder comes from host.screens.
        File file = new File(dir, String.format("%02d-%s.png", shot++, top.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (screen saved: " + file + ")");
    }
}
