/*
 * Fills the three text fields of a lottery-detail row holder from its inflated view, and clears
 * them on unbind. A second unbind throws, because the first one nulls the holder reference.
 */
package com.fr.jjw.luckytwentyeight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class LuckyTwentyEightLotteryDetailFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {

    private LuckyTwentyEightLotteryDetailFragmentAdapter.ViewHolder target;


    @UiThread
    public LuckyTwentyEightLotteryDetailFragmentAdapter$ViewHolder_ViewBinding(LuckyTwentyEightLotteryDetailFragmentAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row layout or belongs to a view of a
        // different class.
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.tv_bet_acctount = Utils.findRequiredViewAsType(source, R.id.tv_bet_acctount, "field 'tv_bet_acctount'", TextView.class);
        target.tv_get_account = Utils.findRequiredViewAsType(source, R.id.tv_get_account, "field 'tv_get_account'", TextView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        LuckyTwentyEightLotteryDetailFragmentAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_number = null;
        target.tv_bet_acctount = null;
        target.tv_get_account = null;
    }

}
