/*
 * Animates concentric rings by redrawing every frame while running. onDraw derives each ring's
 * radius and alpha from the time since startRipple, then posts the next frame. stopRipple ends the
 * loop because the next onDraw returns before posting.
 */
package com.fr.jjw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws rings that grow from the centre and fade out, from startRipple until stopRipple.
 */
public class RippleView extends View {
    private static final long PERIOD = 1500;
    private static final int RINGS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private long startTime;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
    }

    public void startRipple() {
        running = true;
        // Calling this while already running restarts all rings from the centre.
        startTime = System.currentTimeMillis();
        invalidate();
    }

    public void stopRipple() {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) return;
        float max = Math.min(getWidth(), getHeight()) / 2f;
        long elapsed = System.currentTimeMillis() - startTime;
        for (int i = 0; i < RINGS; i++) {
            // Rings are staggered by PERIOD / RINGS = 500 ms. At elapsed 200 the phases are 0.13,
            // 0.47 and 0.8, giving alphas 221, 136 and 51, and radii of those fractions of half
            // the shorter side.
            float phase = ((elapsed + i * PERIOD / RINGS) % PERIOD) / (float) PERIOD;
            paint.setAlpha((int) (255 * (1 - phase)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * phase, paint);
        }
        postInvalidateOnAnimation();
    }
}
