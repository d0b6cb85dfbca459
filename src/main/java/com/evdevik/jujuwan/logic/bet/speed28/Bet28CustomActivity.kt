/*
 * Builds a custom Speed28 mode screen with three parts: a grid of mode chips, a bar of multiplier
 * chips, and a 28-row list where each row holds its amount in realAccount. A chip tap runs
 * setOperation (clear, select all, invert, copy last period) or setPattern (select rows by an
 * index rule). A multiplier tap runs setRatio. Taps and edits on a row arrive through the
 * BetRoundAdapter callbacks onViewClick and onChange. Each path that edits rows calls
 * setTotalAccount to sum the unplaced rows into the total label, and most of them then redraw the
 * list. The repeat flag and the modes list are shared by the chip handler, setPattern and
 * setOperation, and initView must run before anything touches the lateinit adapters it creates.
 */
package com.evdevik.jujuwan.logic.bet.speed28

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BetModeAdapter
import com.evdevik.jujuwan.adapter.bet.BetMultipleAdapter
import com.evdevik.jujuwan.adapter.bet.BetRoundAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.config.BetConfig
import com.evdevik.jujuwan.entity.BetMode
import com.evdevik.jujuwan.entity.Speed28BetInfo
import com.evdevik.jujuwan.ui.dialog.BetMoreDialog
import com.evdevik.jujuwan.ui.viewpager.BaseViewPagerAdapterForView
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import java.text.DecimalFormat

/**
 * Screen for picking Speed28 bet rows in bulk; rows with lastTimeAccount > 0 are treated as
 * already placed and no bulk operation changes them.
 *
 * Screen for building a custom bet over a list of rows held by betRoundAdapter. Row position i is
 * the only input each pattern uses to decide which rows to select.
 */
class Bet28CustomActivity : BaseActivity(), View.OnClickListener, BetRoundAdapter.OnViewClickListener, BetRoundAdapter.OnEditChangeListener {
    /**
     * Filled once by initRoundData, which builds row i from getDefaultAmount(i) and
     * BET_28_ODD_NORMAL[i]. List position and row number therefore match from 0 to 27.
     */
    var roundDatas: ArrayList<Speed28BetInfo> = arrayListOf()
    /**
     * Assigned in initView. initData, both listener callbacks and every helper below read its
     * datas or getDatas(), so any of them called before initView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var betRoundAdapter: BetRoundAdapter

    /**
     * One unchecked BetMode per BetConfig.BET_28_STANDARD name. The click handler in initView
     * flips the checked flags, and firstModAdapter redraws from them after each tap.
     */
    var modeDatas: ArrayList<BetMode> = arrayListOf()
    lateinit var firstModAdapter: BetModeAdapter
    /**
     * Pattern names applied since the last reset. setPattern appends to it, and both setOperation
     * and a non-repeat setPattern clear it first. The chip handler passes it to BetMoreDialog as
     * the default selection.
     */
    var modes = arrayListOf<String>()
    /**
     * Built by buildMultiple in array order, so a chip's position in the ratio bar equals its
     * index into BetConfig.BET_MULTIPLE.
     */
    var multipleDatas = arrayListOf<Float>()
    var viewtype = 0
    /**
     * Stacking switch toggled by the "叠加" chip. While true, setPattern leaves rows outside the new
     * pattern untouched, so successive patterns add up instead of replacing each other. Taps on
     * "清零", "全包" or "反选" set it back to false.
     */
    var repeat = false

    lateinit var betMultipleAdapter: BetMultipleAdapter

    /**
     * Sets up three areas. The ViewPager gets one page, a six-column grid of mode chips. Below it
     * sit a horizontal ratio bar and the vertical row list, whose adapter reports taps and edits
     * back to this activity. The "viewtype" extra falls back to 0 when the intent lacks it.
     */
    override fun initView() {
        viewtype = intent.getIntExtra("viewtype", 0)
        titleBar?.setTitle("新增模式")
        findViewById<AppCompatButton>(R.id.save_btn).setOnClickListener(this)
        val viewPagerAdapter = BaseViewPagerAdapterForView()
        findViewById<ViewPager>(R.id.view_pager).adapter = viewPagerAdapter

        // Only the code 111 fills modeDatas. Any other value would leave the chip grid empty.
        buildBetMode(111)
        val firstModeRecycler = RecyclerView(this)
        // Six columns with vertical scrolling, so twelve chips, for example, fill two rows of six.
        firstModeRecycler.layoutManager = GridLayoutManager(this, 6, GridLayoutManager.VERTICAL, false)
        firstModAdapter = BetModeAdapter(modeDatas)
        firstModeRecycler.adapter = firstModAdapter
        // Dispatches on the tapped chip's name. "更多" opens a dialog and "叠加" toggles stacking.
        // "清零", "全包" and "反选" go to setOperation, and any other name is treated as a pattern for
        // setPattern.
        firstModAdapter.setOnItemClickListener { _, _, position ->
            if (modeDatas[position].name == "更多") {
                // The dialog receives the current modes list and a Bet28CustomCheckListener built
                // from this activity and the tapped position. No row or total changes in this
                // branch.
                BetMoreDialog.Builder(this)
                    .setDefaultMode(modes)
                    .setOnCheckListener(Bet28CustomCheckListener(this, position))
                    .show()
            } else {
                if (modeDatas[position].name == "叠加") {
                    // Only the flag and this chip's highlight change. Rows already selected stay
                    // as they are until the next pattern tap.
                    repeat = !repeat
                    modeDatas[position].checked = repeat
                    firstModAdapter.notifyDataSetChanged()
                } else if (modeDatas[position].name == "清零") {
                    // Resets stacking and every chip, the "叠加" chip included, so its highlight
                    // stays in step with repeat being false.
                    repeat = false
                    setOperation(modeDatas[position].name)
                    for (mode in modeDatas) {
                        mode.checked = false
                    }
                    firstModAdapter.notifyDataSetChanged()
                } else if (modeDatas[position].name == "全包" || modeDatas[position].name == "反选") {
                    // Both are whole-list operations, so stacking ends and only the tapped chip
                    // stays highlighted. setOperation also empties modes.
                    repeat = false
                    setOperation(modeDatas[position].name)
                    for (mode in modeDatas) {
                        mode.checked = false
                    }
                    modeDatas[position].checked = true
                    firstModAdapter.notifyDataSetChanged()
                } else {
                    // Tapping an already checked pattern runs "清零", which zeroes and unchecks
                    // every row that has no placed amount, not only the rows of that pattern. The
                    // only chip that loses its highlight is the tapped one.
                    if (modeDatas[position].checked) {
                        modeDatas[position].checked = false
                        setOperation("清零")
                    } else {
                        // Without stacking, the other chips lose their highlight to match
                        // setPattern replacing the selection. With stacking they stay lit, and the
                        // new pattern's rows are added on top.
                        if (!repeat) {
                            for (mode in modeDatas) {
                                mode.checked = false
                            }
                        }
                        modeDatas[position].checked = true
                        // The chip is marked before setPattern runs, and the grid redraw after the
                        // if/else shows it.
                        setPattern(modeDatas[position].name, repeat)
                    }
                    firstModAdapter.notifyDataSetChanged()
                }
            }
        }
        // The page is added after its adapter and click handler are set. notifyDataSetChanged
        // makes the ViewPager pick up the new page count.
        viewPagerAdapter.addView(firstModeRecycler)
        viewPagerAdapter.notifyDataSetChanged()

        buildMultiple()
        findViewById<RecyclerView>(R.id.recycler_ratio).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        betMultipleAdapter = BetMultipleAdapter(multipleDatas)
        // A ratio chip applies its factor to every row, because position -1 selects setRatio's
        // all-rows branch.
        betMultipleAdapter.setOnItemClickListener { _, _, position ->
            setRatio(multipleDatas[position], -1)
        }
        findViewById<RecyclerView>(R.id.recycler_ratio).adapter = betMultipleAdapter
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The adapter is built on roundDatas while the list is still empty. initData fills it
        // afterwards and asks for a redraw.
        betRoundAdapter = BetRoundAdapter(roundDatas)
        // Row taps come back through onViewClick and amount edits through onChange.
        betRoundAdapter.setOnViewClickListener(this)
        betRoundAdapter.setOnEditChangeListener(this)
        findViewById<RecyclerView>(R.id.recycler).adapter = betRoundAdapter
    }

    override fun initData() {
        // Must follow initView, which created betRoundAdapter. The 28 rows are added to
        // roundDatas, the list handed to the adapter, and notifyDataSetChanged makes them appear.
        initRoundData()
        betRoundAdapter.notifyDataSetChanged()
    }

    /**
     * type -1 means a tap on the row itself, which toggles its selection. Any other type indexes
     * BetConfig.BET_MULTIPLE and multiplies only this row, so a type outside that array throws
     * IndexOutOfBoundsException.
     */
    override fun onViewClick(type: Int, view: View, position: Int) {
        if (type != -1) {
            setRatio(BetConfig.BET_MULTIPLE[type], position)
        } else {
            // A row with a placed amount ignores the tap entirely: no toggle, no total change, no
            // redraw.
            if (betRoundAdapter.datas[position].lastTimeAccount > 0) return
            // Toggling keeps selection and amount together: an unchecked row holds 0, and a newly
            // checked row starts at defaultAccount. So a row multiplied earlier returns to its
            // default after being unchecked and checked again.
            if (betRoundAdapter.datas[position].isChecked) {
                betRoundAdapter.datas[position].isChecked = false
                betRoundAdapter.datas[position].realAccount = 0L
            } else {
                betRoundAdapter.datas[position].isChecked = true
                betRoundAdapter.datas[position].realAccount = betRoundAdapter.datas[position].defaultAccount
            }
            // The total is refreshed before the redraw so both show the toggled row.
            setTotalAccount()
            betRoundAdapter.notifyDataSetChanged()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.save_btn -> {
                // Empty or whitespace-only names stop here with the first toast.
                if (findViewById<EditText>(R.id.name_edit).text.toString().isBlank()) {
                    ToastUtil.shortshow(this,"模式名称不能为空")
                    return
                }
                // The length check uses the untrimmed text. A one-character name such as "A" gets
                // the second toast, while " A" counts as two characters and passes.
                if (findViewById<EditText>(R.id.name_edit).text.toString().length < 2){
                    ToastUtil.shortshow(this,"字数不足，请输入2-6个字以内的内容")
                }
            }
        }
    }

    /**
     * Called by the adapter when a row's amount text changes. It updates the row data and that
     * row's view holder directly instead of redrawing the whole list.
     */
    override fun onChange(helper: BaseViewHolder, position: Int, text: String) {
        // Changes that arrive while the list is scrolling or computing its layout are dropped.
        // This keeps text set on a recycled row during binding from being taken as a user edit.
        if(findViewById<RecyclerView>(R.id.recycler).scrollState == RecyclerView.SCROLL_STATE_IDLE && !findViewById<RecyclerView>(R.id.recycler).isComputingLayout){
            LogUtil.e("BetModeFragment", "修改了$text")
            // An empty field means no amount: realAccount 0, unchecked, white background, and
            // tv_number disabled because isChecked is now false.
            if(TextUtils.isEmpty(text)){
                betRoundAdapter.datas[position].realAccount = 0
                betRoundAdapter.datas[position].isChecked = false
                helper.setBackgroundColor(R.id.rl_bg, ContextCompat.getColor(this,R.color.white))

                helper.setEnabled(R.id.tv_number,betRoundAdapter.datas[position].isChecked)
            }else{
                // toLong accepts only whole numbers within Long range. "12" gives 12, while "1.5",
                // "-" or an overlong digit string throws NumberFormatException. Any accepted text
                // checks the row, even "0".
                betRoundAdapter.datas[position].realAccount = text.toLong()
                betRoundAdapter.datas[position].isChecked = true
                helper.setBackgroundColor(R.id.rl_bg, ContextCompat.getColor(this,R.color.bet_ball_bg))
                helper.setEnabled(R.id.tv_number,betRoundAdapter.datas[position].isChecked)
            }
            // Refreshes the total after each accepted edit. Rows with a placed amount stay out of
            // the sum even when their field is edited here.
            setTotalAccount()
        }
    }



    /**
     * Fills modeDatas only for type 111, appending one unchecked BetMode per name. A second call
     * would append the same names again.
     */
    private fun buildBetMode(type: Int){
        if (type == 111){
            BetConfig.BET_28_STANDARD.forEach { mode ->
                modeDatas.add(BetMode(mode, false))
            }
        }
    }



    private fun buildMultiple(){
        // Copies the factors in order, so multipleDatas[i] equals BetConfig.BET_MULTIPLE[i] for
        // every i.
        BetConfig.BET_MULTIPLE.forEach {
            multipleDatas.add(it)
        }
    }

    private fun initRoundData(){
        // The pattern "0" prints whole numbers without grouping or decimals, so the labels run "0"
        // to "27".
        val df = DecimalFormat("0")
        for (i in 0 until 28){
            // Each row gets its label, false, getDefaultAmount(i), 0 and the i-th odds entry
            // converted by BetConfig.doubleTrans. BET_28_ODD_NORMAL needs at least 28 entries, and
            // calling this again appends another 28 rows.
            roundDatas.add(Speed28BetInfo(df.format(i),false, getDefaultAmount(i), 0, BetConfig.doubleTrans(BetConfig.BET_28_ODD_NORMAL[i])))
        }
    }

    // Default bet amount for each number 0-27
    fun getDefaultAmount(number: Int): Int{
        // Values outside 0..27, such as -1 or 28, throw RuntimeException before the lookup.
        if (number < 0 || number > 27) {throw RuntimeException("号码必须在0-27之间") }
        // The table is symmetric: getDefaultAmount(n) equals getDefaultAmount(27 - n). It rises
        // from 1 at 0 to 75 at 13 and 14, so 7 and 20 both give 36, and all 28 values add up to
        // 1000. Each branch returns at once, and the else branch only makes the when exhaustive.
        return when (number) {
            0 -> {return 1 }
            1 -> {return 3 }
            2 -> {return 6 }
            3 -> {return 10 }
            4 -> {return 15 }
            5 -> {return 21 }
            6 -> {return 28 }
            7 -> {return 36 }
            8 -> {return 45 }
            9 -> {return 55 }
            10 -> {return 63 }
            11 -> {return 69 }
            12 -> {return 73 }
            13, 14 -> {return 75 }
            15 -> {return 73 }
            16 -> {return 69 }
            17 -> {return 63 }
            18 -> {return 55 }
            19 -> {return 45 }
            20 -> {return 36 }
            21 -> {return 28 }
            22 -> {return 21 }
            23 -> {return 15 }
            24 -> {return 10 }
            25 -> {return 6 }
            26 -> {return 3 }
            27 -> {return 1 }
            else -> 0
        }
    }



    /**
     * 将选中且上次投注额不大于0的号码的投注额乘以pattern；
     * position不小于0时只处理该位置，否则处理全部号码
     */
    private fun setRatio(pattern: Float,position: Int) {
        // Positions zero and above are handled singly; a negative position falls into the
        // all-numbers branch.
        if(position >= 0){
            // Only a checked row with no placed amount changes. The amount is multiplied as a
            // Float and truncated toward zero, so 75 × 0.5 = 37.5 becomes 37 and 3 × 1.5 = 4.5
            // becomes 4. toInt caps results above Int.MAX_VALUE at 2147483647, and amounts above
            // 16,777,216 can lose precision in the Float step.
            if (betRoundAdapter.datas[position].isChecked && betRoundAdapter.datas[position].lastTimeAccount <= 0){
                betRoundAdapter.datas[position].realAccount = (betRoundAdapter.datas[position].realAccount * pattern).toInt().toLong()
                setTotalAccount()
                // Runs only when the row qualified. Tapping a multiplier on an unchecked or placed
                // row refreshes neither the total nor the list.
                betRoundAdapter.notifyDataSetChanged()
            }
        }else{
            // Each qualifying row triggers its own total refresh and redraw inside the loop, and
            // the end state is the same as one refresh after it. With no qualifying row, nothing
            // is refreshed.
            for (i in 0 until  betRoundAdapter.datas.size) {
                if (betRoundAdapter.datas[i].isChecked && betRoundAdapter.datas[i].lastTimeAccount <= 0){
                    betRoundAdapter.datas[i].realAccount = (betRoundAdapter.datas[i].realAccount * pattern).toInt().toLong()

                    setTotalAccount()
                    betRoundAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Sums realAccount over every row without a placed amount, checked or not. This equals the sum
     * of the selected rows because every shown path that clears a row's selection also sets its
     * amount to 0.
     */
    private fun setTotalAccount(){
        var total = 0L
        for (i in 0 until betRoundAdapter.datas.size) {
            if (betRoundAdapter.datas[i].lastTimeAccount <= 0){
                total += betRoundAdapter.datas[i].realAccount
            }
        }
        // The sum goes to MoneyTextUtil.addComma as a plain decimal string, for example "1000",
        // and the result is shown in bet_bean_tv.
        findViewById<TextView>(R.id.bet_bean_tv).text = MoneyTextUtil.addComma(total.toString())
    }

    private fun scrollToPositionWithOffset() {
        //滚动到第一个已选中且有下注金额的可下注行
        var toIndex = 0 //找出第一个可以下注的位置
        // The loop is bounded by itemCount but reads datas, so the two sizes must agree or the
        // loop throws.
        var max = betRoundAdapter.itemCount
        for (i in 0 until max) {
            // Stops at the first unplaced, checked row with a positive amount. If rows 0 to 4 are
            // placed and row 6 is the first checked one with an amount, row 6 is chosen. With no
            // such row, toIndex stays 0 and the list scrolls to the start.
            if (betRoundAdapter.datas[i].lastTimeAccount <= 0 && betRoundAdapter.datas[i].isChecked && betRoundAdapter.datas[i].realAccount > 0) {
                toIndex = i
                break
            }
        }
        // The cast holds because initView gave this list a LinearLayoutManager. Any other manager
        // would throw ClassCastException here.
        var layoutManager = findViewById<RecyclerView>(R.id.recycler).layoutManager as LinearLayoutManager
        // Offset 0 puts the chosen row flush with the list's top edge.
        layoutManager.scrollToPositionWithOffset(toIndex, 0)//该项置顶显示
    }

    /**
     * Runs a whole-list operation by name. Each branch skips rows with a placed amount, refreshes
     * the total and then redraws. An unknown name still empties modes but changes no row.
     */
    private fun setOperation(opt: String) {
        // An operation replaces any pattern selection, so the recorded pattern names are dropped
        // for every opt.
        modes.clear()
        when (opt) {
            "清零" -> {
                // Unchecks and zeroes each unplaced row. The chip handler also comes here when a
                // checked pattern is tapped a second time.
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        betRoundAdapter.datas[i].realAccount = 0
                        betRoundAdapter.datas[i].isChecked = false
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
            }

            "全包" -> {
                // Overwrites every unplaced row with its defaultAccount, so amounts edited by hand
                // or multiplied are reset as well. The scroll runs after the redraw.
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        betRoundAdapter.datas[i].isChecked = true
                        betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                //设置移动位置
                scrollToPositionWithOffset()
            }


            "反选" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        // Flips each unplaced row: checked rows drop to 0 and unchecked rows get
                        // defaultAccount. With only rows 1 and 3 checked, every unplaced row
                        // except 1 and 3 ends up checked, all at their default amounts.
                        if (betRoundAdapter.datas[i].isChecked) {
                            betRoundAdapter.datas[i].isChecked = false
                            betRoundAdapter.datas[i].realAccount = 0
                        }else{
                            betRoundAdapter.datas[i].isChecked = true
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                        }

                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                //设置移动位置
                scrollToPositionWithOffset()
            }

            "上期" -> {
                for (i in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        // Copies the previous period's amount wherever it is positive and clears
                        // every other unplaced row. The result depends only on lastPeriodAccount,
                        // not on the current selection, and no scroll follows, unlike "全包" and
                        // "反选".
                        if (betRoundAdapter.datas[i].lastPeriodAccount > 0) {
                            betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].lastPeriodAccount
                            betRoundAdapter.datas[i].isChecked = true
                        }else{
                            betRoundAdapter.datas[i].realAccount = 0
                            betRoundAdapter.datas[i].isChecked = false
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
        return R.layout.activity_custom_28
    }

    override fun getTitleId(): Int {
        return R.id.title
    }

    override fun keyboardEnable(): Boolean {
        return true
    }

    //设置玩法
    fun setPattern(pattern: String, repeat: Boolean) {
        // Without repeat, modes is reset so it records only this pattern. With repeat, the name is
        // appended to those already applied.
        if (!repeat) {
            modes.clear()
        }
        modes.add(pattern)
        // There is no else branch, so a name matching no case is still recorded in modes but
        // changes no row and leaves the total as it was.
        when (pattern) {
            "单" -> {
                // Every branch below has the same shape. Unplaced rows that match are checked with
                // defaultAccount, unplaced rows that don't match are cleared only when repeat is
                // false, and then the total, redraw and scroll follow.
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    //已有上次投注金额的项保持不变
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Odd positions 1, 3, …, 27: 14 rows.
                        if (i % 2 == 1) {
                            betRoundAdapter.getDatas()[i].checked = true
                            // A matching row is reset to defaultAccount even if it was already
                            // selected with an edited or multiplied amount.
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount

                        } else {
                            // With repeat, a non-matching row keeps its state. For example, "单"
                            // followed by "大" leaves the odd rows plus rows 14 to 27 selected, 21
                            // rows in all.
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                // The total comes first, then the redraw, then the scroll, so the scroll search
                // sees the amounts just set.
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "双" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Even positions 0, 2, …, 26: 14 rows, the exact complement of "单".
                        if (i % 2 == 0) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount

                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "大" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // i > 13 selects rows 14 to 27, the upper 14 rows. "小" below takes the
                        // other 14.
                        if (i > 13) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "小" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Rows 0 to 13, the complement of "大".
                        if (i < 14) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "0尾" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Positions whose last digit is 0: 0, 10 and 20.
                        if (i == 0 || i == 10 || i == 20) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "1尾" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Rows 1, 11 and 21.
                        if (i == 1 || i == 11 || i == 21) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "2尾" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Rows 2, 12 and 22.
                        if (i == 2 || i == 12 || i == 22) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "3尾" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Rows 3, 13 and 23.
                        if (i == 3 || i == 13 || i == 23) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "4尾" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Rows 4, 14 and 24.
                        if (i == 4 || i == 14 || i == 24) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "5尾" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Rows 5, 15 and 25.
                        if (i == 5 || i == 15 || i == 25) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "6尾" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Rows 6, 16 and 26.
                        if (i == 6 || i == 16 || i == 26) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "7尾" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Rows 7, 17 and 27, the last three-row case in this group.
                        if (i == 7 || i == 17 || i == 27) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "8尾" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Only 8 and 18, because 28 would be past the last row.
                        if (i == 8 || i == 18) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "9尾" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Only 9 and 19, for the same reason as "8尾".
                        if (i == 9 || i == 19) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "中" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Rows 10 to 17 inclusive: 8 rows.
                        if (i in 10..17) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "边" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // The complement of "中": rows 0 to 9 and 18 to 27, 20 rows.
                        if (i !in 10 .. 17){
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "单边" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Odd and outside 10..17: 1, 3, 5, 7, 9, 19, 21, 23, 25 and 27. These 10
                        // rows plus those of "双边" make up "边".
                        if (i % 2 != 0 && i !in 10..17) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "双边" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Even and outside 10..17: 0, 2, 4, 6, 8, 18, 20, 22, 24 and 26.
                        if (i % 2 == 0 && i !in 10..17) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "大单" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // i > 14 and odd gives 15, 17, …, 27, 7 rows. A bound of 13 would select
                        // the same set, since 14 is even.
                        if (i > 14 && i % 2 != 0) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "大双" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // i > 13 and even gives 14, 16, …, 26, 7 rows. Together with "大单" this is
                        // exactly "大".
                        if (i > 13 && i % 2 == 0) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "小单" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Rows 1, 3, …, 13: 7 rows.
                        if (i < 14 && i % 2 != 0) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "小双" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Rows 0, 2, …, 12: 7 rows. Together with "小单" this is exactly "小".
                        if (i < 14 && i % 2 == 0) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "大尾" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Last digit 5 to 9: rows 5–9, 15–19 and 25–27, 13 rows.
                        if (i in 5..9 || i in 15..19 || i > 24) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "小尾" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Last digit 0 to 4: rows 0–4, 10–14 and 20–24, 15 rows. With "大尾" this
                        // covers all 28.
                        if (i < 5 || i in 10..14 || i in 20..24) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "大边" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Rows 18 to 27, the upper part of "边".
                        if (i >= 18) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "小边" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Rows 0 to 9, the lower part of "边".
                        if (i <= 9) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "3余0" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Multiples of 3, from 0 to 27: 10 rows.
                        if (i % 3 == 0) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "3余1" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Rows 1, 4, …, 25: 9 rows.
                        if (i % 3 == 1) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "3余2" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Rows 2, 5, …, 26: 9 rows. The three remainder classes split the 28 rows
                        // 10, 9 and 9.
                        if (i % 3 == 2) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "4余0" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Rows 0, 4, …, 24: 7 rows.
                        if (i % 4 == 0) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "4余1" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Rows 1, 5, …, 25: 7 rows.
                        if (i % 4 == 1) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "4余2" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Rows 2, 6, …, 26: 7 rows.
                        if (i % 4 == 2) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "4余3" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Rows 3, 7, …, 27: 7 rows. The four classes by 4 each hold exactly 7 of
                        // the 28 rows.
                        if (i % 4 == 3) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "5余0" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Rows 0, 5, 10, 15, 20 and 25: 6 rows.
                        if (i % 5 == 0) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "5余1" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Rows 1, 6, 11, 16, 21 and 26: 6 rows.
                        if (i % 5 == 1) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "5余2" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Rows 2, 7, 12, 17, 22 and 27: 6 rows.
                        if (i % 5 == 2) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "5余3" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Rows 3, 8, 13, 18 and 23: 5 rows.
                        if (i % 5 == 3) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
            "5余4" -> {
                val size: Int = betRoundAdapter.getDatas().size
                for (i in 0 until size) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        // Rows 4, 9, 14, 19 and 24: 5 rows. The five classes by 5 split the 28
                        // rows 6, 6, 6, 5 and 5.
                        if (i % 5 == 4) {
                            betRoundAdapter.getDatas()[i].checked = true
                            betRoundAdapter.getDatas()[i].realAccount = betRoundAdapter.getDatas()[i].defaultAccount
                        } else {
                            if (!repeat) {
                                betRoundAdapter.getDatas()[i].checked = false
                                betRoundAdapter.getDatas()[i].realAccount = 0
                            }
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                scrollToPositionWithOffset()
            }
        }
    }
}
