/*
 * Looks up the four row views of a DaysRewardFragmentAdapter.ViewHolder inside the given item
 * view, stores them in the holder's fields, and clears them again on unbind. The constructor fills
 * the fields and keeps the holder as target. A later unbind call nulls them, and only one unbind
 * is allowed per binding.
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

public class DaysRewardFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound and set to null by unbind, which uses it to refuse a second call.
   */
  private DaysRewardFragmentAdapter.ViewHolder target;

  @UiThread
  public DaysRewardFragmentAdapter$ViewHolder_ViewBinding(DaysRewardFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, with a message naming the field, if the layout lacks the id
    // or the view is not of the requested type.
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_stepName = Utils.findRequiredViewAsType(source, R.id.tv_stepName, "field 'tv_stepName'", TextView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.bt_status = Utils.findRequiredViewAsType(source, R.id.bt_status, "field 'bt_status'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaysRewardFragmentAdapter.ViewHolder target = this.target;
    // Reading the field into a local before clearing it makes a repeated unbind fail loudly rather
    // than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_number = null;
    target.tv_stepName = null;
    target.tv_coin = null;
    target.bt_status = null;
  }
}
