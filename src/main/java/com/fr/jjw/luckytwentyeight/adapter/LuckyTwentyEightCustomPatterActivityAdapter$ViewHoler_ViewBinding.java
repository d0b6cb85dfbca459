/*
 * Attaches the tv, iv and rl views of a pattern-list row to the fields of its holder by looking
 * each id up in source, and sets them back to null in unbind. Each lookup fails with an exception
 * naming the field if the view is missing. Calling unbind twice throws, because target is cleared
 * on the first call.
 */
package com.fr.jjw.luckytwentyeight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class LuckyTwentyEightCustomPatterActivityAdapter$ViewHoler_ViewBinding implements Unbinder {
  private LuckyTwentyEightCustomPatterActivityAdapter.ViewHoler target;

  @UiThread
  public LuckyTwentyEightCustomPatterActivityAdapter$ViewHoler_ViewBinding(
      LuckyTwentyEightCustomPatterActivityAdapter.ViewHoler target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyTwentyEightCustomPatterActivityAdapter.ViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.iv = null;
    target.rl = null;
  }
}
