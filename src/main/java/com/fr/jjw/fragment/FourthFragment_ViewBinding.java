/*
 * Connects FourthFragment's list and title bar to the inflated layout. The constructor looks up
 * both required views in source and assigns them to the fragment's fields, and unbind clears them.
 */
package com.fr.jjw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.TitleBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FourthFragment_ViewBinding implements Unbinder {
    private FourthFragment target;

    @UiThread
    public FourthFragment_ViewBinding(FourthFragment target, View source) {
        this.target = target;

        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FourthFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrv = null;
        target.titleBarView = null;
    }
}
