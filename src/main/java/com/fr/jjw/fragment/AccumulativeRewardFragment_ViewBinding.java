/*
 * Butter Knife binding for AccumulativeRewardFragment. The constructor looks up rv, rg and the
 * seven radio buttons in the inflated view and stores them in the fragment's fields, and unbind
 * clears them. findRequiredViewAsType throws when an id is missing or has another view type, so
 * the layout must contain every one of these ids.
 */
package com.fr.jjw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class AccumulativeRewardFragment_ViewBinding implements Unbinder {
  private AccumulativeRewardFragment target;

  @UiThread
  public AccumulativeRewardFragment_ViewBinding(AccumulativeRewardFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // The array keeps the order rb_0 to rb_6, so rbArray[i] is rb_i. setupViews relies on that for
    // index 0, and onCheckedChanged relies on it when matching ids.
    target.rbArray = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.rb_0, "field 'rbArray'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rbArray'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rbArray'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rbArray'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'rbArray'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_5, "field 'rbArray'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_6, "field 'rbArray'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AccumulativeRewardFragment target = this.target;
    // target is cleared before the fields, so a second unbind call finds null and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rg = null;
    target.rbArray = null;
  }
}
