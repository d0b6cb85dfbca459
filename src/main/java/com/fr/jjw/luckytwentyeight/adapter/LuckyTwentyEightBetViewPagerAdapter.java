/*
 * Reuses BaseViewPagerAdapterForView unchanged, adding no members of its own.
 */
package com.fr.jjw.luckytwentyeight.adapter;

import com.fr.jjw.base.BaseViewPagerAdapterForView;

public class LuckyTwentyEightBetViewPagerAdapter extends BaseViewPagerAdapterForView {
}
