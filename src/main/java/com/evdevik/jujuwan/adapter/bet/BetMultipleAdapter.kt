/*
 * Shows each multiplier value as a label ending in 倍.
 */
package com.evdevik.jujuwan.adapter.bet

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.jujuwan.R

/**
 * 倍数
 */
class BetMultipleAdapter(var datas: MutableList<Float>) :
        BaseQuickAdapter<Float, BaseViewHolder>(R.layout.item_bet_multiple, datas) {

    override fun convert(helper: BaseViewHolder, item: Float) {
        val modeTv = helper.getView<TextView>(R.id.mode_tv)
        // From 2 up the value is cut to a whole number, so 2.5 shows 2倍. Below 2 it keeps its
        // decimals, so 0.5 shows 0.5倍 and 1 shows 1.0倍.
        if (item >= 2f) {
            modeTv.text = "${item.toInt()}倍"
        } else {
            modeTv.text = "${item}倍"
        }
    }
}
