/*
 * Shows two tabbed pages, a record list and a trend chart, in a ViewPager with a MagicIndicator
 * tab bar above it. initView fills tableTitles and fragments in matching order, so index 0 is the
 * record page and index 1 is the trend page. It then sets the fragment adapter and calls
 * initTableView. The navigator adapter built there reads tableTitles lazily, which means
 * tableTitles must be assigned before the navigator asks for its count or titles. Tapping a title
 * jumps straight to its page. ViewPagerHelper keeps the underline and the highlighted title in
 * step with swipes.
 */
package com.evdevik.jujuwan.logic.step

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
 * 我的运动
 */
class StepMyActivity : BaseActivity() {

    /**
     * Created in initTableView; it stays null until then, so it is reached through safe calls.
     */
    var commonNavigator: CommonNavigator? = null
    /**
     * Assigned at the start of initView; reading it earlier, for example from the navigator
     * adapter, throws UninitializedPropertyAccessException.
     */
    lateinit var tableTitles: Array<String>
    /**
     * Order must match tableTitles, because the pager adapter pairs them by index.
     */
    private var fragments: ArrayList<Fragment> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_my_sport
    }

    override fun getTitleId(): Int {
        return R.id.title
    }

    override fun initData() {

    }

    override fun initView() {

        tableTitles = arrayOf("记录", "趋势")
        // Both pages are created with viewType 0.
        fragments.add(StepMyRecordFragment.newInstance(0))
        fragments.add(StepMyChartFragment.newInstance(0))

        val adapter = CommonFragmentPagerAdapter(
            supportFragmentManager,
            fragments,
            tableTitles.asList()
        )

        findViewById<ViewPager>(R.id.view_pager).adapter = adapter
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild either one.
        findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = fragments.size
        initTableView()
        // Runs after the navigator is attached to the indicator, so the title views are built from
        // the now-set tableTitles.
        commonNavigator?.notifyDataSetChanged()
    }

    private fun initTableView() {
        commonNavigator = CommonNavigator(activity)
        // Adjust mode spreads the bar width across titles by getTitleWeight; with two weights of
        // 1.0, each tab gets half the width after padding.
        commonNavigator?.isAdjustMode = true

        commonNavigator?.setLeftPadding(resources.getDimension(R.dimen.dp_10).toInt())
        commonNavigator?.setRightPadding(resources.getDimension(R.dimen.dp_10).toInt())

        commonNavigator?.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleWeight(context: Context?, index: Int): Float {
                return 1.0f
            }

            override fun getCount(): Int {
                // The tab count comes from the titles, so it must equal the number of fragments
                // for every tab to have a page.
                return tableTitles.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val simplePagerTitleView = TextSizeSimplePagerTitleView(this@StepMyActivity)
                simplePagerTitleView.setDimens(R.dimen.sp_14)
                simplePagerTitleView.normalColor = ContextCompat.getColor(this@StepMyActivity, R.color.text_color_gray_light_3)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(this@StepMyActivity, R.color.blue_13)
                simplePagerTitleView.text = tableTitles[index]
                simplePagerTitleView.setOnClickListener {
                    // Passing false switches pages without the smooth-scroll animation.
                    findViewById<ViewPager>(R.id.view_pager).setCurrentItem(index, false)
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.lineHeight = resources.getDimension(R.dimen.dp_2)
                // MODE_EXACTLY draws the underline at the fixed lineWidth (dp_54) instead of
                // matching the title's width.
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                linePagerIndicator.lineWidth = resources.getDimension(R.dimen.dp_54)
                linePagerIndicator.setColors(ContextCompat.getColor(this@StepMyActivity, R.color.blue_13))
                return linePagerIndicator
            }
        }
        findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator, so swiping moves the
        // underline and the selected color.
        ViewPagerHelper.bind(findViewById<MagicIndicator>(R.id.magic_indicator), findViewById<ViewPager>(R.id.view_pager))
    }
}
