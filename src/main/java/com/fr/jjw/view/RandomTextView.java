/*
 * Animates a TextView by posting one Runnable that swaps in a random digit every 60 ms while
 * counting down a roll budget. When the budget is spent, it restores the text captured when
 * start() ran, so the text to settle on must be set before start().
 */
package com.fr.jjw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Random;

/**
 * TextView that rolls through random digits before it settles on its text when start() is
 * called; setPianyilian sets how many rolls (the offset) it takes.
 */
public class RandomTextView extends TextView {
    private static final long STEP = 60;
    private final Random random = new Random();
    private int pianyilian = 2;
    private CharSequence target = "";
    private int rolls;

    public RandomTextView(Context context) {
        super(context);
    }

    public RandomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPianyilian(int pianyilian) {
        this.pianyilian = pianyilian;
    }

    /** One offset per digit shown; this view shows one digit, so it takes the first. */
    public void setPianyilian(int[] pianyilian) {
        if (pianyilian.length > 0) this.pianyilian = pianyilian[0];
    }

    public void start() {
        target = getText();
        // Five rolls per unit of offset: the default 2 gives 10 digits, about 600 ms, before the
        // text settles; 0 or less settles on the first run.
        rolls = pianyilian * 5;
        // Dropping a pending run first keeps only one roll chain going, so repeated calls do not
        // speed up the rolling.
        removeCallbacks(roll);
        post(roll);
    }

    private final Runnable roll = new Runnable() {
        @Override
        public void run() {
            // Post-decrement: with rolls at 10 the digit branch runs ten times, and the eleventh
            // run sets the text and posts nothing more.
            if (rolls-- > 0) {
                setText(String.valueOf(random.nextInt(10)));
                postDelayed(this, STEP);
            } else {
                setText(target);
            }
        }
    };
}
