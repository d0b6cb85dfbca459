/*
 * Connects SubmitOrderActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view by id, casts it and stores it in the activity's field. The four
 * clickable views also get a debouncing listener that forwards to the activity's onClick, and they
 * are kept in private fields. unbind then nulls every field, detaches those listeners, and can
 * only run once.
 */
package com.fr.jjw.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.TitleBarView;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  private SubmitOrderActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the other three view fields
   * serve the same purpose.
   */
  private View viewIvAdd;

  private View viewIvSub;

  private View viewLlAdderss;

  private View viewBtSubmit;

  @UiThread
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    // Uses the window's decor view as the root, so every bound id must be inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.iv_goods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'iv_goods'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // Finds the view and its click binding in one step; the description string names both so a
    // missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    viewIvAdd = view;
    // The debouncing wrapper ignores a quick second tap before passing the click on to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sub, "field 'iv_sub' and method 'onClick'");
    target.iv_sub = Utils.castView(view, R.id.iv_sub, "field 'iv_sub'", ImageView.class);
    viewIvSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_goods_num = Utils.findRequiredViewAsType(source, R.id.et_goods_num, "field 'et_goods_num'", EditText.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_current_price = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tv_current_price'", TextView.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_adderss, "field 'll_adderss' and method 'onClick'");
    target.ll_adderss = Utils.castView(view, R.id.ll_adderss, "field 'll_adderss'", LinearLayout.class);
    viewLlAdderss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onClick'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    viewBtSubmit = view;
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
    SubmitOrderActivity target = this.target;
    // A second call throws, because the target reference is cleared right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.tv_username = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.iv_goods = null;
    target.tv_goods_name = null;
    target.tv_price = null;
    target.iv_add = null;
    target.iv_sub = null;
    target.et_goods_num = null;
    target.tv_total_price = null;
    target.tv_current_price = null;
    target.et_password = null;
    target.ll_adderss = null;
    target.bt_submit = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // on to it.
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewIvSub.setOnClickListener(null);
    viewIvSub = null;
    viewLlAdderss.setOnClickListener(null);
    viewLlAdderss = null;
    viewBtSubmit.setOnClickListener(null);
    viewBtSubmit = null;
  }
}
