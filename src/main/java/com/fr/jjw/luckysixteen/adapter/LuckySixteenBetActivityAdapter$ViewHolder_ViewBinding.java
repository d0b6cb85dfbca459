/*
 * Attaches the six views of a bet-row holder from an inflated row view and detaches them again.
 * The constructor looks up each required id in the source view and stores it, cast, on the
 * holder's public fields. unbind nulls its own target first and then every field, so the holder is
 * released and a second unbind fails.
 */
package com.fr.jjw.luckysixteen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class LuckySixteenBetActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LuckySixteenBetActivityAdapter.ViewHolder target;

  @UiThread
  public LuckySixteenBetActivityAdapter$ViewHolder_ViewBinding(LuckySixteenBetActivityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not of
    // the given class; the quoted field name goes into that error message.
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.tv_multiple_0 = Utils.findRequiredViewAsType(source, R.id.tv_multiple_0, "field 'tv_multiple_0'", TextView.class);
    target.tv_multiple_1 = Utils.findRequiredViewAsType(source, R.id.tv_multiple_1, "field 'tv_multiple_1'", TextView.class);
    target.tv_multiple_2 = Utils.findRequiredViewAsType(source, R.id.tv_multiple_2, "field 'tv_multiple_2'", TextView.class);
    target.tv_odds = Utils.findRequiredViewAsType(source, R.id.tv_odds, "field 'tv_odds'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckySixteenBetActivityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_number = null;
    target.et = null;
    target.tv_multiple_0 = null;
    target.tv_multiple_1 = null;
    target.tv_multiple_2 = null;
    target.tv_odds = null;
  }
}
