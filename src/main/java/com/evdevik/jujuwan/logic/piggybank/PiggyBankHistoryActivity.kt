/*
 * Loads every piggy-bank wage record from the historyallwage endpoint and shows the records
 * grouped by year in a vertical list. onSuccess walks the month records and turns each run of
 * consecutive records sharing a yearStr into a PigHistoryBean. It appends each bean to
 * historyDatas, the same list the adapter was built with, and then calls notifyDataSetChanged. An
 * empty or null record list shows emptyView, while a failed request shows errorView, which reruns
 * initData when tapped.
 */
package com.evdevik.jujuwan.logic.piggybank

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.piggy.PigHistoryListAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.PigAllData
import com.evdevik.jujuwan.entity.PigHistoryBean
import com.evdevik.jujuwan.entity.PigMonth
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import diy.HttpGetRequest
import kotlinx.android.synthetic.main.activity_pig_history.*

class PiggyBankHistoryActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_pig_history

    override fun getTitleId(): Int = R.id.pig_history_title

    // The adapter holds this exact list, so entries added in onSuccess show up once
    // notifyDataSetChanged runs.
    val historyDatas = ArrayList<PigHistoryBean>()
    lateinit var historyAdapter: PigHistoryListAdapter

    lateinit var emptyView: View
    lateinit var errorView: View

    override fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // The parent is passed only for layout params and the view is not attached, because
        // setEmptyView places it later.
        emptyView = layoutInflater.inflate(R.layout.view_empty_normal, recyclerView.parent as ViewGroup, false)
        emptyView.setOnClickListener {

        }

        errorView = layoutInflater.inflate(R.layout.view_error, recyclerView.parent as ViewGroup, false)
        errorView.setOnClickListener {
            // Retries the request after a failure.
            initData()
        }


        historyAdapter = PigHistoryListAdapter(historyDatas)
        recyclerView.adapter = historyAdapter
    }

    override fun initData() {
        (NetWorkManager.ApiGet("user/api/piggybank/historyallwage").tag(this) as HttpGetRequest).request(object : ACallback<PigAllData>() {
            override fun onSuccess(data: PigAllData) {
                var list = ArrayList<PigMonth>()
                // The value "0" is only a starting value: it is overwritten at i == 0 before any
                // comparison.
                var yearStr: String = "0"
                // group the month records into consecutive runs of the same year
                if (data.recordList != null && data.recordList.size > 0) {
                    for (i in 0 until data.recordList.size) {
                        // Example: years [2020, 2020, 2019] add 2020 with two months at i == 2,
                        // then 2019 with one month.
                        if (i == 0) yearStr = data.recordList[0].yearStr
                        if (yearStr == data.recordList[i].yearStr) {
                            // The last record of a run closes the final group here; the second
                            // condition repeats the enclosing check.
                            if (i == data.recordList.size - 1 && yearStr == data.recordList[i].yearStr) {
                                list.add(data.recordList[i])
                                var bean = PigHistoryBean(yearStr, list)
                                historyDatas.add(bean)
                                break
                            }
                        } else {
                            // A year change closes the previous group, and the new list starts the
                            // next one.
                            var bean = PigHistoryBean(yearStr, list)
                            historyDatas.add(bean)
                            list = ArrayList<PigMonth>()
                            yearStr = data.recordList[i].yearStr
                            // If the year changes on the last record, that record forms a
                            // one-month group of its own.
                            if (i == data.recordList.size - 1) {
                                list.add(data.recordList[i])
                                var bean = PigHistoryBean(yearStr, list)
                                historyDatas.add(bean)
                                break
                            }
                        }
                        list.add(data.recordList[i])
                    }
                    historyDatas.toString()
                    historyAdapter.notifyDataSetChanged()
                } else {
                    historyAdapter.setEmptyView(emptyView)
                }
            }

            override fun onFail(errCode: Int, errMsg: String) {
                checkCode(errCode, errMsg)
                ToastUtil.shortshow(activity, errMsg)
                // The error view replaces the list content, so a tap on it retries.
                historyAdapter.setEmptyView(errorView)
            }
        })
    }
}
