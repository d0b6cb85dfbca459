/*
 * Connects a SpeedTwentyEightAutoBetAdapter.ViewHoler to its row views and later releases them.
 * The constructor looks up seven views in the inflated row by id and assigns them to the holder's
 * fields. unbind clears those fields and may run only once per binding.
 */
package com.fr.jjw.speedtwentyeight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class SpeedTwentyEightAutoBetAdapter$ViewHoler_ViewBinding implements Unbinder {
  private SpeedTwentyEightAutoBetAdapter.ViewHoler target;

  @UiThread
  public SpeedTwentyEightAutoBetAdapter$ViewHoler_ViewBinding(
      SpeedTwentyEightAutoBetAdapter.ViewHoler target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view is not of
    // the requested class. A layout edit that drops or retypes one of these views therefore fails
    // here, when the holder is created.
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
    SpeedTwentyEightAutoBetAdapter.ViewHoler target = this.target;
    // A second unbind finds target already null and throws here.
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
