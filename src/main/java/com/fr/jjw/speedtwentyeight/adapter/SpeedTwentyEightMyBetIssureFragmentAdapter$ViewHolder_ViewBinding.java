/*
 * Attaches the four text views of a per-issue bet row holder (issue, drawn number, beans, amount)
 * to the row's views, and clears them on unbind. Binding happens once per holder, when the row is
 * created.
 */
package com.fr.jjw.speedtwentyeight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class SpeedTwentyEightMyBetIssureFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private SpeedTwentyEightMyBetIssureFragmentAdapter.ViewHolder holder;

  @UiThread
  public SpeedTwentyEightMyBetIssureFragmentAdapter$ViewHolder_ViewBinding(SpeedTwentyEightMyBetIssureFragmentAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws if the id is missing or the view is not a TextView, so the row layout
    // must contain all four ids.
    holder.tv_issure = Utils.findRequiredViewAsType(source, R.id.tv_issure, "field 'tv_issure'", TextView.class);
    holder.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    holder.tv_beans = Utils.findRequiredViewAsType(source, R.id.tv_beans, "field 'tv_beans'", TextView.class);
    holder.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedTwentyEightMyBetIssureFragmentAdapter.ViewHolder holder = this.holder;
    // Guards against a repeated unbind. The field is nulled first, then every view reference is
    // released.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tv_issure = null;
    holder.tv_number = null;
    holder.tv_beans = null;
    holder.tv_amount = null;
  }
}
