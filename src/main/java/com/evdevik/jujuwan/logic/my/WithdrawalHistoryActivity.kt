/*
 * Shows withdrawal history as two swipeable tabs, coins and shells, each backed by its own
 * WithdrawalHistoryFragment. initView runs initTableView, which fills titles and fragments in
 * matching order, installs the pager adapter, and builds a MagicIndicator tab strip bound to the
 * same ViewPager. Tab taps set the pager position, and ViewPagerHelper carries swipes back to the
 * strip. initData is empty, so the activity itself sends no requests.
 */
package com.evdevik.jujuwan.logic.my

import android.content.Context
import android.view.View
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
 * 提现记录
 */
class WithdrawalHistoryActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_withdrawal_history

    override fun getTitleId(): Int = R.id.title

    override fun initData() {
    }

    override fun initView() {
        initTableView()
    }

    private fun initTableView() {
        titles.add(resources.getString(R.string.account_detail_coins))
        titles.add(resources.getString(R.string.account_detail_shells))

        // Index 0 goes to the coins tab and 1 to the shells tab, matching the titles order above.
        // This argument is the only difference between the two pages.
        fragments.add(WithdrawalHistoryFragment.newInstance(0))
        fragments.add(WithdrawalHistoryFragment.newInstance(1))

        var commonFragmentPagerAdapter = CommonFragmentPagerAdapter(
            supportFragmentManager,
            fragments as ArrayList<Fragment>?,
            titles
        );
        findViewById<ViewPager>(R.id.view_pager).adapter =
            commonFragmentPagerAdapter;

        //设置最大页面缓存,防止页面重新创建
        findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit =
            fragments.size;

        // The navigator is built with the activity as context, and adjust mode spreads both titles
        // evenly across the strip.
        commonNavigator = CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return titles.size;
            }

            // Each title takes its text from titles at the same index, at size sp_14. Its color
            // switches between gray when normal and red when selected.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                var simplePagerTitleView: TextSizeSimplePagerTitleView =
                    TextSizeSimplePagerTitleView(context)
                simplePagerTitleView.normalColor =
                    ContextCompat.getColor(this@WithdrawalHistoryActivity, R.color.text_color_gray_light_3)
                simplePagerTitleView.selectedColor =
                    ContextCompat.getColor(this@WithdrawalHistoryActivity, R.color.red_common)
                simplePagerTitleView.text = titles!![index]
                simplePagerTitleView.setDimens(R.dimen.sp_14)
                // Tapping a title jumps the pager to that index.
                simplePagerTitleView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        findViewById<ViewPager>(R.id.view_pager).currentItem = index
                    }

                })
                return simplePagerTitleView
            }

            // Draws a red underline of fixed width dp_54 and height dp_2, since MODE_EXACTLY does
            // not follow the title width.
            override fun getIndicator(context: Context): IPagerIndicator {
                var linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                linePagerIndicator.lineWidth = resources.getDimension(R.dimen.dp_54)
                linePagerIndicator.lineHeight = resources.getDimension(R.dimen.dp_2)
                linePagerIndicator.setColors(ContextCompat.getColor(this@WithdrawalHistoryActivity, R.color.red_common))
                return linePagerIndicator
            }
        })

        findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
        // Links the strip to the pager, so swiping updates the selected title and underline.
        ViewPagerHelper.bind(
            findViewById<MagicIndicator>(R.id.magic_indicator),
            findViewById<ViewPager>(R.id.view_pager)
        )
    }

    /**
     * Read by getCount and getTitleView, so the tab count always equals the number of titles added
     * in initTableView.
     */
    internal var titles: ArrayList<String> = ArrayList()//标题
    private val fragments = ArrayList<Fragment>()
    private lateinit var commonNavigator: CommonNavigator
}
