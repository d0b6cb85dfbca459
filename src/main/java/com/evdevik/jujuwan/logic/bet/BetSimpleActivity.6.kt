package com.evdevik.jujuwan.logic.bet

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BetRoundSimpleAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.config.BetConfig
import com.evdevik.jujuwan.entity.Speed28BetInfo
import java.text.DecimalFormat

class BetSimpleActivity : BaseActivity(), View.OnClickListener,
    BetRoundSimpleAdapter.OnViewClickListener,
    BetRoundSimpleAdapter.OnEditChangeListener {

    lateinit var betRoundAdapter: BetRoundSimpleAdapter

    private var roundDatas: ArrayList<Speed28BetInfo> = arrayListOf()

    /**
     * Rows are appended, never cleared, so a second call duplicates them; an unmatched betType
     * adds nothing.
     */
    private fun initRoundData(betType: Int) {
        val decimalFormat = DecimalFormat("0")
        when (betType) {
            111 -> {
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
                // Numbers 3 to 18 map to odds indices 0 to 15 through the i - 3 offset.
                for (i in 3..18) {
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
     * The table is symmetric around 13 and 14 and sums to 1000, e.g. 1 + 3 + 6 + ... + 3 + 1.
     * Numbers outside 0 to 27 throw, so the else branch is never reached.
     */
    private fun getDefault28Amount(number: Int): Int {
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
     * The table is symmetric around 10 and 11 and sums to 216. Numbers outside 3 to 18 throw, so
     * the else branch is never reached.
     */
    private fun getDefault16Amount(number: Int): Int {
        if (number < 3 || number > 18) {
            throw RuntimeException("号码必须在3-18之间")
        }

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
     * A negative position applies the ratio to every row. Only checked rows whose lastTimeAccount
     * is 0 or less are scaled.
     */
    private fun setRatio(ratio: Float, position: Int) {
        if (position >= 0) {// 对单个号码设置比例
            if (betRoundAdapter.getDatas()[position].isChecked) {
                if (betRoundAdapter.getDatas()[position].lastTimeAccount <= 0) {
                    // toInt truncates, so 3 * 0.5 gives 1 and 1 * 0.5 gives 0.
                    betRoundAdapter.getDatas()[position].realAccount = (betRoundAdapter.getDatas()[position].realAccount * ratio).toInt()

                    // A row scaled down to zero is unchecked so that it no longer counts as a bet.
                    if (betRoundAdapter.getDatas()[position].realAccount <= 0) {
                        betRoundAdapter.getDatas()[position].isChecked = false
                    }
                    setTotalAccount()
                    betRoundAdapter.notifyDataSetChanged()
                }
            }
        } else {// position为负数时对所有有投注的号码添加比例
            val roundCount = betRoundAdapter.getDatas().size
            for (i in 0 until roundCount) {
                if (betRoundAdapter.getDatas()[i].isChecked) {
                    if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                        betRoundAdapter.getDatas()[i].realAccount = (betRoundAdapter.getDatas()[i].realAccount * ratio).toInt()

                        if (betRoundAdapter.getDatas()[i].realAccount <= 0) {
                            betRoundAdapter.getDatas()[i].isChecked = false
                        }
                        // The total is recomputed and the list redrawn once for every scaled row,
                        // not once after the loop.
                        setTotalAccount()
                        betRoundAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Sums every row whose lastTimeAccount is 0 or less, whether or not it is checked. A Long
     * holds the sum of the Int amounts without overflow.
     */
    fun setTotalAccount() {
        var totalAccount = 0L
        val count = betRoundAdapter.getDatas().size
        for (i in 0 until count) {
            if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0) {
                totalAccount += betRoundAdapter.getDatas()[i].realAccount
            }
        }
        findViewById<TextView>(R.id.bet_bean_tv).text = MoneyTextUtil.addComma(totalAccount.toString())
    }

    /**
     * Scrolls to the first checked row with a positive amount and a lastTimeAccount of 0 or less.
     * If there is no such row, it falls back to position 0.
     */
    fun scrollToPositionWithOffset() {
        var scrollPosition = 0
        val count = betRoundAdapter.itemCount
        for (i in 0 until count) {
            if (betRoundAdapter.getDatas()[i].lastTimeAccount <= 0
                    && (betRoundAdapter.getDatas()[i].isChecked && betRoundAdapter.getDatas()[i].realAccount > 0)) {
                scrollPosition = i
                break
            }
        }

        (findViewById<RecyclerView>(R.id.recycler).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(scrollPosition, 0)
    }

}
