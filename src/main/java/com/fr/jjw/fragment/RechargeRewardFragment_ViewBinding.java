/*
 * Wires a RechargeRewardFragment's rv field to the RecyclerView with id rv inside the given view,
 * and sets that field back to null on unbind.
 */
package com.fr.jjw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class RechargeRewardFragment_ViewBinding implements Unbinder {
  private RechargeRewardFragment target;

  @UiThread
  public RechargeRewardFragment_ViewBinding(RechargeRewardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view has no child with this id or the child is not a
    // RecyclerView, and names the field in the message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeRewardFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding object can clear its
    // fields only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
