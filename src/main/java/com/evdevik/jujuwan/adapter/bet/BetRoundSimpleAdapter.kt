/*
 * Binds rows into item_bet_round_simple, a lighter row that shows only the number and the odds.
 * Each row's isChecked, read from the shared datas list, combines with the adapter-wide type code
 * to pick the whole row's background and both text colors. A tap anywhere on the row goes to
 * OnViewClickListener with code -1, and the adapter never changes isChecked itself. The host must
 * update the list and refresh the adapter to redraw.
 */
package com.evdevik.jujuwan.adapter.bet

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.Speed28BetInfo

/**
 * The JvmName on the datas getter keeps it from clashing with the explicit getDatas() below.
 */
class BetRoundSimpleAdapter(@get:JvmName("datasList") var datas: ArrayList<Speed28BetInfo>) : BaseQuickAdapter<Speed28BetInfo, BaseViewHolder>(R.layout.item_bet_round_simple, datas) {
    // The bet screens read the rows with the Java-style call getDatas().
    fun getDatas(): ArrayList<Speed28BetInfo> = datas

    /**
     * Style code read in convert. The values 111 through 555 in steps of 111 each select one
     * checked and one unchecked look, and any other value leaves the row's background and text
     * colors unset here.
     */
    var type = 111

    /**
     * For example, with type 222 a checked row gets bet_check_28_luck with white number and odds.
     * An unchecked row gets bet_suoha_uncheck_28_luck, with bet_luck_28 for the number and
     * bet_luck_28_40 for the odds.
     */
    override fun convert(helper: BaseViewHolder, item: Speed28BetInfo) {
        val view = helper.getView<LinearLayout>(R.id.view)
        val tvNumber = helper.getView<TextView>(R.id.tv_number)
        val tvOdds = helper.getView<TextView>(R.id.tv_odds)
        when (type) {
            111 -> {
                // In every style branch, checked rows use white text, and only the background
                // drawable differs between type codes.
                if (datas[helper.adapterPosition].isChecked) {
                    view.background = ContextCompat.getDrawable(mContext, R.drawable.bet_check_28_speed)
                    tvNumber.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_white))
                    tvOdds.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_white))
                } else {
                    view.background = ContextCompat.getDrawable(mContext, R.drawable.bet_suoha_uncheck_28_speed)
                    tvNumber.setTextColor(ContextCompat.getColor(mContext, R.color.bet_speed_28))
                    tvOdds.setTextColor(ContextCompat.getColor(mContext, R.color.bet_speed_28_40))
                }
            }
            222 -> {
                if (datas[helper.adapterPosition].isChecked) {
                    view.background = ContextCompat.getDrawable(mContext, R.drawable.bet_check_28_luck)
                    tvNumber.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_white))
                    tvOdds.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_white))
                } else {
                    view.background = ContextCompat.getDrawable(mContext, R.drawable.bet_suoha_uncheck_28_luck)
                    tvNumber.setTextColor(ContextCompat.getColor(mContext, R.color.bet_luck_28))
                    tvOdds.setTextColor(ContextCompat.getColor(mContext, R.color.bet_luck_28_40))
                }
            }
            333 -> {
                if (datas[helper.adapterPosition].isChecked) {
                    view.background = ContextCompat.getDrawable(mContext, R.drawable.bet_check_16_luck)
                    tvNumber.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_white))
                    tvOdds.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_white))
                } else {
                    view.background = ContextCompat.getDrawable(mContext, R.drawable.bet_suoha_uncheck_16_luck)
                    tvNumber.setTextColor(ContextCompat.getColor(mContext, R.color.bet_luck_16))
                    tvOdds.setTextColor(ContextCompat.getColor(mContext, R.color.bet_luck_16_40))
                }
            }
            444 -> {
                if (datas[helper.adapterPosition].isChecked) {
                    view.background = ContextCompat.getDrawable(mContext, R.drawable.bet_check_28_canada)
                    tvNumber.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_white))
                    tvOdds.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_white))
                } else {
                    view.background = ContextCompat.getDrawable(mContext, R.drawable.bet_suoha_uncheck_28_canada)
                    tvNumber.setTextColor(ContextCompat.getColor(mContext, R.color.bet_canada_28))
                    tvOdds.setTextColor(ContextCompat.getColor(mContext, R.color.bet_canada_28_40))
                }
            }
            555 -> {
                if (datas[helper.adapterPosition].isChecked) {
                    view.background = ContextCompat.getDrawable(mContext, R.drawable.bet_check_28_sgp)
                    tvNumber.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_white))
                    tvOdds.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_white))
                } else {
                    view.background = ContextCompat.getDrawable(mContext, R.drawable.bet_suoha_uncheck_28_sgp)
                    tvNumber.setTextColor(ContextCompat.getColor(mContext, R.color.bet_sgp_28))
                    tvOdds.setTextColor(ContextCompat.getColor(mContext, R.color.bet_sgp_28_40))
                }
            }
        }
        // Number and odds come from datas at adapterPosition, not from item, and odds is shown in
        // the default toString form of its type.
        tvNumber.text = datas[helper.adapterPosition].number
        tvOdds.text = datas[helper.adapterPosition].odds.toString()
        // The whole row is the tap target. It reports code -1, the number view and the layout
        // position, and the host must toggle isChecked and refresh the row for the new style to
        // appear.
        view.setOnClickListener {
            mOnViewClickListener?.onViewClick(-1, tvNumber, helper.layoutPosition)
        }
    }

    /**
     * Null until setOnViewClickListener is called, and row taps are dropped while it is null.
     */
    protected var mOnViewClickListener: OnViewClickListener? = null

    fun setOnViewClickListener(listener: OnViewClickListener) {
        mOnViewClickListener = listener
    }

    /**
     * This is a separate nested type from BetRoundAdapter.OnViewClickListener, so one listener
     * object serves both adapters only if it implements both interfaces.
     */
    interface OnViewClickListener {
        fun onViewClick(type: Int, view: View, position: Int)
    }

    /*edit监听*/
    private var editChangelistener: OnEditChangeListener? = null

    /**
     * Stores the listener for later edits and replaces any earlier one.
     */
    fun setOnEditChangeListener(listener: OnEditChangeListener) {
        editChangelistener = listener
    }

    interface OnEditChangeListener {
        fun onChange(helper: BaseViewHolder, position: Int, text: String)
    }
}
