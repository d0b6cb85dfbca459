/*
 * Fills the six view fields of a PhysicalGoodsFragmentAdapter.ViewHolder from an inflated goods
 * row, and clears them on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * the holder's class name and runs this constructor. unbind may run only once, because it nulls
 * the holder reference and a second call throws.
 */
package com.fr.jjw.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class PhysicalGoodsFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhysicalGoodsFragmentAdapter.ViewHolder holder;

  @UiThread
  public PhysicalGoodsFragmentAdapter$ViewHolder_ViewBinding(PhysicalGoodsFragmentAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // The image lookup casts to ImageView. Like the text lookups, it throws when the row is
    // created if the id is missing or the type differs, and the quoted text names the field in
    // that error.
    holder.iv_goods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'iv_goods'", ImageView.class);
    holder.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    holder.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    holder.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    holder.tv_action = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tv_action'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysicalGoodsFragmentAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tv_date = null;
    holder.iv_goods = null;
    holder.tv_name = null;
    holder.tv_status = null;
    holder.tv_number = null;
    holder.tv_action = null;
  }
}
