/*
 * Connects a SpeedTwentyEightBetViewPagerFirstViewAdapter.ViewHolder to its tv_content view and
 * releases it. Construction throws if the row lacks that id or the view is not a TextView. unbind
 * nulls the field and rejects a second call.
 */
package com.fr.jjw.speedtwentyeight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class SpeedTwentyEightBetViewPagerFirstViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpeedTwentyEightBetViewPagerFirstViewAdapter.ViewHolder target;

  @UiThread
  public SpeedTwentyEightBetViewPagerFirstViewAdapter$ViewHolder_ViewBinding(
      SpeedTwentyEightBetViewPagerFirstViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedTwentyEightBetViewPagerFirstViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared, the check above throws on any later unbind.
    this.target = null;

    target.tv_content = null;
  }
}
