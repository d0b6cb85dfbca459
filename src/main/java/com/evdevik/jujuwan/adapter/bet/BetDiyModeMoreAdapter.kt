/*
 * Binds custom pattern entries as selectable mode labels, one per row. The owning screen's type
 * code picks the label background, and each entry's isChecked flag becomes the label's enabled
 * state.
 */
package com.evdevik.jujuwan.adapter.bet

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.Speed28CustomPatter

class BetDiyModeMoreAdapter(var datas: List<Speed28CustomPatter>) : BaseQuickAdapter<Speed28CustomPatter, BaseViewHolder>(R.layout.item_bet_my_mode, datas) {

    /**
     * This is read on every bind, so a change shows only after rows are rebound. Codes other than
     * 111 to 555 leave the label's existing background in place.
     */
    var type = 111
    override fun convert(helper: BaseViewHolder, item: Speed28CustomPatter) {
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
        // isChecked is looked up in datas by layout position, while the name comes from item. Both
        // describe the same entry only while layout positions equal indexes in datas.
        modeTv.isEnabled = datas[helper.layoutPosition].isChecked
    }
}
