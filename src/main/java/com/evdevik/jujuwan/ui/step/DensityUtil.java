/*
 * Both methods read the system Resources' metrics, so they need no Context. Adding 0.5 before
 * truncating rounds positive values to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5,
 * so 28 px.
 */
package com.evdevik.jujuwan.ui.step;

import android.content.res.Resources;

/**
 * dp and sp to pixels at the screen's density.
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
