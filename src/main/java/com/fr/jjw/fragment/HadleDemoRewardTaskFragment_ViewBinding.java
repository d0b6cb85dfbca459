/*
 * Binds HadleDemoRewardTaskFragment's list and loading view from the inflated layout and sends
 * clicks on the loading view to the fragment's onClick; unbind undoes both.
 */
package com.fr.jjw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HadleDemoRewardTaskFragment_ViewBinding implements Unbinder {
    private HadleDemoRewardTaskFragment target;

    /**
     * Kept here so unbind can still detach the click listener after the fragment's field has been
     * cleared.
     */
    private View loadingView;

    @UiThread
    public HadleDemoRewardTaskFragment_ViewBinding(final HadleDemoRewardTaskFragment target, View source) {
        this.target = target;

        View view;
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView' and method 'onClick'");
        target.loadingView = Utils.castView(view, R.id.loadingView, "field 'loadingView'", LinearLayout.class);
        loadingView = view;
        // The debouncing wrapper drops rapid repeat clicks and forwards the rest to
        // target.onClick, which retries loadTasks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HadleDemoRewardTaskFragment target = this.target;
        // A second unbind throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrv = null;
        target.loadingView = null;

        loadingView.setOnClickListener(null);
        loadingView = null;
    }
}
