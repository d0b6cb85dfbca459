/*
 * Binds RegisterActivity's title bar, three input fields, register button, SMS label and password
 * checkbox from a source view. It also attaches debouncing click listeners to the register button,
 * the SMS label and the protocol link, and each listener forwards to the activity's onClick. The
 * three clickable views are kept here so unbind can detach their listeners; the protocol link has
 * no field in the activity. Each instance can be unbound only once; a second call throws.
 */
package com.fr.jjw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.TitleBarView;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewBtRegister;

  private View viewTvSms;

  private View viewTvProtocol;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_sms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'et_sms'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    // The view is fetched once and used both as the Button field and as the click source, so a
    // missing id fails with a message naming both uses.
    view = Utils.findRequiredView(source, R.id.bt_register, "field 'bt_register' and method 'onClick'");
    target.bt_register = Utils.castView(view, R.id.bt_register, "field 'bt_register'", Button.class);
    viewBtRegister = view;
    // DebouncingOnClickListener collapses rapid repeat clicks before calling doClick, which keeps
    // a fast double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sms, "field 'tv_sms' and method 'onClick'");
    target.tv_sms = Utils.castView(view, R.id.tv_sms, "field 'tv_sms'", TextView.class);
    viewTvSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cb_password = Utils.findRequiredViewAsType(source, R.id.cb_password, "field 'cb_password'", CheckBox.class);
    // Looked up only to receive clicks; the activity stores no reference to it.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    viewTvProtocol = view;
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.et_phone = null;
    target.et_sms = null;
    target.et_password = null;
    target.bt_register = null;
    target.tv_sms = null;
    target.cb_password = null;

    // Detaching the listeners removes their captured reference to the activity from views that may
    // outlive it.
    viewBtRegister.setOnClickListener(null);
    viewBtRegister = null;
    viewTvSms.setOnClickListener(null);
    viewTvSms = null;
    viewTvProtocol.setOnClickListener(null);
    viewTvProtocol = null;
  }
}
