/*
 * Connects LuckySixteenDetailActivity's layout views to its fields, sends taps on the two tab
 * labels to its onClick, and undoes both in unbind.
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

public class LuckySixteenDetailActivity_ViewBinding implements Unbinder {
	private LuckySixteenDetailActivity target;

	/**
	 * Kept only so unbind can remove the click listeners, each of which holds the target activity.
	 */
	private View lotteryDetailView;
	private View lotteryListView;

	@UiThread
	public LuckySixteenDetailActivity_ViewBinding(LuckySixteenDetailActivity target) {
		// With no root given, lookups search the window's decor view, which contains the whole
		// content layout.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LuckySixteenDetailActivity_ViewBinding(final LuckySixteenDetailActivity target, View source) {
		this.target = target;

		View view;
		// Each required lookup throws when the id is missing from the layout, naming the field in
		// the message.
		target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
		view = Utils.findRequiredView(source, R.id.tv_lottery_detail, "field 'tv_lottery_detail' and method 'onClick'");
		target.tv_lottery_detail = Utils.castView(view, R.id.tv_lottery_detail, "field 'tv_lottery_detail'", TextView.class);
		lotteryDetailView = view;
		// The debouncing listener ignores further clicks until the main thread re-enables it, so a
		// quick double tap reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_lottery_list, "field 'tv_lottery_list' and method 'onClick'");
		target.tv_lottery_list = Utils.castView(view, R.id.tv_lottery_list, "field 'tv_lottery_list'", TextView.class);
		lotteryListView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.tv_issue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tv_issue'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		LuckySixteenDetailActivity target = this.target;
		// A second unbind fails here because the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleBarView = null;
		target.tv_lottery_detail = null;
		target.tv_lottery_list = null;
		target.tv_issue = null;

		lotteryDetailView.setOnClickListener(null);
		lotteryDetailView = null;
		lotteryListView.setOnClickListener(null);
		lotteryListView = null;
	}
}
