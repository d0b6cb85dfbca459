/*
 * Thin wrappers over android.util.Log that turn any object into a tag and never pass a null
 * message.
 */
package com.evdevik.common.utils;

import android.util.Log;

/**
 * Log helper: the tag is either a string or the simple class name of the object passed.
 */
public class LogUtil {

    private static String tag(Object tag) {
        // A null tag falls back to a fixed tag. Strings are used as given, and any other object
        // gives its class's simple name, so passing this from an activity logs under that
        // activity's class name.
        if (tag == null) return "LogUtil";
        if (tag instanceof CharSequence) return tag.toString();
        return tag.getClass().getSimpleName();
    }

    private static String msg(String msg) {
        return msg == null ? "null" : msg;
    }

    public static void e(Object tag, String msg) {
        Log.e(tag(tag), msg(msg));
    }

    public static void i(Object tag, String msg) {
        Log.i(tag(tag), msg(msg));
    }

    public static void d(Object tag, String msg) {
        Log.d(tag(tag), msg(msg));
    }

    public static void w(Object tag, String msg) {
        Log.w(tag(tag), msg(msg));
    }
}
