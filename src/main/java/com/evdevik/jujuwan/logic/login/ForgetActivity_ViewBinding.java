/*
 * Connects ForgetActivity's annotated fields to views looked up by id in a layout, and routes
 * clicks on the code link and the finish button to its click method. unbind later clears those
 * fields and removes both listeners, and it may be called only once.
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

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  private View codeTvViewRef;
  private View regBtnViewRef;

  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Views are looked up from the window's decor view, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEdit'", PhoneEditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEdit'", ClearEditText.class);
    // code_tv and reg_btn each get a field and a click listener; keeping the view references lets
    // unbind remove those listeners.
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeView' and method 'click'");
    target.codeView = Utils.castView(view, R.id.code_tv, "field 'codeView'", TextView.class);
    codeTvViewRef = view;
    // The debouncing listener forwards the click to click(View), which switches on the view id to
    // choose the SMS request or the reset submission.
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
    ForgetActivity target = this.target;
    // Target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEdit = null;
    target.codeEdit = null;
    target.codeView = null;
    target.psdEdit = null;
    target.regBtn = null;

    codeTvViewRef.setOnClickListener(null);
    codeTvViewRef = null;
    regBtnViewRef.setOnClickListener(null);
    regBtnViewRef = null;
  }
}
