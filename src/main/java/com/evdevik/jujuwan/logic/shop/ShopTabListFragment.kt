/*
 * Hosts a row of rounded tab titles over a ViewPager, with one page for each category passed in.
 * newInstance stores the category list in the arguments. initView copies that list into tabList,
 * attaches a CommonFragmentPagerAdapter built on the still empty fragments list, and builds the
 * MagicIndicator navigator. initData then fills fragments with a ShopListFragment per category and
 * refreshes both the navigator and the adapter. initView has to run before initData, because
 * initData uses the lateinit commonNavigator.
 */
package com.evdevik.jujuwan.logic.shop

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.entity.ShopTitleNew
import com.evdevik.jujuwan.logic.reward.CommonFragmentPagerAdapter

import java.io.Serializable

import kotlinx.android.synthetic.main.fragment_shop_tab.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class ShopTabListFragment : BaseFragment<ShopActivity>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }
    /**
     * Returns the opposite of the base class setting for this fragment.
     */
    override fun isStatusBarEnabled(): Boolean {
        return !super.isStatusBarEnabled()
    }

    private lateinit var commonNavigator: CommonNavigator
    private var fragmentPagerAdapter: CommonFragmentPagerAdapter? = null
    /**
     * The same list instance is handed to fragmentPagerAdapter, so initData clears and refills it
     * rather than replacing it.
     */
    private val fragments = ArrayList<Fragment>()
    private var tabList = arrayListOf<ShopTitleNew.ListBeanX.ListBean>()

    companion object StaticParams {
        fun newInstance(datas: List<ShopTitleNew.ListBeanX.ListBean>): ShopTabListFragment {
            val args = Bundle()
            // The list is stored through a cast to Serializable and read back as an ArrayList, so
            // callers should pass an ArrayList of beans.
            args.putSerializable("list", datas as Serializable)
            val fragment = ShopTabListFragment()
            fragment.arguments = args
            return fragment
        }
    }


    private fun getIntentData() {
        // Reads the list written by newInstance; if the arguments or the key are missing, the cast
        // fails instead of leaving tabList empty.
        var list = arguments?.getSerializable("list") as java.util.ArrayList<ShopTitleNew.ListBeanX.ListBean>
        tabList.addAll(list)
    }

    override fun initView() {
        getIntentData()
        fragmentPagerAdapter = CommonFragmentPagerAdapter(childFragmentManager, fragments, listOf())
        viewPager.adapter = fragmentPagerAdapter
        initTableView()
    }

    override fun initData() {
        // Clearing first means a repeated call rebuilds exactly one page per tab instead of
        // appending duplicates.
        fragments.clear()
        for (bean in tabList) {
            // Each tab's key selects what its page lists, and tabs that share a key still get
            // separate pages.
            fragments.add(ShopListFragment.newInstance(bean.key,true))
        }
        commonNavigator.notifyDataSetChanged()
        fragmentPagerAdapter?.notifyDataSetChanged()
        // Keeps every page alive, e.g. 5 tabs gives a limit of 5; with no tabs the value is 0,
        // which ViewPager raises to its minimum of 1.
        viewPager.offscreenPageLimit = fragments.size
    }

    private fun initTableView() {
        commonNavigator = CommonNavigator(bindingActivity)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabList.size
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // No indicator is drawn, so the selected tab shows only through the title colour
                // and background set in onSelected.
                return null
            }

            // i is the tab position, and the title shows the bean's value while its page was built
            // from the bean's key.
            override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                val customLayout = LayoutInflater.from(context).inflate(R.layout.layout_shop_round_table, null)
                val titleText = customLayout.findViewById<View>(R.id.title_text) as TextView
                titleText.text = tabList[i].value
                commonPagerTitleView.setContentView(customLayout)
                commonPagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        titleText.setTextColor(ContextCompat.getColor(context, R.color.red_common))
                        titleText.background = ContextCompat.getDrawable(context, R.drawable.bg_shop_title_check)
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        titleText.setTextColor(ContextCompat.getColor(context, R.color.text_color_gray_light_3))
                        titleText.background = ContextCompat.getDrawable(context, R.drawable.bg_shop_title_uncheck)
                    }

                    // Left empty, so the title styling switches at once on selection instead of
                    // blending during a swipe.
                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                    }
                }
                commonPagerTitleView.setOnClickListener {
                    // Clicking a title moves the pager, and the binding below then updates the
                    // indicator to match.
                    viewPager.currentItem = i
                }
                return commonPagerTitleView
            }
        }
        magic_indicator.navigator = commonNavigator
        // Forwards page scroll and selection events from viewPager to the indicator, which drives
        // the onSelected and onDeselected styling above.
        ViewPagerHelper.bind(magic_indicator, viewPager)
    }

    override fun getTitleId(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_shop_tab
    }


}
