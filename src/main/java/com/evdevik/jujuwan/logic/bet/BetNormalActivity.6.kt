package com.evdevik.jujuwan.logic.bet

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BetRoundAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.config.BetConfig
import com.evdevik.jujuwan.entity.BetMode
import com.evdevik.jujuwan.entity.Speed28BetInfo
import java.text.DecimalFormat

class BetNormalActivity : BaseActivity(), View.OnClickListener,
        BetRoundAdapter.OnViewClickListener,BetRoundAdapter.OnEditChangeListener {

    lateinit var betRoundAdapter: BetRoundAdapter
    private var modeDatas = ArrayList<BetMode>()
    private var multipleDatas = ArrayList<Float>()
    private var roundDatas = ArrayList<Speed28BetInfo>()

    /**
     * Every mode starts unselected.
     */
    private fun buildBetMode() {
        for (mode in BetConfig.BET_28_STANDARD) {
            modeDatas.add(BetMode(mode, false))
        }
    }

    private fun buildMultiple() {
        for (multiple in BetConfig.BET_MULTIPLE) {
            multipleDatas.add(multiple)
        }
    }

    /**
     * 按投注类型生成各号码的默认投注数据
     */
    private fun initRoundData(betType: Int) {
        // The "0" pattern prints each number as a plain integer with no decimals.
        val iFormat = DecimalFormat("0")
        when (betType) {
            // Type 111 uses numbers 0-27 with the standard 28-number odds, one row per number in
            // ascending order.
            111 -> {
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
                // The numbers start at 3, so the odds array is read at i - 3. Number 3 uses index
                // 0.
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
            // Both 444 and 555 build the same 28-row table as 111 and 222. Any other betType
            // leaves roundDatas empty.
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
        // Throws outside 0-27. The table rises from 1 at 0 to 75 at 13 and 14, then mirrors back
        // down to 1 at 27. These are the counts of ways three digits 0-9 can add up to each
        // number, e.g. a sum of 1 can be made 3 ways.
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
        // Throws outside 3-18. The table is symmetric around 10 and 11 (27 each) and falls to 1 at
        // both ends. These are the counts of ways three values 1-6 can add up to each number, e.g.
        // 4 can be made 3 ways.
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
        // A negative position applies the factor to every row; zero or above targets that single
        // row only.
        if (position >= 0) {
            // Only checked rows whose lastTimeAccount is zero or less are scaled; rows with a
            // positive lastTimeAccount are left untouched.
            if (betRoundAdapter.datas[position].isChecked && betRoundAdapter.datas[position].lastTimeAccount <= 0) {
                // The product is truncated toward zero, e.g. 3 × 0.5 = 1.5 becomes 1, and 1 × 0.5
                // becomes 0.
                betRoundAdapter.datas[position].realAccount = (betRoundAdapter.datas[position].realAccount * pattern).toInt().toLong()
                // A row scaled down to zero no longer holds a bet, so it is unchecked rather than
                // kept as a checked zero.
                if (betRoundAdapter.datas[position].realAccount <= 0L) {
                    betRoundAdapter.datas[position].isChecked = false
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
            }
        } else {
            // The total and the adapter refresh run inside the loop, once per changed row, so the
            // shown total is rebuilt repeatedly during one pass.
            for (i in 0 until betRoundAdapter.datas.size) {
                if (betRoundAdapter.datas[i].isChecked && betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                    betRoundAdapter.datas[i].realAccount = (betRoundAdapter.datas[i].realAccount * pattern).toInt().toLong()
                    if (betRoundAdapter.datas[i].realAccount <= 0L) {
                        betRoundAdapter.datas[i].isChecked = false
                    }
                    setTotalAccount()
                    betRoundAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun setTotalAccount() {
        //获得总的咪豆数量
        var totalAccount = 0L
        // Rows with a positive lastTimeAccount are excluded, so the total counts only rows that
        // setRatio and onChange can still change.
        betRoundAdapter.datas.forEachIndexed { index, speed28BetInfo ->
            if (speed28BetInfo.lastTimeAccount <= 0) {
                totalAccount += betRoundAdapter.datas[index].realAccount
            }
        }
        findViewById<TextView>(R.id.bet_bean_tv).text = MoneyTextUtil.addComma(totalAccount.toString())
    }

    private fun scrollToPositionWithOffset() {
        // Position 0 is used when no row is checked with a positive amount, so the list then
        // scrolls back to the top.
        val itemCount = betRoundAdapter.itemCount
        var positon = 0
        for (i in 0 until itemCount) {
            if (betRoundAdapter.datas[i].lastTimeAccount <= 0 && betRoundAdapter.datas[i].isChecked && betRoundAdapter.datas[i].realAccount > 0L) {
                positon = i
                break
            }
        }
        // The cast assumes the recycler was given a LinearLayoutManager; any other manager throws
        // here.
        findViewById<RecyclerView>(R.id.recycler).layoutManager.run {
            (this as LinearLayoutManager).scrollToPositionWithOffset(positon, 0)
        }
    }

    override fun onChange(helper: BaseViewHolder, position: Int, text: String) {
        //对应的选中项数量发生改变
        val recycler = findViewById<RecyclerView>(R.id.recycler)
        // Edits made while the list is scrolling or laying out are ignored. This keeps recycled
        // views from writing their text into the wrong row, and setTotalAccount is not run
        // mid-layout.
        if (recycler.scrollState == RecyclerView.SCROLL_STATE_IDLE && !recycler.isComputingLayout) {
            LogUtil.e("BetModeFragment", "修改了" + text)
            // An emptied field clears the amount and unchecks the row, restoring the white
            // background.
            if (TextUtils.isEmpty(text)) {
                betRoundAdapter.datas[position].realAccount = 0
                betRoundAdapter.datas[position].isChecked = false
                helper.setBackgroundColor(R.id.ll_content, ContextCompat.getColor(this, R.color.white))
                helper.setEnabled(R.id.tv_number, betRoundAdapter.datas[position].isChecked)
            } else {
                // toLong throws on text that is not a whole number, so the input field must allow
                // digits only.
                betRoundAdapter.datas[position].realAccount = text.toLong()
                betRoundAdapter.datas[position].isChecked = true
                helper.setBackgroundColor(R.id.ll_content, ContextCompat.getColor(this, R.color.bet_ball_bg))
                helper.setEnabled(R.id.tv_number, betRoundAdapter.datas[position].isChecked)
            }
            setTotalAccount()
        }
    }
}
