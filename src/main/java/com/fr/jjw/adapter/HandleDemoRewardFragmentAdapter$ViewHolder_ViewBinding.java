/*
 * Binds a HandleDemoRewardFragmentAdapter row holder to its step name text, coin text and three
 * sample image views, and clears those fields on unbind(). ButterKnife.bind in the holder's
 * constructor creates this binder, so each id must exist in the row layout with the matching view
 * type.
 */
package com.fr.jjw.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class HandleDemoRewardFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HandleDemoRewardFragmentAdapter.ViewHolder target;

    @UiThread
    public HandleDemoRewardFragmentAdapter$ViewHolder_ViewBinding(HandleDemoRewardFragmentAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_stepName = Utils.findRequiredViewAsType(source, R.id.tv_stepName, "field 'tv_stepName'", TextView.class);
        target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
        // The three sample images sit in iv_0 to iv_2, which bindData fills from the first, second
        // and third sample URL.
        target.iv_0 = Utils.findRequiredViewAsType(source, R.id.iv_0, "field 'iv_0'", ImageView.class);
        target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
        target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HandleDemoRewardFragmentAdapter.ViewHolder target = this.target;
        // unbind() works only once. After target is nulled, any further call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_stepName = null;
        target.tv_coin = null;
        target.iv_0 = null;
        target.iv_1 = null;
        target.iv_2 = null;
    }
}
