package com.evdevik.jujuwan.logic.bet

import android.view.View
import com.evdevik.jujuwan.adapter.bet.BetRoundAdapter
import com.evdevik.jujuwan.base.BaseActivity

class BetCustomActivity : BaseActivity(), View.OnClickListener, BetRoundAdapter.OnViewClickListener, BetRoundAdapter.OnEditChangeListener {
    lateinit var betRoundAdapter: BetRoundAdapter

    //设置底部操作按钮
    private fun setOperation(pattern: String) {
        // 梭哈 and any unmatched pattern do nothing.
        when (pattern) {
            //上期按钮事件处理
            "上期" -> {
                // With empty datas, total is -1 and 0..-1 is an empty range, so the loop does
                // nothing and the totals are still recalculated.
                var total = betRoundAdapter.datas.size - 1
                for (position in 0..total) {
                    // Rows whose lastTimeAccount is above zero are greyed out, so every button
                    // leaves them unchanged; only rows at or below zero are rewritten.
                    if (betRoundAdapter.datas[position].lastTimeAccount <= 0) {//灰色不可选 <=0 否则 >0
                        // A row is checked only if it had a positive stake last period; otherwise
                        // it is reset to zero and unchecked, so earlier picks are not kept.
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
                // Only the 全包 and 反选 buttons scroll the list after refreshing.
                scrollToPositionWithOffset()
            }
            //反选按钮事件处理
            "反选" -> {
                var total = betRoundAdapter.datas.size - 1
                for (position in 0..total) {
                    if (betRoundAdapter.datas[position].lastTimeAccount <= 0) {//灰色不可选 <=0 否则 >0
                        // This flips each selectable row. A newly checked row gets defaultAccount,
                        // not its previous amount.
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
}
