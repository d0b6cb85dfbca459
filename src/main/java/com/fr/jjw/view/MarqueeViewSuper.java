/*
 * Marquee view whose postStart queues startFlipping on the view's message queue, so flipping
 * begins after the current UI-thread work finishes.
 */
package com.fr.jjw.view;

import android.content.Context;
import android.util.AttributeSet;

import com.gongwen.marqueen.MarqueeView;

public class MarqueeViewSuper extends MarqueeView{

    public MarqueeViewSuper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void postStart() {
        post(new Runnable() {
            @Override
            public void run() {
                startFlipping();
            }
        });
    }
}
