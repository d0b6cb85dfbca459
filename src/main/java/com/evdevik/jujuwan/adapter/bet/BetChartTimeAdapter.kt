/*
 * Binds one row of a timing table for draw results. Each row shows the result in a circle styled
 * by betType, then the standard and current interval and the standard and actual count side by
 * side. betType is shared by all rows and read at bind time, so a change needs a rebind to take
 * effect.
 */
package com.evdevik.jujuwan.adapter.bet

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.BetChartBean

class BetChartTimeAdapter(private val datas: List<BetChartBean.ListBean>) :
    BaseQuickAdapter<BetChartBean.ListBean, BaseViewHolder>(R.layout.item_bet_time, datas) {

    var betType = 0
    override fun convert(helper: BaseViewHolder, item: BetChartBean.ListBean) {
        helper.setText(R.id.analysis_result_tv, item.betResult.toString())
        val resultTv = helper.getView<TextView>(R.id.analysis_result_tv)
        //背景
        when (betType) {
            // Any betType other than 111, 222, 333, 444 or 555 keeps the recycled view's previous
            // background.
            111 -> resultTv.background = ContextCompat.getDrawable(mContext, R.drawable.round_bet_28_speed)
            222 -> resultTv.background = ContextCompat.getDrawable(mContext, R.drawable.round_bet_28_luck)
            333 -> resultTv.background = ContextCompat.getDrawable(mContext, R.drawable.round_bet_16_luck)
            444 -> resultTv.background = ContextCompat.getDrawable(mContext, R.drawable.round_bet_28_canada)
            555 -> resultTv.background = ContextCompat.getDrawable(mContext, R.drawable.round_bet_28_sgp)
            else -> {
            }
        }
        // Each value is shown through toString with no formatting. Each standard column sits
        // beside the current or actual value for the same row.
        helper.setText(R.id.standard_space_tv, item.standardInterval.toString())
        helper.setText(R.id.current_space_tv, item.currentInterval.toString())
        helper.setText(R.id.standard_time_tv, item.standardTimes.toString())
        helper.setText(R.id.current_time_tv, item.actualTimes.toString())
    }

}
