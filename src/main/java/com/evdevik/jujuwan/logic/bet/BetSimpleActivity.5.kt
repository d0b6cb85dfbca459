package com.evdevik.jujuwan.logic.bet

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BetDiyMode2Adapter
import com.evdevik.jujuwan.adapter.bet.BetRoundSimpleAdapter
import com.evdevik.jujuwan.adapter.bet.BetSimpleModeAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.config.BetConfig
import com.evdevik.jujuwan.entity.BetMode
import com.evdevik.jujuwan.entity.Speed28Info
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

class BetSimpleActivity : BaseActivity(), View.OnClickListener, BetRoundSimpleAdapter.OnViewClickListener, BetRoundSimpleAdapter.OnEditChangeListener {


    // 顶部信息
    private var topData: Speed28Info? = null
    // 当前游戏类型
    private var betType: Int = 111
    override fun onChange(helper: BaseViewHolder, position: Int, text: String) {
        // Edits are applied only when the list is idle and not in a layout pass. Changing rows or
        // calling setTotalAccount mid-scroll or mid-layout could touch recycled holders, so such
        // edits are dropped.
        if (findViewById<RecyclerView>(R.id.recycler).scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            if (!findViewById<RecyclerView>(R.id.recycler).isComputingLayout) {
                LogUtil.e("BetModeFragment", "修改了" + text)
                if (TextUtils.isEmpty(text)) {
                    // 本金
                    betRoundAdapter.datas[position].realAccount = 0
                    betRoundAdapter.datas[position].isChecked = false
                    // The background and tv_number enabled state follow isChecked, so the row's
                    // look always matches whether it has an amount.
                    helper.setBackgroundColor(R.id.edit_number, ContextCompat.getColor(this@BetSimpleActivity, R.color.white))
                    helper.setEnabled(R.id.tv_number, betRoundAdapter.datas[position].isChecked)
                } else {
                    // toLong throws if the text is not a plain integer or overflows Long. Only an
                    // empty string counts as clearing the amount.
                    betRoundAdapter.datas[position].realAccount = text.toLong()
                    betRoundAdapter.datas[position].isChecked = true
                    helper.setBackgroundColor(R.id.edit_number, ContextCompat.getColor(this@BetSimpleActivity, R.color.bet_ball_bg))
                    helper.setEnabled(R.id.tv_number, betRoundAdapter.datas[position].isChecked)
                }
                setTotalAccount()
            }
        }
    }

    /**
     * 刷新上一期投注
     */
    private fun refresLastPeriodView() {

        // Mode selections are cleared first, because restoring last period's amounts replaces
        // whichever quick or custom mode was chosen.
        for (i in 0 until simpleModAdapter.datas.size) {
            simpleModAdapter.datas[i].isChecked = false
        }
        simpleModAdapter.notifyDataSetChanged()

        for (i in 0 until myModAdapter.datas.size) {
            myModAdapter.datas[i].isChecked = false
        }
        myModAdapter.notifyDataSetChanged()

        // The data is updated and setTotalAccount runs before notifyDataSetChanged, so the total
        // reflects the restored amounts before the rows redraw.
        for (i in 0 until betRoundAdapter.datas.size) {
            // Rows with a positive lastTimeAccount are left untouched. Only the other rows are
            // reset from the previous period.
            if (betRoundAdapter.datas[i].lastTimeAccount <= 0) {
                if (betRoundAdapter.datas[i].lastPeriodAccount > 0) { // 如果上期投注额大于零，设置投注额，设置按钮选中
                    betRoundAdapter.datas[i].realAccount = betRoundAdapter.datas[i].lastPeriodAccount
                    betRoundAdapter.datas[i].isChecked = true
                } else { // 否则投注额设置为零，设置按钮不选中
                    betRoundAdapter.datas[i].realAccount = 0
                    betRoundAdapter.datas[i].isChecked = false
                }
            }
        }
        setTotalAccount()
        betRoundAdapter.notifyDataSetChanged()
        scrollToPositionWithOffset()
    }

    /**
     * 刷新头部view
     */
    private fun refreshTopView() {
        if (topData == null) {
            return
        }

        val openSec = topData?.nowBet?.openSec
        // A countdown below -1 is ignored entirely, so the header is left as is and no refetch is
        // triggered from this path.
        if (openSec != null && openSec >= -1) {
            var openTime: Int = openSec
            // 按游戏类型扣除开奖前停止投注的秒数
            when (betType) {
                111 -> {
                    openTime = openTime.minus(10)
                }
                222 -> {
                    openTime = openTime.minus(120)
                }
                333 -> {
                    openTime = openTime.minus(30)
                }
                // Types 444 and 555 share a 60 second cutoff. A betType outside 111 to 555 gets no
                // deduction at all.
                444,
                555 -> {
                    openTime = openTime.minus(60)
                }
            }
            // The cutoff is checked against the adjusted time, but the raw openSec is what gets
            // shown. For example, type 222 with openSec 100 gives -20, so betting shows as stopped
            // while 100 seconds remain to the draw.
            if (openTime > 0) {
                findViewById<TextView>(R.id.dynamic).text = Html.fromHtml("第" + topData!!.nowBet!!.betNumber + "期，" + resources.getString(R.string.bet_open_start_) + "<font color=\"red\">" + openSec + "</font>秒")
            } else {
                findViewById<TextView>(R.id.dynamic).text = Html.fromHtml("第" + topData!!.nowBet!!.betNumber + "期，" + resources.getString(R.string.bet_open_stop))
            }
            // Refetching is keyed to the raw openSec, not the adjusted time, so the header only
            // reloads once the draw itself is due, not when betting stops.
            if (openSec <= 0) {
                getTopData()
            }
        }

    }

    lateinit var betRoundAdapter: BetRoundSimpleAdapter
    lateinit var simpleModAdapter: BetSimpleModeAdapter
    /** 自定义 */
    lateinit var myModAdapter: BetDiyMode2Adapter




    // 快捷模式数据
    private val simpleModeDatas = ArrayList<BetMode>()
    // 倍率模式数据
    private val multipleDatas = ArrayList<Float>()

    // 获取投注顶部数据
    private fun getTopData() {
        // Any unknown betType falls back to the 222 endpoint.
        val url = when (betType) {
            111 -> "enjoy/fast/new/issueinfo"
            222 -> "enjoy/luck/new/issueinfo"
            333 -> "enjoy/joy/new/issueinfo"
            444 -> "enjoy/cana/new/issueinfo"
            555 -> "enjoy/sgp/new/issueinfo"
            else -> "enjoy/luck/new/issueinfo"
        }
        NetWorkManager.ApiGet(url).tag(this).request(object : ACallback<Speed28Info>() {
            override fun onSuccess(info: Speed28Info) {
                // Adds 2 seconds to the server's countdown before storing it, so every later
                // display and refresh check in refreshTopView works from the padded value.
                info.nowBet!!.openSec = info.nowBet!!.openSec + 2
                topData = info
                findViewById<TextView>(R.id.dynamic).text = Html.fromHtml("第" + info.nowBet!!.betNumber + "期，" + resources.getString(R.string.bet_open_start_) + "<font color=\"red\">" + info.nowBet!!.openSec + "</font>秒")
                val betNumber: String? = info.beforeBet?.betThreeNumber
                if (betNumber != null) {
                    val comma1: Int = betNumber.indexOf(',')
                    val comma2: Int = betNumber.lastIndexOf(",")
                    // 没找到分隔符、只有一个分隔符或两个分隔符相邻时不刷新开奖号码
                    if (TextUtils.isEmpty(betNumber) || comma1 == -1 || comma1 == comma2 || comma2 == comma1 + 1) return
                    val result = arrayOfNulls<String>(3)
                    result[0] = betNumber.substring(0, comma1)
                    result[1] = betNumber.substring(comma1 + 1, comma2)
                    result[2] = betNumber.substring(comma2 + 1)
                    findViewById<TextView>(R.id.open_number).text = result[0] + "+" + result[1] + "+" + result[2] + "="
                    findViewById<TextView>(R.id.open_number_all).text = info.beforeBet?.betResult.toString()
                    when (getBetType()) {
                        111 -> {
                            findViewById<TextView>(R.id.open_number).setTextColor(ContextCompat.getColor(this@BetSimpleActivity, R.color.bet_speed_28))
                            findViewById<TextView>(R.id.open_number_all).setBackground(ContextCompat.getDrawable(this@BetSimpleActivity, R.drawable.round_speed_28))
                        }
                        222 -> {
                            findViewById<TextView>(R.id.open_number).setTextColor(ContextCompat.getColor(this@BetSimpleActivity, R.color.bet_luck_28))
                            findViewById<TextView>(R.id.open_number_all).setBackground(ContextCompat.getDrawable(this@BetSimpleActivity, R.drawable.round_luck_28))
                        }
                        333 -> {
                            findViewById<TextView>(R.id.open_number).setTextColor(ContextCompat.getColor(this@BetSimpleActivity, R.color.bet_luck_16))
                            findViewById<TextView>(R.id.open_number_all).setBackground(ContextCompat.getDrawable(this@BetSimpleActivity, R.drawable.round_luck_16))
                        }
                        444 -> {
                            findViewById<TextView>(R.id.open_number).setTextColor(ContextCompat.getColor(this@BetSimpleActivity, R.color.bet_canada_28))
                            findViewById<TextView>(R.id.open_number_all).setBackground(ContextCompat.getDrawable(this@BetSimpleActivity, R.drawable.round_canada_28))
                        }
                        555 -> {
                            findViewById<TextView>(R.id.open_number).setTextColor(ContextCompat.getColor(this@BetSimpleActivity, R.color.bet_sgp_28))
                            findViewById<TextView>(R.id.open_number_all).setBackground(ContextCompat.getDrawable(this@BetSimpleActivity, R.drawable.round_sgp_28))
                        }
                    }
                }

            }

            override fun onFail(errCode: Int, errMsg: String) {
                checkCode(errCode, errMsg)
                ToastUtil.shortshow(this@BetSimpleActivity, errMsg)
            }
        })
    }

    /**
     * 构建快速投注界面数据
     */
    private fun buildSimpleData() {
        // Every quick mode entry starts unselected. Calling this again appends duplicates, since
        // the list is never cleared.
        for (item in BetConfig.BET_28_SIMPLE) {
            simpleModeDatas.add(BetMode(item, false))
        }
    }

    /**
     * 构建倍率数据
     */
    private fun buildMultiple() {
        // Appends without clearing, so this should only run once per activity instance.
        for (item in BetConfig.BET_MULTIPLE) {
            multipleDatas.add(item)
        }
    }
}
