/*
 * Connects the four views of a month-reward list row to the fields of
 * MothRewardFragmentAdapter.ViewHolder, and later releases them. The constructor fills the fields
 * from the row view. unbind clears them again, and it may be called only once.
 */
package com.fr.jjw.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class MothRewardFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MothRewardFragmentAdapter.ViewHolder target;

  @UiThread
  public MothRewardFragmentAdapter$ViewHolder_ViewBinding(MothRewardFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given type. The quoted field name is
    // used in the error raised when the view is missing.
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_stepName = Utils.findRequiredViewAsType(source, R.id.tv_stepName, "field 'tv_stepName'", TextView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.bt_status = Utils.findRequiredViewAsType(source, R.id.bt_status, "field 'bt_status'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MothRewardFragmentAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means a second unbind call fails with
    // IllegalStateException instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_number = null;
    target.tv_stepName = null;
    target.tv_coin = null;
    target.bt_status = null;
  }
}
