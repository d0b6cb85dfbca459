/*
 * Connects the single tv_content view of a dialog row to
 * LuckyTwentyEightBetDialogItemAdapter.ViewHolder, and clears it again on unbind. The lookup
 * throws if the row lacks that id or the view is not a TextView. A second unbind throws because
 * target is already null.
 */
package com.fr.jjw.luckytwentyeight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class LuckyTwentyEightBetDialogItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LuckyTwentyEightBetDialogItemAdapter.ViewHolder target;

  @UiThread
  public LuckyTwentyEightBetDialogItemAdapter$ViewHolder_ViewBinding(
      LuckyTwentyEightBetDialogItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyTwentyEightBetDialogItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
