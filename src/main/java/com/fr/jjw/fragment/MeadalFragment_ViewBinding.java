/*
 * Binds the RecyclerView with id recyler_view onto MeadalFragment's recyclerView field and nulls
 * it on unbind. The layout must contain that id as a RecyclerView. unbind throws if it is called a
 * second time.
 */
package com.fr.jjw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class MeadalFragment_ViewBinding implements Unbinder {
  private MeadalFragment target;

  @UiThread
  public MeadalFragment_ViewBinding(MeadalFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeadalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
