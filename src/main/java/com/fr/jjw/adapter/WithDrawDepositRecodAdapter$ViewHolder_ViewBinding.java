/*
 * Resolves the type, time, money and status text views of a WithDrawDepositRecodAdapter row onto
 * its ViewHolder, reached through ButterKnife.bind; unbind clears them exactly once.
 */
package com.fr.jjw.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class WithDrawDepositRecodAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as released.
   */
  private WithDrawDepositRecodAdapter.ViewHolder target;

  @UiThread
  public WithDrawDepositRecodAdapter$ViewHolder_ViewBinding(
      WithDrawDepositRecodAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups throw with the quoted field name if an id is missing or its view is not a TextView.
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawDepositRecodAdapter.ViewHolder target = this.target;
    // Repeated unbind calls throw instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type = null;
    target.tv_time = null;
    target.tv_money = null;
    target.tv_status = null;
  }
}
