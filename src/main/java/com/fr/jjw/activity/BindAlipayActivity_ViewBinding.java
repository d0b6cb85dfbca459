/*
 * Assigns BindAlipayActivity's annotated fields from views found in the window's decor view or in
 * a given root, and routes clicks on tv_sms and bt_confirm to its onClick. The two click views are
 * kept so that unbind can detach their listeners. unbind nulls every bound field and may run only
 * once; a second call throws IllegalStateException.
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

public class BindAlipayActivity_ViewBinding implements Unbinder {
  private BindAlipayActivity target;

  /**
   * Held only so unbind can remove their click listeners.
   */
  private View smsView;
  private View confirmView;

  /**
   * The decor view is used as the lookup root, so setContentView must already have run.
   */
  @UiThread
  public BindAlipayActivity_ViewBinding(BindAlipayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAlipayActivity_ViewBinding(final BindAlipayActivity target, View source) {
    this.target = target;

    View view;
    target.et_alipayAccount = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'et_alipayAccount'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.et_sms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'et_sms'", EditText.class);
    // Found once and then used both as the tv_sms field and as the click target.
    view = Utils.findRequiredView(source, R.id.tv_sms, "field 'tv_sms' and method 'onClick'");
    target.tv_sms = Utils.castView(view, R.id.tv_sms, "field 'tv_sms'", TextView.class);
    smsView = view;
    // ButterKnife's debouncing listener forwards the click to onClick, which dispatches by view id
    // to requestSms or submitBind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onClick'");
    target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAlipayActivity target = this.target;
    // Clearing target first makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_alipayAccount = null;
    target.et_name = null;
    target.tv_phone = null;
    target.et_sms = null;
    target.tv_sms = null;
    target.bt_confirm = null;

    smsView.setOnClickListener(null);
    smsView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
