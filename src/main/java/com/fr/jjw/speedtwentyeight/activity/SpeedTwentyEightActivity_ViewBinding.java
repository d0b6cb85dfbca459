/*
 * Connects SpeedTwentyEightActivity to its layout: it finds the title bar and list by id and
 * stores them in the activity's fields. It routes clicks on the four bottom entries to the
 * activity's onClick and keeps each clicked view so unbind can detach it. The one-argument
 * constructor searches the window's decor view, and unbind clears everything and may run only
 * once.
 */
package com.fr.jjw.speedtwentyeight.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.TitleBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SpeedTwentyEightActivity_ViewBinding implements Unbinder {
    private SpeedTwentyEightActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View myBetView;
    private View autoBetView;
    private View patternBetView;
    private View chartView;

    @UiThread
    public SpeedTwentyEightActivity_ViewBinding(SpeedTwentyEightActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpeedTwentyEightActivity_ViewBinding(final SpeedTwentyEightActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // source, so a layout change shows up at bind time.
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_my_bet, "method 'onClick'");
        myBetView = view;
        // The debouncing listener drops a click that follows another too closely, so a quick
        // double tap opens just one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_auto_bet, "method 'onClick'");
        autoBetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pattern_bet, "method 'onClick'");
        patternBetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_chart, "method 'onClick'");
        chartView = view;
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
        SpeedTwentyEightActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarView = null;
        target.xrv = null;

        myBetView.setOnClickListener(null);
        myBetView = null;
        autoBetView.setOnClickListener(null);
        autoBetView = null;
        patternBetView.setOnClickListener(null);
        patternBetView = null;
        chartView.setOnClickListener(null);
        chartView = null;
    }
}
