/*
 * Looks up the detail fragment's XRecyclerView by R.id.xrv in the given root view and stores it in
 * the fragment's xrv field. unbind clears that field and drops the reference, and a second unbind
 * throws IllegalStateException.
 */
package com.fr.jjw.luckysixteen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LuckySixteenLotteryDetailFragment_ViewBinding implements Unbinder {
  private LuckySixteenLotteryDetailFragment target;

  @UiThread
  public LuckySixteenLotteryDetailFragment_ViewBinding(LuckySixteenLotteryDetailFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or not an XRecyclerView.
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckySixteenLotteryDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
  }
}
