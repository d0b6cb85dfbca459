/*
 * Connects SpeedTwentyEightMyBetActivity's annotated fields to views in its layout and sends
 * clicks on its two tab views to its onClick. The constructor finds each required view under the
 * source view and assigns it to the activity's field. It also gives tv_day and tv_issure a
 * debouncing click listener and keeps those two views. unbind undoes all of this once: it nulls
 * the fields and removes the listeners, and a second call throws.
 */
package com.fr.jjw.speedtwentyeight.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.TitleBarView;

public class SpeedTwentyEightMyBetActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null to detect a repeated call.
     */
    private SpeedTwentyEightMyBetActivity target;

    /**
     * These two views are kept here because unbind clears the activity's fields before it detaches
     * the listeners.
     */
    private View tvDayView;
    private View tvIssureView;

    @UiThread
    public SpeedTwentyEightMyBetActivity_ViewBinding(SpeedTwentyEightMyBetActivity target) {
        // The window's decor view is the search root, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpeedTwentyEightMyBetActivity_ViewBinding(final SpeedTwentyEightMyBetActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error raised when the id is missing or the view has
        // another type.
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        view = Utils.findRequiredView(source, R.id.tv_day, "field 'tv_day' and method 'onClick'");
        target.tv_day = Utils.castView(view, R.id.tv_day, "field 'tv_day'", TextView.class);
        tvDayView = view;
        // A DebouncingOnClickListener ignores clicks that arrive before it resets after an
        // accepted click, so a fast double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This tab sends its clicks to the same onClick method as tv_day, which tells the two
        // apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_issure, "field 'tv_issure' and method 'onClick'");
        target.tv_issure = Utils.castView(view, R.id.tv_issure, "field 'tv_issure'", TextView.class);
        tvIssureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_today = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tv_today'", TextView.class);
        target.tv_this_week = Utils.findRequiredViewAsType(source, R.id.tv_this_week, "field 'tv_this_week'", TextView.class);
        target.tv_this_month = Utils.findRequiredViewAsType(source, R.id.tv_this_month, "field 'tv_this_month'", TextView.class);
        target.tv_yesterday = Utils.findRequiredViewAsType(source, R.id.tv_yesterday, "field 'tv_yesterday'", TextView.class);
        target.tv_last_week = Utils.findRequiredViewAsType(source, R.id.tv_last_week, "field 'tv_last_week'", TextView.class);
        target.tv_last_month = Utils.findRequiredViewAsType(source, R.id.tv_last_month, "field 'tv_last_month'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpeedTwentyEightMyBetActivity target = this.target;
        // Throws on a second call, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarView = null;
        target.tv_day = null;
        target.tv_issure = null;
        target.tv_today = null;
        target.tv_this_week = null;
        target.tv_this_month = null;
        target.tv_yesterday = null;
        target.tv_last_week = null;
        target.tv_last_month = null;

        // Removing the listeners also drops their references to the activity.
        tvDayView.setOnClickListener(null);
        tvDayView = null;
        tvIssureView.setOnClickListener(null);
        tvIssureView = null;
    }
}
