/*
 * Connects ExchangeCoinToBeanActivity's fields to views found by id under a root view. Each lookup
 * fails with a message naming the field if the view is absent or has the wrong type. tv_forget and
 * bt_confirm also receive click listeners that forward to target.onClick. unbind clears every
 * field and listener, and it may be called only once.
 */
package com.fr.jjw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.CircleImageView;
import com.fr.jjw.view.MyRadioGroup;
import com.fr.jjw.view.TitleBarView;

public class ExchangeCoinToBeanActivity_ViewBinding implements Unbinder {
  private ExchangeCoinToBeanActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View forgetView;

  private View confirmView;

  @UiThread
  public ExchangeCoinToBeanActivity_ViewBinding(ExchangeCoinToBeanActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeCoinToBeanActivity_ViewBinding(final ExchangeCoinToBeanActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class.
    // A layout change therefore breaks binding immediately instead of leaving a null field.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.iv_headImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'iv_headImg'", CircleImageView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    // Views that have both a field and a click handler are found once, then cast, so one view
    // object backs both uses.
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tv_forget' and method 'onClick'");
    target.tv_forget = Utils.castView(view, R.id.tv_forget, "field 'tv_forget'", TextView.class);
    forgetView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_bean = Utils.findRequiredViewAsType(source, R.id.tv_bean, "field 'tv_bean'", TextView.class);
    target.tv_coin_spend = Utils.findRequiredViewAsType(source, R.id.tv_coin_spend, "field 'tv_coin_spend'", TextView.class);
    target.tv_bean_incoming = Utils.findRequiredViewAsType(source, R.id.tv_bean_incoming, "field 'tv_bean_incoming'", TextView.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onClick'");
    target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", MyRadioGroup.class);
    // The array order rb_0 to rb_7 matches the @BindViews list, which onCheckedChanged walks to
    // recolor the buttons.
    target.rbs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.rb_0, "field 'rbs'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rbs'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rbs'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rbs'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'rbs'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_5, "field 'rbs'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_6, "field 'rbs'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_7, "field 'rbs'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeCoinToBeanActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target has already been
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.iv_headImg = null;
    target.tv_userName = null;
    target.tv_coin = null;
    target.tv_forget = null;
    target.tv_bean = null;
    target.tv_coin_spend = null;
    target.tv_bean_incoming = null;
    target.et_number = null;
    target.et_password = null;
    target.bt_confirm = null;
    target.rg = null;
    target.rbs = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reference the activity.
    forgetView.setOnClickListener(null);
    forgetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
