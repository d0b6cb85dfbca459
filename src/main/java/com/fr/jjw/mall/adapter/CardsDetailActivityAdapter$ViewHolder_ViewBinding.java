/*
 * Fills the three text fields of a CardsDetailActivityAdapter.ViewHolder from an inflated card
 * row, and clears them on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * the holder's class name. A second unbind throws because the holder reference is already null.
 */
package com.fr.jjw.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class CardsDetailActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardsDetailActivityAdapter.ViewHolder holder;

  @UiThread
  public CardsDetailActivityAdapter$ViewHolder_ViewBinding(CardsDetailActivityAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Throws when the row is created if the layout lacks this id or the view is not a TextView.
    holder.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    holder.tv_cardNumber = Utils.findRequiredViewAsType(source, R.id.tv_cardNumber, "field 'tv_cardNumber'", TextView.class);
    holder.tv_cardPassword = Utils.findRequiredViewAsType(source, R.id.tv_cardPassword, "field 'tv_cardPassword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardsDetailActivityAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tv_order = null;
    holder.tv_cardNumber = null;
    holder.tv_cardPassword = null;
  }
}
