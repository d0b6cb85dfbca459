package com.evdevik.jujuwan.logic.bet.speed28

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.LogUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BetRoundAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.config.BetConfig
import com.evdevik.jujuwan.entity.BetMode
import com.evdevik.jujuwan.entity.Speed28BetInfo
import com.evdevik.jujuwan.entity.Speed28Info
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import diy.HttpGetRequest
import java.text.DecimalFormat

class Bet28SpeedDiejiaActivity : BaseActivity(), View.OnClickListener,
    BetRoundAdapter.OnViewClickListener, BetRoundAdapter.OnEditChangeListener {

    lateinit var betRoundAdapter: BetRoundAdapter
    private var topData: Speed28Info? = null
    private var betType = 111
    private var modeDatas = ArrayList<BetMode>()
    private var multipleDatas = ArrayList<Float>()
    private var roundDatas = ArrayList<Speed28BetInfo>()

    private fun refreshTopView() {

        topData?.let {
            val countdown = it.nowBet?.openSec
            // Nothing is shown until a countdown of at least -1 seconds has arrived.
            if (null != countdown && countdown >= -1) {
                // Betting counts as closed for the last 120 seconds before the draw. Example:
                // openSec 150 shows the countdown, while openSec 120 shows the stopped message.
                if (countdown - 120 <= 0) {
                    findViewById<TextView>(R.id.dynamic).text =
                        Html.fromHtml("第${it.nowBet!!.betNumber}期，已停止投注")
                } else {
                    findViewById<TextView>(R.id.dynamic).text =
                        Html.fromHtml("第${it.nowBet!!.betNumber}期，距离开奖还有<font color=\"red\">${countdown}</font>秒")
                }
                // Once the countdown reaches 0, the issue info is fetched again to move on to the
                // next round.
                if (countdown <= 0) {
                    getTopData()
                }
            }
        }
    }


    private fun getTopData() {
        val get = NetWorkManager.ApiGet("enjoy/luck/new/issueinfo").tag(this) as HttpGetRequest
        get.request(object : ACallback<Speed28Info>() {
            override fun onSuccess(info: Speed28Info) {
                topData = info
                findViewById<TextView>(R.id.dynamic).text =
                    Html.fromHtml("第${info.nowBet.betNumber}期，距离开奖还有<font color=\"red\">${info.nowBet.openSec}</font>秒")

                info.beforeBet?.betThreeNumber?.let {
                    val s = it.indexOf(',')
                    val e = it.lastIndexOf(",")
                    val resultValues = arrayOfNulls<String>(3)
                    // Needs two different commas that are not next to each other, so the middle
                    // part is never empty. Example: "3,5,9" shows "3+5+9=" beside the betResult.
                    if (!TextUtils.isEmpty(it) && s != -1 && s != e && e != s + 1) {
                        resultValues[0] = it.substring(0, s)
                        resultValues[1] = it.substring(s + 1, e)
                        resultValues[2] = it.substring(e + 1)
                        val open_number = findViewById<TextView>(R.id.open_number)
                        val open_number_all = findViewById<TextView>(R.id.open_number_all)
                        open_number.text =
                            "${resultValues[0]}+${resultValues[1]}+${resultValues[2]}="
                        open_number_all.text = info.beforeBet?.betResult.toString()
                        // Each bet type has its own colour and round background. Any type other
                        // than 111, 222 or 333 keeps the current styling.
                        when (getBetType()) {
                            111 -> {
                                open_number.setTextColor(
                                    ContextCompat.getColor(
                                        this@Bet28SpeedDiejiaActivity,
                                        R.color.bet_speed_28
                                    )
                                )
                                open_number_all.background = ContextCompat.getDrawable(
                                    this@Bet28SpeedDiejiaActivity,
                                    R.drawable.round_speed_28
                                )
                            }
                            222 -> {
                                open_number.setTextColor(
                                    ContextCompat.getColor(
                                        this@Bet28SpeedDiejiaActivity,
                                        R.color.bet_luck_28
                                    )
                                )
                                open_number_all.background = ContextCompat.getDrawable(
                                    this@Bet28SpeedDiejiaActivity,
                                    R.drawable.round_luck_28
                                )
                            }
                            333 -> {
                                open_number.setTextColor(
                                    ContextCompat.getColor(
                                        this@Bet28SpeedDiejiaActivity,
                                        R.color.bet_luck_16
                                    )
                                )
                                open_number_all.background = ContextCompat.getDrawable(
                                    this@Bet28SpeedDiejiaActivity,
                                    R.drawable.round_luck_16
                                )
                            }
                        }
                    }
                }
            }

            // On failure topData and the views stay as they were.
            override fun onFail(errCode: Int, errMsg: String) {
            }
        })
    }

    /**
     * 输入金额回调
     */
    override fun onChange(helper: BaseViewHolder, position: Int, text: String) {
        val recycler = findViewById<RecyclerView>(R.id.recycler)
        // Text changes that arrive while the list scrolls or lays out are ignored, so amounts are
        // only stored from a still list.
        if (recycler.scrollState == RecyclerView.SCROLL_STATE_IDLE && !recycler.isComputingLayout) {
            LogUtil.e("BetModeFragment", "修改了$text")
            // Clearing the field resets the amount to 0 and unchecks the row. The tv_number
            // enabled state always follows isChecked.
            if (TextUtils.isEmpty(text)) {
                (betRoundAdapter.datas[position] as Speed28BetInfo).realAccount = 0
                (betRoundAdapter.datas[position] as Speed28BetInfo).isChecked = false
                helper.setBackgroundColor(
                    R.id.item_layout,
                    ContextCompat.getColor(this, R.color.white)
                )
                helper.setEnabled(R.id.tv_number, (betRoundAdapter.datas[position] as Speed28BetInfo).isChecked)
            } else {
                (betRoundAdapter.datas[position] as Speed28BetInfo).realAccount = text.toLong()
                (betRoundAdapter.datas[position] as Speed28BetInfo).isChecked = true
                helper.setBackgroundColor(
                    R.id.item_layout,
                    ContextCompat.getColor(this, R.color.bet_ball_bg)
                )
                helper.setEnabled(R.id.tv_number, (betRoundAdapter.datas[position] as Speed28BetInfo).isChecked)
            }
            // The total is recomputed after every accepted edit, so it matches the rows.
            setTotalAccount()
        }
    }

    private fun buildBetMode(value: Int) {
        // Only type 111 fills the mode list. Any other value leaves modeDatas empty.
        if (value == 111) {
            BetConfig.BET_28_STANDARD.forEach {
                modeDatas.add(BetMode(it, false))
            }
        }
    }

    private fun buildMultiple() {
        BetConfig.BET_MULTIPLE.forEach {
            multipleDatas.add(it)
        }
    }

    private fun initRoundData() {
        // Pattern "0" formats the index with no decimals or grouping, so labels run "0" to "27".
        val format = DecimalFormat("0")
        val allCount = 28
        // The row index is the bet number, so BET_28_ODD_NORMAL must hold at least 28 entries in
        // number order.
        repeat(allCount) {
            roundDatas.add(
                Speed28BetInfo(
                    format.format(it),
                    false,
                    getDefaultAmount(it),
                    0,
                    BetConfig.doubleTrans(BetConfig.BET_28_ODD_NORMAL[it])
                )
            )
        }
    }


    /**
     * 每个数字对应的注数
     * @param number 数字
     */
    fun getDefaultAmount(number: Int): Int {
        // Valid numbers are 0 to 27, the possible sums of three digits 0-9; anything else throws
        // before the lookup.
        if (number < 0 || number > 27) {
            throw RuntimeException("号码必须在0-27之间")
        }
        // Each value is how many of the 1000 three-digit combinations add up to that number, so
        // the table is symmetric and peaks at 75 for 13 and 14. Example: 1 comes from 0+0+1, 0+1+0
        // and 1+0+0, giving 3. The 28 values add up to 1000.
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
            13, 14 -> 75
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
     * 选中号码的金额乘以倍数；position 不大于 0 时作用于全部号码
     */
    private fun setRatio(ratio: Float, position: Int) {
        // Only positions above 0 touch a single row, so position 0 scales every row, not just the
        // first.
        if (position > 0) {
            // Only checked rows whose lastTimeAccount is 0 or less are scaled.
            if ((betRoundAdapter.datas[position] as Speed28BetInfo).isChecked && (betRoundAdapter.datas[position] as Speed28BetInfo).lastTimeAccount <= 0L) {
                (betRoundAdapter.datas[position] as Speed28BetInfo).realAccount = ((betRoundAdapter.datas[position] as Speed28BetInfo).realAccount * ratio).toInt().toLong()
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
            }
        } else {
            for (i in 0 until betRoundAdapter.datas.size) {
                if ((betRoundAdapter.datas[i] as Speed28BetInfo).isChecked && (betRoundAdapter.datas[i] as Speed28BetInfo).lastTimeAccount <= 0L) {
                    (betRoundAdapter.datas[i] as Speed28BetInfo).realAccount =
                        ((betRoundAdapter.datas[i] as Speed28BetInfo).realAccount * ratio).toInt().toLong()
                    setTotalAccount()
                    betRoundAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
