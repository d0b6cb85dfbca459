/*
 * Finds the single TextView of a DemoRewardFragmentAdapter2.ViewHolder in its row view and later
 * releases it. unbind may be called only once, after the constructor.
 */
package com.fr.jjw.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class DemoRewardFragmentAdapter2$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value means the holder was already released.
   */
  private DemoRewardFragmentAdapter2.ViewHolder target;

  @UiThread
  public DemoRewardFragmentAdapter2$ViewHolder_ViewBinding(DemoRewardFragmentAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    // Throws with "field 'tv'" in the message if R.id.tv is missing or is not a TextView.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoRewardFragmentAdapter2.ViewHolder target = this.target;
    // A second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
