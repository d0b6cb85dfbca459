/*
 * Turns each ledger entry into a row of item_poly_detail, splitting on type. Type 1 is the coin
 * branch, and every other type falls through to the bean branch, so all rows get an icon, a label,
 * an amount and a time. Both branches use the same sign rule for the amount, so only the icon and
 * the label suffix tell coin rows from bean rows.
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

class PolyDetailAdapter(private val datas: List<PolylistBean.ListBean>) : BaseQuickAdapter<PolylistBean.ListBean, BaseViewHolder>(R.layout.item_poly_detail, datas) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: PolylistBean.ListBean) {
        helper.setText(R.id.item_productnum_tv,item.folwNumber.toString())
        if(item.type==1){
            helper.setBackgroundRes(R.id.icon_img,R.mipmap.icon_jubi)

            helper.setText(R.id.type_tv,item.details+"聚币")

            // Above zero shows the plain formatted amount in red; zero or below shows "-" plus the
            // formatted absolute value in black, so -200 displays as "-" followed by the formatted
            // text of 200.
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
        }else{
            helper.setBackgroundRes(R.id.icon_img,R.mipmap.icon_beans)
            helper.setText(R.id.type_tv,item.details+"聚豆")
            helper.setText(R.id.money_tv, MoneyTextUtil.addComma(item.money.toString()).toString())
            // Whichever branch runs replaces the money text set just above and then colors it,
            // using the same sign rule as the coin branch.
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

        }



    }


}
