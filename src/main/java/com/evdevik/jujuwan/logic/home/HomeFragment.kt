/*
 * Drives the home screen: a banner carousel, a fixed icon grid, a marquee fed by the cash-record
 * endpoint, one scrolling reward list whose headers hold an upcoming-games row and a game list,
 * and a floating activity image. initView wires the views and adapters. initData and
 * pull-to-refresh then fire four independent requests whose callbacks refill the shared lists and
 * adapters and close the refresh header. EventBus login and logout events re-run the banner,
 * activity and new-user checks. Visibility callbacks start or stop the carousel and marquee and
 * attach the touch hook that slides the floating image out while scrolling and back after release.
 * A first-visit guide of four chained overlays runs until a stored preference is cleared.
 */
package com.evdevik.jujuwan.logic.home

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.get
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppInstallAdapter
import com.fm.openinstall.model.AppData
import com.fr.image.ImageLoader
import com.evdevik.common.title.TitleBar
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.MainActivity
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.game.GameListAdapter
import com.evdevik.jujuwan.adapter.game.HorizontalNoticeGameAdapter
import com.evdevik.jujuwan.adapter.home.HomeTopAdapter
import com.evdevik.jujuwan.adapter.reward.RewardListAdapter
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.ExtendOpenimstallData
import com.evdevik.jujuwan.entity.Game
import com.evdevik.jujuwan.entity.GameBanner
import com.evdevik.jujuwan.entity.HomeData
import com.evdevik.jujuwan.entity.HomeIcon
import com.evdevik.jujuwan.entity.HomeWithdrawl
import com.evdevik.jujuwan.entity.RewardTask
import com.evdevik.jujuwan.entity.eventbus.LoginSuccess
import com.evdevik.jujuwan.entity.eventbus.LogoutSuccess
import com.evdevik.jujuwan.logic.game.GameNoticeActivity
import com.evdevik.jujuwan.logic.login.LoginActivity
import com.evdevik.jujuwan.logic.webview.CommomWebView
import com.evdevik.jujuwan.ui.dialog.HomeCoupleDialog
import com.evdevik.jujuwan.ui.home.GuideView
import com.evdevik.jujuwan.ui.marquee.HomeMarqueeFactory
import com.fr.jjw.view.MarqueeViewSuper
import com.gyf.barlibrary.ImmersionBar
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.vise.utils.handler.HandlerUtil
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener

import java.util.Timer
import java.util.TimerTask

import kotlin.math.abs

import net.lucode.hackware.magicindicator.buildins.UIUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements OnDispatchTouchListener so the host activity can forward raw touch events to
 * dispatchTouchEvent. The fragment registers itself for this only while visible.
 */
class HomeFragment : BaseFragment<MainActivity>(), View.OnClickListener  ,OnDispatchTouchListener{


    /**
     * Adapter for the icon grid, assigned once in initView from homeTopData.
     */
    private lateinit var adapter: HomeTopAdapter
    /**
     * lateinit and set in initMarquee. Any getMarqueeData response handled before that throws
     * UninitializedPropertyAccessException when it calls resetData.
     */
    private lateinit var factory: HomeMarqueeFactory
    /**
     * Current carousel entries. Only a non-empty response in getBannerData replaces them, and the
     * banner click listener reads them by position, so this list must match what the carousel was
     * last given.
     */
    private val banners: ArrayList<GameBanner.BannerBean> = ArrayList()
    private var homeTopData: ArrayList<HomeIcon> = ArrayList()
    /**
     * Items the marquee shows. stopView checks the size so the marquee is stopped only once it has
     * data.
     */
    private val factoryDatas = ArrayList<HomeWithdrawl.PayPaymentListsBean>()


    /**
     * Backing list for the upcoming-games row in the first reward-list header.
     */
    private val noticeDatas = ArrayList<Game.GameList>()

    private lateinit var horizontalGameAdapter: HorizontalNoticeGameAdapter

    /**
     * Initial backing lists for the game and reward adapters. getHomeList replaces their contents
     * through setNewData.
     */
    private var gameDatas = ArrayList<Game.GameList>()

    private var rewardDatas = ArrayList<RewardTask>()

    lateinit var gameAdapter: GameListAdapter

    lateinit var rewardAdapter: RewardListAdapter

    var bannerView: Banner? = null
    /**
     * Y of the previous touch event, so each ACTION_MOVE is measured against the last event, not
     * the press point.
     */
    private var startY = 0f
    /**
     * Pending restore of the floating image: scheduled on ACTION_UP and cancelled by a quick
     * following ACTION_DOWN.
     */
    private var timer: Timer? = null
    /**
     * Time in milliseconds of the last ACTION_UP that scheduled a restore.
     */
    private var upTime: Long = 0

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }


    override fun initImmersionBar() {

        // Transparent status bar with light icons. The title bar is passed so it is laid out clear
        // of the status bar. Also called again on logout.
        ImmersionBar.with(bindingActivity).statusBarDarkFont(false, 0.2f)
            .transparentStatusBar()
            .navigationBarColor(R.color.colorPrimary)
            .navigationBarDarkIcon(true)
            .titleBar(requireView().findViewById<TitleBar>(R.id.title_bar))
            .init()
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun getTitleId(): Int {
        return 0
    }

    override fun initView() {
        // Registered here and unregistered in onDestroy; the two @Subscribe methods receive events
        // only in between.
        EventBus.getDefault().register(this)

        registerMessageReceiver()

        // These clicks go to onClick, which branches on the view id.
        requireView().findViewById<LinearLayout>(R.id.right_ruler).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.couple_close_layout).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.couple_layout).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.activity_close_img).setOnClickListener(this)

        // Sets the loader and click routing before any banner data arrives, so update() can draw
        // and route entries.
        initBanner()

        var recyclerview = requireView().findViewById<RecyclerView>(R.id.top_recycler)
        // Four columns, so the eight icons below fill two rows.
        recyclerview.layoutManager = GridLayoutManager(bindingActivity, 4)

        // Entries are fixed and added once. The second guide step targets the laid-out child at
        // index 7, so adding, removing or reordering entries changes what it points at.
        homeTopData.add(HomeIcon(R.mipmap.home_vip_img, "会员", 1))
        homeTopData.add(HomeIcon(R.mipmap.home_ad_img, "广告大厅", 9))
        homeTopData.add(HomeIcon(R.mipmap.home_reward_img, "任务联盟", 3))

        homeTopData.add(HomeIcon(R.mipmap.home_shop_img, "兑换商城", 4))
        homeTopData.add(HomeIcon(R.mipmap.home_step_img, "运动赚", 10))
        homeTopData.add(HomeIcon(R.mipmap.home_welfare_share, "福利分享", 11))

        homeTopData.add(HomeIcon(R.mipmap.home_read_task, "浏览任务", 12))
        homeTopData.add(HomeIcon(R.mipmap.home_make_money, "赚钱", 13))
        adapter = HomeTopAdapter(homeTopData)
        recyclerview.adapter = adapter

        // The factory must exist before initData's getMarqueeData response feeds it.
        initMarquee()

        // Inflated without a parent and added below as a header of the reward list, not placed in
        // the fragment layout. Its more button is wired to onClick.
        val layout = LayoutInflater.from(bindingActivity).inflate(R.layout.layout_game_notice, null)

        layout.findViewById<LinearLayout>(R.id.more_layout).setOnClickListener(this)

        val gradview = layout.findViewById<RecyclerView>(R.id.first_notice_grid_view)

        val hr = object : LinearLayoutManager(bindingActivity, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        gradview.layoutManager = hr
        horizontalGameAdapter = HorizontalNoticeGameAdapter(noticeDatas)
        gradview.adapter = horizontalGameAdapter

        // The game list gets the same treatment: its own RecyclerView lives inside a second header
        // of the reward list.
        val gameListLayout =
            LayoutInflater.from(bindingActivity).inflate(R.layout.layout_game_home, null)
        val game_recyclerView =
            gameListLayout.findViewById<RecyclerView>(R.id.game_recyclerView)

        game_recyclerView.layoutManager = LinearLayoutManager(bindingActivity, LinearLayoutManager.VERTICAL, false)
        gameAdapter = GameListAdapter(gameDatas)
        game_recyclerView.adapter = gameAdapter


        val recyclerView = requireView().findViewById<RecyclerView>(R.id.reward_recycler)
        recyclerView.layoutManager = LinearLayoutManager(bindingActivity, LinearLayoutManager.VERTICAL, false)
        rewardAdapter = RewardListAdapter(rewardDatas)
        val loadEndView = LayoutInflater.from(bindingActivity).inflate(R.layout.load_more_load_end_view,null)
        // Header order sets screen order: upcoming games, then the game list, then reward rows,
        // then the load-end footer. The whole page scrolls as one list.
        rewardAdapter.addHeaderView(layout)
        rewardAdapter.addHeaderView(gameListLayout)
        rewardAdapter.addFooterView(loadEndView)
        recyclerView.adapter = rewardAdapter
        // Set after every adapter exists, because the refresh requests fill them.
        initRefreshLayout()
        // The guide runs while the stored flag is missing or true. guideView4's click stores
        // false, so it appears only until the user steps through all four overlays.
        if (sharedPreferences.getBoolean("first_in_home_view",true)){
            val shadow = requireView().findViewById<ImageView>(R.id.shadow)
            shadow.visibility = View.VISIBLE
            // Posted to the grid so it runs after layout, because initGuideView reads the grid's
            // child views.
            requireView().findViewById<RecyclerView>(R.id.top_recycler).post(Runnable {
                initGuideView()
            })
        }
    }

    /**
     * Works on a local found in the layout, not on the bannerView field.
     */
    private fun initBanner() {
        val bannerView = requireView().findViewById<Banner>(R.id.banner)

        if (bannerView != null) {
            bannerView.setBannerStyle(1)
            // The carousel passes each entry of the list given to update(). This loader casts it
            // to BannerBean, so only BannerBean lists may be passed.
            bannerView.setImageLoader(object : com.youth.banner.loader.ImageLoader() {
                override fun displayImage(context: Context, path: Any?, imageView: ImageView) {
                    com.fr.image.ImageLoader.loadBannerImage(
                        context,
                        imageView,
                        (path as GameBanner.BannerBean).imgurl
                    )
                }
            })
            // Entries with logintype 1 send a logged-out user to LoginActivity and stop. Otherwise
            // imgnav either names one of four MainActivity tabs or is used as an Intent action.
            bannerView.setOnBannerListener(object : OnBannerListener {
                override fun OnBannerClick(position: Int) {
                    try {
                        val banner = banners.get(position)
                        //登录类型1:未登录拦截
                        if (banner.logintype == 1) {
                            val userEntity = UserUtil.getInstance(bindingActivity).userEntity
                            if (userEntity == null) {
                                val intent = Intent(bindingActivity, LoginActivity::class.java)
                                startActivity(intent)
                                return
                            }
                        }
                        if (banner.imgnav == ConfigInfo.ROUTER_HOME_TABLE_GAME){
                            (bindingActivity).start2GameFragment()

                        }else if (banner.imgnav == ConfigInfo.ROUTER_HOME_TABLE_BET){
                            (bindingActivity).start2BetFragment()
                        }else if (banner.imgnav == ConfigInfo.ROUTER_HOME_TABLE_INVATION){
                            (bindingActivity).start2InvationFragment()
                        }else if (banner.imgnav == ConfigInfo.ROUTER_HOME_TABLE_MY){
                            (bindingActivity).start2MyFragment()
                        }else {
                            // Implicit intent built from the imgnav string, carrying the task id,
                            // title and link as extras. If no activity declares the action,
                            // startActivity throws ActivityNotFoundException, which is only
                            // logged.
                            val intent = Intent(banner.imgnav)
                            intent.putExtra(ConfigInfo.ROUTER_ID, banner.appTaskId.toString())
                            intent.putExtra(ConfigInfo.ROUTER_WEB_NAME, banner.bannerdesc)
                            intent.putExtra(ConfigInfo.ROUTER_WEB_URL, banner.jumplink)
                            startActivity(intent)
                        }
                    }catch (e : ActivityNotFoundException){
                        Log.e("HomeFragment","无法找到页面")
                    }
                }

            })
            // Auto-advances every 3000 ms.
            bannerView.setDelayTime(3000)
            bannerView.setIndicatorGravity(6)
        }
    }


    private fun initRefreshLayout() {

        // Each pull fires the same four requests as initData.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(
            object : OnRefreshListener {
                override fun onRefresh(it: RefreshLayout) {
                    // finishRefresh(10000) closes the header after 10 seconds at the latest. Any
                    // callback below that calls finishRefresh() closes it sooner. Example: if no
                    // response arrives at all, the header still closes at 10 s.
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        .finishRefresh(10000)
                    getBannerData()
                    getMarqueeData()
                    getHomeList()
                    getActivityData()
                }

            }
        )
    }

    /**
     * Delivered on the main thread after login: re-checks the new-user dialog, reloads both banner
     * sections and reads the install data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginSuccess) {
        LogUtil.i("HomeFragment", "LoginSuccess")
        refreshCoupleView()
        getBannerData()
        getActivityData()

        //获取Openinstall保存的参数
        getInstallData()

    }

    /**
     * Logs the install data OpenInstall returns. Exceptions thrown while handling it are caught
     * and logged instead of propagating.
     */
    private fun getInstallData() {
        OpenInstall.getInstall(object : AppInstallAdapter() {
            override fun onInstall(appData: AppData) {
                LogUtil.d("OpenInstall", "getInstall : installData = " + appData.data)
                try {
                    val jsonObject = JSONObject.parseObject("")
                    val data =
                        JSON.toJavaObject(jsonObject, ExtendOpenimstallData::class.java)
                    val channel = appData.channel
                    val dataJson = appData.data
                } catch (e: Exception) {
                    LogUtil.d("OpenInstall", "Exception = " + e.message)
                }
            }

        })
    }

    /**
     * Mirrors the login handler and also re-applies the status bar style.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LogoutSuccess) {
        LogUtil.i("HomeFragment", "LogoutSuccess")
        refreshCoupleView()
        initImmersionBar()
        getBannerData()
        getActivityData()
    }

    /**
     * Four overlays shown one at a time: each one's click hides it and shows the next. All four
     * are built before any click can happen, so the chain is complete by the time it is used.
     */
    var guideView1 : GuideView? = null
    var guideView2 : GuideView? = null
    var guideView3 : GuideView? = null
    var guideView4 : GuideView? = null
    private fun initGuideView(){
        var hintView1 =
                View.inflate(activity, R.layout.layout_home_guide_1, null)

        // Step one highlights the whole icon grid and is the only overlay shown directly.
        guideView1 = GuideView.Builder(activity)
                .setTargetView(requireView().findViewById<RecyclerView>(R.id.top_recycler))
                .setHintView(hintView1)
                .setHintViewDirection(43)
                .setmForm(2)
                .setOnClickListener(View.OnClickListener { v: View? ->
                    if (guideView1 != null) {
                        guideView1!!.hide()
                    }
                    if (guideView2 != null) {
                        guideView2!!.show()
                    }
                })
                .create()


        guideView1?.show()

        var hintView2  = View.inflate(activity, R.layout.layout_home_guide_2, null)

        // get(7) is the ViewGroup index accessor. It throws IndexOutOfBoundsException if the grid
        // has fewer than eight children, which is why this runs from a post after layout.
        guideView2  =  GuideView.Builder(activity)
                .setTargetView(requireView().findViewById<RecyclerView>(R.id.top_recycler).get(7))
                .setHintView(hintView2)
                .setHintViewDirection(43)
                .setmForm(2)
                .setOnClickListener(View.OnClickListener { v: View? ->
                    if (guideView2 != null){
                        guideView2!!.hide()
                    }
                    if (guideView3 != null){
                        guideView3!!.show()
                    }
                })
                .create()

        var hintView3 =
                View.inflate(activity, R.layout.layout_home_guide_3, null)

        // Step three points at top_point; step four points at the shadow image made visible in
        // initView.
        guideView3 = GuideView.Builder(activity)
                .setTargetView(requireView(). findViewById<FrameLayout>(R.id.top_point))
                .setHintView(hintView3)
                .setHintViewDirection(43)
                .setmForm(2)
                .setOnClickListener(View.OnClickListener { v: View? ->
                    if (guideView3 != null){
                        guideView3!!.hide()
                    }
                    if (guideView4 != null){
                        guideView4!!.show()
                    }
                })
                .create()


        var hintView4 =
                View.inflate(activity, R.layout.layout_home_guide_4, null)

        guideView4  = GuideView.Builder(activity)
                .setTargetView(requireView().findViewById<ImageView>(R.id.shadow))
                .setHintView(hintView4)
                .setHintViewDirection(43)
                .setmForm(2)
                .setOnClickListener(View.OnClickListener { v: View? ->
                    if (guideView4 != null){
                        guideView4!!.hide()
                    }

                    // Storing false at the last step stops initView from showing the shadow and
                    // guides on later visits.
                    sharedPreferences.put("first_in_home_view", false)

                })
                .create()

    }




    /**
     * EventBus holds registered subscribers, so unregistering here ends deliveries to this
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    /**
     * Initial load. The four requests run independently and may complete in any order, each
     * touching only its own views.
     */
    override fun initData() {

        refreshCoupleView()

        getBannerData()

        getMarqueeData()

        getHomeList()
        getActivityData()

    }

    private fun initMarquee() {
        factory = HomeMarqueeFactory(bindingActivity)
        val mvs = requireView().findViewById<MarqueeViewSuper>(R.id.marqueeView)
        mvs.setMarqueeFactory(factory)
    }

    /**
     * The couple_layout button ends up hidden in every branch. For a logged-in user whose register
     * value gives at most 30 days from AppDateMgr.daysBetweenTwoDate, a HomeCoupleDialog is shown
     * while home_first_notice is false (its default). Dismissing the dialog stores true, so it
     * appears once.
     */
    private fun refreshCoupleView() {
        val userEntity =
            UserUtil.getInstance(bindingActivity).userEntity
        if (userEntity != null) {
            val register = userEntity.register
            if (AppDateMgr.daysBetweenTwoDate(register) <= 30) {
                val view =
                    requireView().findViewById<ImageView>(R.id.couple_layout)
                view.visibility = View.GONE
                if (sharedPreferences.getBoolean("home_first_notice",false)) {
                } else {
                    //第一次弹窗
                    HomeCoupleDialog.Builder(bindingActivity)
                        .addOnDismissListener { _ ->
                            sharedPreferences.put("home_first_notice",true)
                        }.show()
                }
            } else {
                val view =
                    requireView().findViewById<ImageView>(R.id.couple_layout)
                view.visibility = View.GONE
            }
        } else {
            val view =
                requireView().findViewById<ImageView>(R.id.couple_layout)
            view.visibility = View.GONE
        }
    }


    /**
     * Only logs; the fragment stores nothing of its own in the bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {

        super.onSaveInstanceState(outState)
        LogUtil.i("HomeFragment", "onSaveInstanceState")
    }


    //主页banner图数据统一接口11，活动图数据接口12
    private fun getBannerData() {
        // Endpoint 11 feeds the carousel. A non-empty list replaces banners and redraws. An empty
        // one keeps the previous entries and does not close the refresh header, which then waits
        // for another callback or the 10 s cap.
        NetWorkManager.ApiGet("base/public/banner/11")
            .tag(this)
            .request(object : ACallback<GameBanner>() {
                override fun onSuccess(data: GameBanner) {
                    LogUtil.i("HomeFragment", "getBannerData")
                    if (data.banner.size > 0) {
                        banners.clear()
                        banners.addAll(data.banner)
                        requireView().findViewById<Banner>(R.id.banner).update(banners)
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    }
                }

                override fun onFail(errCode: Int, errMsg: String?) {
                    // Every failure in all four requests goes through checkCode before the toast
                    // and header close.
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(bindingActivity, errMsg)
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                }
            })
    }

    private fun getActivityData(){
        // Endpoint 12: only the first entry is used, as the floating activity image at the bottom.
        NetWorkManager.ApiGet("base/public/banner/12")
            .tag(this)
            .request(object : ACallback<GameBanner>() {
                // Success does not call finishRefresh; the other requests or the 10 s cap close
                // the header.
                override fun onSuccess(data: GameBanner) {
                    if (data.banner.size > 0) {
                        val banner = data.banner[0]
                        // Made visible on every non-empty load, so a refresh brings it back even
                        // after the close button hid it.
                        requireView().findViewById<FrameLayout>(R.id.activity_bottom_layout)
                            .visibility = View.VISIBLE
                        ImageLoader.loadImage(
                            requireView().findViewById<ImageView>(R.id.activity_img),
                            banner.imgurl
                        )
                        // The listener captures this response's banner and replaces any earlier
                        // listener, so clicks follow the latest data. Routing matches the
                        // carousel, except that imgnav is always used as an intent action.
                        requireView().findViewById<FrameLayout>(R.id.activity_bottom_layout)
                            .setOnClickListener(object : View.OnClickListener {
                                override fun onClick(view: View?) {
                                    try {
                                        if (banner.logintype == 1) {
                                            val userEntity = UserUtil.getInstance(bindingActivity).userEntity
                                            if (userEntity == null) {
                                                val intent = Intent(bindingActivity, LoginActivity::class.java)
                                                startActivity(intent)
                                                return
                                            }
                                        }
                                        val intent = Intent(banner.imgnav)
                                        intent.putExtra(
                                            ConfigInfo.ROUTER_ID,
                                            banner.appTaskId.toString()
                                        )
                                        intent.putExtra(
                                            ConfigInfo.ROUTER_WEB_NAME,
                                            banner.bannerdesc
                                        )
                                        intent.putExtra(
                                            ConfigInfo.ROUTER_WEB_URL,
                                            banner.jumplink
                                        )
                                        startActivity(intent)
                                    }catch (e : ActivityNotFoundException){
                                        Log.e("HomeFragment","无法找到页面")
                                    }
                                }
                            })
                    } else {
                        // Clears the fillAfter transform left by the show and hide animations
                        // before hiding the layout.
                        requireView().findViewById<FrameLayout>(R.id.activity_bottom_layout).animation = null
                        requireView().findViewById<FrameLayout>(R.id.activity_bottom_layout).visibility = View.GONE
                    }
                }

                override fun onFail(errCode: Int, errMsg: String?) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(bindingActivity, errMsg)
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                }
            })
    }

    private fun getMarqueeData() {
        // Each success replaces the marquee items, even with an empty list, and restarts
        // scrolling.
        NetWorkManager.ApiGet("user/public/api/homepage/cashrecord")
            .tag(this)
            .request(object : ACallback<HomeWithdrawl>() {
                override fun onSuccess(data: HomeWithdrawl) {
                    LogUtil.i("HomeFragment", "getMarqueeData")
                    factoryDatas.clear()
                    factoryDatas.addAll(data.payPaymentLists)
                    // The factory gets the new items before postStart, so the restart shows them.
                    factory.resetData(factoryDatas)
                    requireView().findViewById<MarqueeViewSuper>(R.id.marqueeView).postStart()
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()

                }

                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(bindingActivity, errMsg)
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                }
            })
    }

    private fun getHomeList() {
        // One response carries three sections. Each is replaced only when present and non-empty,
        // so a missing or empty section keeps what was shown before.
        NetWorkManager.ApiGet("user/public/api/homepage/recommendtask")
            .tag(this)
            .request(object : ACallback<HomeData>(){
                override fun onSuccess(data: HomeData) {
                    data.let {
                        //首页预告数据
                        if (it.trailerList != null && it.trailerList.size>0){
                            horizontalGameAdapter.setNewData(it.trailerList)
                        }
                        //游戏数据
                        if (it.gameList != null && it.gameList.size >0){
                            // pig is set before setNewData so rows bound from the new data already
                            // see it.
                            gameAdapter.pig = it.gamePig
                            gameAdapter.setNewData(it.gameList)
                        }

                        //任务数据
                        if (it.rewardList != null && it.rewardList.size>0){
                            rewardAdapter.setNewData(it.rewardList)
                            // Marks the reward list as fully loaded; this fragment requests no
                            // further pages.
                            rewardAdapter.loadMoreEnd()
                        }
                    }
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(bindingActivity, errMsg)
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                }
            })
    }

    /**
     * Branches on the clicked view's id.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.more_layout -> {
                startActivity(Intent(bindingActivity, GameNoticeActivity::class.java))
            }
            R.id.activity_close_img -> {
                // Hides the floating image the same way an empty activity response does. The move
                // and up branches of dispatchTouchEvent then skip it because they check for GONE.
                requireView().findViewById<FrameLayout>(R.id.activity_bottom_layout).animation = null
                requireView().findViewById<FrameLayout>(R.id.activity_bottom_layout).visibility = View.GONE
            }
            R.id.right_ruler -> {
                // Opens the in-app web view with a fixed title and page address; the couple_layout
                // branch does the same with another page.
                val intent = Intent(bindingActivity, CommomWebView::class.java)
                intent.putExtra(ConfigInfo.ROUTER_WEB_NAME, "新人攻略")
                intent.putExtra(ConfigInfo.ROUTER_WEB_URL, "http://m.app.example/#/android/home/newsStrategy")
                startActivity(intent)
            }
            R.id.couple_layout -> {
                val intent = Intent(bindingActivity, CommomWebView::class.java)
                intent.putExtra(ConfigInfo.ROUTER_WEB_NAME, "新人专区")
                intent.putExtra(ConfigInfo.ROUTER_WEB_URL, "http://m.app.example/#/android/newer")
                startActivity(intent)
            }
        }

    }

    /**
     * Resumes carousel auto-play and starts the marquee only if it is not already flipping, so
     * repeated visibility calls do not restart it mid-scroll.
     */
    private fun startView() {
        val bannerView = requireView().findViewById<Banner>(R.id.banner)
        if (bannerView != null) {
            bannerView.startAutoPlay()
        }
        if (requireView().findViewById<MarqueeViewSuper>(R.id.marqueeView) != null) {
            val marqueeViewSuper = requireView().findViewById<MarqueeViewSuper>(R.id.marqueeView)
            if (!marqueeViewSuper.isFlipping) {
                requireView().findViewById<MarqueeViewSuper>(R.id.marqueeView).postStart()
            }
        }

    }

    /**
     * Stops both while the fragment is hidden; the marquee is stopped only once it has items.
     */
    private fun stopView() {
        val bannerView = requireView().findViewById<Banner>(R.id.banner)
        if (bannerView != null) {
            bannerView.stopAutoPlay()
        }
        if (requireView().findViewById<MarqueeViewSuper>(R.id.marqueeView) != null) {
            if (factoryDatas.size>0){
                requireView().findViewById<MarqueeViewSuper>(R.id.marqueeView).stopFlipping()}

        }
    }

    /**
     * Touch forwarding is attached only while this fragment is visible, so touches on other
     * screens never animate the floating image.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        bindingActivity.registerFragmentTouchListener(this)
        // When the base class's isLazyLoad is true, becoming visible also restarts the views and
        // fetches the red packet.
        if (isLazyLoad) {
            startView()
            getRedPacket()
        }

    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        bindingActivity.unRegisterFragmentTouchListener(this)
        stopView()
    }

    /**
     * A red-packet notification triggers a fetch only while isForeground is true.
     */
    override fun onRecieveRedPacket() {
        super.onRecieveRedPacket()
        if (isForeground) {
            getRedPacket()
        }
    }

    /**
     * 活动图是否显示
     */
    private var isShowFloatImage: Boolean = true

    /**
     * A move of more than 20 px from the previous event slides the floating image out. Release
     * schedules FloatTask 500 ms later to slide it back, and a new press within 1500 ms of that
     * release cancels the pending restore. Example: y going from 400 to 370 between events hides
     * it; lifting at t=0 schedules the restore at t=500; a press at t=300 cancels it.
     */
    override fun dispatchTouchEvent(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                //抬起后1.5秒内再按下，取消恢复活动图
                if (System.currentTimeMillis() - upTime < 1500) {
                    // After 500 ms the task has already run, so a cancel in the 500 to 1500 ms
                    // window changes nothing.
                    timer?.cancel()
                }
                startY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Because the distance is measured from the previous event, slow drags whose steps
                // stay at or below 20 px never hide the image.
                if (abs(startY - event.y) > 20) {
                    //滑动时隐藏活动图
                    if (isShowFloatImage) {
                        if (requireView().findViewById<FrameLayout>(R.id.activity_bottom_layout).visibility!= View.GONE)
                            hideFloatImage()
                    }
                }
                startY = event.y
            }
            MotionEvent.ACTION_UP -> {
                // Schedules a restore only when the image was slid out and the layout has not been
                // closed.
                if (!isShowFloatImage) {
                    if (requireView().findViewById<FrameLayout>(R.id.activity_bottom_layout).visibility!= View.GONE) {
                        upTime = System.currentTimeMillis()
                        // Each qualifying release creates a new Timer held in the field.
                        timer = Timer()
                        timer?.schedule(FloatTask(), 500)
                    }
                }

            }
        }

    }

    /**
     * Reverse of hideFloatImage: slides back from 60 dp to the right while fading from half to
     * full opacity over 300 ms. The flag is set first, so later touches see the shown state.
     */
    fun showFloatImage() {
        Log.e("Tag","显示动画执行")
        isShowFloatImage = true
        val translateAnimation = TranslateAnimation(UIUtil.dip2px(bindingActivity, 60.0).toFloat(), 0f, 0f, 0f)
        translateAnimation.duration = 300
        val alphaAnimation = AlphaAnimation(0.5f, 1.0f)
        alphaAnimation.duration = 300
        val animationSet = AnimationSet(true)
        // fillAfter keeps the view drawn at the animation's end state; its real position and
        // visibility do not change.
        animationSet.fillAfter = true
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(alphaAnimation)
        requireView().findViewById<FrameLayout>(R.id.activity_bottom_layout).startAnimation(animationSet)

    }

    private fun hideFloatImage() {
        Log.e("Tag","隐藏动画执行")
        isShowFloatImage = false
        // Slides 60 dp right, converted to pixels for this screen, and fades to half opacity.
        // fillAfter leaves it there until showFloatImage runs or the animation is cleared.
        val translateAnimation = TranslateAnimation(0f, UIUtil.dip2px(bindingActivity, 60.0).toFloat(), 0f, 0f)
        translateAnimation.duration = 300
        val alphaAnimation = AlphaAnimation(1.0f, 0.5f)
        alphaAnimation.duration = 300
        val animationSet = AnimationSet(true)
        animationSet.fillAfter = true
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(alphaAnimation)
        requireView().findViewById<FrameLayout>(R.id.activity_bottom_layout).startAnimation(animationSet)
    }

    /**
     * Timer runs its task on a background thread. The task hops to the UI thread because
     * showFloatImage starts a view animation. A view destroyed before the task runs is skipped.
     */
    inner class FloatTask : TimerTask() {
        override fun run() {
            HandlerUtil.runOnUiThread {
                if (view != null) showFloatImage()
            }
        }
    }



}
