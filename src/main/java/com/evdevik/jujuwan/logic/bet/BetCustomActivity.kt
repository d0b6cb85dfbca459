/*
 * Provides the screen for building or editing a saved template of bet amounts. The template is a
 * list of numbered rows, each with a checked flag and an amount. initView builds the mode grid,
 * the multiplier strip and the row list, and initData then fills the rows for betType and applies
 * either the amounts passed in or those fetched for templateId. The grid, multiplier, toggle and
 * scaling paths write isChecked and realAccount on betRoundAdapter.datas and then call
 * setTotalAccount and notifyDataSetChanged, while typed input updates only its own row's views.
 * The save button posts the funded rows as number and amount pairs to an endpoint chosen by
 * betType.
 */
package com.evdevik.jujuwan.logic.bet

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BetModeAdapter
import com.evdevik.jujuwan.adapter.bet.BetMultipleAdapter
import com.evdevik.jujuwan.adapter.bet.BetRoundAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.BetMode
import com.evdevik.jujuwan.entity.Speed28BetInfo
import com.evdevik.jujuwan.ui.dialog.BetMoreDialog
import com.evdevik.jujuwan.ui.viewpager.BaseViewPagerAdapterForView
import android.annotation.SuppressLint
import android.widget.EditText
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.config.BetConfig
import com.evdevik.jujuwan.entity.BetCustomPattern
import com.evdevik.jujuwan.ui.dialog.BetSuohaDialog
import com.evdevik.jujuwan.utils.FastJsonUtil
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import com.http.network.util.GsonUtil
import diy.HttpGetRequest
import diy.HttpPostRequest
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import java.text.DecimalFormat

/**
 * Serves as its own click listener for the two bottom buttons and as the row adapter's click and
 * edit listener. BetRoundAdapter therefore sends per-row multiplier taps and row taps to
 * onViewClick, and typed amounts to onChange. All of these work on the same betRoundAdapter.datas
 * rows.
 */
class BetCustomActivity: BaseActivity(), View.OnClickListener, BetRoundAdapter.OnViewClickListener ,
    BetRoundAdapter.OnEditChangeListener{
    /**
     * Integer result codes declared for callers; the save path in this class finishes with
     * RESULT_OK rather than with either constant.
     */
    companion object{
        const val BET_RESULT_ADD = 0
        const val BET_RESULT_MODIFY = 1
     }

    /**
     * Assigned in initView and read by nearly every other method through its datas list, so none
     * of those methods may run before initView has finished; the rows themselves are only appended
     * later, by initRoundData from initData.
     */
    lateinit var betRoundAdapter: BetRoundAdapter
    lateinit var betMultipleAdapter: BetMultipleAdapter
    lateinit var firstModAdapter: BetModeAdapter

    /**
     * Amounts handed in through the "list" extra when adding a new template; initData applies
     * entry k of this list to row k.
     */
    var listdata:ArrayList<Int> = arrayListOf()
    /**
     * One BetMode per name in BetConfig.BET_28_STANDARD, shown in the mode grid; the grid click
     * handler unchecks every entry before it checks a new one.
     */
    var modeDatas: ArrayList<BetMode> = arrayListOf()
    /**
     * Multiplier values copied from BetConfig.BET_MULTIPLE for the horizontal strip; tapping one
     * passes the value to setRatio with position -1.
     */
    var multipleDatas: ArrayList<Float> = arrayListOf()
    /**
     * Passed to BetRoundAdapter when it is created; initRoundData fills it once, with 28 rows or,
     * for betType 333, with 16 rows.
     */
    var roundDatas: ArrayList<Speed28BetInfo> = arrayListOf()
    /**
     * Mode names given to BetMoreDialog as its defaults; a pattern click in the grid replaces the
     * contents with that single name.
     */
    var modes: ArrayList<String> = arrayListOf()

    /**
     * Stays 0 when adding; in edit mode it comes from the "id" extra. A non-zero value makes
     * initData fetch the template and makes the save path use the modify endpoints, while 0
     * selects the set endpoints and is sent as "0".
     */
    private var templateId: Int = 0//模板id
    // 修改模子
    var viewType = 0;
    /**
     * Selects the endpoint family, the row set built by initRoundData and the index rule
     * setPattern uses; it is 111 when the "type" extra is missing.
     */
    var betType = 111//游戏类型

    /**
     * Builds the views and adapters but adds no rows; rows, totals and template data come
     * afterwards from initData, which reads betRoundAdapter, so initView has to run first.
     */
    override fun initView() {
        betType = intent.getIntExtra("type",111)
        viewType = intent.getIntExtra("viewtype", 0)
        if (viewType == 0){
            titleBar?.setTitle("新增模式")
        }else{
            // templateId is read only in this edit branch, so an "id" extra sent with viewtype 0
            // is ignored.
            templateId = intent.getIntExtra("id",0)
            titleBar?.setTitle("编辑模式")
        }

       // Both bottom buttons are handled in onClick, which tells them apart by view id.
       findViewById<AppCompatButton>(R.id.suoha).setOnClickListener(this)
       findViewById<AppCompatButton>(R.id.save_btn).setOnClickListener(this)

        // The ViewPager gets a single page, the mode grid built below, added through addView.
        val modeAdapter = BaseViewPagerAdapterForView();

        val viewPager: ViewPager = findViewById(R.id.view_pager);
        viewPager.adapter = modeAdapter;
        // Must fill modeDatas before the BetModeAdapter is created on it, so the grid shows every
        // mode from the first layout.
        buildBetMode()
        val firstModelView = RecyclerView(this);
        // Six columns, so the mode names wrap into rows of six in BET_28_STANDARD order.
        firstModelView.layoutManager= GridLayoutManager(this@BetCustomActivity,6, GridLayoutManager.VERTICAL,false);
        firstModAdapter = BetModeAdapter(modeDatas)
        firstModAdapter.type = betType
        firstModelView.adapter= firstModAdapter
        // Decides by the tapped entry's name, in this order: "更多" opens the dialog, "反选" inverts
        // the rows, an entry that is already checked clears the rows, and any other entry becomes
        // the only checked one and applies either its pattern or, for "清零" and "全包", the matching
        // operation.
        firstModAdapter.setOnItemClickListener { adapter, view, position ->
            if (modeDatas[position].name == "更多"){
                // Only opens the dialog; the grid and the rows are not changed here, and a choice
                // in the dialog is handled by BetCustomOnCheckListener with this activity.
                BetMoreDialog.Builder(this@BetCustomActivity)
                    .setDefaultMode(modes)
                    .seModeType(betType)
                    .setOnCheckListener(BetCustomOnCheckListener(this@BetCustomActivity)).show()
            }else  if (modeDatas[position].name == "反选"){
                // The 反选 test comes before the checked test, so tapping 反选 again while it is
                // highlighted inverts the rows a second time instead of clearing them.
                for (item in modeDatas.indices){
                    modeDatas[item].checked = false
                }
                modeDatas[position].checked = true
                setOperation("反选")
                firstModAdapter.notifyDataSetChanged()
            }else
            if (modeDatas[position].checked){
                modeDatas[position].checked = false
                setOperation("清零")
                firstModAdapter.notifyDataSetChanged()
            }else{
                // Every flag is cleared first, so at most one grid entry is highlighted after this
                // branch.
                for (item in modeDatas.indices){
                    modeDatas[item].checked = false
                }
                // Pattern names become the only entry in modes and go to setPattern, which also
                // refreshes the total and scrolls the row list.
                if (modeDatas[position].name != "清零" && modeDatas[position].name != "全包"){
                    modeDatas[position].checked = true
                    modes.clear()
                    modes.add(modeDatas[position].name)
                    setPattern(modeDatas[position].name)
                    firstModAdapter.notifyDataSetChanged()
                }else{
                    // 清零 is not left highlighted while 全包 stays highlighted; both go to
                    // setOperation instead of setPattern and leave modes as it was.
                    if (modeDatas[position].name == "清零"){
                        modeDatas[position].checked = false
                    }else
                        modeDatas[position].checked = true
                    setOperation(modeDatas[position].name!!)
                    firstModAdapter.notifyDataSetChanged()
                }
            }

        }
        // Notifying after addView lets the pager pick up the page that was just added.
        modeAdapter.addView(firstModelView);
        modeAdapter.notifyDataSetChanged()



        // 金额
        buildMultiple()

        val recycMultipleView = findViewById<RecyclerView>(R.id.recycler_ratio)
        recycMultipleView.layoutManager= LinearLayoutManager(this@BetCustomActivity,RecyclerView.HORIZONTAL,false)
        betMultipleAdapter = BetMultipleAdapter(multipleDatas)
        // Position -1 makes setRatio scale all rows instead of a single row.
        betMultipleAdapter.setOnItemClickListener { adapter, view, position ->
            // 处理选择金额输入
            setRatio(multipleDatas[position], -1)
        }
        findViewById<RecyclerView>(R.id.recycler_ratio).adapter = betMultipleAdapter

        // 输入框
        val layoutManager= LinearLayoutManager(this@BetCustomActivity);
        // Vertical list of the numbered rows; scrollToPositionWithOffset casts this layout manager
        // to LinearLayoutManager, so it has to stay a LinearLayoutManager.
        layoutManager.orientation = RecyclerView.VERTICAL
        findViewById<RecyclerView>(R.id.recycler).layoutManager= layoutManager
        betRoundAdapter = BetRoundAdapter(roundDatas)
        betRoundAdapter.type = betType
        // Both listeners point back at this activity: row taps and per-row multiplier taps arrive
        // in onViewClick, and typed amounts arrive in onChange.
        betRoundAdapter.setOnViewClickListener(this)
        betRoundAdapter.setOnEditChangeListener(this)

        findViewById<RecyclerView>(R.id.recycler).adapter = betRoundAdapter
    }
    /**
     * Fills the screen in a fixed order: reset the total label, start the template request when
     * editing, build the rows for betType, apply any amounts passed in for a new template, then
     * total, scroll and redraw.
     */
    override fun initData() {
        // Shows zero until setTotalAccount sums the rows at the end of this method.
        findViewById<TextView>(R.id.bet_bean_tv).text = MoneyTextUtil.addComma("0")
        // The request starts before initRoundData adds the rows; its onSuccess walks
        // betRoundAdapter.datas, so it relies on the rows being present by the time the response
        // is delivered.
        if (templateId!=0)
        {
            getTemplateData()
        }
        initRoundData(betType)

        // 传回已经选择的值
        if (viewType == 0){
            // Only for a new template: the caller may pass an integer list in which entry k is the
            // amount for row k.
            if (intent.getIntegerArrayListExtra("list") != null){
                listdata.addAll(intent.getIntegerArrayListExtra("list")!!)
                if (listdata.size>0){
                    // The loop runs over the rows and reads listdata at the same index, so amounts
                    // match rows by position, not by number; for betType 333 entry 0 belongs to
                    // the row numbered 3. The loop reads as many entries as there are rows.
                    for (item in betRoundAdapter.datas.indices){
                        // Entries above zero check their row and set its amount; entries of zero
                        // or less leave the row as initRoundData built it. lastTimeAccount is not
                        // looked at here.
                        if (listdata[item] > 0){
                            betRoundAdapter.datas[item].realAccount = listdata[item].toLong()
                            betRoundAdapter.datas[item].checked = true
                        }

                    }
                }
            }
        }


        // All three run after the rows are filled: the total sums the passed-in amounts, the list
        // scrolls to the first editable checked row, and the adapter redraws every row.
        setTotalAccount()
        scrollToPositionWithOffset()
        betRoundAdapter.notifyDataSetChanged()
    }


    /**
     * Loads a saved template by id and overlays its amounts on the rows. The path prefix depends
     * on betType, and an unlisted type falls back to the 222 prefix. The id is appended as the
     * last path segment, e.g. betType 333 with templateId 42 requests
     * "enjoy/joy/template/info/42".
     */
    private fun getTemplateData() {
        var url = when (betType) {
            111 -> "enjoy/fast/template/info"
            222 -> "enjoy/luck/template/info"
            333 -> "enjoy/joy/template/info"
            444 -> "enjoy/cana/template/info"
            555 -> "enjoy/sgp/template/info"
            else -> "enjoy/luck/template/info"
        }
        url = "$url/$templateId"
        (NetWorkManager.ApiGet(url).tag(this) as HttpGetRequest).request(object : ACallback<BetCustomPattern.EnableBean>() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(data: BetCustomPattern.EnableBean) {
                LogUtil.e("BetCustomActivity", "data:" + data.userBetResult)
                // Fills the name field with the stored name, so saving without renaming sends that
                // name back.
                findViewById<EditText>(R.id.name_edit).setText(data.name)
                // userBetResult holds the pairs without their outer brackets, the same form
                // onClick saves, so wrapping it in [] gives a JSON array again: "[3,10],[5,20]"
                // becomes [[3,10],[5,20]]. Each element is then read as a list whose item 0 is the
                // number and item 1 the amount.
                val betStrArr = FastJsonUtil.parseListResult("[${data.userBetResult}]", Long::class.java)
                for (a in 0 until betRoundAdapter.datas.size) {
                    // Rows with lastTimeAccount above zero keep their state. Every other row is
                    // first reset to unchecked with amount 0, so rows that have no pair in the
                    // template end up cleared.
                    if (betRoundAdapter.datas[a].lastTimeAccount <= 0) {
                        betRoundAdapter.datas[a].isChecked = false
                        betRoundAdapter.datas[a].realAccount = 0
                        for (b in 0 until betStrArr.size) {
                            // A pair applies when its first value equals the row's number and its
                            // amount is above zero. If the template lists a number twice, the last
                            // matching positive pair wins, and pairs whose number has no row are
                            // ignored.
                            if (betRoundAdapter.datas[a].number.toInt() == ((betStrArr[b] as List<*>)[0] as Number).toLong().toInt() && ((betStrArr[b] as List<*>)[1] as Number).toLong() > 0) {
                                betRoundAdapter.datas[a].isChecked = true
                                betRoundAdapter.datas[a].realAccount = ((betStrArr[b] as List<*>)[1] as Number).toLong()
                            }
                        }
                    }
                }
                // Recomputes the label, then redraws and scrolls so the first row that now has an
                // amount is at the top.
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }

            // On failure the rows stay as initData built them; checkCode receives the code and
            // message first, and then the message is shown.
            override fun onFail(errCode: Int, errMsg: String) {
                checkCode(errCode, errMsg)
                ToastUtil.shortshow(this@BetCustomActivity, errMsg)
            }

        })
    }

    /**
     * Receives taps from BetRoundAdapter. A type other than -1 is used as an index into
     * BetConfig.BET_MULTIPLE and scales only the tapped row through setRatio. A type of -1 is a
     * tap on the row itself, which toggles the row between unchecked with amount 0 and checked
     * with its defaultAccount.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onViewClick(type: Int, view: View, position: Int) {
        if (type != -1) {
            setRatio(BetConfig.BET_MULTIPLE[type], position)
        } else {
            // Rows with lastTimeAccount above zero ignore taps, just as setOperation, setPattern
            // and setRatio skip them.
            if (betRoundAdapter.datas[position].lastTimeAccount > 0) {
                return
            }
            // Unchecking drops any amount that was typed or scaled; checking the row again
            // restores defaultAccount, not the earlier amount.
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

    /**
     * Handles the two bottom buttons: save_btn validates the rows and posts them as a template,
     * and suoha rescales the editable amounts to a total entered in BetSuohaDialog.
     */
    @SuppressLint("WrongConstant")
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.save_btn -> {
                // A name that is empty or whitespace only is refused before any amount is looked
                // at; a valid name is sent untrimmed.
                val name = findViewById<EditText>(R.id.name_edit).text.toString()
                if (name.isBlank()) {
                    ToastUtil.shortshow(this, "模式名称不能为空")
                    return
                }
                // Collects a [number, amount] pair for each row with a positive amount, in row
                // order. This pass does not skip rows whose lastTimeAccount is above zero, so
                // those rows are saved and counted as well, unlike in setTotalAccount.
                val saveList = arrayListOf<List<Long>>()
                var count: Long = 0
                for (b in 0 until betRoundAdapter.datas.size) {
                    val number = betRoundAdapter.datas[b].number
                    val realAccount = betRoundAdapter.datas[b].realAccount
                    if (realAccount > 0) {
                        saveList.add(arrayListOf(number.toLong(), realAccount))
                        count += betRoundAdapter.datas[b].realAccount
                    }
                }
                // With no funded row the empty-bet tip is shown, before the range check runs.
                if (count == 0L) {
                    ToastUtil.shortshow(this, resources.getString(R.string.bet_suoha_tip_2))
                    return
                }
                // The sum must lie from 200 to 30000000 inclusive: 199 is refused, 200 and
                // 30000000 are accepted.
                if (count < 200 || count > 30000000) {
                    ToastUtil.shortshow(this, resources.getString(R.string.bet_suoha_tip_3))
                    return
                }

                // Gson renders the pairs as a nested array, and substring drops its first and last
                // characters, so [[3,10],[5,20]] is sent as "[3,10],[5,20]". getTemplateData adds
                // the brackets back when it loads a template.
                var saveStr = GsonUtil.gson().toJson(saveList)
                saveStr = saveStr.substring(1, saveStr.length - 1)
                // The body is JSON built from this map: id as a string, "0" for a new template,
                // the name field's current text, and the bracket-stripped pairs.
                val paramMap = HashMap<String, Any>()
                paramMap["id"] = templateId.toString()
                paramMap["name"] = findViewById<EditText>(R.id.name_edit).text.toString()
                paramMap["userBetResult"] = saveStr

                // A templateId of 0 picks the set endpoint of the game's family and any other
                // value picks the modify endpoint. An unlisted betType goes to the 222 set
                // endpoint even when editing.
                val url = when (betType) {
                    111 -> if (templateId == 0) "enjoy/fast/template/set" else "enjoy/fast/template/modify"
                    222 -> if (templateId == 0) "enjoy/luck/template/set" else "enjoy/luck/template/modify"
                    333 -> if (templateId == 0) "enjoy/joy/template/set" else "enjoy/joy/template/modify"
                    444 -> if (templateId == 0) "enjoy/cana/template/set" else "enjoy/cana/template/modify"
                    555 -> if (templateId == 0) "enjoy/sgp/template/set" else "enjoy/sgp/template/modify"
                    else -> "enjoy/luck/template/set"
                }
                (NetWorkManager.ApiPost(url).setJson(GsonUtil.gson().toJson(paramMap)).tag(this) as HttpPostRequest).request(object : ACallback<String>() {
                    // The server's reply string is used as the toast text before the screen
                    // closes.
                    override fun onSuccess(info: String) {
                        ToastUtil.shortshow(this@BetCustomActivity, info)
                        // RESULT_OK tells the caller the template changed.
                        setResult(RESULT_OK)
                        finish()
                    }

                    // On failure the screen stays open with the edits intact, and the save button
                    // can be pressed again.
                    override fun onFail(errCode: Int, errMsg: String) {
                        checkCode(errCode, errMsg)
                        ToastUtil.shortshow(this@BetCustomActivity, errMsg)
                    }
                })
            }

            // Sums the editable rows before the dialog opens; when that sum is 0 the tip is shown
            // and no dialog appears.
            R.id.suoha -> {
                var count: Long = 0
                for (a in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[a].lastTimeAccount <= 0) {
                        count += betRoundAdapter.datas[a].realAccount
                    }
                }
                if (count > 0) {
                    BetSuohaDialog.Builder(this).setOnSuohaListener(object : BetSuohaDialog.OnSuohaListener {
                        @SuppressLint("NotifyDataSetChanged")
                        override fun OnValue(value: Long) {
                            // The editable sum is computed again when the value arrives instead of
                            // reusing count, so it reflects the rows as they are at that moment.
                            // It includes unchecked editable rows, which the scaling loop then
                            // skips.
                            var total: Long = 0
                            for (a in 0 until betRoundAdapter.datas.size) {
                                if (betRoundAdapter.datas[a].lastTimeAccount <= 0) {
                                    total += betRoundAdapter.datas[a].realAccount
                                }
                            }
                            for (b in 0 until betRoundAdapter.datas.size) {
                                if (!betRoundAdapter.datas[b].isChecked) continue
                                if (betRoundAdapter.datas[b].lastTimeAccount <= 0) {
                                    // Each checked editable row becomes realAccount * value /
                                    // total in Long arithmetic, multiplying before dividing. E.g.
                                    // rows of 10 and 30 with value 100: total 40, so 10*100/40 =
                                    // 25 and 30*100/40 = 75. Integer division rounds down, so the
                                    // new sum can fall short of value.
                                    if (betRoundAdapter.datas[b].realAccount * value / total < 1) {
                                        // A row whose scaled share is below 1 is unchecked and set
                                        // to 0 instead of keeping a zero amount while checked.
                                        betRoundAdapter.datas[b].isChecked = false
                                        betRoundAdapter.datas[b].realAccount = 0
                                        continue
                                    }
                                    betRoundAdapter.datas[b].realAccount = betRoundAdapter.datas[b].realAccount * value / total
                                }
                            }
                            // Refreshes the total label and all rows once, after every row has
                            // been scaled.
                            setTotalAccount()
                            betRoundAdapter.notifyDataSetChanged()
                        }
                    }).show()
                } else {
                    ToastUtil.shortshow(this@BetCustomActivity, resources.getString(R.string.bet_suoha_tip_1))
                }
            }
        }
    }

    /**
     * Appends one unchecked BetMode per name in BetConfig.BET_28_STANDARD order; initView calls it
     * once, and each further call would append the names again.
     */
    private fun buildBetMode() {
        for (mode in BetConfig.BET_28_STANDARD) {
            modeDatas.add(BetMode(mode, false))
        }
    }

    /**
     * Copies BetConfig.BET_MULTIPLE into multipleDatas for the strip; onViewClick indexes the same
     * array directly by its type argument.
     */
    private fun buildMultiple() {
        for (i in BetConfig.BET_MULTIPLE) {
            multipleDatas.add(i)
        }
    }


    /**
     * Appends one Speed28BetInfo per number for the given type: 0 to 27 for 111, 222, 444 and 555,
     * and 3 to 18 for 333. Any other type adds no rows. Each row gets its number as text, false,
     * the amount from getDefault28Amount or getDefault16Amount, 0, and an odds value from
     * BetConfig. initData calls it once.
     */
    private fun initRoundData(type: Int) {

        // Pattern "0" prints whole numbers without grouping or decimals, giving labels such as
        // "0", "5" and "27"; getTemplateData and onClick turn the labels back into numbers.
        val df = DecimalFormat("0")


        when (type) {

        //28
            111 -> {
                // Row index equals the number here, which is what setPattern's 28-row rules rely
                // on.
                for (i in 0 until 28) {
                    roundDatas.add(
                        Speed28BetInfo(
                            df.format(i),
                            false,
                            getDefault28Amount(i),
                            0,
                            BetConfig.doubleTrans(BetConfig.BET_28_ODD_NORMAL[i])
                        )
                    )
                }
            }
        //28
            222 -> {
                // Same 28-row layout and default amounts as type 111.
                for (i in 0 until 28) {
                    roundDatas.add(
                        Speed28BetInfo(
                            df.format(i),
                            false,
                            getDefault28Amount(i),
                            0,
                            BetConfig.doubleTrans(BetConfig.BET_28_ODD_NORMAL[i])
                        )
                    )
                }
            }
            //16
            333 -> {
                // Numbers 3 to 18 give 16 rows, and index k holds number k+3. The odds table is
                // read at i-3, so number 3 reads BET_16_ODD_NORMAL[0] and number 18 reads entry
                // 15.
                for (i in 3 until 19) {
                    roundDatas.add(
                        Speed28BetInfo(
                            df.format(i),
                            false,
                            getDefault16Amount(i),
                            0,
                            BetConfig.doubleTrans(BetConfig.BET_16_ODD_NORMAL[i - 3])
                        )
                    )
                }
            }
        //28
            444, 555 -> {
                // 444 and 555 share the 28-row layout of 111.
                for (i in 0 until 28) {
                    roundDatas.add(
                        Speed28BetInfo(
                            df.format(i),
                            false,
                            getDefault28Amount(i),
                            0,
                            BetConfig.doubleTrans(BetConfig.BET_28_ODD_NORMAL[i])
                        )
                    )
                }
            }
        }
    }

    /**
     * Default amount for a 16-row number. Numbers n and 21-n share a value, rising from 1 at 3 and
     * 18 to 27 at 10 and 11; e.g. 7 and 14 both give 15. Numbers outside 3 to 18 throw a
     * RuntimeException, while initRoundData asks only for 3 to 18.
     */
    private fun getDefault16Amount(number: Int): Int {
        if (number < 3 || number > 18) {
            throw RuntimeException("号码必须在3-18之间")
        }
        // Every number that passes the range check has a branch, so the else branch is never
        // reached.
        when (number) {
            3, 18 -> return 1
            4, 17 -> return 3
            5, 16 -> return 6
            6, 15 -> return 10
            7, 14 -> return 15
            8, 13 -> return 21
            9, 12 -> return 25
            10, 11 -> return 27
            else -> return 0
        }
    }

    /**
     * Default amount for a 28-row number. Numbers n and 27-n share a value, rising from 1 at 0 and
     * 27 to 75 at 13 and 14; e.g. 5 and 22 both give 21. Numbers outside 0 to 27 throw, while
     * initRoundData passes only 0 to 27.
     */
    private fun getDefault28Amount(number: Int): Int {
        if (number < 0 || number > 27) {
            throw RuntimeException("号码必须在0-27之间")
        }
        when (number) {
            0, 27 -> return 1
            1, 26 -> return 3
            2, 25 -> return 6
            3, 24 -> return 10
            4, 23 -> return 15
            5, 22 -> return 21
            6, 21 -> return 28
            7, 20 -> return 36
            8, 19 -> return 45
            9, 18 -> return 55
            10, 17 -> return 63
            11, 16 -> return 69
            12, 15 -> return 73
            13, 14 -> return 75
            else -> return 0
        }
    }

    /**
     * Multiplies amounts by ratio. A position of 0 or more scales that one row, and -1 scales
     * every row. Only rows that are checked and have lastTimeAccount of 0 or less change; any
     * other row is left as it is, without refreshing.
     */
    private fun setRatio(ratio: Float, position: Int) {
        if (position >= 0) {
            if (betRoundAdapter.datas[position].isChecked && betRoundAdapter.datas[position].lastTimeAccount <= 0) {
                // The product is cut to an Int, dropping the fraction: 15 * 0.5 = 7.5 becomes 7
                // and 1 * 0.5 becomes 0. A result of 0 or less unchecks the row.
                betRoundAdapter.datas[position].realAccount =
                    (betRoundAdapter.datas[position].realAccount * ratio).toInt().toLong()
                if (betRoundAdapter.datas[position].realAccount <= 0) {
                    betRoundAdapter.datas[position].isChecked = false
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
            }
        } else {
            // Applies the same rule to each row in turn, refreshing the total and the adapter
            // after each changed row; when no row qualifies, nothing on screen is refreshed.
            for (i in 0 until betRoundAdapter.datas.size) {
                if (betRoundAdapter.datas[i].isChecked && betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                    betRoundAdapter.datas[i].realAccount =
                        (betRoundAdapter.datas[i].realAccount * ratio).toInt().toLong()
                    if (betRoundAdapter.datas[i].realAccount <= 0) {
                        betRoundAdapter.datas[i].isChecked = false
                    }
                    setTotalAccount()
                    betRoundAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Sums realAccount over the rows with lastTimeAccount of 0 or less and shows the sum in
     * bet_bean_tv through MoneyTextUtil.addComma. E.g. editable rows of 10 and 25 plus a row with
     * lastTimeAccount 5 and amount 40 give 35.
     */
    private fun setTotalAccount() {

        var totalAccount = 0L

        for (i in 0 until betRoundAdapter.datas.size) {
            val item = betRoundAdapter.datas[i]
            // Unchecked rows are not filtered here; they add whatever amount they hold, which the
            // edit paths set to 0 when they uncheck a row.
            if (item.lastTimeAccount <= 0) {
                totalAccount += item.realAccount
            }
        }

        findViewById<TextView>(R.id.bet_bean_tv).text = MoneyTextUtil.addComma(totalAccount.toString())

    }

    /**
     * Called by BetRoundAdapter when a row's amount field changes. Changes count only while the
     * list is idle (scrollState 0 is SCROLL_STATE_IDLE) and not computing layout; changes reported
     * while scrolling or during layout are dropped and leave the row's data unchanged.
     */
    override fun onChange(helper: BaseViewHolder, position: Int, text: String) {
        if (findViewById<RecyclerView>(R.id.recycler).scrollState == (0) && !findViewById<RecyclerView>(R.id.recycler).isComputingLayout) {
            // Empty text unchecks the row, sets its amount to 0 and paints its background white;
            // the number label is enabled only when the row is checked.
            if (TextUtils.isEmpty(text)) {
                betRoundAdapter.datas[position].realAccount = 0
                betRoundAdapter.datas[position].isChecked = false
                helper.setBackgroundColor(
                    R.id.ll_bg,
                    ContextCompat.getColor(this, R.color.white)
                )
                helper.setEnabled(R.id.tv_number, betRoundAdapter.datas[position].isChecked)
            } else {
                // Any other text is parsed with toLong, so the field is expected to hold digits
                // only; the row is checked and painted bet_ball_bg. This path does not look at
                // lastTimeAccount.
                betRoundAdapter.datas[position].realAccount = text.toLong()
                betRoundAdapter.datas[position].isChecked = true
                helper.setBackgroundColor(
                    R.id.ll_bg,
                    ContextCompat.getColor(this, R.color.bet_ball_bg)
                )
                helper.setEnabled(R.id.tv_number, betRoundAdapter.datas[position].isChecked)
            }
            // Only the total label is refreshed here; this row's views were changed through
            // helper, and the adapter is not notified.
            setTotalAccount()

        }
    }

    /**
     * Scrolls the row list so that the first row that is editable, checked and has a positive
     * amount sits at the top with offset 0; when no row qualifies, it scrolls to position 0. E.g.
     * with only rows 14 to 27 checked and funded, the list starts at row 14.
     */
    private fun scrollToPositionWithOffset() {

        val itemCount = betRoundAdapter.itemCount

        var position = 0

        for (i in 0 until itemCount) {
            val item = betRoundAdapter.datas[i]
            if (item.lastTimeAccount <= 0 && item.isChecked && item.realAccount > 0) {
                position = i
                break
            }
        }
        (findViewById<RecyclerView>(R.id.recycler).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            position,
            0
        )
    }

    //设置底部操作按钮
    private fun setOperation(pattern: String) {
        // Applies a whole-list operation by name to the rows with lastTimeAccount of 0 or less.
        // "上期", "全包", "反选" and "清零" change rows; "梭哈" and any other name do nothing, not even a
        // refresh. The mode grid in initView calls this with "反选", "清零" and "全包".
        when (pattern) {
            //上期按钮事件处理
            "上期" -> {
                // 上期 copies each editable row's lastPeriodAccount as its amount and checks the row
                // when that is above zero, otherwise it clears the row; it refreshes but does not
                // scroll.
                var total = betRoundAdapter.datas.size - 1
                for (position in 0..total) {
                    if (betRoundAdapter.datas[position].lastTimeAccount <= 0) {//灰色不可选 <=0 否则 >0
                        if (betRoundAdapter.datas[position].lastPeriodAccount > 0) {//没投注过 =0 否则 >0
                            betRoundAdapter.datas[position].realAccount = betRoundAdapter.datas[position].lastPeriodAccount
                            betRoundAdapter.datas[position].isChecked = true
                        } else {
                            betRoundAdapter.datas[position].realAccount = 0
                            betRoundAdapter.datas[position].isChecked = false
                        }
                    }
                }
                //设置总注数和总金额
                setTotalAccount()
                //刷新适配器
                betRoundAdapter.notifyDataSetChanged()
            }
            //全包按钮事件处理
            "全包" -> {
                // 全包 checks every editable row with its defaultAccount, overwriting typed or
                // scaled amounts, and then scrolls to the first funded row.
                var total = betRoundAdapter.datas.size - 1
                for (position in 0..total) {
                    if (betRoundAdapter.datas[position].lastTimeAccount <= 0) {//灰色不可选 <=0 否则 >0
                        betRoundAdapter.datas[position].isChecked = true
                        betRoundAdapter.datas[position].realAccount = betRoundAdapter.datas[position].defaultAccount
                    }
                }
                //设置总注数和总金额
                setTotalAccount()
                //刷新适配器
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            //反选按钮事件处理
            "反选" -> {
                // 反选 flips each editable row: checked rows become unchecked with 0, unchecked rows
                // take their defaultAccount. Running it twice restores the same checked rows, but
                // any typed or scaled amounts come back as defaults.
                var total = betRoundAdapter.datas.size - 1
                for (position in 0..total) {
                    if (betRoundAdapter.datas[position].lastTimeAccount <= 0) {//灰色不可选 <=0 否则 >0
                        if (betRoundAdapter.datas[position].isChecked) {
                            betRoundAdapter.datas[position].isChecked = false
                            betRoundAdapter.datas[position].realAccount = 0
                        } else {
                            betRoundAdapter.datas[position].isChecked = true
                            betRoundAdapter.datas[position].realAccount = betRoundAdapter.datas[position].defaultAccount
                        }
                    }
                }
                //设置总注数和总金额
                setTotalAccount()
                //刷新适配器
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            //清零按钮事件处理
            "清零" -> {
                // 清零 clears every editable row and keeps the scroll position; rows with
                // lastTimeAccount above zero keep their amounts.
                var total = betRoundAdapter.datas.size - 1
                for (position in 0..total) {
                    if (betRoundAdapter.datas[position].lastTimeAccount <= 0) {//灰色不可选 <=0 否则 >0
                        betRoundAdapter.datas[position].realAccount = 0
                        betRoundAdapter.datas[position].isChecked = false
                    }
                }
                //设置总注数和总金额
                setTotalAccount()
                //刷新适配器
                betRoundAdapter.notifyDataSetChanged()
            }
            "梭哈" -> {

            }
        }
    }

    // Checks the rows matching the named pattern and clears the others; rows that already carry a previous bet are skipped.
    fun setPattern(pattern:String){
        // Each branch loops over the rows and, for editable ones, picks a rule by betType. 111,
        // 222, 444 and 555 share one rule on the index, which equals the number, and 333 has its
        // own rule because its index i holds number i+3. Another betType or an unknown pattern
        // name changes no rows, but the total, refresh and scroll at the end still run.
        when(pattern){
            "0尾"->{
                // 0尾 picks rows 0, 10 and 20 on the 28-row layouts, and on the 16-row layout index
                // 7, which is number 10.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    // Picked rows get their defaultAccount and all other editable rows are
                    // cleared, so amounts typed before choosing a pattern are replaced; locked
                    // rows keep both flag and amount.
                    if(datas.lastTimeAccount<=0) {
                        when (betType) {
                            111, 222 -> {
                                if (i == 0||i == 10||i == 20) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ( i == 7 ) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i == 0||i == 10||i == 20) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }

                }
            }

            "1尾"->{
                // 1尾 picks rows 1, 11 and 21; on 16 rows index 8, number 11.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if(datas.lastTimeAccount<=0) {
                        when (betType) {
                            111, 222 -> {
                                if (i == 1||i==11||i==21) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ( i == 8 ) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i == 1||i==11||i==21) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "2尾"->{
                // 2尾 picks rows 2, 12 and 22; on 16 rows index 9, number 12.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if(datas.lastTimeAccount<=0) {
                        when (betType) {
                            111, 222 -> {
                                if (i == 2||i==12||i==22) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ( i == 9 ) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i == 2||i==12||i==22) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "3尾"->{
                // 3尾 picks rows 3, 13 and 23; on 16 rows indices 0 and 10, numbers 3 and 13.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if(datas.lastTimeAccount<=0) {
                        when (betType) {
                            111, 222 -> {
                                if (i == 3||i==13||i==23) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ( i == 0||i==10) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i == 3||i==13||i==23) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "4尾"->{
                // 4尾 picks rows 4, 14 and 24; on 16 rows indices 1 and 11, numbers 4 and 14.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if(datas.lastTimeAccount<=0) {
                        when (betType) {
                            111, 222 -> {
                                if (i == 4||i==14||i==24) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ( i == 1||i==11) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i == 4||i==14||i==24) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "5尾"->{
                // 5尾 picks rows 5, 15 and 25; on 16 rows indices 2 and 12, numbers 5 and 15.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if(datas.lastTimeAccount<=0) {
                        when (betType) {
                            111, 222 -> {
                                if (i == 5||i==15||i==25) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ( i == 2||i==12) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i == 5||i==15||i==25) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "6尾"->{
                // 6尾 picks rows 6, 16 and 26; on 16 rows indices 3 and 13, numbers 6 and 16.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if(datas.lastTimeAccount<=0) {
                        when (betType) {
                            111, 222 -> {
                                if (i == 6||i==16||i==26) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ( i == 3||i==13) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i == 6||i==16||i==26) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "7尾"->{
                // 7尾 picks rows 7, 17 and 27; on 16 rows indices 4 and 14, numbers 7 and 17.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if(datas.lastTimeAccount<=0) {
                        when (betType) {
                            111, 222 -> {
                                if (i == 7||i==17||i==27) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ( i == 4||i==14) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i == 7||i==17||i==27) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "8尾"->{
                // 8尾 picks rows 8 and 18 on both 28-row rules, and on 16 rows indices 5 and 15,
                // numbers 8 and 18.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if(datas.lastTimeAccount<=0) {
                        when (betType) {
                            111, 222 -> {
                                if (i == 8||i==18||i==18 ) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ( i == 5||i==15) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i == 8||i==18) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }


            "9尾"->{
                // 9尾 picks rows 9 and 19 on 28 rows, and only index 6, number 9, on 16 rows, which
                // have no 19.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if(datas.lastTimeAccount<=0) {
                        when (betType) {
                            111, 222 -> {
                                if (i == 9||i==19) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ( i == 6) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i == 9||i==19) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "大"->{
                // 大 picks rows 14 to 27 on 28 rows and i >= 8 on 16 rows, numbers 11 to 18, so
                // each layout is split into two equal halves.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if(datas.lastTimeAccount<=0) {
                        when (betType) {
                            111, 222 -> {
                                if (i > 13) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ( i >= 8) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i > 13) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }


            "小"->{
                // 小 is the complement of 大: rows 0 to 13 on 28 rows, and i < 8, numbers 3 to 10,
                // on 16 rows.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if(datas.lastTimeAccount<=0) {
                        when (betType) {
                            111, 222 -> {
                                if (i < 14) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ( i < 8) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i < 14) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "边"->{
                // The test here is inverted: matching rows are cleared and the rest checked. 边
                // clears rows 10 to 17 and keeps 0 to 9 and 18 to 27; on 16 rows it clears indices
                // 5 to 10, numbers 8 to 13, keeping 3 to 7 and 14 to 18.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if(datas.lastTimeAccount<=0) {
                        when (betType) {
                            111, 222 -> {
                                if (i > 9&&i<18) {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                } else {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                }
                            }
                            333 -> {
                                if ( i >=5&&i<=10) {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                } else {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                }
                            }
                            444, 555 -> {
                                if (i > 9&&i<18) {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                } else {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                }
                            }
                        }
                    }
                }
            }

            "中"->{
                // 中 is the exact complement of 边: rows 10 to 17 on 28 rows, and indices 5 to 10,
                // numbers 8 to 13, on 16 rows.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if(datas.lastTimeAccount<=0) {
                        when (betType) {
                            111, 222 -> {
                                if (i>9&&i<18) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ( i>=5&&i<=10) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i>9&&i<18) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "单边"->{
                // 单边 picks odd rows outside 10 to 17: 1, 3, 5, 7, 9, 19, 21, 23, 25, 27. The
                // 16-row rule tests even i because adding 3 flips parity, giving numbers 3, 5, 7,
                // 15 and 17.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if(datas.lastTimeAccount<=0) {
                        when (betType) {
                            111, 222 -> {
                                if (i%2!=0&&(i<10||i>17)) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ( i%2==0&&(i<5||i>10)) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i%2!=0&&(i<10||i>17)) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "双边"->{
                // 双边 picks even rows outside 10 to 17: 0 to 8 and 18 to 26 in steps of 2. On 16
                // rows, odd i outside 5 to 10 gives numbers 4, 6, 14, 16 and 18.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if(datas.lastTimeAccount<=0) {
                        when (betType) {
                            111, 222 -> {
                                if (i%2==0&&(i<10||i>17)) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ( i%2!=0&&(i<5||i>10)) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i%2==0&&(i<10||i>17)) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "单"->{
                // 单 picks odd numbers: i % 2 == 1 on 28 rows, but i % 2 == 0 on 16 rows because
                // index 0 is number 3, e.g. i = 2 is number 5.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                if (i % 2 == 1) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if (i % 2 == 0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i % 2 == 1) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "双"->{
                // 双 picks even numbers: even i on 28 rows and odd i on 16 rows, e.g. i = 1 is
                // number 4.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                if (i % 2 == 0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if (i % 2 != 0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i % 2 == 0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "大单"->{
                // 大单 picks odd rows from 15: 15, 17, ..., 27. On 16 rows, even i above 7, that is
                // i = 8, 10, 12, 14, gives numbers 11, 13, 15, 17.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                if (i>14&&i%2==1) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if (i>7 && i % 2 == 0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i>14&&i%2==1) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }


            "大双"->{
                // 大双 picks even rows from 14: 14, 16, ..., 26. On 16 rows, odd i above 7, i = 9,
                // 11, 13, 15, gives numbers 12, 14, 16, 18.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                if (i>13&&i%2==0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if (i>7 && i % 2 != 0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i>13&&i%2==0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "小双"->{
                // 小双 picks even rows below 14: 0, 2, ..., 12. On 16 rows, odd i below 8, i = 1, 3,
                // 5, 7, gives numbers 4, 6, 8, 10.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                if (i<14&&i%2==0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if (i<8 && i % 2 != 0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i<14&&i%2==0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "小单"->{
                // 小单 picks odd rows below 14: 1, 3, ..., 13. On 16 rows, even i below 8, i = 0, 2,
                // 4, 6, gives numbers 3, 5, 7, 9.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                if (i<14&&i%2==1) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if (i<8 && i % 2 == 0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i<14&&i%2==1) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }


            "大尾"->{
                // 大尾 picks numbers ending in 5 to 9: rows 5 to 9, 15 to 19 and 25 to 27. In the
                // 16-row test && binds tighter than ||, so it reads (i from 2 to 6) or i > 11,
                // giving numbers 5 to 9 and 15 to 18.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                if ((i>4&&i<10)||(i>14&&i<20)||i>24) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if (i>1&&i<7||i>11) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if ((i>4&&i<10)||(i>14&&i<20)||i>24) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "大边"->{
                // 大边 picks rows 18 to 27 on 28 rows, and i > 10, numbers 14 to 18, on 16 rows.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                if (i>=18) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if (i>10) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i>=18) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "小尾"->{
                // Inverted test, the complement of 大尾: the checked rows are those ending in 0 to
                // 4, that is 0 to 4, 10 to 14 and 20 to 24. On 16 rows indices 0, 1 and 7 to 11
                // stay, numbers 3, 4 and 10 to 14.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                if (i>4&&i<=9||(i>14&&i<=19)||i>24) {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                } else {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                }
                            }
                            333 -> {
                                if (i>=2&&i<=6||i>=12) {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                } else {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                }
                            }
                            444, 555 -> {
                                if (i>4&&i<=9||(i>14&&i<=19)||i>24) {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                } else {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                }
                            }
                        }
                    }
                }
            }

            "小边"->{
                // 小边 picks rows 0 to 9 on 28 rows, and i < 5, numbers 3 to 7, on 16 rows.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                if (i<10) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if (i<5) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i<10) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "3余0"->{
                // 3余0 picks numbers with remainder 0 by 3. On 16 rows i+3 is the row's number, so
                // the remainder is taken on the number: 3, 6, 9, 12, 15, 18. On 28 rows it is 0,
                // 3, ..., 27.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                if (i%3==0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ((i+3)%3==0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i%3==0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "3余1"->{
                // 3余1 picks 1, 4, ..., 25 on 28 rows, and numbers 4, 7, 10, 13, 16 on 16 rows.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                if (i%3==1) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ((i+3)%3==1) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i%3==1) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "3余2"->{
                // 3余2 picks 2, 5, ..., 26 on 28 rows, and numbers 5, 8, 11, 14, 17 on 16 rows.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                if (i%3==2) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ((i+3)%3==2) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i%3==2) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "4余0"->{
                // 4余0 picks 0, 4, ..., 24 on 28 rows; on 16 rows i = 1, 5, 9, 13, numbers 4, 8,
                // 12, 16.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                if (i%4==0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ((i+3)%4==0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i%4==0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "4余1"->{
                // 4余1 picks 1, 5, ..., 25 on 28 rows, and numbers 5, 9, 13, 17 on 16 rows.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                if (i%4==1) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ((i+3)%4==1) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i%4==1) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "4余2"->{
                // 4余2 picks 2, 6, ..., 26 on 28 rows, and numbers 6, 10, 14, 18 on 16 rows.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                if (i%4==2) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ((i+3)%4==2) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i%4==2) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "4余3"->{
                // 4余3 picks 3, 7, ..., 27 on 28 rows; on 16 rows i = 0, 4, 8, 12, numbers 3, 7,
                // 11, 15.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                if (i%4==3) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ((i+3)%4==3) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i%4==3) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }



            "5余0"->{
                // 5余0 picks 0, 5, 10, 15, 20, 25 on 28 rows, and numbers 5, 10, 15 on 16 rows.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                if (i%5==0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ((i+3)%5==0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i%5==0) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "5余1"->{
                // 5余1 picks 1, 6, 11, 16, 21, 26 on 28 rows, and numbers 6, 11, 16 on 16 rows.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                if (i%5==1) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ((i+3)%5==1) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i%5==1) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "5余2"->{
                // 5余2 picks 2, 7, 12, 17, 22, 27 on 28 rows, and numbers 7, 12, 17 on 16 rows.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                if (i%5==2) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ((i+3)%5==2) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i%5==2) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

            "5余3"->{
                // 5余3 picks 3, 8, 13, 18, 23 on 28 rows, and numbers 3, 8, 13, 18 on 16 rows.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                if (i%5==3) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ((i+3)%5==3) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i%5==3) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }
            "5余4"->{
                // 5余4 picks 4, 9, 14, 19, 24 on 28 rows, and numbers 4, 9, 14 on 16 rows.
                for (i in 0 until betRoundAdapter.datas.size) {
                    val datas = betRoundAdapter.datas[i]

                    if (datas.lastTimeAccount <= 0) {
                        when (betType) {
                            111, 222 -> {
                                if (i%5==4) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            333 -> {
                                if ((i+3)%5==4) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                            444, 555 -> {
                                if (i%5==4) {
                                    datas.isChecked = true
                                    datas.realAccount = datas.defaultAccount
                                } else {
                                    datas.isChecked = false
                                    datas.realAccount = 0
                                }
                            }
                        }
                    }
                }
            }

        }
        // Shared tail for every pattern, run even when no branch matched: recompute the total,
        // redraw all rows, then scroll to the first funded editable row.
        setTotalAccount()
        betRoundAdapter.notifyDataSetChanged()
        scrollToPositionWithOffset()
    }

    /**
     * Layout handed to BaseActivity; it has to contain every id looked up in this class, among
     * them view_pager, recycler, recycler_ratio, bet_bean_tv, name_edit, suoha and save_btn.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_custom_28
    }

    override fun getTitleId(): Int {
        return R.id.title
    }



    /**
     * Returns true to BaseActivity; the screen takes typed input in name_edit and in each row's
     * amount field.
     */
    override fun keyboardEnable(): Boolean {
       return true
    }
}
