/*
 * Colour and status bar measurements: scales a colour's alpha, and reads the system status bar
 * height from the framework's dimension resource.
 */
package com.evdevik.jujuwan.utils;

import android.content.Context;
import android.graphics.Color;

/**
 * Status bar helpers.
 */
public class StatusBarUtil {

    /** The colour with its alpha set to the fraction (0 to 1). */
    public static int changeAlpha(int color, float fraction) {
        // The fraction is clamped and the colour's existing alpha is scaled, not replaced. So 0.5
        // on an opaque colour gives alpha 127.
        float f = Math.max(0f, Math.min(1f, fraction));
        return Color.argb((int) (Color.alpha(color) * f), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the framework does not define the resource.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
