/*
 * Drives a betting screen whose core state is a list of 28 rows, one per number 0 to 27, each
 * holding a checked flag and a stake in realAccount. Preset cells, custom patterns, multipliers,
 * the scale-to-amount dialog, row taps and typed amounts all rewrite those rows, then refresh the
 * total with setTotalAccount and redraw the list, often scrolling as well. Every one of these
 * paths except typed input skips rows whose lastTimeAccount is above zero. initView must run
 * before initData, because initData and the network callbacks write through betRoundAdapter, which
 * initView creates. onResume fetches the current issue and starts a one-second tick that onPause
 * disposes, and the bet button posts every row with a stake, together with the issue number.
 */
package com.evdevik.jujuwan.logic.bet.speed28

import android.annotation.SuppressLint
import android.view.View
import com.evdevik.jujuwan.adapter.bet.BetDiyMode2Adapter
import com.evdevik.jujuwan.adapter.bet.BetModeAdapter
import com.evdevik.jujuwan.adapter.bet.BetMultipleAdapter
import com.evdevik.jujuwan.adapter.bet.BetRoundAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.BetMode
import com.evdevik.jujuwan.entity.Speed28BetInfo
import com.evdevik.jujuwan.entity.Speed28CustomPatter
import com.evdevik.jujuwan.entity.Speed28DiyBeans
import com.evdevik.jujuwan.entity.Speed28Info
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BaseRecyclerViewAdapter
import com.evdevik.jujuwan.logic.bet.BetMyModesActivity
import com.evdevik.jujuwan.ui.dialog.BetDiyMoreDialog
import com.evdevik.jujuwan.ui.dialog.BetMoreDialog
import com.evdevik.jujuwan.ui.viewpager.BaseViewPagerAdapterForView
import com.alibaba.fastjson.JSONObject
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.config.BetConfig
import com.evdevik.jujuwan.entity.UserEntity
import com.evdevik.jujuwan.ui.dialog.BetSuohaDialog
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import com.http.network.util.GsonUtil
import java.util.ArrayList
import java.util.HashMap
import android.text.Html
import android.text.TextUtils
import com.chad.library.adapter.base.BaseViewHolder
import diy.HttpGetRequest
import java.text.DecimalFormat

/**
 * Holds the screen's state and adapters, and runs a once-per-second timer that counts
 * down the open time shown at the top of the screen.
 *
 * Betting screen for one game type. It has two pages of preset and custom bet patterns, a strip of
 * multipliers, and a list of rounds that the selected pattern fills in.
 *
 * Bet activity for the speed-28 "diejia" (stacked bets) screen.
 * Recalculates the bet rows for each selection mode, updates the total shown
 * on screen, and scrolls the list to the first selected row that has a stake.
 */
@SuppressLint("CheckResult")
class Bet28SpeedDiejiaActivity : BaseActivity(), View.OnClickListener, BetRoundAdapter.OnViewClickListener,
    BetRoundAdapter.OnEditChangeListener {

    /**
     * Holds the subscription to the one-second interval so that onPause can stop it; each onResume
     * replaces it with the new subscription.
     */
    private var mdDisposable: Disposable? = null // 定时用
    /**
     * Latest issue info from getTopData. The tick decrements nowBet.openSec on this object in
     * place, so between server fetches the countdown runs locally.
     */
    private var topData: Speed28Info? = null

    /**
     * These four adapters are assigned in initView. Anything that reaches them earlier, such as a
     * network callback, would throw UninitializedPropertyAccessException.
     */
    lateinit var betMultipleAdapter: BetMultipleAdapter
    lateinit var firstModAdapter: BetModeAdapter
    lateinit var myModAdapter: BetDiyMode2Adapter
    lateinit var betRoundAdapter: BetRoundAdapter

    /**
     * Stacking flag, toggled by the "叠加" cell. When it is true, setPattern adds rows without
     * clearing the others and the names in modes accumulate; clearing, "全包" and "反选" reset it to
     * false.
     */
    var repeat = false
    /**
     * Filled from the "phaseNumber" intent extra and sent as betNumberId when the bets are
     * submitted.
     */
    var phaseNumber = ""
    /**
     * Read from the "type" extra, defaulting to 111. It chooses the colour set and is passed to
     * the preset, custom and round adapters; only this class can change it.
     */
    var betType: Int = 111
        private set
    /**
     * Preset cells filled by buildBetMode. This same list instance backs firstModAdapter, so
     * changing a cell's checked flag and calling notifyDataSetChanged redraws the grid.
     */
    var modeDatas = arrayListOf<BetMode>()

    /**
     * Custom patterns handed to myModAdapter in initData and to BetDiyMoreDialog as its list.
     */
    var myModeDatas = arrayListOf<Speed28CustomPatter>()
    var myAllModeDatas = arrayListOf<Speed28DiyBeans>()
    /**
     * Copied from BetConfig.BET_MULTIPLE by buildMultiple and shown as the horizontal multiplier
     * strip.
     */
    var multipleDatas = arrayListOf<Float>()
    /**
     * Backing list of betRoundAdapter, where the index equals the number on the row. It is still
     * empty when the adapter is built in initView; initRoundData fills it in initData.
     */
    var roundDatas = arrayListOf<Speed28BetInfo>()
    /**
     * Names of the presets currently applied. It is cleared by setOperation and by any
     * non-stacking selection, and passed to BetMoreDialog as its default selection.
     */
    var modes = arrayListOf<String>() // 用户选择的模式

    /**
     * Runs on every return to the foreground, so each resume fetches the issue again and starts a
     * new interval; the one from the previous visit was disposed in onPause.
     */
    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        // 获取顶部数据
        getTopData()
        // The first tick fires with no delay, then one fires every second. Ticks are produced on
        // the io scheduler and delivered on the main thread, so the views can be updated inside
        // onNext.
        Observable.interval(0,1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onComplete() {
                    mdDisposable?.dispose()
                }

                // Keeps the handle so that onPause can cancel this interval.
                override fun onSubscribe(d: Disposable) {
                    mdDisposable = d
                }

                // Ticks do nothing until the first getTopData response has set topData.
                override fun onNext(aLong: Long) {
                    if (topData!= null){
                        // The countdown stops at 0 and never goes below it. Example: openSec 2
                        // becomes 1, then 0, then stays 0; while it is 0, every tick's
                        // refreshTopView calls getTopData again until the server returns a
                        // positive value.
                        if (topData!!.nowBet.openSec>0) {
                            topData!!.nowBet.openSec -= 1
                        }
                        refreshTopView()

                    }

                }

                // Errors are swallowed. Under RxJava rules an error ends the interval, so the
                // countdown stops until the next onResume.
                override fun onError(e: Throwable) {
                }
            })

    }

    /**
     * Disposing here stops the ticks, and with them the repeated getTopData calls, while the
     * screen is not visible.
     */
    override fun onPause() {
        super.onPause()
        if (mdDisposable!= null && !mdDisposable!!.isDisposed){
            mdDisposable!!.dispose()

        }
    }







    /**
     * The !! throws a NullPointerException if the launching intent has no "phaseNumber" string
     * extra.
     */
    override fun initView() {
        phaseNumber = intent.getStringExtra("phaseNumber")!!
        betType = intent.getIntExtra("type", 111)
        // Values 111, 222 and 333 each swap the colour state lists and drawables of last_phase,
        // suoha, the bet button and the custom-mode image. Any other type keeps the layout's
        // defaults.
        when(betType){

            111-> {
                findViewById<TextView>(R.id.last_phase).setTextColor(resources.getColorStateList(R.color.lable_suoha_28_speed_color))
                findViewById<TextView>(R.id.last_phase).background = ContextCompat.getDrawable(this, R.drawable.lable_bet_suoha_28_speed)
                findViewById<TextView>(R.id.suoha).setTextColor(resources.getColorStateList(R.color.lable_suoha_28_speed_color))
                findViewById<TextView>(R.id.suoha).background = ContextCompat.getDrawable(this, R.drawable.lable_bet_suoha_28_speed)
                findViewById<AppCompatButton>(R.id.bet_btn).background =
                        ContextCompat.getDrawable(this, R.drawable.btn_4dp_28_speed)

                    findViewById<ImageView>(R.id.my_mode_layout).setImageResource(R.mipmap.bet_diy_bg_28_speed)


            }
            222-> {
                findViewById<TextView>(R.id.last_phase).setTextColor(resources.getColorStateList(R.color.lable_suoha_28_luck_color))
                findViewById<TextView>(R.id.last_phase).background = ContextCompat.getDrawable(this, R.drawable.lable_bet_suoha_28_luck)
                findViewById<TextView>(R.id.suoha).setTextColor(resources.getColorStateList(R.color.lable_suoha_28_luck_color))
                findViewById<TextView>(R.id.suoha).background = ContextCompat.getDrawable(this, R.drawable.lable_bet_suoha_28_luck)
                findViewById<AppCompatButton>(R.id.bet_btn).background =
                        ContextCompat.getDrawable(this, R.drawable.btn_4dp_28_luck)

                    findViewById<ImageView>(R.id.my_mode_layout).setImageResource(R.mipmap.bet_diy_bg_28_luck)
            }

            333-> {
                findViewById<TextView>(R.id.last_phase).setTextColor(resources.getColorStateList(R.color.lable_suoha_16_luck_color))
                findViewById<TextView>(R.id.last_phase).background = ContextCompat.getDrawable(this, R.drawable.lable_bet_suoha_16_luck)
                findViewById<TextView>(R.id.suoha).setTextColor(resources.getColorStateList(R.color.lable_suoha_16_luck_color))
                findViewById<TextView>(R.id.suoha).background = ContextCompat.getDrawable(this, R.drawable.lable_bet_suoha_16_luck)
                findViewById<AppCompatButton>(R.id.bet_btn).background =
                        ContextCompat.getDrawable(this, R.drawable.btn_4dp_16_luck)

                    findViewById<ImageView>(R.id.my_mode_layout).setImageResource(R.mipmap.bet_diy_bg_16_luck)
            }

        }
        // All five views send their clicks to onClick, which dispatches on the view id.
        findViewById<TextView>(R.id.simple_mode).setOnClickListener(this)
        findViewById<ImageView>(R.id.my_mode_layout).setOnClickListener(this)
        findViewById<TextView>(R.id.suoha).setOnClickListener(this)
        findViewById<TextView>(R.id.last_phase).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.bet_btn).setOnClickListener(this)
        // The pager holds two pages built below: page 0 is the preset grid and page 1 is the
        // custom grid. The quickinput_icon click toggles between them.
        val adapter = BaseViewPagerAdapterForView()
        findViewById<ViewPager>(R.id.view_pager).adapter = adapter



        // The argument is always 111 here, so modeDatas is filled the same way for every betType.
        buildBetMode(111)
        //初始化经典模式
        val recyclerView = RecyclerView(this)
        // The preset grid has six columns.
        recyclerView.layoutManager = GridLayoutManager(this, 6, GridLayoutManager.VERTICAL, false)

        firstModAdapter = BetModeAdapter(modeDatas)
        firstModAdapter.type = betType
        recyclerView.adapter = firstModAdapter
        // Dispatches on the cell's name. "更多" opens a dialog, "叠加" toggles stacking, "清零" clears,
        // "全包" and "反选" run a one-shot operation, and any other name is treated as a pattern for
        // setPattern.
        firstModAdapter.setOnItemClickListener { adpater, view, position ->
            if (modeDatas[position].name == "更多"){
                // The dialog gets the current modes and betType. Its result goes to a
                // Bet28SpeedDiejiaCheckListener built with this activity and the tapped position.
                BetMoreDialog.Builder(this).setDefaultMode(this.modes).seModeType(betType)
                        .setOnCheckListener(Bet28SpeedDiejiaCheckListener(this,position)).show()
            }else if (modeDatas[position].name == "叠加") {
                // The stacking cell's checked flag mirrors repeat, so the grid shows whether
                // stacking is on.
                repeat= !repeat
                modeDatas[position].checked = repeat
                firstModAdapter.notifyDataSetChanged()
            }else if (modeDatas[position].name == "清零" ){
                // Clearing also turns stacking off and unchecks every cell, the stacking cell
                // included.
                repeat = false
                setOperation(modeDatas[position].name)
                for (i in 0 until modeDatas.size){
                    modeDatas[i].checked = false
                }
                firstModAdapter.notifyDataSetChanged()
            } else if(modeDatas[position].name == "全包" ||modeDatas[position].name == "反选" ){
                // Stacking is turned off, the operation runs on the rows, and this cell ends up
                // the only checked one.
                repeat= false
                setOperation(modeDatas[position].name)
                for (i in 0 until modeDatas.size){
                    modeDatas[i].checked = false
                }
                modeDatas[position].checked = true
                firstModAdapter.notifyDataSetChanged()
            }else
            {
                // Unchecking a pattern clears every unlocked row, not only that pattern's rows.
                // With stacking on, other highlighted cells stay checked, but their rows are
                // cleared as well.
                if (modeDatas[position].checked){
                    //取消勾选

                        modeDatas[position].checked = false
                        setOperation("清零")

                }else{

                    // Without stacking, every other cell is unchecked first, so only one preset
                    // stays highlighted.
                    if (!repeat){
                        for (i in 0 until modeDatas.size){
                            modeDatas[i].checked = false
                        }

                    }

                    modeDatas[position].checked = true
                    // Example: with stacking on, tapping "单" and then "大" leaves modes as [单, 大],
                    // and the rows checked are the odd numbers plus 14 to 27.
                    if (!repeat)
                        modes.clear()
                    modes.add(modeDatas[position].name)
                    // setPattern rewrites the rows, refreshes the total, redraws the list and
                    // scrolls.
                    setPattern(modeDatas[position].name,repeat)

                }
                firstModAdapter.notifyDataSetChanged()

                         //清空自定义
                if (myModAdapter.datas.isNotEmpty()){
                    for (i in 0 until myModAdapter.datas.size){
                        myModAdapter.datas[i].isChecked = false
                    }
                    myModAdapter.notifyDataSetChanged()
                }
            }

        }
        adapter.addView(recyclerView)
        val recyclerView2 = RecyclerView(this)
        // The custom grid has four columns.
        recyclerView2.layoutManager = GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        myModAdapter = BetDiyMode2Adapter(this)
        myModAdapter.setType(betType)
        recyclerView2.adapter = myModAdapter
        //设置myMode的点击事件
        myModAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                LogUtil.e("BetDiyModeAdapter","当前点击的item："+position)
                if (myModAdapter.datas.size >0){
                    if (myModAdapter.datas.size > myModAdapter.maxSize){
                        LogUtil.e("BetDiyModeAdapter","总数的item："+myModAdapter.datas.size)

                        // position + 1 == 12 means zero-based index 11.
                        if ((position + 1) == 12){
                            startActivity(BetMyModesActivity::class.java)
                        }else if ((position + 1)  == 11){
                           // The toast is shown before the dialog opens.
                           ToastUtil.shortshow(this@Bet28SpeedDiejiaActivity,"点击了更多")
                            BetDiyMoreDialog.Builder(this@Bet28SpeedDiejiaActivity).setDiyMode(myModeDatas)
                                    .setOnCheckListener(Bet28SpeedDiejiaDiyCheckListener(this@Bet28SpeedDiejiaActivity)).show()
                        }else {

                            // Tapping the selected pattern again deselects it and clears every
                            // unlocked row through setOperation.
                            if (myModAdapter.datas[position].isChecked){
                                //取消勾选

                                myModAdapter.datas[position].isChecked = false
                                setOperation("清零")
                                myModAdapter.notifyDataSetChanged()
                            }else {
                                // Custom patterns are single-select: all others are unchecked
                                // before this one is checked.
                                for (i in 0 until  myModAdapter.datas.size ){
                                    myModAdapter.datas[i].isChecked = false

                                }
                                myModAdapter.datas[position].isChecked = true
                                myModAdapter.notifyDataSetChanged()
                                //下注
                                for (i in 0 until betRoundAdapter.datas.size ){
                                    if (betRoundAdapter.datas[i].lastTimeAccount <=0){
                                        betRoundAdapter.datas[i].checked = false
                                        betRoundAdapter.datas[i].realAccount = 0
                                        for (j in 0 until  myModAdapter.datas[position].digitandbeans.size){
                                            if (i == (myModAdapter.datas[position].digitandbeans[j][0] ).toInt()){
                                                betRoundAdapter.datas[i].checked = true
                                                betRoundAdapter.datas[i].realAccount = myModAdapter.datas[position].digitandbeans[j][1].toLong()
                                            }
                                        }
                                    }

                                }
                                // The total is refreshed before the redraw, and the list then
                                // scrolls to the first unlocked, checked row with a stake.
                                setTotalAccount()
                                betRoundAdapter.notifyDataSetChanged()
                                scrollToPositionWithOffset()
                                // Removes the preset highlights, so only the custom pattern
                                // appears selected.
                                for (i in 0 until firstModAdapter.datas.size ){
                                    firstModAdapter.datas[i].checked  = false

                                }
                                firstModAdapter.notifyDataSetChanged()
                            }


                        }


                    }else{
                        // Without the overflow slots, the grid shows one extra slot after the last
                        // pattern, and that slot opens the pattern manager.
                        if (position == myModAdapter.datas.size)
                            startActivity(BetMyModesActivity::class.java)
                        else{

                            // The same selection logic as the overflow branch above: deselecting
                            // clears the rows, and selecting writes the pattern's pairs into the
                            // unlocked rows.
                            if (myModAdapter.datas[position].isChecked){
                                //取消勾选
                                myModAdapter.datas[position].isChecked = false
                                setOperation("清零")
                                myModAdapter.notifyDataSetChanged()
                            }else {
                                for (i in 0 until  myModAdapter.datas.size ){
                                    myModAdapter.datas[i].isChecked = false

                                }
                                myModAdapter.datas[position].isChecked = true
                                myModAdapter.notifyDataSetChanged()
                                //下注
                                for (i in 0 until betRoundAdapter.datas.size ){
                                    if (betRoundAdapter.datas[i].lastTimeAccount <=0){
                                        betRoundAdapter.datas[i].checked = false
                                        betRoundAdapter.datas[i].realAccount = 0
                                        for (j in 0 until  myModAdapter.datas[position].digitandbeans.size){
                                            if (i == (myModAdapter.datas[position].digitandbeans[j][0] ).toInt()){
                                                betRoundAdapter.datas[i].checked = true
                                                betRoundAdapter.datas[i].realAccount = myModAdapter.datas[position].digitandbeans[j][1].toLong()
                                            }
                                        }
                                    }

                                }
                                setTotalAccount()
                                betRoundAdapter.notifyDataSetChanged()
                                scrollToPositionWithOffset()
                                for (i in 0 until firstModAdapter.datas.size ){
                                    firstModAdapter.datas[i].checked  = false

                                }
                                firstModAdapter.notifyDataSetChanged()



                            }


                        }

                    }
                }else{
                    // With an empty custom list, every tap opens the pattern manager.
                    startActivity(BetMyModesActivity::class.java)
                }



            }
        })
        // notifyDataSetChanged lets the pager pick up both pages added above.
        adapter.addView(recyclerView2)
        adapter.notifyDataSetChanged()

        buildMultiple()
        //初始化倍数
        findViewById<RecyclerView>(R.id.recycler_ratio).layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        betMultipleAdapter = BetMultipleAdapter(multipleDatas)
        // A multiplier tap passes position -1, so setRatio scales every checked, unlocked row.
        betMultipleAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adpater: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val ratio = multipleDatas[position]
                setRatio(ratio,-1)
            }

        })
        findViewById<RecyclerView>(R.id.recycler_ratio).adapter = betMultipleAdapter
        //初始化下注
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        // The adapter shares roundDatas with the activity, so row edits made here show up after
        // notifyDataSetChanged.
        betRoundAdapter = BetRoundAdapter(roundDatas)
        betRoundAdapter.type = betType
        // Row taps arrive in onViewClick and typed amounts in onChange.
        betRoundAdapter.setOnViewClickListener(this)
        betRoundAdapter.setOnEditChangeListener(this)
        findViewById<RecyclerView>(R.id.recycler).adapter = betRoundAdapter
    }


    /**
     * getLastPeriodData's callback writes into the rows by index, so the rows must exist when it
     * arrives; initRoundData below adds them in this same call.
     */
    override fun initData() {
        getLastPeriodData()
        // If the user entity or its subscriber is null, the string "null" is passed to addComma.
        val userEntity:UserEntity ? = UserUtil.getInstance(this).userEntity
        findViewById<TextView>(R.id.bean_tv).text = MoneyTextUtil.addComma(userEntity?.subScriber?.beans.toString())
        // The stake total starts at 0 until a selection calls setTotalAccount.
        findViewById<TextView>(R.id.bet_bean_tv).text = MoneyTextUtil.addComma("0")
        myModAdapter.setList(myModeDatas)
        myModAdapter.notifyDataSetChanged()
        LogUtil.e("BetDiyModeAdapter", "当前绘制的item  ${myModAdapter.itemCount}")

        // Builds the 28 rows into the shared list, then redraws so they appear.
        initRoundData()
        betRoundAdapter.notifyDataSetChanged()
    }

    /**
     * A type other than -1 indexes BetConfig.BET_MULTIPLE and scales only this row. Type -1 is a
     * plain tap that toggles the row between unchecked with a stake of 0 and checked with
     * defaultAccount. Rows with lastTimeAccount above zero ignore the tap.
     */
    override fun onViewClick(type: Int, view: View, position: Int) {
        if (type != -1) {
            setRatio(BetConfig.BET_MULTIPLE[type], position)
        } else {
            if(betRoundAdapter.datas[position].lastTimeAccount<=0){
                if (betRoundAdapter.datas[position].isChecked) {
                    betRoundAdapter.datas[position].isChecked = false
                    betRoundAdapter.datas[position].realAccount = 0L
                } else {
                    betRoundAdapter.datas[position].isChecked = true
                    betRoundAdapter.datas[position].realAccount = betRoundAdapter.datas[position].defaultAccount
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Several branches accept two ids, so either view starts the same action.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Flips the pager between the preset page 0 and the custom page 1.
            R.id.quickinput_icon -> {
                val viewPager = findViewById<ViewPager>(R.id.view_pager)
                if (viewPager.currentItem == 0) {
                    findViewById<ViewPager>(R.id.view_pager).currentItem = 1
                } else {
                    findViewById<ViewPager>(R.id.view_pager).currentItem = 0
                }
            }
            // Copies the last period's stakes into the unlocked rows and unchecks rows that had
            // none. The rows end up as with setOperation("上期"), but modes is not cleared.
            R.id.ll_replay_bet, R.id.last_phase -> {
                for (x in 0 until betRoundAdapter.datas.size) {
                    betRoundAdapter.datas[x].apply {
                        if (lastTimeAccount<=0){
                            if (lastPeriodAccount > 0) {
                                realAccount = lastPeriodAccount
                                isChecked = true
                            } else {
                                realAccount = 0
                                isChecked = false
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
            }
            // The dialog opens only when the unlocked rows hold a positive total; otherwise the
            // toast "请先投注" is shown.
            R.id.layout_qianako, R.id.suoha -> {
                var total = 0L
                for (x in 0 until betRoundAdapter.datas.size) {
                    if( betRoundAdapter.datas[x].lastTimeAccount<=0){
                        total += betRoundAdapter.datas[x].realAccount }
                }
                if (total <= 0L) {
                    ToastUtil.shortshow(this, "请先投注")
                } else {
                    BetSuohaDialog.Builder(this).apply {
                        setOnSuohaListener(object :BetSuohaDialog.OnSuohaListener{
                            // Scales every checked, unlocked bet so that together they add up to the chosen amount
                            override fun OnValue(value: Long) {
                                // The total is recomputed when the dialog returns a value.
                                // Multiplying before dividing keeps integer precision. Example:
                                // stakes 100 and 300 give a total of 400; with value 1000 they
                                // become 100*1000/400=250 and 300*1000/400=750. Truncation can
                                // leave the sum short: stakes 1, 1 and 1 with value 10 each become
                                // 3, for a sum of 9.
                                var total = 0L
                                for (x in 0 until betRoundAdapter.datas.size) {
                                    if( betRoundAdapter.datas[x].lastTimeAccount<=0){
                                        total += betRoundAdapter.datas[x].realAccount }
                                }
                                for (x in 0 until betRoundAdapter.datas.size) {
                                    if (betRoundAdapter.datas[x].isChecked) {
                                        if( betRoundAdapter.datas[x].lastTimeAccount<=0){
                                            // A row whose share falls below 1 is unchecked and
                                            // zeroed. Example: a stake of 1 out of a total of
                                            // 1000, scaled to 500, gives 1*500/1000=0, so the row
                                            // is cleared.
                                            if ( betRoundAdapter.datas[x].realAccount * value / total < 1) {
                                                betRoundAdapter.datas[x].isChecked = false
                                                betRoundAdapter.datas[x].realAccount = 0L
                                            } else {
                                                betRoundAdapter.datas[x].realAccount = betRoundAdapter.datas[x].realAccount * value / total
                                            }}

                                    }
                                }
                                setTotalAccount()
                                betRoundAdapter.notifyDataSetChanged()
                            }
                        })

                        show()
                    }
                }
            }
            // Every row with a positive realAccount is sent. Unlike the on-screen total, this loop
            // does not skip rows whose lastTimeAccount is above zero.
            R.id.ll_sure_bet, R.id.bet_btn -> {
                val dataListInt = arrayListOf<ArrayList<Long>>()
                var total = 0L
                for (x in 0 until betRoundAdapter.datas.size) {
                    val realMoney = betRoundAdapter.datas[x].realAccount
                    val payId = x
                    if (realMoney > 0) {
                        // Each bet is an [index, amount] pair; for example, row 5 with 300 becomes
                        // [5, 300].
                        val rlist = arrayOf(payId.toLong(), realMoney)
                        dataListInt.add(arrayListOf(*rlist))
                        total += realMoney
                    }
                }

                // The accepted total runs from 200 to 30000000 inclusive. A total of 0 gets its
                // own toast.
                if (total == 0L) {
                    ToastUtil.shortshow(this, "投注不能为空")
                } else if (total >= 200 && total <= 30000000) {
                    // List text without its outer brackets
                    val gson = dataListInt.toString()
                    // Example: [[5, 300], [14, 75]] turns into the text "[5, 300], [14, 75]",
                    // because ArrayList.toString separates items with ", ".
                    val requestData = gson.substring(1, gson.length - 1)
                    // Both fields are strings, so the pair list travels inside the JSON as one
                    // string value under userBetResult.
                    val hashMap = HashMap<String, String>()
                    hashMap["betNumberId"] = phaseNumber
                    hashMap["userBetResult"] = requestData
                    val json = GsonUtil.gson().toJson(hashMap)
                    // A success only shows a toast. The rows, the total and lastTimeAccount are
                    // left as they were.
                    NetWorkManager.ApiPost("enjoy/luck/betting")
                        .setJson(json).tag(this).request(object : ACallback<String>(){
                            override fun onSuccess(info: String) {
                                ToastUtil.shortshow(this@Bet28SpeedDiejiaActivity, "投注成功")
                            }

                            override fun onFail(errCode: Int, errMsg: String) {
                                ToastUtil.shortshow(this@Bet28SpeedDiejiaActivity, errMsg)
                            }

                        })




                } else {
                    // Shown when the total is outside the 200 to 30000000 range.
                    ToastUtil.shortshow(this, "投注范围200~30000000")
                }
            }
        }
    }


    /**
     * Fetches the previous period's stake per number and stores entry x of the response in row x's
     * lastPeriodAccount. The array therefore maps one-to-one onto rows, with at most 28 entries.
     * Nothing is redrawn, because the value is only read when a replay runs.
     */
    private fun getLastPeriodData() {
        NetWorkManager.ApiGet("enjoy/app/luck/pastissue")
            .tag(this)
            .request(object : ACallback<String>() {
                override fun onSuccess(json: String) {
                // A blank body leaves every lastPeriodAccount as it was.
                if(!json.isBlank()){
                    val list = JSONObject.parseArray(json, Long::class.java)
                    LogUtil.e("BetListFragment", "list:${list.size}")
                    for (x in list.indices) {
                        betRoundAdapter.datas[x].lastPeriodAccount = list[x].toLong()
                    }
                }
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    ToastUtil.shortshow(this@Bet28SpeedDiejiaActivity, errMsg)
                }

            })
    }

    /**
     * Shows "stopped" once 120 seconds or fewer remain and shows the remaining seconds in red
     * above that. Example: 121 shows the countdown, and 120 shows stopped. The tick floors openSec
     * at 0, so only server values below -1 fail the guard. At 0 or below, a fresh getTopData is
     * requested on every tick.
     */
    private fun refreshTopView() {

        topData?.let {
            val countdown = it.nowBet?.openSec
            if (null != countdown && countdown >= -1) {
                if (countdown - 120 <= 0) {
                    findViewById<TextView>(R.id.dynamic).text =
                        Html.fromHtml("第${it.nowBet!!.betNumber}期，已停止投注")
                } else {
                    findViewById<TextView>(R.id.dynamic).text =
                        Html.fromHtml("第${it.nowBet!!.betNumber}期，距离开奖还有<font color=\"red\">${countdown}</font>秒")
                }
                if (countdown <= 0) {
                    getTopData()
                }
            }
        }
    }


    /**
     * A success stores the issue for the tick and writes the countdown text, even when betting has
     * already stopped; refreshTopView rewrites that text on the next tick.
     */
    private fun getTopData() {
        val get = NetWorkManager.ApiGet("enjoy/luck/new/issueinfo").tag(this) as HttpGetRequest
        get.request(object : ACallback<Speed28Info>() {
            override fun onSuccess(info: Speed28Info) {
                topData = info
                findViewById<TextView>(R.id.dynamic).text =
                    Html.fromHtml("第${info.nowBet.betNumber}期，距离开奖还有<font color=\"red\">${info.nowBet.openSec}</font>秒")

                // Splits the previous result at its first and last comma. Example: "3,5,8" gives
                // s=1 and e=3, so the text is "3+5+8=" followed by betResult. "3,5" (s equals e)
                // and "3,,8" (e equals s+1) are skipped. "1,2,3,4" puts "2,3" in the middle.
                info.beforeBet?.betThreeNumber?.let {
                    val s = it.indexOf(',')
                    val e = it.lastIndexOf(",")
                    val resultValues = arrayOfNulls<String>(3)
                    if (!TextUtils.isEmpty(it) && s != -1 && s != e && e != s + 1) {
                        resultValues[0] = it.substring(0, s)
                        resultValues[1] = it.substring(s + 1, e)
                        resultValues[2] = it.substring(e + 1)
                        val open_number = findViewById<TextView>(R.id.open_number)
                        val open_number_all = findViewById<TextView>(R.id.open_number_all)
                        open_number.text =
                            "${resultValues[0]}+${resultValues[1]}+${resultValues[2]}="
                        open_number_all.text = info.beforeBet?.betResult.toString()
                        // The colours follow the same 111/222/333 split as initView; any other
                        // type keeps the layout's colours.
                        when (betType) {
                            111 -> {
                                open_number.setTextColor(
                                    ContextCompat.getColor(
                                        this@Bet28SpeedDiejiaActivity,
                                        R.color.bet_speed_28
                                    )
                                )
                                open_number_all.background = ContextCompat.getDrawable(
                                    this@Bet28SpeedDiejiaActivity,
                                    R.drawable.round_speed_28
                                )
                            }
                            222 -> {
                                open_number.setTextColor(
                                    ContextCompat.getColor(
                                        this@Bet28SpeedDiejiaActivity,
                                        R.color.bet_luck_28
                                    )
                                )
                                open_number_all.background = ContextCompat.getDrawable(
                                    this@Bet28SpeedDiejiaActivity,
                                    R.drawable.round_luck_28
                                )
                            }
                            333 -> {
                                open_number.setTextColor(
                                    ContextCompat.getColor(
                                        this@Bet28SpeedDiejiaActivity,
                                        R.color.bet_luck_16
                                    )
                                )
                                open_number_all.background = ContextCompat.getDrawable(
                                    this@Bet28SpeedDiejiaActivity,
                                    R.drawable.round_luck_16
                                )
                            }
                        }
                    }
                }
            }

            // Failures are ignored. While the countdown is 0, the tick keeps retrying once per
            // second.
            override fun onFail(errCode: Int, errMsg: String) {
            }
        })
    }

    /**
     * 输入金额回调
     */
    override fun onChange(helper: BaseViewHolder, position: Int, text: String) {
        // Typed text is applied only while the list is idle and not laying out. Changes that
        // arrive during scrolling or layout are dropped.
        val recycler = findViewById<RecyclerView>(R.id.recycler)
        if (recycler.scrollState == RecyclerView.SCROLL_STATE_IDLE && !recycler.isComputingLayout) {
            LogUtil.e("BetModeFragment", "修改了$text")
            // Emptying the field unchecks the row and zeroes its stake.
            if (TextUtils.isEmpty(text)) {
                betRoundAdapter.datas[position].realAccount = 0
                betRoundAdapter.datas[position].isChecked = false
                helper.setBackgroundColor(
                    R.id.item_layout,
                    ContextCompat.getColor(this, R.color.white)
                )
                helper.setEnabled(R.id.tv_number, betRoundAdapter.datas[position].isChecked)
            } else {
                // toLong throws a NumberFormatException unless the text is a plain integer that
                // fits in a Long. The row view is updated through helper instead of
                // notifyDataSetChanged, so the row being edited is not rebound.
                betRoundAdapter.datas[position].realAccount = text.toLong()
                betRoundAdapter.datas[position].isChecked = true
                helper.setBackgroundColor(
                    R.id.item_layout,
                    ContextCompat.getColor(this, R.color.bet_ball_bg)
                )
                helper.setEnabled(R.id.tv_number, betRoundAdapter.datas[position].isChecked)
            }
            setTotalAccount()
        }
    }

    /**
     * Only 111 fills the list, and any other value leaves it untouched. Each call appends, so
     * calling it twice would duplicate the cells.
     */
    private fun buildBetMode(value: Int) {
        if (value == 111) {
            BetConfig.BET_28_STANDARD.forEach {
                modeDatas.add(BetMode(it, false))
            }
        }
    }

    /**
     * Appends every configured multiplier in order. It is called once, from initView.
     */
    private fun buildMultiple() {
        BetConfig.BET_MULTIPLE.forEach {
            multipleDatas.add(it)
        }
    }

    /**
     * Here repeat is the standard-library loop, because the Boolean property of the same name
     * cannot be called. Row i gets the label "i" from DecimalFormat("0"), getDefaultAmount(i) and
     * the odds from BET_28_ODD_NORMAL[i] passed through doubleTrans. The same odds table is used
     * for every betType.
     */
    private fun initRoundData() {
        val format = DecimalFormat("0")
        val allCount = 28
        repeat(allCount) {
            roundDatas.add(
                Speed28BetInfo(
                    format.format(it),
                    false,
                    getDefaultAmount(it),
                    0,
                    BetConfig.doubleTrans(BetConfig.BET_28_ODD_NORMAL[it])
                )
            )
        }
    }


    /**
     * 每个数字对应的注数
     * @param number 数字
     */
    fun getDefaultAmount(number: Int): Int {
        // Numbers outside 0 to 27 throw, so the else branch below can never be reached. The table
        // is symmetric around 13 and 14, which peak at 75; for example, 9 and 18 both give 55. The
        // 28 values sum to 1000.
        if (number < 0 || number > 27) {
            throw RuntimeException("号码必须在0-27之间")
        }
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
            13, 14 -> 75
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
     * 选中号码的金额乘以倍数；position 小于 0 时作用于全部号码
     */
    private fun setRatio(ratio: Float, position: Int) {
        // Positions of 0 or above touch a single row, so only a negative position scales every
        // row.
        if (position >= 0) {
            // Float.toInt truncates, so 75 × 1.5 = 112.5 becomes 112. Stakes above 16777216 lose
            // precision as a Float, and results past Int.MAX_VALUE are clamped to it.
            if (betRoundAdapter.datas[position].isChecked && betRoundAdapter.datas[position].lastTimeAccount <= 0L) {
                betRoundAdapter.datas[position].realAccount = (betRoundAdapter.datas[position].realAccount * ratio).toInt().toLong()
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
            }
        } else {
            // Every checked, unlocked row is scaled by the same ratio, and the total and redraw
            // are refreshed after each scaled row.
            for (i in 0 until betRoundAdapter.datas.size) {
                if (betRoundAdapter.datas[i].isChecked && betRoundAdapter.datas[i].lastTimeAccount <= 0L) {
                    betRoundAdapter.datas[i].realAccount =
                        (betRoundAdapter.datas[i].realAccount * ratio).toInt().toLong()
                    setTotalAccount()
                    betRoundAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /** 滚动到指定位置 */
    internal fun scrollToPositionWithOffset() {
        // Finds the first unlocked, checked row with a positive stake and falls back to row 0.
        // Example: after "大", row 14 is placed at the top of the list.
        val count = betRoundAdapter.itemCount
        var position = 0
        for (i in 0 until count) {
            if (betRoundAdapter.datas[i].lastTimeAccount <= 0 && betRoundAdapter.datas[i].isChecked
                && betRoundAdapter.datas[i].realAccount > 0L
            ) {
                position = i
                break
            }
        }
        val layoutManager = findViewById<RecyclerView>(R.id.recycler).layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(position, 0)
    }

    /** 获取操作选号模式 */

    /** 设置总金额 */
    internal fun setTotalAccount(){
        // Adds the stakes of the unlocked rows only, so rows with lastTimeAccount above zero never
        // count. Example: stakes of 100 and 300 show as "400" after addComma.
        var tempCount = 0L
        for (index in 0 until betRoundAdapter.datas.size) {
            if (betRoundAdapter.datas[index].lastTimeAccount <= 0) {
                tempCount += betRoundAdapter.datas[index].realAccount
            }
        }
        findViewById<TextView>(R.id.bet_bean_tv).text = MoneyTextUtil.addComma("$tempCount")
    }

    /** 按选号模式批量修改未下注的投注行 */
    private fun setOperation(modeStr: String) {
        // modes is emptied for every name, including ones with no row action.
        modes.clear()
        when (modeStr) {
            "清零" -> {
                // Zeroes and unchecks each unlocked row. The list keeps its scroll position.
                for (index in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[index].lastTimeAccount <= 0) {
                        betRoundAdapter.datas[index].realAccount = 0L
                        betRoundAdapter.datas[index].isChecked = false
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
            }
            "全包" -> {
                // Checks every unlocked row at its defaultAccount, then scrolls to the first one
                // that has a stake.
                for (index in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[index].lastTimeAccount <= 0) {
                        betRoundAdapter.datas[index].isChecked = true
                        betRoundAdapter.datas[index].realAccount =
                            betRoundAdapter.datas[index].defaultAccount
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "反选" -> {
                // Inverts each unlocked row. A checked row drops to 0, and an unchecked row gets
                // its defaultAccount. Example: after "单", inverting leaves the even rows checked.
                for (index in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[index].lastTimeAccount <= 0) {
                        if (betRoundAdapter.datas[index].isChecked) {
                            betRoundAdapter.datas[index].isChecked = false
                            betRoundAdapter.datas[index].realAccount = 0L
                        } else {
                            betRoundAdapter.datas[index].isChecked = true
                            betRoundAdapter.datas[index].realAccount =
                                betRoundAdapter.datas[index].defaultAccount
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "上期" -> {
                // Replays lastPeriodAccount into the unlocked rows, exactly as the last_phase
                // click does, and unchecks rows that had no stake last period.
                for (index in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[index].lastTimeAccount <= 0) {
                        if (betRoundAdapter.datas[index].lastPeriodAccount > 0L) {
                            betRoundAdapter.datas[index].realAccount =
                                betRoundAdapter.datas[index].lastPeriodAccount
                            betRoundAdapter.datas[index].isChecked = true
                        } else {
                            betRoundAdapter.datas[index].realAccount = 0L
                            betRoundAdapter.datas[index].isChecked = false
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
            }
            "梭哈" -> {

            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_speed_28
    }

    override fun getTitleId(): Int {
        return R.id.title
    }

    override fun keyboardEnable(): Boolean {
        return true
    }

    // 按所选模式勾选或清除每一期（上次已投注的不变）；repeat 为 true 时不清除未命中的期
    internal fun setPattern(pattern: String, repeat: Boolean) {
        // In every branch, rows with lastTimeAccount above zero never change. A matching row is
        // reset to defaultAccount even if it already held another stake. Non-matching rows are
        // cleared only when the parameter repeat is false; it shadows the property of the same
        // name. A name with no branch leaves the rows as they are.
        when (pattern) {
            "中" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        // Rows 10 through 17, eight rows.
                        if (i in 10..17) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "单" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        // The 14 odd rows: 1, 3, …, 27.
                        if (i % 2 == 1) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "双" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        // The 14 even rows: 0, 2, …, 26.
                        if (i % 2 == 0) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "大" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        // Rows 14 through 27.
                        if (i > 13) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "小" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        // Rows 0 through 13.
                        if (i < 14) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "0尾" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        // The tail branches pick rows that share a last digit. Digits 0 to 7 get
                        // three rows each, here 0, 10 and 20.
                        if (i == 0 || i == 10 || i == 20) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "1尾" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        if (i == 1 || i == 11 || i == 21) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "2尾" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        if (i == 2 || i == 12 || i == 22) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "3尾" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        if (i == 3 || i == 13 || i == 23) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "4尾" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        if (i == 4 || i == 14 || i == 24) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "5尾" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        if (i == 5 || i == 15 || i == 25) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "6尾" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        if (i == 6 || i == 16 || i == 26) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "7尾" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        if (i == 7 || i == 17 || i == 27) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "8尾" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        // Only two rows end in 8, because the largest row is 27.
                        if (i == 8 || i == 18) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "9尾" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        if (i == 9 || i == 19) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "边" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        // Rows 0 to 9 and 18 to 27: the 20 rows left out by "中".
                        if (i < 10 || i > 17) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "单边" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        // Rows 1, 3, 5, 7, 9, 19, 21, 23, 25 and 27.
                        if (i % 2 != 0 && (i < 10 || i > 17)) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "双边" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        // Rows 0, 2, 4, 6, 8, 18, 20, 22, 24 and 26.
                        if (i % 2 == 0 && (i < 10 || i > 17)) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "大单" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        // Rows 15, 17, …, 27. Using > 14 gives the same rows as > 13, because 14
                        // is even.
                        if (i > 14 && i % 2 != 0) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "大双" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        // Rows 14, 16, …, 26.
                        if (i > 13 && i % 2 == 0) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "大尾" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        // && binds tighter than ||, so this selects rows 5 to 9, 15 to 19 and 25
                        // to 27: the rows whose last digit is 5 or more.
                        if (i > 4 && i < 10 || i > 14 && i < 20 || i > 24) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "大边" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        // Rows 18 through 27.
                        if (i >= 18) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "小单" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        // Rows 1, 3, …, 13.
                        if (i < 14 && i % 2 != 0) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "小双" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        // Rows 0, 2, …, 12.
                        if (i < 14 && i % 2 == 0) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "小尾" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        // Rows 0 to 4, 10 to 14 and 20 to 24: the rows whose last digit is 4 or
                        // less.
                        if (i < 5 || i in 10..14 || i in 20..24) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "小边" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        // Rows 0 through 9.
                        if (i <= 9) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "3余0" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        // Ten rows: 0, 3, 6, …, 27. The remainder-1 and remainder-2 branches that
                        // follow get nine rows each, ending at 25 and 26.
                        if (i % 3 == 0) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "3余1" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        if (i % 3 == 1) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "3余2" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        if (i % 3 == 2) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "4余0" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        // Seven rows: 0, 4, …, 24. Each of the other remainders of 4 also gets
                        // seven rows, ending at 25, 26 and 27.
                        if (i % 4 == 0) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "4余1" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        if (i % 4 == 1) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "4余2" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        if (i % 4 == 2) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "4余3" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        if (i % 4 == 3) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "5余0" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        // Six rows: 0, 5, …, 25. Remainders 1 and 2 also get six rows; remainders
                        // 3 and 4 get five, ending at 23 and 24.
                        if (i % 5 == 0) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "5余1" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        if (i % 5 == 1) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "5余2" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        if (i % 5 == 2) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "5余3" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        if (i % 5 == 3) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
            "5余4" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        if (i % 5 == 4) {
                            betRoundAdapter.datas[i].checked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        } else if (!repeat) {
                            betRoundAdapter.datas[i].checked = false
                            betRoundAdapter.datas[i].realAccount = 0L
                        }
                    }
                }
            }
        }
        // Runs after every branch, and after names with no branch, so the total, the redraw and
        // the scroll always match the rows.
        setTotalAccount()
        betRoundAdapter.notifyDataSetChanged()
        scrollToPositionWithOffset()
    }
}
