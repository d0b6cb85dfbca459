/*
 * Binds the avatar, name, time and amount views of a record row to a list holder, and clears them
 * on unbind, which throws if called twice.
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

public class SuperSignActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SuperSignActivityAdapter.ViewHolder target;

  @UiThread
  public SuperSignActivityAdapter$ViewHolder_ViewBinding(SuperSignActivityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws, naming the field, if the layout lacks the id or holds another view type.
    target.iv_headImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'iv_headImg'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperSignActivityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.iv_headImg = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_number = null;
  }
}
