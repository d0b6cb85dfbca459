/*
 * Binds HappyThirtySixLotteryListFragment to its layout. The constructor finds the view with id
 * xrv in the given root, checks that it is an XRecyclerView and stores it in xrv. unbind clears
 * that field and this binder's reference, and a second unbind throws IllegalStateException.
 */
package com.fr.jjw.happythirtysix.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HappyThirtySixLotteryListFragment_ViewBinding implements Unbinder {
    private HappyThirtySixLotteryListFragment target;

    @UiThread
    public HappyThirtySixLotteryListFragment_ViewBinding(HappyThirtySixLotteryListFragment target, View source) {
        this.target = target;

        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HappyThirtySixLotteryListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrv = null;
    }
}
