/*
 * Binds DailySignActivity's annotated fields to views looked up by id under a root view, and sends
 * clicks on the three medal tabs to tabClick; unbind undoes both. Every lookup is a required one
 * done through ButterKnife's Utils. The tab views are also kept in this object's own fields so
 * their listeners can be removed later. The one-argument constructor uses the activity window's
 * decor view as the root.
 */
package com.fr.jjw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.CircleImageView;
import com.fr.jjw.view.ScrollViewPager;
import com.fr.jjw.view.TitleBarView;
import com.fr.jjw.view.dailysign.DailySignView;

public class DailySignActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null value marks the binding as already cleared.
   */
  private DailySignActivity target;

  /**
   * Kept separately from the activity's fields because unbind sets those fields to null before it
   * removes the listeners.
   */
  private View darenTabClickView;
  private View dashenTabClickView;
  private View wangzheTabClickView;

  @UiThread
  public DailySignActivity_ViewBinding(DailySignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailySignActivity_ViewBinding(final DailySignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has the wrong type, so a layout mismatch surfaces at bind time.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.dailySignView = Utils.findRequiredViewAsType(source, R.id.daily_sign_view, "field 'dailySignView'", DailySignView.class);
    target.circleImageHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'circleImageHead'", CircleImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'userNameTv'", TextView.class);
    target.expLevelImg = Utils.findRequiredViewAsType(source, R.id.exp_level_img, "field 'expLevelImg'", ImageView.class);
    target.medalLayout = Utils.findRequiredViewAsType(source, R.id.medal_layout, "field 'medalLayout'", LinearLayout.class);
    target.sumDayTv = Utils.findRequiredViewAsType(source, R.id.tv_get_all_day, "field 'sumDayTv'", TextView.class);
    target.sumSalaryTv = Utils.findRequiredViewAsType(source, R.id.tv_get_all_salary, "field 'sumSalaryTv'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.progressPercentTv = Utils.findRequiredViewAsType(source, R.id.progress_percent, "field 'progressPercentTv'", TextView.class);
    target.todayAllSalaryTv = Utils.findRequiredViewAsType(source, R.id.tv_today_salary, "field 'todayAllSalaryTv'", TextView.class);
    target.expLayout = Utils.findRequiredViewAsType(source, R.id.exp_layout, "field 'expLayout'", LinearLayout.class);
    // Each tab view is looked up once and used for both its field and its click listener.
    // DebouncingOnClickListener drops rapid repeat clicks before they reach tabClick.
    view = Utils.findRequiredView(source, R.id.tab_daren, "field 'darenTab' and method 'tabClick'");
    target.darenTab = Utils.castView(view, R.id.tab_daren, "field 'darenTab'", RelativeLayout.class);
    darenTabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tabClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_dashen, "field 'dashenTab' and method 'tabClick'");
    target.dashenTab = Utils.castView(view, R.id.tab_dashen, "field 'dashenTab'", RelativeLayout.class);
    dashenTabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tabClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_wangzhe, "field 'wangzheTab' and method 'tabClick'");
    target.wangzheTab = Utils.castView(view, R.id.tab_wangzhe, "field 'wangzheTab'", RelativeLayout.class);
    wangzheTabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tabClick(clickedView);
      }
    });
    target.darenTv = Utils.findRequiredViewAsType(source, R.id.tv_daren, "field 'darenTv'", TextView.class);
    target.dashenTv = Utils.findRequiredViewAsType(source, R.id.tv_dashen, "field 'dashenTv'", TextView.class);
    target.wangzhe = Utils.findRequiredViewAsType(source, R.id.tv_wangzhe, "field 'wangzhe'", TextView.class);
    target.medalViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_medal, "field 'medalViewPager'", ScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailySignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.dailySignView = null;
    target.circleImageHead = null;
    target.userNameTv = null;
    target.expLevelImg = null;
    target.medalLayout = null;
    target.sumDayTv = null;
    target.sumSalaryTv = null;
    target.progress_bar = null;
    target.progressPercentTv = null;
    target.todayAllSalaryTv = null;
    target.expLayout = null;
    target.darenTab = null;
    target.dashenTab = null;
    target.wangzheTab = null;
    target.darenTv = null;
    target.dashenTv = null;
    target.wangzhe = null;
    target.medalViewPager = null;

    darenTabClickView.setOnClickListener(null);
    darenTabClickView = null;
    dashenTabClickView.setOnClickListener(null);
    dashenTabClickView = null;
    wangzheTabClickView.setOnClickListener(null);
    wangzheTabClickView = null;
  }
}
