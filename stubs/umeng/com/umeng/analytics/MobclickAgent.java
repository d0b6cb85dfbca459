// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent): nothing is sent; events are kept in
// memory (the last 200) and written to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Umeng's agent, which sends events to its servers, this class only keeps the last 200 in
 * memory and writes each one to the debug log.
 */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static final List<String> EVENTS = new ArrayList<>();
    static boolean debugMode;
    static boolean encrypt;
    static boolean catchExceptions = true;

    public enum EScenarioType {E_UM_NORMAL, E_UM_GAME}

    static synchronized void record(String event) {
        if (EVENTS.size() >= 200) EVENTS.remove(0);
        EVENTS.add(event);
        // Every event goes to the debug log whether or not setDebugMode was called, unlike Umeng,
        // where that switch turns the SDK's own log on and off.
        Log.d(TAG, event);
    }

    public static synchronized List<String> getRecordedEvents() {
        return new ArrayList<>(EVENTS);
    }

    /** Debug log on or off. */
    public static void setDebugMode(boolean enabled) {
        debugMode = enabled;
    }

    /** Encrypted logs on or off. */
    public static void enableEncrypt(boolean enabled) {
        encrypt = enabled;
    }

    /** Catch uncaught exceptions on or off. */
    public static void setCatchUncaughtExceptions(boolean enabled) {
        // This only stores the flag, unlike Umeng, which catches crashes and reports them; no
        // handler for uncaught exceptions is installed here.
        catchExceptions = enabled;
    }

    public static void setScenarioType(Context context, EScenarioType type) {
        record("scenario " + type);
    }

    public static void onResume(Context context) {
        record("resume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        record("pause " + context.getClass().getName());
    }

    public static void onPageStart(String page) {
        record("page start " + page);
    }

    public static void onPageEnd(String page) {
        record("page end " + page);
    }

    public static void onProfileSignIn(String id) {
        record("sign in " + id);
    }

    public static void onProfileSignOff() {
        record("sign off");
    }

    public static void reportError(Context context, Throwable error) {
        record("error " + Log.getStackTraceString(error));
    }

    public static void reportError(Context context, String error) {
        record("error " + error);
    }

    public static void onKillProcess(Context context) {
        record("kill process");
    }
}
