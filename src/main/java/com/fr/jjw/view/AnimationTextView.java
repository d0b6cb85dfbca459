/*
 * Text view that displays an integer and, through setMaxNum, counts it up from zero while sliding
 * vertically; ObjectAnimator drives the count by calling setNum on each frame.
 */
package com.fr.jjw.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

public class AnimationTextView extends AppCompatTextView {
    /**
     * Animated property; ObjectAnimator reaches it through getNum and setNum by the name "num".
     */
    private int num = 0;

    public AnimationTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
        setText(num + "");
        invalidate();
    }

    public AnimationTextView(Context context) {
        this(context, null);
    }

    public AnimationTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setMaxNum(int num) {
        // Counts from 0 to num in 500 ms, slowing toward the end, so for num 80 the text runs from
        // 0 up to 80; it runs at the same time as the movement below.
        ObjectAnimator numAnimator = ObjectAnimator.ofInt(this, "num", 0, num);
        numAnimator.setDuration(500);
        numAnimator.setInterpolator(new DecelerateInterpolator());
        numAnimator.start();
        // The view moves down and up, then settles back at its layout position.
        ObjectAnimator move = ObjectAnimator.ofFloat(this, "translationY", 0.0F, (float) 200, -100, 0.0F);
        move.setDuration(2000);
        move.start();
    }
}
