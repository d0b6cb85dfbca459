// Stand-in for the Umeng analytics SDK under its obfuscated name com.umeng.a.c (renamed c_2 beside the package
// com.umeng.a.c): hands on to the MobclickAgent stand-in.
package com.umeng.a;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class c_2 {
    static boolean debugMode;
    static boolean encrypt;
    static boolean catchExceptions = true;

    /** Scenario type. */
    public enum a_2 {E_UM_NORMAL, E_UM_GAME}

    /** Debug log on or off. */
    public static void a(boolean enabled) {
        debugMode = enabled;
    }

    /** Encrypted logs on or off. */
    public static void e(boolean enabled) {
        encrypt = enabled;
    }

    /** Catch uncaught exceptions on or off. */
    public static void d(boolean enabled) {
        catchExceptions = enabled;
    }

    public static void a(Context context, a_2 type) {
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.valueOf(type.name()));
    }

    /** Page start. */
    public static void a(String page) {
        MobclickAgent.onPageStart(page);
    }

    /** Page end. */
    public static void b(String page) {
        MobclickAgent.onPageEnd(page);
    }

    /** Activity resumed. */
    public static void b(Context context) {
        MobclickAgent.onResume(context);
    }

    /** Activity paused. */
    public static void a(Context context) {
        MobclickAgent.onPause(context);
    }

    /** Before the process is killed. */
    public static void c(Context context) {
        MobclickAgent.onKillProcess(context);
    }

    /** Account signed in. */
    public static void c(String id) {
        MobclickAgent.onProfileSignIn(id);
    }

    /** Account signed off. */
    public static void b() {
        MobclickAgent.onProfileSignOff();
    }

    /** Error report. */
    public static void b(Context context, String error) {
        MobclickAgent.reportError(context, error);
    }
}
