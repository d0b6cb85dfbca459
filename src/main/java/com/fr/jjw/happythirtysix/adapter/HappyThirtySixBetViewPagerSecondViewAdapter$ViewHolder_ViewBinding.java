/*
 * Assigns the three views of a second-page row to its holder by id: a content LinearLayout holding
 * tv_content, and a footer LinearLayout. unbind nulls all three and throws IllegalStateException
 * on a repeat call.
 */
package com.fr.jjw.happythirtysix.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class HappyThirtySixBetViewPagerSecondViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HappyThirtySixBetViewPagerSecondViewAdapter.ViewHolder target;

  @UiThread
  public HappyThirtySixBetViewPagerSecondViewAdapter$ViewHolder_ViewBinding(
      HappyThirtySixBetViewPagerSecondViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each id must exist in source with the given type, or the lookup throws.
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ll_footer = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'll_footer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HappyThirtySixBetViewPagerSecondViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_content = null;
    target.tv_content = null;
    target.ll_footer = null;
  }
}
