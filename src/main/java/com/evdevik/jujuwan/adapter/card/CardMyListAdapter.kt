/*
 * Binds each card record to a row with its type label, a state label coloured by validity, and a
 * range from grant time to expiry. The item parameter is nullable, so every field is read through
 * ?.; a null item skips the type label and falls to the green '有效' state.
 */
package com.evdevik.jujuwan.adapter.card

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.CardDetail

class CardMyListAdapter (private var datas: List<CardDetail.RecordListBean>) : BaseQuickAdapter<CardDetail.RecordListBean, BaseViewHolder>(R.layout.item_card_my, datas) {

    override fun convert(helper: BaseViewHolder, item: CardDetail.RecordListBean?) {

        // A null item or a type outside 1 to 7 matches no branch, so the label is left as it was.
        when (item?.cardtype) {
            1 -> helper.setText(R.id.card_name_tv,"大娃卡")
            2 -> helper.setText(R.id.card_name_tv,"二娃卡")
            3 -> helper.setText(R.id.card_name_tv,"三娃卡")
            4 -> helper.setText(R.id.card_name_tv,"四娃卡")
            5 -> helper.setText(R.id.card_name_tv,"五娃卡")
            6 -> helper.setText(R.id.card_name_tv,"六娃卡")
            7 -> helper.setText(R.id.card_name_tv,"七娃卡")
        }


        when {
            item?.isvalid == 0 -> {
                helper.setText(R.id.state_tv,"失效")
                helper.setTextColor(R.id.state_tv, ContextCompat.getColor(mContext, R.color.text_color_black))

            }
            item?.cardstate == 0 -> {
                helper.setText(R.id.state_tv,"未激活")
                helper.setTextColor(R.id.state_tv, ContextCompat.getColor(mContext, R.color.text_color_black))
            }
            else -> {
                helper.setText(R.id.state_tv,"有效")
                helper.setTextColor(R.id.state_tv, ContextCompat.getColor(mContext, R.color.green_5))
            }
        }

        // The start shows month and day only, while the end adds hours and minutes; the two are
        // joined by '-'. Null strings go straight to AppDateMgr.
        helper.setText(R.id.card_valid_time,AppDateMgr.parseMmODd(item?.granttimeStr)+"-"+AppDateMgr.parseMmODd_HhMm(item?.validtimeStr))


    }
}
