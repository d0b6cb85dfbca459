/*
 * Binds the six views of a bet row into a HappyThirtySixBetActivityAdapter.ViewHolder by resource
 * id and clears them again in unbind. The constructor must run before unbind, and unbind may run
 * only once per binding.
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

public class HappyThirtySixBetActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that null is how a second unbind is detected.
   */
  private HappyThirtySixBetActivityAdapter.ViewHolder target;

  @UiThread
  public HappyThirtySixBetActivityAdapter$ViewHolder_ViewBinding(
      HappyThirtySixBetActivityAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, so the row
    // layout must contain all six ids.
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.tv_multiple_0 = Utils.findRequiredViewAsType(source, R.id.tv_multiple_0, "field 'tv_multiple_0'", TextView.class);
    target.tv_multiple_1 = Utils.findRequiredViewAsType(source, R.id.tv_multiple_1, "field 'tv_multiple_1'", TextView.class);
    target.tv_multiple_2 = Utils.findRequiredViewAsType(source, R.id.tv_multiple_2, "field 'tv_multiple_2'", TextView.class);
    target.tv_odds = Utils.findRequiredViewAsType(source, R.id.tv_odds, "field 'tv_odds'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HappyThirtySixBetActivityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_number = null;
    target.et = null;
    target.tv_multiple_0 = null;
    target.tv_multiple_1 = null;
    target.tv_multiple_2 = null;
    target.tv_odds = null;
  }
}
