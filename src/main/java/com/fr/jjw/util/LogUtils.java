/*
 * Thin wrappers over android.util.Log: most names write at debug level under the fixed tag, a
 * given tag or the caller's class name, and the rest are one error writer, one info writer and a
 * log-and-toast helper.
 */
package com.fr.jjw.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Debug log of the older screens, under the tag "jjw" unless a tag or the caller's class is given.
 */
public class LogUtils {
    private static final String TAG = "jjw";

    public static void log(String msg) {
        // String.valueOf turns a null message into the text "null", so Log never receives a null
        // message.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** Logs under the simple class name of the caller object (a context, a listener, ...). */
    public static void log(Object caller, String msg) {
        // The tag is the object's runtime class, so a subclass logs under its own name; a null
        // caller falls back to the fixed tag.
        Log.d(caller == null ? TAG : caller.getClass().getSimpleName(), String.valueOf(msg));
    }

    public static void d(String msg) {
        log(msg);
    }

    public static void print(String msg) {
        log(msg);
    }

    public static void debugMessage(String msg) {
        log(msg);
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logTag(String tag, String msg) {
        log(tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        log(tag, msg);
    }

    public static void debugWithTag(String tag, String msg) {
        log(tag, msg);
    }

    public static void logWithContext(Context context, String msg) {
        log(context, msg);
    }

    public static void info(Context context, String msg) {
        // Uses the same tag rule as log(Object, String), but writes at info level.
        Log.i(context == null ? TAG : context.getClass().getSimpleName(), String.valueOf(msg));
    }

    public static void debug(Context context, String msg) {
        log(context, msg);
    }

    /** Logs the string resource and shows it as a toast. */
    public static void showToast(Context context, int resId) {
        // The context must be non-null, because it feeds both getString and the toast, and the
        // toast needs a thread with a Looper.
        log(context, context.getString(resId));
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
