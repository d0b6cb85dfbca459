package com.fr.jjw.luckytwentyeight.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.TitleBarView;

public class LuckyTwentyEightDetailActivity_ViewBinding implements Unbinder {
  private LuckyTwentyEightDetailActivity target;

  private View viewLotteryDetail;

  private View viewLotteryList;

  @UiThread
  public LuckyTwentyEightDetailActivity_ViewBinding(LuckyTwentyEightDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyTwentyEightDetailActivity_ViewBinding(final LuckyTwentyEightDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.tv_lottery_detail, "field 'tv_lottery_detail' and method 'onClick'");
    target.tv_lottery_detail = Utils.castView(view, R.id.tv_lottery_detail, "field 'tv_lottery_detail'", TextView.class);
    viewLotteryDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lottery_list, "field 'tv_lottery_list' and method 'onClick'");
    target.tv_lottery_list = Utils.castView(view, R.id.tv_lottery_list, "field 'tv_lottery_list'", TextView.class);
    viewLotteryList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_issue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tv_issue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyTwentyEightDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.tv_lottery_detail = null;
    target.tv_lottery_list = null;
    target.tv_issue = null;

    viewLotteryDetail.setOnClickListener(null);
    viewLotteryDetail = null;
    viewLotteryList.setOnClickListener(null);
    viewLotteryList = null;
  }
}
