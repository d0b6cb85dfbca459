/*
 * Binds the ProgressWebView for StrugglePrizeActivity. The constructor finds R.id.wv in the given
 * view (by default the window's decor view) and assigns it to wv. unbind nulls that field and the
 * stored target.
 */
package com.fr.jjw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.ProgressWebView;

public class StrugglePrizeActivity_ViewBinding implements Unbinder {
  private StrugglePrizeActivity target;

  @UiThread
  public StrugglePrizeActivity_ViewBinding(StrugglePrizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StrugglePrizeActivity_ViewBinding(StrugglePrizeActivity target, View source) {
    this.target = target;

    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrugglePrizeActivity target = this.target;
    // Nulling target on the first unbind makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv = null;
  }
}
