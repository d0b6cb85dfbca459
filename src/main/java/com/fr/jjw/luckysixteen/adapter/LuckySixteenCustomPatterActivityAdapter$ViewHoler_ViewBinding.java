/*
 * Attaches a custom-pattern holder's text, icon and row layout from the row view and clears them
 * on unbind. Each lookup throws when the id is missing or has another class. unbind forgets its
 * target before nulling the fields, so a second call throws IllegalStateException.
 */
package com.fr.jjw.luckysixteen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class LuckySixteenCustomPatterActivityAdapter$ViewHoler_ViewBinding implements Unbinder {
  private LuckySixteenCustomPatterActivityAdapter.ViewHoler target;

  @UiThread
  public LuckySixteenCustomPatterActivityAdapter$ViewHoler_ViewBinding(LuckySixteenCustomPatterActivityAdapter.ViewHoler target,
      View source) {
    this.target = target;

    // The field names given here only appear in the error raised when a lookup fails.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckySixteenCustomPatterActivityAdapter.ViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.iv = null;
    target.rl = null;
  }
}
