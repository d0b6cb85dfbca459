/*
 * Connects RedPacketRecordGetFragment's four @BindView fields to views in its inflated layout and
 * later clears them. The constructor looks up each id in the source view and assigns it to the
 * matching field. unbind nulls those fields and drops the target, so each binding can be cleared
 * once.
 */
package com.fr.jjw.redpacket.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RedPacketRecordGetFragment_ViewBinding implements Unbinder {
    private RedPacketRecordGetFragment target;

    @UiThread
    public RedPacketRecordGetFragment_ViewBinding(RedPacketRecordGetFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class, and names the field in its message.
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
        target.tv_bean = Utils.findRequiredViewAsType(source, R.id.tv_bean, "field 'tv_bean'", TextView.class);
        target.tv_bean_today = Utils.findRequiredViewAsType(source, R.id.tv_bean_today, "field 'tv_bean_today'", TextView.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPacketRecordGetFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the fragment from holding views after unbinding.
        target.xrv = null;
        target.tv_bean = null;
        target.tv_bean_today = null;
        target.tv_total = null;
    }
}
