/*
 * Connects the five row views of a today top-list ViewHolder to children of the row by resource
 * id, and later releases them. The constructor fills each field through
 * Utils.findRequiredViewAsType, which throws if an id is absent or the view there has another
 * type. unbind then nulls the same five fields, so the holder stops referencing the row.
 */
package com.fr.jjw.luckysixteen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class LuckySixteenTopListTodayAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null here is how a repeated unbind is
     * detected.
     */
    private LuckySixteenTopListTodayAdapter.ViewHolder target;

    @UiThread
    public LuckySixteenTopListTodayAdapter$ViewHolder_ViewBinding(final LuckySixteenTopListTodayAdapter.ViewHolder target, View source) {
        this.target = target;
        target.iv_level = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", ImageView.class);
        target.iv_headImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'iv_headImg'", ImageView.class);
        target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LuckySixteenTopListTodayAdapter.ViewHolder target = this.target;
        // Only the first unbind succeeds; any later call throws IllegalStateException instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_level = null;
        target.iv_headImg = null;
        target.tv_level = null;
        target.tv_name = null;
        target.tv_number = null;
    }
}
