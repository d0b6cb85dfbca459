/*
 * Fills the four text fields of a bet-history row holder by looking up each required view by id
 * inside the row view and casting it to TextView, then clears them on unbind. The constructor must
 * run first, and unbind may run only once per binding.
 */
package com.fr.jjw.happythirtysix.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class HappyThirtySixMyBetIssureFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HappyThirtySixMyBetIssureFragmentAdapter.ViewHolder target;

  @UiThread
  public HappyThirtySixMyBetIssureFragmentAdapter$ViewHolder_ViewBinding(
      HappyThirtySixMyBetIssureFragmentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_issure = Utils.findRequiredViewAsType(source, R.id.tv_issure, "field 'tv_issure'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_beans = Utils.findRequiredViewAsType(source, R.id.tv_beans, "field 'tv_beans'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HappyThirtySixMyBetIssureFragmentAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran; failing loudly here stops a second call from
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_issure = null;
    target.tv_number = null;
    target.tv_beans = null;
    target.tv_amount = null;
  }
}
