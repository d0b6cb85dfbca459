package com.evdevik.jujuwan.logic.bet

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BetDiyMode2Adapter
import com.evdevik.jujuwan.adapter.bet.BetModeAdapter
import com.evdevik.jujuwan.adapter.bet.BetRoundAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.Speed28Info
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import diy.HttpGetRequest

class BetNormalActivity : BaseActivity(), View.OnClickListener, BetRoundAdapter.OnViewClickListener, BetRoundAdapter.OnEditChangeListener{

    lateinit var betRoundAdapter: BetRoundAdapter
    lateinit var firstModAdapter: BetModeAdapter
    lateinit var myModAdapter: BetDiyMode2Adapter

    private fun getLastPeriodData() {
        // Each game type fetches the previous period's per-round amounts from its own path; any
        // other betType sends no request and leaves the rounds untouched.
        when (betType) {
            111 -> (NetWorkManager.ApiGet("enjoy/app/fast/pastissue").tag(this) as HttpGetRequest)
                    .request( object: ACallback<List<Long>>() {
                        override fun onSuccess(list: List<Long>) {
                            val size = list.size
                            for (i in 0 until size) {
                                // Writes by position, so the server list must not be longer than
                                // the round list; an extra element throws
                                // IndexOutOfBoundsException, a shorter list leaves the remaining
                                // rounds unchanged.
                                betRoundAdapter.datas[i].lastPeriodAccount = list[i]
                            }
                            refresLastPeriodView()
                        }

                        override fun onFail(errCode: Int, errMsg: String) {
                             LogUtil.e("BetDiyModeAdapter", errMsg)
                        }

                    })
            222 ->
                (NetWorkManager.ApiGet("enjoy/app/luck/pastissue").tag(this) as HttpGetRequest)
                        .request( object: ACallback<List<Long>>() {
                            override fun onSuccess(list: List<Long>) {
                                val size = list.size
                                for (i in 0 until size) {
                                    betRoundAdapter.datas[i].lastPeriodAccount = list[i]
                                }
                                refresLastPeriodView()
                            }

                            override fun onFail(errCode: Int, errMsg: String) {
                                LogUtil.e("BetDiyModeAdapter", errMsg)
                            }

                        })
            333 ->
                (NetWorkManager.ApiGet("enjoy/app/joy/pastissue").tag(this) as HttpGetRequest)
                        .request( object: ACallback<List<Long>>() {
                            override fun onSuccess(list: List<Long>) {
                                val size = list.size
                                for (i in 0 until size) {
                                    betRoundAdapter.datas[i].lastPeriodAccount = list[i]
                                }
                                refresLastPeriodView()
                            }

                            override fun onFail(errCode: Int, errMsg: String) {
                                LogUtil.e("BetDiyModeAdapter", errMsg)
                            }

                        })
            444 -> (NetWorkManager.ApiGet("enjoy/app/cana/pastissue").tag(this) as HttpGetRequest)
                    .request( object: ACallback<List<Long>>() {
                        override fun onSuccess(list: List<Long>) {
                            val size = list.size
                            for (i in 0 until size) {
                                betRoundAdapter.datas[i].lastPeriodAccount = list[i]
                            }
                            refresLastPeriodView()
                        }

                        override fun onFail(errCode: Int, errMsg: String) {
                            LogUtil.e("BetDiyModeAdapter", errMsg)
                        }

                    })
            555 -> (NetWorkManager.ApiGet("enjoy/app/sgp/pastissue").tag(this) as HttpGetRequest)
                    .request( object: ACallback<List<Long>>() {
                        override fun onSuccess(list: List<Long>) {
                            val size = list.size
                            for (i in 0 until size) {
                                betRoundAdapter.datas[i].lastPeriodAccount = list[i]
                            }
                            refresLastPeriodView()
                        }

                        override fun onFail(errCode: Int, errMsg: String) {
                            LogUtil.e("BetDiyModeAdapter", errMsg)
                        }

                    })
        }

    }

    private fun refresLastPeriodView() {
        // Preset and custom modes are unchecked first, since the amounts below no longer match any
        // selected mode.
        val modeSize = firstModAdapter.datas.size
        //修改底部玩法
        for (i in 0 until modeSize) {
            firstModAdapter.datas[i].checked = false
        }
        firstModAdapter.notifyDataSetChanged()
        val size = myModAdapter.datas.size
        //修改自定义玩法
        for (i in 0 until size) {
            myModAdapter.datas[i].checked = false
        }
        myModAdapter.notifyDataSetChanged()

        // rounds without a current amount take over the last period's amount
        val size1 = betRoundAdapter.datas.size
        for (i in 0 until size1) {
            // Only rounds with no amount from the last bet are overwritten, so a value the user
            // already carried over is kept. A round with lastPeriodAccount 500 gets realAccount
            // 500 and is checked; one with 0 is cleared and unchecked.
            if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                if (betRoundAdapter.datas[i].lastPeriodAccount > 0) {
                    betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].lastPeriodAccount
                    betRoundAdapter.datas[i].isChecked = true
                } else {
                    betRoundAdapter.datas[i].realAccount = 0L
                    betRoundAdapter.datas[i].isChecked = false
                }
            }

        }
        // The total is recomputed before the list redraws so the summary matches the new
        // realAccount values.
        setTotalAccount()
        betRoundAdapter.notifyDataSetChanged()
        scrollToPositionWithOffset()
    }

    /**
     * 获取投注倒计时
     */
    private fun refreshTopView() {
        // Nothing is shown until getTopData has stored an issue with a countdown.
        if (topData == null || topData!!.nowBet?.openSec == null) {
            return
        }

        val openSec = topData!!.nowBet!!.openSec

        // A countdown below -1 is ignored; -1 and 0 still fall through, so the label and the
        // reload below are still reached.
        if (openSec < -1) {
            return
        }

        // Example: for betType 222 with openSec 150, result is 30 and betting is still open; with
        // openSec 100, result is -20 and the closed text is shown even though the draw is 100
        // seconds away.
        var result = openSec

        // betting closes a game-specific number of seconds before the draw
        when (betType) {
            111 -> result -= 10
            222 -> result -= 120
            333 -> result -= 30
            444 -> result -= 60
            555 -> result -= 60
        }

        if (result <= 0) {
            findViewById<TextView>(R.id.dynamic).text = Html.fromHtml("第" +topData!!.nowBet!!.betNumber + "期，" + resources.getString(R.string.bet_open_stop))
        } else {
            // The label shows the raw openSec, not the reduced result, so the number is the time
            // to the draw rather than to the close of betting.
            findViewById<TextView>(R.id.dynamic).text =
                Html.fromHtml(
                    "第" + topData!!.nowBet!!.betNumber + "期，" + resources.getString(R.string.bet_open_start_)
                            + "<font color=\"red\">" + openSec + "</font>秒"
                )
        }

        // Once the draw time is reached the next issue is requested; this repeats on each refresh
        // while openSec stays at or below 0 and a reply has not yet replaced topData.
        if (openSec <= 0)
            getTopData()

    }

    private fun getTopData() {

        // The luck path is the default, so an unknown betType behaves like 222.
        var api = "enjoy/luck/new/issueinfo"
        when (betType) {
            111 -> api = "enjoy/fast/new/issueinfo"
            222 -> api = "enjoy/luck/new/issueinfo"
            333 -> api = "enjoy/joy/new/issueinfo"
            444 -> api = "enjoy/cana/new/issueinfo"
            555 -> api = "enjoy/sgp/new/issueinfo"
        }

        (NetWorkManager.ApiGet(api).tag(this) as HttpGetRequest).request(object : ACallback<Speed28Info>() {
            override fun onSuccess(info: Speed28Info) {
                // The server countdown is padded by two seconds before it is stored and shown;
                // refreshTopView reads this padded value.
                info.nowBet!!.openSec = info.nowBet!!.openSec + 2
                topData = info
                findViewById<TextView>(R.id.dynamic).text =
                    Html.fromHtml(
                        "第" + info.nowBet!!.betNumber + "期，" + resources.getString(R.string.bet_open_start_)
                                + "<font color=\"red\">" + info.nowBet!!.openSec + "</font>秒"
                    )

                //上期开奖
                val betThreeNumber = info.beforeBet?.betThreeNumber
                if (betThreeNumber != null) {
                    val ss: String = betThreeNumber
                    val index1 = ss.indexOf(',')
                    // Using lastIndexOf means a value with more than two commas keeps the inner
                    // commas inside strings[1].
                    var index2 = ss.lastIndexOf(",")

                    val strings = arrayOfNulls<String>(3)
                    //检测数字合法性
                    if (TextUtils.isEmpty(ss) || index1 == -1 || index1 == index2 || index1 + 1 == index2) {
                        return
                    }
                    strings[0] = ss.substring(0, index1)
                    strings[1] = ss.substring(index1 + 1, index2)
                    strings[2] = ss.substring(index2 + 1)
                    findViewById<TextView>(R.id.open_number).text = strings[0] + "+" + strings[1] + "+" + strings[2] + "="
                    // The sum comes from betResult rather than from adding the three parts, so a
                    // null betResult shows as "null".
                    findViewById<TextView>(R.id.open_number_all).text = info.beforeBet?.betResult.toString()

                    // The colour scheme follows the game type; betType values outside these five
                    // keep the current styling.
                    when (betType) {
                        111 -> {
                            findViewById<TextView>(R.id.open_number).setTextColor(ContextCompat.getColor(this@BetNormalActivity,R.color.bet_speed_28))
                            findViewById<TextView>(R.id.open_number_all).background =
                                ContextCompat.getDrawable(this@BetNormalActivity, R.drawable.round_speed_28)
                        }
                        222 -> {
                            findViewById<TextView>(R.id.open_number).setTextColor(ContextCompat.getColor(this@BetNormalActivity,R.color.bet_luck_28))
                            findViewById<TextView>(R.id.open_number_all).background =
                                ContextCompat.getDrawable(this@BetNormalActivity, R.drawable.round_luck_28)
                        }
                        444 -> {
                            findViewById<TextView>(R.id.open_number).setTextColor(ContextCompat.getColor(this@BetNormalActivity,R.color.bet_canada_28))
                            findViewById<TextView>(R.id.open_number_all).background =
                                ContextCompat.getDrawable(this@BetNormalActivity, R.drawable.round_canada_28)
                        }
                        555 -> {
                            findViewById<TextView>(R.id.open_number).setTextColor(ContextCompat.getColor(this@BetNormalActivity,R.color.bet_sgp_28))
                            findViewById<TextView>(R.id.open_number_all).background =
                                ContextCompat.getDrawable(this@BetNormalActivity, R.drawable.round_sgp_28)

                        }
                        333 -> {
                            findViewById<TextView>(R.id.open_number).setTextColor(ContextCompat.getColor(this@BetNormalActivity,R.color.bet_luck_16))
                            findViewById<TextView>(R.id.open_number_all).background =
                                ContextCompat.getDrawable(this@BetNormalActivity, R.drawable.round_luck_16)
                        }
                    }

                }
            }

            override fun onFail(errCode: Int, errMsg: String) {
                ToastUtil.shortshow(this@BetNormalActivity, errMsg)
            }

        })

    }

    private var topData: Speed28Info? = null
    var betType = 111

}
