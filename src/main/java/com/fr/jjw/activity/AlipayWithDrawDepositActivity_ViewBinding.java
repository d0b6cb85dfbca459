/*
 * Connects the withdrawal activity's annotated fields to the views in its layout and sends confirm
 * clicks to its onClick. The constructor fills the fields, and unbind clears them and detaches the
 * click listener. Each binding object can be unbound once.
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

public class AlipayWithDrawDepositActivity_ViewBinding implements Unbinder {
  private AlipayWithDrawDepositActivity target;

  /**
   * The confirm view is kept here so that unbind can still detach its listener after
   * target.bt_confirm has been set to null.
   */
  private View viewBtConfirm;

  @UiThread
  public AlipayWithDrawDepositActivity_ViewBinding(AlipayWithDrawDepositActivity target) {
    // Binds against the window's decor view, so the layout must already be set, which onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlipayWithDrawDepositActivity_ViewBinding(final AlipayWithDrawDepositActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type, so a mismatched layout fails here rather than later with a null field.
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onClick'");
    target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
    viewBtConfirm = view;
    // The debouncing listener drops clicks that arrive in a rapid burst, so a double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cb_password = Utils.findRequiredViewAsType(source, R.id.cb_password, "field 'cb_password'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlipayWithDrawDepositActivity target = this.target;
    // A second unbind is an error, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_account = null;
    target.tv_name = null;
    target.et_money = null;
    target.et_password = null;
    target.bt_confirm = null;
    target.cb_password = null;

    // Detaching the listener releases the anonymous listener's reference to the activity.
    viewBtConfirm.setOnClickListener(null);
    viewBtConfirm = null;
  }
}
