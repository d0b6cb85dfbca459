/*
 * Wires the views of a GoodsListActivity to its fields and sends clicks on the newest, hottest and
 * beans views to the activity's single onClick method. The constructor finds each view under a
 * root view and casts it to the field's type. It also keeps the three clickable views in private
 * fields, so unbind can later null the activity's fields and detach those listeners. unbind may
 * run only once per binding.
 */
package com.fr.jjw.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.TitleBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  /**
   * Holds the clickable view only so unbind can remove its click listener, since unbind nulls the
   * activity's own field.
   */
  private View newestView;

  private View hottestView;

  private View beansView;

  /**
   * Uses the window's decor view as the root, so each id is searched for across the whole activity
   * layout.
   */
  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id throws, and the quoted text names the field in that
    // error.
    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_newest, "field 'tv_newest' and method 'onClick'");
    target.tv_newest = Utils.castView(view, R.id.tv_newest, "field 'tv_newest'", TextView.class);
    newestView = view;
    // The debouncing listener ignores repeat clicks that arrive before the current one is handled.
    // All three views call the same target.onClick, which must tell them apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hottest, "field 'tv_hottest' and method 'onClick'");
    target.tv_hottest = Utils.castView(view, R.id.tv_hottest, "field 'tv_hottest'", TextView.class);
    hottestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_beans, "field 'll_beans' and method 'onClick'");
    target.ll_beans = Utils.castView(view, R.id.ll_beans, "field 'll_beans'", LinearLayout.class);
    beansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_beans = Utils.findRequiredViewAsType(source, R.id.tv_beans, "field 'tv_beans'", TextView.class);
    target.iv_beans = Utils.findRequiredViewAsType(source, R.id.iv_beans, "field 'iv_beans'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.xrv = null;
    target.tv_newest = null;
    target.tv_hottest = null;
    target.ll_beans = null;
    target.tv_beans = null;
    target.iv_beans = null;

    // Listeners are cleared before the view references are dropped, so the views no longer reach
    // the activity through their listeners.
    newestView.setOnClickListener(null);
    newestView = null;
    hottestView.setOnClickListener(null);
    hottestView = null;
    beansView.setOnClickListener(null);
    beansView = null;
  }
}
