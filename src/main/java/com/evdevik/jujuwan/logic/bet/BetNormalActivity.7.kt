package com.evdevik.jujuwan.logic.bet

import android.view.View
import com.evdevik.jujuwan.adapter.bet.BetRoundAdapter
import com.evdevik.jujuwan.base.BaseActivity

class BetNormalActivity : BaseActivity(), View.OnClickListener, BetRoundAdapter.OnViewClickListener, BetRoundAdapter.OnEditChangeListener {
    lateinit var betRoundAdapter: BetRoundAdapter

    // Applies a betting pattern to the rows that have no bet placed this round.
    private fun setOperation(name: String) {
        // An unmatched name, including "梭哈", changes nothing and leaves the total as it was.
        when (name) {
            "清零" -> {
                for (i in betRoundAdapter.datas.indices) {
                    // Rows with lastTimeAccount above zero already hold a bet this round and are
                    // left untouched, so only unbet rows are reset.
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        betRoundAdapter.datas[i].realAccount = 0
                        betRoundAdapter.datas[i].isChecked = false
                    }
                }
                // The total is recomputed before the list refreshes, so the summary matches the
                // rows just changed.
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
            }
            "全包" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        betRoundAdapter.datas[i].isChecked = true
                        betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].defaultAccount
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                // Only the patterns that can add checked rows scroll the list afterwards; clearing
                // does not.
                scrollToPositionWithOffset()
            }
            "梭哈" -> {
            }
            "反选" -> {
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        // Toggles each unbet row: checked rows drop to 0, unchecked rows take
                        // defaultAccount, keeping isChecked and realAccount in step.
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
                for (i in betRoundAdapter.datas.indices) {
                    if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                        // Copies the previous period's amount only where it was positive; other
                        // unbet rows are cleared, so the selection mirrors the last period
                        // exactly.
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
}
