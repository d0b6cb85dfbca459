/*
 * Binds the ProgressWebView with id wv onto HtmlFragment and nulls it in unbind. The target
 * reference is cleared first, so calling unbind twice throws IllegalStateException instead of
 * touching the fragment again.
 */
package com.fr.jjw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.ProgressWebView;

public class HtmlFragment_ViewBinding implements Unbinder {
  private HtmlFragment target;

  @UiThread
  public HtmlFragment_ViewBinding(HtmlFragment target, View source) {
    this.target = target;

    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HtmlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv = null;
  }
}
