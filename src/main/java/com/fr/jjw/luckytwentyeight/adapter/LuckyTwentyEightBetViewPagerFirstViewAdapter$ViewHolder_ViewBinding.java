/*
 * Connects the single tv_content view of a first-page row to
 * LuckyTwentyEightBetViewPagerFirstViewAdapter.ViewHolder, and clears it again on unbind. The
 * lookup throws if the id is missing or the view is not a TextView. Calling unbind twice throws,
 * because the first call nulls target.
 */
package com.fr.jjw.luckytwentyeight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class LuckyTwentyEightBetViewPagerFirstViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LuckyTwentyEightBetViewPagerFirstViewAdapter.ViewHolder target;

  @UiThread
  public LuckyTwentyEightBetViewPagerFirstViewAdapter$ViewHolder_ViewBinding(
      LuckyTwentyEightBetViewPagerFirstViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyTwentyEightBetViewPagerFirstViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
