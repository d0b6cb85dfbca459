/*
 * Connects LuckyTwentyEightMyBetActivity to its layout. It looks up each required view by id,
 * casts it, and stores it in the activity's fields, then routes clicks on tv_day and tv_issure to
 * the activity's onClick. unbind reverses all of this and may be called only once.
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

public class LuckyTwentyEightMyBetActivity_ViewBinding implements Unbinder {
  private LuckyTwentyEightMyBetActivity target;

  private View dayView;

  private View issureView;

  @UiThread
  public LuckyTwentyEightMyBetActivity_ViewBinding(LuckyTwentyEightMyBetActivity target) {
    // Uses the window's decor view as the root, so id lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyTwentyEightMyBetActivity_ViewBinding(final LuckyTwentyEightMyBetActivity target,
      View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when the id is missing or has the wrong type. The quoted
    // string names the field in that error message.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tv_day' and method 'onClick'");
    target.tv_day = Utils.castView(view, R.id.tv_day, "field 'tv_day'", TextView.class);
    // The view is kept here so that unbind can detach its listener after the activity's field has
    // been nulled.
    dayView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding one to the
    // activity.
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
    LuckyTwentyEightMyBetActivity target = this.target;
    // A second call fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else so that a repeated unbind hits the check above.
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

    // Removing the listener drops the anonymous listener's hold on the activity.
    dayView.setOnClickListener(null);
    dayView = null;
    issureView.setOnClickListener(null);
    issureView = null;
  }
}
