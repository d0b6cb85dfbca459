/*
 * Binds each Speed28BetInfo row into item_bet_round, showing a number ball styled by the
 * adapter-wide type code, a checked or unchecked row background, an amount EditText and the odds.
 * The adapter keeps no selection or amount state of its own. It reads isChecked, number,
 * realAccount and odds from the shared datas list and reports taps and text edits through two
 * optional listeners, which leaves the host screen to update the list and refresh the adapter. A
 * change to type shows only on rows bound after it is set.
 */
package com.evdevik.jujuwan.adapter.bet

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.Speed28BetInfo

/**
 * datas is the same list handed to BaseQuickAdapter, and the JvmName on its getter stops it
 * clashing with the explicit getDatas() below.
 */
class BetRoundAdapter(@get:JvmName("datasList") var datas: ArrayList<Speed28BetInfo>) : BaseQuickAdapter<Speed28BetInfo, BaseViewHolder>(R.layout.item_bet_round, datas) {
    // The bet screens read the rows with the Java-style call getDatas().
    fun getDatas(): ArrayList<Speed28BetInfo> = datas

    /**
     * Style code read in convert: 111, 222, 333, 444 and 555 each pick one drawable and
     * color-state-list pair for the number ball, and any other value applies no ball styling.
     */
    var type = 111

    /**
     * Every value is read from datas at helper.adapterPosition rather than from item, so the row
     * shows whatever the list holds at that position when binding runs.
     */
    override fun convert(helper: BaseViewHolder, item: Speed28BetInfo) {

        val view = helper.getView<LinearLayout>(R.id.view)
        val checkLayout = helper.getView<FrameLayout>(R.id.check_layout)
        val tvNumber = helper.getView<TextView>(R.id.tv_number)

        when (type) {
            111 -> {
                tvNumber.background = ContextCompat.getDrawable(mContext, R.drawable.round_bet_28_speed)
                // A color state list lets the number's text color vary with view state, and the
                // enabled state is set below from isChecked.
                tvNumber.setTextColor(mContext.resources.getColorStateList(R.color.lable_ball_color_28_speed))
            }
            222 -> {
                tvNumber.background = ContextCompat.getDrawable(mContext, R.drawable.round_bet_28_luck)
                tvNumber.setTextColor(mContext.resources.getColorStateList(R.color.lable_ball_color_28_luck))
            }
            333 -> {
                tvNumber.background = ContextCompat.getDrawable(mContext, R.drawable.round_bet_16_luck)
                tvNumber.setTextColor(mContext.resources.getColorStateList(R.color.lable_ball_color_16_luck))
            }
            444 -> {
                tvNumber.background = ContextCompat.getDrawable(mContext, R.drawable.round_bet_28_canada)
                tvNumber.setTextColor(mContext.resources.getColorStateList(R.color.lable_ball_color_28_canada))
            }
            555 -> {
                tvNumber.background = ContextCompat.getDrawable(mContext, R.drawable.round_bet_28_sgp)
                tvNumber.setTextColor(mContext.resources.getColorStateList(R.color.lable_ball_color_28_sgp))
            }
        }

        val et = helper.getView<EditText>(R.id.et)
        // Each keystroke reports the holder, its adapter position and the field's full current
        // text, not just the change, so the listener decides how to parse and store the amount.
        et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                editChangelistener?.onChange(helper, helper.adapterPosition, et.text.toString())
            }

        })

        val tvOdds = helper.getView<TextView>(R.id.tv_odds)

        if (datas[helper.adapterPosition].isChecked) {
            view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bet_ball_bg))
        } else {
            view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        }

        tvNumber.text = datas[helper.adapterPosition].number
        tvNumber.isEnabled = datas[helper.adapterPosition].isChecked

        // A tap on the check area reports code -1 with the row's layout position. The adapter does
        // not flip isChecked itself.
        checkLayout.setOnClickListener {
            mOnViewClickListener?.onViewClick(-1, tvNumber, helper.layoutPosition)
        }

        // Only a positive realAccount is shown, and zero or negative clears the field. The watcher
        // is attached above, so this setText also reaches onChange for the row.
        if (datas[helper.adapterPosition].realAccount > 0) {
            et.setText(datas[helper.adapterPosition].realAccount.toString())
        } else {
            et.setText("")
        }

        tvOdds.text = datas[helper.adapterPosition].odds.toString()

        val tvMultiple0 = helper.getView<TextView>(R.id.tv_multiple_0)
        val tvMultiple1 = helper.getView<TextView>(R.id.tv_multiple_1)
        val tvMultiple2 = helper.getView<TextView>(R.id.tv_multiple_2)

        // The three multiplier buttons report codes 0, 4 and 5 to the same listener, which tells
        // them apart only by that code.
        tvMultiple0.setOnClickListener {
            mOnViewClickListener?.onViewClick(0, tvMultiple0, helper.layoutPosition)
        }

        tvMultiple1.setOnClickListener {
            mOnViewClickListener?.onViewClick(4, tvMultiple0, helper.layoutPosition)
        }

        tvMultiple2.setOnClickListener {
            mOnViewClickListener?.onViewClick(5, tvMultiple0, helper.layoutPosition)
        }

    }

    /**
     * Shared by every row. While it is null, taps do nothing.
     */
    protected var mOnViewClickListener: OnViewClickListener? = null

    fun setOnViewClickListener(listener: OnViewClickListener) {
        mOnViewClickListener = listener
    }

    interface OnViewClickListener {
        fun onViewClick(type: Int, view: View, position: Int)
    }

    /*edit监听*/
    private var editChangelistener: OnEditChangeListener? = null

    /**
     * Until this is called, edits are not reported anywhere.
     */
    fun setOnEditChangeListener(listener: OnEditChangeListener) {
        editChangelistener = listener
    }

    interface OnEditChangeListener {
        fun onChange(helper: BaseViewHolder, position: Int, text: String)
    }
}
