/*
 * Finds the R.id.xrv XRecyclerView in the given source view and stores it in the fragment's xrv
 * field; unbind later sets that field back to null.
 */
package com.fr.jjw.luckytwentyeight.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LuckyTwentyEightMyBetIssureFragment_ViewBinding implements Unbinder {
    private LuckyTwentyEightMyBetIssureFragment fragment;

    @UiThread
    public LuckyTwentyEightMyBetIssureFragment_ViewBinding(LuckyTwentyEightMyBetIssureFragment fragment, View source) {
        this.fragment = fragment;

        // Required fields
        fragment.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LuckyTwentyEightMyBetIssureFragment fragment = this.fragment;
        // A null reference means unbind already ran, so a second call fails loudly instead of
        // passing quietly.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the fragment reference first makes any later unbind call hit the check above.
        this.fragment = null;

        // Views
        fragment.xrv = null;
    }
}
