/*
 * Fills the four text fields of a per-issue bet row holder, for issue, number, beans and amount,
 * from its row and nulls them again on unbind.
 */
package com.fr.jjw.luckysixteen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class LuckySixteenMyBetIssureFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LuckySixteenMyBetIssureFragmentAdapter.ViewHolder target;

  @UiThread
  public LuckySixteenMyBetIssureFragmentAdapter$ViewHolder_ViewBinding(LuckySixteenMyBetIssureFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout or is not a TextView, naming the
    // field in the message.
    target.tv_issure = Utils.findRequiredViewAsType(source, R.id.tv_issure, "field 'tv_issure'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_beans = Utils.findRequiredViewAsType(source, R.id.tv_beans, "field 'tv_beans'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckySixteenMyBetIssureFragmentAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_issure = null;
    target.tv_number = null;
    target.tv_beans = null;
    target.tv_amount = null;
  }
}
