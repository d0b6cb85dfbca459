package com.fr.jjw.luckysixteen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

/**
 * Attaches a second-page holder's content block, its text and its footer block from the row view,
 * and releases all three on unbind. Each lookup throws if the id is missing or of the wrong class.
 * unbind clears its target first, so a second call throws IllegalStateException.
 */
public class LuckySixteenBetViewPagerSecondViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LuckySixteenBetViewPagerSecondViewAdapter.ViewHolder target;

  @UiThread
  public LuckySixteenBetViewPagerSecondViewAdapter$ViewHolder_ViewBinding(LuckySixteenBetViewPagerSecondViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The row holds both a content layout and a footer layout; the adapter shows one and hides the
    // other.
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ll_footer = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'll_footer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckySixteenBetViewPagerSecondViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_content = null;
    target.tv_content = null;
    target.ll_footer = null;
  }
}
