/*
 * Binds the four views of a FourthFragmentAdapter row holder and clears them again. The
 * constructor looks up each view by id in the row view and writes it into the holder's
 * package-private fields. unbind() later nulls those fields, and it can succeed only once per
 * binder.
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

public class FourthFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FourthFragmentAdapter.ViewHolder target;

    @UiThread
    public FourthFragmentAdapter$ViewHolder_ViewBinding(FourthFragmentAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type,
        // and the quoted field name appears in the message.
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
        target.iv_goods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'iv_goods'", ImageView.class);
        target.v_divider = Utils.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FourthFragmentAdapter.ViewHolder target = this.target;
        // A second unbind() call throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_type = null;
        target.tv_introduce = null;
        target.iv_goods = null;
        target.v_divider = null;
    }
}
