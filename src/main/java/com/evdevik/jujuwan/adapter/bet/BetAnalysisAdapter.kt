/*
 * Binds one row of a draw-result history table. Each row shows the round number, the result in a
 * circle whose style is chosen by betType, three label pairs with one label of each pair visible,
 * and three remainder values. betType is a field rather than row data, so it applies to every row
 * and must be set before rows are bound.
 */
package com.evdevik.jujuwan.adapter.bet

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.BetChartBean

class BetAnalysisAdapter(private val datas: List<BetChartBean.ListBean>) :
    BaseQuickAdapter<BetChartBean.ListBean, BaseViewHolder>(R.layout.item_bet_analysis, datas) {
    var betType = 0;
    override fun convert(helper: BaseViewHolder, item: BetChartBean.ListBean) {
        helper.setText(R.id.analysis_time_tv, item.betNumber.toString())
        helper.setText(R.id.analysis_result_tv, item.betResult.toString())
        val resultTv = helper.getView<TextView>(R.id.analysis_result_tv)
        //背景
        when (betType) {
            // Codes 111 to 555 each pick one circle drawable. Any other value leaves the
            // background the recycled view already had.
            111 -> resultTv.background = ContextCompat.getDrawable(mContext, R.drawable.round_bet_28_speed)
            222 -> resultTv.background = ContextCompat.getDrawable(mContext, R.drawable.round_bet_28_luck)
            333 -> resultTv.background = ContextCompat.getDrawable(mContext, R.drawable.round_bet_16_luck)
            444 -> resultTv.background = ContextCompat.getDrawable(mContext, R.drawable.round_bet_28_canada)
            555 -> resultTv.background = ContextCompat.getDrawable(mContext, R.drawable.round_bet_28_sgp)
            else -> {
            }
        }
        //单双
        if (item.isDouble == 1) {
            // A flag of 1 shows the second label of the pair. Any other value, 0 included, shows
            // the first.
            helper.setVisible(R.id.dan_tv, false)
            helper.setVisible(R.id.shuang_tv, true)
        } else {
            helper.setVisible(R.id.dan_tv, true)
            helper.setVisible(R.id.shuang_tv, false)
        }
        //中边
        if (item.isEdge == 1) {
            // The same rule applies here: isEdge 1 shows bian_tv, and any other value shows
            // zhong_tv.
            helper.setVisible(R.id.zhong_tv, false)
            helper.setVisible(R.id.bian_tv, true)
        } else {
            helper.setVisible(R.id.zhong_tv, true)
            helper.setVisible(R.id.bian_tv, false)
        }
        //大小
        if (item.isSmall == 1) {
            // isSmall 1 shows xiao_tv, and any other value shows da_tv.
            helper.setVisible(R.id.da_tv, false)
            helper.setVisible(R.id.xiao_tv, true)
        } else {
            helper.setVisible(R.id.da_tv, true)
            helper.setVisible(R.id.xiao_tv, false)
        }
        //余数
        helper.setText(R.id.remainder_3_tv, item.remainderOne.toString())
        // remainderOne, remainderTwo and remainderThree fill the columns named 3, 4 and 5, in that
        // order.
        helper.setText(R.id.remainder_4_tv, item.remainderTwo.toString())
        helper.setText(R.id.remainder_5_tv, item.remainderThree.toString())
    }

}
