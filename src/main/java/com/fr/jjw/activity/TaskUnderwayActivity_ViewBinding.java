/*
 * Connects TaskUnderwayActivity to its layout. The constructor looks up the pager and tab views,
 * stores them in the activity's fields, and routes clicks on two layout rows to the activity's
 * onClidk handler. The two clicked views are kept here so that unbind can detach their listeners
 * and clear the activity's references. unbind may run only once.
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

public class TaskUnderwayActivity_ViewBinding implements Unbinder {
  private TaskUnderwayActivity target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor; viewOnlineReport
   * serves the same purpose.
   */
  private View viewGreatTask;

  private View viewOnlineReport;

  @UiThread
  public TaskUnderwayActivity_ViewBinding(TaskUnderwayActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskUnderwayActivity_ViewBinding(final TaskUnderwayActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_great_task, "method 'onClidk'");
    viewGreatTask = view;
    // Both rows share one handler, so onClidk must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClidk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_online_report, "method 'onClidk'");
    viewOnlineReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClidk(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskUnderwayActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;

    viewGreatTask.setOnClickListener(null);
    viewGreatTask = null;
    viewOnlineReport.setOnClickListener(null);
    viewOnlineReport = null;
  }
}
