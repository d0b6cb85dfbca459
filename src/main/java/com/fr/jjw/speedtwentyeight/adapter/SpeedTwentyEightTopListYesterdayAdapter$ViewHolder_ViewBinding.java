/*
 * Attaches the rank image, avatar, rank text, name and number views of a yesterday-ranking row
 * holder to the row's views, and clears them on unbind. These are the same five ids as the today
 * ranking row, since both adapters inflate one layout.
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

public class SpeedTwentyEightTopListYesterdayAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept for unbind. Nulling it is what marks the bindings as cleared.
   */
  private SpeedTwentyEightTopListYesterdayAdapter.ViewHolder holder;

  @UiThread
  public SpeedTwentyEightTopListYesterdayAdapter$ViewHolder_ViewBinding(SpeedTwentyEightTopListYesterdayAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each required lookup throws on a missing id or a wrong view type, so a broken layout fails
    // when the holder is built rather than later during binding.
    holder.iv_level = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", ImageView.class);
    holder.iv_headImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'iv_headImg'", ImageView.class);
    holder.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    holder.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    holder.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedTwentyEightTopListYesterdayAdapter.ViewHolder holder = this.holder;
    // Only the first unbind passes this check, and every later call throws.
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
