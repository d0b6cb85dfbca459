/*
 * Connects LoginActivity's fields to views in its layout and sends clicks on six of them to its
 * OnClick. It uses ButterKnife's required-view lookups, which throw if an id is absent or the view
 * has another type. The one-argument constructor binds against the activity's window decor view,
 * and the two-argument one does the work. unbind clears every bound field and every listener, and
 * it can run only once.
 */
package com.evdevik.jujuwan.logic.login;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevik.common.view.ClearEditText;
import com.evdevik.common.view.PassWordEditText;
import com.evdevik.jujuwan.R;

/**
 * Binds LoginActivity's views and routes six clicks to OnClick, code_tv's (the SMS code button)
 * among them.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws.
   */
  private LoginActivity target;

  /**
   * This and the next five view fields hold the views given click listeners, kept so unbind can
   * detach them.
   */
  private View view2131231096;

  private View view2131232043;

  private View view2131231338;

  private View view2131231658;

  private View view2131232952;

  private View view2131231046;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches for the ids from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.close_layout, "field 'closeLayout' and method 'OnClick'");
    target.closeLayout = Utils.castView(view, R.id.close_layout, "field 'closeLayout'", FrameLayout.class);
    view2131231096 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.warnTv = Utils.findRequiredViewAsType(source, R.id.warn_tv, "field 'warnTv'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'editPhone'", ClearEditText.class);
    target.PasswordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'PasswordLayout'", LinearLayout.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'editPassword'", PassWordEditText.class);
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'codeLayout'", LinearLayout.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEdit'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeView' and method 'OnClick'");
    target.codeView = Utils.castView(view, R.id.code_tv, "field 'codeView'", TextView.class);
    view2131231046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "field 'registerLayout' and method 'OnClick'");
    target.registerLayout = Utils.castView(view, R.id.register, "field 'registerLayout'", LinearLayout.class);
    view2131232043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget, "field 'forgetLayout' and method 'OnClick'");
    target.forgetLayout = Utils.castView(view, R.id.forget, "field 'forgetLayout'", LinearLayout.class);
    view2131231338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login_layout, "field 'wechatLayout' and method 'OnClick'");
    target.wechatLayout = Utils.castView(view, R.id.wx_login_layout, "field 'wechatLayout'", FrameLayout.class);
    view2131232952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rulerTv = Utils.findRequiredViewAsType(source, R.id.ruler, "field 'rulerTv'", TextView.class);
    // login_btn has no field in LoginActivity; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'OnClick'");
    view2131231658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeLayout = null;
    target.warnTv = null;
    target.editPhone = null;
    target.PasswordLayout = null;
    target.editPassword = null;
    target.codeLayout = null;
    target.codeEdit = null;
    target.codeView = null;
    target.registerLayout = null;
    target.forgetLayout = null;
    target.wechatLayout = null;
    target.rulerTv = null;

    // Detaching the listeners means the views no longer call into the activity after unbind.
    view2131231096.setOnClickListener(null);
    view2131231096 = null;
    view2131232043.setOnClickListener(null);
    view2131232043 = null;
    view2131231338.setOnClickListener(null);
    view2131231338 = null;
    view2131232952.setOnClickListener(null);
    view2131232952 = null;
    view2131231658.setOnClickListener(null);
    view2131231658 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
  }
}
