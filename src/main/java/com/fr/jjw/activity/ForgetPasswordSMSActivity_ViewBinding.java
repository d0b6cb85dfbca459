/*
 * Connects ForgetPasswordSMSActivity's five view fields to views found by id under a root view.
 * Taps on both bt_next and tv_sms go to the same onClick, which tells them apart by view id.
 * unbind clears the fields and both listeners, and a second call throws.
 */
package com.fr.jjw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.TitleBarView;

public class ForgetPasswordSMSActivity_ViewBinding implements Unbinder {
  private ForgetPasswordSMSActivity target;

  /**
   * Both clickable views are kept so that unbind can remove their listeners after the activity's
   * fields have been cleared.
   */
  private View btNextView;

  private View tvSmsView;

  @UiThread
  public ForgetPasswordSMSActivity_ViewBinding(ForgetPasswordSMSActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordSMSActivity_ViewBinding(final ForgetPasswordSMSActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_sms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'et_sms'", EditText.class);
    // findRequiredView throws with the field and method named if the id is absent, and castView
    // then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'bt_next' and method 'onClick'");
    target.bt_next = Utils.castView(view, R.id.bt_next, "field 'bt_next'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The local variable is reused for the second clickable view, after the first view has been
    // stored in btNextView.
    view = Utils.findRequiredView(source, R.id.tv_sms, "field 'tv_sms' and method 'onClick'");
    target.tv_sms = Utils.castView(view, R.id.tv_sms, "field 'tv_sms'", TextView.class);
    tvSmsView = view;
    // The debouncing listener suppresses rapid repeat taps on the code label before it calls
    // onClick.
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
    ForgetPasswordSMSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind call fail at the check
    // above.
    this.target = null;

    target.titleBarView = null;
    target.et_phone = null;
    target.et_sms = null;
    target.bt_next = null;
    target.tv_sms = null;

    // Each listener holds the final activity reference, so removing it lets the activity be
    // released.
    btNextView.setOnClickListener(null);
    btNextView = null;
    tvSmsView.setOnClickListener(null);
    tvSmsView = null;
  }
}
