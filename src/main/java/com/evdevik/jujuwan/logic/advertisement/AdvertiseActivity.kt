/*
 * Builds an advertising screen with a collapsing header, a user summary, a promotional banner and
 * three paged ad-list tabs. initView sets up the scroll-driven header styling, the click handlers,
 * the three AdListFragment pages and the tab strip. initData then fills the header from the cached
 * user, refreshes balances from the server and loads the banner. A header click that needs a
 * signed-in user opens LoginActivity for a result when no user is cached. Tapping a tab switches
 * the ViewPager and posts an AdSortBean with that tab's index on the default EventBus, and
 * onRestart repeats the data loading.
 */
package com.evdevik.jujuwan.logic.advertisement

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.fr.image.ImageLoader
import com.evdevik.jujuwan.R
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.GameBanner
import com.evdevik.jujuwan.entity.UserEntity
import com.evdevik.jujuwan.entity.eventbus.AdSortBean
import com.evdevik.jujuwan.logic.login.LoginActivity
import com.evdevik.jujuwan.logic.my.AccountDetailActivity
import com.evdevik.jujuwan.logic.my.SettingActivity
import com.evdevik.jujuwan.logic.reward.CommonFragmentPagerAdapter
import com.evdevik.jujuwan.ui.indicator.TextSizeSimplePagerTitleView
import com.evdevik.jujuwan.utils.StatusBarUtil
import com.google.android.material.appbar.AppBarLayout
import com.gyf.barlibrary.ImmersionBar
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import org.greenrobot.eventbus.EventBus

class AdvertiseActivity : BaseActivity(), View.OnClickListener {

    /**
     * titles and fragments are filled in step in initView, so titles[i] labels page i. The
     * navigator counts titles while the pager adapter holds fragments, so both lists must keep the
     * same length.
     */
    private var titles = arrayListOf<String>()
    private val fragments = arrayListOf<Fragment>()

    /**
     * Assigned in initView; because it is lateinit, reading it before then throws.
     */
    private lateinit var fragmentPagerAdapter: CommonFragmentPagerAdapter

    /**
     * Assigned only in initTableView, which initView calls after the pager has its adapter.
     */
    private lateinit var commonNavigator: CommonNavigator

    override fun getLayoutId(): Int {
        return R.layout.activity_ad_mall
    }

    /**
     * The status bar starts transparent with light icons, and the toolbar is the title bar. The
     * offset listener in initView re-initialises this same mImmersionBar as the header collapses,
     * so it must be built before any scrolling.
     */
    override fun initImmersion() {
        mImmersionBar =
            ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .transparentStatusBar()
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .titleBar(R.id.toolbar)
        mImmersionBar.init()
    }

    override fun initView() {
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
            // Pushes the top view below the transparent status bar. The cast requires top_view's
            // parent to be a FrameLayout, otherwise it throws ClassCastException.
            val topViewLLP = findViewById<LinearLayout>(R.id.top_view).layoutParams as FrameLayout.LayoutParams
            topViewLLP.topMargin = statusBarHeight
            findViewById<AppBarLayout>(R.id.app_bar).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                    // alphaBL is the collapsed fraction: verticalOffset runs from 0 when expanded
                    // down to minus totalScrollRange when collapsed, so an offset of -150 with a
                    // range of 300 gives 0.5. If the range is 0, an offset of 0 gives NaN, which
                    // fails both threshold tests below and takes the else branches.
                    val alphaBL = Math.abs(verticalOffset * 1f / findViewById<AppBarLayout>(R.id.app_bar).totalScrollRange)
                    //设置标题栏背景，根据透明度
                    if (alphaBL >= 0.7f) {
                        // From 0.7 collapsed upward the toolbar is opaque white; below that its
                        // white alpha follows alphaBL, so at 0.5 the background is half
                        // transparent.
                        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(StatusBarUtil.changeAlpha(resources.getColor(R.color.white), 1f))
                    } else {
                        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(
                            StatusBarUtil.changeAlpha(
                                resources.getColor(R.color.white),
                                alphaBL
                            )
                        )
                    }
                    //改变标题栏中的item，根据透明度
                    if (alphaBL >= 0.3f) {
                        if (ImmersionBar.isSupportStatusBarDarkFont()) {
                            mImmersionBar.statusBarDarkFont(true, alphaBL).init()
                        } else {
                            // When ImmersionBar reports no dark status-bar font support, it falls
                            // back to the color from statusBarColor() with auto dark mode at 0.3.
                            mImmersionBar
                                .statusBarColor(statusBarColor())
                                .autoDarkModeEnable(true, 0.3f)
                                .init()
                        }
                        findViewById<AppCompatImageView>(R.id.back_img)
                            .setImageResource(R.mipmap.icon_left_black)
                        findViewById<TextView>(R.id.tiltle_tv).setTextColor(resources
                            .getColor(R.color.text_color_black))
                    } else {
                        if (ImmersionBar.isSupportStatusBarDarkFont()) {
                            mImmersionBar.statusBarDarkFont(false, alphaBL).init()
                        } else {
                            mImmersionBar
                                .statusBarDarkFont(false, alphaBL)
                                .transparentStatusBar()
                                .init()
                        }
                        // Below 0.3 the white title fades as the bar whitens: at alphaBL 0.1 the
                        // title keeps alpha 0.9. The light back arrow is restored.
                        val mAlpha = 1 - alphaBL
                        val mColor =
                            StatusBarUtil.changeAlpha(resources.getColor(R.color.white), mAlpha)
                        findViewById<AppCompatImageView>(R.id.back_img)
                            .setImageResource(R.mipmap.icon_left)
                        findViewById<TextView>(R.id.tiltle_tv).setTextColor(mColor)
                    }

                }
            })
        findViewById<FrameLayout>(R.id.back).setOnClickListener(this)
        findViewById<ImageView>(R.id.user_avatar).setOnClickListener(this)
        findViewById<TextView>(R.id.recharge).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.detail_layout).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.ad_layout).setOnClickListener(this)
        // Each AdListFragment.newInstance receives the tab index plus one, so the tab types 1, 2
        // and 3 follow the title order.
        titles.add("推荐广告")
        fragments.add(AdListFragment.newInstance(1))
        titles.add("高额奖励")
        fragments.add(AdListFragment.newInstance(2))
        titles.add("任务周期")
        fragments.add(AdListFragment.newInstance(3))
        // The third argument is an empty list; the tab labels are drawn by the navigator from
        // titles.
        fragmentPagerAdapter =
            CommonFragmentPagerAdapter(supportFragmentManager, fragments, emptyList())
        findViewById<ViewPager>(R.id.viewPager).adapter = fragmentPagerAdapter
        // Setting the limit to the page count keeps all three fragments alive, so switching tabs
        // does not recreate their lists.
        findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = fragments.size
        // Must run after the pager has its adapter, because ViewPagerHelper.bind attaches the
        // indicator to that pager.
        initTableView()
    }


    override fun initData() {
        // Header fields are filled only when a user is cached. With no user, user_id and recharge
        // keep the visibility the layout gives them, and balances are not requested.
        UserUtil.getInstance(this).userEntity?.let {
            ImageLoader.loadCircleImage(findViewById<ImageView>(R.id.user_avatar),
                "https://www.image-host.example" + it.subScriber?.headerUrl)
            findViewById<TextView>(R.id.user_name).text = it.username
            findViewById<TextView>(R.id.user_id).visibility = View.VISIBLE
            findViewById<TextView>(R.id.user_id).text = "（ID:" + it.subScriber?.userId + "）"
            refreshUserInfo()
            findViewById<TextView>(R.id.recharge).visibility = View.VISIBLE
        }
        // The banner loads whether or not a user is cached.
        getActivityData()
    }

    /**
     * Fetches the member record and replaces the cached user with it. It then shows available and
     * guaranteed shells through MoneyTextUtil.addComma; a null subScriber passes the text "null"
     * to addComma.
     */
    private fun refreshUserInfo() {
        NetWorkManager.ApiGet("user/api/app/memberinfo")
            .tag(this)
            .request(object : ACallback<UserEntity>() {
                override fun onSuccess(data: UserEntity) {
                    UserUtil.getInstance(this@AdvertiseActivity).userEntity = data
                    findViewById<TextView>(R.id.tv_shell_enable).text =
                        MoneyTextUtil.addComma(data.subScriber?.shells.toString())
                    findViewById<TextView>(R.id.tv_shell_unenable).text =
                        MoneyTextUtil.addComma((data.subScriber?.guaranteeShells.toString()))
                }

                // checkCode receives the error code before the toast shows errMsg.
                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(this@AdvertiseActivity, errMsg)
                }
            })
    }


    /**
     * Requests banner group 10001 and uses only the first entry; an empty list leaves the banner
     * view and its click untouched.
     */
    private fun getActivityData() {
        NetWorkManager.ApiGet("base/public/banner/10001")
            .tag(this)
            .request(object : ACallback<GameBanner>() {
                override fun onSuccess(data: GameBanner) {
                    if (data.banner.size > 0) {
                        val bean = data.banner[0]
                        ImageLoader.loadImage(findViewById<ImageView>(R.id.banner), bean.imgurl)
                        // The check runs at tap time. logintype 1 with no cached user opens login.
                        // Otherwise an implicit Intent is built from the action string imgnav,
                        // carrying the task id as text, the description and the jump link as
                        // extras.
                        findViewById<ImageView>(R.id.banner).setOnClickListener {
                            try {
                                if (bean.logintype == 1 && UserUtil.getInstance(this@AdvertiseActivity).userEntity == null) {
                                    val intent1=Intent(this@AdvertiseActivity, LoginActivity::class.java)
                                    startActivity(intent1)
                                }else{
                                    val intent= Intent(bean.imgnav)
                                    intent.putExtra(ConfigInfo.ROUTER_ID, bean.appTaskId.toString())
                                    intent.putExtra(ConfigInfo.ROUTER_WEB_NAME, bean.bannerdesc)
                                    intent.putExtra(ConfigInfo.ROUTER_WEB_URL, bean.jumplink)
                                    startActivity(intent)
                                }
                            } catch (e: ActivityNotFoundException) {
                                LogUtil.e("getActivityData", "无法找到页面")
                            }
                        }
                    }
                }

                override fun onFail(errCode: Int, errMsg: String?) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(this@AdvertiseActivity, errMsg)
                }
            })
    }

    /**
     * Runs when the user comes back from another activity, such as login or recharge, so the
     * header and banner reflect any new sign-in or balance.
     */
    override fun onRestart() {
        super.onRestart()
        initData()
        getActivityData()
    }

    private fun initTableView() {
        commonNavigator = CommonNavigator(this)
        // adjustMode spreads the three tabs evenly across the indicator width instead of letting
        // them scroll.
        commonNavigator.adjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = TextSizeSimplePagerTitleView(context)
                simplePagerTitleView.normalColor =
                    resources.getColor(R.color.text_color_gray_light_3)
                simplePagerTitleView.selectedColor =
                    resources.getColor(R.color.red_common)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.setDimens(R.dimen.sp_14)
                // Only taps post AdSortBean, with the zero-based index, so the first tab posts 0
                // although its fragment got type 1. Swiping the pager moves the strip through
                // ViewPagerHelper and posts nothing.
                simplePagerTitleView.setOnClickListener {
                    findViewById<ViewPager>(R.id.viewPager).currentItem = index
                    EventBus.getDefault().post(AdSortBean(index))
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = 1
                indicator.setColors(resources.getColor(R.color.red_common))
                return indicator
            }
        }
        findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
        ViewPagerHelper.bind(
            findViewById<MagicIndicator>(R.id.magic_indicator),
            findViewById<ViewPager>(R.id.viewPager)
        )
    }

    override fun getTitleId(): Int {
        return 0
    }


    /**
     * Each branch except back checks for a cached user first. Without one it opens LoginActivity
     * for ConfigInfo.REQUEST_CODE_LOGIN and returns before the target screen starts.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back->{
                onBackPressedSupport()
            }
            R.id.setting->{
                if(UserUtil.getInstance(this).userEntity==null){
                    val intent3 = Intent(this, LoginActivity::class.java)
                    startActivityForResult(intent3, ConfigInfo.REQUEST_CODE_LOGIN)
                    return
                }
                startActivity(SettingActivity::class.java)
            }
            R.id.recharge->{
                if(UserUtil.getInstance(this).userEntity==null){
                    val intent3 = Intent(this, LoginActivity::class.java)
                    startActivityForResult(intent3, ConfigInfo.REQUEST_CODE_LOGIN)
                    return
                }
                startActivity(AdvertiseRechargeActivity::class.java)
            }
            R.id.detail_layout->{
                if(UserUtil.getInstance(this).userEntity==null){
                    val intent3 = Intent(this, LoginActivity::class.java)
                    startActivityForResult(intent3, ConfigInfo.REQUEST_CODE_LOGIN)
                    return
                }
                val intentRevenue = Intent(this, AccountDetailActivity::class.java)
                intentRevenue.putExtra("id",2)
                startActivity(intentRevenue)
            }
            R.id.ad_layout->{
                if(UserUtil.getInstance(this).userEntity==null){
                    val intent3 = Intent(this, LoginActivity::class.java)
                    startActivityForResult(intent3, ConfigInfo.REQUEST_CODE_LOGIN)
                    return
                }
                startActivity(AdvertiseMyActivity::class.java)
            }
        }
    }
}
