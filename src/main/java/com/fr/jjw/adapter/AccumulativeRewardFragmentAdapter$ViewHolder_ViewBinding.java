/*
 * Looks up the five row views of an AccumulativeRewardFragmentAdapter.ViewHolder by resource id
 * and assigns them to its fields. It clears them again on unbind. The constructor must run before
 * unbind, and unbind works only once, because a second call finds the target already null and
 * throws.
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

public class AccumulativeRewardFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccumulativeRewardFragmentAdapter.ViewHolder target;

  @UiThread
  public AccumulativeRewardFragmentAdapter$ViewHolder_ViewBinding(
      AccumulativeRewardFragmentAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout lacks the id or the view is not of the given
    // class, and the quoted field name appears in that failure message.
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_stepName = Utils.findRequiredViewAsType(source, R.id.tv_stepName, "field 'tv_stepName'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.bt_status = Utils.findRequiredViewAsType(source, R.id.bt_status, "field 'bt_status'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccumulativeRewardFragmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_number = null;
    target.tv_stepName = null;
    target.tv_tip = null;
    target.tv_coin = null;
    target.bt_status = null;
  }
}
