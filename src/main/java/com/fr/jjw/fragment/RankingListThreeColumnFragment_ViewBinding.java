/*
 * Binds RankingListThreeColumnFragment's rv and tv_unnamed fields to views found by id in the
 * source view, failing if either is missing or of the wrong type. unbind sets both fields back to
 * null.
 */
package com.fr.jjw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class RankingListThreeColumnFragment_ViewBinding implements Unbinder {
  private RankingListThreeColumnFragment target;

  @UiThread
  public RankingListThreeColumnFragment_ViewBinding(RankingListThreeColumnFragment target,
      View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_unnamed = Utils.findRequiredViewAsType(source, R.id.tv_unnamed, "field 'tv_unnamed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingListThreeColumnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes any later unbind throw, so the fields are cleared exactly once.
    this.target = null;

    target.rv = null;
    target.tv_unnamed = null;
  }
}
