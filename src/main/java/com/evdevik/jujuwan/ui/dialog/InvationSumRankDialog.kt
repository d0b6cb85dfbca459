/*
 * Builds a centered dialog that lists ranking rows in a vertical RecyclerView and requests the
 * rows as soon as the builder is constructed. A response replaces the contents of the list the
 * adapter was built on, then tells the adapter to redraw. A failed request shows the error text
 * and closes the dialog.
 */
package com.evdevik.jujuwan.ui.dialog

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.config.HttpApiConfig
import com.evdevik.jujuwan.entity.InvationSumRank
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

/**
 * The overall invitation ranking (extension/promotionranking): each level with its invited and
 * valid friends and its reward.
 */
class InvationSumRankDialog {
    class Builder(activity: FragmentActivity) : BaseDialog.Builder<Builder>(activity), View.OnClickListener {

        /**
         * The adapter holds this same list, so clearing and refilling it here changes the rows it
         * shows.
         */
        private val datas = ArrayList<InvationSumRank.ExtensionRankListBean>()
        private val adapter = SumRankAdapter(datas)

        init {
            setContentView(R.layout.dialog_invation_sum_rank_list)
            setAnimStyle(AnimAction.SCALE)
            setGravity(Gravity.CENTER)
            findViewById<View>(R.id.invation_sum_rank_close)?.setOnClickListener(this)
            findViewById<RecyclerView>(R.id.invation_sum_rank_list)?.let {
                it.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                it.adapter = adapter
            }
            // The request is tagged with this builder, and its callbacks use the builder's list,
            // adapter and dismiss.
            NetWorkManager.ApiGet(HttpApiConfig.EXPAND_INVATION_RANK).tag(this@Builder)
                .request(object : ACallback<InvationSumRank>() {
                    override fun onSuccess(data: InvationSumRank) {
                        datas.clear()
                        // A null list in the response leaves the dialog empty.
                        data.extensionRankList?.let { datas.addAll(it) }
                        adapter.notifyDataSetChanged()
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        ToastUtil.shortshow(context, errMsg)
                        dismiss()
                    }
                })
        }

        override fun onClick(v: View?) {
            dismiss()
        }

        inner class SumRankAdapter(data: List<InvationSumRank.ExtensionRankListBean>) :
            BaseQuickAdapter<InvationSumRank.ExtensionRankListBean, BaseViewHolder>(R.layout.item_invation_sum_rank_row, data) {
            override fun convert(helper: BaseViewHolder, item: InvationSumRank.ExtensionRankListBean) {
                // A null name is shown as empty text.
                helper.setText(R.id.invation_sum_rank_name, item.name ?: "")
                // Shows the invited count over the valid count; for example, inviteNum 12 and
                // validCount 5 give "12/5".
                helper.setText(R.id.invation_sum_rank_count, "${item.inviteNum}/${item.validCount}")
                helper.setText(R.id.invation_sum_rank_reward, "${item.reward}")
            }
        }
    }
}
