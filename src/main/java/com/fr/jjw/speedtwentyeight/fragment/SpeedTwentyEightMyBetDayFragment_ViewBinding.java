/*
 * Connects the fragment's xrv field to the R.id.xrv view of its layout when ButterKnife.bind runs,
 * and releases it again on unbind.
 */
package com.fr.jjw.speedtwentyeight.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SpeedTwentyEightMyBetDayFragment_ViewBinding implements Unbinder {
    private SpeedTwentyEightMyBetDayFragment target;

    @UiThread
    public SpeedTwentyEightMyBetDayFragment_ViewBinding(SpeedTwentyEightMyBetDayFragment target, View source) {
        this.target = target;

        // The lookup fails if the layout has no R.id.xrv view or if that view is not an
        // XRecyclerView; the quoted text names the field in that failure.
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpeedTwentyEightMyBetDayFragment target = this.target;
        // target is cleared before the field, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrv = null;
    }
}
