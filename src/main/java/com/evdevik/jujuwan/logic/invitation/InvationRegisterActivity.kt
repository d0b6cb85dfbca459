/*
 * Loads the user's registration-award records with a GET request and lists them through the inner
 * RegisterListAdapter. On success the shared datas list is cleared and refilled from returnList,
 * then redrawn, or given an empty view when it is empty. On failure it runs checkCode and toasts
 * the message. Each row shows the grant time passed through AppDateMgr.parseYyyyMmDd and the
 * reward amount followed by "聚币".
 */
package com.evdevik.jujuwan.logic.invitation

import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.InvationRegister
import com.evdevik.jujuwan.entity.InvationRegister.ReturnListBean
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import diy.HttpGetRequest

import kotlinx.android.synthetic.main.activity_invation_register.*

class InvationRegisterActivity : BaseActivity(), View.OnClickListener {
    // Shared between the callback that fills it and the adapter that renders it.
    val datas = ArrayList<ReturnListBean>()
    lateinit var adapter: RegisterListAdapter
    lateinit var emptyView: View
    override fun getLayoutId(): Int {
        return R.layout.activity_invation_register
    }

    override fun getTitleId(): Int {
        return R.id.title
    }

    override fun initView() {
        // The view is inflated with the recycler's parent only for its layout params, not
        // attached, so the adapter can show it when the list is empty.
        emptyView =
            layoutInflater.inflate(R.layout.view_empty_normal, recycler.parent as ViewGroup, false)
        val manager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        recycler.layoutManager = manager
        adapter = RegisterListAdapter(datas)
        recycler.adapter = adapter
    }

    override fun initData() {
        val request = NetWorkManager.ApiGet("user/api/promotioncard/registrationaward").tag(this)
            as HttpGetRequest
        request.request(object : ACallback<InvationRegister>() {
            override fun onSuccess(date: InvationRegister) {
                // Clearing before addAll keeps a reload from duplicating the records.
                datas.clear()
                datas.addAll(date.returnList)
                // An empty returnList leads to the empty view rather than a refresh.
                if (datas.size > 0) {
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.setEmptyView(emptyView)
                }
            }

            override fun onFail(errCode: Int, errMsg: String) {
                // The error code goes to checkCode, and the message is toasted regardless.
                checkCode(errCode, errMsg)
                Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }

    // Renders each ReturnListBean as one item_invation_register_history row.
    inner class RegisterListAdapter(private val datas: List<ReturnListBean>) :
        BaseQuickAdapter<ReturnListBean, BaseViewHolder>(R.layout.item_invation_register_history, datas) {
        override fun convert(helper: BaseViewHolder, item: ReturnListBean) {
            helper.setText(
                R.id.tv_time,
                AppDateMgr.parseYyyyMmDd(item.grantime)
            )
            // For example, a rewardmoney of 5 is shown as "5聚币".
            helper.setText(R.id.tv_registername, "${item.rewardmoney}聚币")
        }

    }
}
