/*
 * Shows short or long toasts, and silently skips a null context or null or empty text.
 */
package com.evdevik.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts shown through the application context, so a finishing activity does not leak.
 */
public class ToastUtil {

    public static void shortshow(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * The resource id is resolved before show runs, so this method needs its own null check.
     */
    public static void shortshow(Context context, int resId) {
        if (context != null) {
            show(context, context.getString(resId), Toast.LENGTH_SHORT);
        }
    }

    public static void longshow(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    private static void show(Context context, CharSequence text, int duration) {
        if (context == null || text == null || text.length() == 0) {
            return;
        }
        // The application context outlives the caller, so the toast does not keep an activity
        // alive.
        Toast.makeText(context.getApplicationContext(), text, duration).show();
    }
}
