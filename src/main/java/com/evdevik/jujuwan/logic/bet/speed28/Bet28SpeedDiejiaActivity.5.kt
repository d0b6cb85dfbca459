package com.evdevik.jujuwan.logic.bet.speed28

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BetRoundAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.Speed28BetInfo

/**
 * Bet activity for the speed-28 "diejia" (stacked bets) screen.
 * Recalculates the bet rows for each selection mode, updates the total shown
 * on screen, and scrolls the list to the first selected row that has a stake.
 */
class Bet28SpeedDiejiaActivity : BaseActivity(), View.OnClickListener,
    BetRoundAdapter.OnViewClickListener, BetRoundAdapter.OnEditChangeListener {
    /** 滚动到指定位置 */
    internal fun scrollToPositionWithOffset() {
        val count = betRoundAdapter.itemCount
        var position = 0
        for (i in 0 until count) {
            // A row qualifies only if it has no stake from an earlier round, is checked and has a
            // positive stake; rows already bet on are skipped even when checked.
            if (betRoundAdapter.datas[i].lastTimeAccount <= 0 && betRoundAdapter.datas[i].isChecked
                && betRoundAdapter.datas[i].realAccount > 0L
            ) {
                // Stops at the first match, so the list shows the topmost qualifying row; if none
                // qualifies, position stays 0 and the list scrolls to the top.
                position = i
                break
            }
        }
        // Assumes the recycler's layout manager is a LinearLayoutManager; any other type makes
        // this cast throw.
        val layoutManager = findViewById<RecyclerView>(R.id.recycler).layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(position, 0)
    }

    lateinit var betRoundAdapter: BetRoundAdapter
    /** 获取操作选号模式 */
    private var modes = arrayListOf<String>()

    /** 设置总金额 */
    internal fun setTotalAccount(){
        var tempCount = 0L
        for (index in 0 until betRoundAdapter.datas.size) {
            // Only rows without an earlier stake are summed, so the total shows the new stake for
            // this round, not amounts already placed.
            if (betRoundAdapter.datas[index].lastTimeAccount <= 0) {
                tempCount += betRoundAdapter.datas[index].realAccount
            }
        }
        findViewById<TextView>(R.id.bet_bean_tv).text = MoneyTextUtil.addComma("$tempCount")
    }

    /** 按选号模式批量修改未下注的投注行 */
    private fun setOperation(modeStr: String) {
        // The mode list is emptied on every call, whichever mode is chosen.
        modes.clear()
        when (modeStr) {
            "清零" -> {
                for (index in 0 until betRoundAdapter.datas.size) {
                    // Every mode changes only rows whose lastTimeAccount is zero or less, so
                    // stakes already placed are never altered here.
                    if (betRoundAdapter.datas[index].lastTimeAccount <= 0) {
                        betRoundAdapter.datas[index].realAccount = 0L
                        betRoundAdapter.datas[index].isChecked = false
                    }
                }
                setTotalAccount()
                // The total is recalculated before the adapter refreshes, and both follow the data
                // change, so the label and list show the same values.
                betRoundAdapter.notifyDataSetChanged()
            }
            "全包" -> {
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
                for (index in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[index].lastTimeAccount <= 0) {
                        // Inverts each open row: a checked row is cleared to 0, and an unchecked
                        // row is checked at its defaultAccount.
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
                for (index in 0 until betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[index].lastTimeAccount <= 0) {
                        // Copies the previous period's stake; rows with no positive stake last
                        // period are cleared and unchecked, so a row never stays checked with a
                        // zero stake.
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
}
