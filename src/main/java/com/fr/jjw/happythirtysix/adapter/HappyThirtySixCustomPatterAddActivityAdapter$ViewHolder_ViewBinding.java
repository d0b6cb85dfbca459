/*
 * Wires the five views of one add-pattern row into the holder's fields and later clears them. The
 * constructor looks each view up by id in the row's root view and casts it. It fails if an id is
 * absent or the view has another type. unbind drops the holder reference and nulls the same
 * fields, so it works once per binding.
 */
package com.fr.jjw.happythirtysix.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class HappyThirtySixCustomPatterAddActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HappyThirtySixCustomPatterAddActivityAdapter.ViewHolder target;

  @UiThread
  public HappyThirtySixCustomPatterAddActivityAdapter$ViewHolder_ViewBinding(HappyThirtySixCustomPatterAddActivityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.tv_multiple_0 = Utils.findRequiredViewAsType(source, R.id.tv_multiple_0, "field 'tv_multiple_0'", TextView.class);
    target.tv_multiple_1 = Utils.findRequiredViewAsType(source, R.id.tv_multiple_1, "field 'tv_multiple_1'", TextView.class);
    target.tv_multiple_2 = Utils.findRequiredViewAsType(source, R.id.tv_multiple_2, "field 'tv_multiple_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HappyThirtySixCustomPatterAddActivityAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_number = null;
    target.et = null;
    target.tv_multiple_0 = null;
    target.tv_multiple_1 = null;
    target.tv_multiple_2 = null;
  }
}
