/*
 * Binds ThirdFragment's six view fields to views found by id in the given root, and sets all six
 * back to null on unbind.
 */
package com.fr.jjw.fragment;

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

public class ThirdFragment_ViewBinding implements Unbinder {
  private ThirdFragment target;

  @UiThread
  public ThirdFragment_ViewBinding(ThirdFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, and the message
    // names the field, so the layout must contain all six ids with these view types.
    target.ll_great_task = Utils.findRequiredViewAsType(source, R.id.ll_great_task, "field 'll_great_task'", LinearLayout.class);
    target.ll_underway = Utils.findRequiredViewAsType(source, R.id.ll_underway, "field 'll_underway'", LinearLayout.class);
    target.ll_online_report = Utils.findRequiredViewAsType(source, R.id.ll_online_report, "field 'll_online_report'", LinearLayout.class);
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException, so one binding
    // object clears the fields only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so any later use of them before a new bind
    // reads null.
    target.ll_great_task = null;
    target.ll_underway = null;
    target.ll_online_report = null;
    target.titleBarView = null;
    target.xrv = null;
    target.loadingView = null;
  }
}
