// Stand-in for MarqueeView (com.gongwen.marqueen): a ViewFlipper that shows its factory's rows one
// after another, sliding up, while flipping. Asked to flip before the factory has rows, it starts
// once the rows arrive.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

public class MarqueeView extends ViewFlipper {
    private MarqueeFactory factory;
    private boolean flipWhenFilled;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An android:flipInterval or android:inAnimation given in XML is read by ViewFlipper in
        // super and then overwritten by these fixed values (3000 ms, 500 ms slide up). The
        // library's own marquee attributes, such as marqueeAnimDuration, are never read in this
        // stub.
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(500);
        return a;
    }

    public void setMarqueeFactory(MarqueeFactory factory) {
        this.factory = factory;
        factory.attachedToMarqueeView(this);
        refreshChildViews();
    }

    @Override
    public void startFlipping() {
        flipWhenFilled = getChildCount() == 0;
        if (!flipWhenFilled) super.startFlipping();
    }

    @Override
    public void stopFlipping() {
        flipWhenFilled = false;
        super.stopFlipping();
    }

    void refreshChildViews() {
        if (getChildCount() > 0) removeAllViews();
        if (factory == null) return;
        for (Object o : factory.getMarqueeViews()) {
            View v = (View) o;
            if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
            addView(v);
        }
        if (flipWhenFilled && getChildCount() > 0) startFlipping();
    }
}
