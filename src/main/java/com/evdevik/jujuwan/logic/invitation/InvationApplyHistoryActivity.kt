/*
 * Loads the user's extension-apply records with a GET request and shows them in a RecyclerView
 * through the inner ApplyHistoryListAdapter. On success the shared datas list is cleared and
 * refilled, then either redrawn or replaced by an empty view when nothing came back. On failure it
 * passes the code to checkCode and toasts the message. Each row shows the operation time, the
 * level as "LV" plus grade, the handling info or a fallback, and a status label chosen from
 * ishandle.
 */
package com.evdevik.jujuwan.logic.invitation

import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.ExpandApplyHistory
import com.evdevik.jujuwan.entity.ExpandApplyHistory.ApplyListBean
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import diy.HttpGetRequest

import kotlinx.android.synthetic.main.activity_invation_apply_history.*

class InvationApplyHistoryActivity : BaseActivity(), View.OnClickListener {
    // The activity and the adapter both read this list; the request callback is the only place it
    // is changed.
    val datas = ArrayList<ApplyListBean>()
    lateinit var adapter: ApplyHistoryListAdapter
    lateinit var emptyView: View
    override fun getLayoutId(): Int {
        return R.layout.activity_invation_apply_history
    }

    override fun getTitleId(): Int {
        return R.id.title
    }

    override fun initView() {
        // The view is inflated against the recycler's parent for its layout params but left
        // unattached, so the adapter can place it later as its empty view.
        emptyView =
            layoutInflater.inflate(R.layout.view_empty_normal, recycler.parent as ViewGroup, false)
        val manager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        recycler.layoutManager = manager
        adapter = ApplyHistoryListAdapter(datas)
        recycler.adapter = adapter
    }

    override fun initData() {
        val request = NetWorkManager.ApiGet("user/api/extension/userapplyrecord").tag(this)
                as HttpGetRequest
        request.request(object : ACallback<ExpandApplyHistory>() {
            override fun onSuccess(date: ExpandApplyHistory) {
                // Clearing first means a repeated load replaces the records instead of appending
                // to them.
                datas.clear()
                datas.addAll(date.applyList)
                // If applyList comes back with zero entries, the adapter gets the empty view
                // instead of a refresh.
                if (datas.size > 0) {
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.setEmptyView(emptyView)
                }
            }

            override fun onFail(errCode: Int, errMsg: String) {
                // checkCode handles the error code first; the raw message is then shown to the
                // user either way.
                checkCode(errCode, errMsg)
                Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }

    // Binds each ApplyListBean to one item_apply_history row.
    inner class ApplyHistoryListAdapter(private val datas: List<ApplyListBean>) :
        BaseQuickAdapter<ApplyListBean, BaseViewHolder>(R.layout.item_apply_history, datas) {
        override fun convert(helper: BaseViewHolder, item: ApplyListBean) {
            helper.setText(
                R.id.tv_time,
                item.operationtime
            )
            helper.setText(
                R.id.vip_tv,
                "LV" + item.applygrade
            )
            // Both null and "" handleinfo show "无" in place of a blank field.
            if (item.handleinfo.isNullOrEmpty()) {
                helper.setText(R.id.info_tv, "无")
            } else {
                helper.setText(R.id.info_tv, item.handleinfo)
            }
            // Only 0, 1 and 2 set a status text; any other ishandle value sets no text for
            // recieve_person.
            when (item.ishandle) {
                0 -> {
                    helper.setText(R.id.recieve_person, "暂未处理")
                }
                1 -> {
                    helper.setText(R.id.recieve_person, "已申请")
                }
                2 -> {
                    helper.setText(R.id.recieve_person, "审核失败")
                }
            }
        }

    }

}
