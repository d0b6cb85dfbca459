/*
 * Binds the six row views of SearchOrderListActivityAdapter.ViewHolder, the class ButterKnife.bind
 * looks up by name from the holder's constructor. The constructor fills every field from the row
 * view, and unbind nulls them again, once only.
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

public class SearchOrderListActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchOrderListActivityAdapter.ViewHolder target;

  @UiThread
  public SearchOrderListActivityAdapter$ViewHolder_ViewBinding(SearchOrderListActivityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the row has no view
    // with that id or the view is of another class. A mismatched layout therefore fails as soon as
    // the row is created.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.iv_goods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'iv_goods'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_action = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tv_action'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOrderListActivityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw "Bindings already cleared.".
    this.target = null;

    target.tv_date = null;
    target.iv_goods = null;
    target.tv_name = null;
    target.tv_status = null;
    target.tv_number = null;
    target.tv_action = null;
  }
}
