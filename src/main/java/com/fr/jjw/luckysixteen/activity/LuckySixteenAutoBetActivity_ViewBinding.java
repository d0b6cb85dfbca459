/*
 * Wires LuckySixteenAutoBetActivity to its layout. The constructor finds four required views and
 * stores them in the activity's fields. It then attaches a debounced click listener to the confirm
 * button, which forwards to the activity's onClick. unbind undoes both steps: it nulls the fields
 * and detaches the listener, and it throws if it is called a second time.
 */
package com.fr.jjw.luckysixteen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fr.jjw.R;
import android.widget.Button;
import android.widget.TextView;
import com.fr.jjw.view.TitleBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/** ButterKnife binding of LuckySixteenAutoBetActivity: its bound views and click handlers. */
public class LuckySixteenAutoBetActivity_ViewBinding implements Unbinder {
  private LuckySixteenAutoBetActivity target;
  private View[] clickViews;

  @UiThread
  public LuckySixteenAutoBetActivity_ViewBinding(LuckySixteenAutoBetActivity target) {
    // The search starts at the window's decor view, which holds these ids only after
    // setContentView has run. Any missing id throws at once.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckySixteenAutoBetActivity_ViewBinding(final LuckySixteenAutoBetActivity target, View source) {
    this.target = target;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.bt_confirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
    target.tv_beans = Utils.findRequiredViewAsType(source, R.id.tv_beans, "field 'tv_beans'", TextView.class);
    clickViews = new View[1];
    // bt_confirm is looked up a second time for its listener; both lookups find the same view.
    clickViews[0] = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    clickViews[0].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleBarView = null;
    target.xrv = null;
    target.bt_confirm = null;
    target.tv_beans = null;
    target = null;
    // Removing the listener ends the anonymous class's hold on the activity.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
