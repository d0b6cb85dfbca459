/*
 * Binds the my-bet screen's title bar, two tab labels and six total labels to
 * LuckySixteenMyBetActivity's fields, sends taps on the tab labels to its onClick, and clears all
 * of it again in unbind.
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

public class LuckySixteenMyBetActivity_ViewBinding implements Unbinder {
	private LuckySixteenMyBetActivity target;

	/**
	 * Kept so unbind can detach the tab listeners, each of which holds the activity.
	 */
	private View dayView;
	private View issureView;

	@UiThread
	public LuckySixteenMyBetActivity_ViewBinding(LuckySixteenMyBetActivity target) {
		// Searches from the window decor view when no root view is given.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LuckySixteenMyBetActivity_ViewBinding(final LuckySixteenMyBetActivity target, View source) {
		this.target = target;

		View view;
		target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
		// The description names both the field and onClick because this one view fills a field and
		// takes a listener; it appears in the error thrown when the id is missing.
		view = Utils.findRequiredView(source, R.id.tv_day, "field 'tv_day' and method 'onClick'");
		target.tv_day = Utils.castView(view, R.id.tv_day, "field 'tv_day'", TextView.class);
		dayView = view;
		// Debouncing drops further clicks until the main thread re-enables listeners, so a double
		// tap switches tabs only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_issure, "field 'tv_issure' and method 'onClick'");
		target.tv_issure = Utils.castView(view, R.id.tv_issure, "field 'tv_issure'", TextView.class);
		issureView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// Missing any of these six ids makes binding throw rather than leave a field null.
		target.tv_today = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tv_today'", TextView.class);
		target.tv_this_week = Utils.findRequiredViewAsType(source, R.id.tv_this_week, "field 'tv_this_week'", TextView.class);
		target.tv_this_month = Utils.findRequiredViewAsType(source, R.id.tv_this_month, "field 'tv_this_month'", TextView.class);
		target.tv_yesterday = Utils.findRequiredViewAsType(source, R.id.tv_yesterday, "field 'tv_yesterday'", TextView.class);
		target.tv_last_week = Utils.findRequiredViewAsType(source, R.id.tv_last_week, "field 'tv_last_week'", TextView.class);
		target.tv_last_month = Utils.findRequiredViewAsType(source, R.id.tv_last_month, "field 'tv_last_month'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		LuckySixteenMyBetActivity target = this.target;
		// Calling unbind twice throws here, since the first call nulls target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleBarView = null;
		target.tv_day = null;
		target.tv_issure = null;
		target.tv_today = null;
		target.tv_this_week = null;
		target.tv_this_month = null;
		target.tv_yesterday = null;
		target.tv_last_week = null;
		target.tv_last_month = null;

		dayView.setOnClickListener(null);
		dayView = null;
		issureView.setOnClickListener(null);
		issureView = null;
	}
}
