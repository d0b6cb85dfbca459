/*
 * Feeds a fragment list to a ViewPager, which creates pages through getItem and saves a page's
 * state when it drops that page. With a null list getCount returns 0, so the pager never asks
 * getItem for a page.
 */
package com.evdevik.jujuwan.logic.reward

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

/**
 * Pages over the given fragments, titled by the given titles. Both lists are kept as given, so a
 * caller that refills them and calls notifyDataSetChanged sees the new pages; titles may be
 * shorter (or empty) when the tabs are drawn elsewhere.
 */
class CommonFragmentPagerAdapter(
    fm: FragmentManager,
    private val fragments: List<Fragment>?,
    private val titles: List<String>?
) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = fragments!![position]

    override fun getCount(): Int = fragments?.size ?: 0

    override fun getPageTitle(position: Int): CharSequence? = titles?.getOrNull(position)

    /**
     * Every page is reported as gone, so notifyDataSetChanged rebuilds all pages from the lists
     * instead of keeping the old fragments.
     */
    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE
}
