/*
 * Draws a thin reached bar, the percent label right after it, and a grey unreached bar after the
 * label, all centred vertically inside the padding. The label's width is taken off the track
 * first, so the label rides along with the bar and never crosses the right padding. progress is
 * clamped to 0..max, and max only accepts positive values, which keeps the divisions in onDraw
 * away from zero.
 */
package com.evdevik.jujuwan.ui.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A horizontal progress bar with its percentage written after the reached part (0..100).
 */
public class NumberProgressBar extends View {

    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private int max = 100;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        reachedPaint.setColor(Color.parseColor("#FF4B4B"));
        unreachedPaint.setColor(Color.parseColor("#CCCCCC"));
        textPaint.setColor(Color.parseColor("#FF4B4B"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamped against the max current at this call; setMax does not touch progress.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is one and a half text sizes plus the vertical padding. resolveSize
        // lets an exact or at-most spec from the parent limit or replace it.
        int wanted = (int) (textPaint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer percent of max, so 30 of 200 gives "15%".
        String text = progress * 100 / max + "%";
        float textWidth = textPaint.measureText(text);
        // Track length left for the two bars once the padding and the label's width are removed.
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth;
        float reached = width * progress / max;
        float centerY = getHeight() / 2f;
        // Half the bar's thickness is an eighth of the text size, and at least 1 px.
        float barHalf = Math.max(1, textPaint.getTextSize() / 8);
        float left = getPaddingLeft();
        canvas.drawRect(left, centerY - barHalf, left + reached, centerY + barHalf, reachedPaint);
        // Shifting the baseline by half of (descent + ascent) centres the glyphs on centerY.
        canvas.drawText(text, left + reached, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        // The unreached bar starts after the label and ends at the right padding.
        canvas.drawRect(left + reached + textWidth, centerY - barHalf, left + width + textWidth, centerY + barHalf, unreachedPaint);
    }
}
