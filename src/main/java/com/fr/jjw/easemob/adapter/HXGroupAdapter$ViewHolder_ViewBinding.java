/*
 * Binds the views of one group-list row holder: the constructor looks up each required child view
 * by id in the inflated row and stores it in the holder's fields, and unbind sets those fields
 * back to null. The four member text views go into one array in slot order. unbind may be called
 * once per binding, and a second call throws.
 */
package com.fr.jjw.easemob.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class HXGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HXGroupAdapter.ViewHolder target;

  @UiThread
  public HXGroupAdapter$ViewHolder_ViewBinding(HXGroupAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id makes binding fail, and the quoted field name labels
    // that failure.
    target.group_iv = Utils.findRequiredViewAsType(source, R.id.group_iv, "field 'group_iv'", ImageView.class);
    target.group_name = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'group_name'", TextView.class);
    target.group_id = Utils.findRequiredViewAsType(source, R.id.group_id, "field 'group_id'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    // Array order follows the ids, so index 0 is tv_member_1 and index 3 is tv_member_4, which is
    // the order fillHolder fills them in.
    target.tv_members = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tv_member_1, "field 'tv_members'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_member_2, "field 'tv_members'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_member_3, "field 'tv_members'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_member_4, "field 'tv_members'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    HXGroupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the null check above rejects any later call.
    this.target = null;

    target.group_iv = null;
    target.group_name = null;
    target.group_id = null;
    target.tv_number = null;
    target.tv_members = null;
  }
}
