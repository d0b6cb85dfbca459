/*
 * Fills the five views of a daily leaderboard row holder, two images and three text fields, by
 * looking up each required view by id in the row view and casting it. unbind nulls them again and
 * may be called only once; a second call throws because the stored target is cleared on the first.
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

public class HappyThirtySixTopListTodayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HappyThirtySixTopListTodayAdapter.ViewHolder target;

  @UiThread
  public HappyThirtySixTopListTodayAdapter$ViewHolder_ViewBinding(
      HappyThirtySixTopListTodayAdapter.ViewHolder target, View source) {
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
    HappyThirtySixTopListTodayAdapter.ViewHolder target = this.target;
    // The target is set to null before the fields are cleared, so any repeat call lands on this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_level = null;
    target.iv_headImg = null;
    target.tv_level = null;
    target.tv_name = null;
    target.tv_number = null;
  }
}
