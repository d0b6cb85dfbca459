/*
 * Binds the five views of a yesterday top-list ViewHolder by id when constructed and detaches them
 * on unbind. Each lookup goes through Utils.findRequiredViewAsType. A layout that lacks iv_level,
 * iv_headImg, tv_level, tv_name or tv_number, or has a different view type in one of those ids,
 * therefore fails at construction rather than at first use.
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

public class LuckySixteenTopListYesterdayAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind.
     */
    private LuckySixteenTopListYesterdayAdapter.ViewHolder target;

    @UiThread
    public LuckySixteenTopListYesterdayAdapter$ViewHolder_ViewBinding(final LuckySixteenTopListYesterdayAdapter.ViewHolder target, View source) {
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
        LuckySixteenTopListYesterdayAdapter.ViewHolder target = this.target;
        // target is copied into a local and the field is nulled before the views are cleared, so a
        // second unbind throws rather than repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_level = null;
        target.iv_headImg = null;
        target.tv_level = null;
        target.tv_name = null;
        target.tv_number = null;
    }
}
