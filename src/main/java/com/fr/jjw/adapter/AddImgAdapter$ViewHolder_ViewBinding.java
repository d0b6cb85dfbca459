/*
 * Finds the image, add and delete ImageViews of an AddImgAdapter.ViewHolder by id and stores them
 * in its fields, and unbind nulls them and the target. A second unbind throws, since target is
 * then already null.
 */
package com.fr.jjw.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class AddImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddImgAdapter.ViewHolder target;

  @UiThread
  public AddImgAdapter$ViewHolder_ViewBinding(AddImgAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddImgAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind: the first call clears target, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.iv_add = null;
    target.iv_delete = null;
  }
}
