/*
 * Connects BindWeiXinActivity's fields to views under the decor view or a given root, and forwards
 * long presses on tv_token and tv_account to onLongClick. It returns that method's result, so the
 * press is consumed only when onLongClick returns true. tv_account has no field in the activity
 * and is looked up only to attach its listener. Both listener views are kept for unbind, which
 * nulls every bound field, detaches both listeners and throws IllegalStateException on a second
 * call.
 */
package com.fr.jjw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.TitleBarView;

public class BindWeiXinActivity_ViewBinding implements Unbinder {
  private BindWeiXinActivity target;

  /**
   * Held only so unbind can remove their long-click listeners.
   */
  private View tokenView;
  private View accountView;

  @UiThread
  public BindWeiXinActivity_ViewBinding(BindWeiXinActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindWeiXinActivity_ViewBinding(final BindWeiXinActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    // Found once and then used both as the tv_token field and as the listener target.
    view = Utils.findRequiredView(source, R.id.tv_token, "field 'tv_token' and method 'onLongClick'");
    target.tv_token = Utils.castView(view, R.id.tv_token, "field 'tv_token'", TextView.class);
    tokenView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clicked) {
        return target.onLongClick(clicked);
      }
    });
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_tip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tv_tip1'", TextView.class);
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
    // A required lookup: if the layout has no tv_account, ButterKnife throws here and binding
    // fails.
    view = Utils.findRequiredView(source, R.id.tv_account, "method 'onLongClick'");
    accountView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clicked) {
        return target.onLongClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindWeiXinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.tv_token = null;
    target.tv_tip = null;
    target.tv_tip1 = null;
    target.iv_qrcode = null;

    tokenView.setOnLongClickListener(null);
    tokenView = null;
    accountView.setOnLongClickListener(null);
    accountView = null;
  }
}
