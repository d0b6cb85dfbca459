/*
 * Looks up tv_account and tv_name in the activity's decor view, or in a given root view, and
 * assigns them to BindAlipayDetailActivity. unbind clears both fields and throws
 * IllegalStateException if it is called again after the bindings were cleared.
 */
package com.fr.jjw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class BindAlipayDetailActivity_ViewBinding implements Unbinder {
  private BindAlipayDetailActivity target;

  @UiThread
  public BindAlipayDetailActivity_ViewBinding(BindAlipayDetailActivity target) {
    // The whole window is the search root, so the layout must already be set through
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAlipayDetailActivity_ViewBinding(BindAlipayDetailActivity target, View source) {
    this.target = target;

    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAlipayDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_account = null;
    target.tv_name = null;
  }
}
