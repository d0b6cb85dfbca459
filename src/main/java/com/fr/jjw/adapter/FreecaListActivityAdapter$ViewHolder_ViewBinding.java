/*
 * Binds the seven views of a FreecaListActivityAdapter row holder. The constructor finds each view
 * by id in the row view and stores it in the holder's fields, and unbind() releases them. The
 * holder's constructor triggers this through ButterKnife.bind, so the layout must contain every
 * listed id with the stated view type.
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

public class FreecaListActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FreecaListActivityAdapter.ViewHolder target;

    @UiThread
    public FreecaListActivityAdapter$ViewHolder_ViewBinding(FreecaListActivityAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type makes this throw, with the quoted field name in
        // the message.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tv_cardNumber = Utils.findRequiredViewAsType(source, R.id.tv_cardNumber, "field 'tv_cardNumber'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_userId = Utils.findRequiredViewAsType(source, R.id.tv_userId, "field 'tv_userId'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.iv_use = Utils.findRequiredViewAsType(source, R.id.iv_use, "field 'iv_use'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FreecaListActivityAdapter.ViewHolder target = this.target;
        // Guards against a second unbind(). target is cleared before the fields, so the binder
        // holds no reference afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
        target.tv_cardNumber = null;
        target.tv_status = null;
        target.tv_userId = null;
        target.tv_date = null;
        target.iv_use = null;
        target.tv_name = null;
    }
}
