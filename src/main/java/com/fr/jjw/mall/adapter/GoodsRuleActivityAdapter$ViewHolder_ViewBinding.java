/*
 * Fills the question, answer and checkbox fields of a GoodsRuleActivityAdapter.ViewHolder from an
 * inflated rule row, and clears them on unbind. ButterKnife.bind in the holder's constructor finds
 * this class by the holder's class name. A second unbind throws.
 */
package com.fr.jjw.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class GoodsRuleActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsRuleActivityAdapter.ViewHolder holder;

  @UiThread
  public GoodsRuleActivityAdapter$ViewHolder_ViewBinding(GoodsRuleActivityAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    holder.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    // Throws when the row is created if the id is missing or the view is not a CheckBox.
    holder.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsRuleActivityAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tv_question = null;
    holder.tv_answer = null;
    holder.cb = null;
  }
}
