/*
 * Binds each exchange-card record to one item_exchang_card row, filling in the use time as
 * formatted by AppDateMgr, the card name, the applicant id and the use id.
 */
package com.evdevik.jujuwan.adapter.bet

import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.ExchangeCards

class ExchangCardAdapter(private var datas: List<ExchangeCards.ListBean>) :
    BaseQuickAdapter<ExchangeCards.ListBean, BaseViewHolder>(
        R.layout.item_exchang_card,datas
    ) {

    override fun convert(helper: BaseViewHolder, item: ExchangeCards.ListBean) {
        val view=helper.getView<LinearLayout>(R.id.item_click)
        helper.setText(R.id.use_time, AppDateMgr.parseMmODdHhMm(item.usetime))
        helper.setText(R.id.card_name, item.goodname)
        // The ids are turned into strings because setText with an Int argument would be taken as a
        // string resource id, not as text.
        helper.setText(R.id.apply_user_id, item.applyid.toString())
        helper.setText(R.id.use_id, item.useid.toString() )
    }
}
