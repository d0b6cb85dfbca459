/*
 * Binds one row per bet in a phase list, showing the bet number, the bet result in a badge, the
 * comma-grouped stake and a state cell. betType is set by whoever owns the adapter and is read on
 * every bind, so changing it affects only rows bound afterwards. It picks the badge drawable and
 * is also passed to BetResultActivity. Only rows whose openState is neither -1 nor 0 get a click
 * that opens that screen.
 */
package com.evdevik.jujuwan.adapter.bet

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.MyBetPhase
import com.evdevik.jujuwan.logic.bet.BetResultActivity

class BetMyPhaseAdapter(private val datas: List<MyBetPhase.BetBean>) : BaseQuickAdapter<MyBetPhase.BetBean, BaseViewHolder>(R.layout.item_bet_my_phase, datas){

    /**
     * Defaults to 111. It is read in each convert call, both for the badge background and as the
     * "type" extra.
     */
    var betType = 111

    override fun convert(helper: BaseViewHolder, item: MyBetPhase.BetBean) {
        val llContent = helper.getView<LinearLayout>(R.id.ll_content)
        helper.setText(R.id.date_tv, item.betNumber.toString())
        val tvNumber =  helper.getView<TextView>(R.id.tv_number)

        // 按游戏类型选择号码背景
        when(betType){
            111->{
                tvNumber.background = ContextCompat.getDrawable(mContext, R.drawable.round_bet_28_speed)
            }
            222->{
                tvNumber.background = ContextCompat.getDrawable(mContext, R.drawable.round_bet_28_luck)
            }
            333->{
                tvNumber.background = ContextCompat.getDrawable(mContext, R.drawable.round_bet_16_luck)
            }
            444->{
                tvNumber.background = ContextCompat.getDrawable(mContext, R.drawable.round_bet_28_canada)
            }
            555->{
                tvNumber.background = ContextCompat.getDrawable(mContext, R.drawable.round_bet_28_sgp)
            }
        }

        //投注结果
        tvNumber.text = item.betResult.toString()
        helper.setText(R.id.bet_amount, MoneyTextUtil.addComma(item.betBeans.toString()))

        // Views are recycled, so the listener is cleared first. Without this, a row that is not
        // settled could keep the click handler of a settled row bound earlier into the same view.
        llContent.setOnClickListener(null)
        // openState -1 shows the not-drawn label and 0 shows the drawing-in-progress label, both
        // in black. Any other value is treated as settled.
        if (item.openState==-1){

            helper.setText(R.id.bet_state,"未开奖")
            helper.setTextColor(R.id.bet_state,ContextCompat.getColor(mContext, R.color.text_color_black))

        }else if (item.openState==0){

            helper.setText(R.id.bet_state,"开奖中")
            helper.setTextColor(R.id.bet_state,ContextCompat.getColor(mContext, R.color.text_color_black))

        }else{
            // Unlike the stake, the net result is shown without comma grouping. For example,
            // getBeans 500 and betBeans 800 give -300 in green_5, while 0 or more is red_17.
            val result = item.getBeans  - item.betBeans
            helper.setText(R.id.bet_state,result.toString())

            if (result < 0) {
                helper.setTextColor(R.id.bet_state,ContextCompat.getColor(mContext, R.color.green_5))
            } else {
                helper.setTextColor(R.id.bet_state, ContextCompat.getColor(mContext, R.color.red_17))
            }

            // The phase id goes as a string under "phaseId" and betType goes under "type", so the
            // result screen receives both.
            llContent.setOnClickListener {
                val intent= Intent(mContext, BetResultActivity::class.java)
                intent.putExtra("phaseId",item.id.toString())
                intent.putExtra("type",betType)
                mContext.startActivity(intent)
            }

          }
    }
}
