/*
 * Fills TaskHomeActivity's six view fields from a source view by id, and clears them again on
 * unbind. No listeners are set here, so unbind only nulls fields. It may run once; a second call
 * throws.
 */
package com.fr.jjw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.LoadingView;
import com.fr.jjw.view.TitleBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TaskHomeActivity_ViewBinding implements Unbinder {
    private TaskHomeActivity target;

    @UiThread
    public TaskHomeActivity_ViewBinding(TaskHomeActivity target) {
        // The decor view is the search root, so all six ids must be present in the activity's
        // content by the time this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskHomeActivity_ViewBinding(TaskHomeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or its view is not of the given class;
        // the string names the field in that error.
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.ll_great_task = Utils.findRequiredViewAsType(source, R.id.ll_great_task, "field 'll_great_task'", LinearLayout.class);
        target.ll_underway = Utils.findRequiredViewAsType(source, R.id.ll_underway, "field 'll_underway'", LinearLayout.class);
        target.ll_online_report = Utils.findRequiredViewAsType(source, R.id.ll_online_report, "field 'll_online_report'", LinearLayout.class);
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarView = null;
        target.ll_great_task = null;
        target.ll_underway = null;
        target.ll_online_report = null;
        target.xrv = null;
        target.loadingView = null;
    }
}
