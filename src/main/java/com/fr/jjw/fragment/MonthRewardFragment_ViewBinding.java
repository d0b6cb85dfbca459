/*
 * Binds the RecyclerView with id rv onto MonthRewardFragment and releases it on unbind. The
 * fragment reference is nulled before the field is cleared, so a repeated unbind throws
 * IllegalStateException instead of running twice.
 */
package com.fr.jjw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class MonthRewardFragment_ViewBinding implements Unbinder {
  private MonthRewardFragment target;

  @UiThread
  public MonthRewardFragment_ViewBinding(MonthRewardFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthRewardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
