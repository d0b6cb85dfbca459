/*
 * Shows two NotifyFragment pages, type 0 and type 1, in a ViewPager with a MagicIndicator tab
 * strip above it. The titles and fragments lists are filled in the same order, so index i of one
 * matches index i of the other. Both the pager adapter and the navigator read from these lists.
 * ViewPagerHelper links the indicator to the pager, so swiping moves the tab highlight, and
 * tapping a tab sets the pager's current item.
 */
package com.evdevik.jujuwan.logic.my

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.logic.reward.CommonFragmentPagerAdapter
import com.evdevik.jujuwan.ui.indicator.TextSizeSimplePagerTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 消息中心: the user's messages (NotifyFragment type 0) and the official notices (type 1) on two
 * tabs.
 */
class NotifyActivity : BaseActivity() {

    private val titles = arrayListOf<String>()
    /**
     * Kept in step with titles: adding a tab means adding to both lists in the same order.
     */
    private val fragments = arrayListOf<Fragment>()

    override fun getLayoutId(): Int = R.layout.activity_notify

    override fun getTitleId(): Int = R.id.notify_title

    override fun initView() {
        titles.add(resources.getString(R.string.classes_notify_msg))
        titles.add(resources.getString(R.string.classes_notify_notice))
        fragments.add(NotifyFragment.newInstance(0))
        fragments.add(NotifyFragment.newInstance(1))

        val viewPager = findViewById<ViewPager>(R.id.notify_view_pager)
        viewPager.adapter = CommonFragmentPagerAdapter(supportFragmentManager, fragments, titles)
        // A limit equal to the page count keeps both pages alive, so switching tabs does not
        // destroy the other page's view.
        viewPager.offscreenPageLimit = fragments.size

        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the two titles evenly across the full width instead of letting the
        // strip scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = TextSizeSimplePagerTitleView(context)
                titleView.normalColor = ContextCompat.getColor(this@NotifyActivity, R.color.text_color_gray_light_3)
                titleView.selectedColor = ContextCompat.getColor(this@NotifyActivity, R.color.red_common)
                titleView.text = titles[index]
                titleView.setDimens(R.dimen.sp_14)
                // Tapping a title moves the pager, and the highlight then follows through the
                // helper binding below.
                titleView.setOnClickListener { viewPager.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed width set next, rather than at the
                // title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = resources.getDimension(R.dimen.dp_54)
                indicator.lineHeight = resources.getDimension(R.dimen.dp_2)
                indicator.setColors(ContextCompat.getColor(this@NotifyActivity, R.color.red_common))
                return indicator
            }
        }
        val indicator = findViewById<MagicIndicator>(R.id.notify_indicator)
        indicator.navigator = commonNavigator
        // Forwards page scroll and selection events from the pager to the indicator, so the
        // underline follows swipes.
        ViewPagerHelper.bind(indicator, viewPager)
    }

    /**
     * Nothing is loaded at this level.
     */
    override fun initData() {
    }
}
