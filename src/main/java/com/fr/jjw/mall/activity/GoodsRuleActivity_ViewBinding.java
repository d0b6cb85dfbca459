/*
 * Binds the title bar and recycler view of a GoodsRuleActivity to its fields from a root view,
 * which defaults to the activity's decor view, and clears both fields on unbind.
 */
package com.fr.jjw.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.TitleBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GoodsRuleActivity_ViewBinding implements Unbinder {
  private GoodsRuleActivity target;

  @UiThread
  public GoodsRuleActivity_ViewBinding(GoodsRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsRuleActivity_ViewBinding(GoodsRuleActivity target, View source) {
    this.target = target;

    // Both views are required; a missing id throws, with the quoted field name in the message.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsRuleActivity target = this.target;
    // Fails on a second unbind, because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.xrv = null;
  }
}
