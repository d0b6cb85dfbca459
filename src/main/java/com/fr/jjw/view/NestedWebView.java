/*
 * Lets a WebView scroll together with a nested-scrolling parent, such as a CoordinatorLayout with
 * a collapsing toolbar. onTouchEvent offers each vertical drag step to the parent first, lets the
 * WebView scroll with what remains, and then offers back to the parent whatever the page could not
 * scroll. The parent's scrolling moves this view on screen, so touch coordinates are corrected by
 * the running offsetY before the WebView sees them. The NestedScrollingChild methods delegate to
 * NestedScrollingChildHelper, which talks to the parent.
 */
package com.fr.jjw.view;

import android.content.Context;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView that takes part in nested scrolling: vertical drags are offered to the scrolling
 * parent (e.g. a CoordinatorLayout) before and after the page scrolls itself.
 */
public class NestedWebView extends WebView implements NestedScrollingChild {
    private final NestedScrollingChildHelper helper = new NestedScrollingChildHelper(this);
    /**
     * Reused output arrays for the helper: consumed receives the parent's share of a pre-scroll,
     * and offset receives how far this view moved in the window; reusing them avoids an allocation
     * on every move event.
     */
    private final int[] consumed = new int[2];
    private final int[] offset = new int[2];
    /**
     * Finger y from the previous event, in view coordinates, adjusted for this view's own
     * movement.
     */
    private int lastY;
    /**
     * Running total of this view's movement in the window during the current gesture; it is added
     * to every copied event and reset on ACTION_DOWN.
     */
    private int offsetY;

    public NestedWebView(Context context) {
        super(context);
        setNestedScrollingEnabled(true);
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A copy is shifted and passed to the WebView, leaving the caller's event untouched; the
        // copy is recycled at the end.
        MotionEvent event = MotionEvent.obtain(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) offsetY = 0;
        event.offsetLocation(0, offsetY);
        int y = (int) ev.getY();
        boolean result;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                // Claims a vertical nested scroll with the parent for this gesture.
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                result = super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive dy means the finger moved up, so the content should scroll further
                // down the page.
                int dy = lastY - y;
                // The parent may take part of dy first. For example, lastY 500 and y 470 give a dy
                // of 30; if the toolbar takes 20, consumed[1] is 20, dy drops to 10, and offset[1]
                // is -20 because the view moved up.
                if (dispatchNestedPreScroll(0, dy, consumed, offset)) {
                    dy -= consumed[1];
                    event.offsetLocation(0, -offset[1]);
                    offsetY += offset[1];
                }
                // Removing the view's own movement keeps the next dy down to finger travel: in the
                // example lastY becomes 470 + 20 = 490, so a finger that stays still, now reading
                // 490, gives a dy of 0.
                lastY = y - offset[1];
                int oldY = getScrollY();
                result = super.onTouchEvent(event);
                // The amount the page itself scrolled; the rest of dy goes to the parent. At the
                // top of the page, for example, a dy of -40 scrolls 0 and hands all -40 to the
                // parent, which can expand the toolbar.
                int scrolled = getScrollY() - oldY;
                if (dispatchNestedScroll(0, scrolled, 0, dy - scrolled, offset)) {
                    event.offsetLocation(0, offset[1]);
                    offsetY += offset[1];
                    lastY -= offset[1];
                }
                break;
            default:
                // Up, cancel and second-pointer events all end the nested scroll here.
                stopNestedScroll();
                result = super.onTouchEvent(event);
        }
        event.recycle();
        return result;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        helper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return helper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return helper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        helper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return helper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return helper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return helper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
