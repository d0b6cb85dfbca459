/*
 * Assigns the icon, name, description, money and status views of a ThirdFragmentAdapter row to its
 * ViewHolder, and clears them once on unbind. ButterKnife.bind in the holder's constructor starts
 * it.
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

public class ThirdFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private ThirdFragmentAdapter.ViewHolder target;

  @UiThread
  public ThirdFragmentAdapter$ViewHolder_ViewBinding(ThirdFragmentAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here, naming the quoted field.
    target.iv_app_icon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'iv_app_icon'", ImageView.class);
    target.tv_app_name = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tv_app_name'", TextView.class);
    target.tv_app_desc = Utils.findRequiredViewAsType(source, R.id.tv_app_desc, "field 'tv_app_desc'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdFragmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the guard above.
    this.target = null;

    target.iv_app_icon = null;
    target.tv_app_name = null;
    target.tv_app_desc = null;
    target.tv_money = null;
    target.tv_status = null;
  }
}
