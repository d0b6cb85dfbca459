/*
 * Binds the expanded list of bet modes as plain named labels with no more slot. Every entry, the
 * last included, shows its name, and its checked flag becomes the label's enabled state. The label
 * background follows the type code as in BetModeAdapter.
 */
package com.evdevik.jujuwan.adapter.bet

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.BetMode

/**
 * 模式 更多
 */
class BetModeMoreAdapter(var datas: MutableList<BetMode>) :
        BaseQuickAdapter<BetMode, BaseViewHolder>(R.layout.item_bet_mode, datas) {

    /**
     * This is read during each bind, and codes other than 111 to 555 keep whatever background the
     * label already has.
     */
    var type = 111
    override fun convert(helper: BaseViewHolder, item: BetMode) {
        val modeTv = helper.getView<TextView>(R.id.mode_tv)

        when (type) {
            111 -> {
                modeTv.background = ContextCompat.getDrawable(mContext, R.drawable.lable_bet_28_speed)
            }
            222 -> {
                modeTv.background = ContextCompat.getDrawable(mContext, R.drawable.lable_bet_28_luck)
            }
            333 -> {
                modeTv.background = ContextCompat.getDrawable(mContext, R.drawable.lable_bet_16_luck)
            }
            444 -> {
                modeTv.background = ContextCompat.getDrawable(mContext, R.drawable.lable_bet_28_canada)
            }
            555 -> {
                modeTv.background = ContextCompat.getDrawable(mContext, R.drawable.lable_bet_28_sgp)
            }
        }
        modeTv.visibility = View.VISIBLE
        modeTv.text = item.name
        // checked is looked up in datas by layout position while the name comes from item. They
        // describe the same entry only while positions match indexes in datas.
        modeTv.isEnabled = datas[helper.layoutPosition].checked


    }
}
