/*
 * Shows a ranking list in a dialog and lets the user switch between two periods, with the rows
 * fetched from a GET endpoint whose "type" parameter is 1 or 2. The init block inflates the
 * layout, sets up a vertical RecyclerView whose RankAdapter shares the datas list, and requests
 * type 1 right away. Each successful response replaces the contents of datas and refreshes the
 * adapter; a failure shows the error message and dismisses the dialog. Clicking either month
 * header swaps the header colours and requests that period again.
 */
package com.evdevik.jujuwan.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.InvationRank
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

class InvationRankDialog() {
    class Builder(activity: FragmentActivity) : BaseDialog.Builder<Builder>(activity),
        View.OnClickListener {


        private var tv_month_this: TextView? = null

        private var tv_month_last: TextView? = null

        private var recycler: RecyclerView? = null

        /**
         * This is the same list object the adapter is given, so clearing and refilling it and then
         * calling notifyDataSetChanged changes what the list shows.
         */
        private var datas = ArrayList<InvationRank.ListBean>()
        private var adapter: RankAdapter? = null

        private var emptyView:View? = null

        init {

            setContentView(R.layout.dialog_invation_rank)
            setAnimStyle(AnimAction.SCALE)

            tv_month_this = findViewById(R.id.tv_month_this)
            tv_month_last = findViewById(R.id.tv_month_last)
            recycler = findViewById(R.id.recycler)
            adapter = RankAdapter(datas)

            // Vertical and not reversed, so position 0 is the top row.
            recycler?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            recycler?.adapter = adapter

            // The view is inflated against the RecyclerView's parent so it gets that parent's
            // layout params, but attachToRoot is false, so it is not added to the view tree here.
            val inflater = LayoutInflater.from(activity)
            emptyView = inflater.inflate(
                R.layout.view_empty_halloween,
                recycler?.parent as ViewGroup,
                false
            )

            tv_month_this?.setOnClickListener(this)
            tv_month_last?.setOnClickListener(this)
            // The dialog opens on type 1, the period the comment below calls this month.
            getRankList(1)
        }

        // type 1: this month, type 2: last month
        private fun getRankList(type: Int) {

            // The type is sent as a string query parameter, and the request is tagged with this
            // builder.
            NetWorkManager.ApiGet("user/public/api/extension/royalranking").addParam(
                "type",
                type.toString()
            ).tag(this@Builder)
                .request(object : ACallback<InvationRank>() {
                    // Clearing before addAll leaves only the latest response in the list; if two
                    // requests overlap, whichever response arrives last decides what is shown.
                    override fun onSuccess(data: InvationRank) {

                        datas?.clear()
                        datas?.addAll(data.list)
                        adapter?.notifyDataSetChanged()

                    }

                    // Any failure, including one after a month switch, closes the whole dialog
                    // after the toast.
                    override fun onFail(errCode: Int, errMsg: String) {
                        ToastUtil.shortshow(context,errMsg)
                        dismiss()
                    }
                })

        }


        /**
         * Declared inner, so it belongs to one builder instance; mContext comes from
         * BaseQuickAdapter.
         */
        inner class RankAdapter(data: List<InvationRank.ListBean>) :
            BaseQuickAdapter<InvationRank.ListBean, BaseViewHolder>(
                R.layout.item_invation_rank,
                data
            ) {

            override fun convert(helper: BaseViewHolder, item: InvationRank.ListBean) {

                // Rows alternate by position: even rows (0, 2, …) get blue_12 and odd rows get
                // blue_11.
                if (helper.layoutPosition % 2 == 0) {
                    helper.setBackgroundColor(
                        R.id.ll_item,
                        ContextCompat.getColor(mContext, R.color.blue_12)
                    )
                } else {
                    helper.setBackgroundColor(
                        R.id.ll_item,
                        ContextCompat.getColor(mContext, R.color.blue_11)
                    )
                }

                // The displayed rank is position + 1. In setGone, true means visible, so ranks 1
                // to 3 show a medal image and hide the number. From rank 4 on, the image is hidden
                // and the number is shown; for example, position 4 shows "5".
                when (helper.layoutPosition + 1) {
                    1 -> {
                        helper.setGone(R.id.img_rank, true)
                        helper.setImageResource(R.id.img_rank, R.mipmap.rank_1)
                        helper.setGone(R.id.tv_rank, false)
                    }
                    2 -> {
                        helper.setGone(R.id.img_rank, true)
                        helper.setGone(R.id.tv_rank, false)
                        helper.setImageResource(R.id.img_rank, R.mipmap.rank_2)
                    }
                    3 -> {
                        helper.setGone(R.id.img_rank, true)
                        helper.setGone(R.id.tv_rank, false)
                        helper.setImageResource(R.id.img_rank, R.mipmap.rank_3)
                    }
                    else -> {
                        helper.setGone(R.id.img_rank, false)
                        helper.setGone(R.id.tv_rank, true)
                        helper.setText(R.id.tv_rank, "${helper.layoutPosition + 1}")
                    }
                }

                helper.setText(R.id.tv_name, "${item.username}")
                // Coins are divided by 10000 and shown with 万, while the reward is shown with a ¥
                // prefix.
                helper.setText(R.id.tv_bet, "${item.coins / (10000)}" + "万")
                helper.setText(R.id.momey_tv, "¥" + "${item.rewardCoins}")


            }
        }

        /**
         * The selected header gets a blue_11 background and white text, and the other gets blue_12
         * with white_50 text. Then the matching type is fetched again, even if that header was
         * already selected.
         */
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.tv_month_this -> {
                    tv_month_this?.setBackgroundColor(
                        ContextCompat.getColor(
                            getActivity(),
                            R.color.blue_11
                        )
                    )
                    tv_month_last?.setBackgroundColor(
                        ContextCompat.getColor(
                            getActivity(),
                            R.color.blue_12
                        )
                    )
                    tv_month_this?.setTextColor(
                        ContextCompat.getColor(
                            getActivity(),
                            R.color.white
                        )
                    )
                    tv_month_last?.setTextColor(
                        ContextCompat.getColor(
                            getActivity(),
                            R.color.white_50
                        )
                    )

                    getRankList(1)

                }
                R.id.tv_month_last -> {
                    tv_month_this?.setBackgroundColor(
                        ContextCompat.getColor(
                            getActivity(),
                            R.color.blue_12
                        )
                    )
                    tv_month_last?.setBackgroundColor(
                        ContextCompat.getColor(
                            getActivity(),
                            R.color.blue_11
                        )
                    )
                    tv_month_this?.setTextColor(
                        ContextCompat.getColor(
                            getActivity(),
                            R.color.white_50
                        )
                    )
                    tv_month_last?.setTextColor(
                        ContextCompat.getColor(
                            getActivity(),
                            R.color.white
                        )
                    )

                    getRankList(2)

                }
            }
        }


    }

}
