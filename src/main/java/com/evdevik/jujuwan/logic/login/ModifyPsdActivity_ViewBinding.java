/*
 * Wires ModifyPsdActivity's annotated fields and its click method to the views. The constructor
 * finds each required view by id in the source view, which defaults to the window's decor view,
 * casts it to the field's type and assigns it. It also attaches debouncing click listeners to the
 * code view and the confirm button, and both forward to click. unbind may run only once: it clears
 * the fields and listeners, and a second call throws.
 */
package com.evdevik.jujuwan.logic.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevik.common.view.ClearEditText;
import com.evdevik.common.view.PassWordEditText;
import com.evdevik.common.view.PhoneEditText;
import com.evdevik.jujuwan.R;

public class ModifyPsdActivity_ViewBinding implements Unbinder {
  private ModifyPsdActivity target;

  /**
   * Held apart from target.codeView so unbind can still remove the listener after the activity's
   * fields are nulled.
   */
  private View codeTvView;

  private View regBtnView;

  public ModifyPsdActivity_ViewBinding(ModifyPsdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPsdActivity_ViewBinding(final ModifyPsdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails, naming the field in its description string, if the id is missing from the
    // source or the view has another type.
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEdit'", PhoneEditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEdit'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeView' and method 'click'");
    target.codeView = Utils.castView(view, R.id.code_tv, "field 'codeView'", TextView.class);
    codeTvView = view;
    // A debouncing listener drops rapid repeat taps, and then both views call the same click
    // method, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.psdEdit = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'psdEdit'", PassWordEditText.class);
    target.confirmPsd = Utils.findRequiredViewAsType(source, R.id.confirm_psd_layout, "field 'confirmPsd'", LinearLayout.class);
    target.confirmPsdEdit = Utils.findRequiredViewAsType(source, R.id.confirm_et_psd, "field 'confirmPsdEdit'", PassWordEditText.class);
    view = Utils.findRequiredView(source, R.id.reg_btn, "field 'regBtn' and method 'click'");
    target.regBtn = Utils.castView(view, R.id.reg_btn, "field 'regBtn'", AppCompatButton.class);
    regBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPsdActivity target = this.target;
    // A null target means unbind has already run, so a second call fails instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEdit = null;
    target.codeEdit = null;
    target.codeView = null;
    target.psdEdit = null;
    target.confirmPsd = null;
    target.confirmPsdEdit = null;
    target.regBtn = null;

    // Removing the listeners drops their references to the activity.
    codeTvView.setOnClickListener(null);
    codeTvView = null;
    regBtnView.setOnClickListener(null);
    regBtnView = null;
  }
}
