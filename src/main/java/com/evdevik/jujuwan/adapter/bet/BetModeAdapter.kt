/*
 * Binds the bet modes. Every entry except the last shows as a named mode label, and the last
 * becomes a separate "more" button. Both take their enabled state from the entry's checked flag.
 * The label background follows the type code in the same way as the other bet adapters.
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
 * 模式
 */
class BetModeAdapter(@get:JvmName("datasList") var datas: MutableList<BetMode>) :
        BaseQuickAdapter<BetMode, BaseViewHolder>(R.layout.item_bet_mode, datas) {
    // The bet screens read the rows with the Java-style call getDatas().
    fun getDatas(): MutableList<BetMode> = datas

    /**
     * Codes outside 111 to 555 leave the mode label's background unchanged, and the more button
     * never gets a type-specific background.
     */
    var type = 111
    override fun convert(helper: BaseViewHolder, item: BetMode) {
        val modeTv = helper.getView<TextView>(R.id.mode_tv)
        val moreTv = helper.getView<TextView>(R.id.more)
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
        // The last index of datas is the more slot and its name is never shown. For example, with
        // 6 entries, positions 0 to 4 show names and position 5 shows the button.
        if (helper.layoutPosition == datas.size - 1) {
            modeTv.visibility = View.GONE
            moreTv.visibility = View.VISIBLE
            moreTv.isEnabled = datas[helper.layoutPosition].checked
        } else {
            modeTv.visibility = View.VISIBLE
            moreTv.visibility = View.GONE
            modeTv.text = datas[helper.layoutPosition].name
            modeTv.isEnabled = datas[helper.layoutPosition].checked
        }
    }
}
