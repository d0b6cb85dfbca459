/*
 * Converts dp to whole pixels using the screen density, rounding half up for positive values.
 */
package com.fr.jjw.util;

import android.content.Context;

/**
 * Density-independent pixels to pixels on the device.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        // For example, 10 dp at density 1.5 gives 15.5, cut to 15; at density 2.625 it gives
        // 26.75, cut to 26. The cast truncates toward zero, so -10 dp at 1.5 gives -14.5, which
        // becomes -14.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }
}
