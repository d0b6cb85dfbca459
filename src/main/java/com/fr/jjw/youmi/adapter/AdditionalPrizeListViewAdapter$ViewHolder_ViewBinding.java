/*
 * Fills the five view fields of AdditionalPrizeListViewAdapter.ViewHolder from a row view, looking
 * each one up by its id, and sets them back to null on unbind, following ButterKnife's Unbinder
 * contract.
 */
package com.fr.jjw.youmi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class AdditionalPrizeListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null to mark the binding as used up.
   */
  private AdditionalPrizeListViewAdapter.ViewHolder target;

  /**
   * findRequiredViewAsType throws IllegalStateException, naming the field, when an id is missing
   * from the view or the view has a different type.
   */
  @UiThread
  public AdditionalPrizeListViewAdapter$ViewHolder_ViewBinding(
      AdditionalPrizeListViewAdapter.ViewHolder target, View view) {
    this.target = target;

    target.iv_app_icon = Utils.findRequiredViewAsType(view, R.id.iv_app_icon, "field 'iv_app_icon'", ImageView.class);
    target.tv_app_name = Utils.findRequiredViewAsType(view, R.id.tv_app_name, "field 'tv_app_name'", TextView.class);
    target.tv_app_size = Utils.findRequiredViewAsType(view, R.id.tv_app_size, "field 'tv_app_size'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(view, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdditionalPrizeListViewAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_app_icon = null;
    target.tv_app_name = null;
    target.tv_app_size = null;
    target.tv_money = null;
    target.tv_status = null;
  }
}
