/*
 * Connects SpeedTwentyEightTopListActivity's title bar and its two tab views to its fields, and
 * sends tab clicks to its onClick. The constructor looks up each required view under the source
 * view, gives the two tabs a debouncing listener and keeps them. unbind nulls the fields, then
 * removes the listeners, and throws if it is called again.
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

public class SpeedTwentyEightTopListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind. A null value marks bindings that have already been cleared.
     */
    private SpeedTwentyEightTopListActivity target;

    /**
     * Kept so unbind can remove the listeners after the activity's fields are nulled.
     */
    private View tvTodayView;
    private View tvYesterdayView;

    @UiThread
    public SpeedTwentyEightTopListActivity_ViewBinding(SpeedTwentyEightTopListActivity target) {
        // The decor view is the root for every lookup below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpeedTwentyEightTopListActivity_ViewBinding(final SpeedTwentyEightTopListActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        view = Utils.findRequiredView(source, R.id.tv_today, "field 'tv_today' and method 'onClick'");
        target.tv_today = Utils.castView(view, R.id.tv_today, "field 'tv_today'", TextView.class);
        tvTodayView = view;
        // A quick second tap is dropped by the debouncing listener, so onClick runs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yesterday, "field 'tv_yesterday' and method 'onClick'");
        target.tv_yesterday = Utils.castView(view, R.id.tv_yesterday, "field 'tv_yesterday'", TextView.class);
        tvYesterdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SpeedTwentyEightTopListActivity target = this.target;
        // Throws on a second unbind, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarView = null;
        target.tv_today = null;
        target.tv_yesterday = null;

        // Clearing the listeners drops the references that tie the views to the activity.
        tvTodayView.setOnClickListener(null);
        tvTodayView = null;
        tvYesterdayView.setOnClickListener(null);
        tvYesterdayView = null;
    }
}
