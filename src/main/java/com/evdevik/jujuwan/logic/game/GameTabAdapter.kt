/*
 * Supplies the MagicIndicator navigator with the tab titles and underline for the game detail
 * pager. Tab count comes from activity.fragments while titles come from activity.tableTitles. Each
 * title switches the activity's ViewPager to its own index when clicked, so tab and page positions
 * match one to one.
 */
package com.evdevik.jujuwan.logic.game

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.ui.indicator.TextSizeSimplePagerTitleView

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class GameTabAdapter(private val activity: GameDetailActivity) : CommonNavigatorAdapter() {

    /**
     * Builds a new title view per index: 14sp text, gray when not selected and red when selected.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
        val colorTransitionPagerTitleView = TextSizeSimplePagerTitleView(context)
        colorTransitionPagerTitleView.setDimens(R.dimen.sp_14)
        colorTransitionPagerTitleView.setNormalColor(
            ContextCompat.getColor(activity, R.color.gray_17)
        )
        colorTransitionPagerTitleView.setSelectedColor(
            ContextCompat.getColor(activity, R.color.red_common)
        )
        // index runs up to fragments.size - 1, so tableTitles needs at least as many entries as
        // fragments or this throws.
        colorTransitionPagerTitleView.setText(activity.tableTitles[index])
        colorTransitionPagerTitleView.setOnClickListener(
            View.OnClickListener {
                // false jumps straight to the page with no scroll animation, even across several
                // tabs.
                activity.findViewById<ViewPager>(R.id.viewPager).setCurrentItem(index, false)
            }
        )
        return colorTransitionPagerTitleView
    }

    /**
     * Reads the size each time it is asked, so it follows fragments as it is when the navigator
     * queries it.
     */
    override fun getCount() = activity.fragments.size

    override fun getIndicator(context: Context): IPagerIndicator? {
        val linePagerIndicator = LinePagerIndicator(context)
        // The underline width follows the title content instead of the full tab width, drawn in
        // the same red as the selected text.
        linePagerIndicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
        linePagerIndicator.setColors(ContextCompat.getColor(activity, R.color.red_common))
        return linePagerIndicator
    }
}
