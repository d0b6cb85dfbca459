/*
 * Renders bet rounds, one row per AwardedBean, and sends a tap on a row to the next screen. Each
 * bind first paints the ball and join button in the colour set for the current type code. It then
 * switches the row's views on openState: open for betting, drawn, or waiting for the draw. Profit
 * is worked out from won and staked beans and coloured by its sign. Rows are read from datas at
 * the holder's layout position, so datas must match the displayed order.
 */
package com.evdevik.jujuwan.adapter.bet

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.Speed28Info
import com.evdevik.jujuwan.logic.bet.BetNormalActivity
import com.evdevik.jujuwan.logic.bet.BetResultActivity

class BetListAdapter(activity: Activity, private var datas: List<Speed28Info.AwardedBean>) :
        BaseQuickAdapter<Speed28Info.AwardedBean, BaseViewHolder>(R.layout.item_bet_home_new_list, datas) {

    private var listener: OnTimeListener? = null
    /**
     * The owning screen sets this code. It picks the drawables here and travels with a tap on the
     * row. Values other than 111 to 555 leave backgrounds as the layout or a recycled row left
     * them.
     */
    var type = 111

    init {
        startTime(activity)
    }

    var timeIndex: Long = 0

    private fun startTime(activity: Activity) {
    }

    override fun convert(helper: BaseViewHolder, item: Speed28Info.AwardedBean) {
        val blockView = helper.getView<FrameLayout>(R.id.block)
        helper.setText(R.id.bet_num, datas[helper.layoutPosition].betNumber.toString())
        helper.setText(R.id.open_time, AppDateMgr.parseHhMm(datas[helper.layoutPosition].betOpenTime))

        val timeTv = helper.getView<TextView>(R.id.time)
        val lotteryTv = helper.getView<TextView>(R.id.lottery)
        val betStateTv = helper.getView<TextView>(R.id.bet_state)
        val betOpenTv = helper.getView<TextView>(R.id.bet_opening)
        val betJoinTv = helper.getView<TextView>(R.id.bet_join)
        // This must run before the openState branch. The waiting state replaces the ball
        // background with round_gray, and a recycled row gets its type colour back only here.
        when (type) {
            111 -> {
                lotteryTv.background = ContextCompat.getDrawable(mContext, R.drawable.round_speed_28)
                betJoinTv.background = ContextCompat.getDrawable(mContext, R.drawable.btn_2dp_speed_28)
            }
            222 -> {
                lotteryTv.background = ContextCompat.getDrawable(mContext, R.drawable.round_luck_28)
                betJoinTv.background = ContextCompat.getDrawable(mContext, R.drawable.btn_2dp_luck_28)
            }
            333 -> {
                lotteryTv.background = ContextCompat.getDrawable(mContext, R.drawable.round_luck_16)
                betJoinTv.background = ContextCompat.getDrawable(mContext, R.drawable.btn_2dp_luck_16)
            }
            444 -> {
                lotteryTv.background = ContextCompat.getDrawable(mContext, R.drawable.round_canada_28)
                betJoinTv.background = ContextCompat.getDrawable(mContext, R.drawable.btn_2dp_canada_28)
            }
            555 -> {
                lotteryTv.background = ContextCompat.getDrawable(mContext, R.drawable.round_sgp_28)
                betJoinTv.background = ContextCompat.getDrawable(mContext, R.drawable.btn_2dp_sgp_28)
            }
        }
        // openState -1 marks a round still open for betting, so a countdown and the join button
        // take the place of the result ball.
        if (datas[helper.layoutPosition].openState == -1) { //未开奖
            timeTv.visibility = View.VISIBLE
            lotteryTv.visibility = View.GONE
            val time = datas[helper.layoutPosition].countdown
            // A countdown below 1 is clamped for display, e.g. 12 shows "12s" while 0 or -3 shows
            // "0s".
            if (time >= 1) {
                timeTv.text = "${datas[helper.layoutPosition].countdown}s"
            } else {
                timeTv.text = "0s"
            }

            betJoinTv.visibility = View.VISIBLE
            betStateTv.visibility = View.GONE
            betOpenTv.visibility = View.GONE
            // Any staked beans switch the button to the joined label, so the row shows that this
            // round already holds a bet.
            if (datas[helper.layoutPosition].betBeans > 0) {
                betJoinTv.text = mContext.resources.getString(R.string.bet_joined)
            } else {
                betJoinTv.text = mContext.resources.getString(R.string.bet_join)
            }
        } else if (datas[helper.layoutPosition].openState == 1) { //已开奖
            timeTv.visibility = View.GONE
            lotteryTv.visibility = View.VISIBLE
            lotteryTv.text = datas[helper.layoutPosition].betResult.toString()

            betJoinTv.visibility = View.GONE
            betStateTv.visibility = View.VISIBLE
            betOpenTv.visibility = View.GONE
        } else { //未开奖 显示？
            timeTv.visibility = View.GONE
            lotteryTv.visibility = View.VISIBLE
            lotteryTv.text = "?"
            lotteryTv.background = ContextCompat.getDrawable(mContext, R.drawable.round_gray)

            betJoinTv.visibility = View.GONE
            betStateTv.visibility = View.GONE
            betOpenTv.visibility = View.VISIBLE
        }

        helper.setText(R.id.bet_amount, datas[helper.layoutPosition].betBeans.toString())

        //计算盈亏
        var income = datas[helper.layoutPosition].getBeans - datas[helper.layoutPosition].betBeans
        // Rounds not yet drawn report zero instead of the raw difference, e.g. betBeans 100 with
        // getBeans 0 would otherwise show -100. Other states keep getBeans minus betBeans, so 150
        // won on 100 staked gives 50.
        if (datas[helper.layoutPosition].openState == -1 || datas[helper.layoutPosition].openState == 0) {
            income = 0
        }
        helper.setText(R.id.profit_loss, income.toString())
        // The sign picks the colour: a loss is green_5, a gain is red_17, and zero is the light
        // grey, which every undrawn round gets.
        if (income < 0) {
            helper.setTextColor(R.id.profit_loss, ContextCompat.getColor(mContext, R.color.green_5))
        } else if (income > 0) {
            helper.setTextColor(R.id.profit_loss, ContextCompat.getColor(mContext, R.color.red_17))
        } else {
            helper.setTextColor(R.id.profit_loss, ContextCompat.getColor(mContext, R.color.text_color_gray_light_3))
        }

        // The listener is replaced on each bind and reads layoutPosition again at tap time, so it
        // acts on the row's current position, not the one it was bound at.
        blockView.setOnClickListener {
            // Only open and drawn rounds navigate, and a tap in any other state does nothing.
            if (datas[helper.layoutPosition].openState == -1) {
                // The betting screen gets the round id as a string, the type code and a title
                // picked per type. An unknown type sends no title extra.
                val intent = Intent(mContext, BetNormalActivity::class.java)
                intent.putExtra("phaseId", datas[helper.layoutPosition].id.toString()) // 期号
                intent.putExtra("type", type)
                when (type) {
                    111 -> intent.putExtra("title", mContext.getString(R.string.bet_fast_28_title))
                    222 -> intent.putExtra("title", mContext.getString(R.string.bet_luck_28_title))
                    333 -> intent.putExtra("title", mContext.getString(R.string.bet_luck_16_title))
                    444 -> intent.putExtra("title", mContext.getString(R.string.bet_canada_28_title))
                    555 -> intent.putExtra("title", mContext.getString(R.string.bet_sgp_28_title))
                }
                mContext.startActivity(intent)
            } else if (datas[helper.layoutPosition].openState == 1) {
                // Drawn rounds open the result screen with the same phaseId and type extras but no
                // title.
                val intent = Intent(mContext, BetResultActivity::class.java)
                intent.putExtra("phaseId", datas[helper.layoutPosition].id.toString()) // 期号
                intent.putExtra("type", type)
                mContext.startActivity(intent)
            }
        }
    }

    fun setOnTimeListener(listener: OnTimeListener) {
        this.listener = listener
    }

    interface OnTimeListener {
        fun OnTimeFinish(position: Int)
    }
}
