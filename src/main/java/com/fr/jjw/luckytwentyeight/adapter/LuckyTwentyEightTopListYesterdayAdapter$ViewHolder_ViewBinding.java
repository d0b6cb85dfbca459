/*
 * Fills the two image views and three text views of a yesterday-leaderboard row holder from its
 * row view, and clears them on unbind, which may run only once.
 */
package com.fr.jjw.luckytwentyeight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class LuckyTwentyEightTopListYesterdayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LuckyTwentyEightTopListYesterdayAdapter.ViewHolder target;

  @UiThread
  public LuckyTwentyEightTopListYesterdayAdapter$ViewHolder_ViewBinding(LuckyTwentyEightTopListYesterdayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or holds a view of another type. This holder
    // shares its row layout with the today adapter, so that layout needs all five ids.
    target.iv_level = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", ImageView.class);
    target.iv_headImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'iv_headImg'", ImageView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyTwentyEightTopListYesterdayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.iv_level = null;
    target.iv_headImg = null;
    target.tv_level = null;
    target.tv_name = null;
    target.tv_number = null;
  }
}
