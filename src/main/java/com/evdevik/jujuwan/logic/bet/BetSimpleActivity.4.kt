package com.evdevik.jujuwan.logic.bet

import android.view.View
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BetDiyMode2Adapter
import com.evdevik.jujuwan.adapter.bet.BetRoundSimpleAdapter
import com.evdevik.jujuwan.adapter.bet.BetSimpleModeAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.BetCustomPattern
import com.evdevik.jujuwan.entity.BetMode
import com.evdevik.jujuwan.entity.Speed28CustomPatter
import com.evdevik.jujuwan.ui.dialog.BetSuohaDialog
import com.evdevik.jujuwan.utils.FastJsonUtil
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

class BetSimpleActivity : BaseActivity(), View.OnClickListener,
    BetRoundSimpleAdapter.OnViewClickListener,
    BetRoundSimpleAdapter.OnEditChangeListener {
    lateinit var betRoundAdapter: BetRoundSimpleAdapter
    lateinit var myModAdapter: BetDiyMode2Adapter
    lateinit var simpleModAdapter: BetSimpleModeAdapter
    private var betType = 111
    val myModeDatas: ArrayList<Speed28CustomPatter> = arrayListOf()

        private fun onClickLastPeriod() {
            // Mode and template selections are cleared first so a highlighted mode never disagrees
            // with the refilled amounts.
            val size1 = simpleModAdapter.getDatas().size
            for (i in 0 until size1) {
                (simpleModAdapter.getDatas().get(i) as BetMode).setChecked(false)
            }
            simpleModAdapter.notifyDataSetChanged()
            myModAdapter.datas.forEach {
                (it as Speed28CustomPatter).checked = false
            }
            myModAdapter.notifyDataSetChanged()
            val size2 = betRoundAdapter.getDatas().size
            for (i in 0 until size2) {
                val speed28BetInfo = betRoundAdapter.getDatas()[i]
                // Rows with lastTimeAccount > 0 are never overwritten by the last-period refill.
                if (speed28BetInfo.lastTimeAccount<=0){
                    // A positive last-period amount is copied in and checked; anything else clears
                    // the row, so the grid mirrors the previous period exactly.
                    if (speed28BetInfo.lastPeriodAccount >0) {
                        speed28BetInfo.realAccount = speed28BetInfo.lastPeriodAccount
                        speed28BetInfo.isChecked = true
                    } else {
                        speed28BetInfo.realAccount = 0
                        speed28BetInfo.isChecked = false
                    }
                }
            }
            // The total is recomputed before the list refresh so both reflect the new amounts.
            setTotalAccount()
            betRoundAdapter.notifyDataSetChanged()
            scrollToPositionWithOffset()
        }

        private fun onClickSuoHa() {
            var currentTotal: Long = 0
            val size = betRoundAdapter.getDatas().size
            for (i in 0 until size) {
                // Only rows with lastTimeAccount <= 0 count toward the amount that can be
                // redistributed.
                if (betRoundAdapter.getDatas().get(i).lastTimeAccount <=0)
                    currentTotal += betRoundAdapter.getDatas().get(i).realAccount
            }
            // The dialog opens only when there is something to scale; otherwise a tip is shown
            // instead.
            if (currentTotal > 0) {
               BetSuohaDialog.Builder(this)
                    .setOnSuohaListener(object : BetSuohaDialog.OnSuohaListener {
                        override fun OnValue(value: Long) {
                            // The total is recomputed when the value arrives so it matches the
                            // amounts at that moment. As in the outer check, it counts only rows
                            // with lastTimeAccount <= 0.
                            var currentTotal: Long = 0
                            for (i in betRoundAdapter.getDatas().indices) {
                                if(betRoundAdapter.getDatas().get(i).lastTimeAccount<=0)
                                currentTotal += betRoundAdapter.getDatas().get(i).realAccount
                            }
                            for (i in betRoundAdapter.getDatas().indices) {
                                if (betRoundAdapter.getDatas().get(i).isChecked) {
                                    // Rows with lastTimeAccount > 0 are left unscaled, matching
                                    // their exclusion from the total.
                                    if(betRoundAdapter.getDatas().get(i).lastTimeAccount<=0) {
                                    // Rows are scaled so their sum roughly equals the chosen
                                    // value. The multiplication comes before the division so
                                    // precision survives until the last step, and the result is
                                    // truncated. For example, with amounts 30 and 70 (total 100)
                                    // and a value of 50, they become 15 and 35.
                                    if (betRoundAdapter.getDatas().get(i).realAccount * value / currentTotal < 1) {
                                        // A row whose scaled share rounds down below 1 is
                                        // unchecked and zeroed rather than kept at 0. For example,
                                        // an amount of 3 with a total of 100 and a value of 10
                                        // gives 30/100 = 0.
                                        betRoundAdapter.getDatas().get(i).isChecked = false
                                        betRoundAdapter.getDatas().get(i).realAccount = 0
                                    } else {
                                        betRoundAdapter.getDatas().get(i).realAccount =
                                            betRoundAdapter.getDatas().get(i).realAccount * value / currentTotal
                                    }
                                }
                                }

                            }
                            setTotalAccount()
                            betRoundAdapter.notifyDataSetChanged()
                        }

                    }).show()
            } else {
                ToastUtil.shortshow(this, resources.getString(R.string.bet_suoha_tip_1))
            }
        }

        /**
         *获取固定模版
         */
        private fun getCustomPatternData() {
            // Any betType outside the five listed codes falls back to the luck template path.
            var path = "enjoy/luck/template/list"
            when (betType) {
                444 -> path = "enjoy/cana/template/list"
                111 -> path = "enjoy/fast/template/list"
                222 -> path = "enjoy/luck/template/list"
                333 -> path = "enjoy/joy/template/list"
                555 -> path = "enjoy/sgp/template/list"

            }
            // The tag ties the request to this activity.
            NetWorkManager.ApiGet(path).tag(this)
                .request(object : ACallback<BetCustomPattern>() {
                    override fun onSuccess(datas: BetCustomPattern) {
                        // Each successful load replaces the whole template list, so reloading
                        // never appends duplicates.
                        myAllModeDatas.clear()
                        myAllModeDatas.addAll(datas!!.enable)
                        myModeDatas.clear()
                        for (i in 0 until myAllModeDatas.size) {
                            // userBetResult is wrapped in brackets so it parses as a JSON array of
                            // Longs; a value of "1,2,3" becomes "[1,2,3]".
                            val tip = "[" + myAllModeDatas.get(i).userBetResult + "]"
                            myModeDatas.add(
                                Speed28CustomPatter(
                                    myAllModeDatas.get(i).name,
                                    false,
                                    FastJsonUtil.parseListResult(tip, Long::class.java)
                                )
                            )
                        }
                        myModAdapter.setList(myModeDatas)
                        myModAdapter.notifyDataSetChanged()
                        LogUtil.e("BetDiyModeAdapter", "当前绘制的item  " + myModAdapter.getItemCount());
                    }

                    // checkCode runs before the toast so the shared error-code handling sees every
                    // failure.
                    override fun onFail(errCode: Int, errMsg: String) {
                        checkCode(errCode, errMsg)
                        ToastUtil.shortshow(this@BetSimpleActivity, errMsg)
                    }
                })
        }

        /**
         * 获取上期期
         */

        private fun getLastPeriodData() {
            // Each bet type has its own past-issue endpoint; an unrecognised betType sends no
            // request.
            when (betType) {
                444 -> {
                    NetWorkManager.ApiGet("enjoy/app/cana/pastissue").tag(this)
                        .request(object : ACallback<List<Long>>() {
                            override fun onSuccess(anyMessage: List<Long>) {
                                // Values are matched to rows by position, so the response must
                                // hold no more entries than the adapter has rows. Rows beyond the
                                // response length keep their previous lastPeriodAccount.
                                for (i in 0 until anyMessage.size){
                                    betRoundAdapter.getDatas()[i].lastPeriodAccount = anyMessage.get(i)
                                }
                                refresLastPeriodView()
                            }

                            // A failure here is only logged, with no toast, and existing
                            // lastPeriodAccount values stay as they were.
                            override fun onFail(errCode: Int, errMsg: String) {
                                checkCode(errCode, errMsg)
                                LogUtil.e("BetDiyModeAdapter", errMsg)
                            }
                        })
                }

                111 ->{
                    NetWorkManager.ApiGet("enjoy/app/fast/pastissue").tag(this)
                        .request(object : ACallback<List<Long>>() {
                            override fun onSuccess(data: List<Long>) {
                               for (i in 0 until data.size){
                                   betRoundAdapter.getDatas()[i].lastPeriodAccount = data.get(i)
                               }
                                refresLastPeriodView()
                            }

                            override fun onFail(errCode: Int, errMsg: String) {
                                checkCode(errCode, errMsg)
                                LogUtil.e("BetDiyModeAdapter", errMsg)
                            }
                        })
                }
                222 ->{
                    NetWorkManager.ApiGet("enjoy/app/luck/pastissue").tag(this)
                        .request(object : ACallback<List<Long>>() {
                            override fun onSuccess(data: List<Long>) {
                                for (i in 0 until data.size){
                                    betRoundAdapter.getDatas()[i].lastPeriodAccount = data.get(i)
                                }
                                refresLastPeriodView()
                            }

                            override fun onFail(errCode: Int, errMsg: String) {
                                checkCode(errCode, errMsg)
                                LogUtil.e("BetDiyModeAdapter", errMsg)
                            }
                        })
                }
                333 ->{
                    NetWorkManager.ApiGet("enjoy/app/joy/pastissue").tag(this)
                        .request(object : ACallback<List<Long>>() {
                            override fun onSuccess(data: List<Long>) {
                               for (i in 0 until data.size){
                                   betRoundAdapter.getDatas()[i].lastPeriodAccount = data.get(i)
                               }
                                refresLastPeriodView()
                            }

                            override fun onFail(errCode: Int, errMsg: String) {
                                checkCode(errCode, errMsg)
                                LogUtil.e("BetDiyModeAdapter", errMsg)
                            }
                        })
                }
                555 ->{
                    NetWorkManager.ApiGet("enjoy/app/sgp/pastissue").tag(this)
                        .request(object : ACallback<List<Long>>() {
                            override fun onSuccess(data: List<Long>) {
                               for (i in 0 until data.size){
                                   betRoundAdapter.getDatas()[i].lastPeriodAccount = data.get(i)
                               }
                                refresLastPeriodView()
                            }

                            override fun onFail(errCode: Int, errMsg: String) {
                                checkCode(errCode, errMsg)
                                LogUtil.e("BetDiyModeAdapter", errMsg)
                            }
                        })
                }
            }
        }
}
