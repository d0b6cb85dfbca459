/*
 * Withdrawal screen with two tabs, each a fragment in a ViewPager, plus buttons that open the
 * withdrawal history and a notice page in a web view. initView builds everything. It fills titles
 * and fragments as parallel lists and hands both to one pager adapter. It then builds a
 * MagicIndicator tab bar from the same titles and binds it to the pager, so swipes and tab taps
 * stay in sync. initData does nothing here.
 */
package com.evdevik.jujuwan.logic.my

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.logic.reward.CommonFragmentPagerAdapter
import com.evdevik.jujuwan.logic.webview.CommomWebView
import com.evdevik.jujuwan.ui.indicator.TextSizeSimplePagerTitleView

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 提现界面
 */
class WithdrawalActivity : BaseActivity(), View.OnClickListener {
    /**
     * Tab labels, index-aligned with fragments. The navigator takes its count and title text from
     * this list, so both lists must grow together.
     */
    var titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()
    /**
     * Assigned in initTableView; reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var commonNavigator: CommonNavigator
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.record_layout -> {
                startActivity(WithdrawalHistoryActivity::class.java)
            }
            R.id.question_layout -> {
                // The web view receives its page title and address through the ConfigInfo extra
                // keys.
                val intent = Intent(this, CommomWebView::class.java)
                intent.putExtra(ConfigInfo.ROUTER_WEB_NAME, "提现须知")
                intent.putExtra(
                        ConfigInfo.ROUTER_WEB_URL,
                        "http://m.withdraw-app.example/#/android/mine/depositUserNeed"
                )
                startActivity(intent)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_withdrawal
    override fun getTitleId(): Int = R.id.title
    override fun initData() {
    }

    override fun initView() {
        initTableView()
    }

    /**
     * Appends to titles and fragments instead of resetting them, so it must run once per activity.
     * A second call would double the tabs.
     */
    private fun initTableView() {
        findViewById<FrameLayout>(R.id.record_layout).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.question_layout).setOnClickListener(this)
        titles.add("聚币提现")
        titles.add("彩贝提现")
        // Fragment order matches title order: position 0 gets WithdrawalFragment and position 1
        // gets WithdrawalShellFragment.
        fragments.add(WithdrawalFragment.newInstance())
        fragments.add(WithdrawalShellFragment.newInstance())
        val adapter = CommonFragmentPagerAdapter(supportFragmentManager, fragments, titles)
        findViewById<ViewPager>(R.id.view_pager).adapter = adapter
        // The limit equals the page count (2), so neither fragment's view is torn down while the
        // other page is shown.
        findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = fragments.size
        // 初始化magicIndicator
        commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the two titles evenly across the bar instead of letting it scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // Read each time the navigator rebuilds, so it always reflects the current size of
            // titles.
            override fun getCount() = titles.size
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                return TextSizeSimplePagerTitleView(context).apply {
                    normalColor = ContextCompat.getColor(
                            this@WithdrawalActivity,
                            R.color.text_color_gray_light_3
                    )
                    selectedColor = ContextCompat.getColor(
                            this@WithdrawalActivity,
                            R.color.red_common
                    )
                    text = titles[index]
                    setDimens(R.dimen.sp_14)
                    // Tapping a title moves the pager. The binding below then updates the selected
                    // color and the underline.
                    setOnClickListener {
                        this@WithdrawalActivity.findViewById<ViewPager>(R.id.view_pager).currentItem = index
                    }
                }
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    // MODE_EXACTLY fixes the underline at lineWidth (dp_54) whatever the width of
                    // the title text.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineWidth = this@WithdrawalActivity.resources.getDimension(R.dimen.dp_54)
                    lineHeight = this@WithdrawalActivity.resources.getDimension(R.dimen.dp_2)
                    setColors(ContextCompat.getColor(this@WithdrawalActivity, R.color.red_common))
                }
            }
        }
        findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator. Without this binding,
        // swiping would not move the tab highlight.
        ViewPagerHelper.bind(
                findViewById<MagicIndicator>(R.id.magic_indicator),
                findViewById<ViewPager>(R.id.view_pager)
        )

    }
}
