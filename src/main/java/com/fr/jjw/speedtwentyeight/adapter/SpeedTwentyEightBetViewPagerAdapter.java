/*
 * Adds nothing to BaseViewPagerAdapterForView, so all paging behavior comes from that base class.
 */
package com.fr.jjw.speedtwentyeight.adapter;

import com.fr.jjw.base.BaseViewPagerAdapterForView;

public class SpeedTwentyEightBetViewPagerAdapter extends BaseViewPagerAdapterForView {
}
