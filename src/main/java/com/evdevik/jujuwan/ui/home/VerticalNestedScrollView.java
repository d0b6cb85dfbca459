/*
 * A NestedScrollView that hands clearly sideways drags to its children. It records the x position
 * on ACTION_DOWN, and on each ACTION_MOVE it refuses to intercept once the horizontal distance
 * passes the touch slop plus 60 pixels.
 */
package com.evdevik.jujuwan.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class VerticalNestedScrollView extends NestedScrollView {

    private float mPrevX;
    private int mTouchSlop;


    public VerticalNestedScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mTouchSlop =  ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPrevX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // 横向滑动超过阈值时不拦截，交给子控件处理
                float average = Math.abs(ev.getX() - mPrevX);
                // Example: with a touch slop of 24, a move 85 px from the down point gives 85 >
                // 84, so the child keeps the gesture. Vertical distance is never checked.
                if(average > mTouchSlop + 60) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
