/*
 * The menu opens by scrolling this layout's own content horizontally. scrollX 0 shows the content,
 * and scrollX equal to the summed width of the visible menu children shows the whole menu.
 * onInterceptTouchEvent watches each gesture until it turns into a horizontal drag past the touch
 * slop, then claims it and keeps the parent out. From then on onTouchEvent follows the finger
 * within 0..menu width. On release it snaps to either end with the Scroller, which computeScroll
 * steps frame by frame. Taps without a horizontal drag still reach the children.
 */
package com.evdevik.jujuwan.ui.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A row that slides left to show its menu. The first child is the content and fills the row; the
 * other children are the menu, laid out to the right of it. A drag past half the menu's width opens
 * it; resetStatus closes it again.
 */
public class EasySwipeMenuLayout extends ViewGroup {

    /**
     * Drives the snap animations; a new touch aborts it.
     */
    private final Scroller scroller;
    private final int touchSlop;
    /**
     * downX and downY anchor the slop test. lastX is the previous move's x, used for incremental
     * scrolling.
     */
    private float downX, downY, lastX;
    private boolean dragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Closes the menu. */
    public void resetStatus() {
        smoothScrollTo(0);
    }

    private int menuWidth() {
        int width = 0;
        // Starts at 1 to skip the content child. GONE menu items add no width.
        for (int i = 1; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                width += getChildAt(i).getMeasuredWidth();
            }
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            // The content is forced to the row's full width, while menu children take their own
            // layout width.
            int childWidth = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthMeasureSpec, 0, lp.width);
            // MATCH_PARENT heights are first measured as wrap content, because the row's height is
            // only known after every child has been measured.
            child.measure(childWidth, getChildMeasureSpec(heightMeasureSpec, 0, lp.height == LayoutParams.MATCH_PARENT ? LayoutParams.WRAP_CONTENT : lp.height));
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
        // Menu children as tall as the row.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && child.getLayoutParams().height == LayoutParams.MATCH_PARENT) {
                // Keeps the width found in the first pass and makes the height exactly the row's
                // final height.
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children sit side by side from x 0, so the menu starts at the row's right edge and
            // only scrolling brings it into view.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // A touch during a snap stops it where it is, so the finger picks the row up
                // mid-way.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // Counts as a drag only past the slop and only when more sideways than vertical,
                // so vertical scrolling still goes to the parent.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    // Keeps the parent from intercepting the rest of this gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        // Returning true sends the later events to onTouchEvent and a cancel to the child that had
        // them.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // Claims the gesture when no child consumed the down, so the later moves arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises scrollX. At scrollX 20, with lastX 300 and x 280,
                // the target is 40, then clamped to 0..menu width.
                int target = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth(), target)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Snaps past half the menu. With a 200-px menu, scrollX 120 opens to 200 and 80
                // closes to 0.
                smoothScrollTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void smoothScrollTo(int x) {
        // Runs a 250 ms scroll by the remaining distance from the current scrollX. The invalidate
        // leads to computeScroll being called.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            // Asks for another frame until the Scroller reports it is done.
            postInvalidate();
        }
    }
}
