/*
 * Shows a shop screen with a collapsing header and a tabbed pager of goods lists. The header holds
 * the signed-in user's avatar, ID, bean and coin balances and VIP badges. initView sets header
 * margins, a scroll listener that fades the toolbar and switches status-bar and text colors, click
 * handlers, and a pager bound to a still-empty fragment list, then builds the tab navigator.
 * initData fills the header from the cached user, requests VIP badges and requests tab categories;
 * the category callback rebuilds the shared titles and fragments lists that the navigator and
 * pager adapters read. Buttons that need a user open the login screen for a result, and its return
 * reloads the data.
 */
package com.evdevik.jujuwan.logic.shop

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.fr.image.ImageLoader
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.MainActivity
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.ShopTitleNew
import com.evdevik.jujuwan.entity.UserVip
import com.evdevik.jujuwan.logic.login.LoginActivity
import com.evdevik.jujuwan.logic.my.SettingActivity
import com.evdevik.jujuwan.logic.reward.CommonFragmentPagerAdapter
import com.evdevik.jujuwan.ui.indicator.TextSizeSimplePagerTitleView
import com.evdevik.jujuwan.utils.StatusBarUtil
import com.google.android.material.appbar.AppBarLayout
import com.gyf.barlibrary.ImmersionBar
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import diy.HttpGetRequest

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class ShopActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned only in initTableView; the category callback calls notifyDataSetChanged on it, so
     * initView must have run before that response arrives or the lateinit access throws.
     */
    private lateinit var commonNavigator: CommonNavigator
    /**
     * Tab categories from the server; the navigator adapter reads its size and each value, and
     * fragments holds one page per entry in the same order, so both lists are rebuilt together.
     */
    var titles: ArrayList<ShopTitleNew.ListBeanX> = ArrayList()
    /**
     * Passed to the pager adapter in initView; the category callback clears and refills this same
     * instance rather than assigning a new list.
     */
    private val fragments = arrayListOf<Fragment>()
    private var fragmentPagerAdapter: CommonFragmentPagerAdapter? = null
    override fun getTitleId(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_shop
    }

    /**
     * Starts with light status-bar text on a transparent bar; the scroll listener in initView
     * re-inits this same mImmersionBar with other settings as the header collapses.
     */
    override fun initImmersion() {
        mImmersionBar = ImmersionBar.with(this)
            .statusBarDarkFont(false, 0.2f)
            .transparentStatusBar()
            .navigationBarColor(R.color.colorPrimary)
            .navigationBarDarkIcon(true)
            .titleBar(com.fr.image.R.id.toolbar)
        mImmersionBar.init()
    }

    override fun initView() {
        val barHeight = StatusBarUtil.getStatusBarHeight(this)
        val topView = findViewById<CardView>(R.id.top_view)
        val params = topView.layoutParams as FrameLayout.LayoutParams
        // Pushes the card below both the status bar and a 56dp toolbar, since the transparent
        // status bar lets content draw underneath it.
        params.topMargin = barHeight + resources.getDimension(R.dimen.dp_56).toInt()
        findViewById<AppBarLayout>(R.id.app_bar).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                val totalRange = findViewById<AppBarLayout>(R.id.app_bar).totalScrollRange
                // verticalOffset is 0 when fully expanded and reaches -totalScrollRange when
                // collapsed, so percent runs 0 to 1; for example range 400 and offset -200 give
                // 0.5.
                val percent = Math.abs(verticalOffset * 1.0f / totalRange)
                LogUtil.e("ShopActivity", "总滑动距离:$totalRange")
                LogUtil.e("ShopActivity", "percent:$percent")
                // From 0.7 on the toolbar is opaque white; below that its alpha follows percent,
                // so at 0.5 it is half-transparent white.
                if (percent >= 0.7f) {
                    findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(
                        StatusBarUtil.changeAlpha(
                            resources.getColor(R.color.white), 1f
                        )
                    )
                } else {
                    findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(
                        StatusBarUtil.changeAlpha(
                            resources.getColor(R.color.white), percent
                        )
                    )
                }
                // From 0.3 on the toolbar is white enough for dark status-bar icons, a black back
                // arrow and black title and detail text; percent 0.5 takes this branch.
                if (percent >= 0.3f) {
                    // Devices without dark-font support get statusBarColor() with auto dark mode
                    // at a 0.3 threshold instead.
                    if (ImmersionBar.isSupportStatusBarDarkFont()) {
                        mImmersionBar.statusBarDarkFont(true, percent).init()
                    } else {
                        mImmersionBar.statusBarColor(statusBarColor())
                            .autoDarkModeEnable(true, 0.3f).init()
                    }
                    findViewById<AppCompatImageView>(R.id.back_img).setImageResource(R.mipmap.icon_left_black)
                    findViewById<TextView>(R.id.tiltle_tv).setTextColor(
                        resources.getColor(
                            R.color.text_color_black
                        )
                    )
                    findViewById<TextView>(R.id.detail_tv).setTextColor(
                        resources.getColor(
                            R.color.text_color_black
                        )
                    )
                } else {
                    if (ImmersionBar.isSupportStatusBarDarkFont()) {
                        mImmersionBar.statusBarDarkFont(false, percent).init()
                    } else {
                        mImmersionBar.statusBarDarkFont(false, percent).transparentStatusBar()
                            .init()
                    }
                    // Title and detail text stay white but fade as the header collapses; at
                    // percent 0.1 they are drawn at 0.9 alpha.
                    val color = StatusBarUtil.changeAlpha(
                        resources.getColor(R.color.white), 1 - percent
                    )
                    findViewById<AppCompatImageView>(R.id.back_img).setImageResource(R.mipmap.icon_left)
                    findViewById<TextView>(R.id.tiltle_tv).setTextColor(color)
                    findViewById<TextView>(R.id.detail_tv).setTextColor(color)
                }
            }
        })
        // All five views route to onClick below.
        findViewById<FrameLayout>(R.id.back).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.detail_view).setOnClickListener(this)
        findViewById<ImageView>(R.id.user_avatar).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.happy_layout).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.exchange_layout).setOnClickListener(this)
        // The pager starts with no pages; they appear once the category request in initData fills
        // fragments.
        fragmentPagerAdapter = CommonFragmentPagerAdapter(supportFragmentManager, fragments, listOf())
        findViewById<ViewPager>(R.id.viewPager).adapter = fragmentPagerAdapter
        // Creates commonNavigator, which the category callback relies on.
        initTableView()
    }

    /**
     * Runs at start and again after any return from login; the header and VIP badges are filled
     * only when a cached user exists, while categories are requested either way.
     */
    override fun initData() {
        val userEntity = UserUtil.getInstance(this@ShopActivity).userEntity
        if (userEntity != null) {
            ImageLoader.loadCircleImage(
                findViewById<ImageView>(R.id.user_avatar),
                "https://www.appserver.example${userEntity.subScriber?.headerUrl}"
            )
            findViewById<TextView>(R.id.user_name).text = "ID:${userEntity.subScriber?.userId}"
            findViewById<TextView>(R.id.money_beans).text =
                MoneyTextUtil.addComma(userEntity.subScriber?.beans.toString())
            findViewById<TextView>(R.id.money_coin).text = MoneyTextUtil.addComma(
                userEntity.subScriber?.coins?.toString() ?: null.toString()
            )
            buildView()
        }
        NetWorkManager.ApiGet("user/public/exch/good/typeforweb").tag(this@ShopActivity)
            .request(object : ACallback<ShopTitleNew>() {
                override fun onSuccess(data: ShopTitleNew) {
                    // Both lists are cleared before refilling so a repeated call, such as after
                    // login, does not duplicate tabs or pages.
                    titles.clear()
                    titles.addAll(data.list)
                    fragments.clear()
                    for (x in titles) {
                        // A category with a non-empty sub-list gets a nested tab fragment over
                        // those entries; any other category gets a single list fragment for its
                        // key.
                        if (x.list != null && x.list.size > 0) {
                            fragments.add(ShopTabListFragment.newInstance(x.list))
                        } else {
                            fragments.add(ShopListFragment.newInstance(x.key, false))
                        }
                    }
                    // Notified only after both lists are complete, so the tab count and page count
                    // agree.
                    commonNavigator.notifyDataSetChanged()
                    fragmentPagerAdapter?.notifyDataSetChanged()
                    // Keeps every page alive so switching tabs does not recreate them; with 4
                    // categories the limit is 4.
                    findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit =
                        fragments.size
                }

                // checkCode from the base class handles the error code first, then the server
                // message is shown as a toast.
                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(activity, errMsg)
                }
            })
    }

    /**
     * Every branch except back needs a cached user; without one it opens LoginActivity for
     * ConfigInfo.REQUEST_CODE_LOGIN and returns, leaving onActivityResult to reload.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> {
                finish()
            }
            R.id.detail_view -> {
                if (UserUtil.getInstance(this).userEntity == null) {
                    startActivityForResult(Intent(this, LoginActivity::class.java), ConfigInfo.REQUEST_CODE_LOGIN)
                    return
                }
                startActivity(ShopOrderActivity::class.java)
            }
            R.id.user_avatar -> {
                if (UserUtil.getInstance(this).userEntity == null) {
                    startActivityForResult(Intent(this, LoginActivity::class.java), ConfigInfo.REQUEST_CODE_LOGIN)
                    return
                }
                startActivity(SettingActivity::class.java)
            }
            R.id.happy_layout -> {
                if (UserUtil.getInstance(this).userEntity == null) {
                    startActivityForResult(Intent(this, LoginActivity::class.java), ConfigInfo.REQUEST_CODE_LOGIN)
                    return
                }
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra("flag", 2)
                startActivity(intent)
            }
            R.id.exchange_layout -> {
                if (UserUtil.getInstance(this).userEntity == null) {
                    startActivityForResult(Intent(this, LoginActivity::class.java), ConfigInfo.REQUEST_CODE_LOGIN)
                    return
                }
                startActivity(ExchangeBeanActivity::class.java)
            }
        }
    }


    /**
     * A request code of 105 with RESULT_OK is passed on to this screen's own caller before
     * closing; a login return calls initData whatever its resultCode, so a cancelled login just
     * reloads the same data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 105) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        } else if (requestCode == ConfigInfo.REQUEST_CODE_LOGIN) {
            initData()
        }
    }

    /**
     * The adapter reads titles live, so getCount is 0 until the category response arrives and
     * notifyDataSetChanged makes the navigator redraw.
     */
    private fun initTableView() {
        commonNavigator = CommonNavigator(this)
        commonNavigator.leftPadding = resources.getDimension(R.dimen.dp_10).toInt()
        commonNavigator.rightPadding = resources.getDimension(R.dimen.dp_10).toInt()
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return TextSizeSimplePagerTitleView(context).apply {
                    normalColor =
                        resources.getColor(R.color.text_color_gray_light_3)
                    selectedColor = resources.getColor(R.color.red_common)
                    text = titles[index].value
                    setDimens(R.dimen.sp_14)
                    // Tapping tab index selects that page; the binding below handles the other
                    // direction, moving the indicator when the user swipes.
                    setOnClickListener {
                        this@ShopActivity.findViewById<ViewPager>(R.id.viewPager).currentItem = index
                    }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    setColors(resources.getColor(R.color.red_common))
                }
            }
        }
        findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
        // Binds the indicator to the pager's scroll and page-selection events so the underline
        // tracks swipes.
        ViewPagerHelper.bind(
            findViewById(R.id.magic_indicator),
            findViewById(R.id.viewPager)
        )
    }

    /**
     * Replaces the badges in vip_layout with one icon for each VIP entry whose vipid has a
     * matching image.
     */
    private fun buildView() {
        NetWorkManager.ApiGet("user/app/vip/uservip").tag(this@ShopActivity)
            .request(object : ACallback<List<UserVip>>() {
                override fun onSuccess(data: List<UserVip>) {
                    // Cleared first so a second call after login does not stack duplicate badges.
                    findViewById<LinearLayout>(R.id.vip_layout).removeAllViews()
                    var resId: Int
                    for (vip in data) {
                        // Reset for each entry so an unmatched vipid stays 0 and is skipped
                        // instead of reusing the previous icon; vipids 2, 4 and 9 give a green and
                        // a diamond badge, with 4 skipped.
                        resId = 0
                        when (vip.vipid) {
                            2 -> {
                                resId = R.mipmap.vip_green_home_icon
                            }
                            3 -> {
                                resId = R.mipmap.vip_blue_home_icon
                            }
                            5 -> {
                                resId = R.mipmap.vip_red_home_icon
                            }
                            6 -> {
                                resId = R.mipmap.vip_purple_home_icon
                            }
                            8 -> {
                                resId = R.mipmap.vip_black_home_icon
                            }
                            9 -> {
                                resId = R.mipmap.vip_diamond_home_icon
                            }
                            10 -> {
                                resId = R.mipmap.vip_superman_home_icon
                            }
                        }
                        if (resId != 0) {
                            val iv =
                                ImageView(activity).apply {
                                    // Each badge is a 20dp square with a 4dp gap to its right, so
                                    // badges sit in a row in list order.
                                    layoutParams = LinearLayout.LayoutParams(
                                        resources.getDimension(R.dimen.dp_20).toInt(),
                                        resources.getDimension(R.dimen.dp_20).toInt()
                                    ).apply {
                                        rightMargin =
                                            resources.getDimension(R.dimen.dp_4).toInt()
                                    }
                                    setImageResource(resId)
                                }
                            findViewById<LinearLayout>(R.id.vip_layout).addView(iv)
                        }
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(activity, errMsg)
                }
            })
    }

}
