/*
 * Shows one summary tile per card type. Each tile has art resolved by the name 'brother_card_'
 * plus cardtype, a Chinese label for types 1 to 7, and four counts that each end in '张'. Tapping a
 * tile starts CardMyActivity and passes the tile's type as an Int extra.
 */
package com.evdevik.jujuwan.adapter.card

import android.content.Context
import android.content.Intent

import androidx.cardview.widget.CardView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.MyCardInfo
import com.evdevik.jujuwan.logic.card.CardMyActivity

class CardMyAllListAdapter (private var datas: List<MyCardInfo.CardBean>) : BaseQuickAdapter<MyCardInfo.CardBean, BaseViewHolder>(R.layout.item_card_my_all, datas) {
    override fun convert(helper: BaseViewHolder, item: MyCardInfo.CardBean) {

        // For example, cardtype 3 looks up brother_card_3; a name with no matching mipmap gives id
        // 0.
        helper.setImageResource(R.id.app_cover,getResIdByName(mContext, "brother_card_${item.cardtype}"))

        // Only types 1 to 7 set a label; any other type leaves name_tv untouched.
        if (item.cardtype == 1) {
            helper.setText(R.id.name_tv,"大娃卡")
        } else if (item.cardtype == 2) {
            helper.setText(R.id.name_tv,"二娃卡")
        } else if (item.cardtype == 3) {
            helper.setText(R.id.name_tv,"三娃卡")
        } else if (item.cardtype == 4) {
            helper.setText(R.id.name_tv,"四娃卡")
        } else if (item.cardtype == 5) {
            helper.setText(R.id.name_tv,"五娃卡")
        } else if (item.cardtype == 6) {
            helper.setText(R.id.name_tv,"六娃卡")
        } else if (item.cardtype == 7) {
            helper.setText(R.id.name_tv,"七娃卡")
        }

        // Field names and view ids do not line up one-to-one: activate fills inactive_card_sum,
        // and forbidden fills un_active_card_sum.
        helper.setText(R.id.valid_card_sum,item.valid.toString()+"张")
        helper.setText(R.id.inactive_card_sum,item.activate.toString()+"张")
        helper.setText(R.id.un_valid_card_sum,item.useless.toString()+"张")
        helper.setText(R.id.un_active_card_sum,item.forbidden.toString()+"张")


        helper.getView<CardView>(R.id.card_layout).setOnClickListener {
            val intent = Intent(mContext, CardMyActivity::class.java)
            // The type goes under the key 'cardtype', so the receiving screen must read that same
            // key.
            intent.putExtra("cardtype", item.cardtype)
            mContext.startActivity(intent)
        }




    }

    // Resolves a mipmap resource id from its name
    private fun getResIdByName(context: Context, name: String): Int {
        val applicationInfo = context.applicationInfo
        // Returns 0 when no mipmap with that name exists.
        return context.resources.getIdentifier(name, "mipmap", applicationInfo.packageName)
    }
}
