/*
 * Connects LuckySixteenCustomPatternListActivity's titleBarView and xrv fields to their views, and
 * sends clicks on bt_confirm to target.onClick. Here bt_confirm has no field on the activity, so
 * only its view is kept, and that is only for detaching the listener. unbind clears both fields,
 * removes the listener, and throws if it is called a second time.
 */
package com.fr.jjw.luckysixteen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.TitleBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LuckySixteenCustomPatternListActivity_ViewBinding implements Unbinder {
  private LuckySixteenCustomPatternListActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View confirmView;

  @UiThread
  public LuckySixteenCustomPatternListActivity_ViewBinding(LuckySixteenCustomPatternListActivity target) {
    // Lookups start at the window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckySixteenCustomPatternListActivity_ViewBinding(final LuckySixteenCustomPatternListActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    // The description mentions only the method, because the activity has no bt_confirm field.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    confirmView = view;
    // Debounced, so a quick double tap on the add button reaches onClick only once.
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
    LuckySixteenCustomPatternListActivity target = this.target;
    // The first call nulls target, so any later call fails here before touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.xrv = null;

    // confirmView is non-null here because the constructor's required lookup succeeded. Detaching
    // the listener drops the view's reference to the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
