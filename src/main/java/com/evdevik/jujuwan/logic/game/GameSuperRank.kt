/*
 * Shows a ranking list that can be switched among three game categories and two days, with a
 * collapsing header that restyles the toolbar as it scrolls. Every tab click follows the same
 * path: update game_state or day_state, copy both into the adapter, redraw the tab highlighting in
 * changTableView, then refetch with getRankData. The fetch posts both states as strings. On
 * success it rebuilds rankDatas, putting a synthetic row for the current user first when one is
 * logged in. onSuccess uses adapter, which initView creates, so initView must have run before any
 * fetch completes.
 */
package com.evdevik.jujuwan.logic.game

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.evdevik.common.utils.AppDateMgr
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.game.GameDayRankListAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.entity.GameRank
import com.evdevik.jujuwan.ui.dialog.GameDayRankDialog
import com.evdevik.jujuwan.utils.StatusBarUtil
import com.google.android.material.appbar.AppBarLayout
import com.gyf.barlibrary.ImmersionBar
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import kotlinx.android.synthetic.main.activity_game_day_rank.*
import kotlin.math.abs

/**
 * The activity is the click listener for every tab and button wired in initView, and the two state
 * fields are the only source of the current query.
 */
class GameSuperRank : BaseActivity(), View.OnClickListener {

    companion object {
        /**
         * These are sent as the gameType parameter through toString, so STATE_MOBILE goes out as
         * "2". They also pick the branch in changTableView.
         */
        const val STATE_MOBILE = 2
        const val STATE_CHESS = 1
        const val STATE_CHESS_PAY = 3

        /**
         * These are sent as dateType. Any day_state other than DAY_TODAY is drawn as yesterday in
         * changTableView.
         */
        const val DAY_TODAY = 1
        const val DAY_YESTERDAY = 2

    }

    /**
     * Both fields are read by getRankData and changTableView, and onClick copies them into the
     * adapter before refetching.
     */
    var game_state= STATE_MOBILE
    var day_state= DAY_TODAY

    lateinit var adapter: GameDayRankListAdapter

    /**
     * This list is handed to the adapter in initView. getRankData clears and refills this same
     * list, then calls notifyDataSetChanged.
     */
    val rankDatas = arrayListOf<GameRank.ListBean.RankDataStructureBean>()

    override fun getLayoutId(): Int {
        return R.layout.activity_game_day_rank
    }

    override fun getTitleId(): Int {
        return 0
    }

    /**
     * Starts with a transparent status bar and light font to match the unscrolled header.
     * onOffsetChanged later reconfigures the same mImmersionBar.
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
        // Runs before any click so the tabs show the defaults, mobile and today.
        changTableView()
        back.setOnClickListener(this)
        mobile_layout.setOnClickListener(this)
        chess_layout.setOnClickListener(this)
        chess_pay_layout.setOnClickListener(this)
        today_layout.setOnClickListener(this)
        yesterday_layout.setOnClickListener(this)
        detail_view.setOnClickListener(this)

        app_bar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {

            // verticalOffset is 0 when expanded and grows negative while collapsing, so abs gives
            // a fraction. For example, with a range of 400 and an offset of -120, the result is
            // 0.3.
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                //不断返回百分数
                //用AppBarLayout的总滑动距离，求出当前滑动的百分数
                var maxScroll:Int = app_bar.totalScrollRange
                var percentage = abs(verticalOffset * 1.0f / maxScroll)
                LogUtil.e("GameSuperRank","总滑动距离:"+maxScroll)
                LogUtil.e("GameSuperRank","percent:"+percentage)

                // Toolbar alpha follows the percentage up to 0.7, then snaps to opaque white. At
                // 0.5 the toolbar is half-transparent white.
                if(percentage>=0.7f){
                    toolbar.setBackgroundColor(StatusBarUtil.changeAlpha(resources.getColor(R.color.white), 1.0F))
                }else{
                    toolbar.setBackgroundColor(StatusBarUtil.changeAlpha(resources.getColor(R.color.white), percentage))
                }

                // The gray backgrounds are used only when fully collapsed. Any partial scroll
                // restores the image background and the top_4_bg drawable.
                if(percentage >= 1.0f){
                    top_view.background = ContextCompat.getDrawable(this@GameSuperRank, R.drawable.top_4_gray_bg)
                    app_bar.setBackgroundColor(ContextCompat.getColor(this@GameSuperRank, R.color.gray_15))
                }else{
                    top_view.background =ContextCompat.getDrawable(this@GameSuperRank, R.drawable.top_4_bg)
                    app_bar.background = ContextCompat.getDrawable(this@GameSuperRank, R.mipmap.game_rank_top)
                }

                // From 0.3 upward, the header switches to dark status bar text, the black back
                // icon and a black title.
                if(percentage>=0.3f){

                    // Devices without dark-font support get a colored status bar from
                    // statusBarColor() with auto dark mode instead.
                    if(ImmersionBar.isSupportStatusBarDarkFont()){
                        mImmersionBar.statusBarDarkFont(true,percentage).init()
                    }else{
                        mImmersionBar.statusBarColor(statusBarColor()).autoDarkModeEnable(true, 0.3f).init()
                    }
                    back_img.setImageResource(R.mipmap.icon_left_black)
                    detail_tv.setTextColor(resources.getColor(R.color.text_color_black))
                    tiltle_tv.setTextColor(resources.getColor(R.color.text_color_black))

                }else{
                    if(ImmersionBar.isSupportStatusBarDarkFont()){
                        mImmersionBar.statusBarDarkFont(false, percentage).init()
                    }else{
                        mImmersionBar.statusBarDarkFont(false, percentage).transparentStatusBar().init()
                    }

                    // The detail text fades as the header collapses: at 0.2 its alpha is 0.8. The
                    // title stays transparent below 0.3.
                    var alphaValue = 1-percentage
                    var titleTextColor = StatusBarUtil.changeAlpha(resources.getColor(R.color.white), alphaValue)
                    back_img.setImageResource(R.mipmap.icon_left)
                    detail_tv.setTextColor(titleTextColor)
                    tiltle_tv.setTextColor(ContextCompat.getColor(this@GameSuperRank, R.color.transparent))
                }
            }
        })

                // This is a plain vertical, non-reversed list.
                var manager = LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false)

        recyclerView.layoutManager = manager
        adapter = GameDayRankListAdapter(rankDatas)
        recyclerView.adapter = adapter
    }

    /**
     * The first fetch uses the default states set in the field initializers.
     */
    override fun initData() {

        getRankData()
    }

    private fun getRankData() {
        // The timestamp is computed locally from AppDateMgr.parseLastDay, not taken from the
        // response.
        time_tv.text = "最后更新于："+ AppDateMgr.parseLastDay()

        // The user entity is read once before the request and captured by the callback, so the
        // own-row decision reflects login state at request time.
        var userMgr = UserUtil.getInstance(this);
        var userEntity = userMgr.userEntity

        var httPostRequest=NetWorkManager.ApiPost("base/public/rank/api/pagetourchessdays")
                .addParam("gameType",game_state.toString())
                .addParam("dateType",day_state.toString()).tag(this)


        httPostRequest.request(object :ACallback<GameRank>(){

            override fun onSuccess(data: GameRank) {
                // The list is cleared only on success, so a failed request leaves the previous
                // rows on screen.
                rankDatas.clear()
                // 处理自己
                if(userEntity!=null){
                    var rankDataStructureBean = GameRank.ListBean.RankDataStructureBean()
                    rankDataStructureBean.rank = data.list.rank
                    rankDataStructureBean.reward = data.list.rewardcoin.toDouble()
                    rankDataStructureBean.income = data.list.coin.toString()
                    rankDataStructureBean.headerurl = userEntity.subScriber.headerUrl
                    rankDataStructureBean.userName = "我"
                    rankDataStructureBean.userType = 1
                    rankDatas.add(rankDataStructureBean)
                }

                // Server rows are appended after the own row, so when logged in the user's entry
                // sits at index 0 and the server ranking starts at index 1.
                rankDatas.addAll(data.list.rankDataStructure)
                adapter.notifyDataSetChanged()

            }

            // checkCode gets the code first, then the message is toasted. rankDatas and the
            // adapter are left untouched.
            override fun onFail(errCode: Int, errMsg: String?) {
                checkCode(errCode, errMsg)
                ToastUtil.shortshow(getActivity(),errMsg)
            }
        })
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back->{
                finish()
            }
            R.id.mobile_layout->{
                // Each category branch changes only game_state and keeps the current day, so
                // switching category refetches for the same day.
                game_state = STATE_MOBILE
                adapter.gameType = game_state
                adapter.dayType = day_state
                changTableView()
                getRankData()
            }
            R.id.chess_layout->{
                game_state = STATE_CHESS
                adapter.gameType = game_state
                adapter.dayType = day_state
                changTableView()
                getRankData()
            }
            R.id.chess_pay_layout->{
                game_state = STATE_CHESS_PAY
                adapter.gameType = game_state
                adapter.dayType = day_state
                changTableView()
                getRankData()
            }


            // The day branches keep the current game_state, so the category survives a day switch.
            R.id.today_layout->{ // 当日
                day_state = DAY_TODAY
                adapter.gameType = game_state
                adapter.dayType = day_state
                changTableView()
                getRankData()
            }

            R.id.yesterday_layout->{ // 昨日
                day_state = DAY_YESTERDAY
                adapter.gameType = game_state
                adapter.dayType = day_state
                changTableView()
                getRankData()
            }

            // Opens the dialog without touching either state or refetching.
            R.id.detail_view->{
                GameDayRankDialog.Builder(this).show()
            }
        }
    }

    /**
     * For each known game_state, exactly one category label is enabled with its underline visible,
     * and the day label is enabled according to day_state. A game_state outside the three
     * constants leaves all these views as they were.
     */
    private fun changTableView(){

        when(game_state){

            STATE_MOBILE->{ // 手游
                mobile_tv.isEnabled = true
                mobile_line.visibility = View.VISIBLE
                chess_tv.isEnabled = false
                chess_line.visibility = View.GONE
                chess_pay_tv.isEnabled = false
                chess_pay_line.visibility = View.GONE

                if(day_state== DAY_TODAY){ // 当日
                    today_tv.isEnabled = true
                    yesterday_tv.isEnabled = false

                }else{// 昨日
                    today_tv.isEnabled = false
                    yesterday_tv.isEnabled = true
                }
            }
            STATE_CHESS->{  // 棋牌
                mobile_tv.isEnabled = false
                mobile_line.visibility = View.GONE
                chess_tv.isEnabled = true
                chess_line.visibility = View.VISIBLE
                chess_pay_tv.isEnabled = false
                chess_pay_line.visibility = View.GONE

                if(day_state== DAY_TODAY){ // 当日
                    today_tv.isEnabled = true
                    yesterday_tv.isEnabled = false

                }else{// 昨日
                    today_tv.isEnabled = false
                    yesterday_tv.isEnabled = true
                }

            }

            STATE_CHESS_PAY->{
                mobile_tv.isEnabled = false
                mobile_line.visibility = View.GONE
                chess_tv.isEnabled = false
                chess_line.visibility = View.GONE
                chess_pay_tv.isEnabled = true
                chess_pay_line.visibility = View.VISIBLE

                if(day_state== DAY_TODAY){ // 当日
                    today_tv.isEnabled = true
                    yesterday_tv.isEnabled = false

                }else{// 昨日
                    today_tv.isEnabled = false
                    yesterday_tv.isEnabled = true
                }
            }
        }
    }

}
