/*
 * Binds LuckyTwentyEightActivity's title bar and list fields from a root view and routes taps on
 * the four bottom entries to its onClick through debouncing listeners. The constructor fills those
 * fields, and unbind nulls them and detaches each listener; unbind may be called only once.
 */
package com.fr.jjw.luckytwentyeight.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.TitleBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LuckyTwentyEightActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; null means the bindings were already cleared.
   */
  private LuckyTwentyEightActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View viewMyBet;

  private View viewAutoBet;

  private View viewPatternBet;

  private View viewChart;

  @UiThread
  public LuckyTwentyEightActivity_ViewBinding(LuckyTwentyEightActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyTwentyEightActivity_ViewBinding(
      final LuckyTwentyEightActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws here instead of leaving the field null.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_bet, "method 'onClick'");
    viewMyBet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auto_bet, "method 'onClick'");
    viewAutoBet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pattern_bet, "method 'onClick'");
    viewPatternBet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chart, "method 'onClick'");
    viewChart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyTwentyEightActivity target = this.target;
    // A second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.xrv = null;

    viewMyBet.setOnClickListener(null);
    viewMyBet = null;
    viewAutoBet.setOnClickListener(null);
    viewAutoBet = null;
    viewPatternBet.setOnClickListener(null);
    viewPatternBet = null;
    viewChart.setOnClickListener(null);
    viewChart = null;
  }
}
