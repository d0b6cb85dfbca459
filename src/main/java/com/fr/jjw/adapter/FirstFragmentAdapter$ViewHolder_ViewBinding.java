/*
 * Fills the icon, name, size, money and status views of a FirstFragmentAdapter.ViewHolder from its
 * inflated row and clears them on unbind. The constructor must succeed for all five lookups or it
 * throws. unbind then releases the holder and each field, and it accepts only one call.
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

public class FirstFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind checks it to detect repeated calls.
   */
  private FirstFragmentAdapter.ViewHolder target;

  @UiThread
  public FirstFragmentAdapter$ViewHolder_ViewBinding(FirstFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if its id is absent or the view is another
    // type.
    target.iv_app_icon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'iv_app_icon'", ImageView.class);
    target.tv_app_name = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tv_app_name'", TextView.class);
    target.tv_app_size = Utils.findRequiredViewAsType(source, R.id.tv_app_size, "field 'tv_app_size'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstFragmentAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping its row views.
    target.iv_app_icon = null;
    target.tv_app_name = null;
    target.tv_app_size = null;
    target.tv_money = null;
    target.tv_status = null;
  }
}
