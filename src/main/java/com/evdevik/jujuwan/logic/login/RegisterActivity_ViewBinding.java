/*
 * Binds RegisterActivity's views and click handling on construction, and releases them in unbind.
 * The constructor looks up each view in the given source, casts it and writes it into the
 * activity's fields. Clicks on the code text and the register button are routed to target.click
 * through debouncing listeners. The two clickable views are also kept here, so unbind can detach
 * their listeners after nulling the activity's fields.
 */
package com.evdevik.jujuwan.logic.login;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevik.common.view.ClearEditText;
import com.evdevik.common.view.PassWordEditText;
import com.evdevik.common.view.PhoneEditText;
import com.evdevik.jujuwan.R;

/** ButterKnife's binding of RegisterActivity's @BindView fields and @OnClick method, as ForgetActivity_ViewBinding. */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View codeTvViewRef;
  private View regBtnViewRef;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no explicit root, the window's decor view is searched, so this must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or has another type, so layout changes fail at bind time.
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEdit'", PhoneEditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEdit'", ClearEditText.class);
    // The lookup and the cast are split so the raw view can also be kept for detaching its
    // listener later.
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeView' and method 'click'");
    target.codeView = Utils.castView(view, R.id.code_tv, "field 'codeView'", TextView.class);
    codeTvViewRef = view;
    // Debouncing drops a second click that arrives right after the first, so a fast double tap
    // calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.psdEdit = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'psdEdit'", PassWordEditText.class);
    view = Utils.findRequiredView(source, R.id.reg_btn, "field 'regBtn' and method 'click'");
    target.regBtn = Utils.castView(view, R.id.reg_btn, "field 'regBtn'", AppCompatButton.class);
    regBtnViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because the first call has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEdit = null;
    target.codeEdit = null;
    target.codeView = null;
    target.psdEdit = null;
    target.regBtn = null;

    // Removing the listeners releases the anonymous classes, which hold the activity through the
    // captured target.
    codeTvViewRef.setOnClickListener(null);
    codeTvViewRef = null;
    regBtnViewRef.setOnClickListener(null);
    regBtnViewRef = null;
  }
}
