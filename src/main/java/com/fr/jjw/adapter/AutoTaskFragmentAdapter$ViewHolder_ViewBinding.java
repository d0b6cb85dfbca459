/*
 * Assigns the app icon ImageView and the name, description, account and day-count TextViews of an
 * AutoTaskFragmentAdapter.ViewHolder from the row's views by id, and nulls them again in unbind.
 * unbind clears target first and throws IllegalStateException if it is already null, so it can run
 * only once.
 */
package com.fr.jjw.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class AutoTaskFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AutoTaskFragmentAdapter.ViewHolder target;

  @UiThread
  public AutoTaskFragmentAdapter$ViewHolder_ViewBinding(AutoTaskFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class stops construction with an error naming the field.
    target.iv_app = Utils.findRequiredViewAsType(source, R.id.iv_app, "field 'iv_app'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoTaskFragmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_app = null;
    target.tv_name = null;
    target.tv_desc = null;
    target.tv_account = null;
    target.tv_day = null;
  }
}
