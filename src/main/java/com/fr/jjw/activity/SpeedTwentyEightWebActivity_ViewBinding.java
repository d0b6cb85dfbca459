/*
 * Finds the ProgressWebView with id wv in the source view and stores it in the activity's wv
 * field; it throws if the view is missing or of another type. The one-argument constructor
 * searches the window's decor view. unbind clears the field and can run only once; a second call
 * throws IllegalStateException.
 */
package com.fr.jjw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.ProgressWebView;

public class SpeedTwentyEightWebActivity_ViewBinding implements Unbinder {
  private SpeedTwentyEightWebActivity target;

  @UiThread
  public SpeedTwentyEightWebActivity_ViewBinding(SpeedTwentyEightWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeedTwentyEightWebActivity_ViewBinding(SpeedTwentyEightWebActivity target, View source) {
    this.target = target;

    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedTwentyEightWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv = null;
  }
}
