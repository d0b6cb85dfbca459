/*
 * Builds a two-tab screen in which a ViewPager holds two PolyHistoryFragment pages and a
 * MagicIndicator tab bar above it shows their titles. The shared titles list and the fragments
 * list are paired by index: the pager adapter and the navigator adapter both read them, so both
 * lists are filled before either adapter is created. The navigator must be attached to the
 * indicator before its title container is styled. ViewPagerHelper then ties the indicator to the
 * pager.
 */
package com.evdevik.jujuwan.logic.poly

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.logic.reward.CommonFragmentPagerAdapter
import com.evdevik.jujuwan.ui.indicator.TextSizeSimplePagerTitleView
import kotlinx.android.synthetic.main.activity_poly_bank_detail.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class PolyDetailActivity :BaseActivity(),View.OnClickListener{
    private lateinit var commonNavigator: CommonNavigator
    /**
     * Tab labels; titles[i] labels fragments[i], and its size sets the navigator's tab count.
     */
    var titles = ArrayList<String>()

    /**
     * Pages in tab order; must stay the same length as titles.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_poly_bank_detail
    }

    override fun getTitleId(): Int {
        return R.id.title
    }

    override fun initView() {
        initTableView()

    }


    override fun initData() {
    }

    private fun initTableView() {
        titles.add(resources.getString(R.string.account_detail_beans));
        titles.add(resources.getString(R.string.account_detail_coins));
        // The beans-titled first tab gets argument 2 and the coins-titled second tab gets 1,
        // matched by insertion order.
        fragments.add(PolyHistoryFragment.newInstance(2))
        fragments.add(PolyHistoryFragment.newInstance(1))
        var adapter = CommonFragmentPagerAdapter(supportFragmentManager, fragments,titles)

        view_pager.adapter = adapter
        // With two fragments the limit is 2, so neither page is destroyed when switching tabs.
        view_pager.offscreenPageLimit = fragments.size
        //CommonNavigator
        commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the tabs evenly across the bar's width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            // Makes the label for one index: gray when idle, red when selected, and tapping it
            // moves the pager to that page.
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {
                val simplePagerTitleView =
                    TextSizeSimplePagerTitleView(context)
                simplePagerTitleView.normalColor =
                    ContextCompat.getColor(this@PolyDetailActivity,R.color.text_color_gray_light_3)
                simplePagerTitleView.selectedColor =
                    ContextCompat.getColor(this@PolyDetailActivity,R.color.red_common)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.setDimens(R.dimen.sp_14)
                simplePagerTitleView.setOnClickListener { view_pager.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the underline at the fixed lineWidth rather than at the width
                // of the title text.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = resources.getDimension(R.dimen.dp_54)
                indicator.lineHeight = resources.getDimension(R.dimen.dp_2)
                indicator.setColors(ContextCompat.getColor(this@PolyDetailActivity,R.color.red_common))
                return indicator
            }
        }
        magic_indicator.navigator = commonNavigator
        val titleContainer = commonNavigator.titleContainer // must after setNavigator, otherwise NullPointerException

        // Middle dividers appear only between titles, so two tabs get one divider, inset 10dp at
        // top and bottom.
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerPadding = UIUtil.dip2px(this, 10.0)
        titleContainer.dividerDrawable = ContextCompat.getDrawable(this, R.drawable.simple_splitter)
        // Forwards the pager's scroll and selection events to the indicator, so the underline
        // follows swipes.
        ViewPagerHelper.bind(magic_indicator, view_pager)

    }
    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }
}
