/*
 * Fills the three text fields of a lottery-detail row holder from its row and clears them on
 * unbind. Each required lookup throws if its id is missing or the view is not a TextView.
 */
package com.fr.jjw.luckysixteen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class LuckySixteenLotteryDetailFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LuckySixteenLotteryDetailFragmentAdapter.ViewHolder target;

  @UiThread
  public LuckySixteenLotteryDetailFragmentAdapter$ViewHolder_ViewBinding(LuckySixteenLotteryDetailFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_bet_acctount = Utils.findRequiredViewAsType(source, R.id.tv_bet_acctount, "field 'tv_bet_acctount'", TextView.class);
    target.tv_get_account = Utils.findRequiredViewAsType(source, R.id.tv_get_account, "field 'tv_get_account'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckySixteenLotteryDetailFragmentAdapter.ViewHolder target = this.target;
    // unbind works once: target is dropped before the fields are cleared, so any later call throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_number = null;
    target.tv_bet_acctount = null;
    target.tv_get_account = null;
  }
}
