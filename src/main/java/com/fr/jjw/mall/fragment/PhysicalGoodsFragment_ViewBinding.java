/*
 * Assigns the fragment's xrv and loadingView from a source view by id, and clears them again on
 * unbind. The constructor uses findRequiredViewAsType, which requires each view to be present with
 * the expected type. unbind can run only once, because it drops its target reference and a second
 * call throws.
 */
package com.fr.jjw.mall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.LoadingView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Companion class for the corresponding butterknife-compiled annotation
 * processor on {@link PhysicalGoodsFragment}.
 */
public class PhysicalGoodsFragment_ViewBinding implements Unbinder {
  private PhysicalGoodsFragment target;

  @UiThread
  public PhysicalGoodsFragment_ViewBinding(PhysicalGoodsFragment target, View source) {
    this.target = target;

    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysicalGoodsFragment target = this.target;
    // target is nulled first, so a repeated unbind hits this check instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.loadingView = null;
  }
}
