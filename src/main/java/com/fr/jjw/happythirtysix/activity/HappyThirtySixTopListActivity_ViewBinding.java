/*
 * Links the ranking activity's annotated view fields and its onClick method to its layout. The
 * constructor finds each required view by id, stores it in the activity, and attaches debounced
 * click listeners to the two tabs. unbind may be called only once and clears those fields and
 * listeners.
 */
package com.fr.jjw.happythirtysix.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.TitleBarView;

public class HappyThirtySixTopListActivity_ViewBinding implements Unbinder{
  private HappyThirtySixTopListActivity target;

  /**
   * Kept only so that unbind can detach the listeners after the activity's fields are set to null.
   */
  private View todayView;
  private View yesterdayView;


  @UiThread
  public HappyThirtySixTopListActivity_ViewBinding(HappyThirtySixTopListActivity target) {
    // Without an explicit root, the ids are searched for in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HappyThirtySixTopListActivity_ViewBinding(final HappyThirtySixTopListActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tv_today' and method 'onClick'");
    target.tv_today = Utils.castView(view, R.id.tv_today, "field 'tv_today'", TextView.class);
    todayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yesterday, "field 'tv_yesterday' and method 'onClick'");
    target.tv_yesterday = Utils.castView(view, R.id.tv_yesterday, "field 'tv_yesterday'", TextView.class);
    yesterdayView = view;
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
    HappyThirtySixTopListActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.tv_today = null;
    target.tv_yesterday = null;

    // Detaching the listeners drops the views' references back to the activity.
    todayView.setOnClickListener(null);
    todayView = null;
    yesterdayView.setOnClickListener(null);
    yesterdayView = null;
  }
}
