/*
 * Fills the time and amount text fields of a daily-bet row holder from its row and clears them on
 * unbind. Each lookup throws if its id is missing or is not a TextView.
 */
package com.fr.jjw.luckysixteen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class LuckySixteenMyBetDayFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LuckySixteenMyBetDayFragmentAdapter.ViewHolder target;

  @UiThread
  public LuckySixteenMyBetDayFragmentAdapter$ViewHolder_ViewBinding(LuckySixteenMyBetDayFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckySixteenMyBetDayFragmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first is what makes a repeat unbind throw.
    this.target = null;

    target.tv_time = null;
    target.tv_amount = null;
  }
}
