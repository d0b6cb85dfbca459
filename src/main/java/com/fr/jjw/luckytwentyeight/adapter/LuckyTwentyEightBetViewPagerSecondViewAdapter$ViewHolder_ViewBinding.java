/*
 * Connects a bet-page row holder to its layout: the constructor looks up ll_content, tv_content
 * and ll_footer by id inside source and assigns them to the holder's fields, and unbind drops
 * those references again. The holder is reached only through target, which unbind clears before
 * anything else.
 */
package com.fr.jjw.luckytwentyeight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class LuckyTwentyEightBetViewPagerSecondViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LuckyTwentyEightBetViewPagerSecondViewAdapter.ViewHolder target;

  @UiThread
  public LuckyTwentyEightBetViewPagerSecondViewAdapter$ViewHolder_ViewBinding(
      LuckyTwentyEightBetViewPagerSecondViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ll_footer = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'll_footer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyTwentyEightBetViewPagerSecondViewAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, so a second call throws IllegalStateException
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_content = null;
    target.tv_content = null;
    target.ll_footer = null;
  }
}
