/*
 * Binds one row per possible result number in a bet result table. Each row shows the number badge,
 * the count from datas for that row, and the payout. type picks the badge drawable and the number
 * offset, position is the winning number, and getBeans is the payout shown only on the matching
 * row. All three must be set before the list binds.
 */
package com.evdevik.jujuwan.adapter.bet

import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.jujuwan.R

class BetResultAdapter(private val datas: List<Int>) : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_bet_result, datas) {

    var type = 111
    var position = 0
    var getBeans = 0

    override fun convert(helper: BaseViewHolder, item: Int) {
        val llContent = helper.getView<LinearLayout>(R.id.ll_content)
        val tvNumber = helper.getView<TextView>(R.id.tv_num_question)




            // The badge shows the row index, except for 333, where numbering starts at 3, so row 0
            // shows 3 and row 13 shows 16.
            when(type){
                111->{
                    tvNumber.background = ContextCompat.getDrawable(mContext, R.drawable.round_speed_28)
                    tvNumber.text =(helper.layoutPosition).toString()
                }
                222->{
                    tvNumber.background = ContextCompat.getDrawable(mContext, R.drawable.round_luck_28)
                    tvNumber.text =(helper.layoutPosition).toString()
                }
                333->{

                    tvNumber.background = ContextCompat.getDrawable(mContext, R.drawable.round_luck_16)
                    tvNumber.text =(helper.layoutPosition+3).toString()

                }
                444->{

                    tvNumber.background = ContextCompat.getDrawable(mContext, R.drawable.round_canada_28)
                    tvNumber.text =(helper.layoutPosition).toString()

                }
                555->{
                    tvNumber.background = ContextCompat.getDrawable(mContext, R.drawable.round_sgp_28)
                    tvNumber.text =(helper.layoutPosition).toString()
                }
            }


        // The displayed number, not the row index, is compared with position. So with type 333 and
        // position 10 the match is row 7, and every other row shows "0".
        if(tvNumber.text.toString().toInt() == position) {
            helper.setText(R.id.tv_get_bean,getBeans.toString())
        } else {

            helper.setText(R.id.tv_get_bean,"0")

        }

        // The value for this row is read from datas by layout position and shown in tv_people_num.
        helper.setText(R.id.tv_people_num,datas[helper.layoutPosition].toString())



    }
}
