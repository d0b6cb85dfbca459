/*
 * Looks up the three text views of the detail adapter's row holder by resource id and stores them
 * in its fields. unbind clears them again. A lookup throws if the id is missing from the inflated
 * row or the view has another type.
 */
package com.fr.jjw.speedtwentyeight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class SpeedTwentyEightLotteryDetailFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpeedTwentyEightLotteryDetailFragmentAdapter.ViewHolder target;

  @UiThread
  public SpeedTwentyEightLotteryDetailFragmentAdapter$ViewHolder_ViewBinding(
      SpeedTwentyEightLotteryDetailFragmentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_bet_acctount = Utils.findRequiredViewAsType(source, R.id.tv_bet_acctount, "field 'tv_bet_acctount'", TextView.class);
    target.tv_get_account = Utils.findRequiredViewAsType(source, R.id.tv_get_account, "field 'tv_get_account'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedTwentyEightLotteryDetailFragmentAdapter.ViewHolder target = this.target;
    // Nulling target on the first call makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_number = null;
    target.tv_bet_acctount = null;
    target.tv_get_account = null;
  }
}
