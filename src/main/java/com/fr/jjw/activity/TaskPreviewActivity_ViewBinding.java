/*
 * Binds TaskPreviewActivity's ViewPager and TabLayout fields and routes clicks on two header views
 * to the activity's onClidk. The header views are not stored in the activity, so they are kept in
 * this object's own fields for unbind to detach. unbind may run only once.
 */
package com.fr.jjw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class TaskPreviewActivity_ViewBinding implements Unbinder {
    private TaskPreviewActivity target;

    private View greatTaskView;
    private View underwayView;

    @UiThread
    public TaskPreviewActivity_ViewBinding(TaskPreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskPreviewActivity_ViewBinding(final TaskPreviewActivity target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // This view is looked up only to attach a click handler, so the error text names the
        // method and no field; a missing id still throws.
        view = Utils.findRequiredView(source, R.id.ll_great_task, "method 'onClidk'");
        greatTaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {target.onClidk(p0);}
        });
        view = Utils.findRequiredView(source, R.id.ll_underway, "method 'onClidk'");
        underwayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {target.onClidk(p0);}
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskPreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;

        // Detaching the listeners removes their reference to target. Both views were set in the
        // constructor, so they are non-null on the first unbind.
        greatTaskView.setOnClickListener(null);
        greatTaskView = null;
        underwayView.setOnClickListener(null);
        underwayView = null;
    }
}
