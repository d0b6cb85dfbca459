/*
 * Binds HappyThirtySixDetailActivity to its views. The title bar, the two tab text views and the
 * issue text view are found by ID and assigned to the activity's fields, and both tabs forward
 * clicks to the activity's onClick. The tab views are also kept here so that unbind can detach
 * their listeners. unbind clears every field and throws if called a second time.
 */
package com.fr.jjw.happythirtysix.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.TitleBarView;

public class HappyThirtySixDetailActivity_ViewBinding implements Unbinder {
  private HappyThirtySixDetailActivity target;

  private View lotteryDetailView;

  private View lotteryListView;

  @UiThread
  public HappyThirtySixDetailActivity_ViewBinding(HappyThirtySixDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HappyThirtySixDetailActivity_ViewBinding(final HappyThirtySixDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    // findRequiredView fails with the given description if the ID is missing, and castView then
    // checks that the view is a TextView before the field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_lottery_detail, "field 'tv_lottery_detail' and method 'onClick'");
    target.tv_lottery_detail = Utils.castView(view, R.id.tv_lottery_detail, "field 'tv_lottery_detail'", TextView.class);
    lotteryDetailView = view;
    // Each tab gets its own debouncing listener; both call the same onClick, which tells them
    // apart by view ID.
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
    HappyThirtySixDetailActivity target = this.target;
    // Clearing target right after this check makes a second unbind fail here.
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
