/*
 * Binds the ranking screen's title bar and two tab labels to LuckySixteenTopListActivity's fields
 * and sends taps on those labels to its onClick; unbind reverses this.
 */
package com.fr.jjw.luckysixteen.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.TitleBarView;

public class LuckySixteenTopListActivity_ViewBinding implements Unbinder {
	private LuckySixteenTopListActivity target;

	/**
	 * Held so unbind can remove the listeners, which keep a reference to the activity.
	 */
	private View todayView;
	private View yesterdayView;

	@UiThread
	public LuckySixteenTopListActivity_ViewBinding(LuckySixteenTopListActivity target) {
		// The decor view is the search root when none is given.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LuckySixteenTopListActivity_ViewBinding(final LuckySixteenTopListActivity target, View source) {
		this.target = target;

		View view;
		// Required lookups throw when an id is absent, so a layout without these views fails at
		// bind time.
		target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
		view = Utils.findRequiredView(source, R.id.tv_today, "field 'tv_today' and method 'onClick'");
		target.tv_today = Utils.castView(view, R.id.tv_today, "field 'tv_today'", TextView.class);
		todayView = view;
		// Repeated taps are debounced until the main thread re-enables clicks, so one quick burst
		// calls onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_yesterday, "field 'tv_yesterday' and method 'onClick'");
		target.tv_yesterday = Utils.castView(view, R.id.tv_yesterday, "field 'tv_yesterday'", TextView.class);
		yesterdayView = view;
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
		LuckySixteenTopListActivity target = this.target;
		// Once target has been nulled, any later unbind throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleBarView = null;
		target.tv_today = null;
		target.tv_yesterday = null;

		todayView.setOnClickListener(null);
		todayView = null;
		yesterdayView.setOnClickListener(null);
		yesterdayView = null;
	}
}
