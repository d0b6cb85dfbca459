/*
 * Shows the user's orders split into four tabs, all-orders, in review, succeeded and failed, each
 * a ShopOrderListFragment filtered by a different order-state code and paged by a ViewPager under
 * a MagicIndicator tab strip. initView builds the title array and the fragment list in the same
 * order, hands both to the pager adapter and then builds the navigator, whose adapter reads the
 * same titles. Tab index i labels fragment i, so the two lists must keep equal length and matching
 * order.
 */
package com.evdevik.jujuwan.logic.shop

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.logic.reward.CommonFragmentPagerAdapter
import com.evdevik.jujuwan.ui.indicator.TextSizeSimplePagerTitleView
import kotlinx.android.synthetic.main.activity_shop_my_order.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

//我的订单
class ShopOrderActivity : BaseActivity() {
    /**
     * Labels for the tabs and pager pages; initView sets this before initTableView, whose getCount
     * and getTitleView read it.
     */
    lateinit var tableTitles: Array<String>

    /**
     * Created only inside initTableView, so the notify call in initView must come after
     * initTableView.
     */
    var commonNavigator: CommonNavigator? = null
    private val fragments: MutableList<Fragment> = ArrayList()

    override fun initView() {
        tableTitles = arrayOf(resources.getString(R.string.shop_my_order_all),resources.getString(R.string.shop_my_order_ing),resources.getString(R.string.shop_my_order_success),resources.getString(R.string.shop_my_order_fail))
        fragments.add(ShopOrderListFragment.StaticParams.newInstance(ShopOrderListFragment.ORDER_TASK_ALL))
        fragments.add(ShopOrderListFragment.StaticParams.newInstance(ShopOrderListFragment.ORDER_TASK_REVIEW_ING))
        fragments.add(ShopOrderListFragment.StaticParams.newInstance(ShopOrderListFragment.ORDER_TASK_REVIEW_SUCCESS))
        fragments.add(ShopOrderListFragment.StaticParams.newInstance(ShopOrderListFragment.ORDER_TASK_REVIEW_FAIL))
        viewPager.adapter = CommonFragmentPagerAdapter(supportFragmentManager, fragments, tableTitles.asList())
        // A limit equal to the page count (four) keeps every fragment alive, so switching tabs
        // does not rebuild a page and reload its list.
        viewPager.setOffscreenPageLimit(fragments.size)
        // Must follow the tableTitles assignment, because the navigator adapter sizes itself and
        // fills its titles from that array.
        initTableView()
        commonNavigator?.notifyDataSetChanged()
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int = R.layout.activity_shop_my_order

    override fun getTitleId(): Int = R.id.title

    //初始化标题
    private fun initTableView() {
        magic_indicator.setBackgroundColor(resources.getColor(R.color.gray_bg))
        commonNavigator = CommonNavigator(getActivity())
        // Adjust mode spreads the titles over the full width; with getTitleWeight returning 1.0
        // for each, the four tabs get a quarter each.
        commonNavigator?.setAdjustMode(true)
        commonNavigator?.leftPadding = resources.getDimension(R.dimen.dp_10).toInt()
        commonNavigator?.rightPadding = resources.getDimension(R.dimen.dp_10).toInt()
        commonNavigator?.setAdapter(object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                var patientPatternPagerTitleView = TextSizeSimplePagerTitleView(this@ShopOrderActivity)
                patientPatternPagerTitleView.setDimens(R.dimen.sp_14)
                patientPatternPagerTitleView.setNormalColor(resources.getColor(R.color.gray_17));
                patientPatternPagerTitleView.setSelectedColor(resources.getColor(R.color.red_common));
                patientPatternPagerTitleView.setText(tableTitles[index]);
                patientPatternPagerTitleView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Passing false jumps straight to the page without the smooth-scroll
                        // animation.
                        viewPager.setCurrentItem(index, false)
                    }
                })
                return patientPatternPagerTitleView;
            }

            override fun getCount(): Int = tableTitles.size

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.lineHeight = resources.getDimension(R.dimen.dp_2)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.setColors(resources.getColor(R.color.red_common))
                return indicator
            }

            override fun getTitleWeight(context: Context, index: Int): Float {
                return 1.0f
            }
        })
        magic_indicator.navigator = commonNavigator
        // Forwards the pager's scroll and selection changes to the indicator, so swiping moves the
        // underline and the selected title.
        ViewPagerHelper.bind(magic_indicator, viewPager)
    }

}
