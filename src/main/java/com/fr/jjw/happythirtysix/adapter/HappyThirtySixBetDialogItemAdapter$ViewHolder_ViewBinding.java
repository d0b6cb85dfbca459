/*
 * Looks up the single tv_content TextView of a dialog item row and assigns it to
 * HappyThirtySixBetDialogItemAdapter.ViewHolder. unbind clears it and throws IllegalStateException
 * if called a second time.
 */
package com.fr.jjw.happythirtysix.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class HappyThirtySixBetDialogItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HappyThirtySixBetDialogItemAdapter.ViewHolder target;

  @UiThread
  public HappyThirtySixBetDialogItemAdapter$ViewHolder_ViewBinding(
      HappyThirtySixBetDialogItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if source has no TextView with id tv_content.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HappyThirtySixBetDialogItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
