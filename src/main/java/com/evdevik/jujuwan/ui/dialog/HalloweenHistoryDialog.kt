/*
 * Shows a fixed-size, scale-animated dialog holding a vertical list of rank rows, plus a separate
 * empty view for when there are no entries. The builder creates one backing list and hands it to
 * RankAdapter in init. setRankList later refills that same list in place, then either asks the
 * adapter to redraw or installs the empty view. The close icon only dismisses.
 */
package com.evdevik.jujuwan.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.jujuwan.R

class HalloweenHistoryDialog {

    class Builder(activity: FragmentActivity?) : BaseDialog.Builder<Builder>(activity), android.view.View.OnClickListener {
        /**
         * Created once and passed to RankAdapter, then cleared and refilled rather than
         * reassigned, so the list the adapter was built with remains the one holding the entries.
         */
        private val datas = arrayListOf<String>()
        private var adapter: RankAdapter? = null
        private var emptyView: View? = null
        private var close: ImageView? = null
        private var recycler: RecyclerView? = null

        init {
            setContentView(R.layout.dialog_halloween_history)
            setAnimStyle(AnimAction.SCALE)
            setWidth(resources.getDimension(R.dimen.dp_336).toInt())
            setHeight(resources.getDimension(R.dimen.dp_472).toInt())

            close = findViewById(R.id.close)
            recycler = findViewById(R.id.recycler)

            adapter = RankAdapter(datas)
            recycler?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            recycler?.adapter = adapter
            // Inflated against the list's parent so it picks up that parent's layout params, but
            // not attached to it. The adapter receives it only when setRankList is given an empty
            // list.
            emptyView = LayoutInflater.from(activity).inflate(R.layout.view_empty_halloween, recycler?.parent as ViewGroup, false)

            close?.setOnClickListener(this)
        }

        /**
         * An empty input still clears the old entries, then installs the empty view instead of
         * calling notifyDataSetChanged. Passing three strings fills three rows.
         */
        fun setRankList(datas: List<String>): Builder {
            this.datas.clear()
            this.datas.addAll(datas)
            if (datas.isNotEmpty()) {
                adapter?.notifyDataSetChanged()
            } else {
                adapter?.setEmptyView(emptyView!!)
            }
            return this
        }

        override fun onClick(v: View?) {
            dismiss()
            when (v?.id) {
                R.id.know_tv -> {
                }
            }
        }

        /**
         * The text each row shows does not come from the item string; only the row position
         * affects it, through the colour and the rank number.
         */
        inner class RankAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_halloween_rank, data) {

            override fun convert(helper: BaseViewHolder, item: String) {
                // Even positions get halloween_night and odd ones halloween_light, so rows
                // alternate in colour. Position 0 shows rank 1 and position 1 shows rank 2.
                if (helper.layoutPosition % 2 == 0) {
                    helper.setBackgroundColor(R.id.item_container, ContextCompat.getColor(mContext, R.color.halloween_night))
                } else {
                    helper.setBackgroundColor(R.id.item_container, ContextCompat.getColor(mContext, R.color.halloween_light))
                }
                helper.setText(R.id.rank, (helper.layoutPosition + 1).toString())
                helper.setText(R.id.time, "2019-09-22 19:22")
                helper.setText(R.id.user, "JJNG1103+7861")
                helper.setText(R.id.value, MoneyTextUtil.addComma("1000000").toString())

            }
        }
    }

}
