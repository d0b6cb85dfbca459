/*
 * Binds the head image and the name, bet, gain and lottery-amount views of one lottery-list row to
 * the holder by id. The image must be a CircleImageView and the rest TextViews, or the lookup
 * fails. unbind nulls all five fields and the holder reference, and throws IllegalStateException
 * if called again.
 */
package com.fr.jjw.happythirtysix.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.CircleImageView;

public class HappyThirtySixLotteryListFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HappyThirtySixLotteryListFragmentAdapter.ViewHolder target;

  @UiThread
  public HappyThirtySixLotteryListFragmentAdapter$ViewHolder_ViewBinding(HappyThirtySixLotteryListFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_headImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'iv_headImg'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_bet_acctount = Utils.findRequiredViewAsType(source, R.id.tv_bet_acctount, "field 'tv_bet_acctount'", TextView.class);
    target.tv_get_account = Utils.findRequiredViewAsType(source, R.id.tv_get_account, "field 'tv_get_account'", TextView.class);
    target.tv_lottery_account = Utils.findRequiredViewAsType(source, R.id.tv_lottery_account, "field 'tv_lottery_account'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HappyThirtySixLotteryListFragmentAdapter.ViewHolder target = this.target;
    // The null check on the saved reference is what makes a second unbind throw instead of
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_headImg = null;
    target.tv_name = null;
    target.tv_bet_acctount = null;
    target.tv_get_account = null;
    target.tv_lottery_account = null;
  }
}
