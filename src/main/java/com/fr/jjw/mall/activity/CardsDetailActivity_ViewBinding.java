/*
 * Connects CardsDetailActivity's annotated fields and its onClick handler to views in the layout,
 * and undoes this on unbind. The constructor looks up each view under the given root, assigns the
 * activity's fields and installs debounced click listeners that forward to onClick. unbind clears
 * those fields and listeners, and it may run only once.
 */
package com.fr.jjw.mall.activity;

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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CardsDetailActivity_ViewBinding implements Unbinder {
  private CardsDetailActivity target;

  /**
   * Kept only so unbind can remove the listener later; bt_copy has no field on the activity.
   */
  private View viewBtCharge;

  private View viewBtCopy;

  @UiThread
  public CardsDetailActivity_ViewBinding(CardsDetailActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardsDetailActivity_ViewBinding(final CardsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // bt_charge is both a field and a click source, so it is looked up once, cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.bt_charge, "field 'bt_charge' and method 'onClick'");
    target.bt_charge = Utils.castView(view, R.id.bt_charge, "field 'bt_charge'", Button.class);
    viewBtCharge = view;
    // Debounced, so a rapid double tap forwards only one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_copy, "method 'onClick'");
    viewBtCopy = view;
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
    CardsDetailActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.xrv = null;
    target.tv_name = null;
    target.bt_charge = null;

    viewBtCharge.setOnClickListener(null);
    viewBtCharge = null;
    viewBtCopy.setOnClickListener(null);
    viewBtCopy = null;
  }
}
