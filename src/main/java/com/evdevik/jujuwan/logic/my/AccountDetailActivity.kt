/*
 * Shows three account-history tabs in a ViewPager with a MagicIndicator title strip, opening on
 * the tab index passed in the launching Intent. initView reads that index, builds the pages and
 * titles in initTableView, then selects the page. The navigator adapter reads titles, so titles
 * and fragments must keep the same order and length.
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
import org.jetbrains.anko.find

class AccountDetailActivity : BaseActivity() ,  View.OnClickListener {
    /**
     * Index-aligned with fragments: entry n is the tab label for page n.
     */
    var titles: ArrayList<String> = arrayListOf()
    private val fragments: ArrayList<Fragment> = arrayListOf<Fragment>()
    private lateinit var commonNavigator: CommonNavigator
    /**
     * Starting tab taken from the "id" extra, 0 when absent.
     */
    private var id_2 = 0

    override fun initView() {
        id_2 = intent.getIntExtra("id", 0)
        initTableView()

        // Selected only after initTableView has set the adapter. ViewPager clamps out-of-range
        // values, so an extra of 5 lands on the last tab, index 2.
        find<ViewPager>(R.id.view_pager).currentItem = id_2
    }

    override fun initData() {

    }

    private fun initTableView() {
        titles.add(resources.getString(R.string.account_detail_coins))
        titles.add(resources.getString(R.string.account_detail_beans))
        titles.add(resources.getString(R.string.account_detail_shells))
        // The first two pages are the same fragment type with arguments 0 and 1; the third uses
        // AccountShellFragment.
        fragments.add(AccountFragment.newInstance(0))
        fragments.add(AccountFragment.newInstance(1))
        fragments.add(AccountShellFragment.newInstance(0))

        val adapter = CommonFragmentPagerAdapter(supportFragmentManager, fragments, titles)
        this.find<ViewPager>(R.id.view_pager).adapter = adapter
        // A limit equal to the page count (3) keeps every page alive, so switching tabs does not
        // rebuild them.
        this.find<ViewPager>(R.id.view_pager).offscreenPageLimit = fragments.size
        commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the three titles across the full strip width instead of scrolling
        // them.
        commonNavigator.adjustMode = true

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = TextSizeSimplePagerTitleView(context)
                simplePagerTitleView.normalColor =
                    ContextCompat.getColor(this@AccountDetailActivity, R.color.text_color_gray_light_3)
                simplePagerTitleView.selectedColor =
                    ContextCompat.getColor(this@AccountDetailActivity, R.color.red_common)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.setDimens(R.dimen.sp_14)
                // Tapping a title selects its page; the bind call at the end carries page changes
                // back to the strip.
                simplePagerTitleView.setOnClickListener {
                    find<ViewPager>(R.id.view_pager).currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the underline at the fixed lineWidth rather than matching the
                // title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = resources.getDimension(R.dimen.dp_54)
                indicator.lineHeight = resources.getDimension(R.dimen.dp_2)
                indicator.setColors(ContextCompat.getColor(this@AccountDetailActivity, R.color.red_common))
                return indicator
            }
        }
        find<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator

        ViewPagerHelper.bind(find<MagicIndicator>(R.id.magic_indicator), find<ViewPager>(R.id.view_pager))

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_detail
    }

    override fun getTitleId(): Int {
        return R.id.title
    }

    override fun onClick(v: View?) {

        when (v?.id) {

        }

    }

}
