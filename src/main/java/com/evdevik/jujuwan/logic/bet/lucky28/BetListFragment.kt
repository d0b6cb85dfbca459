/*
 * Shows one numbered-round betting game, chosen by the betType argument, as a top panel for the
 * current and previous issue above a paged RecyclerView of pending and awarded issues. A
 * pull-to-refresh posts an EventBus event, loads the list (which also fills topData), fetches the
 * chat room, and starts a one-second RxJava ticker. Each tick lowers topData's openSec and the
 * countdown of every pending row. When the top countdown reaches zero, getTopData reloads the
 * issue info; past the first round, and while the page is visible, that reload refreshes the list
 * and pops the result dialog. The visibility callbacks flip foreground and stop or restart the
 * ticker, the bottom bar opens the IM chat room after an IM login when needed, and the popup menu
 * routes to the other betting screens.
 */
package com.evdevik.jujuwan.logic.bet.lucky28

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BetListAdapter
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.AppConInfo
import com.evdevik.jujuwan.entity.Speed28Info
import com.evdevik.jujuwan.entity.UserEntity
import com.evdevik.jujuwan.entity.eventbus.BetFragmentEvent
import com.evdevik.jujuwan.logic.bet.AutoBetActivity
import com.evdevik.jujuwan.logic.bet.BetActivity
import com.evdevik.jujuwan.logic.bet.BetMyModesActivity
import com.evdevik.jujuwan.logic.bet.BetRankActivity
import com.evdevik.jujuwan.logic.bet.ExchangeActivity
import com.evdevik.jujuwan.logic.bet.MyBetActivity
import com.evdevik.jujuwan.logic.bet.chart.BetChartActivity
import com.evdevik.jujuwan.logic.login.MoneyPsdActivity
import com.evdevik.jujuwan.logic.poly.PolyActivity
import com.evdevik.jujuwan.logic.shop.ShopActivity
import com.evdevik.jujuwan.logic.vip.VipActivity
import com.evdevik.jujuwan.logic.webview.CommomWebView
import com.evdevik.jujuwan.ui.dialog.BetNumerDialog
import com.evdevik.jujuwan.ui.dialog.Commom2BtnDialog
import com.evdevik.jujuwan.ui.dialog.CommomTipDialog
import com.evdevik.jujuwan.ui.dialog.MoneyPsdDialog
import com.evdevik.jujuwan.ui.load.CustomLoadMoreView
import com.evdevik.jujuwan.ui.popwindow.BetMoreListPopWindow
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chatuidemo.DemoHelper
import com.hyphenate.chatuidemo.db.DemoDBManager
import com.evdevik.jujuwan.chat.FrChatActivity
import com.vise.utils.handler.HandlerUtil

import org.greenrobot.eventbus.EventBus

/**
 * The state here is shared by the ticker, the network callbacks and the click handlers, all of
 * which run on the main thread, so fields are read and written without locking.
 */
class BetListFragment : BaseFragment<BetActivity>(),
    BetMoreListPopWindow.ItemClickListener {
    /**
     * Rewritten in getIntentData with a per-game label. Besides logging, it tags the list, top,
     * load-more and relief requests, so cancelTag(TAG) in onDestroyView cancels them by its
     * current value.
     */
    private var TAG = BetListFragment::class.java.simpleName
    /**
     * Assigned in initView. The ticker and the list callbacks call into it, so they must not run
     * before initView.
     */
    lateinit var adapter: BetListAdapter

    /**
     * Holds the current interval subscription. It is disposed before each restart, when the page
     * becomes invisible, and when the view is destroyed, so that at most one ticker lowers the
     * counters.
     */
    private var mdDisposable: Disposable? = null
    /**
     * Latest issue snapshot, replaced by both getListData and getTopData. The ticker decrements
     * its nowBet.openSec in place, once per second.
     */
    private var topData: Speed28Info? = null
    /**
     * Added to every countdown the server returns; for example, a server openSec of 45 is stored
     * as 47 before the ticker starts lowering it.
     */
    private var countDownTimeOut = 2//倒计时补偿的秒数
    private var betType = 111 //默认极速28 111 幸运28 222 欢乐16 333 加拿大28 444 新加坡28 555
    /**
     * Passed by reference to the adapter, so mutations here are what the list shows. Order is at
     * most three pending issues, then the awarded ones, then pages appended by loadMore.
     */
    var datas = ArrayList<Speed28Info.AwardedBean>()
    /**
     * Set back to true by every getAllListAndCountDown and set to false by refreshTopView once the
     * top countdown hits zero; getTopData pops the result dialog only while it is false.
     */
    private var firstInPage = true //首次进入页面，为true时不弹出开奖结果
    /**
     * Reset to 1 by getListData. loadMore increments it before its request and decrements it again
     * on failure, so it always names the last page that loaded.
     */
    private var pageIndex = 1 //当前请求页数
    /**
     * Stays 3 unless getChatInfo receives key 16 (becomes 2) or 17 (back to 3); it is sent as the
     * chatType extra.
     */
    var chatRoomType = 3//聊天室类型，根据接口返回的key设置
    /**
     * Empty until getChatInfo succeeds; the bottom-bar click refuses to open chat while it is
     * empty.
     */
    var chatRoomId = ""
    /**
     * Reads the betType stored by newInstance. Missing arguments make the !! throw; a missing key
     * gives 0, which matches no branch, so the later whens fall back to their default paths.
     */
    private fun getIntentData() {
        val args = arguments
        betType = args!!.getInt("betType")
        when (betType) {
            111 -> {
                TAG = "BetListFragment " + "极速28"
                // This assignment replaces the one just above it, so for 111, 222 and 333 the tag
                // keeps this second label.
                TAG = "BetListFragment 极速解谜"
            }
            222 -> {
                TAG = "BetListFragment " + "幸运28"
                TAG = "BetListFragment PC解谜"
            }
            333 -> {
                TAG = "BetListFragment " + "欢乐16"
                TAG = "BetListFragment 开心解谜"
            }
            444 -> {
                TAG = "BetListFragment " + "加拿大28"
            }
            555 -> {
                TAG = "BetListFragment " + "新加坡28"
            }
        }
    }

    /**
     * True between onSupportVisible and onSupportInvisible or onDestroyView; it gates the top-data
     * reload in refreshTopView and the result dialog in getTopData.
     */
    private var foreground = false

    /**
     * Returns the opposite of the base class's answer for this fragment.
     */
    override fun isStatusBarEnabled(): Boolean {
        return !super.isStatusBarEnabled()
    }

    /**
     * getIntentData must come first: the adapter type, the request URIs and TAG all depend on
     * betType.
     */
    override fun initView() {
        getIntentData()
        LogUtil.e(TAG, " initView hashcode:$this")
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(bindingActivity, RecyclerView.VERTICAL, false)
        adapter = BetListAdapter(bindingActivity, datas)
        adapter.type = betType
        adapter.setEnableLoadMore(true)
        adapter.setLoadMoreView(CustomLoadMoreView())
        // The adapter calls loadMore when the user scrolls to the end of the list and load-more is
        // still enabled.
        adapter.setOnLoadMoreListener({ loadMore() }, requireView().findViewById(R.id.recyclerView))
        adapter.setOnTimeListener(object :BetListAdapter.OnTimeListener{
            override fun OnTimeFinish(position: Int) {
            }
        })
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Change animations are turned off below because the ticker calls notifyItemChanged on
        // every pending row each second; the default animator would otherwise cross-fade those
        // rows on every tick.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        (requireView().findViewById<RecyclerView>(R.id.recyclerView).itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        requireView().findViewById<LinearLayout>(R.id.more)
            .setOnClickListener {
                // The popup is anchored at more_tv with an x offset of -77, and its item clicks
                // come back to itemClick with a position index.
                BetMoreListPopWindow(bindingActivity)
                    .setListener(this@BetListFragment).setOffsetX(-77)
                    .showPopupWindow(requireView().findViewById<TextView>(R.id.more_tv))
            }
        initRefreshLayout()
        // Triggers the listener set by initRefreshLayout just above, which is the first load of
        // the page; swapping these two lines would leave the first refresh without a handler.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        // Opening chat needs three things in order: an IM account id (hxid), a chat room id from
        // getChatInfo, and a connected IM client.
        requireView().findViewById<FrameLayout>(R.id.bottom_layout).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val userEntity = UserUtil.getInstance(bindingActivity).userEntity
                    // An empty hxid means the cached user has no IM account, so the user is
                    // offered the VIP page instead of chat.
                    if (TextUtils.isEmpty(userEntity.hxid)) {
                        Commom2BtnDialog.Builder(bindingActivity!!)
                            .setContentSb("开通会员即可畅聊")
                            .setRightText("开通会员")
                            .setOnCheckListener(object : Commom2BtnDialog.OnCheckListener {
                                override fun OnAgree() {
                                    startActivity(VipActivity::class.java)
                                }
                            })
                            .show()
                        return
                    }
                    // Fetching the room id happens only in getChatInfo, on refresh, so a failed or
                    // pending fetch leaves it empty here.
                    if (chatRoomId.isEmpty()) {
                        ToastUtil.shortshow(bindingActivity, "聊天室获取异常，请重新刷新页面")
                        return
                    }
                    // When disconnected, the client logs in first and opens chat from the success
                    // callback; when already connected, the else branch refreshes the profile and
                    // opens chat directly.
                    if (!EMClient.getInstance().isConnected) {
                        // reset current user name before login
                        DemoDBManager.getInstance().closeDB()
                        DemoHelper.getInstance().currentUserName = userEntity.hxid
                        if (!TextUtils.isEmpty(userEntity.hxid)) {
                            EMClient.getInstance().login(userEntity.hxid, userEntity.password,
                                object : EMCallBack {
                                    // Builds the same intent as the connected branch, reading
                                    // chatRoomType and chatRoomId at the moment login succeeds.
                                    fun refreshUI() {
                                        val intent = Intent(activity, FrChatActivity::class.java)
                                        intent.putExtra("chatType", chatRoomType)
                                        intent.putExtra("userId", chatRoomId)
                                        startActivity(intent)
                                    }

                                    // Order after login: load groups and conversations from local
                                    // storage, update the push nickname, set the profile nick and
                                    // avatar, then open the chat screen.
                                    override fun onSuccess() {
                                        LogUtil.e(
                                            "chat",
                                            "login: onSuccess:" + EMClient.getInstance().currentUser
                                        )
                                        // load all local groups and conversations
                                        EMClient.getInstance().groupManager().loadAllGroups()
                                        EMClient.getInstance().chatManager().loadAllConversations()
                                        // update current user's display name for push
                                        val updatenick = EMClient.getInstance().pushManager()
                                            .updatePushNickname(userEntity.username)
                                        // A failed push-nickname update is only logged; the chat
                                        // screen still opens.
                                        if (!updatenick) {
                                            LogUtil.e("chat", "update current user nick fail")
                                        }

                                        // set current user's nick and avatar
                                        DemoHelper.getInstance().userProfileManager.currentUserNick =
                                            userEntity.username
                                        // The avatar URL is a fixed host prefix joined to the
                                        // user's headerUrl path.
                                        DemoHelper.getInstance().userProfileManager.currentUserAvatar =
                                            "https://www.gamehall.example" + userEntity.subScriber.headerUrl
                                        refreshUI()
                                    }

                                    override fun onProgress(i: Int, s: String) {
                                        LogUtil.e("chat", "login: onProgress")
                                    }

                                    override fun onError(i: Int, s: String) {
                                        LogUtil.d("chat", "login: onError: $i")
                                        // The failure toast is posted through
                                        // HandlerUtil.runOnUiThread rather than shown directly,
                                        // and no chat screen is opened.
                                        HandlerUtil.runOnUiThread { ToastUtil.shortshow(activity, "IM登陆失败  $s") }
                                    }
                                })
                        }
                    } else {
                        // With an existing connection the nick and avatar are set again on every
                        // click before the chat screen opens.
                        DemoHelper.getInstance().userProfileManager
                            .setCurrentUserNick(userEntity.username)
                        DemoHelper.getInstance().userProfileManager
                            .setCurrentUserAvatar("https://www.gamehall.example" + userEntity.subScriber.headerUrl)
                        val intent = Intent(activity, FrChatActivity::class.java)
                        intent.putExtra("chatType", chatRoomType)
                        intent.putExtra("userId", chatRoomId)
                        startActivity(intent)
                    }
                }
            })
    }

    /**
     * Each refresh posts a BetFragmentEvent, restarts the list and countdown, and fetches the chat
     * room id.
     */
    private fun initRefreshLayout() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                    .finishRefresh(10000)
                EventBus.getDefault().post(BetFragmentEvent())
                getAllListAndCountDown()
                getChatInfo()
            }
    }

    /**
     * Disposing the previous subscription first keeps a single ticker; with two running, every
     * countdown would drop by two per second.
     */
    private fun getAllListAndCountDown() {
        if (mdDisposable != null && !mdDisposable!!.isDisposed) {
            mdDisposable!!.dispose()
        }
        // Marks the page as freshly loaded so the next top-data reload does not pop a result
        // dialog.
        firstInPage = true
        getListData()
        // The list request and the ticker start together, so the first ticks can still use the
        // previous topData and rows until the response replaces them.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Stored before the first onNext, so any later restart or visibility change
                    // can dispose this ticker.
                    mdDisposable = d
                }

                override fun onNext(milli: Long) {
                    //顶部大状态栏
                    if (topData != null) {
                        // openSec stops at zero, so once it reaches zero each tick sees zero and
                        // refreshTopView keeps calling getTopData until a response replaces
                        // topData with a positive value.
                        if (topData!!.nowBet.openSec > 0) {
                            topData!!.nowBet.openSec = topData!!.nowBet.openSec - 1
                        }
                        refreshTopView()
                    }
                    //列表单条状态栏
                    val size = datas.size
                    for (i in 0 until size) {
                        // Only pending rows (openState -1) count down. Once the countdown falls
                        // below the game's threshold the row switches to state 0 and stops
                        // counting; for example, for 333 a countdown of 30 becomes 29 and flips.
                        // An unknown betType never flips a row.
                        if (datas[i].openState == -1) {
                            datas[i].countdown = datas[i].countdown - 1
                            when (betType) {
                                111 -> if (datas[i].countdown < 10) {
                                    datas[i].openState = 0
                                }
                                333 -> if (datas[i].countdown < 30) {
                                    datas[i].openState = 0
                                }
                                444, 555 -> if (datas[i].countdown < 60) {
                                    datas[i].openState = 0
                                }
                                222 -> if (datas[i].countdown < 120) {
                                    datas[i].openState = 0
                                }
                            }
                            // Each pending row is rebound every second so its countdown text
                            // updates.
                            adapter.notifyItemChanged(i)
                        }
                    }
                }

                // Errors are ignored, so a failed ticker simply stops updating the counters.
                override fun onError(e: Throwable) {}
                override fun onComplete() {
                    LogUtil.e(TAG, "倒计时结束了哦")
                    mdDisposable?.dispose()
                }
            })
    }

    /**
     * Fetches only the issue info of the chosen game (the luck path for unknown types), replaces
     * topData, and can pop the previous issue's result.
     */
    private fun getTopData() {
        var uri = "enjoy/luck/new/issueinfo"
        when (betType) {
            333 -> uri = "enjoy/joy/new/issueinfo"
            444 -> uri = "enjoy/cana/new/issueinfo"
            555 -> uri = "enjoy/sgp/new/issueinfo"
            222 -> uri = "enjoy/luck/new/issueinfo"
            111 -> uri = "enjoy/fast/new/issueinfo"
        }
        NetWorkManager.ApiGet(uri).tag(TAG).request(object : ACallback<Speed28Info?>() {
            override fun onSuccess(data: Speed28Info?) {
                //剩余秒数为负时不处理
                if (data!!.nowBet.openSec < 0) {
                    return
                }
                data.nowBet.openSec =
                    data.nowBet.openSec + countDownTimeOut
                topData = data
                val splitstr = arrayOfNulls<String>(3)
                if (topData?.beforeBet?.betThreeNumber != null) {
                    val betThreeNumbers: CharSequence = topData?.beforeBet?.betThreeNumber!!
                    // The result string is split at its first and last commas. For "3,5,7" first=1
                    // and last=3, giving "3", "5", "7". For "1,2,3,4" the middle part is "2,3".
                    // Strings with no comma, one comma, or adjacent commas such as "3,,7" are
                    // skipped.
                    val firstBetThreeNumbers = betThreeNumbers.indexOf(',')
                    val endBetThreeNumbers = betThreeNumbers.lastIndexOf(",")
                    if (!TextUtils.isEmpty(betThreeNumbers) && firstBetThreeNumbers != -1 && firstBetThreeNumbers != endBetThreeNumbers && endBetThreeNumbers != firstBetThreeNumbers + 1) {
                        var s = topData?.beforeBet?.betThreeNumber!!
                            .substring(0, firstBetThreeNumbers)
                        splitstr[0] = s
                        s = topData?.beforeBet?.betThreeNumber!!
                            .substring(firstBetThreeNumbers + 1, endBetThreeNumbers)
                        splitstr[1] = s
                        s = topData?.beforeBet?.betThreeNumber!!
                            .substring(endBetThreeNumbers + 1)
                        splitstr[2] = s
                        // The dialog appears only after a countdown has reached zero since the
                        // last full reload and while the page is visible. getListData is also
                        // called, which replaces topData and the rows again.
                        if (!firstInPage && foreground) {
                            getListData()
                            // Shows the previous issue's number, its getBeans value with thousands
                            // separators, the three parsed parts and betResult.
                            BetNumerDialog.Builder(bindingActivity)
                                .setPhaseTv(topData?.beforeBet?.betNumber?.toString() + "")
                                .setMoney(MoneyTextUtil.addComma(topData?.beforeBet?.getBeans))
                                .setSecond(3)
                                .setCancelable(false)
                                .setType(betType)
                                .setNumber1(splitstr[0]!!)
                                .setNumber2(splitstr[1]!!)
                                .setNumber3(splitstr[2]!!)
                                .setNumber4(topData?.beforeBet?.betResult.toString() + "")
                                .show()
                        }
                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String) {
                // checkCode is the base class's handling of error codes.
                checkCode(errCode, errMsg)
            }
        })
    }

    /**
     * Runs on every tick, so every label is rewritten each second from topData, including the
     * per-game colours.
     */
    private fun refreshTopView() {
        if (topData != null) {
            val betThreeNumber: CharSequence
            var firstBetThreeNumbers: Int
            var endBetThreeNumbers: Int
            var splitstr: Array<String?>
            requireView().findViewById<TextView>(R.id.number).text =
                '第'.toString() + topData?.nowBet?.betNumber + "期,"
            requireView().findViewById<TextView>(R.id.last_number).text = (
                    '第'.toString() + topData?.beforeBet?.betNumber + "期,"
                            + resources.getString(R.string.bet_open_result))
            if (topData?.beforeBet?.betThreeNumber != null) {
                betThreeNumber = topData?.beforeBet?.betThreeNumber!!
                firstBetThreeNumbers = betThreeNumber.indexOf(',')
                endBetThreeNumbers = betThreeNumber.lastIndexOf(",")
                splitstr = arrayOfNulls<String>(3)
                // Uses the same comma rule as getTopData. A malformed string returns here before
                // the countdown labels are updated and before the zero check runs.
                if (TextUtils.isEmpty(betThreeNumber) || firstBetThreeNumbers == -1 || firstBetThreeNumbers == endBetThreeNumbers || endBetThreeNumbers == firstBetThreeNumbers + 1) {
                    return
                }
                var s = topData?.beforeBet?.betThreeNumber!!
                    .substring(0, firstBetThreeNumbers)
                splitstr[0] = s
                s = topData?.beforeBet?.betThreeNumber!!
                    .substring(firstBetThreeNumbers + 1, endBetThreeNumbers)
                splitstr[1] = s
                s = topData?.beforeBet?.betThreeNumber!!
                    .substring(endBetThreeNumbers + 1)
                splitstr[2] = s
                // Shows "a+b+c=" with the sum in open_number_all and the previous issue's betBeans
                // with thousands separators in reward_sum.
                requireView().findViewById<TextView>(R.id.open_number).text = (splitstr[0]
                        + "+" + splitstr[1] + "+" + splitstr[2]) + "="
                requireView().findViewById<TextView>(R.id.open_number_all).text =
                    topData?.beforeBet?.betResult.toString()
                requireView().findViewById<TextView>(R.id.reward_sum).text =
                    "${MoneyTextUtil.addComma(topData?.beforeBet?.betBeans)}"
                // Per-game styling. For 333 the text sum is hidden and replaced by three dice
                // images; betType is fixed for the fragment, so those views are never switched
                // back.
                when (betType) {
                    444 -> {
                        requireView().findViewById<TextView>(R.id.open_number)
                            .setTextColor(ContextCompat.getColor(bindingActivity, R.color.bet_canada_28))
                        requireView().findViewById<TextView>(R.id.open_number_all)
                            .setBackground(ContextCompat.getDrawable(bindingActivity, R.drawable.round_canada_28))
                        requireView().findViewById<TextView>(R.id.reward_sum)
                            .setTextColor(ContextCompat.getColor(bindingActivity, R.color.bet_canada_28))
                    }
                    111 -> {
                        requireView().findViewById<TextView>(R.id.open_number)
                            .setTextColor(ContextCompat.getColor(bindingActivity, R.color.bet_speed_28))
                        requireView().findViewById<TextView>(R.id.open_number_all)
                            .setBackground(ContextCompat.getDrawable(bindingActivity, R.drawable.round_speed_28))
                        requireView().findViewById<TextView>(R.id.reward_sum)
                            .setTextColor(ContextCompat.getColor(bindingActivity, R.color.bet_speed_28))
                    }
                    555 -> {
                        requireView().findViewById<TextView>(R.id.open_number)
                            .setTextColor(ContextCompat.getColor(bindingActivity, R.color.bet_sgp_28))
                        requireView().findViewById<TextView>(R.id.open_number_all)
                            .setBackground(ContextCompat.getDrawable(bindingActivity, R.drawable.round_sgp_28))
                        requireView().findViewById<TextView>(R.id.reward_sum)
                            .setTextColor(ContextCompat.getColor(bindingActivity, R.color.bet_sgp_28))
                    }
                    222 -> {
                        requireView().findViewById<TextView>(R.id.open_number)
                            .setTextColor(ContextCompat.getColor(bindingActivity, R.color.bet_luck_28))
                        requireView().findViewById<TextView>(R.id.open_number_all)
                            .setBackground(ContextCompat.getDrawable(bindingActivity, R.drawable.round_luck_28))
                        requireView().findViewById<TextView>(R.id.reward_sum)
                            .setTextColor(ContextCompat.getColor(bindingActivity, R.color.bet_luck_28))
                    }
                    333 -> {
                        requireView().findViewById<TextView>(R.id.open_number)
                            .setTextColor(ContextCompat.getColor(bindingActivity, R.color.bet_luck_16))
                        requireView().findViewById<TextView>(R.id.open_number_all)
                            .setBackground(ContextCompat.getDrawable(bindingActivity, R.drawable.round_luck_16))
                        requireView().findViewById<TextView>(R.id.open_number).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.layout_16).visibility = View.VISIBLE
                        setShaiZi(requireView().findViewById(R.id.number_1), splitstr[0].toString())
                        setShaiZi(requireView().findViewById(R.id.number_2), splitstr[1].toString())
                        setShaiZi(requireView().findViewById(R.id.number_3), splitstr[2].toString())
                        requireView().findViewById<TextView>(R.id.reward_sum)
                            .setTextColor(ContextCompat.getColor(bindingActivity, R.color.bet_luck_16))
                    }
                }
            }
            // A missing nowBet or openSec ends here, and so does any value below -1; -1 and above
            // are displayed.
            val openSec = topData?.nowBet?.openSec ?: return
            if (openSec < -1) {
                return
            }
            requireView().findViewById<TextView>(R.id.countdown_all_tv)
                .setText(
                    Html.fromHtml(
                        resources.getString(R.string.bet_open_start)
                                + "<font color=\"red\">" + openSec + "</font>秒,"
                    )
                )
            // s is the time left before the game's cut-off, using the same per-game offsets as the
            // row countdown. For 222 with openSec 150, s=30 shows the seconds-left message; with
            // 100, s=-20 shows the stop text. An unknown type gives 0, so the stop text.
            var s: Int
            when (betType) {
                111 -> s = openSec - 10
                222 -> s = openSec - 120
                333 -> s = openSec - 30
                444 -> s = openSec - 60
                555 -> s = openSec - 60
                else -> s = 0
            }
            val message: String =
                if (s <= 0) {
                    resources.getString(R.string.bet_open_stop)
                } else {
                    (resources.getString(R.string.bet_stop_)
                            + "<font color=\"red\">" + s + "</font>秒")
                }
            requireView().findViewById<TextView>(R.id.countdown_tv).text =
                Html.fromHtml(message)
            // Zero or less means the issue is closing: the next getTopData result may pop the
            // dialog, and the reload is made only while visible.
            if (openSec <= 0) {
                //每期要闭合了，重新拉取最新数据
                firstInPage = false
                if (foreground) {
                    getTopData()
                }
            }
        }
    }

    /**
     * Fetches the next 15 awarded issues. An empty page ends load-more, and a failure restores
     * pageIndex so a retry asks for the same page.
     */
    private fun loadMore() {
        pageIndex++
        var uri = "enjoy/luck/issueinfo/awarded"
        when (betType) {
            111 -> uri = "enjoy/fast/issueinfo/awarded"
            222 -> uri = "enjoy/luck/issueinfo/awarded"
            333 -> uri = "enjoy/joy/issueinfo/awarded"
            444 -> uri = "enjoy/cana/issueinfo/awarded"
            555 -> uri = "enjoy/sgp/issueinfo/awarded"
        }
        NetWorkManager.ApiGet(uri)
            .addParam("pagesize", "15")
            .addParam("pagenum", pageIndex.toString())
            .tag(TAG).request(object : ACallback<Speed28Info?>() {
                override fun onSuccess(data: Speed28Info?) {
                    adapter.loadMoreComplete()
                    if (data!!.awarded.size > 0) {
                        datas.addAll(data.awarded)
                        // Appended rows are awarded issues, so the ticker, which only counts
                        // openState -1, leaves them alone.
                        adapter.notifyDataSetChanged()
                    } else {
                        adapter.loadMoreEnd()
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    adapter.loadMoreFail()
                    pageIndex--
                }
            })
    }

    /**
     * Stopping the ticker here freezes all countdowns while hidden; they resume only when
     * onSupportVisible reloads the list and starts a new ticker.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        LogUtil.e(TAG, " onSupportInvisible :$this")
        foreground = false
        if (mdDisposable != null && !mdDisposable!!.isDisposed) {
            mdDisposable!!.dispose()
        }
    }

    /**
     * foreground is set before the lazy-load check, so it is true even when the reload is skipped.
     * When the base class's isLazyLoad allows, the list, countdown and cached user info are
     * reloaded.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        foreground = true
        if (isLazyLoad) {
            LogUtil.e(TAG, " onSupportVisible :$this")
            getAllListAndCountDown()
            refreshUserInfo()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing foreground stops callbacks that are still in flight from reloading top data or
        // popping the dialog.
        foreground = false
        if (mdDisposable != null && !mdDisposable!!.isDisposed) {
            mdDisposable!!.dispose()
        }
        // Requests tagged with this fragment are cancelled, and so are the list and top requests,
        // which use TAG.
        NetWorkManager.cancelTag(this)
        NetWorkManager.cancelTag(TAG)
    }

    /**
     * Rebuilds the whole list from page 1 and replaces topData; unlike getTopData it keeps a
     * negative openSec after adding the compensation.
     */
    private fun getListData() {
        pageIndex = 1
        var uri = "enjoy/app/luck/index"
        when (betType) {
            222 -> uri = "enjoy/app/luck/index"
            111 -> uri = "enjoy/app/fast/index"
            333 -> uri = "enjoy/app/joy/index"
            444 -> uri = "enjoy/app/cana/index"
            555 -> uri = "enjoy/app/sgp/index"
        }
        NetWorkManager.ApiGet(uri)
            .addParam("pagesize", "15")
            .addParam("pagenum", pageIndex.toString())
            .tag(TAG).request(object : ACallback<Speed28Info?>() {
                override fun onSuccess(data: Speed28Info?) {
                    data!!.nowBet.openSec =
                        data.nowBet.openSec + countDownTimeOut
                    topData = data
                    datas.clear()

                    //未开奖列表补偿倒计时，只保留最后三条
                    for (i in 0 until data.unAward.size) {
                        data.unAward[i].countdown =
                            data.unAward[i].countdown + countDownTimeOut
                    }
                    // Only the last three pending issues are kept; with five, subList(2, 5) keeps
                    // indices 2, 3 and 4.
                    if (data.unAward.size > 3) {
                        val endList =
                            data.unAward.subList(data.unAward.size - 3, data.unAward.size)
                        datas.addAll(endList)
                    } else {
                        datas.addAll(data.unAward)
                    }
                    // Awarded issues follow the pending ones, which is the order the adapter
                    // shows.
                    datas.addAll(data.awarded)
                    adapter.notifyDataSetChanged()
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                }

                // The refresh indicator is closed on failure too, so the 10-second fallback is
                // rarely needed.
                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                }
            })
    }

    //根据配置查找 聊天室会话配置
    private fun getChatInfo() {
        // This request is tagged with the fragment itself, so it is cancelled by cancelTag(this)
        // rather than by TAG.
        NetWorkManager.ApiGet(
            "base/public/dict/getchatid"
        ).tag(this).request(object : ACallback<AppConInfo?>() {

            override fun onSuccess( data: AppConInfo?) {
                // A null info keeps the previous room id and type; a key other than 16 or 17
                // updates the id but keeps the previous type.
                if (data!!.comDict.info == null) {
                    return
                }
                chatRoomId = data.comDict.info
                // 根据key设置聊天室类型
                if (data.comDict.key == 16) {
                    chatRoomType = 2
                } else if (data.comDict.key == 17) {
                    chatRoomType = 3
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {
                checkCode(errCode, errMsg!!)
                // A failure also shows the server message, on top of checkCode's handling.
                ToastUtil.shortshow( bindingActivity, errMsg)
            }
        })
    }

    /**
     * Replaces the cached user that the bottom-bar click and checkDataOk read, so their checks use
     * fresh membership, IM and balance data.
     */
    private fun refreshUserInfo() {
        NetWorkManager.ApiGet(
            "user/api/app/memberinfo"
        ).tag(this).request(object : ACallback<UserEntity?>() {
            override fun onSuccess(userEntity: UserEntity?) {
                //刷新本地缓存下来的个人信息
                UserUtil.getInstance(bindingActivity).userEntity = userEntity
            }

            override fun onFail(errCode: Int, errMsg: String) {
                checkCode(errCode, errMsg)
                ToastUtil.shortshow(activity, errMsg)
            }
        })
    }

    /**
     * Positions come from the popup menu; 0, 1, 2 and 6 pass betType as "type", and positions
     * outside 0–9 do nothing.
     */
    override fun itemClick(pos: Int) {
        when (pos) {
            0 -> {
                val myBet = Intent(bindingActivity, MyBetActivity::class.java)
                myBet.putExtra("type", betType)
                startActivity(myBet)
            }
            1 -> {
                val sync = Intent(bindingActivity, BetMyModesActivity::class.java)
                sync.putExtra("type", betType)
                startActivity(sync)
            }
            2 -> {
                val auto = Intent(bindingActivity, AutoBetActivity::class.java)
                auto.putExtra("type", betType)
                startActivity(auto)
            }
            3 -> {
                val intent = Intent(bindingActivity, CommomWebView::class.java)
                // An unknown betType matches no branch, so the web view starts without a title or
                // url extra.
                when (betType) {
                    111 -> {
                        intent.putExtra("title",
                            resources.getString(R.string.bet_speed_28) + "游戏规则"
                        )
                        intent.putExtra("url",
                            "http://m.gamehall.example/#/android/amusement/speed28Rules"
                        )
                    }
                    222 -> {
                        intent.putExtra("title",
                            resources.getString(R.string.bet_lucky_28) + "游戏规则"
                        )
                        intent.putExtra("url",
                            "http://m.gamehall.example/#/android/amusement/luck28Rules"
                        )
                    }
                    333 -> {
                        intent.putExtra("title",
                            resources.getString(R.string.bet_happy_16) + "游戏规则"
                        )
                        intent.putExtra("url",
                            "http://m.gamehall.example/#/android/amusement/happy16Rules"
                        )
                    }
                    444 -> {
                        intent.putExtra("title",
                            resources.getString(R.string.bet_canada_28) + "游戏规则"
                        )
                        intent.putExtra("url",
                            "http://m.gamehall.example/#/android/amusement/canada28Rules"
                        )
                    }
                    555 -> {
                        intent.putExtra("title",
                            resources.getString(R.string.bet_sgp_28) + "游戏规则"
                        )
                        intent.putExtra("url",
                            "http://m.gamehall.example/#/android/amusement/sgp28Rules"
                        )
                    }
                }
                startActivity(intent)
            }

            4 -> startActivity(Intent(bindingActivity, ShopActivity::class.java))
            8 -> startActivity(Intent(bindingActivity, ExchangeActivity::class.java))
            9 -> startActivity(Intent(bindingActivity, PolyActivity::class.java))
            5 -> checkDataOk()
            6 -> {
                val chart = Intent(bindingActivity, BetChartActivity::class.java)
                chart.putExtra("type", betType)
                // The chart title is the game name joined with the shared chart title string.
                when (betType) {
                    444 -> chart.putExtra(
                        ConfigInfo.ROUTER_WEB_NAME, (resources.getString(R.string.bet_canada_28)
                                + resources.getString(R.string.title_LuckySixteenChartActivity))
                    )
                    111 -> chart.putExtra(
                        ConfigInfo.ROUTER_WEB_NAME, (resources.getString(R.string.bet_speed_28)
                                + resources.getString(R.string.title_LuckySixteenChartActivity))
                    )
                    222 -> chart.putExtra(
                        ConfigInfo.ROUTER_WEB_NAME, (resources.getString(R.string.bet_lucky_28)
                                + resources.getString(R.string.title_LuckySixteenChartActivity))
                    )
                    555 -> chart.putExtra(
                        ConfigInfo.ROUTER_WEB_NAME, (resources.getString(R.string.bet_sgp_28)
                                + resources.getString(R.string.title_LuckySixteenChartActivity))
                    )
                    333 -> chart.putExtra(
                        ConfigInfo.ROUTER_WEB_NAME, (resources.getString(R.string.bet_happy_16)
                                + resources.getString(R.string.title_LuckySixteenChartActivity))
                    )
                }
                startActivity(chart)
            }
            7 -> startActivity(Intent(bindingActivity, BetRankActivity::class.java))
        }
    }

    /**
     * Checks run in order and stop at the first that fails: a balance of 1000 or more shows a tip,
     * a missing phone shows a toast, a missing money password offers the setup page, and only then
     * is the password asked for. A balance of 999 passes the first check.
     */
    private fun checkDataOk() {
        val userEntity = UserUtil.getInstance(bindingActivity).userEntity
        if (userEntity.subScriber!!.beans >= 1000) {
            CommomTipDialog.Builder(bindingActivity).setContentText(R.string.bet_helper_tip_1).show()
            return
        }
        if (userEntity.subScriber!!.phone.isNullOrBlank()) {
            // The toast text depends on isPassWord: one message asks for phone and password, the
            // other for the phone only.
            if (userEntity.subScriber!!.isPassWord()) {
                ToastUtil.shortshow(bindingActivity, "请先去设置页面绑定手机号码与密码")
            } else {
                ToastUtil.shortshow(bindingActivity, "请先去设置页面绑定手机号码")
            }
            return
        }
        if (!userEntity.subScriber!!.isIsMoneyPass()) {
            CommomTipDialog.Builder(bindingActivity)
                .setContentText(R.string.bet_helper_tip_3)
                .setButtonTxt(R.string.go_set)
                .setOnCheckListener(object : CommomTipDialog.OnCheckListener {
                    override fun OnAgree() {
                        startActivity(Intent(bindingActivity, MoneyPsdActivity::class.java))
                    }
                }).show()
            return
        }
        MoneyPsdDialog.Builder(bindingActivity)
            .setOnBuyListener(object : MoneyPsdDialog.OnBuyListener {
                override fun OnSuccess(password: String) {
                    // Sends the entered money password as psw; the relief result is the plain
                    // string the server returns.
                    NetWorkManager.ApiPost("enjoy/bet/relief")
                        .addParam("psw", password).tag(TAG)
                        .request(object :
                            ACallback<String?>() {
                            override fun onSuccess(data: String?) {
                                CommomTipDialog.Builder(bindingActivity!!).setContentText(data!!)
                                    .show()
                            }

                            override fun onFail(errCode: Int, errMsg: String) {
                                checkCode(errCode, errMsg)
                                // Error -2 leads to a VIP offer; every other failure shows the
                                // server message.
                                if (errCode == -2) {
                                    CommomTipDialog.Builder(bindingActivity)
                                        .setContentText(R.string.bet_helper_tip_2)
                                        .setButtonTxt(R.string.go_open)
                                        .setOnCheckListener(object : CommomTipDialog.OnCheckListener {
                                            override fun OnAgree() {
                                                startActivity(VipActivity::class.java)
                                            }
                                        }).show()
                                } else {
                                    ToastUtil.shortshow(bindingActivity, errMsg)
                                }
                            }
                        })
                }

                // A cancelled or failed password entry does nothing.
                override fun OnFail() {}
            }).show()
    }

    /**
     * Maps "1" to "6" to the dice images; any other string, such as "7" or " 3", leaves the image
     * unchanged.
     */
    private fun setShaiZi(number: ImageView, num: String) {
        when (num) {
            "1" -> number.setImageResource(R.mipmap.die_1)
            "2" -> number.setImageResource(R.mipmap.die_2)
            "3" -> number.setImageResource(R.mipmap.die_3)
            "4" -> number.setImageResource(R.mipmap.die_4)
            "5" -> number.setImageResource(R.mipmap.die_5)
            "6" -> number.setImageResource(R.mipmap.die_6)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bet_detail
    }

    override fun getTitleId(): Int {
        return 0
    }

    override fun initData() {}

    companion object {
        /**
         * Stores betType under the "betType" key that getIntentData reads; creating the fragment
         * any other way leaves arguments null.
         */
        fun newInstance(betType: Int): BetListFragment {
            val fragment = BetListFragment()
            val bundle = Bundle()
            bundle.putInt("betType", betType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
