/*
 * Fills the four text fields of a per-issue bet row holder from its row view, and clears them on
 * unbind, which may run only once.
 */
package com.fr.jjw.luckytwentyeight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class LuckyTwentyEightMyBetIssureFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LuckyTwentyEightMyBetIssureFragmentAdapter.ViewHolder target;

  @UiThread
  public LuckyTwentyEightMyBetIssureFragmentAdapter$ViewHolder_ViewBinding(LuckyTwentyEightMyBetIssureFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view is not a TextView, so all four ids
    // must stay in the layout.
    target.tv_issure = Utils.findRequiredViewAsType(source, R.id.tv_issure, "field 'tv_issure'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_beans = Utils.findRequiredViewAsType(source, R.id.tv_beans, "field 'tv_beans'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyTwentyEightMyBetIssureFragmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.tv_issure = null;
    target.tv_number = null;
    target.tv_beans = null;
    target.tv_amount = null;
  }
}
