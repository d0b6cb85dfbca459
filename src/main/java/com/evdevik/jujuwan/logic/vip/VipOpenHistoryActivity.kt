/*
 * Shows two tabbed pages, active VIP and VIP history, in a ViewPager driven by a MagicIndicator
 * tab strip. initView fills tableTitles and fragments in the same order, so tableTitles[i] labels
 * fragments[i], then builds the pager adapter and calls initTableView. The navigator adapter reads
 * tableTitles for its count and labels, so the titles must be set before initTableView runs.
 * ViewPagerHelper.bind passes pager scrolls and page changes to the indicator, while a tab click
 * sets the pager page directly.
 */
package com.evdevik.jujuwan.logic.vip

import android.content.Context
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.logic.reward.CommonFragmentPagerAdapter
import com.evdevik.jujuwan.ui.indicator.SubSimplePagerTitleView
import kotlinx.android.synthetic.main.activity_vip_open_history.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class VipOpenHistoryActivity : BaseActivity() {
    private val fragments = ArrayList<Fragment>()
    private lateinit var commonNavigator: CommonNavigator
    private lateinit var tableTitles: Array<String>


    /**
     * 初始化View
     */
    override fun initView() {
        // Order must match the fragment order below: index 0 is the active page and index 1 is the
        // history page.
        tableTitles = arrayOf("生效中", "我的VIP")
        fragments.add(VipActiveFragment.newInstance())
        fragments.add(VipHistoryFragment.newInstance())
        //构造适配器
        val adapter = CommonFragmentPagerAdapter(supportFragmentManager, fragments, tableTitles.asList())
       //设置Adapter
        viewPager.adapter = adapter
        //防止页面被销毁
        viewPager.offscreenPageLimit = fragments.size

        // Runs after tableTitles is assigned, because the lateinit field would throw if the
        // navigator read it first.
        initTableView()

    }

    private fun initTableView() {
        magic_indicator.setBackgroundColor(ContextCompat.getColor(this, R.color.white))

        commonNavigator = CommonNavigator(activity)
        // In adjust mode the titles share the strip's width by getTitleWeight instead of
        // scrolling, so with weight 1.0 each of the two tabs gets half.
        commonNavigator.adjustMode = true

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                //显示几个页签
                return tableTitles.size
            }

            // The index runs from 0 to getCount() - 1, so tableTitles[index] stays in range.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simpleTitleView = SubSimplePagerTitleView(context)
                simpleTitleView.normalColor = ContextCompat.getColor(this@VipOpenHistoryActivity, R.color.gray_17)
                simpleTitleView.selectedColor = ContextCompat.getColor(this@VipOpenHistoryActivity, R.color.red_common)
                simpleTitleView.text = tableTitles[index]

                //点击页签，切换 Viewpager 页面
                simpleTitleView.setOnClickListener {
                    // Passing false switches pages at once, with no smooth-scroll animation.
                    viewPager.setCurrentItem(index, false)
                }
                return simpleTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {

                val indicator = LinePagerIndicator(context)
                // The underline is as wide as the title's content, not the whole tab cell.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.setColors(ContextCompat.getColor(this@VipOpenHistoryActivity, R.color.red_common))
                return indicator
            }

            override fun getTitleWeight(context: Context?, index: Int): Float {
                return 1.0f//每一个 页签占用的权重
            }
        }

        magic_indicator.navigator = commonNavigator
        //viewpager同步
        ViewPagerHelper.bind(magic_indicator, viewPager)

        // Read only after the navigator is attached to magic_indicator, because the title
        // container is built on attach.
        val titleContainer = commonNavigator.titleContainer

        // SHOW_DIVIDER_MIDDLE draws dividers only between children, so the two tabs get one
        // divider and nothing at the edges.
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE //设置所有标签的分隔属性
        // In this horizontal row, the 15dp padding shortens the divider at its top and bottom.
        titleContainer.dividerPadding = UIUtil.dip2px(activity, 15.0) //设置分隔线的间距
        titleContainer.dividerDrawable = ContextCompat.getDrawable(activity, R.drawable.simple_splitter)
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vip_open_history
    }

    override fun getTitleId(): Int {
        return R.id.title
    }
}
