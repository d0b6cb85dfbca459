/*
 * Connects LuckySixteenChartActivity's wv field to the view with id wv, and sets the field back to
 * null on unbind. findRequiredViewAsType fails at once if that view is missing or is not a
 * ProgressWebView. There are no click handlers here, only the single field.
 */
package com.fr.jjw.luckysixteen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.ProgressWebView;

public class LuckySixteenChartActivity_ViewBinding implements Unbinder {
  private LuckySixteenChartActivity target;

  @UiThread
  public LuckySixteenChartActivity_ViewBinding(LuckySixteenChartActivity target) {
    // Searches the activity's window decor view, so it only finds wv after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckySixteenChartActivity_ViewBinding(LuckySixteenChartActivity target, View source) {
    this.target = target;

    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckySixteenChartActivity target = this.target;
    // unbind works once; the first call nulls target, so a second call throws instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv = null;
  }
}
