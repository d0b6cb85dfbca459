/*
 * Shows short or long toasts from a text or a string resource id; all the method names end in the
 * same Toast.makeText calls.
 */
package com.fr.jjw.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short and long toasts from a text or a string resource.
 */
public class ToastUtils {

    public static void show(Context context, String text) {
        // Toast.makeText needs a thread with a Looper, so these belong on the main thread; each
        // call shows a new toast rather than replacing one that is already showing.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        // An id that is not a string resource throws Resources.NotFoundException.
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showText(Context context, String text) {
        show(context, text);
    }

    public static void showRes(Context context, int resId) {
        show(context, resId);
    }

    public static void showTextRes(Context context, int resId) {
        show(context, resId);
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }

    public static void showLong(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void showLongText(Context context, String text) {
        showLong(context, text);
    }
}
