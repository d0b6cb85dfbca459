/*
 * Connects GoodsDetailActivity's annotated fields to views in its layout and routes taps on bt_buy
 * to onClick, then undoes this in unbind. When only the activity is given, lookups run against its
 * decor view, and each field assignment expects the view to exist with the declared type. unbind
 * sets the activity's view fields to null, detaches the click listener and can be called only
 * once.
 */
package com.fr.jjw.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.ProgressWebViewWithNestScroll;
import com.fr.jjw.view.TitleBarView;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  /**
   * bt_buy has no field on the activity; this reference is kept only so its listener can be
   * cleared.
   */
  private View viewBtBuy;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.iv_goods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'iv_goods'", ImageView.class);
    target.tv_fullName = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tv_fullName'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.pwv = Utils.findRequiredViewAsType(source, R.id.pwv, "field 'pwv'", ProgressWebViewWithNestScroll.class);
    target.ll_pinkage = Utils.findRequiredViewAsType(source, R.id.ll_pinkage, "field 'll_pinkage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_buy, "method 'onClick'");
    viewBtBuy = view;
    // Debounced, so a rapid double tap forwards only one click to onClick.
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
    GoodsDetailActivity target = this.target;
    // Guards against a second unbind, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.iv_goods = null;
    target.tv_fullName = null;
    target.tv_price = null;
    target.pwv = null;
    target.ll_pinkage = null;

    viewBtBuy.setOnClickListener(null);
    viewBtBuy = null;
  }
}
