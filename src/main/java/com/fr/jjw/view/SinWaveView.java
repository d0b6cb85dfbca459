/*
 * Animates a translucent white wave by rebuilding one Path each frame. The path starts at the
 * bottom-left corner, follows a sine curve sampled every 4 px, drops to the bottom-right and
 * closes, so the default fill paints the area under the curve.
 */
package com.fr.jjw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled sine wave along the bottom of the view that keeps moving sideways.
 */
public class SinWaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float phase;

    public SinWaveView(Context context) {
        this(context, null);
    }

    public SinWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(80, 255, 255, 255));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        // With no size there is nothing to draw and no frame is posted; the loop resumes the next
        // time the view is drawn.
        if (w == 0 || h == 0) return;
        float amplitude = h / 4f;
        path.reset();
        path.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            // One full period spans the width, centred at half height with amplitude h/4; at phase
            // 0, x = w/4 gives y = 3h/4, because y grows downward.
            path.lineTo(x, (float) (h / 2f + amplitude * Math.sin(2 * Math.PI * x / w + phase)));
        }
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
        phase += 0.08f;
        postInvalidateOnAnimation();
    }
}
