/*
 * Binds the six row views of SearchOrderActivityAdapter.ViewHolder, the class ButterKnife.bind
 * looks up by name from the holder's constructor. The constructor fills every field from the row
 * view. unbind nulls them again and can run only once.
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

public class SearchOrderActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchOrderActivityAdapter.ViewHolder target;

  @UiThread
  public SearchOrderActivityAdapter$ViewHolder_ViewBinding(SearchOrderActivityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the row lacks the id or the view has a
    // different class. The quoted field name goes into that message, so a broken layout fails
    // while the row is being created rather than later as a NullPointerException.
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
    SearchOrderActivityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind call hit the exception above
    // instead of running again.
    this.target = null;

    target.tv_date = null;
    target.iv_goods = null;
    target.tv_name = null;
    target.tv_status = null;
    target.tv_number = null;
    target.tv_action = null;
  }
}
