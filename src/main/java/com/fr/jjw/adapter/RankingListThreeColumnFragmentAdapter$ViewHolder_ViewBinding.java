/*
 * Binds the four views of a three-column ranking row into its holder by id and clears them on
 * unbind. A second unbind throws, because the target has already been set to null.
 */
package com.fr.jjw.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class RankingListThreeColumnFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RankingListThreeColumnFragmentAdapter.ViewHolder target;

  @UiThread
  public RankingListThreeColumnFragmentAdapter$ViewHolder_ViewBinding(
      RankingListThreeColumnFragmentAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the field name in the
    // message.
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingListThreeColumnFragmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the holder stops referencing the row views.
    target.rl_root = null;
    target.tv_position = null;
    target.tv_name = null;
    target.tv_number = null;
  }
}
