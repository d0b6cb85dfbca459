/*
 * Binds the row views of a four-column ranking holder: the constructor looks up each view by id
 * inside the inflated row and stores it in the holder's fields, and unbind later clears those same
 * fields. The constructor must run on the UI thread before anything reads the fields, and unbind
 * may succeed only once per instance.
 */
package com.fr.jjw.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class RankingListFourColumnFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private RankingListFourColumnFragmentAdapter.ViewHolder target;

  @UiThread
  public RankingListFourColumnFragmentAdapter$ViewHolder_ViewBinding(
      RankingListFourColumnFragmentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or the view is not of
    // the given class, so layout and holder must agree.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_reward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tv_reward'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_unnamed = Utils.findRequiredViewAsType(source, R.id.tv_unnamed, "field 'tv_unnamed'", TextView.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingListFourColumnFragmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the row views even if the holder object itself is still
    // referenced elsewhere.
    target.ll_root = null;
    target.tv_order = null;
    target.tv_name = null;
    target.tv_reward = null;
    target.tv_time = null;
    target.tv_tip = null;
    target.tv_unnamed = null;
    target.ll_head = null;
    target.ll_content = null;
  }
}
