package com.evdevik.jujuwan.logic.bet.speed28

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BetRoundAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.Speed28BetInfo

/**
 * Screen for picking Speed28 bet rows in bulk; rows with lastTimeAccount > 0 are treated as
 * already placed and no bulk operation changes them.
 */
class Bet28CustomActivity : BaseActivity(),
    View.OnClickListener, BetRoundAdapter.OnViewClickListener, BetRoundAdapter.OnEditChangeListener {


    lateinit var betRoundAdapter: BetRoundAdapter
    private val modes = arrayListOf<String>()

    private fun scrollToPositionWithOffset() {
        //滚动到第一个已选中且有下注金额的可下注行
        var toIndex = 0 //找出第一个可以下注的位置
        var max = betRoundAdapter.itemCount
        for (i in 0 until max) {
            // A row qualifies only if it is still open (lastTimeAccount <= 0), checked and has a
            // positive amount; if none qualify, toIndex stays 0 and the list scrolls to the top.
            if (betRoundAdapter.datas[i].lastTimeAccount <= 0 && betRoundAdapter.datas[i].isChecked && betRoundAdapter.datas[i].realAccount > 0) {
                toIndex = i
                break
            }
        }
        var layoutManager = findViewById<RecyclerView>(R.id.recycler).layoutManager as LinearLayoutManager
        // Offset 0 puts the chosen row flush with the top edge, which plain scrollToPosition does
        // not guarantee.
        layoutManager.scrollToPositionWithOffset(toIndex, 0)//该项置顶显示
    }

    private fun setOperation(opt: String) {
        // The modes list is emptied on every operation, so no earlier mode carries over.
        modes.clear()
        when (opt) {
            "清零" -> {
                for (i in 0..<betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        betRoundAdapter.datas[i].realAccount = 0
                        betRoundAdapter.datas[i].isChecked = false
                    }
                }
                // The total is recomputed before notifyDataSetChanged so the redraw shows amounts
                // and total that agree.
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
            }

            "全包" -> {
                for (i in 0..<betRoundAdapter.datas.size) {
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
                for (i in 0..<betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        // Inversion is all-or-nothing per row: unchecked rows get defaultAccount,
                        // checked rows drop to 0, so a hand-edited amount is lost.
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
                for (i in 0..<betRoundAdapter.datas.size) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        // Rows with no amount last period are cleared and unchecked rather than
                        // left as they were, so the result matches last period exactly.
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

}
