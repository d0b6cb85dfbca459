/*
 * Lists ExtendData.ReturnListBean rows, each showing a username and one line that combines coin
 * and bean amounts.
 */
package com.evdevik.jujuwan.adapter.card

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.ExtendData

class CardExtendListAdapter (private var datas: List<ExtendData.ReturnListBean>) : BaseQuickAdapter<ExtendData.ReturnListBean, BaseViewHolder>(R.layout.item_card_extend, datas) {
    override fun convert(helper: BaseViewHolder, item: ExtendData.ReturnListBean) {

        val nameTv: TextView = helper.getView(R.id.name_tv)


        nameTv.text = item.username

        val timeTv:TextView=helper.getView(R.id.time_tv)

        // Both numbers pass through addComma, and each gets its unit label from string resources;
        // the two parts are joined by '+'. time_tv therefore holds amounts, not a time.
        timeTv.text=MoneyTextUtil.addComma(item.coins.toString())+mContext.resources.getString(R.string.money)+"+"+ MoneyTextUtil.addComma(item.beans.toString())+mContext.resources.getString(R.string.beans)

    }
}
