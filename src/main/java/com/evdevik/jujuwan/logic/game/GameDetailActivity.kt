/*
 * Shows one game's details, fetched from the server by the id passed in the intent, and drives its
 * download-or-register button and its tabs of task steps. Each successful fetch is handled in
 * getData's success callback. It stores the response in gameInfo, then rebuilds the header,
 * labels, countdown, action buttons, account rows, rules text and the tab lists. Only after that
 * does it prepare the download task and ask for level and red-packet updates. The pager and tab
 * navigator are created once in initView and share the tableTitles and fragments lists, which each
 * fetch clears and refills before notifying them. A fetch runs on start, on restart, on
 * pull-to-refresh, after login returns and after a successful PC activation.
 */
package com.evdevik.jujuwan.logic.game

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.fr.image.ImageLoader
import com.fr.jjw.umeng.Platform
import com.fr.jjw.umeng.UmengShare
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.common.utils.QQUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.game.GameTryAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.BaseApplication
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.down.DownloadListenerImpl
import com.evdevik.jujuwan.down.DownloadTaskManager
import com.evdevik.jujuwan.entity.GameInfo
import com.evdevik.jujuwan.entity.GameRefreshInfo
import com.evdevik.jujuwan.entity.TryGameInfo
import com.evdevik.jujuwan.entity.eventbus.GameRefreshLevel
import com.evdevik.jujuwan.logic.login.LoginActivity
import com.evdevik.jujuwan.logic.piggybank.PiggyBankActivity
import com.evdevik.jujuwan.logic.reward.CommonFragmentPagerAdapter
import com.evdevik.jujuwan.logic.reward.task.RewardFeedBacklActivity
import com.evdevik.jujuwan.ui.dialog.GameStepDialog
import com.evdevik.jujuwan.ui.dialog.ShareDialog
import com.evdevik.jujuwan.ui.progress.DownloadButtonProgressBar
import com.evdevik.jujuwan.ui.textview.CountdownTimerView
import com.evdevik.jujuwan.utils.AndroidUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import com.http.network.interceptor.JsonpHandleInterceptor
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.StatusUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_game_detail.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus

/**
 * Besides click handling, the activity receives the countdown's finish callback and the download
 * button's start, open, finish and login callbacks, so the button's user actions come back into
 * this class.
 */
class GameDetailActivity : BaseActivity(), CountdownTimerView.OnTimeListener, View.OnClickListener,
        DownloadButtonProgressBar.StateChangeListener {
    private lateinit var commonNavigator: CommonNavigator
    private lateinit var pagerAdapter: CommonFragmentPagerAdapter
    /**
     * Rows of the signed-in account panel; the adapter keeps this same list instance, so the
     * builders clear and refill it and then only notify.
     */
    private var mGameStepList: MutableList<TryGameInfo> = ArrayList()
    private var mGameStepAdapter: GameTryAdapter? = null
    /**
     * Null until the first successful fetch; the click handlers, checkRed, doPcActivation and the
     * step-row builders all read this latest response.
     */
    var gameInfo: GameInfo? = null

    /**
     * Rebuilt on every fetch that ends with the download button visible; onStartTask enqueues
     * whatever task is current.
     */
    private var downloadTask: DownloadTask? = null
    private var downloadListener: DownloadListenerImpl? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_game_detail
    }

    override fun getTitleId(): Int {
        return R.id.title
    }

    /**
     * Sent as the gameid parameter of the detail request and passed on to every step fragment.
     */
    var gameId: String = ""
    /**
     * Set together with downloadUrl only when the download button ends up visible; otherwise the
     * values from an earlier load stay.
     */
    private var downPackageName: String = ""
    private var downloadUrl: String = ""

    /**
     * Public lists that the tab setup reads; getData clears and refills both in matching order,
     * one title per fragment.
     */
    val tableTitles: MutableList<String> = ArrayList()
    val fragments: MutableList<Fragment> = ArrayList()
    private var shareTitle: String = ""
    private var shareDescription: String = ""
    private var shareLogo: String = ""

    override fun initView() {
        // The step guide appears until it has been dismissed once; the flag is written only in the
        // dismiss listener, not when the dialog is shown.
        val pref = sharedPreferences
        if (!pref.getBoolean("read_game_step", false)) {
            GameStepDialog.Builder(this)
                    .addOnDismissListener(object : BaseDialog.OnDismissListener {
                        override fun onDismiss(dialog: BaseDialog) {
                            pref.put("read_game_step", true)
                        }
                    })
                    .show()
        }
        // The adapter receives the same fragments list, which is still empty here; later loads
        // fill it in place and call notifyDataSetChanged.
        pagerAdapter = CommonFragmentPagerAdapter(supportFragmentManager, fragments, emptyList())

        viewPager.offscreenPageLimit = fragments.size
        viewPager.adapter = pagerAdapter

        // commonNavigator is lateinit and getData's success path calls notifyDataSetChanged on it,
        // so the navigator must exist before any fetch returns.
        initTableView()
        old_reg_tv.setOnClickListener(this)
        error_btn.setOnClickListener(this)
        expand_layout.setOnClickListener(this)
        customer_service_layout.setOnClickListener(this)
        piggy_bank_layout.setOnClickListener(this)
        // Hands the button this activity and registers it for the button's callbacks; the state
        // codes come from checkProgressState.
        download_btn.setActivity(this)
        download_btn.setStateChangeListener(this)
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                // The delayed finish caps the spinner at 10 seconds; the success and failure
                // callbacks close it sooner with finishRefresh().
                refreshLayout.finishRefresh(10000)
                getData()
            }
        })
    }

    override fun initData() {
        // The game id arrives as the ROUTER_ID extra and is needed before the first request.
        gameId = intent.getStringExtra(ConfigInfo.ROUTER_ID)
        getData()
    }

    /**
     * Reloads whenever the activity comes back from stopped, so installs, registrations or
     * progress made in other screens show on return.
     */
    override fun onRestart() {
        super.onRestart()
        getData()
    }

    private fun getData() {
        // The request is tagged with the activity so onDestroy's cancelTag can drop it.
        NetWorkManager.ApiGet("cooper/public/app/game/detail")
                .addParam("gameid", gameId)
                .tag(this)
                .request(object : ACallback<GameInfo>() {
                    override fun onSuccess(gameInfo: GameInfo?) {
                        refreshLayout.finishRefresh()
                        // A null body leaves the screen as it was; the spinner has already been
                        // closed above.
                        if (gameInfo == null) {
                            return
                        }
                        // Kept from the game-side user record; it is null when the user has not
                        // registered in this game.
                        this@GameDetailActivity.imeiNet = gameInfo.user?.imei
                        this@GameDetailActivity.gameInfo = gameInfo
                        val gameBean: GameInfo.GameBean = gameInfo.game
                        // A flag of "0" shows the double image, while "1" and "2" show the red
                        // image in its open or closed form; any other value shows neither.
                        if (gameBean.iconflag == "0") {
                            double_img.visibility = View.VISIBLE
                        }
                        if (gameBean.iconflag == "1") {
                            red_img.visibility = View.VISIBLE
                            red_img.setImageResource(R.mipmap.icon_red_open)
                        } else if (gameBean.iconflag == "2") {
                            red_img.visibility = View.VISIBLE
                            red_img.setImageResource(R.mipmap.icon_red_close)
                        }
                        ImageLoader.loadRoundImage(
                                BaseApplication.applicationContext,
                                game_img,
                                gameBean.gameLogoImg,
                                resources.getDimension(R.dimen.dp_4)
                        )
                        val gameName = gameBean.gameName
                        // Removes the platform marker from the displayed name wherever it occurs;
                        // names without it are shown unchanged.
                        if (gameName.contains("【安卓手机端】")) {
                            game_name.text = gameName.replace("【安卓手机端】", "")
                        } else {
                            game_name.text = gameBean.gameName
                        }
                        game_extra.text = gameBean.shortDescribe
                        // The reward is scaled by 10000 for display, so a reward value of 3 shows
                        // as 30000.
                        game_jubi.text = (gameBean.gameRewardCoins * 10000).toString()
                        // The bonus appears as "+N" with its icon only when pig is positive; zero
                        // or less hides both.
                        if (gameInfo.pig > 0) {
                            game_pig.text = "+" + gameInfo.pig
                            pig_icon.visibility = View.VISIBLE
                            game_pig.visibility = View.VISIBLE
                        } else {
                            pig_icon.visibility = View.GONE
                            game_pig.visibility = View.GONE
                        }

                        // Labels are rebuilt on every load. Three candidate labels are inflated,
                        // and each is added only when gameFlag contains that label's own text,
                        // always in the order day rank, other, level.
                        label_layout.removeAllViews()
                        val onetag = LayoutInflater.from(this@GameDetailActivity)
                                .inflate(R.layout.layout_game_label, null)
                        val bean1: TextView = onetag.findViewById(R.id.game_label)
                        // Wraps the label's params in LinearLayout params with a right margin of
                        // dp_5 and sets them on the inflated root, which was inflated without a
                        // parent and so carries no params of its own.
                        with(bean1.layoutParams) {
                            val layoutParams = LinearLayout.LayoutParams(this)
                            layoutParams.setMargins(0, 0, resources.getDimension(R.dimen.dp_5).toInt(), 0)
                            onetag.layoutParams = layoutParams
                        }
                        bean1.text = resources.getString(R.string.game_label_day_rank)
                        bean1.setTextColor(resources.getColor(R.color.yellow_8))
                        bean1.background = resources.getDrawable(R.drawable.label_rank_day)
                        if (gameBean.gameFlag.contains(resources.getString(R.string.game_label_day_rank))) {
                            label_layout?.addView(onetag)
                        }
                        //其他
                        val twotag = LayoutInflater.from(this@GameDetailActivity)
                                .inflate(R.layout.layout_game_label, null)
                        val bean2: TextView = twotag.findViewById(R.id.game_label)
                        with(bean2.layoutParams) {
                            val layoutParams = LinearLayout.LayoutParams(this)
                            layoutParams.setMargins(0, 0, resources.getDimension(R.dimen.dp_5).toInt(), 0)
                            twotag.layoutParams = layoutParams
                        }
                        bean2.text = resources.getString(R.string.game_label_other)
                        bean2.setTextColor(ContextCompat.getColor(this@GameDetailActivity, R.color.yellow_9))
                        bean2.background = ContextCompat.getDrawable(this@GameDetailActivity, R.drawable.label_other)
                        if (gameBean.gameFlag.contains(resources.getString(R.string.game_label_other))) {
                            label_layout?.addView(twotag)
                        }
                        //段位
                        val threetag = LayoutInflater.from(this@GameDetailActivity)
                                .inflate(R.layout.layout_game_label, null)
                        val bean3: TextView = threetag.findViewById(R.id.game_label)
                        with(bean3.layoutParams) {
                            val layoutParams = LinearLayout.LayoutParams(this)
                            layoutParams.setMargins(0, 0, resources.getDimension(R.dimen.dp_5).toInt(), 0)
                            threetag.layoutParams = layoutParams
                        }
                        bean3.text = resources.getString(R.string.game_label_level)
                        bean3.setTextColor(ContextCompat.getColor(this@GameDetailActivity, R.color.yellow_10))
                        bean3.background = ContextCompat.getDrawable(this@GameDetailActivity, R.drawable.label_level_rank)
                        if (gameBean.gameFlag.contains(resources.getString(R.string.game_label_level))) {
                            label_layout?.addView(threetag)
                        }

                        // With no end time, the countdown is hidden and the whole button block
                        // below is skipped, so error_btn and download_btn keep whatever visibility
                        // they already had.
                        if (gameBean.endTime.isNullOrEmpty()) {
                            countdown_view.visibility = View.GONE
                        } else {
                            // The countdown runs for the remaining milliseconds. For example, an
                            // end time two hours ahead starts the timer at 7,200,000; an end time
                            // already passed shows the game-over text instead.
                            if (AppDateMgr.parseYYYYMMDDHHMMSS(gameBean.endTime) > System.currentTimeMillis()) {
                                countdown_view.visibility = View.VISIBLE
                                countdown_view.setListener(this@GameDetailActivity)
                                countdown_view.start(AppDateMgr.parseYYYYMMDDHHMMSS(gameBean.endTime) - System.currentTimeMillis())
                            } else {
                                clock_layout.visibility = View.GONE
                                game_over_tv.visibility = View.VISIBLE
                            }

                            // Defaults to the download button, and the checks below override it.
                            // The start-time check comes first, so a game that has not started
                            // shows that text even if its stop time has also passed.
                            error_btn.visibility = View.GONE
                            download_btn.visibility = View.VISIBLE

                            if (AppDateMgr.parseYYYYMMDDHHMMSS(gameBean.startTime) > System.currentTimeMillis()) {
                                error_btn.text = "暂未开始"
                                error_btn.isEnabled = false
                                error_btn.visibility = View.VISIBLE
                                download_btn.visibility = View.GONE
                            } else if (AppDateMgr.parseYYYYMMDDHHMMSS(gameBean.stoptime) < System.currentTimeMillis()) {
                                error_btn.text = "已满员"
                                error_btn.isEnabled = false
                                error_btn.visibility = View.VISIBLE
                                download_btn.visibility = View.GONE
                            } else {
                                // A PC-linked game replaces the download button with an enabled
                                // error_btn in two cases: when there is no game-side user, the
                                // button offers registration; when there is a user but no package
                                // name, it offers browser play. onClick's error_btn branch follows
                                // the same split.
                                if (gameInfo.isLinePC) {
                                    if (gameInfo.user == null) {
                                        error_btn.text = "点击注册"
                                        error_btn.isEnabled = true
                                        error_btn.visibility = View.VISIBLE
                                        download_btn.visibility = View.GONE
                                    } else {
                                        if (gameBean.packageName.isNullOrEmpty()) {
                                            error_btn.text = "点击试玩"
                                            error_btn.isEnabled = true
                                            error_btn.visibility = View.VISIBLE
                                            download_btn.visibility = View.GONE
                                        }
                                    }
                                }
                            }
                        }

                        // old reg  un register
                        if (gameInfo.user == null) {
                            if (!gameBean.oldRegurl.isNullOrEmpty()) {
                                old_reg_tv.visibility = View.VISIBLE
                            } else {
                                old_reg_tv.visibility = View.GONE
                            }
                        } else {
                            old_reg_tv.visibility = View.GONE
                        }

                        // With a game-side user, the account panel replaces the not-registered
                        // text and is rebuilt from this response.
                        if (gameInfo.user == null) {
                            un_register_tv.visibility = View.VISIBLE
                            info_recycler.visibility = View.GONE
                        } else {
                            un_register_tv.visibility = View.GONE
                            info_recycler.visibility = View.VISIBLE
                            buildTryGameInfo(gameInfo)
                        }

                        buildRulerInfo(gameInfo)

                        // Only steps with attachmainid 0 become tabs, titled by stepviewname or
                        // else name. A null iconflag is passed to the fragment as "-1".
                        tableTitles.clear()
                        fragments.clear()
                        var showRank = false
                        var rqrankqueryUrl = ""

                        for (bean in gameInfo.step) {
                            if (bean.attachmainid == 0) {
                                if (bean.stepviewname.isNullOrEmpty()) {
                                    tableTitles.add(bean.name)
                                } else {
                                    tableTitles.add(bean.stepviewname)
                                }
                                if (gameBean.iconflag == null) {
                                    fragments.add(GameStepFragment.newInstance(gameBean.gameName, gameId, bean.id.toString(),
                                            bean.stepviewtype.toString(), gameInfo.pig, "-1", gameBean.gameTaskId))
                                } else {
                                    fragments.add(GameStepFragment.newInstance(gameBean.gameName, gameId, bean.id.toString(),
                                            bean.stepviewtype.toString(), gameInfo.pig, gameBean.iconflag, gameBean.gameTaskId))
                                }

                            }
                            // Unlike tab creation, these two checks scan every step. Any step can
                            // switch the rank tab on, and the last non-empty queryurl wins; for
                            // queryurls "a", "" and "b", the result is "b".
                            if (bean.isshowapprank == 1) {
                                showRank = true
                            }
                            if (!bean.queryurl.isNullOrEmpty()) {
                                rqrankqueryUrl = bean.queryurl
                            }
                        }
                        // The extra-reward tab comes after the step tabs and the rank tab comes
                        // last; the rank tab takes the id of the first step in the list.
                        if (gameInfo.isRace) {
                            tableTitles.add("额外奖励")
                            fragments.add(GameOtherStepFragment.newInstance(gameId, "0", "3", gameInfo.pig))
                        }
                        if (showRank) {
                            tableTitles.add("游戏排行")
                            fragments.add(GameRankStepFragment.newInstance(gameId, gameInfo.step[0].id.toString(), "3", gameInfo.pig))
                        }
                        // With four titles or fewer the tabs share the bar's width; with five or
                        // more the navigator scrolls.
                        commonNavigator.isAdjustMode = tableTitles.size <= 4
                        // Both lists are complete at this point, so the pager and the navigator
                        // are told to redraw.
                        pagerAdapter.notifyDataSetChanged()
                        commonNavigator.notifyDataSetChanged()

                        shareTitle = gameBean.gameName
                        shareDescription = gameBean.taskrule
                        shareLogo = gameBean.gameLogoImg
                        //download data
                        if (download_btn.visibility == View.VISIBLE) {
                            downPackageName = gameBean.packageName
                            downloadUrl = gameBean.downloadUrl
                            initDownLoadTask()
                        }
                        // Level refresh needs a local login. PC games refresh through the step
                        // queryurl, and only when a game-side user exists; other games go through
                        // the phone-state permission path. checkRed runs either way.
                        val user = UserUtil.getInstance(this@GameDetailActivity).userEntity
                        if (user != null) {
                            if (gameInfo.isLinePC) {
                                if (gameInfo.user != null) {
                                    refreshPCLevel(rqrankqueryUrl)
                                }
                            } else {
                                refreshAppLevel()
                            }
                        }
                        checkRed()
                    }

                    // On failure the spinner closes, the base class checks the error code, and the
                    // message is shown; previously displayed data stays.
                    override fun onFail(errCode: Int, errMsg: String?) {
                        refreshLayout.finishRefresh()
                        checkCode(errCode, errMsg)
                        ToastUtil.shortshow(this@GameDetailActivity, errMsg)
                    }

                })
    }

    /**
     * Saves to the app download folder as "<package>.apk" and reports progress at most once a
     * second. With passIfAlreadyCompleted false, an existing finished file is not treated as a
     * completed download.
     */
    private fun initDownLoadTask() {
        downloadTask = DownloadTask.Builder(downloadUrl, AndroidUtils.getDownloadFile(this))
                .setFilename("$downPackageName.apk")
                .setMinIntervalMillisCallbackProcess(1000)
                .setPassIfAlreadyCompleted(false).build()
        // The button state is set before the listener is attached, so it reflects installed,
        // running or login status right away.
        checkProgressState()
        // A new listener is made for each task and attached through the manager. The manager drops
        // its listeners when the task ends. The progress runnable receives the task and this
        // activity, and onDestroy releases it.
        downloadTask?.let {
            downloadListener = DownloadListenerImpl(applicationContext)
            DownloadTaskManager.getImpl().attachListener(it, downloadListener!!)
            DownloadTaskManager.getImpl().addAutoRemoveListenersWhenTaskEnd(it.id)
            downloadListener?.let { lis ->
                lis.attachProgressRunnable(DownloadProgressRunnable(it, this))
            }
        }

    }

    /**
     * The red-packet check is sent only when the game has a task id and its flag is "1";
     * CheckRedCallback handles the answer.
     */
    fun checkRed() {
        if (!gameInfo?.game?.gameTaskId.isNullOrEmpty() && gameInfo?.game?.iconflag == "1") {
            NetWorkManager.ApiGet("user/blossom/ishavebag")
                    .addParam("taskid", gameInfo?.game?.gameTaskId.toString())
                    .tag(this)
                    .request(CheckRedCallback(this))
        }
    }

    /**
     * Replaced on every successful load by the game-side user's imei, and null when there is no
     * such user.
     */
    var imeiNet: String? = ""

    /**
     * Rows start with account name and role, then add one row for each of the six user step slots
     * whose id is positive and matches a step id. For example, stepid2 = 7 with a step whose id is
     * 7 adds (that step's shortname, steplevel2). Rows follow the order of gameInfo.step, not slot
     * order. Steps come from the gameInfo field, which getData sets before calling this.
     */
    private fun buildTryGameInfo(game: GameInfo) {
        mGameStepList.clear()
        mGameStepList.add(TryGameInfo("账号名", game.user.gameusername))
        mGameStepList.add(TryGameInfo("游戏角色", game.user.gamenickname))
        for (bean in gameInfo!!.step) {
            if (game.user.stepid1 > 0 && game.user.stepid1 == bean.id) {
                mGameStepList.add(TryGameInfo(bean.shortname, game.user.steplevel1.toString()))
            }
            if (game.user.stepid2 > 0 && game.user.stepid2 == bean.id) {
                mGameStepList.add(TryGameInfo(bean.shortname, game.user.steplevel2.toString()))
            }
            if (game.user.stepid3 > 0 && game.user.stepid3 == bean.id) {
                mGameStepList.add(TryGameInfo(bean.shortname, game.user.steplevel3.toString()))
            }
            if (game.user.stepid4 > 0 && game.user.stepid4 == bean.id) {
                mGameStepList.add(TryGameInfo(bean.shortname, game.user.steplevel4.toString()))
            }
            if (game.user.stepid5 > 0 && game.user.stepid5 == bean.id) {
                mGameStepList.add(TryGameInfo(bean.shortname, game.user.steplevel5.toString()))
            }
            if (game.user.stepid6 > 0 && game.user.stepid6 == bean.id) {
                mGameStepList.add(TryGameInfo(bean.shortname, game.user.steplevel6.toString()))
            }
        }

        // The adapter and layout manager are created on the first build only; later builds reuse
        // the same list and just notify.
        if (mGameStepAdapter == null) {
            mGameStepAdapter = GameTryAdapter(mGameStepList)
            info_recycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            info_recycler.adapter = mGameStepAdapter
        } else {
            mGameStepAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The trial period is shown as start and end, each formatted by AppDateMgr, followed by the
     * rule text.
     */
    private fun buildRulerInfo(game: GameInfo) {
        ruler_time_tv.text = "试玩时间：${AppDateMgr.parseMm_DdHhMmSs_C(game.game.startTime)} - ${AppDateMgr.parseMm_DdHhMmSs_C(game.game.endTime)}"
        ruler_des.text = game.game.taskrule
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.customer_service_layout -> {
                QQUtil.getInstance().joinQQ(this)
            }
            R.id.expand_layout -> {
                // Toggles the rule text and flips the arrow to match its new visibility.
                if (ruler_des.visibility == View.GONE) {
                    ruler_des.visibility = View.VISIBLE
                    expand_image_arrow.setImageResource(R.mipmap.arrow_top)
                } else {
                    ruler_des.visibility = View.GONE
                    expand_image_arrow.setImageResource(R.mipmap.arrow_bottom)
                }
            }
            R.id.error_btn -> {
                // Every action here first needs a local login; without one, the login screen opens
                // and onActivityResult reloads the details.
                if (UserUtil.getInstance(this).userEntity == null) {
                    startActivityForResult(Intent(this, LoginActivity::class.java), ConfigInfo.REQUEST_CODE_LOGIN)
                    return
                }
                // Only PC-linked games react. With no game-side user the button starts activation;
                // with a user but no package name it opens loginurl in a browser. Non-PC games do
                // nothing here.
                if (gameInfo != null && gameInfo!!.isLinePC) {
                    if (gameInfo!!.user == null) {
                        doPcActivation()
                    } else {
                        if (gameInfo!!.game.packageName.isNullOrEmpty()) {
                            start2OutWeb(gameInfo!!.game.loginurl)
                        }
                    }
                }
            }
            R.id.piggy_bank_layout -> {
                if (UserUtil.getInstance(this).userEntity == null) {
                    startActivityForResult(Intent(this, LoginActivity::class.java), ConfigInfo.REQUEST_CODE_LOGIN)
                    return
                }
                startActivity(PiggyBankActivity::class.java)
            }
            // Needs a local login, then requests READ_PHONE_STATE; ActivationPermission receives
            // the game, activity and user and carries the follow-up.
            R.id.old_reg_tv -> {
                val user = UserUtil.getInstance(this).userEntity
                if (user == null) {
                    startActivityForResult(Intent(this, LoginActivity::class.java), ConfigInfo.REQUEST_CODE_LOGIN)
                    return
                }
                gameInfo?.let { game ->
                    XXPermissions.with(this)
                            .constantRequest()
                            .permission(Permission.READ_PHONE_STATE)
                            .request(ActivationPermission(game, this, user))
                }
            }
        }
    }

    fun doPcActivation() {
        val user = UserUtil.getInstance(this).userEntity
        // Uses the game's own accountAshx path when present, otherwise a default registration
        // path; type is 0 without a game-side user and 1 with one.
        val url = if (gameInfo?.game?.accountAshx.isNullOrEmpty()) "register/gameurl.ashx" else gameInfo?.game?.accountAshx
        val isreg = if (gameInfo?.user == null) 0 else 1
        NetWorkManager
                .GET(url!!)
                .baseUrl("http://level.sample-host.example/")
                .addParam("tid", gameInfo?.game?.gameTaskId.toString())
                .addParam("uid", user.id.toString())
                .addParam("type", isreg.toString())
                .addParam("key", gameInfo?.game?.key)
                .addParam("param", "")
                .tag(this)
                .interceptor(JsonpHandleInterceptor())
                .request(object : ACallback<String>() {
                    override fun onSuccess(data: String) {
                        try {
                            val jsonObject = JSON.parseObject(data)

                            val code = jsonObject.getIntValue("code")
                            val memo = jsonObject.getString("data")
                            val msg = jsonObject.getString("msg")
                            // Codes 1002 and 1004 open the URL from the data field in a browser.
                            // Code 1003 triggers autoRefresh, whose listener calls getData. Code
                            // 1001 only shows the message. Any other code does nothing visible.
                            when (code) {
                                1001 -> {
                                    ToastUtil.shortshow(this@GameDetailActivity, "激活失败 $msg")
                                }
                                1002 -> {
                                    ToastUtil.shortshow(this@GameDetailActivity, msg.toString())
                                    start2OutWeb(memo)
                                }
                                1003 -> {
                                    ToastUtil.shortshow(this@GameDetailActivity, "激活成功")
                                    refreshLayout.autoRefresh()
                                }
                                1004 -> {
                                    ToastUtil.shortshow(this@GameDetailActivity, "请先完成新用户注册")
                                    start2OutWeb(memo)
                                }
                            }
                        } catch (e: Exception) {
                            ToastUtil.shortshow(this@GameDetailActivity, "doPcActivation 解析错误 ${e.message}")
                        }
                    }

                    override fun onFail(errCode: Int, errMsg: String?) {
                        checkCode(errCode, errMsg)
                        ToastUtil.shortshow(this@GameDetailActivity, errMsg)
                    }
                })
    }

    /**
     * The path is the step queryurl found in getData, with the game user's linkid and the game's
     * refreshKey. On success the body is ignored and a GameRefreshLevel event is posted on the
     * default EventBus.
     */
    private fun refreshPCLevel(url: String) {
        NetWorkManager.GET(url)
                .baseUrl("http://level.sample-host.example")
                .addParam("lid", gameInfo?.user?.linkid.toString())
                .addParam("key", gameInfo?.game?.refreshKey.toString())
                .tag(this)
                .interceptor(JsonpHandleInterceptor())
                .request(object : ACallback<String>() {
                    override fun onSuccess(data: String) {
                        EventBus.getDefault().post(GameRefreshLevel())
                    }

                    override fun onFail(errCode: Int, errMsg: String?) {
                        checkCode(errCode, errMsg)
                        ToastUtil.shortshow(this@GameDetailActivity, errMsg)
                    }

                })
    }

    /**
     * The app level refresh waits on READ_PHONE_STATE. RefreshLevelPermission holds the
     * follow-up.
     */
    private fun refreshAppLevel() {
        XXPermissions.with(this)
                .permission(Permission.READ_PHONE_STATE)
                .request(RefreshLevelPermission(this))
    }

    /**
     * An empty address only shows a toast; otherwise the URL goes out in an ACTION_VIEW intent for
     * the system to handle.
     */
    private fun start2OutWeb(webUrl: String) {
        if (TextUtils.isEmpty(webUrl)) {
            ToastUtil.shortshow(this, "H5 网页地址为空")
            return
        }
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(webUrl)
        startActivity(intent)
    }

    /**
     * 右边点击触发方法。
     */
    override fun onRightClick(v: View?) {
        // The share text and logo come from the latest load. The link option copies the same
        // download address to the clipboard, and the other option opens the feedback screen.
        ShareDialog.Builder(activity as FragmentActivity?)
                .setOtherTitle(resources.getString(R.string.dialog_share_back))
                .setOtherImg(R.mipmap.icon_share_feedback)
                .setShareTitle(shareTitle)
                .setShareDescription(shareDescription)
                .setShareUrl("http://m.sample-host.example/dist/#/app/download")
                .setShareLogo(shareLogo)
                .setListener(object : UmengShare.OnShareListener {
                    override fun onSucceed(platform: Platform) {
                        ToastUtil.shortshow(activity, "分享成功")
                    }

                    override fun onError(platform: Platform, t: Throwable) {
                        ToastUtil.shortshow(activity, "分享出错")
                    }

                    override fun onCancel(platform: Platform) {
                        ToastUtil.shortshow(activity, "分享取消")
                    }

                })
                .setBottomListener(object : ShareDialog.OnShareBottomListener {
                    override fun onClickLink() {
                        val cm: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val mClipData: ClipData = ClipData.newPlainText("Label", "http://m.sample-host.example/dist/#/app/download")
                        cm.setPrimaryClip(mClipData)
                        ToastUtil.shortshow(activity, "复制成功")
                    }

                    override fun onClickOther() {
                        startActivity(RewardFeedBacklActivity::class.java)
                    }
                })
                .show()

    }

    /**
     * Matches the expired-end-time branch of getData, so a countdown that runs out looks the same
     * as one that had already passed.
     */
    override fun onTimerFinish() {
        clock_layout.visibility = View.GONE
        game_over_tv.visibility = View.VISIBLE
    }

    /**
     * 初始化表格
     */
    private fun initTableView() {
        // The navigator gets dp_10 padding on each side and a GameTabAdapter built from this
        // activity. ViewPagerHelper.bind keeps the indicator in step with the pager's page
        // changes.
        commonNavigator = CommonNavigator(this)
        commonNavigator.leftPadding = resources.getDimension(R.dimen.dp_10).toInt()
        commonNavigator.rightPadding = resources.getDimension(R.dimen.dp_10).toInt()
        commonNavigator.adapter = GameTabAdapter(this)
        magic_indicator.navigator = commonNavigator
        ViewPagerHelper.bind(magic_indicator, viewPager)
    }

    /////////start downloadTask
    private fun isDownloding(): Boolean {
        downloadTask?.let {
            return StatusUtil.isSameTaskPendingOrRunning(it)
        }
        return false
    }

    /**
     * Priority order: installed sets state 4, a pending or running download sets 1, a missing
     * login sets 5, and anything else sets 0.
     */
    private fun checkProgressState() {
        if (checkIsInstall(downPackageName)) {
            download_btn.setState(4)
        } else if (isDownloding()) {
            download_btn.setState(1)
        } else {
            if (UserUtil.getInstance(this).userEntity == null) {
                download_btn.setState(5)
            } else {
                download_btn.setState(0)
            }

        }
    }

    /**
     * 开启应用
     * @param pkgName 包名
     */
    private fun launchApp(pkgName: String) {
        // An empty package name only shows a toast. Any exception while starting the package's
        // launch intent is caught and shown, asking the user to open the app by hand.
        if (TextUtils.isEmpty(pkgName)) {
            ToastUtil.shortshow(this, "包名为空")
            return
        }
        try {
            startActivity(packageManager.getLaunchIntentForPackage(pkgName))
        } catch (e: Exception) {
            ToastUtil.shortshow(this, "请手动打开 e：${e.message}")
        }
    }

    /**
     * Installed means the package manager finds the name; NameNotFoundException becomes false.
     */
    private fun checkIsInstall(pkgName: String): Boolean {
        if (TextUtils.isEmpty(pkgName)) {
            ToastUtil.shortshow(this, "包名为空")
        }
        var info: PackageInfo?
        try {
            info = packageManager.getPackageInfo(pkgName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            info = null
        }
        return info != null
    }

    override fun onStartTask() {
        // Progress resets to zero before the current task is queued with its listener;
        // initDownLoadTask must have run for a task to exist.
        download_btn.setProgress(0)
        downloadTask?.let {
            DownloadTaskManager.getImpl().enqueueTask(it, downloadListener!!)
        }
    }

    override fun onFinishTask() {
    }

    override fun onOpenTask() {
        // Opens the installed app using the package name saved by the last load that showed the
        // download button.
        launchApp(downPackageName)
    }

    override fun onLogin() {
        // Login opens only when no user is stored; the result comes back through onActivityResult,
        // which reloads the details.
        val user = UserUtil.getInstance(this).userEntity
        if (user == null) {
            startActivityForResult(Intent(this, LoginActivity::class.java), ConfigInfo.REQUEST_CODE_LOGIN)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the progress runnable held by the last listener and cancels pending requests
        // tagged with this activity, so their callbacks do not reach destroyed views.
        downloadListener?.releaseProgressRunnable()
        NetWorkManager.cancelTag(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads after the login screen returns, whatever its result code, so the buttons and
        // tabs match the new login state.
        if (requestCode == ConfigInfo.REQUEST_CODE_LOGIN) {
            getData()
        }
    }

    /**
     * Fills the same rows as buildTryGameInfo, but takes the user data from a GameRefreshInfo.
     * Steps still come from the gameInfo field, which must already be loaded.
     */
    private fun buildTryRefreshGameInfo(game: GameRefreshInfo) {
        mGameStepList.clear()
        mGameStepList.add(TryGameInfo("账号名", game.user.gameusername))
        mGameStepList.add(TryGameInfo("游戏角色", game.user.gamenickname))
        for (bean in gameInfo!!.step) {
            if (game.user.stepid1 > 0 && game.user.stepid1 == bean.id) {
                mGameStepList.add(TryGameInfo(bean.shortname, game.user.steplevel1.toString()))
            }
            if (game.user.stepid2 > 0 && game.user.stepid2 == bean.id) {
                mGameStepList.add(TryGameInfo(bean.shortname, game.user.steplevel2.toString()))
            }
            if (game.user.stepid3 > 0 && game.user.stepid3 == bean.id) {
                mGameStepList.add(TryGameInfo(bean.shortname, game.user.steplevel3.toString()))
            }
            if (game.user.stepid4 > 0 && game.user.stepid4 == bean.id) {
                mGameStepList.add(TryGameInfo(bean.shortname, game.user.steplevel4.toString()))
            }
            if (game.user.stepid5 > 0 && game.user.stepid5 == bean.id) {
                mGameStepList.add(TryGameInfo(bean.shortname, game.user.steplevel5.toString()))
            }
            if (game.user.stepid6 > 0 && game.user.stepid6 == bean.id) {
                mGameStepList.add(TryGameInfo(bean.shortname, game.user.steplevel6.toString()))
            }
        }
        if (mGameStepAdapter == null) {
            mGameStepAdapter = GameTryAdapter(mGameStepList)
            info_recycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            info_recycler.adapter = mGameStepAdapter
        } else {
            mGameStepAdapter?.notifyDataSetChanged()
        }
    }
}
