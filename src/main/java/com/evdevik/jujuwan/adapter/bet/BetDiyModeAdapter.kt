/*
 * Lays out a grid of the user's custom modes followed by one add tile, and caps how many modes
 * show when the list is long. getItemCount and convert apply the same rule built on maxSize. Each
 * row shows either the name TextView or the add tile, chosen by its position.
 */
package com.evdevik.jujuwan.adapter.bet

import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.LogUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.Speed28CustomPatter

class BetDiyModeAdapter(var datas: List<Speed28CustomPatter>) :
    BaseQuickAdapter<Speed28CustomPatter, BaseViewHolder>(R.layout.item_bet_my_mode, datas) {

    /**
     * maxSize 11 plus the add tile gives the 12 rows that getItemCount returns for long lists.
     */
    var maxSize = 11

    override fun convert(helper: BaseViewHolder, item: Speed28CustomPatter) {
        LogUtil.e("BetDiyModeAdapter", "当前绘制的item：" + helper.layoutPosition + "  " + itemCount)
        val nameTv = helper.getView<TextView>(R.id.mode_tv)
        val addTv = helper.getView<FrameLayout>(R.id.add_tv)
        // Example with 15 modes: positions 0 to 9 show names, position 10 shows a disabled "更多",
        // and position 11 is the add tile. Modes after the tenth are not shown.
        if (datas.size > maxSize) {
            if(helper.layoutPosition + 1 == maxSize){
                nameTv.visibility = View.VISIBLE
                addTv.visibility = View.GONE
                nameTv.text = "更多"
                nameTv.isEnabled = false
            }
            if (helper.layoutPosition + 1 == maxSize + 1) {
                nameTv.visibility = View.GONE
                addTv.visibility = View.VISIBLE
            }
            if (helper.layoutPosition + 1 < maxSize) {
                nameTv.visibility = View.VISIBLE
                addTv.visibility = View.GONE
                nameTv.text = datas[helper.layoutPosition].name
                // isEnabled follows the mode's isChecked flag, so the view's enabled state
                // reflects whether the mode is checked.
                nameTv.isEnabled = datas[helper.layoutPosition].isChecked
            }
        } else {
            // With no modes, the only row is the add tile.
            if (datas.isEmpty()) {
                nameTv.visibility = View.GONE
                addTv.visibility = View.VISIBLE
            } else {
                // Example with 5 modes: there are 6 rows, positions 0 to 4 show names, and
                // position 5 is the add tile. Exactly 11 modes is not over maxSize, so 12 rows
                // show all 11 names plus the add tile.
                if (helper.layoutPosition + 1 <= datas.size) {
                    nameTv.visibility = View.VISIBLE
                    addTv.visibility = View.GONE
                    nameTv.text = datas[helper.layoutPosition].name
                    nameTv.isEnabled = datas[helper.layoutPosition].isChecked
                } else {
                    nameTv.visibility = View.GONE
                    addTv.visibility = View.VISIBLE
                }
            }
        }
        // Names longer than four characters get the smaller sp_10 size. Both branches set a size,
        // so a recycled view never keeps the other one. The add-tile row also runs this check
        // against its hidden text.
        if (nameTv.text.toString().length > 4) {
            nameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimensionPixelSize(R.dimen.sp_10).toFloat())
        }else{
            nameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimensionPixelSize(R.dimen.sp_12).toFloat())
        }

    }

    override fun getItemCount(): Int {
        // This overrides the base count, so the row count depends only on the size of datas: one
        // extra row for the add tile, or a fixed 12 once there are more than maxSize modes.
        return if (datas.size > maxSize) 12 else datas.size + 1
    }
}
