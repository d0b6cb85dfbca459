/*
 * Inherits all behaviour from BaseViewPagerAdapterForView, adding no members.
 */
package com.fr.jjw.luckysixteen.adapter;

import com.fr.jjw.base.BaseViewPagerAdapterForView;

public class LuckySixteenBetViewPagerAdapter extends BaseViewPagerAdapterForView {
}
