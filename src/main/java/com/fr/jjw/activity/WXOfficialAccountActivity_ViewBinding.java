/*
 * Binds WXOfficialAccountActivity's single titleBarView field from the layout and clears it again
 * in unbind. There are no click listeners to attach or remove.
 */
package com.fr.jjw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.TitleBarView;

public class WXOfficialAccountActivity_ViewBinding implements Unbinder {
  private WXOfficialAccountActivity target;

  @UiThread
  public WXOfficialAccountActivity_ViewBinding(WXOfficialAccountActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXOfficialAccountActivity_ViewBinding(WXOfficialAccountActivity target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WXOfficialAccountActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
  }
}
