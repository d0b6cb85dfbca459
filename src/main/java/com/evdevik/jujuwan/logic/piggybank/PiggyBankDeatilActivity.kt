/*
 * Shows piggy-bank details as three swipeable pages, one PigDetailFragment each, under a tab strip
 * of month labels. initTableView builds the titles and fragments in matching order and hands both
 * lists to CommonFragmentPagerAdapter. It then binds a MagicIndicator CommonNavigator to the same
 * ViewPager, so tab taps and swipes move together. The back button closes the screen, and the
 * history label opens PiggyBankHistoryActivity.
 */
package com.evdevik.jujuwan.logic.piggybank

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.logic.reward.CommonFragmentPagerAdapter
import com.evdevik.jujuwan.ui.indicator.TextSizeSimplePagerTitleView
import com.gyf.barlibrary.ImmersionBar
import kotlinx.android.synthetic.main.activity_piggy_bank_detail.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import java.util.Date

class PiggyBankDeatilActivity: BaseActivity(), View.OnClickListener {

    /**
     * Filled in initTableView before the navigator adapter is created; getCount and getTitleView
     * read it, so it must be set before the navigator is attached.
     */
    lateinit var tableTitles: Array<String>
    /**
     * Kept in the same order as tableTitles: index 0 is the offset -2 page, index 2 the page built
     * with no offset.
     */
    private val fragments = ArrayList<Fragment>()

    override fun getTitleId(): Int = 0

    override fun getLayoutId(): Int = R.layout.activity_piggy_bank_detail

    override fun statusBarConfig(): ImmersionBar =
            ImmersionBar.with(this)
                    .statusBarView(R.id.status_bar_view)
                    .titleBar(R.id.title_view)
                    .navigationBarColor(R.color.colorPrimary)
                    .navigationBarDarkIcon(true)

    override fun initView() {
        back.setOnClickListener(this)
        history_tv.setOnClickListener(this)
    }

    override fun initData() {
        initTableView()
    }

    private fun initTableView() {
        // Each title formats the pig_bank_detail_month string with parseMm called with offsets -2,
        // -1 and none, the same offsets the fragments below use, so tab i labels page i.
        tableTitles = arrayOf<String>(String.format(resources.getString(R.string.pig_bank_detail_month), AppDateMgr.parseMm(Date(), -2).toString()),
                String.format(resources.getString(R.string.pig_bank_detail_month), AppDateMgr.parseMm(Date(), -1).toString()),
                String.format(resources.getString(R.string.pig_bank_detail_month), AppDateMgr.parseMm(Date()).toString()))

        // Year and month for each page come from parseYyyy and parseMm with the same offset, and
        // each call builds its own Date().
        fragments.add(PigDetailFragment.newInstance(AppDateMgr.parseYyyy(Date(), -2), AppDateMgr.parseMm(Date(), -2)))
        fragments.add(PigDetailFragment.newInstance(AppDateMgr.parseYyyy(Date(), -1), AppDateMgr.parseMm(Date(), -1)))
        fragments.add(PigDetailFragment.newInstance(AppDateMgr.parseYyyy(Date()), AppDateMgr.parseMm(Date())))

        val myAdapter = CommonFragmentPagerAdapter(supportFragmentManager, fragments, tableTitles.asList())
        view_pager.adapter = myAdapter
        // With three pages and a limit of three, every page stays alive while swiping, so no
        // fragment is torn down and rebuilt on the way back.
        view_pager.offscreenPageLimit = fragments.size

        val commonNavigator = CommonNavigator(activity)
        // Adjust mode spreads the titles across the full width; together with getTitleWeight
        // returning 1.0 for every index, each tab gets an equal share.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tableTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = TextSizeSimplePagerTitleView(context)
                simplePagerTitleView.setDimens(R.dimen.sp_14)
                simplePagerTitleView.normalColor = resources.getColor(R.color.white)
                // Normal and selected colours are both white, so the text colour never changes
                // when the selection changes.
                simplePagerTitleView.selectedColor = resources.getColor(R.color.white)
                simplePagerTitleView.text = tableTitles[index]
                simplePagerTitleView.setOnClickListener {
                    // Passing false jumps straight to the tapped page without a scroll animation.
                    view_pager.setCurrentItem(index, false)
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.lineHeight = resources.getDimension(R.dimen.dp_2)
                indicator.mode = 1
                indicator.setColors(resources.getColor(R.color.white))
                return indicator
            }

            override fun getTitleWeight(context: Context, index: Int): Float {
                return 1.0f
            }
        }
        magic_indicator.navigator = commonNavigator

        // Links page scroll and selection events from view_pager to magic_indicator so the line
        // indicator follows swipes.
        ViewPagerHelper.bind(magic_indicator, view_pager)

        // Opens on index 2, the page built with no date offset, after binding so the indicator
        // starts on the same tab.
        view_pager.setCurrentItem(2, false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> finish()
            R.id.history_tv -> {
                startActivity(PiggyBankHistoryActivity::class.java)
            }
        }
    }
}
