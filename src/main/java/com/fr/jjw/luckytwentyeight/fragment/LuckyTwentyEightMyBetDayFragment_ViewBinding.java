/*
 * ButterKnife binding that assigns the day fragment's xrv field from its layout and clears it on
 * unbind.
 */
package com.fr.jjw.luckytwentyeight.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LuckyTwentyEightMyBetDayFragment_ViewBinding implements Unbinder {
    private LuckyTwentyEightMyBetDayFragment target;

    @UiThread
    public LuckyTwentyEightMyBetDayFragment_ViewBinding(LuckyTwentyEightMyBetDayFragment target, View source) {
        this.target = target;

        // Fails with an exception if the source lacks a view with id xrv or that view is not an
        // XRecyclerView.
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before its field, so a repeated unbind finds null and throws
        // instead of touching the fragment again.
        LuckyTwentyEightMyBetDayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrv = null;
    }
}
