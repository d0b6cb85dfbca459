/*
 * Binds withdrawal requests to item_my_withdrawl rows. A paytype of 1 takes the alipay path and
 * anything else takes the wechat path. Each path picks its own icon and maps its own state field
 * to a status text and color. Name, apply time and the amount with a yuan suffix are then bound
 * the same way for both paths.
 */
package com.evdevik.jujuwan.adapter.my

import android.text.TextUtils
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.Withdrawal
import com.evdevik.jujuwan.utils.TextUtil

class WithdrawAdapter(private val datas: List<Withdrawal.PayListBean>) :
    BaseQuickAdapter<Withdrawal.PayListBean, BaseViewHolder>(R.layout.item_my_withdrawl, datas) {

    override fun convert(helper: BaseViewHolder, item: Withdrawal.PayListBean) {
        val layout = helper.getView<LinearLayout>(R.id.root_layout)
        // The row is read from the constructor's datas at helper.layoutPosition rather than from
        // item. This relies on that list and the adapter's layout positions lining up.
        if (datas[helper.layoutPosition].paytype==1){
            helper.setImageResource(R.id.type_img, R.mipmap.with_alipay)
            val alipaystate = datas[helper.layoutPosition].alipaystate
            // For alipaystate, values 1 and 3 are gray and only 2 uses red_common. State 3 shows
            // the server's paydescribe as it is, with no fallback for empty text. Any other value
            // leaves state_tv untouched.
            when(alipaystate){
                1->{
                    helper.setText(R.id.state_tv,"审核中")
                    helper.setTextColor(R.id.state_tv,ContextCompat.getColor(mContext,R.color.gray_23))
                }
                2->{
                    helper.setText(R.id.state_tv,"已发送，及时领取")
                    helper.setTextColor(R.id.state_tv,ContextCompat.getColor(mContext,R.color.red_common))
                }
                3->{
                    helper.setText(R.id.state_tv, datas[helper.layoutPosition].paydescribe)
                    helper.setTextColor(R.id.state_tv,ContextCompat.getColor(mContext,R.color.gray_23))
                }
            }
        }else{
            helper.setImageResource(R.id.type_img, R.mipmap.with_wechat)
            // wxpaystate has six cases: only 4 uses red_common, and the rest are gray.
            when(  datas[helper.layoutPosition].wxpaystate){
                1->{
                    helper.setText(R.id.state_tv,"审核中")
                    helper.setTextColor(R.id.state_tv,ContextCompat.getColor(mContext,R.color.gray_23))
                }
                2->{
                    helper.setText(R.id.state_tv,"已领取")
                    helper.setTextColor(R.id.state_tv,ContextCompat.getColor(mContext,R.color.gray_23))
                }
                3->{
                    // An empty or null paydescribe falls back to a fixed failure label; otherwise
                    // the server text is shown.
                    if (TextUtils.isEmpty( datas[helper.layoutPosition].paydescribe)){
                        helper.setText(R.id.state_tv,"发送失败")
                    }else{
                        helper.setText(R.id.state_tv, datas[helper.layoutPosition].paydescribe)
                    }
                    helper.setTextColor(R.id.state_tv,ContextCompat.getColor(mContext,R.color.gray_23))

                }
                4->{
                    helper.setText(R.id.state_tv,"已发送，及时领取")
                    helper.setTextColor(R.id.state_tv,ContextCompat.getColor(mContext,R.color.red_common))
                }
                5->{
                    helper.setText(R.id.state_tv,"红包过期")
                    helper.setTextColor(R.id.state_tv,ContextCompat.getColor(mContext,R.color.gray_23))
                }
                6->{
                    helper.setText(R.id.state_tv,"红包过期，聚币已退还")
                    helper.setTextColor(R.id.state_tv,ContextCompat.getColor(mContext,R.color.gray_23))
                }
            }
        }
        helper.setText(R.id.name_tv, datas[helper.layoutPosition].username)
        helper.setText(R.id.time_tv, AppDateMgr.parseMm_DdHhMm(datas[helper.layoutPosition].applytime))
        // The yuan character is appended to formatMoney's output, so the amount reads as
        // formatMoney(applymoney) followed by 元.
        helper.setText(R.id.money_tv,TextUtil.formatMoney(datas[helper.layoutPosition].applymoney)+"元")

    }
}
