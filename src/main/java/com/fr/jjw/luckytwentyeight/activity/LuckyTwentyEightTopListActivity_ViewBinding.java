/*
 * Binds titleBarView and the two tab TextViews of LuckyTwentyEightTopListActivity and forwards tab
 * clicks to its onClick. unbind nulls those fields, detaches the listeners, and may be called only
 * once.
 */
package com.fr.jjw.luckytwentyeight.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.TitleBarView;

public class LuckyTwentyEightTopListActivity_ViewBinding implements Unbinder {
  private LuckyTwentyEightTopListActivity target;

  private View todayView;

  private View yesterdayView;

  @UiThread
  public LuckyTwentyEightTopListActivity_ViewBinding(LuckyTwentyEightTopListActivity target) {
    // Uses the window's decor view as the lookup root for all ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyTwentyEightTopListActivity_ViewBinding(final LuckyTwentyEightTopListActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    // This throws if tv_today is missing from the layout. The string names both the field and the
    // click method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tv_today' and method 'onClick'");
    target.tv_today = Utils.castView(view, R.id.tv_today, "field 'tv_today'", TextView.class);
    // The view is kept so that unbind can remove its listener after the activity field has been
    // cleared.
    todayView = view;
    // The debouncing listener drops rapid repeat taps before calling the activity's onClick.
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
    LuckyTwentyEightTopListActivity target = this.target;
    // A repeated unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.tv_today = null;
    target.tv_yesterday = null;

    // Detaching the listeners releases the anonymous listeners' references to the activity.
    todayView.setOnClickListener(null);
    todayView = null;
    yesterdayView.setOnClickListener(null);
    yesterdayView = null;
  }
}
