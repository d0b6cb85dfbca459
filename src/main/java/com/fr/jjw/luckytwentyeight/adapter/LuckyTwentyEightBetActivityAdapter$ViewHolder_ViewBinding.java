/*
 * Connects the six views of a betting row (number label, amount field, three tv_multiple buttons
 * and odds label) to LuckyTwentyEightBetActivityAdapter.ViewHolder, and clears them again later.
 * The constructor fills each field before the holder's own constructor registers its text watcher
 * on et. unbind may run only once, because it nulls target and a repeat call throws.
 */
package com.fr.jjw.luckytwentyeight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class LuckyTwentyEightBetActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LuckyTwentyEightBetActivityAdapter.ViewHolder target;

  /**
   * Any id absent from the row, or bound to a view of another class, makes the lookup throw, so
   * the layout and these fields must stay in step.
   */
  @UiThread
  public LuckyTwentyEightBetActivityAdapter$ViewHolder_ViewBinding(
      LuckyTwentyEightBetActivityAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.tv_multiple_0 = Utils.findRequiredViewAsType(source, R.id.tv_multiple_0, "field 'tv_multiple_0'", TextView.class);
    target.tv_multiple_1 = Utils.findRequiredViewAsType(source, R.id.tv_multiple_1, "field 'tv_multiple_1'", TextView.class);
    target.tv_multiple_2 = Utils.findRequiredViewAsType(source, R.id.tv_multiple_2, "field 'tv_multiple_2'", TextView.class);
    target.tv_odds = Utils.findRequiredViewAsType(source, R.id.tv_odds, "field 'tv_odds'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyTwentyEightBetActivityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_number = null;
    target.et = null;
    target.tv_multiple_0 = null;
    target.tv_multiple_1 = null;
    target.tv_multiple_2 = null;
    target.tv_odds = null;
  }
}
