/*
 * Connects the seven views of an offline-preview list row to the fields of
 * OfflinePreviewFragmentAdapter.ViewHolder and releases them later. The views are an app icon, a
 * status icon, and name, tip, time, money and status texts. The constructor fills every field from
 * the row view. unbind sets them all back to null and may be called only once.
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

public class OfflinePreviewFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OfflinePreviewFragmentAdapter.ViewHolder target;

  @UiThread
  public OfflinePreviewFragmentAdapter$ViewHolder_ViewBinding(
      OfflinePreviewFragmentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required view is looked up by id and type. The quoted field name is used in the error
    // if the row layout lacks that view or it has another type.
    target.iv_app = Utils.findRequiredViewAsType(source, R.id.iv_app, "field 'iv_app'", ImageView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflinePreviewFragmentAdapter.ViewHolder target = this.target;
    // Clearing target before the fields are nulled makes any repeat call throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_app = null;
    target.iv_status = null;
    target.tv_name = null;
    target.tv_tip = null;
    target.tv_time = null;
    target.tv_money = null;
    target.tv_status = null;
  }
}
