/*
 * Assigns the text, icon and container views of a custom pattern list row to a
 * HappyThirtySixCustomPatterActivityAdapter.ViewHoler by id, then releases them in unbind. A
 * second unbind, once target is already null, throws IllegalStateException.
 */
package com.fr.jjw.happythirtysix.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class HappyThirtySixCustomPatterActivityAdapter$ViewHoler_ViewBinding implements Unbinder {
  private HappyThirtySixCustomPatterActivityAdapter.ViewHoler target;

  @UiThread
  public HappyThirtySixCustomPatterActivityAdapter$ViewHoler_ViewBinding(
      HappyThirtySixCustomPatterActivityAdapter.ViewHoler target, View source) {
    this.target = target;

    // Lookups throw if tv, iv or rl is absent from source or has another view type.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HappyThirtySixCustomPatterActivityAdapter.ViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.iv = null;
    target.rl = null;
  }
}
