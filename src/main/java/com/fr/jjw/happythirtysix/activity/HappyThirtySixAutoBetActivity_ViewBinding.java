/*
 * Binds the auto-bet screen's title bar, list, beans text and confirm button onto its fields and
 * sends confirm clicks to its onClick. The confirm button is both a field and a click target, so
 * the same view is cast into the field and kept for unbinding. unbind clears every field, removes
 * the listener and refuses a second call.
 */
package com.fr.jjw.happythirtysix.activity;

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

public class HappyThirtySixAutoBetActivity_ViewBinding implements Unbinder {
  private HappyThirtySixAutoBetActivity target;

  private View view2131296302;

  @UiThread
  public HappyThirtySixAutoBetActivity_ViewBinding(HappyThirtySixAutoBetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HappyThirtySixAutoBetActivity_ViewBinding(final HappyThirtySixAutoBetActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.tv_beans = Utils.findRequiredViewAsType(source, R.id.tv_beans, "field 'tv_beans'", TextView.class);
    // Looked up once as a plain view, then cast to Button for the field, so the listener and the
    // field share one instance.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onClick'");
    target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
    view2131296302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the target first so any later call throws rather than touching fields a second time.
   */
  @Override
  @CallSuper
  public void unbind() {
    HappyThirtySixAutoBetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.xrv = null;
    target.tv_beans = null;
    target.bt_confirm = null;

    view2131296302.setOnClickListener(null);
    view2131296302 = null;
  }
}
