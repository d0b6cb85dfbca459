/*
 * Gates ViewPager's touch handling on a single flag: when it is off, both touch hooks return false
 * without calling super, so the pager never starts a drag.
 */
package com.fr.jjw.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off with setCanScroll(false); pages then change only
 * through setCurrentItem.
 */
public class ScrollViewPager extends ViewPager {
    private boolean canScroll = true;
    private int pageCount;

    public ScrollViewPager(Context context) {
        super(context);
    }

    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The flag is read on every event, so a change takes effect from the next touch event.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
