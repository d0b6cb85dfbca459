/*
 * Binds each BottomCardBean to a card cell that shows an image chosen by type and count, an
 * optional count badge, and an underline on the selected position. Tapping a cell stores its
 * layout position in selectedPosition and passes that position and the item to the registered
 * OnViewClickListener. It then rebinds the whole list so only the new selection keeps its
 * underline. notifyCick fires the same listener with position 0 and leaves the selection alone.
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

class CardAdapter (private var datas: MutableList<BottomCardBean>) : BaseQuickAdapter<BottomCardBean, BaseViewHolder>(R.layout.item_card_list, datas) {
    /**
     * Layout position of the underlined cell; starting at 0 means the first cell is highlighted
     * before any tap.
     */
    var selectedPosition = 0
    private var listener: CardAdapter.OnViewClickListener? = null

    override fun convert(helper: BaseViewHolder, item: BottomCardBean) {

        val cardLayout: FrameLayout = helper.getView(R.id.card_layout)
        val imgCard: ImageView = helper.getView(R.id.card_img)
        val sumTv: TextView = helper.getView(R.id.sum_tv)
        val bottomLine: View = helper.getView(R.id.bottom_line)


        // A positive size uses the small 'brother_s_' art with a count; a size of zero or less
        // switches to the 'brother_g_' art and hides the count.
        if (item.size > 0) {
            sumTv.text = item.size.toString()
            // The badge shows only for two or more: size 1 hides it, size 3 shows '3'.
            if (item.size < 2) {
                sumTv.visibility = View.GONE
            } else {
                sumTv.visibility = View.VISIBLE
            }

            // Type 0 has its own fixed image; any other type builds a name such as brother_s_4 and
            // resolves it by name.
            if (item.type==0){
                imgCard.setImageResource(R.mipmap.brother_s_m)
            }else{
                imgCard.setImageResource(getResIdByName(mContext, "brother_s_${item.type}"))
            }

        } else {
            sumTv.visibility = View.GONE
            if (item.type>=0){
                imgCard.setImageResource(getResIdByName(mContext, "brother_g_${item.type}"))
            }

        }

        // Checked on every bind, so after notifyDataSetChanged the underline follows
        // selectedPosition.
        if (selectedPosition == helper.layoutPosition) {
            bottomLine.visibility = View.VISIBLE

        }else{
            bottomLine.visibility = View.GONE

        }

        // helper.layoutPosition is read when the tap happens, not when the row was bound.
        cardLayout.setOnClickListener{
            updateSelectedPosition(helper.layoutPosition, item)
        }




    }

    fun notifyCick(item: BottomCardBean) {
        if (listener != null) {
            listener!!.OnViewClick(0,item)
        }
    }


    // Resolves a mipmap resource id from its name
    private fun getResIdByName(context: Context, name: String): Int {
        val applicationInfo = context.applicationInfo
        // getIdentifier returns 0 when no mipmap with that name exists in the app's package.
        return context.resources.getIdentifier(name, "mipmap", applicationInfo.packageName)
    }

    /**
     * The selection is stored before the listener runs, so a listener reading selectedPosition
     * sees the new value; the full rebind then moves the underline.
     */
    private fun updateSelectedPosition(position: Int, item: BottomCardBean) {
        selectedPosition=position
        if (listener != null) {
            listener!!.OnViewClick(position,item)
        }
        notifyDataSetChanged()
    }

    fun setOnViewClickListener(listener: OnViewClickListener){
        this.listener = listener
    }

    fun interface OnViewClickListener {
        fun OnViewClick(position: Int, item: BottomCardBean)
    }
}
