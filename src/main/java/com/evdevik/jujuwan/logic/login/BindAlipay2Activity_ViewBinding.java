/*
 * Binds BindAlipay2Activity's fields to views found by id and routes clicks on reg_btn to its
 * click method. The one-argument constructor searches the window's decor view. unbind clears the
 * fields and the listener and works only once; a second call throws IllegalStateException.
 */
package com.evdevik.jujuwan.logic.login;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevik.common.view.ClearEditText;
import com.evdevik.jujuwan.R;

public class BindAlipay2Activity_ViewBinding implements Unbinder {
  private BindAlipay2Activity target;

  private View regBtnView;

  public BindAlipay2Activity_ViewBinding(BindAlipay2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindAlipay2Activity_ViewBinding(final BindAlipay2Activity target, View source) {
    this.target = target;

    View view;
    target.accountEdit = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'accountEdit'", ClearEditText.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEdit'", ClearEditText.class);
    // The raw view is kept in regBtnView so that unbind can remove its listener after the target's
    // field has been nulled.
    view = Utils.findRequiredView(source, R.id.reg_btn, "field 'regBtn' and method 'click'");
    target.regBtn = Utils.castView(view, R.id.reg_btn, "field 'regBtn'", AppCompatButton.class);
    regBtnView = view;
    // Butter Knife's debouncing listener drops further clicks that arrive before the main thread's
    // next frame. This limits duplicate calls to click from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BindAlipay2Activity target = this.target;
    // The nulled target marks bindings as cleared, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountEdit = null;
    target.nameEdit = null;
    target.regBtn = null;

    regBtnView.setOnClickListener(null);
    regBtnView = null;
  }
}
