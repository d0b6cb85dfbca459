/*
 * Links the fragment's xrv field to the XRecyclerView with id xrv inside a given view, and clears
 * that field on unbind.
 */
package com.fr.jjw.luckysixteen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LuckySixteenTopListTodayFragment_ViewBinding implements Unbinder {
  private LuckySixteenTopListTodayFragment target;

  @UiThread
  public LuckySixteenTopListTodayFragment_ViewBinding(LuckySixteenTopListTodayFragment target,
      View source) {
    this.target = target;

    // Fails when the view with id xrv is absent or of another type, and the message names field
    // xrv.
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckySixteenTopListTodayFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
  }
}
