/*
 * Builds a screen with two tabs, each showing an AdMyFragment (created with argument 1 or 2)
 * inside a ViewPager, with a MagicIndicator tab strip above it. initView fills the parallel titles
 * and fragments lists, hands the fragments to a CommonFragmentPagerAdapter, then calls
 * initTableView. initTableView builds a CommonNavigator whose tab count and labels are read from
 * the same titles list, and binds it to the pager. Position i in titles must match position i in
 * fragments, because tapping tab i switches the pager to page i.
 */
package com.evdevik.jujuwan.logic.advertisement

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.logic.reward.CommonFragmentPagerAdapter
import com.evdevik.jujuwan.ui.indicator.TextSizeSimplePagerTitleView
import kotlinx.android.synthetic.main.activity_ad_mine.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class AdvertiseMyActivity : BaseActivity() {

    /**
     * Kept index-aligned with fragments: adding to one list without the other shifts every later
     * tab label onto the wrong page.
     */
    private var titles: ArrayList<String> = ArrayList()
    private val fragments = ArrayList<Fragment>()
    private lateinit var commonNavigator: CommonNavigator
    private lateinit var fragmentPagerAdapter:CommonFragmentPagerAdapter

    override fun getLayoutId() = R.layout.activity_ad_mine

    override fun getTitleId() = R.id.title

    override fun initView() {
        titles.add("参与中")
        fragments.add(AdMyFragment.StaticParams.newInstance(1))
        titles.add("已结束")
        fragments.add(AdMyFragment.StaticParams.newInstance(2))
        fragmentPagerAdapter = CommonFragmentPagerAdapter(supportFragmentManager, fragments, listOf())
        viewPager.adapter = fragmentPagerAdapter
        // Using the fragment count (2) as the limit keeps both pages alive, so switching tabs does
        // not recreate either fragment.
        viewPager.offscreenPageLimit = fragments.size
        // Must run after titles is filled, since the navigator adapter's getCount and getTitleView
        // read titles directly.
        initTableView()
    }

    /**
     * 设置TableView
     */
    private fun initTableView() {

        commonNavigator = CommonNavigator(this)
        // Adjust mode makes the tabs share the strip's width instead of scrolling.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            // Each tab shows the title at the same index, gray normally and red when selected, and
            // tapping it moves the pager to that index.
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val simplePagerTitleView = TextSizeSimplePagerTitleView(context)
                //普通状态下颜色
                simplePagerTitleView.normalColor = ContextCompat.getColor(this@AdvertiseMyActivity,R.color.text_color_gray_light_3)
                //选中后状态下颜色
                simplePagerTitleView.selectedColor = ContextCompat.getColor(this@AdvertiseMyActivity,R.color.red_common)
                //设置显示文本
                simplePagerTitleView.text = titles[index]
                //设置文本大小
                simplePagerTitleView.setDimens(R.dimen.sp_14)
                //点击事件
                simplePagerTitleView.setOnClickListener { viewPager.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                // Wrap-content mode sizes the underline to the title text width rather than the
                // whole tab.
                linePagerIndicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                val color = ContextCompat.getColor(this@AdvertiseMyActivity,R.color.red_common)
                linePagerIndicator.setColors(color)
                return linePagerIndicator
            }
        }
        magic_indicator.navigator = commonNavigator
        // Binding after the navigator is set makes the indicator follow pager scrolls and page
        // selections.
        ViewPagerHelper.bind(magic_indicator, viewPager)
    }

    override fun initData() {
    }
}
