/*
 * Connects HappyThirtySixCustomPatternListActivity to its layout. It finds the title bar and
 * XRecyclerView by ID, stores them in the activity's fields, and routes clicks on bt_confirm to
 * the activity's onClick. unbind reverses this and can succeed once; a second call throws.
 */
package com.fr.jjw.happythirtysix.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.TitleBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HappyThirtySixCustomPatternListActivity_ViewBinding implements Unbinder {
  private HappyThirtySixCustomPatternListActivity target;

  private View confirmView;

  @UiThread
  public HappyThirtySixCustomPatternListActivity_ViewBinding(HappyThirtySixCustomPatternListActivity target) {
    // Without an explicit root view, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HappyThirtySixCustomPatternListActivity_ViewBinding(final HappyThirtySixCustomPatternListActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    confirmView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // released on the main thread, so a fast double tap opens the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HappyThirtySixCustomPatternListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.xrv = null;

    // Removing the listener stops the view from holding the activity after unbinding.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
