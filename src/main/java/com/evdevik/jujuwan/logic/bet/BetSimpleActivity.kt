/*
 * Runs a betting screen for one issue: initView builds adapters over shared lists of quick-mode
 * names, ratio multipliers and one Speed28BetInfo row per number, and initData fills those rows
 * for the game type held in betType. onResume starts a one-second ticker that counts topData's
 * openSec down and redraws the header, refetching the issue when it reaches zero. Every user
 * action (quick modes, saved custom patterns, ratio buttons, row toggles, typed amounts, the
 * all-in dialog) rewrites realAccount and the checked flag on that one row list, then calls
 * setTotalAccount and notifyDataSetChanged, often followed by scrollToPositionWithOffset.
 * Confirming sends every row with a positive realAccount, with phaseId, to an endpoint picked by
 * betType.
 */
package com.evdevik.jujuwan.logic.bet

import android.view.View
import com.evdevik.jujuwan.adapter.bet.BetDiyMode2Adapter
import com.evdevik.jujuwan.adapter.bet.BetMultipleAdapter
import com.evdevik.jujuwan.adapter.bet.BetRoundSimpleAdapter
import com.evdevik.jujuwan.adapter.bet.BetSimpleModeAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.BetCustomPattern
import com.evdevik.jujuwan.entity.BetMode
import com.evdevik.jujuwan.entity.Speed28BetInfo
import com.evdevik.jujuwan.entity.Speed28CustomPatter
import com.evdevik.jujuwan.entity.Speed28Info
import com.evdevik.jujuwan.entity.UserEntity
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BaseRecyclerViewAdapter
import com.evdevik.jujuwan.config.BetConfig
import com.evdevik.jujuwan.ui.dialog.BetDiyMoreDialog
import com.evdevik.jujuwan.ui.viewpager.BaseViewPagerAdapterForView
import android.widget.TextView
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.ui.dialog.BetSuohaDialog
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import com.http.network.util.GsonUtil
import java.math.BigDecimal
import com.evdevik.common.utils.LogUtil
import com.evdevik.jujuwan.utils.FastJsonUtil
import android.text.Html
import android.text.TextUtils
import java.text.DecimalFormat
import android.content.Intent

/**
 * Serves as its own click listener for the screen's buttons and as the row adapter's view-click
 * and edit listener, so the callbacks further down all work on the same roundDatas rows.
 */
class BetSimpleActivity : BaseActivity(), View.OnClickListener, BetRoundSimpleAdapter.OnViewClickListener, BetRoundSimpleAdapter.OnEditChangeListener {

    // 期号编号
    var phaseId: String = ""

    // 竞猜类型
    // 当前游戏类型
    var betType: Int = 111      //投注形式，默认为111

    //倍数数据
    lateinit var betMultipleAdapter: BetMultipleAdapter
    // 倍率模式数据
    var multipleDatas: ArrayList<Float> = arrayListOf()

    //投注数据
    lateinit var betRoundAdapter: BetRoundSimpleAdapter
    /**
     * Passed by reference to BetRoundSimpleAdapter at construction, so betRoundAdapter.datas and
     * getDatas() work on these same Speed28BetInfo objects; initRoundData fills it once, with 28
     * rows for four game types and 16 for 333.
     */
    var roundDatas: ArrayList<Speed28BetInfo> = arrayListOf()

    // 顶部信息
    private var topData: Speed28Info? = null

    /**
     * Assigned in initData and read by the confirm branch of onClick to compare the stake with the
     * user's beans, so confirming must not happen before initData has run.
     */
    private lateinit var userEntity: UserEntity

    /**
     * Holds the subscription of the current once-a-second ticker; onSubscribe overwrites it each
     * time onResume starts a new one, and onPause disposes it.
     */
    private var mdDisposable: Disposable? = null

    /**
     * Reruns on every return to the screen: it refetches the issue header, restarts the ticker and
     * reloads the saved custom patterns, so all three reflect the server each time the screen
     * reappears.
     */
    override fun onResume() {
        super.onResume()

        // Fetches the current issue so topData is set; until the response arrives onNext sees a
        // null topData and does nothing.
        getTopData()
        // Counts the opening time down once a second and refreshes the top view
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                // An interval never completes on its own, so in practice the ticker ends through
                // the dispose in onPause.
                override fun onComplete() {
                    mdDisposable?.dispose()
                }

                // Keeps the handle so onPause can stop this exact ticker; pairing the dispose in
                // onPause with the restart in onResume keeps at most one ticker alive.
                override fun onSubscribe(d: Disposable) {
                    mdDisposable = d
                }

                // The first tick arrives right away (initial delay 0), then one each second on the
                // main thread, where touching topData and the views is allowed.
                override fun onNext(t: Long) {
                    if (topData != null) {
                        // Decrements only while positive, so openSec stops at 0 rather than going
                        // negative; refreshTopView then sees 0 and refetches the issue on each
                        // tick until new data replaces topData.
                        if (topData!!.nowBet.openSec > 0) {
                            topData!!.nowBet.openSec = topData!!.nowBet.openSec - 1
                        }
                        // Redraws the header on every tick, even when openSec was already 0 and
                        // did not change.
                        refreshTopView()
                    }
                }

                // Errors are swallowed, so a failed ticker silently stops updating the countdown.
                override fun onError(e: Throwable) {

                }
            })

        // Reloads the custom pattern list on each resume and replaces myModeDatas and
        // myAllModeDatas with the server's answer.
        getCustomPatternData()
    }

    /**
     * Pairs with onResume: stopping the ticker here means no countdown or header refetch runs
     * while the screen is not in front.
     */
    override fun onPause() {
        super.onPause()

        // Guards against a null handle (no ticker started yet) and against disposing twice.
        if (mdDisposable != null && !mdDisposable!!.isDisposed) {
            mdDisposable!!.dispose()
        }
    }

    //简单玩法
    // 快捷模式数据
    var simpleModeDatas: ArrayList<BetMode> = arrayListOf()
    /**
     * Built in initView over simpleModeDatas; its item click either toggles a bulk operation
     * through setOperation, opens the last-issue or all-in flows, or applies a number pattern
     * through setPattern.
     */
    lateinit var simpleModAdapter: BetSimpleModeAdapter

    //我的模式
    var myModeDatas: ArrayList<Speed28CustomPatter> = arrayListOf()
    /** 自定义 */
    lateinit var myModAdapter: BetDiyMode2Adapter
    /**
     * Raw template entries from the server, each with a name and a userBetResult text;
     * getCustomPatternData turns each one into a Speed28CustomPatter in myModeDatas in the same
     * order.
     */
    var myAllModeDatas: ArrayList<BetCustomPattern.EnableBean> = arrayListOf()

    //模式相关
    var modes: ArrayList<String> = arrayListOf()

    // Bet screen: sets up the views and adapters on init, with the click handling for the
    // simple modes, the custom modes, the multiple ratios and the round list.
    override fun initView() {
        // The non-null assertion makes a launch without a "phaseId" extra crash here; phaseId is
        // later sent both as the odds query id and as betNumberId in the bet request.
        phaseId = intent.getStringExtra("phaseId")!!
        // Falls back to 111 when no "type" extra is given; every later when on betType uses this
        // value to pick endpoints, colours, row ranges and index rules.
        betType = intent.getIntExtra("type",111)
        // Sets the activity title from the "title" extra.
        title = intent.getStringExtra("title")
        // Button and custom-mode background per game type
        when (betType) {
            // Each game type gets its own button drawable and custom-mode banner; a betType
            // outside the five listed keeps whatever the layout defines.
            111 -> {
                findViewById<AppCompatButton>(R.id.bet_btn).background = ContextCompat.getDrawable(this, R.drawable.btn_4dp_28_speed)
                findViewById<ImageView>(R.id.my_mode_layout).setImageResource(R.mipmap.bet_diy_bg_28_speed)
            }
            222 -> {
                findViewById<AppCompatButton>(R.id.bet_btn).background = ContextCompat.getDrawable(this, R.drawable.btn_4dp_28_luck)
                findViewById<ImageView>(R.id.my_mode_layout).setImageResource(R.mipmap.bet_diy_bg_28_luck)
            }
            333 -> {
                findViewById<AppCompatButton>(R.id.bet_btn).background = ContextCompat.getDrawable(this, R.drawable.btn_4dp_16_luck)
                findViewById<ImageView>(R.id.my_mode_layout).setImageResource(R.mipmap.bet_diy_bg_16_luck)
            }
            444 -> {
                findViewById<AppCompatButton>(R.id.bet_btn).background = ContextCompat.getDrawable(this, R.drawable.btn_4dp_28_canada)
                findViewById<ImageView>(R.id.my_mode_layout).setImageResource(R.mipmap.bet_diy_bg_28_canada)
            }
            555 -> {
                findViewById<AppCompatButton>(R.id.bet_btn).background = ContextCompat.getDrawable(this, R.drawable.btn_4dp_28_sgp)
                findViewById<ImageView>(R.id.my_mode_layout).setImageResource(R.mipmap.bet_diy_bg_28_sgp)
            }
        }
        // These three views go to onClick, which has no branch for their ids, so taps on them do
        // nothing in this class.
        findViewById<FrameLayout>(R.id.refresh).setOnClickListener(this)
        findViewById<ImageView>(R.id.my_mode_layout).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.bet_btn).setOnClickListener(this)
        // onClick handles these; nothing else hands them the listener
        listOf(R.id.tv_odds, R.id.cb_luck, R.id.last_bet_bt, R.id.suoha_bt, R.id.confirm_bet_bt).forEach { findViewById<View>(it).setOnClickListener(this) }

        //custom bet model
        val viewPager = BaseViewPagerAdapterForView()
        // The pager shows two pages in the order they are added below: page 0 is the quick-mode
        // grid, page 1 is the saved custom patterns grid.
        findViewById<ViewPager>(R.id.view_pager).adapter = viewPager
        // Only page selection is acted on; scroll callbacks are left empty.
        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Swaps the arrow so it points right on the first page and left on the second,
            // matching the direction the cb_luck toggle in onClick will move.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    findViewById<ImageView>(R.id.my_mode_arrow).setImageResource(R.mipmap.arrow_right_white)
                } else {
                    findViewById<ImageView>(R.id.my_mode_arrow).setImageResource(R.mipmap.arrow_left_white)
                }
            }

        })
        // Fills simpleModeDatas before the adapter below is built on that same list, so the grid
        // has its items from the first layout.
        buildSimpleData()
        // The quick-mode grid is created in code rather than inflated, then handed to the pager
        // with addView.
        val conView = RecyclerView(this)
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        // Lets the staggered layout move items between columns to close gaps, which matters
        // because the mode labels can differ in size.
        staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        conView.layoutManager = staggeredGridLayoutManager
        // The adapter gets the same list object, so the checked flags set in the click handler
        // below are what the grid draws after notifyDataSetChanged.
        simpleModAdapter = BetSimpleModeAdapter(simpleModeDatas)
        // The adapter receives the game type so it can style items per type.
        simpleModAdapter.type = betType
        conView.adapter = simpleModAdapter
        // Three outcomes per tap: the name in the first escaped literal always resets and
        // reapplies; tapping an already-checked item unchecks it and clears the rows; any other
        // item is applied according to its name, and only this last case also clears the
        // custom-pattern selection.
        simpleModAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // This branch ignores the item's current checked state, so tapping the same item
                // again reapplies the operation to the rows each time.
                if (simpleModeDatas[position].name == "\u53cd\u9009") {
                    // Only one quick mode is shown as selected at a time, so every item is
                    // unchecked before this one is checked.
                    for (j in 0 until simpleModeDatas.size) {
                        simpleModeDatas[j].checked = false
                    }
                    simpleModeDatas[position].checked = true
                    setOperation(simpleModeDatas[position].name)
                    simpleModAdapter.notifyDataSetChanged()
                } else if (simpleModeDatas[position].checked) {
                    // Deselecting hands setOperation the same escaped name that the two-name
                    // branch below leaves unchecked, so the rows are reset rather than left with
                    // the old pattern.
                    simpleModeDatas[position].checked = false
                    setOperation("\u6e05\u96f6")
                    simpleModAdapter.notifyDataSetChanged()
                } else {
                    // Clears every quick-mode check first so that at most one item ends up
                    // selected after this branch.
                    for (j in 0 until simpleModeDatas.size) {
                        simpleModeDatas[j].checked = false
                    }
                    // The two escaped names go to setOperation, one escaped name opens the
                    // last-issue flow, the ninth entry of BetConfig.BET_28_SIMPLE opens the all-in
                    // dialog, and every other name is treated as a number pattern for setPattern.
                    when (simpleModeDatas[position].name) {
                        "\u6e05\u96f6","\u5168\u5305" -> {
                            // Of the two names handled here, the first stays unchecked after the
                            // operation runs and the second is shown as selected.
                            if (simpleModeDatas[position].name == "\u6e05\u96f6") {
                                simpleModeDatas[position].checked = false
                            } else {
                                simpleModeDatas[position].checked = true
                            }
                            setOperation(simpleModeDatas[position].name)
                            simpleModAdapter.notifyDataSetChanged()
                        }
                        "\u4e0a\u671f" -> {
                            // This item is not marked checked; onClickLastPeriod instead clears
                            // the checks in both mode lists and copies the stored last-issue
                            // amounts into the rows.
                            onClickLastPeriod()
                        }
                        // Matched by position in BetConfig.BET_28_SIMPLE rather than by a literal,
                        // so the all-in item follows whatever text that array holds at index 8.
                        BetConfig.BET_28_SIMPLE[8] -> {
                            onClickSuoHa()
                        }
                        else -> {
                            // The name must equal one of the case labels in setPattern; an
                            // unmatched name changes no rows but still refreshes the total and
                            // list.
                            simpleModeDatas[position].checked = true
                            setPattern(simpleModeDatas[position].name)
                            simpleModAdapter.notifyDataSetChanged()
                        }
                    }
                    // A quick mode and a saved pattern never stay selected together: applying a
                    // quick mode clears every custom-pattern check. The two branches above do not
                    // do this.
                    if (myModAdapter.datas.isNotEmpty()) {
                        for (j in 0 until myModAdapter.datas.size) {
                            myModAdapter.datas[j].isChecked = false
                        }
                        myModAdapter.notifyDataSetChanged()
                    }
                }
            }
        })

        // Added first, so it becomes pager page 0.
        viewPager.addView(conView)

        // The saved-pattern grid, later added as pager page 1.
        val myView = RecyclerView(this)
        // A fixed 4-column grid, unlike the staggered layout of the quick modes.
        myView.layoutManager = GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)

        // The adapter starts empty; getCustomPatternData fills it later through setList when the
        // template request succeeds.
        myModAdapter = BetDiyMode2Adapter(this)
        myModAdapter.setType(betType)
        myView.adapter = myModAdapter
        // Decides from the tapped position whether to open the custom-pattern editor, show the
        // full list dialog, or apply a saved pattern to the rows.
        myModAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // With no saved patterns any tap goes straight to the editor through the else
                // branch at the end.
                if (myModAdapter.datas.size > 0) {
                    // When there are more patterns than maxSize, the positions after the shown
                    // patterns act as buttons: n is the 1-based position, so position 10 (n 11)
                    // opens the full list dialog and position 11 (n 12) opens the editor.
                    if (myModAdapter.datas.size > myModAdapter.maxSize) {
                        val n = position + 1
                        // Position 11 opens BetCustomActivity; returning here skips the pattern
                        // application below.
                        if (n == 12) {
                            startBetCustomActivity()
                            return
                        }
                        // Position 10 shows every entry of myModeDatas in BetDiyMoreDialog; the
                        // choice made there reaches this activity through BetSimpleCheckListener.
                        if (n == 11) {
                            BetDiyMoreDialog.Builder(this@BetSimpleActivity)
                                    .seModeType(betType)
                                    .setDiyMode(myModeDatas)
                                    .setOnCheckListener(BetSimpleCheckListener(this@BetSimpleActivity))
                                    .show()
                            return
                        }
                    } else {
                        // When every pattern fits, a tap at position equal to datas.size, one past
                        // the last pattern, opens the editor instead of indexing past the list.
                        if (position == myModAdapter.datas.size) {
                            startBetCustomActivity()
                            return
                        }
                    }

                    // Reached only for a real pattern index, so datas[position] is in range here.
                    val pa = myModAdapter.datas[position]

                    // Tapping the selected pattern again unchecks it and passes setOperation the
                    // same escaped name used when a quick mode is deselected, resetting the rows.
                    if(pa.isChecked){
                        myModAdapter.datas[position].isChecked = false
                        setOperation("\u6e05\u96f6")
                        myModAdapter.notifyDataSetChanged()
                    }else{
                        // Makes this the only selected pattern before its amounts are written into
                        // the rows.
                        for (j in 0 until myModAdapter.datas.size) {
                            myModAdapter.datas[j].isChecked = false
                        }
                        myModAdapter.datas[position].isChecked = true
                        myModAdapter.notifyDataSetChanged()

                        // Every row whose lastTimeAccount is not positive is first reset to
                        // unchecked with 0, then set only if the pattern lists its number, so any
                        // number absent from the pattern ends with no stake.
                        for(bi in 0 until betRoundAdapter.datas.size){
                            // Rows with a positive lastTimeAccount keep their current state; the
                            // pattern is never written into them.
                            if(betRoundAdapter.datas[bi].lastTimeAccount  <= 0){
                                betRoundAdapter.datas[bi].isChecked = false
                                betRoundAdapter.datas[bi].realAccount = 0L
                                // Each digitandbeans entry is read as a pair: element 0 is the
                                // number and element 1 the amount. For example an entry [13, 75]
                                // matches the row whose number text is "13" and gives it
                                // realAccount 75.
                                for(ui in 0 until pa.digitandbeans.size){
                                    // Both sides are compared as Int; the row's number is its text
                                    // form as written by initRoundData, and the entry's first
                                    // element is cast to Number, which fails if the parsed JSON
                                    // holds something else there.
                                    if(betRoundAdapter.datas[bi].number.toInt() == (pa.digitandbeans[ui][0] as Number).toLong().toInt()){
                                        betRoundAdapter.datas[bi].isChecked = true
                                        // If a pattern lists the same number twice, the later
                                        // entry's amount wins because the loop keeps overwriting.
                                        betRoundAdapter.datas[bi].realAccount = (pa.digitandbeans[ui][1] as Number).toLong()
                                    }
                                }
                            }
                        }
                        // Recomputes the total from the new amounts before the list is redrawn.
                        setTotalAccount()
                        betRoundAdapter.notifyDataSetChanged()
                        // Scrolls to the first row that now has a stake, so the user sees where
                        // the pattern landed.
                        scrollToPositionWithOffset()
                    }
                    // After any pattern tap that reaches this point, whether it selected or
                    // deselected, all quick-mode checks are cleared.
                    for (j in 0 until simpleModAdapter.datas.size) {
                        simpleModAdapter.datas[j].checked = false
                    }
                    simpleModAdapter.notifyDataSetChanged()
                } else {
                    // No saved patterns yet, so any tap opens the editor.
                    startBetCustomActivity()
                    return
                }
            }

        })
        // Added second, so it becomes pager page 1.
        viewPager.addView(myView)
        // Tells the pager about the two pages added above; without it the pager would not show
        // them.
        viewPager.notifyDataSetChanged()
        // Fills multipleDatas before BetMultipleAdapter is built on the same list.
        buildMultiple()
        // The ratio buttons scroll horizontally in a single row.
        findViewById<RecyclerView>(R.id.recycler_ratio).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        betMultipleAdapter = BetMultipleAdapter(multipleDatas)
        // A ratio tap always passes position -1, so setRatio multiplies every checked row rather
        // than a single one.
        betMultipleAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // For example a tapped value of 2.0 turns a checked row of 75 into 150; see
                // setRatio for how fractions are truncated.
                setRatio(multipleDatas[position], -1)
            }
        })
        findViewById<RecyclerView>(R.id.recycler_ratio).adapter = betMultipleAdapter

        // Seven columns: the 28-number games fill 4 full rows and the 16-number game fills 2 rows
        // plus 2 cells.
        findViewById<RecyclerView>(R.id.recycler).layoutManager = GridLayoutManager(this, 7, GridLayoutManager.VERTICAL, false)
        // Shares roundDatas, which is still empty here; initData fills it and then notifies this
        // adapter.
        betRoundAdapter = BetRoundSimpleAdapter(roundDatas)
        // The adapter receives the game type so it can style rows per type.
        betRoundAdapter.type = betType
        // Routes row taps to onViewClick; the type argument there distinguishes the per-row ratio
        // buttons from the row's own select toggle.
        betRoundAdapter.setOnViewClickListener(this)
        findViewById<RecyclerView>(R.id.recycler).adapter = betRoundAdapter
    }

    // The click handling of the bet screen: the initial data fill,
    // the ratio and selection changes, the submit and odds requests and the view pager switch.
    override fun initData() {
        // Loads the stored user so the beans balance can be shown now and checked again when
        // confirming.
        userEntity = UserUtil.getInstance(this).userEntity
        // Shows the balance with thousands separators and starts the stake total at zero.
        findViewById<TextView>(R.id.bean_tv).text = MoneyTextUtil.addComma(userEntity.subScriber?.beans.toString())
        findViewById<TextView>(R.id.bet_bean_tv).text = MoneyTextUtil.addComma("0")

        // Must run after initView because it fills the list that betRoundAdapter already holds;
        // the notify below makes the new rows appear.
        initRoundData(betType)
        betRoundAdapter.notifyDataSetChanged()
    }

    /**
     * Row callback from BetRoundSimpleAdapter. A type other than -1 is an index into
     * BetConfig.BET_MULTIPLE and scales just this row; -1 toggles the row's selection.
     */
    override fun onViewClick(type: Int, view: View, position: Int) {
        // For example type 0 applies BetConfig.BET_MULTIPLE[0] to this row through setRatio with a
        // non-negative position.
        if (type != -1) {
            //点击了下注按钮
            setRatio(BetConfig.BET_MULTIPLE[type], position)
        } else {
            // Rows with a positive lastTimeAccount cannot be toggled; the tap is ignored.
            if (betRoundAdapter.getDatas()[position].lastTimeAccount <= 0) {
                //点击了选中按钮
                if (betRoundAdapter.getDatas()[position].isChecked) {
                    betRoundAdapter.getDatas()[position].isChecked = false
                    betRoundAdapter.getDatas()[position].realAccount = 0
                } else {
                    betRoundAdapter.getDatas()[position].isChecked = true
                    // Selecting a row restores its default amount (for example 75 for number 13 in
                    // a 28-number game), not the amount it had before it was cleared.
                    betRoundAdapter.getDatas()[position].realAccount = betRoundAdapter.getDatas()[position].defaultAccount
                }
                // Keeps the total label in step with the toggle.
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Handles the screen buttons: odds refresh, page switch, last-issue fetch, all-in dialog and
     * bet confirmation.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_odds -> {      //下注赔率
                // Unlisted types, 222 included, fall through to the luck path.
                val oddsUrl = when(betType) {
                    111 -> "enjoy/app/fast/current/odds"
                    333 -> "enjoy/app/joy/current/odds"
                    444 -> "enjoy/app/cana/current/odds"
                    555 -> "enjoy/app/sgp/current/odds"
                    else -> "enjoy/app/luck/current/odds"
                }
                // Requests odds for this issue; the tag ties the request to this activity.
                val httpRequest = NetWorkManager.ApiGet(oddsUrl)
                    .addParam("id",phaseId)
                    .tag(this)

                // The response is read as a list of odds matched to rows by position, so element i
                // goes to row i.
                httpRequest.request(object : ACallback<List<Double>>() {
                    override fun onSuccess(odds: List<Double>) {
                        for (i in 0 until betRoundAdapter.getDatas().size) {
                            // Each odd is cut to one decimal place without rounding up, for
                            // example 13.56 becomes "13.5", and stored as text on the row.
                            betRoundAdapter.getDatas()[i].odds = BigDecimal.valueOf(odds[i]).setScale(1, BigDecimal.ROUND_DOWN).toDouble().toString()
                        }
                        betRoundAdapter.notifyDataSetChanged()
                    }

                    // Failures go through checkCode and are shown to the user as a toast.
                    override fun onFail(errCode: Int, errMsg: String) {
                        checkCode(errCode, errMsg)
                        ToastUtil.shortshow(this@BetSimpleActivity, errMsg)
                    }
                })
            }
            // Flips between the two pager pages; the page listener then updates the arrow image.
            R.id.cb_luck -> {
                // 在两页之间切换
                if (findViewById<ViewPager>(R.id.view_pager).currentItem == 0) {
                    findViewById<ViewPager>(R.id.view_pager).currentItem = 1
                } else {
                    findViewById<ViewPager>(R.id.view_pager).currentItem = 0
                }
            }
            R.id.last_bet_bt -> {
                //上期投注
                getLastPeriodData()
            }
            R.id.suoha_bt -> {
                //梭哈
                var checkWeight: Long = 0
                // Sums the stake on the editable rows, those whose lastTimeAccount is not
                // positive; the dialog is only offered when this sum is positive.
                for (i in 0 until betRoundAdapter.getDatas().size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        checkWeight += betRoundAdapter.getDatas()[i].realAccount
                    }
                }

                // With no stake there is nothing to scale, so a tip is shown instead of the
                // dialog.
                if (checkWeight <= 0) {
                    ToastUtil.shortshow(this, resources.getString(R.string.bet_suoha_tip_1))
                    return
                }
                // The dialog returns a target total, and each selected row is rescaled in
                // proportion to its share of the current total.
                BetSuohaDialog.Builder(this)
                    .setOnSuohaListener(object : BetSuohaDialog.OnSuohaListener{
                        override fun OnValue(count: Long) {
                            // The current total is taken again when the value arrives, so changes
                            // made while the dialog was open are included.
                            var sum: Long = 0
                            for (i in 0 until betRoundAdapter.getDatas().size) {
                                if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                                    sum += betRoundAdapter.getDatas()[i].realAccount
                                }
                            }
                            // Only rows that are both checked and editable are rescaled; all
                            // others keep their amounts.
                            for (i in 0 until betRoundAdapter.getDatas().size) {
                                if (betRoundAdapter.getDatas()[i].isChecked && betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                                    // Integer arithmetic: new amount is realAccount times count
                                    // divided by sum, rounded down. With rows 1 and 3 (sum 4) and
                                    // count 10 the rows become 2 and 7, so the new total, 9, can
                                    // fall short of the value entered.
                                    if (betRoundAdapter.getDatas()[i].realAccount * count / sum < 1) {
                                        betRoundAdapter.getDatas()[i].isChecked = false
                                        betRoundAdapter.getDatas()[i].realAccount = 0
                                    } else {
                                        // The product is taken before the division so small
                                        // amounts are not lost to early truncation; a row whose
                                        // share is below 1 is unchecked and zeroed above instead.
                                        betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].realAccount * count / sum
                                    }
                                }
                            }
                            // Shows the rescaled total and redraws the rows.
                            setTotalAccount()
                            betRoundAdapter.notifyDataSetChanged()
                        }
                    })
                    .show()
            }
            R.id.confirm_bet_bt -> {
                //确认投注
                val betAccountList = ArrayList<ArrayList<Long>>()
                // Summed over every row with a positive amount, without looking at
                // lastTimeAccount.
                var sumAccount: Long = 0

                // Each row with a stake becomes a pair [number, amount] in list order, with the
                // number text converted to a Long.
                for (i in 0 until betRoundAdapter.getDatas().size) {
                    if (betRoundAdapter.getDatas()[i].realAccount > 0) {
                        betAccountList.add(arrayListOf(betRoundAdapter.getDatas()[i].number.toLong(), betRoundAdapter.getDatas()[i].realAccount))
                        sumAccount += betRoundAdapter.getDatas()[i].realAccount
                    }
                }
                // Nothing staked: a tip is shown and no request is made.
                if (sumAccount == 0.toLong()) {
                    ToastUtil.shortshow(this, resources.getString(R.string.bet_suoha_tip_2))
                    return
                }
                //判断是否在竞猜上下限之内
                if (sumAccount in 200L..30000000L) {
                    // Compares the stake with the beans read in initData; when the stake exceeds
                    // them a tip is shown and nothing is sent.
                    if (sumAccount > userEntity.subScriber?.beans!!) {
                        ToastUtil.shortshow(this, resources.getString(R.string.bet_suoha_tip_4))
                        return
                    }
                    // ArrayList.toString gives text such as "[[13, 75], [14, 75]]" for two rows.
                    val betContent = betAccountList.toString()
                    val params = HashMap<String, String>()
                    params["betNumberId"] = phaseId
                    // Dropping the first and last characters removes the outer brackets, so the
                    // example is sent as "[13, 75], [14, 75]"; getCustomPatternData adds brackets
                    // back to text of this form.
                    params["userBetResult"] = betContent.substring(1, betContent.length - 1)
                    // Unlisted types, 222 included, fall through to the luck path.
                    val betUrl = when(betType) {
                        111 -> "enjoy/fast/betting"
                        333 -> "enjoy/joy/betting"
                        444 -> "enjoy/cana/betting"
                        555 -> "enjoy/sgp/betting"
                        else -> "enjoy/luck/betting"
                    }
                    // Sends the two string fields as a JSON object body built with Gson.
                    val httpPostRequest = NetWorkManager.ApiPost(betUrl)
                        .setJson(GsonUtil.gson().toJson(params))
                        .tag(this)

                    // On success the screen closes; on failure the user sees the server's message
                    // and the selection is kept.
                    httpPostRequest.request(object : ACallback<String>() {
                        override fun onSuccess(info: String) {
                            ToastUtil.shortshow(this@BetSimpleActivity,resources.getString(R.string.bet_success))
                            finish()
                        }

                        override fun onFail(errCode: Int, errMsg: String) {
                            checkCode(errCode, errMsg)
                            ToastUtil.shortshow(this@BetSimpleActivity,errMsg)
                        }
                    })
                } else {
                    // Totals outside 200 to 30000000 inclusive are refused with a tip and not
                    // sent.
                    ToastUtil.shortshow(this, resources.getString(R.string.bet_suoha_tip_3))
                }
            }
        }
    }

        /**
         * Applies the last-issue amounts the rows already hold, clearing the selection in both
         * mode grids first; getLastPeriodData is the code in this class that fills those amounts.
         */
        private fun onClickLastPeriod() {
            val size1 = simpleModAdapter.getDatas().size
            for (i in 0 until size1) {
                simpleModAdapter.getDatas().get(i).checked = false
            }
            simpleModAdapter.notifyDataSetChanged()
            // Uses the checked property here, where other code on myModAdapter.datas uses
            // isChecked.
            myModAdapter.datas.forEach {
                it.checked = false
            }
            myModAdapter.notifyDataSetChanged()
            // Each editable row with a positive lastPeriodAccount gets that amount and is
            // selected; every other editable row is zeroed and unselected.
            val size2 = betRoundAdapter.getDatas().size
            for (i in 0 until size2) {
                val speed28BetInfo = betRoundAdapter.getDatas()[i]
                // Rows with a positive lastTimeAccount are left as they are.
                if (speed28BetInfo.lastTimeAccount<=0){
                    if (speed28BetInfo.lastPeriodAccount >0) {
                        speed28BetInfo.realAccount = speed28BetInfo.lastPeriodAccount
                        speed28BetInfo.isChecked = true
                    } else {
                        speed28BetInfo.realAccount = 0
                        speed28BetInfo.isChecked = false
                    }
                }
            }
            // Refreshes the total, redraws and scrolls to the first staked row.
            setTotalAccount()
            betRoundAdapter.notifyDataSetChanged()
            scrollToPositionWithOffset()
        }

        /**
         * The all-in flow reached from the quick-mode grid; it works like the suoha_bt branch of
         * onClick.
         */
        private fun onClickSuoHa() {
            // Only editable rows count toward the current total that decides whether the dialog is
            // shown.
            var currentTotal: Long = 0
            val size = betRoundAdapter.getDatas().size
            for (i in 0 until size) {
                if (betRoundAdapter.getDatas().get(i).lastTimeAccount <=0)
                    currentTotal += betRoundAdapter.getDatas().get(i).realAccount
            }
            // The dialog opens only when there is some stake to scale; otherwise the same tip as
            // the button path is shown.
            if (currentTotal > 0) {
               BetSuohaDialog.Builder(this)
                    .setOnSuohaListener(object : BetSuohaDialog.OnSuohaListener {
                        override fun OnValue(value: Long) {
                            // Recomputed when the value arrives, shadowing the outer total, so
                            // edits made while the dialog was open are included.
                            var currentTotal: Long = 0
                            for (i in betRoundAdapter.getDatas().indices) {
                                if(betRoundAdapter.getDatas().get(i).lastTimeAccount<=0)
                                currentTotal += betRoundAdapter.getDatas().get(i).realAccount
                            }
                            // Only checked, editable rows are rescaled, by realAccount times value
                            // divided by the current total, rounded down.
                            for (i in betRoundAdapter.getDatas().indices) {
                                if (betRoundAdapter.getDatas().get(i).isChecked) {
                                    if(betRoundAdapter.getDatas().get(i).lastTimeAccount<=0) {
                                    // For example with rows 10 and 30 (total 40) and value 100 the
                                    // rows become 25 and 75; a row whose result would be below 1
                                    // is unchecked and zeroed.
                                    if (betRoundAdapter.getDatas().get(i).realAccount * value / currentTotal < 1) {
                                        betRoundAdapter.getDatas().get(i).isChecked = false
                                        betRoundAdapter.getDatas().get(i).realAccount = 0
                                    } else {
                                        betRoundAdapter.getDatas().get(i).realAccount =
                                            betRoundAdapter.getDatas().get(i).realAccount * value / currentTotal
                                    }
                                }
                                }

                            }
                            setTotalAccount()
                            betRoundAdapter.notifyDataSetChanged()
                        }

                    }).show()
            } else {
                // Shown when there is nothing staked on editable rows.
                ToastUtil.shortshow(this, resources.getString(R.string.bet_suoha_tip_1))
            }
        }

        /**
         *获取固定模版
         */
        private fun getCustomPatternData() {
            // Starts with the luck path, so a betType not listed below also uses it.
            var path = "enjoy/luck/template/list"
            when (betType) {
                444 -> path = "enjoy/cana/template/list"
                111 -> path = "enjoy/fast/template/list"
                222 -> path = "enjoy/luck/template/list"
                333 -> path = "enjoy/joy/template/list"
                555 -> path = "enjoy/sgp/template/list"

            }
            // Loads the user's saved patterns; on success both pattern lists are replaced and the
            // grid is rebuilt.
            NetWorkManager.ApiGet(path).tag(this)
                .request(object : ACallback<BetCustomPattern>() {
                    override fun onSuccess(datas: BetCustomPattern) {
                        // Both lists are cleared before refilling, so a reload never keeps stale
                        // or duplicate entries.
                        myAllModeDatas.clear()
                        myAllModeDatas.addAll(datas!!.enable)
                        myModeDatas.clear()
                        for (i in 0 until myAllModeDatas.size) {
                            // userBetResult holds pairs without outer brackets, for example "[13,
                            // 75], [14, 75]"; wrapping it gives "[[13, 75], [14, 75]]", which
                            // parses as a list of pairs, the same shape as the userBetResult the
                            // confirm request sends.
                            val tip = "[" + myAllModeDatas.get(i).userBetResult + "]"
                            myModeDatas.add(
                                Speed28CustomPatter(
                                    myAllModeDatas.get(i).name,
                                    false,
                                    FastJsonUtil.parseListResult(tip, Long::class.java)
                                )
                            )
                        }
                        // Hands the freshly built list to the adapter; every pattern starts
                        // unchecked, so any earlier selection in the grid is lost.
                        myModAdapter.setList(myModeDatas)
                        myModAdapter.notifyDataSetChanged()
                        // Logs how many items the adapter now reports.
                        LogUtil.e("BetDiyModeAdapter", "当前绘制的item  " + myModAdapter.getItemCount());
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        checkCode(errCode, errMsg)
                        ToastUtil.shortshow(this@BetSimpleActivity, errMsg)
                    }
                })
        }

        /**
         * 获取上期期
         */

        private fun getLastPeriodData() {
            // Each game type reads its own endpoint; a betType outside the five listed sends no
            // request.
            when (betType) {
                444 -> {
                    NetWorkManager.ApiGet("enjoy/app/cana/pastissue").tag(this)
                        .request(object : ACallback<List<Long>>() {
                            override fun onSuccess(anyMessage: List<Long>) {
                                // Writes amounts by position into the rows, so element i belongs
                                // to row i; refresLastPeriodView then applies them.
                                for (i in 0 until anyMessage.size){
                                    betRoundAdapter.getDatas()[i].lastPeriodAccount = anyMessage.get(i)
                                }
                                refresLastPeriodView()
                            }

                            // Failures are only logged here, with no toast, unlike the other
                            // requests in this class.
                            override fun onFail(errCode: Int, errMsg: String) {
                                checkCode(errCode, errMsg)
                                LogUtil.e("BetDiyModeAdapter", errMsg)
                            }
                        })
                }

                111 ->{
                    NetWorkManager.ApiGet("enjoy/app/fast/pastissue").tag(this)
                        .request(object : ACallback<List<Long>>() {
                            override fun onSuccess(data: List<Long>) {
                               for (i in 0 until data.size){
                                   betRoundAdapter.getDatas()[i].lastPeriodAccount = data.get(i)
                               }
                                refresLastPeriodView()
                            }

                            override fun onFail(errCode: Int, errMsg: String) {
                                checkCode(errCode, errMsg)
                                LogUtil.e("BetDiyModeAdapter", errMsg)
                            }
                        })
                }
                222 ->{
                    NetWorkManager.ApiGet("enjoy/app/luck/pastissue").tag(this)
                        .request(object : ACallback<List<Long>>() {
                            override fun onSuccess(data: List<Long>) {
                                for (i in 0 until data.size){
                                    betRoundAdapter.getDatas()[i].lastPeriodAccount = data.get(i)
                                }
                                refresLastPeriodView()
                            }

                            override fun onFail(errCode: Int, errMsg: String) {
                                checkCode(errCode, errMsg)
                                LogUtil.e("BetDiyModeAdapter", errMsg)
                            }
                        })
                }
                333 ->{
                    NetWorkManager.ApiGet("enjoy/app/joy/pastissue").tag(this)
                        .request(object : ACallback<List<Long>>() {
                            override fun onSuccess(data: List<Long>) {
                               for (i in 0 until data.size){
                                   betRoundAdapter.getDatas()[i].lastPeriodAccount = data.get(i)
                               }
                                refresLastPeriodView()
                            }

                            override fun onFail(errCode: Int, errMsg: String) {
                                checkCode(errCode, errMsg)
                                LogUtil.e("BetDiyModeAdapter", errMsg)
                            }
                        })
                }
                555 ->{
                    NetWorkManager.ApiGet("enjoy/app/sgp/pastissue").tag(this)
                        .request(object : ACallback<List<Long>>() {
                            override fun onSuccess(data: List<Long>) {
                               for (i in 0 until data.size){
                                   betRoundAdapter.getDatas()[i].lastPeriodAccount = data.get(i)
                               }
                                refresLastPeriodView()
                            }

                            override fun onFail(errCode: Int, errMsg: String) {
                                checkCode(errCode, errMsg)
                                LogUtil.e("BetDiyModeAdapter", errMsg)
                            }
                        })
                }
            }
        }

    /**
     * Called when the amount field of a row is edited. An empty field clears the row; any other
     * text becomes its amount and selects it, then the total is refreshed.
     */
    override fun onChange(helper: BaseViewHolder, position: Int, text: String) {
        // Edits are only applied while the list is idle and not laying out; a change reported
        // during a scroll or layout pass is ignored.
        if (findViewById<RecyclerView>(R.id.recycler).scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            if (!findViewById<RecyclerView>(R.id.recycler).isComputingLayout) {
                LogUtil.e("BetModeFragment", "修改了" + text)
                // An empty field means no stake: amount 0, row unselected and the field's
                // background reset to white.
                if (TextUtils.isEmpty(text)) {
                    // 本金
                    betRoundAdapter.datas[position].realAccount = 0
                    betRoundAdapter.datas[position].isChecked = false
                    helper.setBackgroundColor(R.id.edit_number, ContextCompat.getColor(this@BetSimpleActivity, R.color.white))
                    helper.setEnabled(R.id.tv_number, betRoundAdapter.datas[position].isChecked)
                } else {
                    // The text is parsed as a whole number; the row is selected and its field is
                    // tinted with bet_ball_bg.
                    betRoundAdapter.datas[position].realAccount = text.toLong()
                    betRoundAdapter.datas[position].isChecked = true
                    helper.setBackgroundColor(R.id.edit_number, ContextCompat.getColor(this@BetSimpleActivity, R.color.bet_ball_bg))
                    helper.setEnabled(R.id.tv_number, betRoundAdapter.datas[position].isChecked)
                }
                // Updates only the total label; the list is not redrawn, so the row being edited
                // keeps its input state.
                setTotalAccount()
            }
        }
    }

    /**
     * 刷新上一期投注
     */
    private fun refresLastPeriodView() {

        // Clears both mode grids so no quick mode or saved pattern appears selected once
        // last-issue amounts are shown.
        for (i in 0 until simpleModAdapter.datas.size) {
            simpleModAdapter.datas[i].checked = false
        }
        simpleModAdapter.notifyDataSetChanged()

        for (i in 0 until myModAdapter.datas.size) {
            myModAdapter.datas[i].isChecked = false
        }
        myModAdapter.notifyDataSetChanged()

        // Each editable row takes its lastPeriodAccount if positive, otherwise it is cleared; rows
        // with a positive lastTimeAccount keep their state.
        for (i in 0 until betRoundAdapter.datas.size) {
            if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                if (betRoundAdapter.datas[i].lastPeriodAccount > 0) { // 如果上期投注额大于零，设置投注额，设置按钮选中
                    betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].lastPeriodAccount
                    betRoundAdapter.datas[i].isChecked = true
                } else { // 否则投注额设置为零，设置按钮不选中
                    betRoundAdapter.datas[i].realAccount = 0
                    betRoundAdapter.datas[i].isChecked = false
                }
            }
        }
        // Updates the total, redraws and scrolls to the first staked row.
        setTotalAccount()
        betRoundAdapter.notifyDataSetChanged()
        scrollToPositionWithOffset()
    }

    /**
     * 刷新头部view
     */
    private fun refreshTopView() {
        // Nothing to draw until getTopData has succeeded at least once.
        if (topData == null) {
            return
        }

        // If openSec is below -1 the header is neither redrawn nor refetched here.
        val openSec = topData?.nowBet?.openSec
        if (openSec != null && openSec >= -1) {
            var openTime: Int = openSec
            // 按游戏类型扣除开奖前停止投注的秒数
            when (betType) {
                111 -> {
                    openTime = openTime.minus(10)
                }
                222 -> {
                    openTime = openTime.minus(120)
                }
                333 -> {
                    openTime = openTime.minus(30)
                }
                444,
                555 -> {
                    openTime = openTime.minus(60)
                }
            }
            // The label counts openSec itself while openTime is still positive. For betType 111
            // and openSec 15, openTime is 5 and the label reads 15 seconds; at openSec 10,
            // openTime reaches 0 and the stop text is shown instead.
            if (openTime > 0) {
                findViewById<TextView>(R.id.dynamic).text = Html.fromHtml("第" + topData!!.nowBet!!.betNumber + "期，" + resources.getString(R.string.bet_open_start_) + "<font color=\"red\">" + openSec + "</font>秒")
            } else {
                // Once openTime is no longer positive, only the issue number and the stop text are
                // shown.
                findViewById<TextView>(R.id.dynamic).text = Html.fromHtml("第" + topData!!.nowBet!!.betNumber + "期，" + resources.getString(R.string.bet_open_stop))
            }
            // At zero or below a new issue is requested; because the ticker keeps openSec at 0,
            // this repeats once a second until a response replaces topData.
            if (openSec <= 0) {
                getTopData()
            }
        }

    }

    // 获取投注顶部数据
    private fun getTopData() {
        // Unlisted types fall back to the luck path.
        val url = when (betType) {
            111 -> "enjoy/fast/new/issueinfo"
            222 -> "enjoy/luck/new/issueinfo"
            333 -> "enjoy/joy/new/issueinfo"
            444 -> "enjoy/cana/new/issueinfo"
            555 -> "enjoy/sgp/new/issueinfo"
            else -> "enjoy/luck/new/issueinfo"
        }
        // On success this replaces topData, redraws the countdown at once and, when present, shows
        // the previous issue's three numbers and result.
        NetWorkManager.ApiGet(url).tag(this).request(object : ACallback<Speed28Info>() {
            override fun onSuccess(info: Speed28Info) {
                // Two seconds are added to the server's value before it is stored, so a reply of
                // 30 starts the local countdown at 32.
                info.nowBet!!.openSec = info.nowBet!!.openSec + 2
                topData = info
                // Draws the countdown straight away instead of waiting for the next tick.
                findViewById<TextView>(R.id.dynamic).text = Html.fromHtml("第" + info.nowBet!!.betNumber + "期，" + resources.getString(R.string.bet_open_start_) + "<font color=\"red\">" + info.nowBet!!.openSec + "</font>秒")
                // Without a previous issue the open-number views keep their earlier content.
                val betNumber: String? = info.beforeBet?.betThreeNumber
                if (betNumber != null) {
                    // Uses the first and last commas to split the text into three parts, for
                    // example "3,5,7" gives comma1 1 and comma2 3.
                    val comma1: Int = betNumber.indexOf(',')
                    val comma2: Int = betNumber.lastIndexOf(",")
                    // 没找到分隔符、只有一个分隔符或两个分隔符相邻时不刷新开奖号码
                    if (TextUtils.isEmpty(betNumber) || comma1 == -1 || comma1 == comma2 || comma2 == comma1 + 1) return
                    // Continuing the example, the parts are "3", "5" and "7", shown as "3+5+7=".
                    val result = arrayOfNulls<String>(3)
                    result[0] = betNumber.substring(0, comma1)
                    result[1] = betNumber.substring(comma1 + 1, comma2)
                    result[2] = betNumber.substring(comma2 + 1)
                    // Any extra commas inside the text stay in the middle part because only the
                    // first and last commas are used.
                    findViewById<TextView>(R.id.open_number).text = result[0] + "+" + result[1] + "+" + result[2] + "="
                    // Shows the previous result as text; a missing result gives the text "null".
                    findViewById<TextView>(R.id.open_number_all).text = info.beforeBet?.betResult.toString()
                    // Colours the previous-result views per game type; other types keep the layout
                    // defaults.
                    when (betType) {
                        111 -> {
                            findViewById<TextView>(R.id.open_number).setTextColor(ContextCompat.getColor(this@BetSimpleActivity, R.color.bet_speed_28))
                            findViewById<TextView>(R.id.open_number_all).setBackground(ContextCompat.getDrawable(this@BetSimpleActivity, R.drawable.round_speed_28))
                        }
                        222 -> {
                            findViewById<TextView>(R.id.open_number).setTextColor(ContextCompat.getColor(this@BetSimpleActivity, R.color.bet_luck_28))
                            findViewById<TextView>(R.id.open_number_all).setBackground(ContextCompat.getDrawable(this@BetSimpleActivity, R.drawable.round_luck_28))
                        }
                        333 -> {
                            findViewById<TextView>(R.id.open_number).setTextColor(ContextCompat.getColor(this@BetSimpleActivity, R.color.bet_luck_16))
                            findViewById<TextView>(R.id.open_number_all).setBackground(ContextCompat.getDrawable(this@BetSimpleActivity, R.drawable.round_luck_16))
                        }
                        444 -> {
                            findViewById<TextView>(R.id.open_number).setTextColor(ContextCompat.getColor(this@BetSimpleActivity, R.color.bet_canada_28))
                            findViewById<TextView>(R.id.open_number_all).setBackground(ContextCompat.getDrawable(this@BetSimpleActivity, R.drawable.round_canada_28))
                        }
                        555 -> {
                            findViewById<TextView>(R.id.open_number).setTextColor(ContextCompat.getColor(this@BetSimpleActivity, R.color.bet_sgp_28))
                            findViewById<TextView>(R.id.open_number_all).setBackground(ContextCompat.getDrawable(this@BetSimpleActivity, R.drawable.round_sgp_28))
                        }
                    }
                }

            }

            override fun onFail(errCode: Int, errMsg: String) {
                checkCode(errCode, errMsg)
                ToastUtil.shortshow(this@BetSimpleActivity, errMsg)
            }
        })
    }

    /**
     * 构建快速投注界面数据
     */
    private fun buildSimpleData() {
        // One unchecked BetMode per entry, in array order; the quick-mode click handler relies on
        // index 8 being the all-in item. The same list is used for every game type.
        for (item in BetConfig.BET_28_SIMPLE) {
            simpleModeDatas.add(BetMode(item, false))
        }
    }

    /**
     * 构建倍率数据
     */
    private fun buildMultiple() {
        // Copies the ratios in order, so a tap at position p passes BetConfig.BET_MULTIPLE[p] to
        // setRatio.
        for (item in BetConfig.BET_MULTIPLE) {
            multipleDatas.add(item)
        }
    }

    /**
     * Appends the rows for the given game type; a type not listed leaves the list empty. Called
     * once from initData, so calling it again would append a second set.
     */
    private fun initRoundData(betType: Int) {
        // Formats each number without decimals, so numbers become "0".."27" or "3".."18"; these
        // strings are later converted back with toInt and toLong.
        val decimalFormat = DecimalFormat("0")
        when (betType) {
            111 -> {
                // Rows 0 to 27, so index and number are equal here, which the index rules in
                // setPattern depend on.
                for (i in 0..27) {
                    roundDatas.add(Speed28BetInfo(decimalFormat.format(i), false, getDefault28Amount(i), 0, BetConfig.doubleTrans(BetConfig.BET_28_ODD_NORMAL[i])))
                }
            }
            222 -> {
                for (i in 0..27) {
                    roundDatas.add(Speed28BetInfo(decimalFormat.format(i), false, getDefault28Amount(i), 0, BetConfig.doubleTrans(BetConfig.BET_28_ODD_NORMAL[i])))
                }
            }
            333 -> {
                // Rows 3 to 18, so row index i holds number i + 3; setPattern's 333 branches use
                // that offset.
                for (i in 3..18) {
                    // The odds array starts at number 3, hence the index i - 3.
                    roundDatas.add(Speed28BetInfo(decimalFormat.format(i), false, getDefault16Amount(i), 0, BetConfig.doubleTrans(BetConfig.BET_16_ODD_NORMAL[i-3])))
                }

            }
            444,
            555 -> {
                for (i in 0..27) {
                    roundDatas.add(Speed28BetInfo(decimalFormat.format(i), false, getDefault28Amount(i), 0, BetConfig.doubleTrans(BetConfig.BET_28_ODD_NORMAL[i])))
                }
            }
        }
    }

    /**
     * Default stake per number for the 28-number games; numbers outside 0 to 27 throw.
     */
    private fun getDefault28Amount(number: Int): Int {
        if (number < 0 || number > 27) {
            throw RuntimeException("号码必须在0-27之间")
        }

        // Rises from 1 at 0 to 75 at 13 and 14, then mirrors down to 1 at 27; the 28 values sum to
        // 1000, so selecting every row at its default stakes 1000.
        return when (number) {
            0 -> 1
            1 -> 3
            2 -> 6
            3 -> 10
            4 -> 15
            5 -> 21
            6 -> 28
            7 -> 36
            8 -> 45
            9 -> 55
            10 -> 63
            11 -> 69
            12 -> 73
            13 -> 75
            14 -> 75
            15 -> 73
            16 -> 69
            17 -> 63
            18 -> 55
            19 -> 45
            20 -> 36
            21 -> 28
            22 -> 21
            23 -> 15
            24 -> 10
            25 -> 6
            26 -> 3
            27 -> 1

            else -> 0
        }
    }

    /**
     * Default stake per number for the 16-number game; numbers outside 3 to 18 throw.
     */
    private fun getDefault16Amount(number: Int): Int {
        if (number < 3 || number > 18) {
            throw RuntimeException("号码必须在3-18之间")
        }

        // Rises from 1 at 3 to 27 at 10 and 11, then mirrors down to 1 at 18; the 16 values sum to
        // 216, above the 200 minimum checked on confirm.
        return when (number) {
            3 -> 1
            4 -> 3
            5 -> 6
            6 -> 10
            7 -> 15
            8 -> 21
            9 -> 25
            10 -> 27
            11 -> 27
            12 -> 25
            13 -> 21
            14 -> 15
            15 -> 10
            16 -> 6
            17 -> 3
            18 -> 1

            else -> 0
        }
    }

    /**
     * Multiplies the stake of checked, editable rows by ratio. A position of 0 or more targets
     * that row only; a negative position targets every checked row.
     */
    private fun setRatio(ratio: Float, position: Int) {
        // For example ratio 2.0 on a row of 75 gives 150; rows that are unchecked or have a
        // positive lastTimeAccount are left alone.
        if (position >= 0) {// 对单个号码设置比例
            if (betRoundAdapter.getDatas()[position].isChecked) {
                if (betRoundAdapter.getDatas()[position].lastTimeAccount <= 0) {
                    // toLong truncates, so 3 * 0.5 gives 1 and 1 * 0.5 gives 0.
                    betRoundAdapter.getDatas()[position].realAccount = (betRoundAdapter.getDatas()[position].realAccount * ratio).toLong()

                    // A stake truncated to 0 also unselects the row, so it is not counted as
                    // selected with no amount.
                    if (betRoundAdapter.getDatas()[position].realAccount <= 0) {
                        betRoundAdapter.getDatas()[position].isChecked = false
                    }
                    setTotalAccount()
                    betRoundAdapter.notifyDataSetChanged()
                }
            }
        } else {// position为负数时对所有有投注的号码添加比例
            // The all-rows path used by the ratio strip, which always passes -1.
            val roundCount = betRoundAdapter.getDatas().size
            for (i in 0 until roundCount) {
                if (betRoundAdapter.getDatas()[i].isChecked) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Each row is truncated separately, so with ratio 0.5 rows of 3 and 1
                        // become 1 and 0, and the second row is unselected.
                        betRoundAdapter.getDatas()[i].realAccount = (betRoundAdapter.getDatas()[i].realAccount * ratio).toLong()

                        if (betRoundAdapter.getDatas()[i].realAccount <= 0) {
                            betRoundAdapter.getDatas()[i].isChecked = false
                        }
                        // The total and redraw run once per changed row rather than once after the
                        // loop.
                        setTotalAccount()
                        betRoundAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Sums realAccount over rows whose lastTimeAccount is not positive and shows it with thousands
     * separators. For example two rows of 75 show "150".
     */
    fun setTotalAccount() {
        var totalAccount = 0L
        val count = betRoundAdapter.getDatas().size
        for (i in 0 until count) {
            // Rows with a positive lastTimeAccount are left out of this total.
            if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                totalAccount += betRoundAdapter.getDatas()[i].realAccount
            }
        }
        findViewById<TextView>(R.id.bet_bean_tv).text = MoneyTextUtil.addComma(totalAccount.toString())
    }

    /**
     * Scrolls the number grid so the first row that is editable, selected and staked is at the
     * top; with no such row it scrolls to row 0.
     */
    fun scrollToPositionWithOffset() {
        var scrollPosition = 0
        val count = betRoundAdapter.itemCount
        // Stops at the first match, so the scroll target is the lowest-index staked row.
        for (i in 0 until count) {
            // The grid's GridLayoutManager is a LinearLayoutManager, which is why the cast after
            // the loop succeeds.
            if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0
                    && (betRoundAdapter.getDatas()[i].isChecked && betRoundAdapter.getDatas()[i].realAccount > 0)) {
                scrollPosition = i
                break
            }
        }

        (findViewById<RecyclerView>(R.id.recycler).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(scrollPosition, 0)
    }

    // Applies a bulk betting operation to the rows whose lastTimeAccount is not positive
    private fun setOperation(pattern: String) {
        // Only the listed names change rows; any other name does nothing, not even a refresh.
        when (pattern) {
            "上期" -> {//上期
                // Copies lastPeriodAccount into each editable row or clears it, like
                // refresLastPeriodView, but leaves the mode selections alone and does not scroll.
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        if (betRoundAdapter.datas[i].lastPeriodAccount > 0) {
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].lastPeriodAccount
                            betRoundAdapter.datas[i].isChecked = true
                        } else {
                            betRoundAdapter.datas[i].realAccount = 0
                            betRoundAdapter.datas[i].isChecked = false
                        }
                    }

                }
                //刷新
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
            }
            "全包" -> {//全包
                // Selects every editable row at its default amount; in a 28-number game with no
                // locked rows this makes a total of 1000.
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        betRoundAdapter.datas[i].isChecked = true
                        betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount

                    }
                }
                //刷新
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                //强制滚动到指定位置
                scrollToPositionWithOffset()
            }
            "反选" -> {//反选
                // Inverts each editable row: selected rows are cleared and unselected rows get
                // their default amount.
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        if (betRoundAdapter.datas[i].isChecked) {
                            betRoundAdapter.datas[i].isChecked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        } else {
                            betRoundAdapter.datas[i].isChecked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "梭哈" -> {//梭哈 does nothing here
            }
            "清零" -> {//清零
                // Clears every editable row; rows with a positive lastTimeAccount keep their
                // stake.
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        betRoundAdapter.datas[i].realAccount = 0
                        betRoundAdapter.datas[i].isChecked = false
                    }
                }
                //设置总投注
                setTotalAccount()
                //刷新界面
                betRoundAdapter.notifyDataSetChanged()
            }
        }
    }

    // 333 uses its own index offset; 111/222/444/555 share the other layout
    private fun setPattern(betPattern: String) {
        // Each case selects the matching editable rows at their default amount and clears the
        // rest; rows with a positive lastTimeAccount are skipped, and an unknown name changes
        // nothing before the refresh at the end.
        when(betPattern) {
            "单" -> {
                // Every case loops the same way: skip locked rows, then test the row index against
                // the rule for the current betType.
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    // For the 28-number games index equals number, so odd indices are odd numbers;
                    // for 333 index i is number i + 3, which is why the test flips to even indices
                    // there.
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        if (i % 2 == 1) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Index 0 is number 3, so even indices here are the odd numbers 3, 5, ...,
                        // 17.
                        if (i % 2 == 0) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "双" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Even indices are even numbers 0 to 26 in the 28-number games; for 333
                        // the odd indices, numbers 4 to 18, are used instead.
                        if (i % 2 == 0) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Odd index i is an even number, for example index 1 is number 4.
                        if (i % 2 != 0) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "大" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Selects numbers 14 to 27.
                        if (i > 13) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Index 8 is number 11, so this selects numbers 11 to 18.
                        if (i >= 8) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "小" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Selects numbers 0 to 13, the complement of the rule above.
                        if (i < 14) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Selects indices 0 to 7, numbers 3 to 10.
                        if (i < 8) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "中" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Selects numbers 10 to 17.
                        if (10 <= i && 17 >= i) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Indices 5 to 10 are numbers 8 to 13.
                        if (5 <= i && 10 >= i) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "0尾" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // The numbers ending in 0 within 0 to 27.
                        if (i == 0 || i == 10 || i == 20) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Index 7 is number 10, the only number ending in 0 in 3 to 18.
                        if (i == 7) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "1尾" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        if (i == 1 || i == 11 || i == 21) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        if (i == 8) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "2尾" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        if (i == 2 || i == 12 || i == 22) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        if (i == 9) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "3尾" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        if (i == 3 || i == 13 || i == 23) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Indices 0 and 10 are numbers 3 and 13; each of the tail cases for 333
                        // lists the indices whose number i + 3 ends in that digit.
                        if (i == 0 || i == 10) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "4尾" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        if (i == 4 || i == 14 || i == 24) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        if (i == 1 || i == 11) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "5尾" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        if (i == 5 || i == 15 || i == 25) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        if (i == 2 || i == 12) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "6尾" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        if (i == 6 || i == 16 || i == 26) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        if (i == 3 || i == 13) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "7尾" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        if (i == 7 || i == 17 || i == 27) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        if (i == 4 || i == 14) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "8尾" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Only two rows match because the range stops at 27.
                        if (i == 8 || i == 18) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        if (i == 5 || i == 15) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "9尾" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Numbers 9 and 19; the 333 branch below selects index 6, number 9, alone.
                        if (i == 9 || i == 19) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        // 19 would be index 16, which does not exist, so only number 9 is
                        // selected.
                        if (i == 6) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "单边" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Odd numbers outside 10 to 17: 1, 3, 5, 7, 9, 19, 21, 23, 25 and 27.
                        if (i % 2 != 0 && (i < 10 || i > 17)) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Even indices below 5 or above 10 are numbers 3, 5, 7, 15 and 17.
                        if (i % 2 == 0 && (i < 5 || i > 10)) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "双边" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Even numbers outside 10 to 17: 0 to 8 and 18 to 26.
                        if (i % 2 == 0 && (i < 10 || i > 17)) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Odd indices 1 and 3 and 11, 13 and 15 are numbers 4, 6, 14, 16 and 18.
                        if (i % 2 != 0 && (i < 5 || i > 10)) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "小单" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Odd numbers below 14: 1 to 13.
                        if (i < 14 && i % 2 != 0) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Indices 0, 2, 4 and 6 are numbers 3, 5, 7 and 9.
                        if (i < 8 && i % 2 == 0) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "小双" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        if (i < 14 && i % 2 == 0) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        if (i < 8 && i % 2 != 0) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "小尾" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Numbers whose last digit is 0 to 4: 0 to 4, 10 to 14 and 20 to 24.
                        if ((i < 5 || (i > 9 && i < 15) || (i > 19 && i < 25))) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Indices 0, 1 and 7 to 11 are numbers 3, 4 and 10 to 14.
                        if ((i < 2 || (i > 6 && i < 12))) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "小边" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Selects numbers 0 to 9.
                        if (i <= 9) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Indices 0 to 4 are numbers 3 to 7.
                        if (i < 5) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "边" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // The union of the two edge ranges: 0 to 9 and 18 to 27.
                        if (i <= 9 || i >= 18) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Numbers 3 to 7 and 14 to 18; only numbers 8 to 13 are left out.
                        if (i < 5 || i > 10) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "大边" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Selects numbers 18 to 27.
                        if (i >= 18) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Indices 11 to 15 are numbers 14 to 18.
                        if (i > 10) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "大尾" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Numbers whose last digit is 5 to 9: 5 to 9, 15 to 19 and 25 to 27.
                        if ((i > 4 && i < 10) || (i > 14 && i < 20) || i > 24) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Indices 2 to 6 and 12 to 15 are numbers 5 to 9 and 15 to 18.
                        if ((i > 1 && i < 7) || i > 11) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "大双" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Even numbers from 14 to 26.
                        if (i > 13 && i % 2 == 0) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Odd indices above 7 (9, 11, 13 and 15) are numbers 12, 14, 16 and 18.
                        if (i > 7 && i % 2 != 0) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "大单" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Odd numbers from 15 to 27; 14 is excluded because it is even.
                        if (i > 14 && i % 2 != 0) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Even indices 8, 10, 12 and 14 are numbers 11, 13, 15 and 17.
                        if (i > 7 && i % 2 == 0) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "3余0" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Multiples of 3 from 0 to 27, ten rows; the remainder cases after this
                        // one test i % 3, i % 4 or i % 5 in the same way.
                        if (i % 3 == 0) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Adding 3 turns the index back into the number, so this selects 3, 6, 9,
                        // 12, 15 and 18; every remainder case for 333 uses the same i + 3.
                        if ((i + 3) % 3 == 0) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "3余1" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        if (i % 3 == 1) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        if ((i + 3) % 3 == 1) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "3余2" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        if (i % 3 == 2) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        if ((i + 3) % 3 == 2) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "4余0" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Multiples of 4: 0, 4, ..., 24.
                        if (i % 4 == 0) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Number i + 3 divisible by 4 gives indices 1, 5, 9 and 13, numbers 4, 8,
                        // 12 and 16.
                        if ((i + 3) % 4 == 0) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "4余1" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        if (i % 4 == 1) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        if ((i + 3) % 4 == 1) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "4余2" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        if (i % 4 == 2) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        if ((i + 3) % 4 == 2) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "4余3" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        if (i % 4 == 3) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        if ((i + 3) % 4 == 3) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "5余0" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        // Multiples of 5: 0, 5, 10, 15, 20 and 25.
                        if (i % 5 == 0) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        // Gives indices 2, 7 and 12, numbers 5, 10 and 15.
                        if ((i + 3) % 5 == 0) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "5余1" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        if (i % 5 == 1) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        if ((i + 3) % 5 == 1) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "5余2" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        if (i % 5 == 2) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        if ((i + 3) % 5 == 2) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "5余3" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        if (i % 5 == 3) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        if ((i + 3) % 5 == 3) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
            "5余4" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount > 0) {
                        continue
                    }
                    if (betType == 111 || betType == 222 || betType == 444 || betType == 555) {
                        if (i % 5 == 4) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }else if(betType == 333) {
                        if ((i + 3) % 5 == 4) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }
                    }
                }
            }
        }
        // Runs after every case, including an unmatched name, so the total, the list and the
        // scroll position always reflect the rows.
        setTotalAccount()
        betRoundAdapter.notifyDataSetChanged()
        scrollToPositionWithOffset()
    }

    /**
     * Opens the custom-pattern editor for this game type; when the user comes back, onResume
     * reloads the saved patterns.
     */
    private fun startBetCustomActivity() {
        val intent = Intent(this, BetCustomActivity::class.java)
        intent.putExtra("type", betType)
        // Always passes 0 for the editor's view type.
        intent.putExtra("viewtype", 0)
        startActivity(intent)
    }

    /**
     * The layout holding every view id looked up in this class.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_speed_28_simple
    }

    override fun getTitleId(): Int {
        return R.id.title
    }

    /**
     * Returns true for this screen, where the rows include editable amount fields.
     */
    override fun keyboardEnable(): Boolean {
        return true
    }
}
