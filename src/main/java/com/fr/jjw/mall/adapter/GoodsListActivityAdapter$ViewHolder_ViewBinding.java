/*
 * Fills the four view fields of a GoodsListActivityAdapter.ViewHolder from an inflated goods row,
 * and clears them on unbind. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's class name. Calling unbind twice throws, since the holder reference is then null.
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

public class GoodsListActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsListActivityAdapter.ViewHolder holder;

  @UiThread
  public GoodsListActivityAdapter$ViewHolder_ViewBinding(GoodsListActivityAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Typed lookups throw when the row is created if the id is missing or the view is of another
    // type.
    holder.iv_goods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'iv_goods'", ImageView.class);
    holder.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    holder.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // The divider is kept as a plain View, so the untyped lookup is used and no cast is needed.
    holder.v_divider = Utils.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListActivityAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.iv_goods = null;
    holder.tv_introduce = null;
    holder.tv_price = null;
    holder.v_divider = null;
  }
}
