/*
 * Connects the list adapter's row holder to its layout. The constructor finds the avatar view and
 * four text views by resource id and stores them in the holder, and unbind nulls them again. A
 * missing id or a view of another type makes the constructor throw, so the row layout and these
 * lookups must change together.
 */
package com.fr.jjw.speedtwentyeight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.CircleImageView;

public class SpeedTwentyEightLotteryListFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpeedTwentyEightLotteryListFragmentAdapter.ViewHolder target;

  @UiThread
  public SpeedTwentyEightLotteryListFragmentAdapter$ViewHolder_ViewBinding(
      SpeedTwentyEightLotteryListFragmentAdapter.ViewHolder target, View source) {
    this.target = target;

    // The layout must declare this view as a CircleImageView, because the lookup checks its type
    // against that class.
    target.iv_headImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'iv_headImg'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_bet_acctount = Utils.findRequiredViewAsType(source, R.id.tv_bet_acctount, "field 'tv_bet_acctount'", TextView.class);
    target.tv_get_account = Utils.findRequiredViewAsType(source, R.id.tv_get_account, "field 'tv_get_account'", TextView.class);
    target.tv_lottery_account = Utils.findRequiredViewAsType(source, R.id.tv_lottery_account, "field 'tv_lottery_account'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedTwentyEightLotteryListFragmentAdapter.ViewHolder target = this.target;
    // A second unbind throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_headImg = null;
    target.tv_name = null;
    target.tv_bet_acctount = null;
    target.tv_get_account = null;
    target.tv_lottery_account = null;
  }
}
