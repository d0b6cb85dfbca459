/*
 * Binds SpeedTwentyEightBetActivity to its inflated layout: the constructor finds each required
 * view by id under a root view, writes the typed ones into the activity's fields, and attaches a
 * debouncing click listener that forwards to the activity's single onClick(View). Views that carry
 * a listener are also kept in this object's own fields, because unbind needs them to detach the
 * listeners. The constructor must run after the activity's content is set, and unbind may run only
 * once; it clears the activity fields, removes every listener and then drops the target.
 */
package com.fr.jjw.speedtwentyeight.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SpeedTwentyEightBetActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private SpeedTwentyEightBetActivity target;

  /**
   * Kept even though the activity also holds this button as bt_confirm, because unbind nulls the
   * activity field before it removes the listener.
   */
  private View viewBtConfirm;

  /**
   * The seven multiple views and the stud, clear, opposite and last-period views have no field on
   * the activity, so these references are the only way unbind can reach their listeners.
   */
  private View viewTvMultiple0;

  private View viewTvMultiple1;

  private View viewTvMultiple2;

  private View viewTvMultiple3;

  private View viewTvMultiple4;

  private View viewTvMultiple5;

  private View viewTvMultiple6;

  private View viewTvStud;

  private View viewTvClear;

  private View viewTvOpposite;

  private View viewTvLastPeriod;

  @UiThread
  public SpeedTwentyEightBetActivity_ViewBinding(SpeedTwentyEightBetActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeedTwentyEightBetActivity_ViewBinding(final SpeedTwentyEightBetActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type; the description string is used only in that message.
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_beans = Utils.findRequiredViewAsType(source, R.id.tv_beans, "field 'tv_beans'", TextView.class);
    // One lookup serves both the typed field and the click listener, so the button is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onClick'");
    target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
    viewBtConfirm = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound view calls this same onClick, so the activity must tell the buttons apart
        // from v, for example by its id.
        target.onClick(v);
      }
    });
    target.rl_titlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rl_titlebar'", RelativeLayout.class);
    target.rl_left = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    // The description names only the method, since this view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_multiple_0, "method 'onClick'");
    viewTvMultiple0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_multiple_1, "method 'onClick'");
    viewTvMultiple1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_multiple_2, "method 'onClick'");
    viewTvMultiple2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_multiple_3, "method 'onClick'");
    viewTvMultiple3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_multiple_4, "method 'onClick'");
    viewTvMultiple4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_multiple_5, "method 'onClick'");
    viewTvMultiple5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_multiple_6, "method 'onClick'");
    viewTvMultiple6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stud, "method 'onClick'");
    viewTvStud = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
    viewTvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_opposite, "method 'onClick'");
    viewTvOpposite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_last_period, "method 'onClick'");
    viewTvLastPeriod = view;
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
    SpeedTwentyEightBetActivity target = this.target;
    // A second unbind, or one after the target is gone, fails here instead of calling
    // setOnClickListener on already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above catches any repeat call even if a later step throws.
    this.target = null;

    target.xrv = null;
    target.tv_account = null;
    target.tv_beans = null;
    target.bt_confirm = null;
    target.rl_titlebar = null;
    target.rl_left = null;
    target.tv_title = null;
    target.tv_right = null;

    // Removing the listeners drops the anonymous classes' captured target, so views that outlive
    // the activity no longer keep it reachable.
    viewBtConfirm.setOnClickListener(null);
    viewBtConfirm = null;
    viewTvMultiple0.setOnClickListener(null);
    viewTvMultiple0 = null;
    viewTvMultiple1.setOnClickListener(null);
    viewTvMultiple1 = null;
    viewTvMultiple2.setOnClickListener(null);
    viewTvMultiple2 = null;
    viewTvMultiple3.setOnClickListener(null);
    viewTvMultiple3 = null;
    viewTvMultiple4.setOnClickListener(null);
    viewTvMultiple4 = null;
    viewTvMultiple5.setOnClickListener(null);
    viewTvMultiple5 = null;
    viewTvMultiple6.setOnClickListener(null);
    viewTvMultiple6 = null;
    viewTvStud.setOnClickListener(null);
    viewTvStud = null;
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;
    viewTvOpposite.setOnClickListener(null);
    viewTvOpposite = null;
    viewTvLastPeriod.setOnClickListener(null);
    viewTvLastPeriod = null;
  }
}
