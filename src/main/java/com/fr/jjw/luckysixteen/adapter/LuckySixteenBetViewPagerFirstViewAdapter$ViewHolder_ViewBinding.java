/*
 * Attaches the one text view of a first-page holder from its row view and releases it on unbind.
 * unbind clears its target before the field, so calling it twice throws.
 */
package com.fr.jjw.luckysixteen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class LuckySixteenBetViewPagerFirstViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LuckySixteenBetViewPagerFirstViewAdapter.ViewHolder target;

  @UiThread
  public LuckySixteenBetViewPagerFirstViewAdapter$ViewHolder_ViewBinding(LuckySixteenBetViewPagerFirstViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception when tv_content is missing from the layout or is not a TextView.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckySixteenBetViewPagerFirstViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
