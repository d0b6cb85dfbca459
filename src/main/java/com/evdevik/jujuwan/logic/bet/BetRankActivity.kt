/*
 * Shows a two-page ranking screen: the today and yesterday titles come from string resources and
 * are paired with two BetRankFragment pages created with types 1 and 2 inside a ViewPager. A
 * MagicIndicator CommonNavigator draws a tab strip from the same titles list, and it is bound to
 * the pager so that swiping and tapping a tab stay in step. initView builds all of this in one
 * pass, and the titles and fragments lists must be filled before either adapter reads them. The
 * right title-bar action opens a BetRankDialog.
 */
package com.evdevik.jujuwan.logic.bet

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.evdevik.common.utils.LogUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.logic.reward.CommonFragmentPagerAdapter
import com.evdevik.jujuwan.ui.dialog.BetRankDialog
import com.evdevik.jujuwan.ui.indicator.TextSizeSimplePagerTitleView

import kotlinx.android.synthetic.main.activity_bet_rank.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 牛人榜：今日榜和昨日榜两个页面
 */
class BetRankActivity : BaseActivity() ,View.OnClickListener {
    /**
     * Shared by the pager adapter and the tab adapter, so titles[i] must describe fragments[i]; a
     * tab tap sets the pager to the same index.
     */
    var titles = ArrayList<String>()

    private val fragments = ArrayList<Fragment>()
    private lateinit var commonNavigator: CommonNavigator

    override fun initData() {

    }

    override fun initView() {
        LogUtil.e("BetRankActivity","牛人榜")
        initTableView()
    }
    /**
     * Neither list is ever cleared, so running this a second time would append duplicate titles
     * and pages.
     */
    private fun initTableView() {
        titles.apply {
            add(resources.getString(R.string.bet_rank_today))
            add(resources.getString(R.string.bet_rank_yesterday))
        }


        fragments.apply {
            add(BetRankFragment.newInstance(1))
            add(BetRankFragment.newInstance(2))
        }
        val mPagerAdapter =
            CommonFragmentPagerAdapter(supportFragmentManager, fragments, titles)

        view_pager.adapter = mPagerAdapter
        // The limit equals the page count (2), so both fragments stay alive and keep their loaded
        // rankings when the user swipes between them.
        view_pager.offscreenPageLimit = fragments.size

        commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the tabs across the full strip width, so with two titles each tab
        // takes half.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            //设置title数目
            override fun getCount(): Int {
                return titles.size
            }

            //设置title样式  IPagerTitleView
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = TextSizeSimplePagerTitleView(context)
                simplePagerTitleView.setNormalColor(
                    ContextCompat.getColor(
                        this@BetRankActivity,
                        R.color.text_color_gray_light_3
                    )
                )
                simplePagerTitleView.setSelectedColor(
                    ContextCompat.getColor(
                        this@BetRankActivity,
                        R.color.red_common
                    )
                )
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.setDimens(R.dimen.sp_14)
                // A tap only moves the pager; the indicator follows through the ViewPagerHelper
                // binding below.
                simplePagerTitleView.setOnClickListener {
                    view_pager.currentItem = index
                }
                return simplePagerTitleView
            }

            //设置指示器样式 IPagerIndicator
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth (dp_54) rather than at the
                // width of the title text.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth =
                    this@BetRankActivity.resources.getDimension(R.dimen.dp_54)
                indicator.lineHeight =
                    this@BetRankActivity.resources.getDimension(R.dimen.dp_2)
                indicator.setColors(
                    ContextCompat.getColor(
                        this@BetRankActivity,
                        R.color.red_common
                    )
                )
                return indicator
            }
        }

        magic_indicator.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator, which makes the line
        // slide as pages change; the navigator has to be set before this runs.
        ViewPagerHelper.bind(magic_indicator, view_pager)
    }

    override fun onClick(v: View?) {

        when (v?.id) {

        }

    }
    /**
     * The builder is shown without any extra settings.
     */
    override fun onRightClick(v: View?) {
        super.onRightClick(v)
        BetRankDialog.Builder(this).apply {

        }.show()

    }
    override fun getLayoutId(): Int {
        return R.layout.activity_bet_rank
    }

    override fun getTitleId(): Int {
        return R.id.title
    }
}
