/*
 * Lists the user's reward tasks on four status pages under a tab strip, using the same layout,
 * title id and setup as RewardTask2Activity. initView fills tableTitles and a
 * RewardTaskListFragment per status code, both in one order, then gives them to
 * CommonFragmentPagerAdapter. initTableView creates the MagicIndicator navigator that reads
 * tableTitles for its count and labels, so the titles must exist first. The strip follows swipes
 * through ViewPagerHelper.bind. Tapping a tab changes the page and posts an EventBusMessage
 * holding that tab's index.
 */
package com.evdevik.jujuwan.logic.reward.task

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.EventBusMessage
import com.evdevik.jujuwan.logic.reward.CommonFragmentPagerAdapter
import com.evdevik.jujuwan.ui.indicator.SubSimplePagerTitleView

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import org.greenrobot.eventbus.EventBus

/**
 * 我的悬赏任务
 */
class RewardTaskActivity : BaseActivity() {

    var commonNavigator: CommonNavigator? = null
    /**
     * Set at the start of initView. The navigator adapter reads it for its count and labels, so
     * any access before then throws UninitializedPropertyAccessException.
     */
    lateinit var tableTitles: Array<String>
    /**
     * Holds the pages in the same order as tableTitles; a mismatch would put a label over the
     * wrong status list.
     */
    private val fragments = ArrayList<Fragment>()

    override fun getLayoutId(): Int = R.layout.activity_reward_my_task

    override fun getTitleId(): Int = R.id.reward_title_my_task

    override fun initData() {

    }

    override fun initView() {
        tableTitles = arrayOf(
            resources.getString(R.string.reward_task_all),    //悬赏类型 99 ：全部，0：待审核，1：审核成功，2：审核失败
            resources.getString(R.string.reward_task_review_ing),
            resources.getString(R.string.reward_task_review_success),
            resources.getString(R.string.reward_task_review_fail)
        )
        // Codes per the comment above: 99 all, 0 pending, 1 approved, 2 rejected, matching the
        // title order.
        fragments.add(RewardTaskListFragment.newInstance(99))
        fragments.add(RewardTaskListFragment.newInstance(0))
        fragments.add(RewardTaskListFragment.newInstance(1))
        fragments.add(RewardTaskListFragment.newInstance(2))

        //设置ViewPager
        val mViewPagerAdapter = CommonFragmentPagerAdapter(
            supportFragmentManager,
            fragments,
            tableTitles.asList()
        )
        findViewById<ViewPager>(R.id.viewPager).adapter = mViewPagerAdapter
        // Setting the limit to the page count (4) means no page is ever far enough away to be
        // destroyed, so each list keeps its state across tab switches.
        findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = fragments.size

        //设置tableview
        initTableView()
        // Rebuilds the tab views now that the navigator's adapter is in place and tableTitles is
        // filled.
        commonNavigator?.notifyDataSetChanged()
    }

    private fun initTableView() {
        findViewById<MagicIndicator>(R.id.magic_indicator).setBackgroundColor(
            resources.getColor(
                R.color.gray_15
            )
        )
        commonNavigator = CommonNavigator(getActivity())
        // adjustMode spreads the tabs over the full width instead of letting them scroll. Since
        // every weight is 1, each of the four tabs takes a quarter.
        commonNavigator?.adjustMode = true
        // The dimension comes back as float pixels, and toInt truncates it for the padding
        // setters.
        commonNavigator?.setLeftPadding(resources.getDimension(R.dimen.dp_10).toInt());
        commonNavigator?.setRightPadding(resources.getDimension(R.dimen.dp_10).toInt());
        commonNavigator?.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return tableTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView: SubSimplePagerTitleView =
                    SubSimplePagerTitleView(context)
                simplePagerTitleView.normalColor = resources.getColor(R.color.gray_17)
                simplePagerTitleView.selectedColor =
                    resources.getColor(R.color.red_common)
                simplePagerTitleView.text = tableTitles.get(index)

                // Tapping switches pages with no scroll animation and posts the tab position
                // rather than the status code. For example, the last tab posts 3 while its
                // fragment was created with 2.
                simplePagerTitleView.setOnClickListener {
                    findViewById<ViewPager>(R.id.viewPager).setCurrentItem(index, false)
                    //点击的时候-。-
                    EventBus.getDefault().post(EventBusMessage(index))

                }
                return simplePagerTitleView
            }

            override fun getTitleWeight(context: Context, index: Int): Float {
                return 1f
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator: LinePagerIndicator = LinePagerIndicator(context)
                // With MODE_WRAP_CONTENT the underline spans only the title text, not the full tab
                // width.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.setColors(resources.getColor(R.color.red_common))
                return indicator
            }
        }
        findViewById<MagicIndicator>(R.id.magic_indicator).setNavigator(commonNavigator)
        // Forwards the pager's scroll and page-selected callbacks to the indicator, so a swipe
        // updates the underline and title colours as well as a tap does.
        ViewPagerHelper.bind(
            findViewById<MagicIndicator>(R.id.magic_indicator),
            findViewById<ViewPager>(R.id.viewPager)
        )
    }

}
