/*
 * Builds a bottom-anchored dialog that lists CardRankList entries in a vertical RecyclerView, with
 * a title and a close icon that dismisses it. The constructor inflates the layout, sizes the
 * window from dimension resources and binds the adapter to the builder's own rankData list.
 * Because of that binding, later setNewData calls only append to that list and notify the adapter.
 * The setters return the builder so calls can be chained.
 */
package com.evdevik.jujuwan.ui.dialog

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.card.CardRankListAdapter
import com.evdevik.jujuwan.entity.CardRankList

class CardRankDialog {
    class Builder(activity: FragmentActivity) : BaseDialog.Builder<Builder>(activity), View.OnClickListener {

        private var title: TextView? = null
        private var recycler: RecyclerView? = null
        private var close: ImageView? = null
        private var rankAdapter: CardRankListAdapter? = null
        /**
         * Shared by reference with the adapter created in init. Being a val, it is never replaced,
         * so the adapter always sees the entries added here.
         */
        private val rankData = ArrayList<CardRankList>()

        init {
            setContentView(R.layout.dialog_card_rank)
            setAnimStyle(AnimAction.BOTTOM)
            setGravity(Gravity.BOTTOM)
            // Width comes from the dp_360 dimension, converted to pixels and truncated to Int. If
            // resources were null, the safe-call chain would leave the width unset.
            activity.resources?.getDimension(R.dimen.dp_360)?.toInt()?.let { setWidth(it) }
            setHeight(activity.resources?.getDimension(R.dimen.dp_560)!!.toInt())
            title = findViewById<TextView?>(R.id.title)
            recycler = findViewById<RecyclerView?>(R.id.recycler)
            close = findViewById<ImageView?>(R.id.close)
            close?.setOnClickListener(this)
            recycler?.layoutManager = LinearLayoutManager(activity,RecyclerView.VERTICAL,false)
            rankAdapter = CardRankListAdapter(rankData)
            recycler?.adapter = rankAdapter
        }

        private var mListener: OnCheckListener? = null

        fun setOnCheckListener(listener: OnCheckListener): Builder {
            mListener = listener
            return this
        }

        /**
         * Appends rather than replaces, so two calls with 3 and then 2 entries show 5 rows.
         * notifyDataSetChanged redraws the whole list.
         */
        fun setNewData(rankData: List<CardRankList>): Builder {
            this.rankData.addAll(rankData)
            rankAdapter?.notifyDataSetChanged()
            return this
        }

        fun setTitle(des: Int): Builder {
            title?.apply {
                title?.text = this@Builder.context.resources.getString(des)
            }
            return this
        }

        fun setTitle(des: String): Builder {
            title?.apply {
                title?.text = des
            }
            return this
        }

        override fun onClick(v: View?) {
            dismiss()
        }
    }

    interface OnCheckListener {
        fun OnAgree()
    }
}
