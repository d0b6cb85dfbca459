/*
 * Connects AutoTaskDetailActivity's fields to the views in its layout and routes six clickable
 * views to the activity's single onClick method. The constructor looks up every view by id,
 * assigns it to the matching field, and attaches a debouncing click listener to the buttons and
 * the control text views. unbind reverses this: it clears every field, then detaches each listener
 * through the references kept in this class. Both must run on the UI thread, and unbind works only
 * once per instance.
 */
package com.fr.jjw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.TitleBarView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AutoTaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its null state is how unbind detects that the
   * bindings were already released.
   */
  private AutoTaskDetailActivity target;

  /**
   * Each of the six view fields below holds a view that received a click listener. They are kept
   * because unbind clears the matching target fields before the listeners are removed.
   */
  private View viewBtDownload;

  private View viewBtLaunch;

  private View viewTvControlAccount;

  private View viewTvControlStrategy;

  private View viewTvControlRule;

  private View viewBtAccountBind;

  /**
   * Uses the decor view as the lookup root, so setContentView must already have run.
   */
  @UiThread
  public AutoTaskDetailActivity_ViewBinding(AutoTaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups happen in layout-field order, and any missing id or wrong view type throws immediately
   * and names the field in the message, so the order only affects which error appears first.
   */
  @UiThread
  public AutoTaskDetailActivity_ViewBinding(final AutoTaskDetailActivity target, View source) {
    this.target = target;

    View view;
    // Plain views that need no listener are found and cast in one call.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tv_strategy = Utils.findRequiredViewAsType(source, R.id.tv_strategy, "field 'tv_strategy'", TextView.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    // The pull-to-refresh container comes from the cube views library and is looked up like any
    // other typed view.
    target.ptrFrame = Utils.findRequiredViewAsType(source, R.id.ptrFrame, "field 'ptrFrame'", PtrClassicFrameLayout.class);
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
    target.iv_app = Utils.findRequiredViewAsType(source, R.id.iv_app, "field 'iv_app'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ll_tip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'll_tip'", LinearLayout.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.ll_account = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'll_account'", LinearLayout.class);
    target.ll_strategy = Utils.findRequiredViewAsType(source, R.id.ll_strategy, "field 'll_strategy'", LinearLayout.class);
    target.ll_rule = Utils.findRequiredViewAsType(source, R.id.ll_rule, "field 'll_rule'", LinearLayout.class);
    target.tv_taskAccount = Utils.findRequiredViewAsType(source, R.id.tv_taskAccount, "field 'tv_taskAccount'", TextView.class);
    // The five level text views are bound independently; nothing here relates them to each other.
    target.tv_level_1 = Utils.findRequiredViewAsType(source, R.id.tv_level_1, "field 'tv_level_1'", TextView.class);
    target.tv_level_2 = Utils.findRequiredViewAsType(source, R.id.tv_level_2, "field 'tv_level_2'", TextView.class);
    target.tv_level_3 = Utils.findRequiredViewAsType(source, R.id.tv_level_3, "field 'tv_level_3'", TextView.class);
    target.tv_level_4 = Utils.findRequiredViewAsType(source, R.id.tv_level_4, "field 'tv_level_4'", TextView.class);
    target.tv_level_5 = Utils.findRequiredViewAsType(source, R.id.tv_level_5, "field 'tv_level_5'", TextView.class);
    // Clickable views are bound in two steps: findRequiredView returns the untyped view so that a
    // listener can be attached, and castView then checks its type before it is stored in the
    // field.
    view = Utils.findRequiredView(source, R.id.bt_download, "field 'bt_download' and method 'onClick'");
    target.bt_download = Utils.castView(view, R.id.bt_download, "field 'bt_download'", Button.class);
    viewBtDownload = view;
    // Every listener in this class calls the same target.onClick, so that method must tell the six
    // views apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Binds the launch button the same way as the download button and adds another entry point
    // into onClick.
    view = Utils.findRequiredView(source, R.id.bt_launch, "field 'bt_launch' and method 'onClick'");
    target.bt_launch = Utils.castView(view, R.id.bt_launch, "field 'bt_launch'", Button.class);
    viewBtLaunch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The progress container, bar and percent label are bound without listeners.
    target.rl_pb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'rl_pb'", RelativeLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
    // Text views can be clickable too; this one uses the same two-step lookup and shared onClick
    // as the buttons.
    view = Utils.findRequiredView(source, R.id.tv_control_account, "field 'tv_control_account' and method 'onClick'");
    target.tv_control_account = Utils.castView(view, R.id.tv_control_account, "field 'tv_control_account'", TextView.class);
    viewTvControlAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Binds the strategy control text view, which also goes through the shared onClick.
    view = Utils.findRequiredView(source, R.id.tv_control_strategy, "field 'tv_control_strategy' and method 'onClick'");
    target.tv_control_strategy = Utils.castView(view, R.id.tv_control_strategy, "field 'tv_control_strategy'", TextView.class);
    viewTvControlStrategy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Binds the rule control text view, which also goes through the shared onClick.
    view = Utils.findRequiredView(source, R.id.tv_control_rule, "field 'tv_control_rule' and method 'onClick'");
    target.tv_control_rule = Utils.castView(view, R.id.tv_control_rule, "field 'tv_control_rule'", TextView.class);
    viewTvControlRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The default-account and bind-account layouts are both bound; this class does not decide
    // which one is visible.
    target.ll_account_default = Utils.findRequiredViewAsType(source, R.id.ll_account_default, "field 'll_account_default'", LinearLayout.class);
    target.ll_account_bind = Utils.findRequiredViewAsType(source, R.id.ll_account_bind, "field 'll_account_bind'", LinearLayout.class);
    target.et_account_bind = Utils.findRequiredViewAsType(source, R.id.et_account_bind, "field 'et_account_bind'", EditText.class);
    // The last clickable view; with it, six listeners have been attached, matching the six view
    // fields that unbind must later detach.
    view = Utils.findRequiredView(source, R.id.bt_account_bind, "field 'bt_account_bind' and method 'onClick'");
    target.bt_account_bind = Utils.castView(view, R.id.bt_account_bind, "field 'bt_account_bind'", Button.class);
    viewBtAccountBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called at most once and on the UI thread; subclasses overriding it have to call this
   * implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    AutoTaskDetailActivity target = this.target;
    // Taking a local copy and clearing the field first makes any later call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to the view tree once the bindings are
    // no longer used.
    target.titleBarView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tv_strategy = null;
    target.tv_rule = null;
    target.ptrFrame = null;
    target.appbar_layout = null;
    target.iv_app = null;
    target.tv_name = null;
    target.tv_size = null;
    target.tv_time = null;
    target.ll_tip = null;
    target.tv_tip = null;
    target.tv_money = null;
    target.ll_account = null;
    target.ll_strategy = null;
    target.ll_rule = null;
    target.tv_taskAccount = null;
    target.tv_level_1 = null;
    target.tv_level_2 = null;
    target.tv_level_3 = null;
    target.tv_level_4 = null;
    target.tv_level_5 = null;
    target.bt_download = null;
    target.bt_launch = null;
    target.rl_pb = null;
    target.pb = null;
    target.tv_percent = null;
    target.tv_control_account = null;
    target.tv_control_strategy = null;
    target.tv_control_rule = null;
    target.ll_account_default = null;
    target.ll_account_bind = null;
    target.et_account_bind = null;
    target.bt_account_bind = null;

    // Listeners are removed through the saved view references, since the target fields were
    // already set to null above. Each reference is cleared after its listener is detached.
    viewBtDownload.setOnClickListener(null);
    viewBtDownload = null;
    viewBtLaunch.setOnClickListener(null);
    viewBtLaunch = null;
    viewTvControlAccount.setOnClickListener(null);
    viewTvControlAccount = null;
    viewTvControlStrategy.setOnClickListener(null);
    viewTvControlStrategy = null;
    viewTvControlRule.setOnClickListener(null);
    viewTvControlRule = null;
    // The bind-account button is detached last, completing the six listener removals that mirror
    // the constructor.
    viewBtAccountBind.setOnClickListener(null);
    viewBtAccountBind = null;
  }
}
