/*
 * Fills the leaderboard row holder's two image views and three text views by looking up each
 * required view by id in the row view and casting it. unbind releases them again. unbind must
 * follow construction and runs only once, because the first call clears the stored target and any
 * later call finds it null and throws IllegalStateException.
 */
package com.fr.jjw.happythirtysix.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class HappyThirtySixTopListYesterdayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HappyThirtySixTopListYesterdayAdapter.ViewHolder target;

  @UiThread
  public HappyThirtySixTopListYesterdayAdapter$ViewHolder_ViewBinding(
      HappyThirtySixTopListYesterdayAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_level = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", ImageView.class);
    target.iv_headImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'iv_headImg'", ImageView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HappyThirtySixTopListYesterdayAdapter.ViewHolder target = this.target;
    // This check makes a double unbind fail fast instead of silently clearing fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_level = null;
    target.iv_headImg = null;
    target.tv_level = null;
    target.tv_name = null;
    target.tv_number = null;
  }
}
