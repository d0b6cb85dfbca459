/*
 * Binds BottomCardBean items into single-selection rows with BaseQuickAdapter. Each row shows an
 * image looked up by name from the card type, a fixed label for types 1 to 7, and a count that
 * appears only when it is two or more. Tapping a row's frame stores that row's position in
 * selectedPosition and redraws every row, so only that row shows cardBg. It then passes the
 * position and item to the listener, if one has been set.
 */
package com.evdevik.jujuwan.adapter.card

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.BottomCardBean

class CardSendAdapter(private val datas: List<BottomCardBean>) :
        BaseQuickAdapter<BottomCardBean, BaseViewHolder>(R.layout.item_card_send, datas) {
    private var listener: OnViewClickListener? = null
    /**
     * Starts at 0, so the first row is highlighted before any tap; the value is not checked
     * against the list size.
     */
    var selectedPosition = 0
    override fun convert(helper: BaseViewHolder, item: BottomCardBean) {
        val frame: FrameLayout = helper.getView(R.id.fl)
        val cardImg: ImageView = helper.getView(R.id.card_img)
        val cardName: TextView = helper.getView(R.id.card_name)
        val cardSum: TextView = helper.getView(R.id.card_sum)
        val cardBg: ImageView = helper.getView(R.id.card_bg)

        cardSum.setText(item?.size.toString() + "")
        // A size of 0 or 1 hides the count, while a size of 3 shows "3".
        if (item?.size ?: 0 < 2) {
            cardSum.setVisibility(View.GONE)
        } else {
            cardSum.setVisibility(View.VISIBLE)
        }
        // Type 2 gives the mipmap name "brother_send_2"; getIdentifier returns 0 when no resource
        // has that name.
        cardImg.setImageResource(getResIdByName(mContext, "brother_send_" + item?.type))
        // A type outside 1 to 7 leaves card_name untouched, so a recycled row keeps its earlier
        // label.
        when (item.type) {
            1 -> helper.setText(R.id.card_name, "大娃")
            2 -> helper.setText(R.id.card_name, "二娃")
            3 -> helper.setText(R.id.card_name, "三娃")
            4 -> helper.setText(R.id.card_name, "四娃")
            5 -> helper.setText(R.id.card_name, "五娃")
            6 -> helper.setText(R.id.card_name, "六娃")
            7 -> helper.setText(R.id.card_name, "七娃")
        }
        if (selectedPosition == helper.layoutPosition) {
            cardBg.setVisibility(View.VISIBLE)
        } else {
            cardBg.setVisibility(View.GONE)
        }

        frame.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The selection changes before the callback runs, so the listener already sees the
                // new highlight.
                updateSelectedPosition(helper.layoutPosition)
                if (item != null && listener != null) {
                    listener!!.OnViewClick(helper.layoutPosition, item)
                }
            }
        })
    }

    private fun updateSelectedPosition(position: Int) {
        selectedPosition = position
        // Every row is refreshed because the previously selected row must also hide its
        // background.
        notifyDataSetChanged()
    }

    private fun getResIdByName(context: Context, name: String): Int {
        val packageName: String = context.getApplicationInfo().packageName
        return context.getResources().getIdentifier(name, "mipmap", packageName)
    }

    /**
     * 卡片点击回调接口
     */
    interface OnViewClickListener {
        fun OnViewClick(position: Int, item: BottomCardBean)
    }

    // 提供set方法
    fun setOnViewClickListener(listener: OnViewClickListener) {
        this.listener = listener
    }

}
