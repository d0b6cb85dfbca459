/*
 * Game recommendation screen with three swipeable tabs (a hot page, then chess and mobile pages)
 * under a MagicIndicator tab strip, plus two title-bar buttons. initView registers the message
 * receiver, builds the pager and tab strip, and wires the buttons; the left button opens the rank
 * screen, and the right one opens the order screen, or the login screen when no user is stored.
 * Red packets are fetched when the fragment becomes visible with isLazyLoad set, and when a
 * red-packet message arrives while isForeground is set.
 */
package com.evdevik.jujuwan.logic.game

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.evdevik.jujuwan.MainActivity
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.logic.login.LoginActivity
import com.evdevik.jujuwan.logic.reward.CommonFragmentPagerAdapter
import com.evdevik.jujuwan.ui.indicator.SubSimplePagerTitleView
import com.gyf.barlibrary.ImmersionBar
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 游戏推荐主界面
 */
class GameFragment : BaseFragment<MainActivity>() {

    companion object {

        fun newInstance(
        ): GameFragment = GameFragment()
    }

    override fun initImmersionBar() {
        // Status bar styling: status_bar_view is sized to the status bar, and dark status-bar text
        // is requested, with a 0.2f alpha fallback on devices that cannot show dark text.
        ImmersionBar.with(bindingActivity)
                .statusBarView(findViewById(R.id.status_bar_view))
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .init()
    }

    override fun getLayoutId(): Int = R.layout.fragment_game

    /**
     * The id comes from the step library's R class, not this app's R.
     */
    override fun getTitleId(): Int = com.today.step.lib.R.id.title_bar

    /**
     * Every view!! here assumes the fragment's view has already been created; a null view throws
     * NullPointerException.
     */
    override fun initView() {
        registerMessageReceiver()
        initTableView()
        view!!.findViewById<ImageView>(R.id.title_left_view).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(GameSuperRank::class.java)
            }

        })
        view!!.findViewById<ImageView>(R.id.title_right_view).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val userUtil = UserUtil.getInstance(bindingActivity)
                // A null userEntity means nobody is logged in, so the user is sent to log in
                // instead of to the order screen.
                if (userUtil.userEntity == null) {
                    startActivity(LoginActivity::class.java)
                } else {
                    startActivity(GameOrderActivity::class.java)
                }
            }

        })
    }

    private fun initTableView() {
        // The title order must match the fragments list below index by index, because the adapter
        // pairs them by position and the tab strip takes its count from tableTitles.
        val tableTitles: Array<String> =
                arrayOf(resources.getString(R.string.game_table_recommended), resources.getString(R.string.game_table_chess), resources.getString(R.string.game_table_mobile))
        val fragments = ArrayList<Fragment>()
        fragments.add(GameHotFragment.newInstance())
        fragments.add(GameNormalFragment.newInstance(GameNormalFragment.PAGER_CHESS))
        fragments.add(GameNormalFragment.newInstance(GameNormalFragment.PAGER_MOBILE))

        val pageAdapter: CommonFragmentPagerAdapter = CommonFragmentPagerAdapter(childFragmentManager, fragments, tableTitles.asList())
        view!!.findViewById<ViewPager>(R.id.viewPager).adapter = pageAdapter
        // With three pages and a limit of 3, every page stays alive, so switching tabs never
        // recreates a child fragment.
        view!!.findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = fragments.size
        val commonNavigator = CommonNavigator(bindingActivity)
        // Adjust mode spreads the titles across the strip's width; with getTitleWeight returning
        // 1f for each, the three tabs get equal widths.
        commonNavigator.isAdjustMode = true
        commonNavigator.leftPadding = resources.getDimension(R.dimen.dp_10).toInt()
        commonNavigator.rightPadding = resources.getDimension(R.dimen.dp_10).toInt()
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tableTitles.size

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val simplePagerTitleView = SubSimplePagerTitleView(context)
                simplePagerTitleView.setNormalColor(resources.getColor(R.color.gray_17))
                simplePagerTitleView.setSelectedColor(resources.getColor(R.color.red_common))
                simplePagerTitleView.text = tableTitles[index]
                simplePagerTitleView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Each listener captures its own index and jumps to that page without the
                        // scroll animation.
                        view!!.findViewById<ViewPager>(R.id.viewPager).setCurrentItem(index, false)
                    }

                })
                return simplePagerTitleView
            }

            override fun getTitleWeight(context: Context?, index: Int): Float {
                return 1f
            }

            // The underline uses red_common, the same color as the selected title text.
            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = 1
                indicator.setColors(resources.getColor(R.color.red_common))
                return indicator
            }

        }
        view!!.findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
        // Binding forwards the ViewPager's scroll and selection events to the indicator, so the
        // highlight follows swipes as well as taps.
        ViewPagerHelper.bind(view!!.findViewById<MagicIndicator>(R.id.magic_indicator), view!!.findViewById<ViewPager>(R.id.viewPager))
    }

    override fun initData() {
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // A red-packet fetch happens on each visibility only while the base class's isLazyLoad
        // flag is set.
        if (isLazyLoad) {
            getRedPacket()
        }
    }

    override fun onRecieveRedPacket() {
        super.onRecieveRedPacket()
        // A received red-packet message triggers a fetch only while the fragment is in the
        // foreground; otherwise the message is ignored here.
        if (isForeground) {
            getRedPacket()
        }
    }
}
