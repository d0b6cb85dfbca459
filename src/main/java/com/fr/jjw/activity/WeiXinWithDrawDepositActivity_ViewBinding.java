/*
 * Binds WeiXinWithDrawDepositActivity's six views from the layout into its fields. Clicks on the
 * confirm button and on the bind text are routed to the activity's onClick, with debouncing.
 * unbind clears the fields and detaches the listeners, and it may run only once.
 */
package com.fr.jjw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fr.jjw.R;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

/** ButterKnife binding of WeiXinWithDrawDepositActivity: its bound views and click handlers. */
public class WeiXinWithDrawDepositActivity_ViewBinding implements Unbinder {
  private WeiXinWithDrawDepositActivity target;
  private View[] clickViews;

  @UiThread
  public WeiXinWithDrawDepositActivity_ViewBinding(WeiXinWithDrawDepositActivity target) {
    // The activity's decor view is the root searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiXinWithDrawDepositActivity_ViewBinding(final WeiXinWithDrawDepositActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has the
    // wrong type, naming the field in the message.
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.tv_bind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tv_bind'", TextView.class);
    target.bt_confirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
    target.cb_password = Utils.findRequiredViewAsType(source, R.id.cb_password, "field 'cb_password'", CheckBox.class);
    // The clicked views are kept so that unbind can detach their listeners.
    clickViews = new View[2];
    clickViews[0] = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    // Debouncing drops a further click that arrives before the previous one has been handled, so a
    // quick double tap reaches onClick once.
    clickViews[0].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_bind is both a bound field and a click target, and both lead to the same onClick.
    clickViews[1] = Utils.findRequiredView(source, R.id.tv_bind, "method 'onClick'");
    clickViews[1].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_account = null;
    target.et_money = null;
    target.et_password = null;
    target.tv_bind = null;
    target.bt_confirm = null;
    target.cb_password = null;
    target = null;
    // Listeners are removed so the views no longer refer to the activity.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
