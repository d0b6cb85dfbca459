/*
 * Shows one page after another of the user's bet records for a single bet type and view type in a
 * RecyclerView that loads more as it scrolls. newInstance puts both values into the fragment
 * arguments, and initData reads them back through getIntentData. initData starts again at page 1
 * and replaces the list, while loadMore asks for the next page and appends to it. Both requests
 * choose the same endpoint from betType and change the shared datas list and pageIndex. Their
 * callbacks use the adapter, emptyView and errorView, which initView sets up.
 */
package com.evdevik.jujuwan.logic.bet

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BetMyPhaseAdapter
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.MyBetPhase
import com.evdevik.jujuwan.ui.load.CustomLoadMoreView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

class BetMyPhaseFragment : BaseFragment<MyBetActivity>() {
    lateinit var adapter: BetMyPhaseAdapter
    private lateinit var emptyView: View
    private lateinit var errorView: View
    /**
     * Nullable because arguments?.getInt gives null when the fragment has no arguments; the value
     * is put into the request path as it is.
     */
    private var viewType : Int? = 0
    /**
     * Replaced by getIntentData before each first-page request; it picks the endpoint and is
     * copied to the adapter.
     */
    var betType = 111
    /**
     * The page number in the request path, starting at 1; loadMore raises it before its request
     * and lowers it again if the request fails.
     */
    var pageIndex = 1
    /**
     * The same list instance is handed to the adapter, so the callbacks change it in place and
     * then call notifyDataSetChanged.
     */
    var datas = ArrayList<MyBetPhase.BetBean>()

    override fun initView() {
        // Inflated with the RecyclerView's parent for layout params but not attached; setEmptyView
        // shows it later.
        emptyView = layoutInflater.inflate(R.layout.view_empty_normal, view!!.findViewById<RecyclerView>(R.id.recyclerView).parent as ViewGroup, false)
        errorView = layoutInflater.inflate(R.layout.view_error, view!!.findViewById<RecyclerView>(R.id.recyclerView).parent as ViewGroup, false)
        // Tapping the error view reloads from page 1.
        errorView.setOnClickListener { initData() }

        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(bindingActivity, LinearLayoutManager.VERTICAL, false)
        adapter = BetMyPhaseAdapter(datas)
        adapter.setEnableLoadMore(true)
        adapter.setLoadMoreView(CustomLoadMoreView())
        adapter.setOnLoadMoreListener({ loadMore() },view!!.findViewById(R.id.recyclerView))
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    override fun initData() {
        getIntentData()
        pageIndex = 1
        // Each bet type has its own record endpoint
        var pathUrl = "enjoy/luck/record"
        // For example, 333 gives "enjoy/joy/record"; any type not listed keeps the luck endpoint.
        when (this.betType) {
            111 -> pathUrl = "enjoy/fast/record"
            222 -> pathUrl = "enjoy/luck/record"
            333 -> pathUrl = "enjoy/joy/record"
            444 -> pathUrl = "enjoy/cana/record"
            555 -> pathUrl = "enjoy/sgp/record"
        }

        // The page is a path segment, so betType 111, viewType 2 and page 1 request
        // "enjoy/fast/record/2/1".
        NetWorkManager.ApiGet(pathUrl + "/" + viewType + "/" + pageIndex)
                .addParam("pagesize", ConfigInfo.PAGE_COUND.toString())
                .tag(this)
                .request(object : ACallback<MyBetPhase>() {
                    override fun onSuccess(data: MyBetPhase) {
                        // Clearing first makes a reload replace the old rows instead of adding to
                        // them.
                        datas.clear()
                        if (data.list != null) datas.addAll(data.list)
                        adapter.betType = betType
                        if (datas.size > 0){
                            adapter.notifyDataSetChanged()
                            adapter.loadMoreComplete()
                        }else{
                            // An empty first page shows the empty placeholder instead of rows.
                            adapter.setEmptyView(emptyView)
                        }
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        checkCode(errCode,errMsg)
                        // On failure the error view takes the list's place, and tapping it
                        // retries.
                        adapter.setEmptyView(errorView)
                        ToastUtil.shortshow(bindingActivity,errMsg)
                    }
                })
    }

    private fun loadMore() {
        // The counter goes up before the request, so a failed call must set it back (see onFail).
        pageIndex++
        var pathUrl = "enjoy/luck/record"
        when (this.betType) {
            111 -> pathUrl = "enjoy/fast/record"
            222 -> pathUrl = "enjoy/luck/record"
            333 -> pathUrl = "enjoy/joy/record"
            444 -> pathUrl = "enjoy/cana/record"
            555 -> pathUrl = "enjoy/sgp/record"
        }
        NetWorkManager.ApiGet(pathUrl + "/" + viewType + "/" + pageIndex)
                .addParam("pagesize", ConfigInfo.PAGE_COUND.toString())
                .tag(this)
                .request(object : ACallback<MyBetPhase>() {
                    override fun onSuccess(data: MyBetPhase) {
                        // A missing or empty page means there are no more records, so load-more is
                        // turned off.
                        if (data.list != null && data.list.size > 0){
                            datas.addAll(data.list)
                            adapter.notifyDataSetChanged()
                            adapter.loadMoreComplete()
                        }else{
                            adapter.loadMoreEnd()
                        }
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        checkCode(errCode,errMsg)
                        ToastUtil.shortshow(bindingActivity,errMsg)
                        // Going back one page lets the next load-more retry ask for the same page.
                        pageIndex--
                        adapter.loadMoreFail()
                    }
                })
    }

    override fun isStatusBarEnabled(): Boolean {
        return !super.isStatusBarEnabled()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bet_my_phase
    }

    override fun getTitleId(): Int {
        return 0
    }

    private fun getIntentData() {
        // Bundle.getInt returns 0 when the key is missing but arguments exist.
        viewType = arguments?.getInt("viewType")
        // With no arguments this throws, so the fragment must be created through newInstance.
        this.betType = arguments?.getInt("betType") ?: throw java.lang.NullPointerException()
    }

    companion object {
        /**
         * Uses the same keys that getIntentData reads.
         */
        fun newInstance(viewType:Int ,betType: Int): BetMyPhaseFragment {
            val args = Bundle()
            val fragment = BetMyPhaseFragment()
            args.putInt("viewType", viewType)
            args.putInt("betType", betType)
            fragment.arguments = args
            return fragment
        }

    }

}
