/*
 * Binds the three view fields of the bet page adapter's ViewHolder to views found by id in an
 * inflated row, and clears them again in unbind. ButterKnife.bind in the holder's constructor
 * reaches this constructor, and unbind may run only once.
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

public class SpeedTwentyEightBetViewPagerSecondViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null, which marks the bindings as cleared.
   */
  private SpeedTwentyEightBetViewPagerSecondViewAdapter.ViewHolder target;

  @UiThread
  public SpeedTwentyEightBetViewPagerSecondViewAdapter$ViewHolder_ViewBinding(com.fr.jjw.speedtwentyeight.adapter.SpeedTwentyEightBetViewPagerSecondViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type, so the
    // row layout must contain all three views.
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ll_footer = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'll_footer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedTwentyEightBetViewPagerSecondViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_content = null;
    target.tv_content = null;
    target.ll_footer = null;
  }
}
