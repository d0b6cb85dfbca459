/*
 * Scales side pages down to 0.85 and pivots each toward the centre page, so they shrink against it
 * rather than about their own middle.
 */
package com.evdevik.common.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Card carousel look: side pages shrink toward the centre page.
 */
public class LoopTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        float p = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * p;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setPivotY(page.getHeight() / 2f);
        // Pages on the left pivot on their right edge and pages on the right on their left edge;
        // the centred page pivots on its middle.
        page.setPivotX(position < 0 ? page.getWidth() : position > 0 ? 0 : page.getWidth() / 2f);
    }
}
