/*
 * Attaches the rank image, avatar, rank text, name and number views of a today-ranking row holder
 * to the row's views, and clears them again. The constructor must finish before the adapter sets
 * visibilities or loads the avatar into these views.
 */
package com.fr.jjw.speedtwentyeight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class SpeedTwentyEightTopListTodayAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value means the bindings are already gone.
   */
  private SpeedTwentyEightTopListTodayAdapter.ViewHolder holder;

  @UiThread
  public SpeedTwentyEightTopListTodayAdapter$ViewHolder_ViewBinding(SpeedTwentyEightTopListTodayAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Two ImageViews and three TextViews are looked up by id. Any missing id or wrong view type
    // throws when the row is created.
    holder.iv_level = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", ImageView.class);
    holder.iv_headImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'iv_headImg'", ImageView.class);
    holder.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    holder.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    holder.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedTwentyEightTopListTodayAdapter.ViewHolder holder = this.holder;
    // A second unbind throws here because the first one nulled the field.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.iv_level = null;
    holder.iv_headImg = null;
    holder.tv_level = null;
    holder.tv_name = null;
    holder.tv_number = null;
  }
}
