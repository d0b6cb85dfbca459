package com.evdevik.jujuwan.logic.bet

import android.view.View
import com.evdevik.jujuwan.adapter.bet.BetRoundSimpleAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.Speed28BetInfo

class BetSimpleActivity : BaseActivity(), View.OnClickListener,
        BetRoundSimpleAdapter.OnViewClickListener,
        BetRoundSimpleAdapter.OnEditChangeListener {

    lateinit var betRoundAdapter: BetRoundSimpleAdapter
    


    // Applies a bulk betting operation to the rows whose lastTimeAccount is not positive
    private fun setOperation(pattern: String) {
        // A pattern matching none of these labels changes nothing and triggers no refresh.
        when (pattern) {
            "上期" -> {//上期
                // Every element of datas is cast to Speed28BetInfo, so any other element type
                // throws ClassCastException.
                for (i in 0 until betRoundAdapter.datas.size) {
                    // Rows whose lastTimeAccount is positive are skipped by every operation here,
                    // so they keep their current amount and checked state.
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <= 0) {
                        // A row is checked only when it has a positive lastPeriodAccount;
                        // otherwise it is cleared to 0 and unchecked, so checked rows never hold a
                        // zero amount from this branch.
                        if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastPeriodAccount > 0) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).lastPeriodAccount
                            (betRoundAdapter.datas[i] as Speed28BetInfo).isChecked = true
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                            (betRoundAdapter.datas[i] as Speed28BetInfo).isChecked = false
                        }
                    }

                }
                //刷新
                setTotalAccount()
                // setTotalAccount runs first so the total reflects the new amounts before the rows
                // are redrawn.
                betRoundAdapter.notifyDataSetChanged()
            }
            "全包" -> {//全包
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <= 0) {
                        (betRoundAdapter.datas[i] as Speed28BetInfo).isChecked = true
                        (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount

                    }
                }
                //刷新
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                //强制滚动到指定位置
                scrollToPositionWithOffset()
            }
            "反选" -> {//反选
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <= 0) {
                        // Toggles each eligible row. Unchecking resets the amount to 0, and
                        // checking restores defaultAccount rather than any earlier amount.
                        if ((betRoundAdapter.datas[i] as Speed28BetInfo).isChecked) {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).isChecked = false
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        } else {
                            (betRoundAdapter.datas[i] as Speed28BetInfo).isChecked = true
                            (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[i] as Speed28BetInfo).defaultAccount
                        }
                    }
                }
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
                // Scrolls only after the full list is rebound, so the target position reflects the
                // updated rows.
                scrollToPositionWithOffset()
            }
            "梭哈" -> {//梭哈 does nothing here
            }
            "清零" -> {//清零
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <= 0) {
                        (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount = 0
                        (betRoundAdapter.datas[i] as Speed28BetInfo).isChecked = false
                    }
                }
                //设置总投注
                setTotalAccount()
                //刷新界面
                betRoundAdapter.notifyDataSetChanged()
            }
        }
    }



}
