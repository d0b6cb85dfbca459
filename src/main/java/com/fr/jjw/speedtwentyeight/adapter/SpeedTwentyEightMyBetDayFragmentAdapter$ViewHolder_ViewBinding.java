/*
 * Attaches the time and amount text views of a daily bet row holder to the row's views, and
 * detaches them again. The constructor runs before the row is filled, and unbind may be called
 * only once.
 */
package com.fr.jjw.speedtwentyeight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class SpeedTwentyEightMyBetDayFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the same holder later. A null value means the bindings were
   * already cleared.
   */
  private SpeedTwentyEightMyBetDayFragmentAdapter.ViewHolder holder;

  @UiThread
  public SpeedTwentyEightMyBetDayFragmentAdapter$ViewHolder_ViewBinding(SpeedTwentyEightMyBetDayFragmentAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // This throws if the layout has no such id or the view is not a TextView, so a layout mismatch
    // fails when the row is created.
    holder.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    holder.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Setting the field to null before clearing the views makes a second unbind call throw.
    SpeedTwentyEightMyBetDayFragmentAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tv_time = null;
    holder.tv_amount = null;
  }
}
