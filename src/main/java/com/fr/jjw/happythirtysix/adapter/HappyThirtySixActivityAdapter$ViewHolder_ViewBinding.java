/*
 * Looks up each of the fifteen views that a HappyThirtySixActivityAdapter.ViewHolder needs, by
 * resource id inside the row view, and stores them in the holder's fields; unbind nulls them
 * again. ButterKnife.bind in the holder's constructor creates this object, so every field is
 * filled before any bind call reads it. findRequiredViewAsType fails if a view is absent or of
 * another class, and its message names the field in quotes.
 */
package com.fr.jjw.happythirtysix.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class HappyThirtySixActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, which marks the binding as released.
   */
  private HappyThirtySixActivityAdapter.ViewHolder target;

  @UiThread
  public HappyThirtySixActivityAdapter$ViewHolder_ViewBinding(HappyThirtySixActivityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both containers are required because the adapter shows one and hides the other for each row.
    target.ll_going = Utils.findRequiredViewAsType(source, R.id.ll_going, "field 'll_going'", LinearLayout.class);
    target.ll_stop = Utils.findRequiredViewAsType(source, R.id.ll_stop, "field 'll_stop'", LinearLayout.class);
    target.tv_issue_going = Utils.findRequiredViewAsType(source, R.id.tv_issue_going, "field 'tv_issue_going'", TextView.class);
    target.tv_open_time_going = Utils.findRequiredViewAsType(source, R.id.tv_open_time_going, "field 'tv_open_time_going'", TextView.class);
    target.tv_time_rest_going = Utils.findRequiredViewAsType(source, R.id.tv_time_rest_going, "field 'tv_time_rest_going'", TextView.class);
    target.tv_bean_going = Utils.findRequiredViewAsType(source, R.id.tv_bean_going, "field 'tv_bean_going'", TextView.class);
    target.tv_status_going = Utils.findRequiredViewAsType(source, R.id.tv_status_going, "field 'tv_status_going'", TextView.class);
    // The three drawn numbers and the result badge are bound one field each, so the layout must
    // define all four ids.
    target.tv_number_0 = Utils.findRequiredViewAsType(source, R.id.tv_number_0, "field 'tv_number_0'", TextView.class);
    target.tv_number_1 = Utils.findRequiredViewAsType(source, R.id.tv_number_1, "field 'tv_number_1'", TextView.class);
    target.tv_number_2 = Utils.findRequiredViewAsType(source, R.id.tv_number_2, "field 'tv_number_2'", TextView.class);
    target.tv_number_3 = Utils.findRequiredViewAsType(source, R.id.tv_number_3, "field 'tv_number_3'", TextView.class);
    target.tv_issue_stop = Utils.findRequiredViewAsType(source, R.id.tv_issue_stop, "field 'tv_issue_stop'", TextView.class);
    target.tv_open_time_stop = Utils.findRequiredViewAsType(source, R.id.tv_open_time_stop, "field 'tv_open_time_stop'", TextView.class);
    target.tv_people = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    target.tv_profit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tv_profit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HappyThirtySixActivityAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the holder's fields are nulled, so the check above catches any
    // later call while the local copy is still used below.
    this.target = null;

    // Nulling each field lets the holder drop its references to the row's views.
    target.ll_going = null;
    target.ll_stop = null;
    target.tv_issue_going = null;
    target.tv_open_time_going = null;
    target.tv_time_rest_going = null;
    target.tv_bean_going = null;
    target.tv_status_going = null;
    target.tv_number_0 = null;
    target.tv_number_1 = null;
    target.tv_number_2 = null;
    target.tv_number_3 = null;
    target.tv_issue_stop = null;
    target.tv_open_time_stop = null;
    target.tv_people = null;
    target.tv_profit = null;
  }
}
