/*
 * Shows game notices in two tabs, online and offline, each backed by a GameNoticeFragment created
 * with type 1 or 2. initView builds the pager from index-aligned title and fragment lists.
 * initTableView then attaches a tab strip whose titles share the width equally, are split by
 * dividers, and stay in step with the pager. initData loads nothing, so all tab content comes from
 * the two fragments.
 */
package com.evdevik.jujuwan.logic.game

import android.content.Context
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.logic.reward.CommonFragmentPagerAdapter
import com.evdevik.jujuwan.ui.indicator.SubSimplePagerTitleView

import kotlinx.android.synthetic.main.activity_game_notice.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class GameNoticeActivity :BaseActivity(){
    private lateinit var tableTitles:Array<String>
    private val  fragments = ArrayList<Fragment>()
    private lateinit var commonNavigator: CommonNavigator
    override fun initView() {
        // Title order must match the order in which fragments are added: index 0 is online with
        // type 1, index 1 is offline with type 2.
        tableTitles = arrayOf(resources.getString(R.string.game_online),resources.getString(R.string.game_offline))
        fragments.add(GameNoticeFragment.newInstance(1))
        fragments.add(GameNoticeFragment.newInstance(2))
        val fragmentPagerAdapter = tableTitles.let { CommonFragmentPagerAdapter(supportFragmentManager, fragments, it.asList()) }
        viewPager.adapter = fragmentPagerAdapter
        // With only two pages, this limit keeps both alive, so switching tabs does not recreate
        // either fragment.
        viewPager.offscreenPageLimit = fragments.size
        // Runs after the pager has its adapter, because ViewPagerHelper.bind ties the indicator to
        // this pager.
        initTableView()

    }
    private fun initTableView() {
        magic_indicator.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        commonNavigator = CommonNavigator(getActivity())
        // Adjust mode spreads the titles across the full width by their weights. getTitleWeight
        // gives each the same weight, so each of the two gets half.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tableTitles.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val simplePagerTitleView: SubSimplePagerTitleView =
                    SubSimplePagerTitleView(context)
                simplePagerTitleView.normalColor =
                    ContextCompat.getColor(this@GameNoticeActivity, R.color.gray_17)
                simplePagerTitleView.selectedColor =
                    ContextCompat.getColor(this@GameNoticeActivity, R.color.red_common)
                simplePagerTitleView.text = tableTitles[index]
                simplePagerTitleView.setOnClickListener {
                    viewPager.setCurrentItem(index, false)
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    // The underline follows each title's content width instead of a fixed length.
                    mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    setColors(ContextCompat.getColor(this@GameNoticeActivity, R.color.red_common))
                }
            }

            override fun getTitleWeight(context: Context?, index: Int): Float {
                return 1f
            }
        }
        magic_indicator.setNavigator(commonNavigator)
        ViewPagerHelper.bind(magic_indicator, viewPager)
        val titleContainer: LinearLayout = commonNavigator.titleContainer // must after setNavigator
        // Dividers are drawn only between titles, never at the ends. They are inset 15dp from the
        // container's top and bottom edges.
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerPadding = UIUtil.dip2px(getActivity(), 15.0).toInt()
        titleContainer.dividerDrawable =
            ContextCompat.getDrawable(getActivity(), R.drawable.simple_splitter)
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_game_notice
    }

    override fun getTitleId(): Int {
        // Reports the view with id title as this screen's title view.
        return R.id.title
    }
}
