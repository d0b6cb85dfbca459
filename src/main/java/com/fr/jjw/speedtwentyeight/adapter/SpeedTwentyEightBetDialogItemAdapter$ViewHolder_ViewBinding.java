/*
 * Connects a SpeedTwentyEightBetDialogItemAdapter.ViewHolder to its single text view and releases
 * it. The constructor looks up tv_content and throws if it is missing or not a TextView. unbind
 * nulls the field and throws if called a second time.
 */
package com.fr.jjw.speedtwentyeight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class SpeedTwentyEightBetDialogItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpeedTwentyEightBetDialogItemAdapter.ViewHolder target;

  @UiThread
  public SpeedTwentyEightBetDialogItemAdapter$ViewHolder_ViewBinding(
      SpeedTwentyEightBetDialogItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedTwentyEightBetDialogItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target is what makes the repeat-call check trip.
    this.target = null;

    target.tv_content = null;
  }
}
