/*
 * Binds the number label, amount field and three multiple buttons of the add-pattern adapter's
 * ViewHolder to views found by id in an inflated row, and clears them in unbind. ButterKnife.bind
 * in the holder's constructor calls this constructor before the holder attaches its text watcher
 * to et.
 */
package com.fr.jjw.speedtwentyeight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class SpeedTwentyEightCustomPatterAddActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpeedTwentyEightCustomPatterAddActivityAdapter.ViewHolder target;

  @UiThread
  public SpeedTwentyEightCustomPatterAddActivityAdapter$ViewHolder_ViewBinding(com.fr.jjw.speedtwentyeight.adapter.SpeedTwentyEightCustomPatterAddActivityAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    // Each lookup throws if the id is absent or the view has another type, so the row layout must
    // hold all five views.
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.tv_multiple_0 = Utils.findRequiredViewAsType(source, R.id.tv_multiple_0, "field 'tv_multiple_0'", TextView.class);
    target.tv_multiple_1 = Utils.findRequiredViewAsType(source, R.id.tv_multiple_1, "field 'tv_multiple_1'", TextView.class);
    target.tv_multiple_2 = Utils.findRequiredViewAsType(source, R.id.tv_multiple_2, "field 'tv_multiple_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedTwentyEightCustomPatterAddActivityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail with the exception above.
    this.target = null;

    target.tv_number = null;
    target.et = null;
    target.tv_multiple_0 = null;
    target.tv_multiple_1 = null;
    target.tv_multiple_2 = null;
  }
}
