/*
 * Shows a list of chart rows for one bet type, fetched from the trendchart endpoint. newInstance
 * stores the type in the fragment arguments. initView reads it back, builds the empty and error
 * views and the adapter, then starts an automatic refresh. Each refresh calls getData, which maps
 * the type to a request code. On success it clears and refills the list the adapter shows; on
 * failure it swaps in the error view.
 */
package com.evdevik.jujuwan.logic.bet.chart

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BetAnalysisAdapter
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.entity.BetChartBean
import com.evdevik.jujuwan.ui.load.CustomLoadMoreView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import kotlinx.android.synthetic.main.fragment_bet_chart_analysis.*

class BetChartAnalysisFragment : BaseFragment<BetChartActivity>() {

    companion object StaticParams {
        /**
         * Stores the type under "betType", where getIntentData reads it back with getInt; any
         * value other than 111, 222, 333, 444 or 555 makes getData request code "1".
         */
        fun newInstance(type: Int): BetChartAnalysisFragment {
            val fragment = BetChartAnalysisFragment()
            val bundle = Bundle()
            bundle.putSerializable("betType", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var emptyView: View? = null
    private var errorView: View? = null

    private var listAdapter: BetAnalysisAdapter? = null
    // This is the list given to the adapter in initView; getData clears and refills this same
    // instance, then notifies the adapter.
    private var datas = ArrayList<BetChartBean.ListBean>()

    // Stays at 111 when no arguments are set, which getData maps to request code "1".
    private var betType = 111

    override fun getTitleId(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bet_chart_analysis
    }

    override fun initData() {

    }

    override fun initView() {
        // Must run before the adapter is built, because betType is copied into the adapter below
        // and getData also reads it.
        getIntentData()
        emptyView = layoutInflater.inflate(R.layout.view_empty_normal, recyclerView.parent as ViewGroup, false)
        emptyView?.setOnClickListener {

        }
        errorView = layoutInflater.inflate(R.layout.view_error, recyclerView.parent as ViewGroup, false)
        errorView?.setOnClickListener {
            // Restarts the refresh, so the refresh indicator, the 10-second finish and getData all
            // run again.
            refreshLayout.autoRefresh()
        }
        listAdapter = BetAnalysisAdapter(datas)
        listAdapter?.betType = betType
        recyclerView.layoutManager = LinearLayoutManager(bindingActivity, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = listAdapter
        // Load more is enabled but its listener is empty; every successful load calls loadMoreEnd,
        // so no further page is requested.
        listAdapter?.setEnableLoadMore(true)
        listAdapter?.setLoadMoreView(CustomLoadMoreView())
        listAdapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {

        }, recyclerView)

        initRefreshLayout()
        refreshLayout.autoRefresh()
    }

    private fun initRefreshLayout() {
        refreshLayout.setOnRefreshListener {
            // Schedules the refresh to finish after 10000 ms as a fallback; onSuccess and onFail
            // finish it at once when a response arrives.
            refreshLayout.finishRefresh(10000)
            getData()
        }
    }

    private fun getData() {
        // Example: betType 444 sends type "5" and 555 sends "6"; unknown values fall back to "1",
        // the same code as 111.
        val type: String = when (betType) {
            111 -> "1"
            222 -> "2"
            333 -> "3"
            444 -> "5"
            555 -> "6"
            else -> "1"
        }
        NetWorkManager
                .ApiGet("enjoy/app/fast/trendchart")
                .addParam("type", type)
                .tag(this)
                .request(object : ACallback<BetChartBean>() {
                    override fun onSuccess(data: BetChartBean) {
                        refreshLayout.finishRefresh()
                        datas.clear()
                        data.let {
                            val list = data.list

                            list?.let {
                                // The empty view is set only for a list of zero size; the adapter
                                // is still notified, so the cleared rows disappear.
                                if (list.size <= 0) {
                                    listAdapter?.setEmptyView(emptyView)
                                }
                                datas.addAll(list)
                                listAdapter?.notifyDataSetChanged()
                                // The whole chart arrives in one response, so load more is marked
                                // ended as soon as the list is shown.
                                listAdapter?.loadMoreEnd()
                            }
                        }
                    }

                    override fun onFail(errCode: Int, errMsg: String?) {
                        refreshLayout.finishRefresh()
                        ToastUtil.shortshow(bindingActivity, errMsg)
                        // Replaces the current empty view; rows already in datas are not cleared
                        // here.
                        listAdapter?.setEmptyView(errorView)
                    }

                })
    }

    private fun getIntentData() {
        val bundle = arguments
        if (bundle != null) {
            // A missing key also yields 111.
            betType = bundle.getInt("betType", 111)
        }
    }
}
