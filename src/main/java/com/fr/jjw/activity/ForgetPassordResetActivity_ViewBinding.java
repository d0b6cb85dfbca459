/*
 * Connects ForgetPassordResetActivity's six view fields to views found by id under a root view and
 * sends taps on bt_confirm to the activity's onClick. unbind reverses this by clearing the fields
 * and the listener, and the binding cannot be used again afterward. The checkboxes get no listener
 * here because the activity registers itself on them.
 */
package com.fr.jjw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.TitleBarView;

public class ForgetPassordResetActivity_ViewBinding implements Unbinder {
  private ForgetPassordResetActivity target;

  /**
   * Held only so that unbind can remove the click listener.
   */
  private View btConfirmView;

  @UiThread
  public ForgetPassordResetActivity_ViewBinding(ForgetPassordResetActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassordResetActivity_ViewBinding(final ForgetPassordResetActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_confirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirmPassword, "field 'et_confirmPassword'", EditText.class);
    // The view is looked up once and cast, so the same object serves as both the field and the
    // click target.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onClick'");
    target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like the other lookups, these throw with the field named when the id is missing or the view
    // has a different type.
    target.cb_password = Utils.findRequiredViewAsType(source, R.id.cb_password, "field 'cb_password'", CheckBox.class);
    target.cb_confirmPassword = Utils.findRequiredViewAsType(source, R.id.cb_confirmPassword, "field 'cb_confirmPassword'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPassordResetActivity target = this.target;
    // Calling unbind twice throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.et_password = null;
    target.et_confirmPassword = null;
    target.bt_confirm = null;
    target.cb_password = null;
    target.cb_confirmPassword = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
