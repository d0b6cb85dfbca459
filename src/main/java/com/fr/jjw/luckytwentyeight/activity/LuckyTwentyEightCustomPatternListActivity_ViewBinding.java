/*
 * Binds LuckyTwentyEightCustomPatternListActivity to its layout: the constructor finds the title
 * bar, list and confirm button under the given root and sends confirm clicks to the activity's
 * onClick, and unbind undoes all of it once.
 */
package com.fr.jjw.luckytwentyeight.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.TitleBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LuckyTwentyEightCustomPatternListActivity_ViewBinding implements Unbinder {
  private LuckyTwentyEightCustomPatternListActivity target;

  private View viewConfirm;

  @UiThread
  public LuckyTwentyEightCustomPatternListActivity_ViewBinding(LuckyTwentyEightCustomPatternListActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyTwentyEightCustomPatternListActivity_ViewBinding(final LuckyTwentyEightCustomPatternListActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyTwentyEightCustomPatternListActivity target = this.target;
    // Clearing target first means a second unbind throws here instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.xrv = null;

    // Removing the listener drops the view's reference to the activity.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
