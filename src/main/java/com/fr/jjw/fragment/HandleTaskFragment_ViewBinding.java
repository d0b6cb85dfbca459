/*
 * Wires HandleTaskFragment's views: it finds xrv and loadingView and routes clicks on loadingView
 * and tv_do_task to the fragment's onClick. The two listener fields keep the clicked views so that
 * unbind can detach their click listeners after nulling the fragment's fields. unbind may run only
 * once; a second call throws because target is already null.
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

public class HandleTaskFragment_ViewBinding implements Unbinder {
  private HandleTaskFragment target;

  private View loadingViewClickListener;

  private View doTaskClickListener;

  @UiThread
  public HandleTaskFragment_ViewBinding(final HandleTaskFragment target, View source) {
    this.target = target;

    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView' and method 'onClick'");
    // The same view found for the click handler is cast to LinearLayout, so loadingView is both a
    // bound field and a click target.
    target.loadingView = Utils.castView(view, R.id.loadingView, "field 'loadingView'", LinearLayout.class);
    loadingViewClickListener = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so fast taps on the placeholder do
    // not start several loadTasks calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_do_task, "method 'onClick'");
    doTaskClickListener = view;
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
    HandleTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.loadingView = null;

    // The views are kept only so their listeners can be removed here. Without this step the click
    // handlers would still call into the detached fragment.
    loadingViewClickListener.setOnClickListener(null);
    loadingViewClickListener = null;
    doTaskClickListener.setOnClickListener(null);
    doTaskClickListener = null;
  }
}
