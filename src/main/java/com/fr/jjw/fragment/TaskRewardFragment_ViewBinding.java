/*
 * Wires a TaskRewardFragment's rv field to the RecyclerView with id rv inside the given view, and
 * sets that field back to null on unbind.
 */
package com.fr.jjw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class TaskRewardFragment_ViewBinding implements Unbinder {
  private TaskRewardFragment target;

  @UiThread
  public TaskRewardFragment_ViewBinding(TaskRewardFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not a RecyclerView, and the message
    // names the field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskRewardFragment target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
