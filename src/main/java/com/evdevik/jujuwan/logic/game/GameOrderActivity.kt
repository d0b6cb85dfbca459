/*
 * Hosts three GameOrderListFragment pages, created with indexes 0, 1 and 2, in a ViewPager under a
 * tab strip. initView builds the titles, the pages and the pager adapter, in that order.
 * initTableView then puts a CommonNavigator into magic_indicator and binds it to the pager, so
 * swipes and tab taps stay in step. The navigator's count and labels come from tableTitles, so
 * each title's index must match its page's index.
 */
package com.evdevik.jujuwan.logic.game

import android.content.Context
import androidx.fragment.app.Fragment
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.logic.reward.CommonFragmentPagerAdapter
import com.evdevik.jujuwan.ui.indicator.TextSizeSimplePagerTitleView
import kotlinx.android.synthetic.main.activity_game_my_order.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class GameOrderActivity : BaseActivity() {
    var commonNavigator: CommonNavigator? = null

    /**
     * The order here must match tableTitles, because the pager adapter and the navigator both look
     * items up by position.
     */
    private var fragments = arrayListOf<Fragment>()
    /**
     * Assigned in initView before initTableView runs. The navigator adapter reads its size and
     * entries, and reading this lateinit before it is set would throw.
     */
    lateinit var tableTitles: Array<String>

    override fun initData() {

    }

    override fun initView() {
        tableTitles = arrayOf(
            resources.getString(R.string.game_all),
            resources.getString(R.string.game_ing),
            resources.getString(R.string.game_over)
        )

        fragments.add(GameOrderListFragment.StaticParams.newInstance(0))
        fragments.add(GameOrderListFragment.StaticParams.newInstance(1))
        fragments.add(GameOrderListFragment.StaticParams.newInstance(2))
        val fragmentPagerAdapter =
            CommonFragmentPagerAdapter(supportFragmentManager, fragments, tableTitles.asList())
        viewPager.adapter = fragmentPagerAdapter
        // An off-screen limit equal to the page count keeps all three pages alive, so switching
        // tabs does not tear them down.
        viewPager.offscreenPageLimit = fragments.size
        initTableView()
        // Rebuilds the title views from the adapter now that titles and pages exist.
        commonNavigator?.notifyDataSetChanged()
    }


    private fun initTableView() {
        magic_indicator.setBackgroundColor(resources.getColor(R.color.gray_bg))
        commonNavigator = CommonNavigator(activity)
        // With adjust mode on and every title weight 1.0f, the tabs share the strip width evenly.
        commonNavigator?.isAdjustMode = true//自动调整大小
        commonNavigator?.leftPadding = resources.getDimension(R.dimen.dp_10).toInt()
        commonNavigator?.rightPadding = resources.getDimension(R.dimen.dp_10).toInt()
        commonNavigator?.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tableTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = TextSizeSimplePagerTitleView(this@GameOrderActivity)
                simplePagerTitleView.setDimens(R.dimen.sp_14)
                simplePagerTitleView.normalColor = resources.getColor(R.color.gray_17)
                simplePagerTitleView.selectedColor = resources.getColor(R.color.red_common)
                simplePagerTitleView.text = tableTitles[index]
                // Jumps to the page with the same index, with no scroll animation.
                simplePagerTitleView.setOnClickListener { viewPager.setCurrentItem(index, false) }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.lineHeight = resources.getDimension(R.dimen.dp_2)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.setColors(resources.getColor(R.color.red_common))
                return indicator
            }

            override fun getTitleWeight(context: Context?, index: Int): Float {
                return 1.0f
            }
        }
        magic_indicator.navigator = commonNavigator
        // Keeps the selected title and the line in step with page changes.
        ViewPagerHelper.bind(magic_indicator, viewPager)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_game_my_order
    }

    override fun getTitleId(): Int {
        return R.id.title
    }
}
