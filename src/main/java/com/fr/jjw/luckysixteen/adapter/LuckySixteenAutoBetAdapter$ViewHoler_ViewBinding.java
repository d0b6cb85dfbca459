/*
 * Connects a LuckySixteenAutoBetAdapter.ViewHoler to the seven views of its row and later
 * disconnects it. The constructor looks up each view in source by id and stores it in the matching
 * holder field; a lookup fails if the id is missing or the view is of another class. unbind drops
 * the holder and nulls those fields, and a second call throws because the holder reference is
 * already null.
 */
package com.fr.jjw.luckysixteen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class LuckySixteenAutoBetAdapter$ViewHoler_ViewBinding implements Unbinder {
  private LuckySixteenAutoBetAdapter.ViewHoler target;

  @UiThread
  public LuckySixteenAutoBetAdapter$ViewHoler_ViewBinding(LuckySixteenAutoBetAdapter.ViewHoler target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_win = Utils.findRequiredViewAsType(source, R.id.tv_win, "field 'tv_win'", TextView.class);
    // iv_win and iv_lose are looked up as ImageView, unlike the text fields, so a view with the
    // same id but another class fails here.
    target.iv_win = Utils.findRequiredViewAsType(source, R.id.iv_win, "field 'iv_win'", ImageView.class);
    target.tv_lose = Utils.findRequiredViewAsType(source, R.id.tv_lose, "field 'tv_lose'", TextView.class);
    target.iv_lose = Utils.findRequiredViewAsType(source, R.id.iv_lose, "field 'iv_lose'", ImageView.class);
    target.ll_win = Utils.findRequiredViewAsType(source, R.id.ll_win, "field 'll_win'", LinearLayout.class);
    target.ll_lose = Utils.findRequiredViewAsType(source, R.id.ll_lose, "field 'll_lose'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckySixteenAutoBetAdapter.ViewHoler target = this.target;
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
