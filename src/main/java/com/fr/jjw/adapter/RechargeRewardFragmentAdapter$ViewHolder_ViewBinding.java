/*
 * Binds the number, step name, coin and status views of a recharge reward row to its holder, and
 * releases them on unbind, which may succeed only once.
 */
package com.fr.jjw.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class RechargeRewardFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RechargeRewardFragmentAdapter.ViewHolder target;

  @UiThread
  public RechargeRewardFragmentAdapter$ViewHolder_ViewBinding(
      RechargeRewardFragmentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every view is required: an absent id or a different view class throws with the field name.
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_stepName = Utils.findRequiredViewAsType(source, R.id.tv_stepName, "field 'tv_stepName'", TextView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.bt_status = Utils.findRequiredViewAsType(source, R.id.bt_status, "field 'bt_status'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeRewardFragmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.tv_number = null;
    target.tv_stepName = null;
    target.tv_coin = null;
    target.bt_status = null;
  }
}
