/*
 * Reuses the Speed 28 detail screen for this game by overriding its four hooks: the layout id, the
 * game name string, and makers for the detail and list fragments.
 */
package com.fr.jjw.luckytwentyeight.activity;

import android.support.v4.app.Fragment;

import com.fr.jjw.R;
import com.fr.jjw.luckytwentyeight.fragment.LuckyTwentyEightLotteryDetailFragment;
import com.fr.jjw.luckytwentyeight.fragment.LuckyTwentyEightLotteryListFragment;
import com.fr.jjw.speedtwentyeight.activity.SpeedTwentyEightDetailActivity;

/**
 * 下注详请: the Speed 28 detail screen with this game's layout and fragments
 */
public class LuckyTwentyEightDetailActivity extends SpeedTwentyEightDetailActivity {

  @Override
  protected int layoutId() {
    return R.layout.activity_lucky_twenty_eight_detail;
  }

  @Override
  protected String game() {
    return "LuckyTwentyEight";
  }

  @Override
  protected Fragment newDetailFragment() {
    // A new fragment is returned on each call rather than a shared one.
    return new LuckyTwentyEightLotteryDetailFragment();
  }

  @Override
  protected Fragment newListFragment() {
    return new LuckyTwentyEightLotteryListFragment();
  }
}
