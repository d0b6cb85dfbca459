/*
 * Stores the time and amount TextViews of one day row in the holder by id lookup, failing if
 * either is missing or of another type. unbind nulls both fields and the holder reference, and
 * throws IllegalStateException on a second call.
 */
package com.fr.jjw.happythirtysix.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class HappyThirtySixMyBetDayFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HappyThirtySixMyBetDayFragmentAdapter.ViewHolder target;

  @UiThread
  public HappyThirtySixMyBetDayFragmentAdapter$ViewHolder_ViewBinding(HappyThirtySixMyBetDayFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HappyThirtySixMyBetDayFragmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // It is cleared first so a repeat unbind hits the guard above.
    this.target = null;

    target.tv_time = null;
    target.tv_amount = null;
  }
}
