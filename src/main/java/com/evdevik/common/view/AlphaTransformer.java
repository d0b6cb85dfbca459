/*
 * Fades and shrinks pages in proportion to their distance from the centre, clamped at one page
 * away.
 */
package com.evdevik.common.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages beside the current one are faded and slightly smaller.
 */
public class AlphaTransformer implements ViewPager.PageTransformer {
    private static final float MIN_ALPHA = 0.5f;
    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Example: position -0.5 gives p 0.5, alpha 0.75 and scale 0.95. Any page further than one
        // page away stays at 0.5 and 0.9.
        float p = Math.min(1f, Math.abs(position));
        page.setAlpha(1f - (1f - MIN_ALPHA) * p);
        float scale = 1f - (1f - MIN_SCALE) * p;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
