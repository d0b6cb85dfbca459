/*
 * Looks up the number, bet and gain TextViews of one lottery-detail row by id and stores them in
 * the holder, failing at once if any is missing or is not a TextView. unbind nulls those fields
 * and the holder reference, and a second call throws IllegalStateException because the reference
 * is already gone.
 */
package com.fr.jjw.happythirtysix.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class HappyThirtySixLotteryDetailFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HappyThirtySixLotteryDetailFragmentAdapter.ViewHolder target;

  @UiThread
  public HappyThirtySixLotteryDetailFragmentAdapter$ViewHolder_ViewBinding(HappyThirtySixLotteryDetailFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_bet_acctount = Utils.findRequiredViewAsType(source, R.id.tv_bet_acctount, "field 'tv_bet_acctount'", TextView.class);
    target.tv_get_account = Utils.findRequiredViewAsType(source, R.id.tv_get_account, "field 'tv_get_account'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HappyThirtySixLotteryDetailFragmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // It is cleared before the fields so the guard above catches any repeat call.
    this.target = null;

    target.tv_number = null;
    target.tv_bet_acctount = null;
    target.tv_get_account = null;
  }
}
