/*
 * Fills the view fields of a TaskRewardFragmentAdapter.ViewHolder from its row layout and later
 * clears them. The holder starts this through ButterKnife.bind in its own constructor, and unbind
 * may run only once.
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

public class TaskRewardFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskRewardFragmentAdapter.ViewHolder target;

  @UiThread
  public TaskRewardFragmentAdapter$ViewHolder_ViewBinding(TaskRewardFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent from source or the view
    // is not the given class, so a layout mismatch fails at bind time.
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_stepName = Utils.findRequiredViewAsType(source, R.id.tv_stepName, "field 'tv_stepName'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.bt_status = Utils.findRequiredViewAsType(source, R.id.bt_status, "field 'bt_status'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskRewardFragmentAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_number = null;
    target.tv_stepName = null;
    target.tv_tip = null;
    target.tv_coin = null;
    target.bt_status = null;
  }
}
