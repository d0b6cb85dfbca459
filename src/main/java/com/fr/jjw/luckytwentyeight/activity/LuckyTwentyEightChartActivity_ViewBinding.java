package com.fr.jjw.luckytwentyeight.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.ProgressWebView;

/**
 * Binds the chart screen's single WebView. It has no click handlers, so unbind has no listeners to
 * detach.
 */
public class LuckyTwentyEightChartActivity_ViewBinding implements Unbinder {
  private LuckyTwentyEightChartActivity target;

  @UiThread
  public LuckyTwentyEightChartActivity_ViewBinding(LuckyTwentyEightChartActivity target) {
    // Uses the decor view, so this is only valid after setContentView. A missing wv id throws at
    // bind time.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyTwentyEightChartActivity_ViewBinding(LuckyTwentyEightChartActivity target,
      View source) {
    this.target = target;

    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyTwentyEightChartActivity target = this.target;
    // Unbinding twice throws, so unbind must be called exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv = null;
  }
}
