/*
 * Pull-to-refresh frame layout that watches each touch gesture and, once a move is more horizontal
 * than vertical, routes it through dispatchTouchEventSupper instead of its own superclass
 * dispatch.
 */
package com.fr.jjw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 下拉刷新布局，横向滑动时绕过下拉处理，直接分发给子控件
 */
public class PtrClassicFrameLayoutWithBanner extends PtrClassicFrameLayout{
    public PtrClassicFrameLayoutWithBanner(Context context) {
        super(context);
    }

    public PtrClassicFrameLayoutWithBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrClassicFrameLayoutWithBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Gesture start point saved on ACTION_DOWN; X uses view-relative coordinates and Y uses screen
     * coordinates.
     */
    private float mDownX, mDownY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //记录按下时的坐标
                mDownX = ev.getX();
                mDownY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float disY = Math.abs(ev.getRawY() - mDownY);
                float disX = Math.abs(ev.getX() - mDownX);
                // A press at (100, 500) that moves to (160, 520) gives disX 60, which exceeds disY
                // 20, so the horizontal path is taken; ties go to the normal path.
                if (disX > disY) {
                    return dispatchTouchEventSupper(ev);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
