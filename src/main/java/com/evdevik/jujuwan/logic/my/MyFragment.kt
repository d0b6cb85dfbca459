/*
 * Builds the user's personal-center screen: it wires click handlers, fills two fixed icon grids,
 * sets up an image carousel, and loads the message badge, member profile, VIP badges and carousel
 * slides over the network. Member-info success caches the user entity in the UserUtil singleton.
 * That cached entity then gates the VIP, withdrawal and login-only carousel clicks, and the
 * refresh done in onSupportVisible. Member-info success also chains the VIP badge request, so
 * badges only load after the profile does. The banners list is written by getBannerData and read
 * by the carousel click listener, so both see the same slides in the same order.
 */
package com.evdevik.jujuwan.logic.my

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fr.image.ImageLoader
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.MainActivity
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.my.MyItemAdapter
import com.evdevik.jujuwan.adapter.my.MyToolAdapter
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.GameBanner
import com.evdevik.jujuwan.entity.HomeIcon
import com.evdevik.jujuwan.entity.MyNotifaction
import com.evdevik.jujuwan.entity.UserEntity
import com.evdevik.jujuwan.entity.UserVip
import com.evdevik.jujuwan.logic.login.LoginActivity
import com.evdevik.jujuwan.logic.shop.ShopActivity
import com.evdevik.jujuwan.logic.vip.VipActivity
import com.evdevik.jujuwan.logic.webview.CommomWebView
import com.evdevik.jujuwan.ui.textview.MoneyTextView
import com.gyf.barlibrary.ImmersionBar
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener

/**
 * Single fragment-wide click listener: initView registers this instance on each tappable view, and
 * onClick dispatches by view id.
 */
class MyFragment : BaseFragment<MainActivity>(), View.OnClickListener {

    companion object {
        /**
         * Creates a fragment with no arguments; every value it shows is fetched after creation.
         */
        fun newInstance(): MyFragment {
            return MyFragment()
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_my
    }


    override fun getTitleId(): Int {
        return com.today.step.lib.R.id.title_bar;
    }

    /**
     * Pads the top with the status_bar_view spacer, requests dark status-bar text and dark
     * navigation icons, and leaves keyboard adjustment off.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(bindingActivity)
            .statusBarView(findViewById(R.id.status_bar_view))
            .keyboardEnable(false)
            .statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.colorPrimary)
            .navigationBarDarkIcon(true).init()

    }

    /**
     * Both adapters are lateinit and assigned only in initView, so touching them before that
     * throws.
     */
    private lateinit var adapter: MyItemAdapter
    private lateinit var toolAdapter: MyToolAdapter
    /**
     * Filled in initView by appending, never cleared; the third HomeIcon argument numbers entries
     * 1 to 4.
     */
    private var homeTopData: ArrayList<HomeIcon> = ArrayList()
    /**
     * Eight tool entries numbered 1 to 8, appended in initView.
     */
    private var toolData: ArrayList<HomeIcon> = ArrayList()
    /**
     * Shared slide list: getBannerData replaces its contents and hands it to the carousel, and the
     * click listener indexes into it by position, so index n is the slide shown at position n.
     */
    private val banners = ArrayList<GameBanner.BannerBean>()


    /**
     * Registers this fragment on 18 views, then builds a horizontal row of four account icons and
     * a four-column tool grid.
     */
    override fun initView() {
        findViewById<ImageView>(R.id.user_avatar).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.notify_layout).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.set_layout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.coins_layout).setOnClickListener(this)
        findViewById<MoneyTextView>(R.id.beans_tv).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.shells_layout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_shop).setOnClickListener(this)
        findViewById<TextView>(R.id.withdrawal).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.open_vip_layout).setOnClickListener(this)
        findViewById<CardView>(R.id.couple_layout).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.game_layout).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.order_layout).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.reward_layout).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.poly_layout).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.exchange_card_layout).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.service_layout).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.business_layout).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.about_layout).setOnClickListener(this)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(bindingActivity, LinearLayoutManager.HORIZONTAL, false)
        homeTopData.add(HomeIcon(R.mipmap.my_account, "账户明细", 1))
        homeTopData.add(HomeIcon(R.mipmap.icon_my_game, "试玩记录", 2))
        homeTopData.add(HomeIcon(R.mipmap.icon_my_shop, "我的订单", 3))
        homeTopData.add(HomeIcon(R.mipmap.icon_my_reward, "我的任务", 4))
        adapter = MyItemAdapter(homeTopData)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        // Configures the carousel here so its image loader and click listener exist before
        // getBannerData delivers slides.
        initBanner()

        // Span count 4 with eight entries gives two rows of four.
        findViewById<RecyclerView>(R.id.tool_recycler).layoutManager =
            GridLayoutManager(bindingActivity, 4)
        toolData.add(HomeIcon(R.mipmap.icon_my_tool_pig, "存钱罐", 1))
        toolData.add(HomeIcon(R.mipmap.icon_my_tool_vip, "会员", 2))
        toolData.add(HomeIcon(R.mipmap.icon_my_tool_poly, "聚金库", 3))
        toolData.add(HomeIcon(R.mipmap.icon_my_tool_exchange, "福利卡兑换", 4))
        toolData.add(HomeIcon(R.mipmap.icon_my_tool_invation, "邀请好友", 5))
        toolData.add(HomeIcon(R.mipmap.icon_my_tool_business, "商务合作", 6))
        toolData.add(HomeIcon(R.mipmap.icon_my_tool_qq, "联系客服", 7))
        toolData.add(HomeIcon(R.mipmap.icon_my_tool_about, "关于", 8))
        toolAdapter = MyToolAdapter(toolData)
        findViewById<RecyclerView>(R.id.tool_recycler).adapter = toolAdapter

    }

    /**
     * Reloads only when isLazyLoad() is true. The message count and profile are refetched only if
     * a user entity is already cached, while carousel autoplay restarts whether or not anyone is
     * signed in.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        LogUtil.e("MyFragment", "onSupportVisible")
        if (isLazyLoad()) {
            val userUtil: UserUtil = UserUtil.getInstance(bindingActivity)
            if (null != userUtil.getUserEntity()) {
                getMsgData()
                refreshUserInfo()
            }

            findViewById<Banner>(R.id.banner).startAutoPlay();
        }
    }

    /**
     * Counterpart of startAutoPlay in onSupportVisible, so the carousel stops cycling while the
     * fragment is hidden.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        findViewById<Banner>(R.id.banner)!!.stopAutoPlay()
    }

    /**
     * Fires three independent requests with no login check; their callbacks can arrive in any
     * order because each updates separate views.
     */
    override fun initData() {
        getMsgData()
        refreshUserInfo()
        getBannerData()

    }

    private fun initRefreshLayout() {
    }

    /**
     * Shows the notice dot when either count is positive. For example, infoCount 0 and systemCount
     * 3 shows it, and both 0 hides it.
     */
    private fun getMsgData() {
        NetWorkManager.ApiGet("user/api/personalcenter/msgnumber").tag(this)
            .request(object : ACallback<MyNotifaction>() {
                override fun onSuccess(info: MyNotifaction) {
                    if (info.infoCount > 0 || info.systemCount > 0) {
                        findViewById<ImageView>(R.id.notice_img).visibility=View.VISIBLE;
                    } else findViewById<ImageView>(R.id.notice_img).visibility=View.GONE;
                }

                // On failure only a toast appears; the dot keeps whatever visibility it had.
                override fun onFail(errCode: Int, errMsg: String) {
                    ToastUtil.shortshow(bindingActivity, errMsg)
                }
            })
    }

    /**
     * Fetches the member profile and fills the header from it; this success path also triggers the
     * VIP badge load through buildView.
     */
    private fun refreshUserInfo() {
        NetWorkManager.ApiGet("user/api/app/memberinfo").tag(this)
            .request(object : ACallback<UserEntity>() {
                override fun onSuccess(userEntity: UserEntity) {
                    ImageLoader.loadAvatarImage(
                        this@MyFragment.findViewById(R.id.user_avatar),
                        "https://www.game-portal.example" + userEntity.subScriber?.headerUrl
                    )
                    // Caches the fresh entity in the singleton; onClick and the carousel listener
                    // read this cached copy rather than the views.
                    var userUtil: UserUtil = UserUtil.getInstance(bindingActivity)
                    userUtil.setUserEntity(userEntity)
                    findViewById<TextView>(R.id.user_name).text = userEntity.username
                    // Starts the VIP badge request from inside this success callback, so badges
                    // are never requested when member info fails.
                    buildView()
                    findViewById<TextView>(R.id.user_id).text = "ID：" + userEntity.id
                    // Each balance is turned into a string by concatenating with "" before
                    // MoneyTextUtil inserts thousands separators.
                    findViewById<MoneyTextView>(R.id.coins_tv).text =
                        MoneyTextUtil.addComma("" + userEntity.subScriber?.coins)
                    findViewById<MoneyTextView>(R.id.beans_tv).text =
                        MoneyTextUtil.addComma("" + userEntity.subScriber?.beans)
                    findViewById<MoneyTextView>(R.id.shells_tv).text =
                        MoneyTextUtil.addComma("" + userEntity.subScriber?.shells)
                    // Shows couple_layout when the day count for the registration date is 30 or
                    // less. For example, 12 shows it and 45 hides it.
                    if (AppDateMgr.daysBetweenTwoDate(userEntity.register) <= 30) {
                        findViewById<CardView>(R.id.couple_layout).visibility = View.VISIBLE
                    } else findViewById<CardView>(R.id.couple_layout).visibility = View.GONE
                    //VIP是否过期
                    if (userEntity.appGrade > 0) {
                        // Any appGrade above zero selects open_vip_xu; zero or below selects
                        // open_vip.
                        findViewById<TextView>(R.id.vip_des_tv).text =
                            resources.getString(R.string.open_vip_xu)
                    } else {
                        findViewById<TextView>(R.id.vip_des_tv).text =
                            resources.getString(R.string.open_vip)
                    }
                }

                // checkCode from the base class runs on the error code before the toast shows the
                // message.
                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(bindingActivity, errMsg)
                }
            })
    }

    /**
     * Loads carousel slides. An empty response leaves the current slides in place, while a
     * non-empty one replaces them in the same list instance the click listener reads.
     */
    private fun getBannerData() {
        NetWorkManager.ApiGet("base/public/banner/20").tag(this)
            .request(object : ACallback<GameBanner>() {
                override fun onSuccess(data: GameBanner) {
                    if (data.banner.size > 0) {
                        banners.clear()
                        banners.addAll(data.banner)
                        findViewById<Banner>(R.id.banner).update(banners)
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(bindingActivity, errMsg)
                }
            })
    }

    /**
     * A null view gives a null id, so no branch runs.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.user_avatar -> {
                // Opens the avatar screen for a result with request code 120.
                startActivityForResult(Intent(bindingActivity, AvatarActivity::class.java), 120)
            }
            R.id.set_layout -> {
                startActivity(SettingActivity::class.java)
            }
            R.id.notify_layout -> {
                startActivity(NotifyActivity::class.java)
            }
            // The "id" extra picks the account shown: coins send 0, beans 1 and shells 2.
            R.id.coins_layout -> {
                var intent = Intent(bindingActivity, AccountDetailActivity::class.java)
                intent.putExtra("id", 0)
                startActivity(intent)
            }
            // Beans are handled on the text view itself rather than on a surrounding layout like
            // coins and shells.
            R.id.beans_tv -> {
                var intent = Intent(bindingActivity, AccountDetailActivity::class.java)
                intent.putExtra("id", 1)
                startActivity(intent)
            }
            R.id.shells_layout -> {
                var intent = Intent(bindingActivity, AccountDetailActivity::class.java)
                intent.putExtra("id", 2)
                startActivity(intent)
            }
            // Needs a cached user entity; without one it toasts and returns before launching the
            // VIP screen.
            R.id.open_vip_layout -> {
                val userUtil: UserUtil = UserUtil.getInstance(bindingActivity)
                if (null == userUtil.getUserEntity()) {
                    ToastUtil.shortshow(bindingActivity, "未获取到账户信息")
                    return
                }
                startActivity(Intent(bindingActivity, VipActivity::class.java))
            }
            R.id.couple_layout -> {
                // Opens CommomWebView with a fixed page title and a fixed page address passed as
                // extras.
                val intent = Intent(bindingActivity, CommomWebView::class.java)
                intent.putExtra(ConfigInfo.ROUTER_WEB_NAME, "新人专区")
                intent.putExtra(ConfigInfo.ROUTER_WEB_URL, "http://m.game-portal.example/#/android/newer")
                startActivity(intent)
            }
            R.id.withdrawal -> {
                val userUtil: UserUtil = UserUtil.getInstance(bindingActivity)
                if (null == userUtil.getUserEntity()) {
                    ToastUtil.shortshow(bindingActivity, "未获取到账户信息")
                    return
                }
                // Withdrawal needs a bound phone number. The message depends on isPassWord, and a
                // null value there is treated as no password set.
                if (userUtil.getUserEntity()!!.subScriber?.phone.isNullOrBlank()) {
                    if (userUtil.getUserEntity()!!.subScriber?.isPassWord == true) {
                        ToastUtil.shortshow(bindingActivity, "请先去设置页面绑定手机号码")
                    } else ToastUtil.shortshow(bindingActivity, "请先去设置页面绑定手机号码与密码")
                    return
                }
                // Reached only when a user entity is cached and its subscriber phone is neither
                // null nor blank.
                startActivity(WithdrawalActivity::class.java)
            }
            R.id.ll_shop -> {
                startActivity(ShopActivity::class.java)
            }

        }
    }

    /**
     * Fetches the user's VIP levels and rebuilds vip_layout as a row of 20dp icons, one per
     * recognised vipid. For example, vipids [2, 4, 9] produce two icons, because 4 has no mapping
     * and is skipped.
     */
    private fun buildView() {
        NetWorkManager.ApiGet("user/app/vip/uservip")
            .tag(this)
            .request(object : ACallback<List<UserVip>>() {
                override fun onSuccess(info: List<UserVip>) {
                    // Clearing first keeps repeated profile refreshes from stacking duplicate
                    // badges.
                    findViewById<LinearLayout>(R.id.vip_layout).removeAllViews()

                    for (vip: UserVip in info) {
                        var iconId = 0
                        when (vip.vipid) {
                            2 -> iconId = R.mipmap.vip_green_home_icon
                            3 -> iconId = R.mipmap.vip_blue_home_icon
                            5 -> iconId = R.mipmap.vip_red_home_icon
                            6 -> iconId = R.mipmap.vip_purple_home_icon
                            8 -> iconId = R.mipmap.vip_black_home_icon
                            9 -> iconId = R.mipmap.vip_diamond_home_icon
                            10 -> iconId = R.mipmap.vip_superman_home_icon
                        }

                        // An iconId of 0 means the vipid matched no branch, so no view is added.
                        if (iconId != 0) {
                            var iv: ImageView = ImageView(activity)
                            // getDimension returns pixels as a float, and toInt truncates it for
                            // the layout size and the 4dp right margin.
                            var params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                                resources.getDimension(R.dimen.dp_20).toInt(),
                                resources.getDimension(R.dimen.dp_20).toInt()
                            );
                            params.rightMargin = resources.getDimension(R.dimen.dp_4).toInt()
                            iv.setLayoutParams(
                                params
                            )
                            iv.setImageResource(iconId)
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

    /**
     * Sets up the carousel once: how each slide image loads, what a tap does, and its timing and
     * indicator placement.
     */
    private fun initBanner() {

        findViewById<Banner>(R.id.banner)?.let {
            it.setBannerStyle(1) //设置轮播样式（没有标题默认为右边,有标题时默认左边）
            // The loader casts each item to GameBanner.BannerBean, so update must only ever
            // receive BannerBean items; anything else throws ClassCastException here.
            it.setImageLoader(object : com.youth.banner.loader.ImageLoader() {
                override fun displayImage(context: Context, path: Any?, imageView: ImageView) {
                    ImageLoader.loadBannerImage(
                        context,
                        imageView,
                        (path as GameBanner.BannerBean).imgurl
                    )
                }
            })
            it.setOnBannerListener(object : OnBannerListener {
                // Routes a tap in priority order: a login check, then four in-app tab targets,
                // then a generic intent built from the slide.
                override fun OnBannerClick(position: Int) {
                    try {
                        val banner: GameBanner.BannerBean = banners.get(position)
                        // Slides with logintype 1 send users without a cached entity to the login
                        // screen and stop there.
                        if (banner.logintype == 1) {
                            //需要登录
                            val userUtil: UserUtil = UserUtil.getInstance(bindingActivity)
                            if (null == userUtil.userEntity) {
                                val intent: Intent =
                                    Intent(bindingActivity, LoginActivity::class.java)
                                startActivity(intent)
                                return
                            }
                        }

                        // When imgnav equals one of the four tab route constants, the main
                        // activity switches tabs and returns before any intent is built.
                        if (banner.imgnav
                            == ConfigInfo.ROUTER_HOME_TABLE_GAME
                        ) {
                            (bindingActivity as MainActivity).start2GameFragment()
                            return
                        }

                        if (banner.imgnav
                            == ConfigInfo.ROUTER_HOME_TABLE_BET
                        ) {
                            (bindingActivity as MainActivity).start2BetFragment()
                            return
                        }

                        if (banner.imgnav
                            == ConfigInfo.ROUTER_HOME_TABLE_INVATION
                        ) {
                            (bindingActivity as MainActivity).start2InvationFragment()
                            return
                        }
                        if (banner.imgnav
                            == ConfigInfo.ROUTER_HOME_TABLE_MY
                        ) {
                            (bindingActivity as MainActivity).start2MyFragment()
                            return
                        }
                        // Any other imgnav is used as an Intent action, carrying the task id as a
                        // string, the slide description as title and jumplink as address.
                        val intent: Intent = Intent(banner.imgnav)
                        intent.putExtra(ConfigInfo.ROUTER_ID, banner.appTaskId.toString() + "")
                        intent.putExtra(
                            ConfigInfo.ROUTER_WEB_NAME,
                            banner.getBannerdesc()
                        )
                        intent.putExtra(ConfigInfo.ROUTER_WEB_URL, banner.jumplink)
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Log.e("HomeFragment", "无法找到页面")
                    }
                }
            })

            // 设置轮播时间
            it.setDelayTime(3000)
            // 设置指示器位置（当banner模式中有指示器时）
            it.setIndicatorGravity(6)
        }
    }
}
