/*
 * Binds LuckyTwentyEightAutoBetActivity's title bar, list, tv_beans text and confirm button, and
 * sends confirm taps to its onClick through a debouncing listener. unbind clears these fields and
 * may run only once.
 */
package com.fr.jjw.luckytwentyeight.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.TitleBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LuckyTwentyEightAutoBetActivity_ViewBinding implements Unbinder {
  private LuckyTwentyEightAutoBetActivity target;

  private View viewConfirm;

  @UiThread
  public LuckyTwentyEightAutoBetActivity_ViewBinding(LuckyTwentyEightAutoBetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyTwentyEightAutoBetActivity_ViewBinding(
      final LuckyTwentyEightAutoBetActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.tv_beans = Utils.findRequiredViewAsType(source, R.id.tv_beans, "field 'tv_beans'", TextView.class);
    // The confirm view is both a bound field, cast to Button, and the click source, so one lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onClick'");
    target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
    viewConfirm = view;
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
    LuckyTwentyEightAutoBetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail the null check above.
    this.target = null;

    target.titleBarView = null;
    target.xrv = null;
    target.tv_beans = null;
    target.bt_confirm = null;

    // The listener is removed through the kept view, since the activity's bt_confirm field has
    // already been nulled.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
