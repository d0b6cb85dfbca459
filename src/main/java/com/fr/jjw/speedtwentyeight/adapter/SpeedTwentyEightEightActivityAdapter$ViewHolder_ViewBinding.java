/*
 * Wires the row holder of SpeedTwentyEightEightActivityAdapter to its layout and later releases
 * it. The constructor looks up fifteen views by resource id inside the inflated row and stores
 * each one in the matching holder field. unbind clears the same fields again. ButterKnife.bind in
 * the holder's constructor creates this binding, and each binding can be unbound only once.
 */
package com.fr.jjw.speedtwentyeight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class SpeedTwentyEightEightActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private SpeedTwentyEightEightActivityAdapter.ViewHolder target;

  @UiThread
  public SpeedTwentyEightEightActivityAdapter$ViewHolder_ViewBinding(
      SpeedTwentyEightEightActivityAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks the id or the view
    // has a different type. The layout ids and these holder fields must therefore change together.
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
    SpeedTwentyEightEightActivityAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call ends here with an exception instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's views be garbage collected even while the
    // holder object is still reachable.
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
