/*
 * Fills a grid from the saved custom patterns and caps it, so a long list ends in a "more" cell
 * followed by the add cell. getItemCount and onBindItem share one rule built on maxSize, so
 * changing maxSize changes both the cell count and the position of "更多". setType only recolours
 * the labels and redraws.
 */
package com.evdevik.jujuwan.adapter.bet

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.Speed28CustomPatter

/**
 * The grid of saved custom modes on the bet screens, plus the add cell. With more than maxSize
 * modes it shows 12 cells: the first 10 modes, "更多" in cell 11 and the add cell in cell 12;
 * otherwise every mode and one add cell after them. type (111..555) picks the label colour.
 */
class BetDiyMode2Adapter(context: Context) :
    BaseRecyclerViewAdapter<Speed28CustomPatter, BetDiyMode2Adapter.ViewHolder>(context) {

    /**
     * Nothing here redraws when this changes, so a new value needs a notify before it takes
     * effect.
     */
    var maxSize = 11
    private var type = 111

    fun setType(type: Int) {
        this.type = type
        notifyDataSetChanged()
    }

    /**
     * With maxSize 11: 5 modes give 6 cells, 11 modes give 12 cells (every mode plus add), and 12
     * or more modes also give 12 cells.
     */
    override fun getItemCount(): Int = if (datas.size > maxSize) maxSize + 1 else datas.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bet_my_mode, parent, false))

    override fun onBindItem(holder: ViewHolder, position: Int) {
        val nameTv = holder.nameTv
        val addTv = holder.addTv
        // Any other type leaves the label's background as it was.
        when (type) {
            111 -> nameTv.background = ContextCompat.getDrawable(context, R.drawable.lable_bet_28_speed)
            222 -> nameTv.background = ContextCompat.getDrawable(context, R.drawable.lable_bet_28_luck)
            333 -> nameTv.background = ContextCompat.getDrawable(context, R.drawable.lable_bet_16_luck)
            444 -> nameTv.background = ContextCompat.getDrawable(context, R.drawable.lable_bet_28_canada)
            555 -> nameTv.background = ContextCompat.getDrawable(context, R.drawable.lable_bet_28_sgp)
        }
        val n = position + 1
        // n counts cells from 1. With 12 modes, position 10 is cell 11, which becomes the disabled
        // "更多" cell.
        if (datas.size > maxSize && n == maxSize) {
            nameTv.visibility = View.VISIBLE
            addTv.visibility = View.GONE
            nameTv.text = "更多"
            nameTv.isEnabled = false
        } else if (position < datas.size && n < maxSize + (if (datas.size > maxSize) 0 else 1)) {
            nameTv.visibility = View.VISIBLE
            addTv.visibility = View.GONE
            nameTv.text = datas[position].name
            nameTv.isEnabled = datas[position].isChecked
        } else {
            nameTv.visibility = View.GONE
            addTv.visibility = View.VISIBLE
        }
        // Labels longer than 4 characters get the smaller size. getDimensionPixelSize already
        // returns pixels, which is why the unit is COMPLEX_UNIT_PX.
        val size = if (nameTv.text.toString().length > 4) R.dimen.sp_10 else R.dimen.sp_12
        nameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(size).toFloat())
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameTv: TextView = itemView.findViewById(R.id.mode_tv)!!
        val addTv: FrameLayout = itemView.findViewById(R.id.add_tv)!!
    }
}
