/*
 * Fills the five views of a lottery-list row holder, the round head image and four text fields,
 * from its row, and nulls them on unbind. ButterKnife.bind in the holder's constructor finds this
 * class through the holder's nested-class name.
 */
package com.fr.jjw.luckysixteen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.CircleImageView;

public class LuckySixteenLotteryListFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LuckySixteenLotteryListFragmentAdapter.ViewHolder target;

  @UiThread
  public LuckySixteenLotteryListFragmentAdapter$ViewHolder_ViewBinding(LuckySixteenLotteryListFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The head image has to be a CircleImageView in the row layout, or this lookup throws.
    target.iv_headImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'iv_headImg'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_bet_acctount = Utils.findRequiredViewAsType(source, R.id.tv_bet_acctount, "field 'tv_bet_acctount'", TextView.class);
    target.tv_get_account = Utils.findRequiredViewAsType(source, R.id.tv_get_account, "field 'tv_get_account'", TextView.class);
    target.tv_lottery_account = Utils.findRequiredViewAsType(source, R.id.tv_lottery_account, "field 'tv_lottery_account'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckySixteenLotteryListFragmentAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first call already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_headImg = null;
    target.tv_name = null;
    target.tv_bet_acctount = null;
    target.tv_get_account = null;
    target.tv_lottery_account = null;
  }
}
