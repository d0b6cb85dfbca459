/*
 * Declares no members, so its behaviour is entirely that of BaseViewPagerAdapterForView.
 */
package com.fr.jjw.happythirtysix.adapter;

import com.fr.jjw.base.BaseViewPagerAdapterForView;

public class HappyThirtySixBetViewPagerAdapter extends BaseViewPagerAdapterForView {


}
