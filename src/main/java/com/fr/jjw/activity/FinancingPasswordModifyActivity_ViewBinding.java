/*
 * Connects FinancingPasswordModifyActivity's fields to views found by id under a root view,
 * failing with a field-named message when a view is missing or mistyped. bt_confirm's click is
 * forwarded to target.onClick through a listener that ignores rapid repeats. unbind clears the
 * fields and the listener and rejects a second call.
 */
package com.fr.jjw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.TitleBarView;

public class FinancingPasswordModifyActivity_ViewBinding implements Unbinder {
  private FinancingPasswordModifyActivity target;

  private View confirmView;

  @UiThread
  public FinancingPasswordModifyActivity_ViewBinding(FinancingPasswordModifyActivity target) {
    // The decor view is used as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancingPasswordModifyActivity_ViewBinding(final FinancingPasswordModifyActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.et_sms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'et_sms'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_confirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirmPassword, "field 'et_confirmPassword'", EditText.class);
    // Found once and then cast, so the same view backs both the bt_confirm field and the click
    // handler.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onClick'");
    target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
    confirmView = view;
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
    FinancingPasswordModifyActivity target = this.target;
    // Throwing here makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.et_sms = null;
    target.et_password = null;
    target.et_confirmPassword = null;
    target.bt_confirm = null;

    // Detaching the listener releases the anonymous class that holds the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
