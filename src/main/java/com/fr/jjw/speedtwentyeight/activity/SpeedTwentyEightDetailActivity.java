/*
 * Shows one bet issue with two tabs, a detail fragment and a list fragment, both given the
 * launching intent's extras. onCreate binds the views, stores the extras in arguments and titles
 * the screen with the issue number. setupFragments then either reuses fragments the fragment
 * manager restored under tags built from game(), or creates new ones through the factory methods,
 * and shows the detail fragment. onClick restyles the two tab labels and swaps which fragment
 * fills R.id.content. layoutId, game and the two factory methods can be overridden by subclasses
 * to reuse this flow.
 */
package com.fr.jjw.speedtwentyeight.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.speedtwentyeight.fragment.SpeedTwentyEightLotteryDetailFragment;
import com.fr.jjw.speedtwentyeight.fragment.SpeedTwentyEightLotteryListFragment;
import com.fr.jjw.view.TitleBarView;

/**
 * 下注详请
 */
public class SpeedTwentyEightDetailActivity extends BaseActivity {

  @BindView(R.id.titleBarView)
  TitleBarView titleBarView;
  @BindView(R.id.tv_lottery_detail)
  TextView tv_lottery_detail;
  @BindView(R.id.tv_lottery_list)
  TextView tv_lottery_list;
  @BindView(R.id.tv_issue)
  TextView tv_issue;
  /**
   * These three are found with plain findViewById in initViews instead of being bound, and are
   * left public.
   */
  public TextView resultView;
  public TextView profitView;
  public TextView timeView;

  private Fragment detailFragment;//详情fragment
  private Fragment listFragment;//列表fragment

  /**
   * The intent's extras, shared unchanged with both fragments; getInt("issue") reads 0 when the
   * key is absent.
   */
  public Bundle arguments;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Goes through layoutId() so a subclass can supply its own layout with the same view ids.
    setContentView(layoutId());
    ButterKnife.bind(this);
    initViews();
    setupFragments(savedInstanceState);
  }

  protected int layoutId() {
    return R.layout.activity_speed_twenty_eight_detail;
  }

  /** The fragments' class-name prefix, the tags switchFragment gave them. */
  protected String game() {
    return "SpeedTwentyEight";
  }

  protected Fragment newDetailFragment() {
    return new SpeedTwentyEightLotteryDetailFragment();
  }

  protected Fragment newListFragment() {
    return new SpeedTwentyEightLotteryListFragment();
  }

  private void initViews() {
    arguments = getIntent().getExtras();
    titleBarView
        .setBackgroundColor(getResources().getColor(R.color.title_bar_background_white));
    titleBarView
        .setTitleTextColor(getResources().getColor(R.color.title_bar_text_black));
    titleBarView
        .initLeftTitleBar(R.mipmap.iv_left, "第" + arguments.getInt("issue") + "期", new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            finish();
          }
        });
    resultView = (TextView) findViewById(R.id.tv_result);
    profitView = (TextView) findViewById(R.id.tv_profit);
    timeView = (TextView) findViewById(R.id.tv_time);
    tv_issue.setText("" + arguments.getInt("issue"));
  }

  private void setupFragments(Bundle savedInstanceState) {
    // On recreation the fragments are looked up by tag; with the default game() the detail tag is
    // SpeedTwentyEightLotteryDetailFragment.
    if (savedInstanceState != null) {
      if (getSupportFragmentManager()
          .findFragmentByTag(game() + "LotteryDetailFragment") != null) {
        detailFragment = getSupportFragmentManager()
            .findFragmentByTag(game() + "LotteryDetailFragment");
      }
      if (getSupportFragmentManager()
          .findFragmentByTag(game() + "LotteryListFragment") != null) {
        listFragment = getSupportFragmentManager()
            .findFragmentByTag(game() + "LotteryListFragment");
      }
    } else {
      detailFragment = newDetailFragment();
      listFragment = newListFragment();
    }
    // The list fragment may never have been shown before recreation, so it can be missing and is
    // then created again.
    if (listFragment == null) {
      listFragment = newListFragment();
    }
    // Both fragments get the same bundle every time, including when restored.
    detailFragment.setArguments(arguments);
    listFragment.setArguments(arguments);
    switchFragment(R.id.content, detailFragment);
  }

  @OnClick({R.id.tv_lottery_detail, R.id.tv_lottery_list})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_lottery_detail:
        // The chosen tab gets a red background with white text, and the other gets a white
        // background with red text.
        tv_lottery_detail.setBackgroundResource(R.drawable.shape_tv_red_1);
        tv_lottery_detail.setTextColor(getResources().getColor(R.color.text_color_white));
        tv_lottery_list.setBackgroundResource(R.drawable.shape_tv_white_1);
        tv_lottery_list.setTextColor(getResources().getColor(R.color.text_color_red_2));
        switchFragment(R.id.content, detailFragment);
        break;
      case R.id.tv_lottery_list:
        tv_lottery_detail.setBackgroundResource(R.drawable.shape_tv_white_1);
        tv_lottery_detail.setTextColor(getResources().getColor(R.color.text_color_red_2));
        tv_lottery_list.setBackgroundResource(R.drawable.shape_tv_red_1);
        tv_lottery_list.setTextColor(getResources().getColor(R.color.text_color_white));
        switchFragment(R.id.content, listFragment);
        break;
    }
  }
}
