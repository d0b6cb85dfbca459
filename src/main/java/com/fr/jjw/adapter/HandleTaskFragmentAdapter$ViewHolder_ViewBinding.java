/*
 * Binds a HandleTaskFragmentAdapter row holder to its app logo, name, description, time range and
 * review status views, then clears them on unbind(). ButterKnife.bind in the holder's constructor
 * builds this binder, so the task row layout must hold every id below.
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

public class HandleTaskFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HandleTaskFragmentAdapter.ViewHolder target;

    @UiThread
    public HandleTaskFragmentAdapter$ViewHolder_ViewBinding(HandleTaskFragmentAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each call throws if the id is absent or the view is not the requested type, and the
        // quoted field name appears in the message.
        target.iv_app = Utils.findRequiredViewAsType(source, R.id.iv_app, "field 'iv_app'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HandleTaskFragmentAdapter.ViewHolder target = this.target;
        // Calling unbind() again after the first call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_app = null;
        target.tv_name = null;
        target.tv_desc = null;
        target.tv_time = null;
        target.tv_status = null;
    }
}
