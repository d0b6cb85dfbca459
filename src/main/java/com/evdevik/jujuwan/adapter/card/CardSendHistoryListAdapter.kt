/*
 * Fills history rows from RecordListBean entries: the gain time formatted by AppDateMgr.parseHhMm,
 * a fixed card label for cardtype 1 to 7, and the sender and receiver names.
 */
package com.evdevik.jujuwan.adapter.card

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.CardData

class CardSendHistoryListAdapter(private val datas: List<CardData.RecordListBean>) : BaseQuickAdapter<CardData.RecordListBean, BaseViewHolder>(R.layout.item_card_send_history, datas) {
    override fun convert(helper: BaseViewHolder, item: CardData.RecordListBean?) {
        helper.setText(R.id.time,AppDateMgr.parseHhMm(item?.gaintime))
        // A null item or a cardtype outside 1 to 7 sets no label, so a reused row keeps its old
        // text.
        when (item?.cardtype) {
            1 -> helper.setText(R.id.card_tv, "大娃卡")
            2 -> helper.setText(R.id.card_tv, "二娃卡")
            3 -> helper.setText(R.id.card_tv, "三娃卡")
            4 -> helper.setText(R.id.card_tv, "四娃卡")
            5 -> helper.setText(R.id.card_tv, "五娃卡")
            6 -> helper.setText(R.id.card_tv, "六娃卡")
            7 -> helper.setText(R.id.card_tv, "七娃卡")
        }
        helper.setText(R.id.send_person, item?.username)
        helper.setText(R.id.recieve_person, item?.gainname)
    }

}
