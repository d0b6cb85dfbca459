/*
 * Connects UserInfoActivity to its layout. The constructor finds each required view, casts it into
 * the activity's fields, and attaches a debounced listener to four clickable rows; each listener
 * forwards to the activity's single onClick. unbind reverses all of this once: it clears the
 * activity fields, detaches the four listeners and drops the stored views. It throws if the
 * bindings were already cleared.
 */
package com.fr.jjw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.TitleBarView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * These four view fields hold the clickable rows so that unbind can detach their listeners.
   */
  private View view2131296707;

  private View view2131296706;

  private View view2131296702;

  private View view2131296742;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // With no root given, the lookup searches the window's decor view, so setContentView must have
    // run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_regisgerDate = Utils.findRequiredViewAsType(source, R.id.tv_regisgerDate, "field 'tv_regisgerDate'", TextView.class);
    target.tv_alipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tv_alipay'", TextView.class);
    // The Alipay and address rows are both a field and a click target, so one lookup is cast for
    // the field and reused for the listener. The WeChat and nickname rows are click-only and get
    // no activity field.
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'll_alipay' and method 'onClick'");
    // castView fails with a message naming the field if the found view is not a LinearLayout.
    target.ll_alipay = Utils.castView(view, R.id.ll_alipay, "field 'll_alipay'", LinearLayout.class);
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_adderss, "field 'll_adderss' and method 'onClick'");
    target.ll_adderss = Utils.castView(view, R.id.ll_adderss, "field 'll_adderss'", LinearLayout.class);
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_WX, "method 'onClick'");
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nikeName, "method 'onClick'");
    view2131296742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // Guards against a second unbind after target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.tv_account = null;
    target.tv_nickname = null;
    target.tv_phone = null;
    target.tv_regisgerDate = null;
    target.tv_alipay = null;
    target.ll_alipay = null;
    target.ll_adderss = null;

    // Listeners are removed before the references are dropped; otherwise each view would keep its
    // listener, which holds the activity.
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
  }
}
