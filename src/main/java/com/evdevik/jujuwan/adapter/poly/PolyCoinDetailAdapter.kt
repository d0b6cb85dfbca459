/*
 * Turns each coin ledger entry into a row of item_poly_coin_detail. Every row gets its flow
 * number, but only entries with type 1 get the coin icon, the details label with the coin suffix,
 * a signed amount, the deposit time and the cycle. Rows of any other type set nothing beyond the
 * flow number.
 */
package com.evdevik.jujuwan.adapter.poly

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.PolylistBean
import kotlin.math.abs

class PolyCoinDetailAdapter(private val datas: List<PolylistBean.ListBean>) : BaseQuickAdapter<PolylistBean.ListBean, BaseViewHolder>(R.layout.item_poly_coin_detail, datas) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: PolylistBean.ListBean) {
        helper.setText(R.id.item_productnum_tv,item.folwNumber.toString())
        if(item.type==1){
            helper.setBackgroundRes(R.id.icon_img,R.mipmap.icon_jubi)
            helper.setText(R.id.type_tv,item.details+"聚币")

            // Positive amounts are shown as formatted and in red, while other amounts get a "-"
            // prefix on their absolute value and are shown in black; for example, -1500 becomes
            // "-" followed by the comma-formatted text of 1500.
            if(item.money>0){
                helper.setText(R.id.money_tv, MoneyTextUtil.addComma(item.money.toString()))
                helper.setTextColor(R.id.money_tv, ContextCompat.getColor(mContext,R.color.red_common))
            }else{
                helper.setText(R.id.money_tv, "-"+ MoneyTextUtil.addComma(
                    abs(item.money).toString()
                ))
                helper.setTextColor(R.id.money_tv, ContextCompat.getColor(mContext,R.color.text_color_black))
            }

            helper.setText(R.id.time_tv,item.deposiTime)

            //聚币
            helper.setText(R.id.day_tv,item.cycle)
        }



    }


}
