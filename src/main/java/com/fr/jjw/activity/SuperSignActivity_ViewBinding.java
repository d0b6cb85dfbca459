/*
 * Connects a SuperSignActivity to the views of its layout. The constructor looks up each required
 * view by id in a source view, casts it, and stores it in the activity's fields. It also wires two
 * of those views to the activity's onClick. The two clickable views are kept here as well, so
 * unbind can detach their listeners. unbind may run once per binding: it clears every field it
 * filled, then removes the listeners.
 */
package com.fr.jjw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.calender.MyCalendar;
import com.fr.jjw.view.RandomTextView;
import com.fr.jjw.view.RippleView;
import com.fr.jjw.view.TitleBarView;

public class SuperSignActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private SuperSignActivity target;

    /**
     * These are kept only so unbind can remove the click listeners set on ll_beans and tv_get; the
     * activity's own fields are simply nulled there.
     */
    private View beansView;
    private View getView;

    @UiThread
    public SuperSignActivity_ViewBinding(SuperSignActivity target) {
        // With no source given, the window's decor view is searched, so every id below must appear
        // in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuperSignActivity_ViewBinding(final SuperSignActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the message string names
        // the field and method for that error. The view found here is both stored and given a
        // click handler.
        view = Utils.findRequiredView(source, R.id.ll_beans, "field 'll_beans' and method 'onClick'");
        target.ll_beans = Utils.castView(view, R.id.ll_beans, "field 'll_beans'", LinearLayout.class);
        beansView = view;
        // Clicks go through DebouncingOnClickListener, which drops a click that follows another
        // too closely before calling the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {target.onClick(p0);}
        });
        target.tv_beans = Utils.findRequiredViewAsType(source, R.id.tv_beans, "field 'tv_beans'", TextView.class);
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.rippleView = Utils.findRequiredViewAsType(source, R.id.rippleView, "field 'rippleView'", RippleView.class);
        view = Utils.findRequiredView(source, R.id.tv_get, "field 'tv_get' and method 'onClick'");
        target.tv_get = Utils.castView(view, R.id.tv_get, "field 'tv_get'", TextView.class);
        getView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {target.onClick(p0);}
        });
        target.myCalendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'myCalendar'", MyCalendar.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        // Ten views, atv_already_0 to atv_already_9, are collected in that order, so list index n
        // is view atv_already_n. waitList below follows the same pattern with the atv_wait_ ids.
        target.alreadyList = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.atv_already_0, "field 'alreadyList'", RandomTextView.class),
                Utils.findRequiredViewAsType(source, R.id.atv_already_1, "field 'alreadyList'", RandomTextView.class),
                Utils.findRequiredViewAsType(source, R.id.atv_already_2, "field 'alreadyList'", RandomTextView.class),
                Utils.findRequiredViewAsType(source, R.id.atv_already_3, "field 'alreadyList'", RandomTextView.class),
                Utils.findRequiredViewAsType(source, R.id.atv_already_4, "field 'alreadyList'", RandomTextView.class),
                Utils.findRequiredViewAsType(source, R.id.atv_already_5, "field 'alreadyList'", RandomTextView.class),
                Utils.findRequiredViewAsType(source, R.id.atv_already_6, "field 'alreadyList'", RandomTextView.class),
                Utils.findRequiredViewAsType(source, R.id.atv_already_7, "field 'alreadyList'", RandomTextView.class),
                Utils.findRequiredViewAsType(source, R.id.atv_already_8, "field 'alreadyList'", RandomTextView.class),
                Utils.findRequiredViewAsType(source, R.id.atv_already_9, "field 'alreadyList'", RandomTextView.class));
        target.waitList = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.atv_wait_0, "field 'waitList'", RandomTextView.class),
                Utils.findRequiredViewAsType(source, R.id.atv_wait_1, "field 'waitList'", RandomTextView.class),
                Utils.findRequiredViewAsType(source, R.id.atv_wait_2, "field 'waitList'", RandomTextView.class),
                Utils.findRequiredViewAsType(source, R.id.atv_wait_3, "field 'waitList'", RandomTextView.class),
                Utils.findRequiredViewAsType(source, R.id.atv_wait_4, "field 'waitList'", RandomTextView.class),
                Utils.findRequiredViewAsType(source, R.id.atv_wait_5, "field 'waitList'", RandomTextView.class),
                Utils.findRequiredViewAsType(source, R.id.atv_wait_6, "field 'waitList'", RandomTextView.class),
                Utils.findRequiredViewAsType(source, R.id.atv_wait_7, "field 'waitList'", RandomTextView.class),
                Utils.findRequiredViewAsType(source, R.id.atv_wait_8, "field 'waitList'", RandomTextView.class),
                Utils.findRequiredViewAsType(source, R.id.atv_wait_9, "field 'waitList'", RandomTextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        SuperSignActivity target = this.target;
        // A binding can be cleared once. A second call finds target already null and throws
        // instead of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_beans = null;
        target.tv_beans = null;
        target.titleBarView = null;
        target.rippleView = null;
        target.tv_get = null;
        target.myCalendar = null;
        target.lv = null;
        target.alreadyList = null;
        target.waitList = null;

        // Removing the listeners drops the anonymous listeners' reference to target, whose fields
        // were already cleared above.
        beansView.setOnClickListener(null);
        beansView = null;
        getView.setOnClickListener(null);
        getView = null;
    }
}
