/*
 * Fills the avatar and four text fields of a lottery-list row holder from its inflated view, and
 * clears them on unbind. The holder reference is nulled on the first unbind, so a second call
 * throws.
 */
package com.fr.jjw.luckytwentyeight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.CircleImageView;

public class LuckyTwentyEightLotteryListFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {

    private LuckyTwentyEightLotteryListFragmentAdapter.ViewHolder target;


    @UiThread
    public LuckyTwentyEightLotteryListFragmentAdapter$ViewHolder_ViewBinding(LuckyTwentyEightLotteryListFragmentAdapter.ViewHolder target, View source) {
        this.target = target;

        // The avatar must be a CircleImageView in the layout; any other view class with this id
        // fails the type check and throws when the holder is created.
        target.iv_headImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'iv_headImg'", CircleImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_bet_acctount = Utils.findRequiredViewAsType(source, R.id.tv_bet_acctount, "field 'tv_bet_acctount'", TextView.class);
        target.tv_get_account = Utils.findRequiredViewAsType(source, R.id.tv_get_account, "field 'tv_get_account'", TextView.class);
        target.tv_lottery_account = Utils.findRequiredViewAsType(source, R.id.tv_lottery_account, "field 'tv_lottery_account'", TextView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        LuckyTwentyEightLotteryListFragmentAdapter.ViewHolder target = this.target;
        // This null check is what makes unbind single-use for each binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_headImg = null;
        target.tv_name = null;
        target.tv_bet_acctount = null;
        target.tv_get_account = null;
        target.tv_lottery_account = null;
    }

}
