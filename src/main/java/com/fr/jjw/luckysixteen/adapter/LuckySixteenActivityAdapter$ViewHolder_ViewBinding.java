/*
 * Connects a LuckySixteenActivityAdapter.ViewHolder to the views inside its row and later
 * disconnects it. The constructor looks up fifteen views in the row by id and stores each one in
 * the matching holder field. ButterKnife.bind, called from the holder's constructor, finds this
 * class by the holder's binary class name plus "_ViewBinding". unbind is the only way back: it
 * drops the holder reference and nulls every field the constructor set, and it works once per
 * binding.
 */
package com.fr.jjw.luckysixteen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class LuckySixteenActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. The constructor sets it and unbind clears it; unbind reads
   * null here to mean the bindings are already gone.
   */
  private LuckySixteenActivityAdapter.ViewHolder target;

  @UiThread
  public LuckySixteenActivityAdapter$ViewHolder_ViewBinding(LuckySixteenActivityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's Utils throws when the id is missing from source or
    // the view is not of the given class, and the quoted field name appears in that error. This id
    // list has to match the holder's @BindView fields and the row layout.
    target.ll_going = Utils.findRequiredViewAsType(source, R.id.ll_going, "field 'll_going'", LinearLayout.class);
    target.ll_stop = Utils.findRequiredViewAsType(source, R.id.ll_stop, "field 'll_stop'", LinearLayout.class);
    target.tv_issue_going = Utils.findRequiredViewAsType(source, R.id.tv_issue_going, "field 'tv_issue_going'", TextView.class);
    target.tv_open_time_going = Utils.findRequiredViewAsType(source, R.id.tv_open_time_going, "field 'tv_open_time_going'", TextView.class);
    target.tv_time_rest_going = Utils.findRequiredViewAsType(source, R.id.tv_time_rest_going, "field 'tv_time_rest_going'", TextView.class);
    target.tv_bean_going = Utils.findRequiredViewAsType(source, R.id.tv_bean_going, "field 'tv_bean_going'", TextView.class);
    target.tv_status_going = Utils.findRequiredViewAsType(source, R.id.tv_status_going, "field 'tv_status_going'", TextView.class);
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
    LuckySixteenActivityAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first call nulled the reference before clearing any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
