/*
 * Connects a custom-pattern row holder to the views of its row: the constructor fills the holder's
 * five view fields from the row, and unbind empties them again. ButterKnife.bind in the holder's
 * constructor looks up this class by the holder's nested-class name plus _ViewBinding, so the two
 * names must stay in step.
 */
package com.fr.jjw.luckysixteen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class LuckySixteenCustomPatterAddActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LuckySixteenCustomPatterAddActivityAdapter.ViewHolder target;

  @UiThread
  public LuckySixteenCustomPatterAddActivityAdapter$ViewHolder_ViewBinding(LuckySixteenCustomPatterAddActivityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type, and the
    // quoted text names the field in that error.
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.tv_multiple_0 = Utils.findRequiredViewAsType(source, R.id.tv_multiple_0, "field 'tv_multiple_0'", TextView.class);
    target.tv_multiple_1 = Utils.findRequiredViewAsType(source, R.id.tv_multiple_1, "field 'tv_multiple_1'", TextView.class);
    target.tv_multiple_2 = Utils.findRequiredViewAsType(source, R.id.tv_multiple_2, "field 'tv_multiple_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckySixteenCustomPatterAddActivityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_number = null;
    target.et = null;
    target.tv_multiple_0 = null;
    target.tv_multiple_1 = null;
    target.tv_multiple_2 = null;
  }
}
