/*
 * Fills the two text fields of a daily bet row holder from its row view, and clears them again on
 * unbind, which may run only once.
 */
package com.fr.jjw.luckytwentyeight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class LuckyTwentyEightMyBetDayFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LuckyTwentyEightMyBetDayFragmentAdapter.ViewHolder target;

  @UiThread
  public LuckyTwentyEightMyBetDayFragmentAdapter$ViewHolder_ViewBinding(LuckyTwentyEightMyBetDayFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup throw, so the layout must keep both
    // ids.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyTwentyEightMyBetDayFragmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the check above.
    this.target = null;

    target.tv_time = null;
    target.tv_amount = null;
  }
}
