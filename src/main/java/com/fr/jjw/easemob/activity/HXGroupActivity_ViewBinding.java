/*
 * Connects HXGroupActivity's xrv field to its view for ButterKnife. The constructor looks up
 * R.id.xrv in the given root, or in the window's decor view, and unbind nulls both the field and
 * the stored activity.
 */
package com.fr.jjw.easemob.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HXGroupActivity_ViewBinding implements Unbinder {
  private HXGroupActivity activity;

  @UiThread
  public HXGroupActivity_ViewBinding(HXGroupActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public HXGroupActivity_ViewBinding(HXGroupActivity activity, View source) {
    this.activity = activity;
    activity.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HXGroupActivity activity = this.activity;
    // Calling unbind a second time throws, because the activity reference was already cleared.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.xrv = null;
  }
}
