/*
 * Binds each day's betting summary into a list row, showing the date, the comma-grouped stake, the
 * issue count, and the net result. The net result is beans gained minus beans bet, and its sign
 * sets both the text and the color.
 */
package com.evdevik.jujuwan.adapter.bet

import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.MyBetDay

class BetMyDayAdapter(private val datas: List<MyBetDay.ListBean>) : BaseQuickAdapter<MyBetDay.ListBean, BaseViewHolder>(R.layout.item_bet_my_day, datas){
    override fun convert(helper: BaseViewHolder, item: MyBetDay.ListBean) {
        val llContent = helper.getView<LinearLayout>(R.id.ll_content)
        helper.setText(R.id.date_tv, item.betOpenTime.toString())
        helper.setText(R.id.bet_amount, MoneyTextUtil.addComma(item.betBeans.toString()))

        //净输赢 = 获得的聚豆数-投注聚豆
        val result = item.getBeans  - item.betBeans

        // A negative result is shown as "-" plus the comma-grouped absolute value in green_5. For
        // example, getBeans 300 and betBeans 1000 give -700, shown as "-700". Zero or more goes to
        // the red_17 branch.
        if (result < 0) {
            helper.setText(R.id.bet_state,"-"+ MoneyTextUtil.addComma(Math.abs(result).toString()))
            helper.setTextColor(R.id.bet_state,ContextCompat.getColor(mContext, R.color.green_5))
        } else {
            helper.setText(R.id.bet_state,MoneyTextUtil.addComma(result.toString()))
            helper.setTextColor(R.id.bet_state, ContextCompat.getColor(mContext, R.color.red_17))
        }

        helper.setText(R.id.bet_sum,item.issueNum.toString())

    }

}
