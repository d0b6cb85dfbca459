/*
 * Wires an entry row holder to its layout: the constructor finds tv_number, the EditText et and
 * the three tv_multiple views by id in source and stores them on the holder, and unbind sets all
 * five back to null. The holder's watcher field is not touched here; the holder's own constructor
 * attaches it after binding. Since target is cleared first, a second unbind throws
 * IllegalStateException.
 */
package com.fr.jjw.luckytwentyeight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class LuckyTwentyEightCustomPatterAddActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LuckyTwentyEightCustomPatterAddActivityAdapter.ViewHolder target;

  @UiThread
  public LuckyTwentyEightCustomPatterAddActivityAdapter$ViewHolder_ViewBinding(
      LuckyTwentyEightCustomPatterAddActivityAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.tv_multiple_0 = Utils.findRequiredViewAsType(source, R.id.tv_multiple_0, "field 'tv_multiple_0'", TextView.class);
    target.tv_multiple_1 = Utils.findRequiredViewAsType(source, R.id.tv_multiple_1, "field 'tv_multiple_1'", TextView.class);
    target.tv_multiple_2 = Utils.findRequiredViewAsType(source, R.id.tv_multiple_2, "field 'tv_multiple_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyTwentyEightCustomPatterAddActivityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_number = null;
    target.et = null;
    target.tv_multiple_0 = null;
    target.tv_multiple_1 = null;
    target.tv_multiple_2 = null;
  }
}
