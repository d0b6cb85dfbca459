/*
 * Draws a filled rectangle from the left edge whose width is progress percent of the view's width.
 * Both setters first cancel any running animator, so at most one animator drives progress at a
 * time. The animated path starts from the current value, so a new call picks up wherever the bar
 * stands. Detaching also cancels, so no update keeps invalidating a view that is no longer shown.
 */
package com.evdevik.jujuwan.ui.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The thin loading bar over a web page. setNormalProgress jumps to a value; setCurProgress runs
 * to a value over a given time and then tells its OnEndListener.
 */
public class HProgressBarLoading extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Percent filled. Both setters keep it within 0..100, and the animator writes it on every
     * frame.
     */
    private int progress;
    private ValueAnimator animator;

    public HProgressBarLoading(Context context) {
        this(context, null);
    }

    public HProgressBarLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF4B4B"));
    }

    public void setNormalProgress(int progress) {
        if (animator != null) {
            animator.cancel();
        }
        // Clamped, so 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setCurProgress(int progress, long duration, final OnEndListener listener) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the present value, not from zero: with the bar at 40, a call with 90
        // animates from 40 to 90.
        animator = ValueAnimator.ofInt(this.progress, Math.max(0, Math.min(100, progress)));
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            this.progress = (int) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator still calls onAnimationEnd after onAnimationCancel. This flag stops a
            // run that was replaced or detached from reporting an end.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && listener != null) {
                    listener.onEnd();
                }
            }
        });
        animator.start();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The right edge is width × progress / 100 in float, so 40 on a 500-px view fills 200 px.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public interface OnEndListener {
        void onEnd();
    }
}
