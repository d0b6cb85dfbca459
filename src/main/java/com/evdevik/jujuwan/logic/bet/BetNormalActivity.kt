/*
 * Runs the full betting screen for one round of one of five game types, read from the "type"
 * extra, which sets the colours, the server paths and the row layout (28 rows numbered 0 to 27, or
 * 16 rows numbered 3 to 18 for 333). The user fills per-number amounts in betRoundAdapter's rows
 * in several ways: by tapping rows, by preset patterns on pager page 0, by saved custom plans on
 * page 1, by multipliers, by proportional scaling or by last period's amounts. These paths
 * recompute the shown total through setTotalAccount. Most of them skip rows whose lastTimeAccount
 * is above zero, and the total leaves those rows out. A one-second RxJava tick, started in
 * onResume and disposed in onPause, counts down topData's open seconds and refetches round info at
 * zero. Submitting posts each row with a positive amount as a number and amount pair and closes
 * the screen on success.
 */
package com.evdevik.jujuwan.logic.bet

import android.view.View
import com.evdevik.common.utils.LogUtil
import com.evdevik.jujuwan.adapter.bet.BetDiyMode2Adapter
import com.evdevik.jujuwan.adapter.bet.BetModeAdapter
import com.evdevik.jujuwan.adapter.bet.BetMultipleAdapter
import com.evdevik.jujuwan.adapter.bet.BetRoundAdapter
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
import android.annotation.SuppressLint
import android.content.Intent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BaseRecyclerViewAdapter
import com.evdevik.jujuwan.ui.dialog.BetDiyMoreDialog
import com.evdevik.jujuwan.ui.dialog.BetMoreDialog
import com.evdevik.jujuwan.ui.viewpager.BaseViewPagerAdapterForView
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.config.BetConfig
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.ui.dialog.BetSuohaDialog
import com.evdevik.jujuwan.utils.FastJsonUtil
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import com.http.network.util.GsonUtil
import java.math.BigDecimal
import android.text.Html
import android.text.TextUtils
import diy.HttpGetRequest
import com.chad.library.adapter.base.BaseViewHolder
import java.text.DecimalFormat

//普通房的投注
@SuppressLint("CustomSplashScreen")
class BetNormalActivity : BaseActivity(), View.OnClickListener,
    BetRoundAdapter.OnViewClickListener, BetRoundAdapter.OnEditChangeListener {

    /**
     * Handle of the one-second countdown subscription. onSubscribe stores it and onPause disposes
     * it, so the tick runs only while the screen is resumed. Each onResume overwrites it with the
     * new subscription.
     */
    private var mdDisposable: Disposable? = null
    /**
     * Round id, read from the "phaseId" extra in initView. It is sent as the id parameter when
     * odds are refreshed, as betNumberId when the bet is posted, and passed on to
     * BetSimpleActivity.
     */
    var phaseId: String = ""
    /**
     * Starts as 111 until something else sets it.
     * Starts at 111, which takes the shared branch in setPattern. Only 111, 222, 333, 444 and 555
     * cause setPattern to change any row.
     */
    var betType: Int = 111
        /**
         * Only initView assigns it, from the "type" intent extra. The same value goes to the
         * preset, plan and round adapters, and it picks the server paths, the colours and the
         * close offset used by refreshTopView.
         */
        private set

    /**
     * Adapter for the preset pattern grid on pager page 0. Its checked flags are cleared whenever
     * a custom plan or last period's amounts take over the rows.
     */
    lateinit var firstModAdapter: BetModeAdapter
    /**
     * Adapter for saved custom plans on pager page 1, filled from myModeDatas by
     * getCustomPatternData through setList. Some cell positions act as the add-plan or plan-list
     * cells; the click listener in initView decides which.
     */
    lateinit var myModAdapter: BetDiyMode2Adapter
    /**
     * Adapter for the horizontal multiplier strip, built over multipleDatas.
     */
    lateinit var betMultipleAdapter: BetMultipleAdapter
    /**
     * Adapter over roundDatas, one row per drawable number. Its datas are the rows that the
     * amounts, checks, the total and the submission are all read from and written to.
     */
    lateinit var betRoundAdapter: BetRoundAdapter

    /**
     * Preset pattern cells built from BetConfig.BET_28_STANDARD. Each holds a name and a checked
     * flag. The click handler and setPattern match the names as exact strings.
     */
    var modeDatas: ArrayList<BetMode> = arrayListOf()
    /**
     * Custom plans in display form. Each successful template load rebuilds them from
     * myAllModeDatas, and they are also handed to the plan-list dialog.
     */
    var myModeDatas: ArrayList<Speed28CustomPatter> = arrayListOf()
    /**
     * Raw enabled plans from the template list response. Each successful load clears and refills
     * them.
     */
    var myAllModeDatas: ArrayList<BetCustomPattern.EnableBean> = arrayListOf()
    /**
     * Multiplier factors copied from BetConfig.BET_MULTIPLE in order. A tap on one multiplies each
     * open, checked row.
     */
    var multipleDatas: ArrayList<Float> = arrayListOf()

    /**
     * Rows built by initRoundData. For 111, 222, 444 and 555 there are 28 rows and the row index
     * equals the number. For 333 there are 16 rows and index i holds number i + 3. The position
     * rules in setPattern depend on this layout.
     */
    var roundDatas: ArrayList<Speed28BetInfo> = arrayListOf()

    /**
     * Name of the last single preset picked from the grid. Each such pick clears it and refills it
     * with one entry, and it is passed to the more-patterns dialog as its default.
     */
    var modes = arrayListOf<String>()

    /**
     * Latest round info from getTopData. It stays null until the first response, and the tick does
     * nothing while it is null. The tick decrements its nowBet.openSec in place once a second.
     */
    private var topData: Speed28Info? = null
    /**
     * Current user, read once in initData. Its subScriber beans show the balance and set the upper
     * limit for the submitted total.
     */
    private lateinit var userEntity: UserEntity

    /**
     * Each resume fetches round info, starts a fresh countdown and reloads custom plans. A plan
     * saved in BetCustomActivity therefore shows up when the user returns to this screen.
     */
    override fun onResume() {
        super.onResume()
        LogUtil.e("BetNormalActivity","onResume")
        // The interval below fires its first tick at once, so the first ticks may find topData
        // still null and skip until this request answers.
        getTopData()

        // Tick once a second: count down the current round's open time and refresh the header.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                // Keep the handle so that onPause can stop this interval.
                override fun onSubscribe(d: Disposable) {
                    mdDisposable = d
                }
                // Runs on the main thread each second. It lowers openSec by one and then redraws
                // the header from the new value.
                override fun onNext(milli: Any) {
                    if (null != topData) {
                        // openSec stops at 0 and never goes negative. While it stays at 0,
                        // refreshTopView requests new round info on every tick.
                        if (topData!!.nowBet.openSec > 0) {
                            topData!!.nowBet.openSec = topData!!.nowBet.openSec - 1
                        }
                        refreshTopView()
                    }
                }

                override fun onError(e: Throwable) {
                }
                override fun onComplete() {
                    mdDisposable?.dispose()
                }
            })
        LogUtil.e("BetNormalActivity","getCustomPatternData")
        // The response replaces myAllModeDatas and myModeDatas in full, so loading again on every
        // resume does not duplicate plans.
        getCustomPatternData()
    }
    /**
     * Stops the countdown when the screen leaves the foreground. The next onResume starts a new
     * one.
     */
    override fun onPause() {
        super.onPause()
        // Dispose only if the handle is not already disposed. A null handle is skipped.
        mdDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }


    /**
     * 按投注类型设置样式，构建模式、自定义方案、倍率和投注列表并绑定点击事件
     */
    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun initView() {
        // The phaseId extra must be present, because the !! throws if the launching screen leaves
        // it out.
        phaseId = intent.getStringExtra("phaseId")!!
        // A missing type extra falls back to 111.
        betType = intent.getIntExtra("type", 111)
        setTitle(intent.getStringExtra("title"))

        // 111 极速28, 222 幸运28, 333 幸运16, 444 加拿大28, 555 新加坡28
        when (betType) {
            // Each branch restyles the same five views in that game's colours and drawables. A
            // type outside these five keeps the layout's own styling.
            111 -> {
                findViewById<TextView>(R.id.last_phase).setTextColor(resources.getColorStateList(R.color.lable_suoha_28_speed_color))
                findViewById<TextView>(R.id.last_phase).background = ContextCompat.getDrawable(this, R.drawable.lable_bet_suoha_28_speed)
                findViewById<TextView>(R.id.suoha).setTextColor(resources.getColorStateList(R.color.lable_suoha_28_speed_color))
                findViewById<TextView>(R.id.suoha).background = ContextCompat.getDrawable(this, R.drawable.lable_bet_suoha_28_speed)
                findViewById<AppCompatButton>(R.id.bet_btn).background = ContextCompat.getDrawable(this, R.drawable.btn_4dp_28_speed)
                findViewById<ImageView>(R.id.my_mode_layout).setImageResource(R.mipmap.bet_diy_bg_28_speed)
            }
            222 -> {
                findViewById<TextView>(R.id.last_phase).setTextColor(resources.getColorStateList(R.color.lable_suoha_28_luck_color))
                findViewById<TextView>(R.id.last_phase).background = ContextCompat.getDrawable(this, R.drawable.lable_bet_suoha_28_luck)
                findViewById<TextView>(R.id.suoha).setTextColor(resources.getColorStateList(R.color.lable_suoha_28_luck_color))
                findViewById<TextView>(R.id.suoha).background = ContextCompat.getDrawable(this, R.drawable.lable_bet_suoha_28_luck)
                findViewById<AppCompatButton>(R.id.bet_btn).background = ContextCompat.getDrawable(this, R.drawable.btn_4dp_28_luck)
                findViewById<ImageView>(R.id.my_mode_layout).setImageResource(R.mipmap.bet_diy_bg_28_luck)
            }
            333 -> {
                findViewById<TextView>(R.id.last_phase).setTextColor(resources.getColorStateList(R.color.lable_suoha_16_luck_color))
                findViewById<TextView>(R.id.last_phase).background = ContextCompat.getDrawable(this, R.drawable.lable_bet_suoha_16_luck)
                findViewById<TextView>(R.id.suoha).setTextColor(resources.getColorStateList(R.color.lable_suoha_16_luck_color))
                findViewById<TextView>(R.id.suoha).background = ContextCompat.getDrawable(this, R.drawable.lable_bet_suoha_16_luck)
                findViewById<AppCompatButton>(R.id.bet_btn).background = ContextCompat.getDrawable(this, R.drawable.btn_4dp_16_luck)
                findViewById<ImageView>(R.id.my_mode_layout).setImageResource(R.mipmap.bet_diy_bg_16_luck)
            }
            444 -> {
                findViewById<TextView>(R.id.last_phase).setTextColor(resources.getColorStateList(R.color.lable_suoha_28_canada_color))
                findViewById<TextView>(R.id.last_phase).background = ContextCompat.getDrawable(this, R.drawable.lable_bet_suoha_28_canada)
                findViewById<TextView>(R.id.suoha).setTextColor(resources.getColorStateList(R.color.lable_suoha_28_canada_color))
                findViewById<TextView>(R.id.suoha).background = ContextCompat.getDrawable(this, R.drawable.lable_bet_suoha_28_canada)
                findViewById<AppCompatButton>(R.id.bet_btn).background = ContextCompat.getDrawable(this, R.drawable.btn_4dp_28_canada)
                findViewById<ImageView>(R.id.my_mode_layout).setImageResource(R.mipmap.bet_diy_bg_28_canada)
            }
            555 -> {
                findViewById<TextView>(R.id.last_phase).setTextColor(resources.getColorStateList(R.color.lable_suoha_28_sgp_color))
                findViewById<TextView>(R.id.last_phase).background = ContextCompat.getDrawable(this, R.drawable.lable_bet_suoha_28_sgp)
                findViewById<TextView>(R.id.suoha).setTextColor(resources.getColorStateList(R.color.lable_suoha_28_sgp_color))
                findViewById<TextView>(R.id.suoha).background = ContextCompat.getDrawable(this, R.drawable.lable_bet_suoha_28_sgp)
                findViewById<AppCompatButton>(R.id.bet_btn).background = ContextCompat.getDrawable(this, R.drawable.btn_4dp_28_sgp)
                findViewById<ImageView>(R.id.my_mode_layout).setImageResource(R.mipmap.bet_diy_bg_28_sgp)
            }
        }

        // Each of these views reports clicks to onClick, which dispatches on the view id.
        findViewById<TextView>(R.id.simple_mode).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.refresh).setOnClickListener(this)
        findViewById<ImageView>(R.id.my_mode_layout).setOnClickListener(this)
        findViewById<TextView>(R.id.suoha).setOnClickListener(this)
        findViewById<TextView>(R.id.last_phase).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.bet_btn).setOnClickListener(this)
        // onClick handles these; nothing else hands them the listener
        listOf(R.id.relative_refresh, R.id.relative_refresh_history, R.id.tv_hint, R.id.tv_clear, R.id.tv_suoha, R.id.tv_postbet).forEach { findViewById<View>(it).setOnClickListener(this) }

        // ViewPager
        val viewPagerAdapter = BaseViewPagerAdapterForView()

        // 第一页 28 模式选择
        findViewById<ViewPager>(R.id.view_pager).adapter = viewPagerAdapter

        // Swaps the arrow next to the plan area: it points right on page 0 (presets) and left on
        // page 1 (custom plans).
        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener(){
            @SuppressLint("UseCompatLoadingForDrawables")
            override fun onPageSelected(position: Int) {
                if (position == 0){
                    findViewById<ImageView>(R.id.my_mode_arrow).setImageResource(R.mipmap.arrow_right_white)
                }else{
                    findViewById<ImageView>(R.id.my_mode_arrow).setImageResource(R.mipmap.arrow_left_white)
                }
            }

        })

        // 模式选择
        buildBetMode()
        // Page 0 shows the presets in a six-column vertical grid.
        val recyclerView = RecyclerView(this)
        recyclerView.layoutManager = GridLayoutManager(this, 6, RecyclerView.VERTICAL, false)
        // buildBetMode has already filled modeDatas, and every cell was built unchecked.
        firstModAdapter = BetModeAdapter(modeDatas)
        firstModAdapter.type = betType
        recyclerView.adapter = firstModAdapter
        // How a cell tap works. "更多" opens the more-patterns dialog and leaves the rows alone.
        // "反选" inverts the open rows. Tapping a cell that is already checked unchecks it and
        // zeroes the open rows. Any other cell becomes the only checked preset and then clears the
        // plan checks. Example: tapping "大" in a 28 game checks open rows 14 to 27 at their
        // default amounts and zeroes open rows 0 to 13.
        firstModAdapter.setOnItemClickListener { adapter, view, position ->
            if (modeDatas[position].name == "更多") {
                // 更多模式
                BetMoreDialog.Builder(this).setDefaultMode(modes)
                    .seModeType(betType)
                    .setOnCheckListener(BetNormalActivityOnCheckListener(this@BetNormalActivity))
                    .show()
            } else if (modeDatas[position].name == "反选") {
                // "反选" stays highlighted as the only checked preset while the open rows are
                // flipped. Checked rows become unchecked with amount 0, and unchecked rows take
                // their default amount. This branch leaves the custom plan checks alone.
                modeDatas.indices.forEach {
                    modeDatas[it].checked = false
                }
                modeDatas[position].checked = true
                setOperation("反选")
                firstModAdapter.notifyDataSetChanged()
            } else {
                // A second tap on the checked preset does not undo the pattern. It runs "清零",
                // which clears every open row.
                if (modeDatas[position].checked) {
                    // 选中状态 再次点击取消
                    modeDatas[position].checked = false
                    setOperation("清零")
                    firstModAdapter.notifyDataSetChanged()
                } else {
                    // Single selection: every preset is cleared before the tapped one is marked.
                    modeDatas.indices.forEach {
                        modeDatas[it].checked = false
                    }
                    // "清零" and "全包" act on the rows through setOperation instead of setPattern.
                    // "清零" stays unchecked after it runs, and "全包" stays highlighted.
                    if (modeDatas[position].name == "清零" || modeDatas[position].name == "全包") {
                        if (modeDatas[position].name == "清零") {
                            modeDatas[position].checked = false
                        }else{
                            modeDatas[position].checked = true
                        }
                        setOperation(modeDatas[position].name)
                        firstModAdapter.notifyDataSetChanged()
                    } else {
                        // Any other name is a row pattern. It becomes the only entry in modes and
                        // is applied by setPattern, which also zeroes the open rows outside the
                        // pattern.
                        modeDatas[position].checked = true
                        modes.clear()
                        modes.add(modeDatas[position].name)
                        setPattern(modeDatas[position].name)
                        firstModAdapter.notifyDataSetChanged()

                    }

                    // 清除diy选择
                    if (myModAdapter!!.datas.isNotEmpty()) {
                        // Only reached when an unchecked preset other than "更多" or "反选" is chosen.
                        // Plan checks are cleared so that a preset and a plan are never both shown
                        // as selected.
                        myModAdapter!!.datas.indices.forEach {
                            myModAdapter!!.datas[it].isChecked = false
                        }
                        myModAdapter!!.notifyDataSetChanged()
                    }

                }
            }
        }
        // Added first, so it becomes pager page 0.
        viewPagerAdapter.addView(recyclerView)


        // Page 1 shows the custom plans in a four-column vertical grid.
        val recyclerView1 = RecyclerView(this)
        recyclerView1.layoutManager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        myModAdapter = BetDiyMode2Adapter(this)
        myModAdapter.setType(betType)
        recyclerView1.adapter = myModAdapter
        // How a plan cell tap works. With no plans, any tap opens BetCustomActivity. With more
        // plans than maxSize, 1-based cells 11 and 12 open the plan-list dialog and the editor.
        // Otherwise the cell just past the last plan opens the editor. Any other cell toggles its
        // plan. Selecting a plan copies its pairs into the open rows; deselecting it clears them.
        // Both directions end by clearing every preset check.
        myModAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener {

            override fun onItemClick(itemView: View, position: Int) {

                if (myModAdapter.datas.size > 0) {
                    // 模式和添加方案

                    if (myModAdapter.datas.size > myModAdapter.maxSize) {
                        // position + 1 is compared with 1-based cell numbers: cell 12 (position
                        // 11) adds a plan and cell 11 (position 10) opens the full list. Both
                        // return before any row changes.
                        if (position + 1 == 12) {
                            // 添加方案
                            startBetCustomActivity()
                            return
                        } else if (position + 1 == 11) {
                            // 方案列表
                            BetDiyMoreDialog.Builder(this@BetNormalActivity)
                                .seModeType(betType)
                                .setDiyMode(myModeDatas)
                                .setOnCheckListener(BetNormalActivityDiyOnCheckListener(this@BetNormalActivity))
                                .show()
                            return
                        }
                    } else {
                        // When all plans fit, the add cell sits at index datas.size, one past the
                        // last plan.
                        if (position == myModAdapter.datas.size) {
                            // 添加方案
                            startBetCustomActivity()
                            return
                        }
                    }

                    // From this point, position indexes a real plan in datas.
                    val departEntity = myModAdapter.datas[position]

                    if (departEntity.isChecked) {
                        // 选中状态 再次点击取消
                        myModAdapter.datas[position].isChecked = false
                        setOperation("清零")
                        myModAdapter.notifyDataSetChanged()
                    } else {
                        myModAdapter.datas.indices.forEach {
                            myModAdapter.datas[it].isChecked = false
                        }

                        myModAdapter.datas[position].isChecked = true
                        myModAdapter.notifyDataSetChanged()

                        // The plan applies only to open rows. Each open row is first reset to
                        // unchecked with amount 0, then checked with the plan's amount if its
                        // number appears among the plan's entries. Example: a plan [[13, 500],
                        // [14, 500]] leaves rows 13 and 14 at 500 each and every other open row at
                        // 0, for a total of 1000.
                        betRoundAdapter.datas.indices.forEach { itl ->
                            val entity = betRoundAdapter.datas[itl]
                            // Rows whose lastTimeAccount is above zero keep their current state;
                            // the plan does not touch them.
                            if(entity.lastTimeAccount<=0){
                                entity.checked = false
                                entity.realAccount = 0
                                departEntity.digitandbeans.indices.forEach { itd ->
                                    val numInt = (departEntity.digitandbeans[itd][0] as Number).toLong().toInt()
                                    if (entity.number.toInt() == numInt){
                                        entity.checked = true
                                        // If a plan lists the same number twice, the later amount
                                        // wins, because the loop keeps overwriting the row.
                                        entity.realAccount  =   (departEntity.digitandbeans[itd][1] as Number).toLong()
                                    }
                                }
                            }
                        }
                        // The total and the list are refreshed once, after all rows are set. The
                        // list then scrolls to the first open, checked row that has a positive
                        // amount.
                        setTotalAccount()
                        betRoundAdapter.notifyDataSetChanged()

                        // 选中定位一下
                        scrollToPositionWithOffset()
                    }

                    // 清除模式
                    for (index in 0 until firstModAdapter.datas.size) {
                        // Choosing or clearing a plan unchecks every preset cell, so only one kind
                        // of selection is shown.
                        firstModAdapter.datas[index].checked = false
                    }
                    firstModAdapter.notifyDataSetChanged()

                } else {
                    // 添加方案
                    startBetCustomActivity()
                }
            }

        })
        // Added second, so it becomes pager page 1.
        viewPagerAdapter.addView(recyclerView1)
        // Both pages are now added, so the pager is told to rebuild them.
        viewPagerAdapter.notifyDataSetChanged()

        // The factors are appended before the strip's adapter is created, in BET_MULTIPLE order.
        buildMultiple()
        // 倍率
        findViewById<RecyclerView>(R.id.recycler_ratio).layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        betMultipleAdapter = BetMultipleAdapter(multipleDatas)
        // A strip tap passes position -1, which makes setRatio scale every checked open row
        // instead of a single one.
        betMultipleAdapter.setOnItemClickListener { adapter, view, position ->
            // 设置倍率
            setRatio(multipleDatas[position], -1)
        }
        findViewById<RecyclerView>(R.id.recycler_ratio).adapter = betMultipleAdapter


        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The rows are still empty here. initData fills roundDatas through initRoundData and then
        // notifies this adapter.
        betRoundAdapter = BetRoundAdapter(roundDatas)
        betRoundAdapter.type = betType
        // Row taps and per-row multiplier buttons come back through onViewClick. Typed amounts
        // come back through onChange.
        betRoundAdapter.setOnViewClickListener(this)
        betRoundAdapter.setOnEditChangeListener(this)
        findViewById<RecyclerView>(R.id.recycler).adapter = betRoundAdapter
    }

    /**
     * Needs initView to have run first, because it uses betRoundAdapter and betType, which
     * initView sets.
     */
    override fun initData() {
        userEntity = UserUtil.getInstance(this).userEntity
        // Shows the balance with thousands separators and starts the bet total at 0.
        findViewById<TextView>(R.id.bean_tv).text = MoneyTextUtil.addComma(userEntity.subScriber?.beans.toString())
        findViewById<TextView>(R.id.bet_bean_tv).text = MoneyTextUtil.addComma("0")

        // Builds the rows for the chosen type. The adapter was created over the empty list, so it
        // is notified afterwards.
        initRoundData(betType)
        betRoundAdapter.notifyDataSetChanged()
    }

    /**
     * A type other than -1 is an index into BetConfig.BET_MULTIPLE and scales only the row at
     * position. A type of -1 is a plain row tap and toggles that row.
     */
    override fun onViewClick(type: Int, view: View, position: Int) {
        if (type != -1) {
            setRatio(BetConfig.BET_MULTIPLE[type], position)
        } else {
            // Rows whose lastTimeAccount is above zero ignore taps. An unchecked row becomes
            // checked at its default amount, and a checked row goes back to unchecked with amount
            // 0.
            if (betRoundAdapter.datas[position].lastTimeAccount <= 0) {
                if (betRoundAdapter.datas[position].isChecked) {
                    betRoundAdapter.datas[position].isChecked = false
                    betRoundAdapter.datas[position].realAccount = 0
                } else {
                    betRoundAdapter.datas[position].isChecked = true
                    betRoundAdapter.datas[position].realAccount = betRoundAdapter.datas[position].defaultAccount
                }

                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
            }
        }
    }

    //自定义模式分页数据2


    override fun onClick(v: View?) {
        // Dispatches on the clicked view's id. A null view, or an id without a branch, does
        // nothing.
        when(v?.id){
            // Refetches the odds for this round and overwrites each row's odds text by index. The
            // luck path is used when the type matches none of the five.
            R.id.relative_refresh->{//刷新赔率
                var url: String = "enjoy/app/luck/current/odds"
                //下注页面刷新倍率
                when(betType){
                    111 -> url = "enjoy/app/fast/current/odds"
                    222 -> url = "enjoy/app/luck/current/odds"
                    333 -> url = "enjoy/app/joy/current/odds"
                    444 -> url = "enjoy/app/cana/current/odds"
                    555 -> url = "enjoy/app/sgp/current/odds"
                }
                NetWorkManager.ApiGet(url).addParam("id",phaseId).tag(this).request(object : ACallback<List<Double>>(){
                    override fun onSuccess(odds: List<Double>) {
                        for (i in 0 until betRoundAdapter.datas.size) {
                            // Odds are cut, not rounded, to one decimal: 9.87 becomes 9.8 and
                            // shows as "9.8", and 10 shows as "10.0". Rows are indexed straight
                            // into the response, so it needs at least one entry per row.
                            betRoundAdapter.datas[i].odds = (BigDecimal.valueOf(odds[i]).setScale(1,BigDecimal.ROUND_DOWN).toDouble().toString())
                        }
                        betRoundAdapter.notifyDataSetChanged()
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        // On failure the server's message is shown and the odds keep their
                        // previous text.
                        ToastUtil.shortshow(this@BetNormalActivity,errMsg)
                    }

                })
            }
            R.id.relative_refresh_history -> {//切换页面
                // Flips between preset page 0 and plan page 1. onPageSelected then swaps the
                // arrow.
                if(findViewById<ViewPager>(R.id.view_pager).currentItem == 0){
                    findViewById<ViewPager>(R.id.view_pager).currentItem = 1
                }else{
                    findViewById<ViewPager>(R.id.view_pager).currentItem = 0
                }
            }

            R.id.tv_hint->{//切换简洁版跳转
                // Opens the simple betting screen for the same round and type, with a title chosen
                // by type. A type outside the five sends no title extra.
                var intent: Intent = Intent(this,BetSimpleActivity::class.java)
                intent.putExtra("phaseId",phaseId)
                intent.putExtra("type",betType)
                when(betType){
                    222 ->{
                        intent.putExtra("title",resources.getString(R.string.bet_luck_28_simple_title))
                    }
                    444-> {
                        intent.putExtra("title",resources.getString(R.string.bet_canada_28_simple_title))
                    }
                    555 -> {
                        intent.putExtra("title",resources.getString(R.string.bet_sgp_28_simple_title))
                    }
                    111 -> {
                        intent.putExtra("title",resources.getString(R.string.bet_fast_28_simple_title))
                    }
                    333 -> {
                        intent.putExtra("title",resources.getString(R.string.bet_luck_16_simple_title))
                    }

                }
                startActivity(intent)
            }
            R.id.tv_clear->{//续定
                // Loads last period's amounts. refresLastPeriodView then puts them into the open
                // rows.
                getLastPeriodData()
            }
            R.id.tv_suoha->{//梭哈
                // Scaling needs a non-zero base. If the open rows' amounts add up to 0 or less, a
                // tip is shown and the dialog never opens.
                var sum = 0L
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i]).lastTimeAccount <= 0) {
                        sum += (betRoundAdapter.datas[i]).realAccount
                    }
                }
                if(sum<=0){
                    ToastUtil.shortshow(this,resources.getString(R.string.bet_suoha_tip_1))
                    return
                }
                // The dialog hands back a target total, count. Each checked open row is scaled by
                // count / sum2 using Long arithmetic.
                BetSuohaDialog.Builder(this@BetNormalActivity).setOnSuohaListener(object : BetSuohaDialog.OnSuohaListener{
                    override fun OnValue(count: Long) {
                        // The sum is recomputed from the current rows when the value comes back,
                        // the same way as the check above.
                        var sum2 = 0L
                        //先求和
                        for (i in 0 until betRoundAdapter.datas.size) {
                            if ((betRoundAdapter.datas[i]).lastTimeAccount <= 0) {
                                sum2 += (betRoundAdapter.datas[i]).realAccount
                            }
                        }
                        // Example: amounts 100 and 300 give sum2 = 400. With count 1000 they
                        // become 100*1000/400 = 250 and 300*1000/400 = 750. A row of 1 with sum2 =
                        // 4000 and count 1000 would become 0, so it is unchecked and zeroed
                        // instead. Unchecked rows keep their amounts but still count towards sum2.
                        for (i in 0 until betRoundAdapter.datas.size) {
                            //筛选出勾选的并且不上期投注额
                            if((betRoundAdapter.datas[i]!!).isChecked && (betRoundAdapter.datas[i]!!).lastTimeAccount <= 0){
                                //修改数据
                                if((betRoundAdapter.datas[i]!!).realAccount*count/sum2<1){//如果梭哈后金额不足1  下注用户真实金额就置为0，同时 不再勾选
                                    (betRoundAdapter.datas[i]!!).isChecked = false
                                    (betRoundAdapter.datas[i]!!).realAccount = 0
                                }else{
                                    (betRoundAdapter.datas[i]!!).realAccount = (betRoundAdapter.datas[i]!!).realAccount*count/sum2
                                }

                            }
                        }
                        // Refresh the total and the list once, after every row has been scaled.
                        setTotalAccount()
                        betRoundAdapter.notifyDataSetChanged()
                    }
                }).show()
            }

            R.id.tv_postbet->{//下注
                var result: String
                // Collects [number, amount] for each row with a positive amount. This loop does
                // not look at lastTimeAccount.
                var list: ArrayList<ArrayList<Long>> = ArrayList()
                var sumAmount = 0L
                for (i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i]!!).realAccount>0){
                        var data: ArrayList<Long> = ArrayList()
                        data.add((betRoundAdapter.datas[i]!!).number.toLong())
                        data.add((betRoundAdapter.datas[i]!!).realAccount)
                        list.add(data)
                        sumAmount += (betRoundAdapter.datas[i]!!).realAccount
                    }
                }
                // Three checks run in order: nothing chosen, a total outside 200 to 30000000
                // inclusive, and a total above the balance. Each shows its own tip and sends
                // nothing.
                if(sumAmount == 0L){
                    ToastUtil.shortshow(this,resources.getString(R.string.bet_suoha_tip_2))
                    return
                }
                if(!(sumAmount in 200..30000000)){
                    ToastUtil.shortshow(this,resources.getString(R.string.bet_suoha_tip_3))
                    return
                }
                // The balance comes from the userEntity read in initData and is not refreshed
                // here. beans must be non-null, or the !! throws.
                if(sumAmount>userEntity.subScriber?.beans!!){
                    ToastUtil.shortshow(this,resources.getString(R.string.bet_suoha_tip_4))
                    return
                }
                // List.toString gives "[[3, 10], [5, 20]]". Dropping the first and last characters
                // leaves "[3, 10], [5, 20]", which is sent as userBetResult.
                result = list.toString()
                result = result.substring(1,result.length-1)
                val params = HashMap<String, String>()
                // Both values travel as strings in one JSON object built by Gson.
                params["betNumberId"] = phaseId
                params["userBetResult"] = result
                var url: String = "enjoy/luck/betting"
                when(betType){
                    111 -> url ="enjoy/fast/betting"
                    222 -> url ="enjoy/luck/betting"
                    333 -> url = "enjoy/joy/betting"
                    444 -> url = "enjoy/cana/betting"
                    555 -> url = "enjoy/sgp/betting"
                }
                // Posts to the game's betting path; the luck path is used when the type matches
                // none of the five. Failure shows the server's message and keeps the amounts on
                // screen.
                NetWorkManager.ApiPost(url)
                    .setJson(GsonUtil.gson().toJson(params))
                    .tag(this)
                    .request(object : ACallback<String>() {
                        override fun onSuccess(info: String) {
                            ToastUtil.shortshow(this@BetNormalActivity, resources.getString(R.string.bet_success))
                            // A successful bet closes this screen, so the rows are never reused
                            // for a second submission.
                            finish()
                        }

                        override fun onFail(errCode: Int, errMsg: String) {
                            ToastUtil.shortshow(this@BetNormalActivity, errMsg)
                        }
                    })
            }
        }
    }


    /**
     * 获取自定义模式
     */
    private fun getCustomPatternData(){
        // Loads the enabled custom plans for this game type; the luck path is used when the type
        // matches none of the five.
        var url: String = "enjoy/luck/template/list"
        when(betType){
            111 -> url = "enjoy/fast/template/list"
            222 -> url = "enjoy/luck/template/list"
            333 -> url = "enjoy/joy/template/list"
            444 -> url = "enjoy/cana/template/list"
            555 -> url = "enjoy/sgp/template/list"
        }
        NetWorkManager.ApiGet(url)
            .tag(this)
            .request(object : ACallback<BetCustomPattern>() {
                // Both lists are cleared before they are refilled, so a reload replaces the plans
                // instead of adding to them. A failed load leaves the previous plans in place.
                override fun onSuccess(data: BetCustomPattern) {
                    //先清空
                    myAllModeDatas.clear()
                    myAllModeDatas.addAll(data.enable)
                    myModeDatas.clear()
                    for(i in 0 until myAllModeDatas.size){
                        // userBetResult is wrapped in brackets before parsing so the stored text
                        // is read as a single list. Each plan starts unchecked.
                        val userBetResult =  "["+myAllModeDatas[i].userBetResult+"]"
                        myModeDatas.add(Speed28CustomPatter(myAllModeDatas[i].name,false,FastJsonUtil.parseListResult(userBetResult,Long::class.java)))
                    }
                    // Hands the rebuilt list to the plan grid and redraws it.
                    myModAdapter.setList(myModeDatas)
                    myModAdapter.notifyDataSetChanged()
                    LogUtil.e("BetDiyModeAdapter","当前绘制的item  "+myModAdapter.itemCount)

                }
                override fun onFail(errCode: Int, errMsg: String) {
                    ToastUtil.shortshow(this@BetNormalActivity,errMsg)
                }
            })
    }

    /**
     * Fetches last period's per-number amounts. The five branches differ only in their path, and a
     * type outside them sends no request. A failure is only logged and leaves the rows unchanged.
     */
    private fun getLastPeriodData() {
        when (betType) {
            111 -> (NetWorkManager.ApiGet("enjoy/app/fast/pastissue").tag(this) as HttpGetRequest)
                    .request( object: ACallback<List<Long>>() {
                        override fun onSuccess(list: List<Long>) {
                            val size = list.size
                            // Entry i goes to row i, so the response must follow row order and
                            // have no more entries than there are rows.
                            for (i in 0 until size) {
                                betRoundAdapter.datas[i].lastPeriodAccount = list[i]
                            }
                            refresLastPeriodView()
                        }

                        override fun onFail(errCode: Int, errMsg: String) {
                             LogUtil.e("BetDiyModeAdapter", errMsg)
                        }

                    })
            222 ->
                (NetWorkManager.ApiGet("enjoy/app/luck/pastissue").tag(this) as HttpGetRequest)
                        .request( object: ACallback<List<Long>>() {
                            override fun onSuccess(list: List<Long>) {
                                val size = list.size
                                for (i in 0 until size) {
                                    betRoundAdapter.datas[i].lastPeriodAccount = list[i]
                                }
                                refresLastPeriodView()
                            }

                            override fun onFail(errCode: Int, errMsg: String) {
                                LogUtil.e("BetDiyModeAdapter", errMsg)
                            }

                        })
            333 ->
                (NetWorkManager.ApiGet("enjoy/app/joy/pastissue").tag(this) as HttpGetRequest)
                        .request( object: ACallback<List<Long>>() {
                            override fun onSuccess(list: List<Long>) {
                                val size = list.size
                                for (i in 0 until size) {
                                    betRoundAdapter.datas[i].lastPeriodAccount = list[i]
                                }
                                refresLastPeriodView()
                            }

                            override fun onFail(errCode: Int, errMsg: String) {
                                LogUtil.e("BetDiyModeAdapter", errMsg)
                            }

                        })
            444 -> (NetWorkManager.ApiGet("enjoy/app/cana/pastissue").tag(this) as HttpGetRequest)
                    .request( object: ACallback<List<Long>>() {
                        override fun onSuccess(list: List<Long>) {
                            val size = list.size
                            for (i in 0 until size) {
                                betRoundAdapter.datas[i].lastPeriodAccount = list[i]
                            }
                            refresLastPeriodView()
                        }

                        override fun onFail(errCode: Int, errMsg: String) {
                            LogUtil.e("BetDiyModeAdapter", errMsg)
                        }

                    })
            555 -> (NetWorkManager.ApiGet("enjoy/app/sgp/pastissue").tag(this) as HttpGetRequest)
                    .request( object: ACallback<List<Long>>() {
                        override fun onSuccess(list: List<Long>) {
                            val size = list.size
                            for (i in 0 until size) {
                                betRoundAdapter.datas[i].lastPeriodAccount = list[i]
                            }
                            refresLastPeriodView()
                        }

                        override fun onFail(errCode: Int, errMsg: String) {
                            LogUtil.e("BetDiyModeAdapter", errMsg)
                        }

                    })
        }

    }

    /**
     * Clears every preset and plan check, then fills the open rows from lastPeriodAccount. A row
     * with a positive last amount becomes checked with that amount; the others become unchecked
     * with 0. It finishes by recomputing the total and scrolling to the first selected row.
     */
    private fun refresLastPeriodView() {
        val modeSize = firstModAdapter.datas.size
        //修改底部玩法
        for (i in 0 until modeSize) {
            firstModAdapter.datas[i].checked = false
        }
        firstModAdapter.notifyDataSetChanged()
        // The plan cells are cleared the same way as the preset cells, so neither kind shows as
        // selected after a refill.
        val size = myModAdapter.datas.size
        //修改自定义玩法
        for (i in 0 until size) {
            myModAdapter.datas[i].checked = false
        }
        myModAdapter.notifyDataSetChanged()

        // rounds without a current amount take over the last period's amount
        val size1 = betRoundAdapter.datas.size
        // Rows whose lastTimeAccount is above zero are skipped and keep their current amount.
        for (i in 0 until size1) {
            if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                if (betRoundAdapter.datas[i].lastPeriodAccount > 0) {
                    betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].lastPeriodAccount
                    betRoundAdapter.datas[i].isChecked = true
                } else {
                    betRoundAdapter.datas[i].realAccount = 0L
                    betRoundAdapter.datas[i].isChecked = false
                }
            }

        }
        setTotalAccount()
        betRoundAdapter.notifyDataSetChanged()
        // Brings the first filled row into view so the refill can be seen.
        scrollToPositionWithOffset()
    }

    /**
     * 获取投注倒计时
     */
    private fun refreshTopView() {
        // Draws the countdown header from topData. Nothing happens until round info has arrived.
        if (topData == null || topData!!.nowBet?.openSec == null) {
            return
        }

        val openSec = topData!!.nowBet!!.openSec

        // Below -1 the header is left unchanged.
        if (openSec < -1) {
            return
        }

        // result is the number of seconds left for betting: openSec minus the game's close offset.
        // Example for 222: openSec 150 leaves 30, so the open text is shown; openSec 100 gives
        // -20, so the closed text is shown.
        var result = openSec

        // betting closes a game-specific number of seconds before the draw
        when (betType) {
            111 -> result -= 10
            222 -> result -= 120
            333 -> result -= 30
            444 -> result -= 60
            555 -> result -= 60
        }

        if (result <= 0) {
            findViewById<TextView>(R.id.dynamic).text = Html.fromHtml("第" +topData!!.nowBet!!.betNumber + "期，" + resources.getString(R.string.bet_open_stop))
        } else {
            // The open text shows openSec, the time until the draw, not result.
            findViewById<TextView>(R.id.dynamic).text =
                Html.fromHtml(
                    "第" + topData!!.nowBet!!.betNumber + "期，" + resources.getString(R.string.bet_open_start_)
                            + "<font color=\"red\">" + openSec + "</font>秒"
                )
        }

        // At 0, new round info is requested. Because the tick never takes openSec below 0, this
        // repeats every second until a response replaces topData.
        if (openSec <= 0)
            getTopData()

    }

    /**
     * Fetches the current round info for the game type (luck path as the fallback). It stores the
     * info in topData for the tick, draws the header at once and shows the previous draw's result.
     */
    private fun getTopData() {

        var api = "enjoy/luck/new/issueinfo"
        when (betType) {
            111 -> api = "enjoy/fast/new/issueinfo"
            222 -> api = "enjoy/luck/new/issueinfo"
            333 -> api = "enjoy/joy/new/issueinfo"
            444 -> api = "enjoy/cana/new/issueinfo"
            555 -> api = "enjoy/sgp/new/issueinfo"
        }

        (NetWorkManager.ApiGet(api).tag(this) as HttpGetRequest).request(object : ACallback<Speed28Info>() {
            override fun onSuccess(info: Speed28Info) {
                // Two seconds are added to the server's openSec before it is stored, and the tick
                // counts down from that value.
                info.nowBet!!.openSec = info.nowBet!!.openSec + 2
                // Storing topData is what lets the running tick start counting; before this it
                // skips.
                topData = info
                findViewById<TextView>(R.id.dynamic).text =
                    Html.fromHtml(
                        "第" + info.nowBet!!.betNumber + "期，" + resources.getString(R.string.bet_open_start_)
                                + "<font color=\"red\">" + info.nowBet!!.openSec + "</font>秒"
                    )

                //上期开奖
                val betThreeNumber = info.beforeBet?.betThreeNumber
                if (betThreeNumber != null) {
                    val ss: String = betThreeNumber
                    // The previous draw arrives as text with three parts separated by commas,
                    // split at the first and last comma. Example: "3,5,9" has commas at 1 and 3,
                    // giving "3", "5" and "9", shown as "3+5+9=" next to betResult.
                    val index1 = ss.indexOf(',')
                    var index2 = ss.lastIndexOf(",")

                    val strings = arrayOfNulls<String>(3)
                    //检测数字合法性
                    if (TextUtils.isEmpty(ss) || index1 == -1 || index1 == index2 || index1 + 1 == index2) {
                        // Empty text, no comma, a single comma or two adjacent commas return
                        // early. The result views then keep their old text and colours.
                        return
                    }
                    // Text before the first comma.
                    strings[0] = ss.substring(0, index1)
                    strings[1] = ss.substring(index1 + 1, index2)
                    strings[2] = ss.substring(index2 + 1)
                    // The three parts are joined with "+" and end with "=", and betResult is shown
                    // in its own view.
                    findViewById<TextView>(R.id.open_number).text = strings[0] + "+" + strings[1] + "+" + strings[2] + "="
                    findViewById<TextView>(R.id.open_number_all).text = info.beforeBet?.betResult.toString()

                    // Colours the result by game. A type outside the five keeps the current
                    // colours.
                    when (betType) {
                        111 -> {
                            findViewById<TextView>(R.id.open_number).setTextColor(ContextCompat.getColor(this@BetNormalActivity,R.color.bet_speed_28))
                            findViewById<TextView>(R.id.open_number_all).background =
                                ContextCompat.getDrawable(this@BetNormalActivity, R.drawable.round_speed_28)
                        }
                        222 -> {
                            findViewById<TextView>(R.id.open_number).setTextColor(ContextCompat.getColor(this@BetNormalActivity,R.color.bet_luck_28))
                            findViewById<TextView>(R.id.open_number_all).background =
                                ContextCompat.getDrawable(this@BetNormalActivity, R.drawable.round_luck_28)
                        }
                        444 -> {
                            findViewById<TextView>(R.id.open_number).setTextColor(ContextCompat.getColor(this@BetNormalActivity,R.color.bet_canada_28))
                            findViewById<TextView>(R.id.open_number_all).background =
                                ContextCompat.getDrawable(this@BetNormalActivity, R.drawable.round_canada_28)
                        }
                        555 -> {
                            findViewById<TextView>(R.id.open_number).setTextColor(ContextCompat.getColor(this@BetNormalActivity,R.color.bet_sgp_28))
                            findViewById<TextView>(R.id.open_number_all).background =
                                ContextCompat.getDrawable(this@BetNormalActivity, R.drawable.round_sgp_28)

                        }
                        333 -> {
                            findViewById<TextView>(R.id.open_number).setTextColor(ContextCompat.getColor(this@BetNormalActivity,R.color.bet_luck_16))
                            findViewById<TextView>(R.id.open_number_all).background =
                                ContextCompat.getDrawable(this@BetNormalActivity, R.drawable.round_luck_16)
                        }
                    }

                }
            }

            override fun onFail(errCode: Int, errMsg: String) {
                ToastUtil.shortshow(this@BetNormalActivity, errMsg)
            }

        })

    }

    /**
     * Appends one unchecked cell per configured name without clearing first; initView calls it
     * once.
     */
    private fun buildBetMode() {
        for (mode in BetConfig.BET_28_STANDARD) {
            modeDatas.add(BetMode(mode, false))
        }
    }

    /**
     * Appends without clearing; initView calls it once, before the strip adapter is created.
     */
    private fun buildMultiple() {
        for (multiple in BetConfig.BET_MULTIPLE) {
            multipleDatas.add(multiple)
        }
    }

    /**
     * 按投注类型生成各号码的默认投注数据
     */
    private fun initRoundData(betType: Int) {
        // Each row stores its number as text formatted with no decimals, such as "7". The third
        // argument comes from the default amount table, and the odds come from BetConfig by index.
        // A type outside the five adds no rows.
        val iFormat = DecimalFormat("0")
        when (betType) {
            111 -> {
                // 28 rows, numbers 0 to 27, with odds read at the same index.
                for (i in 0..27) {
                    roundDatas.add(
                            Speed28BetInfo(
                                    iFormat.format(i),
                                    false,
                                    getDefault28Amount(i), 0,
                                    BetConfig.doubleTrans(BetConfig.BET_28_ODD_NORMAL[i]))
                    )
                }
            }
            222 -> {
                for (i in 0..27) {
                    roundDatas.add(
                            Speed28BetInfo(
                                    iFormat.format(i),
                                    false,
                                    getDefault28Amount(i), 0,
                                    BetConfig.doubleTrans(BetConfig.BET_28_ODD_NORMAL[i]))
                    )
                }
            }
            333 -> {
                // 333 covers numbers 3 to 18, so the odds are read at i - 3: number 3 takes
                // BET_16_ODD_NORMAL[0] and number 18 takes index 15.
                for (i in 3..18) {
                    roundDatas.add(
                            Speed28BetInfo(
                                    iFormat.format(i),
                                    false,
                                    getDefault16Amount(i), 0,
                                    BetConfig.doubleTrans(BetConfig.BET_16_ODD_NORMAL[i - 3]))
                    )
                }
            }
            444, 555 -> {
                for (i in 0..27) {
                    roundDatas.add(
                            Speed28BetInfo(
                                    iFormat.format(i),
                                    false,
                                    getDefault28Amount(i), 0,
                                    BetConfig.doubleTrans(BetConfig.BET_28_ODD_NORMAL[i]))
                    )
                }
            }
        }
    }

    /**
     * 获取默认的金额
     * 合值（即和值）
     */
    private fun getDefault28Amount(number: Int): Int {
        // Throws outside 0 to 27, so the else branch below is never reached. The table is
        // symmetric: it rises from 1 at 0 to 75 at 13 and 14, then falls back to 1 at 27. The 28
        // values add up to 1000.
        if (number < 0 || number > 27) {
            throw RuntimeException("号码必须在0-27之间")
        } else {
            return when (number) {
                0 -> {
                    1
                }
                1 -> {
                    3
                }
                2 -> {
                    6
                }
                3 -> {
                    10
                }
                4 -> {
                    15
                }
                5 -> {
                    21
                }
                6 -> {
                    28
                }
                7 -> {
                    36
                }
                8 -> {
                    45
                }
                9 -> {
                    55
                }
                10 -> {
                    63
                }
                11 -> {
                    69
                }
                12 -> {
                    73
                }
                13, 14 -> {
                    75
                }
                15 -> {
                    73
                }
                16 -> {
                    69
                }
                17 -> {
                    63
                }
                18 -> {
                    55
                }
                19 -> {
                    45
                }
                20 -> {
                    36
                }
                21 -> {
                    28
                }
                22 -> {
                    21
                }
                23 -> {
                    15
                }
                24 -> {
                    10
                }
                25 -> {
                    6
                }
                26 -> {
                    3
                }
                27 -> {
                    1
                }
                else -> {
                    //永远不会到这里
                    0
                }
            }
        }
    }

    /**
     * 获取默认的金额
     * 合值（即和值）
     */
    private fun getDefault16Amount(number: Int): Int {
        // Throws outside 3 to 18. The table is symmetric around 10 and 11, which are 27 each, and
        // starts and ends at 1 for 3 and 18. The 16 values add up to 216.
        if (number < 3 || number > 18) {
            throw RuntimeException("号码必须在3-18之间")
        } else {
            return when (number) {
                3 -> {
                    1
                }
                4 -> {
                    3
                }
                5 -> {
                    6
                }
                6 -> {
                    10
                }
                7 -> {
                    15
                }
                8 -> {
                    21
                }
                9 -> {
                    25
                }
                10, 11 -> {
                    27
                }
                12 -> {
                    25
                }
                13 -> {
                    21
                }
                14 -> {
                    15
                }
                15 -> {
                    10
                }
                16 -> {
                    6
                }
                17 -> {
                    3
                }
                18 -> {
                    1
                }
                else -> {
                    //永远不会到这里
                    0
                }
            }
        }
    }

    /**
     * 厘米豆翻倍
     */
    private fun setRatio(pattern: Float, position: Int) {
        // A position of 0 or more scales only that row, and only if it is checked and open. A
        // negative position scales every checked open row. The product is cut towards zero: 75 ×
        // 0.5 = 37.5 becomes 37, and 1 × 0.5 becomes 0, which also unchecks the row.
        if (position >= 0) {
            if (betRoundAdapter.datas[position].isChecked && betRoundAdapter.datas[position].lastTimeAccount <= 0) {
                // The amount passes through Float and Int before it becomes a Long again.
                betRoundAdapter.datas[position].realAccount = (betRoundAdapter.datas[position].realAccount * pattern).toInt().toLong()
                if (betRoundAdapter.datas[position].realAccount <= 0L) {
                    betRoundAdapter.datas[position].isChecked = false
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
            }
        } else {
            // The all-rows branch used by the multiplier strip.
            for (i in 0 until betRoundAdapter.datas.size) {
                if (betRoundAdapter.datas[i].isChecked && betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                    betRoundAdapter.datas[i].realAccount = (betRoundAdapter.datas[i].realAccount * pattern).toInt().toLong()
                    if (betRoundAdapter.datas[i].realAccount <= 0L) {
                        betRoundAdapter.datas[i].isChecked = false
                    }
                    // The total and the list are refreshed after each changed row, not once at the
                    // end. Rows that are unchecked or bet last time trigger no refresh.
                    setTotalAccount()
                    betRoundAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Sums realAccount over rows whose lastTimeAccount is 0 or below and shows the result with
     * thousands separators. Rows bet last time are not counted, even if they hold an amount.
     */
    fun setTotalAccount() {
        //获得总的咪豆数量
        var totalAccount = 0L
        betRoundAdapter.datas.forEachIndexed { index, speed28BetInfo ->
            if (speed28BetInfo.lastTimeAccount <= 0) {
                totalAccount += betRoundAdapter.datas[index].realAccount
            }
        }
        findViewById<TextView>(R.id.bet_bean_tv).text = MoneyTextUtil.addComma(totalAccount.toString())
    }

    /**
     * Scrolls so the first open, checked row with a positive amount is at the top of the list. If
     * no row qualifies, it scrolls to row 0.
     */
    fun scrollToPositionWithOffset() {
        val itemCount = betRoundAdapter.itemCount
        var positon = 0
        for (i in 0 until itemCount) {
            if (betRoundAdapter.datas[i].lastTimeAccount <= 0 && betRoundAdapter.datas[i].isChecked && betRoundAdapter.datas[i].realAccount > 0L) {
                positon = i
                break
            }
        }
        // Assumes the round list uses the LinearLayoutManager set in initView; the cast fails for
        // any other manager.
        findViewById<RecyclerView>(R.id.recycler).layoutManager.run {
            (this as LinearLayoutManager).scrollToPositionWithOffset(positon, 0)
        }
    }

    /**
     * Called when a row's amount text changes. It updates the row's data and its views through
     * helper and recomputes the total, without notifying the adapter.
     */
    override fun onChange(helper: BaseViewHolder, position: Int, text: String) {
        //对应的选中项数量发生改变
        val recycler = findViewById<RecyclerView>(R.id.recycler)
        // Changes reported while the list is scrolling or computing layout are ignored and leave
        // data and total untouched.
        if (recycler.scrollState == RecyclerView.SCROLL_STATE_IDLE && !recycler.isComputingLayout) {
            LogUtil.e("BetModeFragment", "修改了" + text)
            if (TextUtils.isEmpty(text)) {
                // Empty text clears the row: amount 0, unchecked and a white background.
                betRoundAdapter.datas[position].realAccount = 0
                betRoundAdapter.datas[position].isChecked = false
                helper.setBackgroundColor(R.id.ll_content, ContextCompat.getColor(this, R.color.white))
                helper.setEnabled(R.id.tv_number, betRoundAdapter.datas[position].isChecked)
            } else {
                // Other text must be a whole number that fits a Long. It becomes the amount and
                // checks the row, even when the text is "0". This path does not look at
                // lastTimeAccount.
                betRoundAdapter.datas[position].realAccount = text.toLong()
                betRoundAdapter.datas[position].isChecked = true
                helper.setBackgroundColor(R.id.ll_content, ContextCompat.getColor(this, R.color.bet_ball_bg))
                helper.setEnabled(R.id.tv_number, betRoundAdapter.datas[position].isChecked)
            }
            setTotalAccount()
        }
    }

    // Applies a betting pattern to the rows that have no bet placed this round.
    private fun setOperation(name: String) {
        // Names are matched exactly. "梭哈" has an empty branch, and any other name does nothing at
        // all, not even a total refresh.
        when (name) {
            "清零" -> {
                // Open rows go to 0 and unchecked; the list is not scrolled afterwards.
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        betRoundAdapter.datas[i].realAccount = 0
                        betRoundAdapter.datas[i].isChecked = false
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
            }
            "全包" -> {
                // Every open row is checked at its default amount, and the list scrolls to the
                // first one.
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        betRoundAdapter.datas[i].isChecked = true
                        betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "梭哈" -> {
            }
            "反选" -> {
                // Checked open rows drop to 0, and unchecked open rows take their default amount.
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        if (betRoundAdapter.datas[i].isChecked) {
                            betRoundAdapter.datas[i].isChecked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        } else {
                            betRoundAdapter.datas[i].isChecked = true
                            betRoundAdapter.datas[i].realAccount =
                                betRoundAdapter.datas[i].defaultAccount
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "上期" -> {
                // Same fill as refresLastPeriodView, but it does not clear the preset and plan
                // checks and does not scroll.
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        if (betRoundAdapter.datas[i].lastPeriodAccount > 0) {
                            betRoundAdapter.datas[i].realAccount =
                                betRoundAdapter.datas[i].lastPeriodAccount
                            betRoundAdapter.datas[i].isChecked = true
                        } else {
                            betRoundAdapter.datas[i].realAccount = 0
                            betRoundAdapter.datas[i].isChecked = false
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
            }
        }
    }

    // Checks the rounds matching the pattern label and clears the others, by list position.
    // Rounds already bet last time are left alone. Bet type 333 uses its own position layout.
    internal fun setPattern(pattern:String) {
        // In a 28 game the row index equals the number, so each test reads directly as a number
        // rule. In 333, index i holds number i + 3, so the parity tests are reversed there and the
        // remainder rules test i + 3. A name without a branch changes no rows, but the total,
        // redraw and scroll at the end still run.
        when(pattern) {
            "大" -> {
                // 28 games: numbers 14 to 27. 333: index 8 and up, which are numbers 11 to 18.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i > 13) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if(i >= 8) {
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
            "小" -> {
                // 28 games: numbers 0 to 13. 333: index 0 to 7, which are numbers 3 to 10.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i < 14) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if(i < 8) {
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
            "单" -> {
                // 28 games: odd numbers 1 to 27. 333: even indexes, which are odd numbers 3, 5, up
                // to 17.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i.rem(2) != 0) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if(i.rem(2) == 0) {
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
            "双" -> {
                // 28 games: even numbers 0 to 26. 333: odd indexes, which are even numbers 4 to
                // 18.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i.rem(2) == 0) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if(i.rem(2) != 0) {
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
            "中" -> {
                // 28 games: numbers 10 to 17. 333: index 5 to 10, which are numbers 8 to 13.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i in 10..17) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if(i in 5..10) {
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
            "大单" -> {
                // 28 games: odd numbers above 14, so 15 to 27. 333: even indexes above 7 (8, 10,
                // 12, 14), which are numbers 11, 13, 15 and 17.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i > 14 && i.rem(2) != 0) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if(i > 7 && i.rem(2) == 0) {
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
            "大双" -> {
                // 28 games: even numbers from 14, so 14 to 26. 333: odd indexes above 7 (9, 11,
                // 13, 15), which are numbers 12, 14, 16 and 18.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i > 13 && i.rem(2) == 0) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if(i > 7 && i.rem(2) != 0) {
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
            "小单" -> {
                // 28 games: odd numbers below 14, so 1 to 13. 333: even indexes below 8 (0, 2, 4,
                // 6), which are numbers 3, 5, 7 and 9.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i < 14 && i.rem(2) != 0) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if(i < 8 && i.rem(2) == 0) {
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
            "小双" -> {
                // 28 games: even numbers below 14, so 0 to 12. 333: odd indexes below 8 (1, 3, 5,
                // 7), which are numbers 4, 6, 8 and 10.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i < 14 && i.rem(2) == 0) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if(i < 8 && i.rem(2) != 0) {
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
            "大尾" -> {
                // 28 games: numbers 5 to 9, 15 to 19 and 25 to 27. 333: index 2 to 6 and 12 to 15,
                // which are numbers 5 to 9 and 15 to 18.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i > 4 && i < 10
                                || i > 14 && i < 20
                                || i > 24) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if(i > 1 && i < 7
                                || i > 11) {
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
            "大边" -> {
                // 28 games: numbers 18 to 27. 333: index above 10, which are numbers 14 to 18.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i >= 18) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if(i > 10) {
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
            "小尾" -> {
                // 28 games: numbers 0 to 4, 10 to 14 and 20 to 24. 333: index 0 to 1 and 7 to 11,
                // which are numbers 3 to 4 and 10 to 14.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i in 0..4
                                || i in 10..14
                                || i in 20..24) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if(i in 0..1
                                || i in 7..11) {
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
            "小边" -> {
                // 28 games: numbers 0 to 9. 333: index below 5, which are numbers 3 to 7.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i <=9) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if(i < 5) {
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
            "0尾" -> {
                // 28 games: numbers 0, 10 and 20. 333: index 7 only, which is number 10.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i == 0 || i == 10 || i == 20) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if(i == 7) {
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
            "1尾" -> {
                // 28 games: numbers 1, 11 and 21. 333: index 8 only, which is number 11.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i == 1 || i == 11 || i == 21) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if(i == 8) {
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
            "2尾" -> {
                // 28 games: numbers 2, 12 and 22. 333: index 9 only, which is number 12.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i == 2 || i == 12 || i == 22) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if(i == 9) {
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
            "3尾" -> {
                // 28 games: numbers 3, 13 and 23. 333: index 0 and 10, which are numbers 3 and 13.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i == 3 || i == 13 || i == 23) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if(i == 0 || i == 10) {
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
            "4尾" -> {
                // 28 games: numbers 4, 14 and 24. 333: index 1 and 11, which are numbers 4 and 14.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i == 4 || i == 14 || i == 24) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if(i == 1 || i == 11) {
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
            "5尾" -> {
                // 28 games: numbers 5, 15 and 25. 333: index 2 and 12, which are numbers 5 and 15.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i == 5 || i == 15 || i == 25) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if(i == 2 || i == 12) {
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
            "6尾" -> {
                // 28 games: numbers 6, 16 and 26. 333: index 3 and 13, which are numbers 6 and 16.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i == 6 || i == 16 || i == 26) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if(i == 3 || i == 13) {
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
            "7尾" -> {
                // 28 games: numbers 7, 17 and 27. 333: index 4 and 14, which are numbers 7 and 17.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i == 7 || i == 17 || i == 27) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if(i == 4 || i == 14) {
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
            "8尾" -> {
                // 28 games: numbers 8 and 18 only, since no row 28 exists. 333: index 5 and 15,
                // which are numbers 8 and 18.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i == 8 || i == 18 ) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if(i == 5 || i == 15) {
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
            "9尾" -> {
                // 28 games: numbers 9 and 19. 333: index 6 only, which is number 9, since 19 lies
                // outside 3 to 18.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i == 9 || i == 19 ) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if(i == 6) {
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
            "边" -> {
                // 28 games: numbers 0 to 9 and 18 to 27. 333: index below 5 or above 10, which are
                // numbers 3 to 7 and 14 to 18.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i <= 9
                                || i >= 18) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if(i < 5
                                || i > 10) {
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
            "单边" -> {
                // 28 games: odd numbers outside 10 to 17, so 1, 3, 5, 7, 9, 19, 21, 23, 25 and 27.
                // 333: even indexes 0, 2, 4, 12 and 14, which are numbers 3, 5, 7, 15 and 17.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i.rem(2) != 0
                                && (i < 10 || i > 17)) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if(i.rem(2) == 0
                                && (i < 5 || i > 10)) {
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
            "双边" -> {
                // 28 games: even numbers outside 10 to 17, so 0, 2, 4, 6, 8, 18, 20, 22, 24 and
                // 26. 333: odd indexes 1, 3, 11, 13 and 15, which are numbers 4, 6, 14, 16 and 18.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i.rem(2) == 0
                                && (i < 10 || i > 17)) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if(i.rem(2) != 0
                                && (i < 5 || i > 10)) {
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
            "3余0" -> {
                // 28 games: multiples of 3 from 0 to 27. 333: i + 3 is the row's number, so
                // numbers 3, 6, 9, 12, 15 and 18.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i.rem(3) == 0) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if((i + 3).rem(3) == 0) {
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
            "3余1" -> {
                // 28 games: numbers 1, 4, up to 25. 333: numbers 4, 7, 10, 13 and 16, found by
                // testing i + 3.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i.rem(3) == 1) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if((i + 3).rem(3) == 1) {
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
            "3余2" -> {
                // 28 games: numbers 2, 5, up to 26. 333: numbers 5, 8, 11, 14 and 17.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i.rem(3) == 2) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if((i + 3).rem(3) == 2) {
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
            "4余0" -> {
                // 28 games: numbers 0, 4, up to 24. 333: numbers 4, 8, 12 and 16.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i.rem(4) == 0) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if((i + 3).rem(4) == 0) {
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
            "4余1" -> {
                // 28 games: numbers 1, 5, up to 25. 333: numbers 5, 9, 13 and 17.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i.rem(4) == 1) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if((i + 3).rem(4) == 1) {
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
            "4余2" -> {
                // 28 games: numbers 2, 6, up to 26. 333: numbers 6, 10, 14 and 18.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i.rem(4) == 2) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if((i + 3).rem(4) == 2) {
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
            "4余3" -> {
                // 28 games: numbers 3, 7, up to 27. 333: numbers 3, 7, 11 and 15.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i.rem(4) == 3) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if((i + 3).rem(4) == 3) {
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
            "5余0" -> {
                // 28 games: numbers 0, 5, 10, 15, 20 and 25. 333: numbers 5, 10 and 15.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i.rem(5) == 0) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if((i + 3).rem(5) == 0) {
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
            "5余1" -> {
                // 28 games: numbers 1, 6, 11, 16, 21 and 26. 333: numbers 6, 11 and 16.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i.rem(5) == 1) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if((i + 3).rem(5) == 1) {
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
            "5余2" -> {
                // 28 games: numbers 2, 7, 12, 17, 22 and 27. 333: numbers 7, 12 and 17.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i.rem(5) == 2) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if((i + 3).rem(5) == 2) {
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
            "5余3" -> {
                // 28 games: numbers 3, 8, 13, 18 and 23. 333: numbers 3, 8, 13 and 18.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i.rem(5) == 3) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if((i + 3).rem(5) == 3) {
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
            "5余4" -> {
                // 28 games: numbers 4, 9, 14, 19 and 24. 333: numbers 4, 9 and 14.
                for(i in 0 until betRoundAdapter.datas.size) {
                    if(betRoundAdapter.datas[i].lastTimeAccount <=0) {
                        if(betType == 111 || betType == 222
                            || betType == 444 || betType == 555
                        ) {
                            if(i.rem(5) == 4) {
                                betRoundAdapter.datas[i].checked = true
                                betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                            } else {
                                betRoundAdapter.datas[i].checked = false
                                betRoundAdapter.datas[i].realAccount = 0
                            }
                        } else if(betType == 333) {
                            if((i + 3).rem(5) == 4) {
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

        }
        // Runs for every name, including names without a branch.
        setTotalAccount()
        betRoundAdapter.notifyDataSetChanged()
        scrollToPositionWithOffset()
    }
    /**
     * Opens the plan editor for this game type with viewtype 0. Plans saved there are loaded by
     * getCustomPatternData on the next onResume.
     */
    private fun startBetCustomActivity() {
        val intent = Intent(this,BetCustomActivity::class.java)
        intent.putExtra("type",betType)
        intent.putExtra("viewtype",0)
        startActivity(intent)
    }
    /**
     * One layout serves all five game types; initView restyles it for each type.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_speed_28
    }

    override fun getTitleId(): Int {
        return R.id.title
    }
    override fun keyboardEnable(): Boolean {
        return true
    }
}
