/*
 * Butter Knife binding for AutoTaskFragment. It sets xrv and loadingView and routes clicks on
 * loadingView and tv_do_task to the fragment's onClick. unbind clears the fields, detaches both
 * click listeners and throws if called twice.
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

public class AutoTaskFragment_ViewBinding implements Unbinder {
  private AutoTaskFragment target;

  /**
   * Both views are kept here so unbind can detach their listeners. tv_do_task has no field on the
   * fragment, so this is its only reference.
   */
  private View loadingViewRef;
  private View doTaskViewRef;

  @UiThread
  public AutoTaskFragment_ViewBinding(final AutoTaskFragment target, View source) {
    this.target = target;

    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView' and method 'onClick'");
    target.loadingView = Utils.castView(view, R.id.loadingView, "field 'loadingView'", LinearLayout.class);
    loadingViewRef = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has finished
    // dispatching, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_do_task, "method 'onClick'");
    doTaskViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.loadingView = null;

    // Detaching the listeners leaves the views with no path back to the fragment through the
    // anonymous click handlers.
    loadingViewRef.setOnClickListener(null);
    loadingViewRef = null;
    doTaskViewRef.setOnClickListener(null);
    doTaskViewRef = null;
  }
}
