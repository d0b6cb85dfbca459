/*
 * Connects the seven views of an auto-bet row to the matching fields of
 * LuckyTwentyEightAutoBetAdapter.ViewHoler, and clears them again later. The constructor runs on
 * the UI thread and fills every field from the inflated row. unbind may then run at most once,
 * because a second call finds target already null and throws.
 */
package com.fr.jjw.luckytwentyeight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class LuckyTwentyEightAutoBetAdapter$ViewHoler_ViewBinding implements Unbinder {
  private LuckyTwentyEightAutoBetAdapter.ViewHoler target;

  /**
   * Each lookup throws if the id is missing from the row or the view is not of the named class, so
   * the layout must contain all seven ids with these types.
   */
  @UiThread
  public LuckyTwentyEightAutoBetAdapter$ViewHoler_ViewBinding(LuckyTwentyEightAutoBetAdapter.ViewHoler target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_win = Utils.findRequiredViewAsType(source, R.id.tv_win, "field 'tv_win'", TextView.class);
    target.iv_win = Utils.findRequiredViewAsType(source, R.id.iv_win, "field 'iv_win'", ImageView.class);
    target.tv_lose = Utils.findRequiredViewAsType(source, R.id.tv_lose, "field 'tv_lose'", TextView.class);
    target.iv_lose = Utils.findRequiredViewAsType(source, R.id.iv_lose, "field 'iv_lose'", ImageView.class);
    target.ll_win = Utils.findRequiredViewAsType(source, R.id.ll_win, "field 'll_win'", LinearLayout.class);
    target.ll_lose = Utils.findRequiredViewAsType(source, R.id.ll_lose, "field 'll_lose'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyTwentyEightAutoBetAdapter.ViewHoler target = this.target;
    // Clearing target just below makes unbind one-shot, so any repeat call lands on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_win = null;
    target.iv_win = null;
    target.tv_lose = null;
    target.iv_lose = null;
    target.ll_win = null;
    target.ll_lose = null;
  }
}
