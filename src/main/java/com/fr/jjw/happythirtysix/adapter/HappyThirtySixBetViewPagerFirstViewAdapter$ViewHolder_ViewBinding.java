/*
 * Assigns the tv_content TextView of a first view pager page row to its holder by id and clears it
 * in unbind. unbind can run only once; a repeat call throws IllegalStateException.
 */
package com.fr.jjw.happythirtysix.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class HappyThirtySixBetViewPagerFirstViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HappyThirtySixBetViewPagerFirstViewAdapter.ViewHolder target;

  @UiThread
  public HappyThirtySixBetViewPagerFirstViewAdapter$ViewHolder_ViewBinding(
      HappyThirtySixBetViewPagerFirstViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with an exception when source has no tv_content TextView.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HappyThirtySixBetViewPagerFirstViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
