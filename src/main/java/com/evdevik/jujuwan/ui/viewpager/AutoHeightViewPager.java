/*
 * Keeps a map from position to view, filled by the pages, and remembers the position last passed
 * to resetHeight. resetHeight measures that page at the pager's width with unbounded height and
 * writes the result into the layout params, which forces a new layout. onMeasure then measures the
 * same page on every pass and fixes the pager's height to it. When a position has no registered
 * view, or its view measures zero height, ViewPager measures as usual.
 */
package com.evdevik.jujuwan.ui.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * A ViewPager as tall as its current page. Pages register their views with
 * setObjectForPosition; resetHeight(position) resizes the pager to that page's view.
 */
public class AutoHeightViewPager extends ViewPager {

    /**
     * Holds one view per position. A second registration for a position replaces the first, and
     * nothing removes entries.
     */
    private final Map<Integer, View> views = new HashMap<>();
    private int current;

    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(View view, int position) {
        views.put(position, view);
    }

    public void resetHeight(int position) {
        // Stored before the lookup, so onMeasure follows this position even when no view is
        // registered for it yet.
        current = position;
        View view = views.get(position);
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            // The exact width is the pager's current width; the height is unbounded so the page
            // reports its full natural height.
            view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            params.height = view.getMeasuredHeight();
            setLayoutParams(params);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View view = views.get(current);
        if (view != null) {
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // A page that measures 0 tall keeps the parent's height spec.
            if (view.getMeasuredHeight() > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
