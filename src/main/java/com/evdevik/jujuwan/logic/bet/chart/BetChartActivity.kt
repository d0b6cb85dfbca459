/*
 * Hosts a betting chart screen with a timer view on top and a two-page ViewPager of analysis and
 * time-number fragments switched by a tab indicator. initView reads the type and title extras and
 * hands the type to the timer view and both fragments. It builds the pager before the navigator,
 * whose count and titles come from tableTitles. The timer is stopped in onPause and refetched and
 * restarted in onResume, so it runs only while the screen is in the foreground.
 */
package com.evdevik.jujuwan.logic.bet.chart

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.logic.reward.CommonFragmentPagerAdapter
import com.evdevik.jujuwan.ui.indicator.TextSizeSimplePagerTitleView
import kotlinx.android.synthetic.main.activity_bet_chart.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class BetChartActivity : BaseActivity() {

    lateinit var tableTitles: Array<String>
    var betType = 111
    override fun initView() {
        betType = intent.getIntExtra("type", 111)
        title = intent.getStringExtra("title")
        setTitle(title)

        // If initView runs before onResume, the timer's first fetch already uses this type.
        bet_timer_view.betType = betType

        // Order matters: index 0 labels the analysis fragment and index 1 the time fragment,
        // matching the order in which they are added below.
        tableTitles = arrayOf(
            resources.getString(R.string.bet_analysis),
            resources.getString(R.string.bet_time_number)
        )

        fragments.add(BetChartAnalysisFragment.newInstance(betType))
        fragments.add(BetChartTimeFragment.newInstance(betType))

        val pagerAdapter = CommonFragmentPagerAdapter(supportFragmentManager, fragments, tableTitles.asList())
        viewPager.adapter = pagerAdapter
        // The limit matches the page count, so neither page is torn down while the other is shown.
        viewPager.offscreenPageLimit = fragments.size
        initTableView()
        // initTableView has just assigned commonNavigator, so this call always reaches it and
        // refreshes the titles from tableTitles.
        commonNavigator?.notifyDataSetChanged()
    }

    override fun initData() {

    }

    var commonNavigator: CommonNavigator?=null
    private var fragments = ArrayList<Fragment>()

    private fun initTableView(){
        magic_indicator.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        commonNavigator = CommonNavigator(activity)
        commonNavigator?.adjustMode = true
        // Padding comes from a dimension resource in pixels and is truncated to Int.
        commonNavigator?.leftPadding = resources.getDimension(R.dimen.dp_10).toInt()
        commonNavigator?.rightPadding = resources.getDimension(R.dimen.dp_10).toInt()
        commonNavigator?.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = TextSizeSimplePagerTitleView(this@BetChartActivity)

                simplePagerTitleView.setDimens(R.dimen.sp_14)
                simplePagerTitleView.normalColor = resources.getColor(R.color.gray_17)
                simplePagerTitleView.selectedColor = resources.getColor(R.color.red_common)
                simplePagerTitleView.text = tableTitles[index]
                // Passing false jumps to the tapped page without the scroll animation.
                simplePagerTitleView.setOnClickListener { viewPager.setCurrentItem(index, false) }
                return simplePagerTitleView
            }

            override fun getCount(): Int = tableTitles.size

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // The line thickness comes from a dimension resource, already converted to pixels.
                indicator.lineHeight = resources.getDimension(R.dimen.dp_2)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.setColors(resources.getColor(R.color.red_common))
                return indicator
            }

            // Giving every title the same weight lets both titles share the width evenly in adjust
            // mode.
            override fun getTitleWeight(context: Context, index: Int): Float {
                return 1f
            }
        }
        magic_indicator.navigator = commonNavigator
        ViewPagerHelper.bind(magic_indicator, viewPager)
    }


    override fun onPause() {
        super.onPause()
        // The timer is stopped while the screen is hidden, and onResume fetches fresh data before
        // starting it again.
        bet_timer_view.disposeTimer()
    }

    override fun onResume() {
        super.onResume()
        bet_timer_view.getTimerData();
        bet_timer_view.startTimer();
    }


    override fun getLayoutId() = R.layout.activity_bet_chart

    override fun getTitleId() = R.id.title
}
