/*
 * Attaches FinancingPasswordSMSActivity's fields to views in its layout and sends taps on bt_sms
 * to the activity's onClick; unbind undoes all of this. The one-argument constructor searches the
 * window's decor view, while the two-argument constructor searches any root it is given.
 */
package com.fr.jjw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.TitleBarView;

public class FinancingPasswordSMSActivity_ViewBinding implements Unbinder {
  private FinancingPasswordSMSActivity target;

  /**
   * Kept so that unbind can detach the click listener after the activity's field has been cleared.
   */
  private View btSmsView;

  @UiThread
  public FinancingPasswordSMSActivity_ViewBinding(FinancingPasswordSMSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancingPasswordSMSActivity_ViewBinding(final FinancingPasswordSMSActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // findRequiredView throws when the id is absent, and the message names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.bt_sms, "field 'bt_sms' and method 'onClick'");
    target.bt_sms = Utils.castView(view, R.id.bt_sms, "field 'bt_sms'", Button.class);
    btSmsView = view;
    // The debouncing listener suppresses rapid repeat clicks before it calls the activity's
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
    FinancingPasswordSMSActivity target = this.target;
    // A second call to unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.tv_phone = null;
    target.bt_sms = null;

    btSmsView.setOnClickListener(null);
    btSmsView = null;
  }
}
