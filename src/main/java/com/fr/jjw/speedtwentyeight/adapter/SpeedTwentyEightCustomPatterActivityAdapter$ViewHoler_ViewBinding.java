/*
 * Binds the tv, iv and rl fields of the custom pattern list adapter's ViewHoler to views found by
 * id in an inflated row, and clears them in unbind. ButterKnife.bind in the holder's constructor
 * reaches this constructor.
 */
package com.fr.jjw.speedtwentyeight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class SpeedTwentyEightCustomPatterActivityAdapter$ViewHoler_ViewBinding implements Unbinder {
  private SpeedTwentyEightCustomPatterActivityAdapter.ViewHoler target;

  @UiThread
  public SpeedTwentyEightCustomPatterActivityAdapter$ViewHoler_ViewBinding(com.fr.jjw.speedtwentyeight.adapter.SpeedTwentyEightCustomPatterActivityAdapter.ViewHoler target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedTwentyEightCustomPatterActivityAdapter.ViewHoler target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once; the row layout must also hold all three ids, or the constructor's lookups throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.iv = null;
    target.rl = null;
  }
}
