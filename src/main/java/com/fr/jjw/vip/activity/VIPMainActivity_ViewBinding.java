/*
 * Connects VIPMainActivity's view fields and its buy-button click to views found by id, under
 * Butter Knife's Unbinder contract. The constructor looks up each view in a source hierarchy,
 * stores it straight into the activity's fields, then routes bt_buy clicks to the activity's
 * onClick. unbind reverses this once, clearing the fields and the listener, and it must run at
 * most once per binding.
 */
package com.fr.jjw.vip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.TitleBarView;

public class VIPMainActivity_ViewBinding implements Unbinder {
	private VIPMainActivity target;

	/**
	 * Kept only so unbind can detach the click listener it set.
	 */
	private View buyButton;

	@UiThread
	public VIPMainActivity_ViewBinding(VIPMainActivity target) {
		// Binding an activity searches its whole window through the decor view, so setContentView
		// must already have run or the required lookups fail.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public VIPMainActivity_ViewBinding(final VIPMainActivity target, View source) {
		this.target = target;

		View view;
		// Each required lookup throws if the id is absent or the view is not of the stated class,
		// and the quoted text names the field in that message.
		target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
		target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ViewPager.class);
		target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
		target.tv_rewards_beans = Utils.findRequiredViewAsType(source, R.id.tv_rewards_beans, "field 'tv_rewards_beans'", TextView.class);
		target.tv_day_salary = Utils.findRequiredViewAsType(source, R.id.tv_day_salary, "field 'tv_day_salary'", TextView.class);
		target.tv_day_bean = Utils.findRequiredViewAsType(source, R.id.tv_day_bean, "field 'tv_day_bean'", TextView.class);
		target.tv_gift_percent = Utils.findRequiredViewAsType(source, R.id.tv_gift_percent, "field 'tv_gift_percent'", TextView.class);
		target.tv_recreation = Utils.findRequiredViewAsType(source, R.id.tv_recreation, "field 'tv_recreation'", TextView.class);
		target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
		target.tv_recreation_salary = Utils.findRequiredViewAsType(source, R.id.tv_recreation_salary, "field 'tv_recreation_salary'", TextView.class);
		target.tv_equity = Utils.findRequiredViewAsType(source, R.id.tv_equity, "field 'tv_equity'", TextView.class);
		target.iv_stars = Utils.findRequiredViewAsType(source, R.id.iv_stars, "field 'iv_stars'", ImageView.class);
		target.iv_hooks = Utils.findRequiredViewAsType(source, R.id.iv_hooks, "field 'iv_hooks'", ImageView.class);
		target.tv_key = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tv_key'", TextView.class);
		target.iv_headImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'iv_headImg'", ImageView.class);
		target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
		target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
		target.iv_vip_level = Utils.findRequiredViewAsType(source, R.id.iv_vip_level, "field 'iv_vip_level'", ImageView.class);
		// The description names the click method instead of a field, for the error message if
		// bt_buy is missing.
		view = Utils.findRequiredView(source, R.id.bt_buy, "method 'onClick'");
		buyButton = view;
		// The debouncing listener drops rapid repeat taps and passes one click, with the tapped
		// view, to the activity's onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		VIPMainActivity target = this.target;
		// A second unbind fails here, because the first one sets target to null just below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling each field drops the activity's references to these views.
		target.titleBarView = null;
		target.banner = null;
		target.tv_date = null;
		target.tv_rewards_beans = null;
		target.tv_day_salary = null;
		target.tv_day_bean = null;
		target.tv_gift_percent = null;
		target.tv_recreation = null;
		target.tv_discount = null;
		target.tv_recreation_salary = null;
		target.tv_equity = null;
		target.iv_stars = null;
		target.iv_hooks = null;
		target.tv_key = null;
		target.iv_headImg = null;
		target.tv_username = null;
		target.tv_tip = null;
		target.iv_vip_level = null;

		// The listener captures target, so removing it stops the button from calling the activity
		// after unbind.
		buyButton.setOnClickListener(null);
		buyButton = null;
	}
}
