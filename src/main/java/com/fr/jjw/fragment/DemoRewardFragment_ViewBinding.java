/*
 * Binds the RecyclerView field of DemoRewardFragment: the constructor looks up R.id.rv in the
 * given view and stores it in the fragment's rv field, and unbind later clears that field.
 */
package com.fr.jjw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class DemoRewardFragment_ViewBinding implements Unbinder {
  private DemoRewardFragment target;

  @UiThread
  public DemoRewardFragment_ViewBinding(DemoRewardFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoRewardFragment target = this.target;
    // target is nulled after the first unbind, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
