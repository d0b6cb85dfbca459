/*
 * Connects the activity's annotated fields and its onClick method to the views in its layout, and
 * later releases them. The constructor looks up each view by id and assigns it to the matching
 * field. It also hooks the two tab views to onClick. unbind reverses all of this and may run only
 * once per instance.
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

public class HappyThirtySixMyBetActivity_ViewBinding implements Unbinder{
  private HappyThirtySixMyBetActivity target;

  /**
   * The two clickable views are kept here only so that unbind can remove their listeners.
   */
  private View dayView;
  private View issureView;


  @UiThread
  public HappyThirtySixMyBetActivity_ViewBinding(HappyThirtySixMyBetActivity target) {
    // When only the activity is given, the window's decor view is the root that is searched for
    // the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HappyThirtySixMyBetActivity_ViewBinding(final HappyThirtySixMyBetActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    // If the layout lacks this id, the required lookup throws an exception naming the field and
    // method instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tv_day' and method 'onClick'");
    target.tv_day = Utils.castView(view, R.id.tv_day, "field 'tv_day'", TextView.class);
    dayView = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables
    // clicking, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issure, "field 'tv_issure' and method 'onClick'");
    target.tv_issure = Utils.castView(view, R.id.tv_issure, "field 'tv_issure'", TextView.class);
    issureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_today = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tv_today'", TextView.class);
    target.tv_this_week = Utils.findRequiredViewAsType(source, R.id.tv_this_week, "field 'tv_this_week'", TextView.class);
    target.tv_this_month = Utils.findRequiredViewAsType(source, R.id.tv_this_month, "field 'tv_this_month'", TextView.class);
    target.tv_yesterday = Utils.findRequiredViewAsType(source, R.id.tv_yesterday, "field 'tv_yesterday'", TextView.class);
    target.tv_last_week = Utils.findRequiredViewAsType(source, R.id.tv_last_week, "field 'tv_last_week'", TextView.class);
    target.tv_last_month = Utils.findRequiredViewAsType(source, R.id.tv_last_month, "field 'tv_last_month'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HappyThirtySixMyBetActivity target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.tv_day = null;
    target.tv_issure = null;
    target.tv_today = null;
    target.tv_this_week = null;
    target.tv_this_month = null;
    target.tv_yesterday = null;
    target.tv_last_week = null;
    target.tv_last_month = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    dayView.setOnClickListener(null);
    dayView = null;
    issureView.setOnClickListener(null);
    issureView = null;
  }
}
