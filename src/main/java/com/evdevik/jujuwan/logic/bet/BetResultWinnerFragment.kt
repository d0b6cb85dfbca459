/*
 * Shows the paged list of winners for one issue. initView attaches a load-more adapter backed by
 * datas. initData fetches page pageIndex (1 at first) with type "2" and replaces the list.
 * loadMore advances pageIndex and appends the next page. Both requests use the endpoint chosen
 * from betType, and a page shorter than ConfigInfo.PAGE_COUND tells the adapter no more pages
 * remain.
 */
package com.evdevik.jujuwan.logic.bet

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BetResultWinnerAdapter
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.BetResult
import com.evdevik.jujuwan.ui.load.CustomLoadMoreView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import kotlinx.android.synthetic.main.fragment_bet_winner.*

class BetResultWinnerFragment : BaseFragment<BetResultActivity>() {

    private var phaseId: String = ""
    private var betType: Int = 111
    // One-based page number sent as pagenum. Only loadMore changes it.
    private var pageIndex = 1
    private lateinit var adapter: BetResultWinnerAdapter

    companion object {
        fun newInstance(betType: Int,phaseId: String): BetResultWinnerFragment {
            val fragment = BetResultWinnerFragment()
            val bundle = Bundle()
            bundle.putInt("betType",betType)
            bundle.putSerializable("phaseId",phaseId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bet_winner
    }

    override fun isStatusBarEnabled(): Boolean {
        return !super.isStatusBarEnabled()
    }

    override fun getTitleId(): Int = 0

    override fun initView() {
        getIntentData()
        recycler.layoutManager = LinearLayoutManager(bindingActivity, LinearLayoutManager.VERTICAL, false)
        // The adapter shares datas by reference, so changes to datas followed by
        // notifyDataSetChanged redraw the list.
        adapter = BetResultWinnerAdapter(datas)
        adapter.setEnableLoadMore(true)
        adapter.setLoadMoreView(CustomLoadMoreView())
        // The adapter calls loadMore when the list is scrolled to its end while load-more is still
        // enabled.
        adapter.setOnLoadMoreListener({
            loadMore()
        },recyclerView)
        recycler.adapter = adapter
    }

    override fun initData() {
        // The luck path is the fallback for any betType outside the five listed.
        var url = "enjoy/app/luck/issue"
        when (betType) {
            111 -> {
                url = "enjoy/app/fast/issue"
            }
            333 -> {
                url = "enjoy/app/joy/issue"
            }
            444 -> {
                url = "enjoy/app/cana/issue"
            }
            222 -> {
                url = "enjoy/app/luck/issue"
            }
            555 -> {
                url = "enjoy/app/sgp/issue"
            }
        }
        NetWorkManager.ApiGet(url)
            .addParam("id", phaseId)
            .addParam("type","2")
            .addParam("pagenum",pageIndex.toString())
            .addParam("pagesize",ConfigInfo.PAGE_COUND.toString())
            .tag(this)
            .request(object : ACallback<BetResult>() {
                override fun onSuccess(data: BetResult) {
                    // A null or empty winner list leaves the shown rows and the load-more state as
                    // they were.
                    if (data.winnerList != null && data.winnerList.size > 0) {
                        // Clearing first makes this response replace the list instead of adding to
                        // it.
                        datas.clear()
                        datas.addAll(data.winnerList)
                        adapter.notifyDataSetChanged()
                        // If PAGE_COUND is 10 and 7 winners arrive, loading more ends. With
                        // exactly 10 winners, load-more stays enabled for page 2.
                        if (datas.size < ConfigInfo.PAGE_COUND) {
                            adapter.loadMoreEnd()
                        }
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(bindingActivity, errMsg)
                }
            })
    }

    // Fetches the next page with the same endpoint mapping and parameters as initData and appends
    // it to datas.
    private fun loadMore() {
        // Advance the page before building the request so that pagenum asks for the next page. A
        // failed request steps pageIndex back so the same page is asked for again.
        pageIndex++
        var url = "enjoy/app/luck/issue"
        when (betType) {
            111 -> {
                url = "enjoy/app/fast/issue"
            }
            333 -> {
                url = "enjoy/app/joy/issue"
            }
            444 -> {
                url = "enjoy/app/cana/issue"
            }
            222 -> {
                url = "enjoy/app/luck/issue"
            }
            555 -> {
                url = "enjoy/app/sgp/issue"
            }
        }
        NetWorkManager.ApiGet(url)
            .addParam("id", phaseId)
            .addParam("type","2")
            .addParam("pagenum",pageIndex.toString())
            .addParam("pagesize",ConfigInfo.PAGE_COUND.toString())
            .tag(this)
            .request(object : ACallback<BetResult>() {
                override fun onSuccess(data: BetResult) {
                    // The check uses this page's size, not the total. With PAGE_COUND 10, a page
                    // of 10 calls loadMoreComplete so page 3 can load; a page of 4 calls
                    // loadMoreEnd.
                    if (data.winnerList != null && data.winnerList.size > 0) {
                        datas.addAll(data.winnerList)
                        adapter.notifyDataSetChanged()
                        if (data.winnerList.size < ConfigInfo.PAGE_COUND) {
                            adapter.loadMoreEnd()
                        } else {
                            adapter.loadMoreComplete()
                        }
                    } else {
                        // An empty or null page also ends loading, but pageIndex stays advanced.
                        adapter.loadMoreEnd()
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    pageIndex--
                    adapter.loadMoreFail()
                    ToastUtil.shortshow(bindingActivity, errMsg)
                }
            })
    }

    // This is the backing list passed to the adapter in initView. initData clears and refills it,
    // and loadMore only appends to it.
    private var datas = ArrayList<BetResult.WinnerList>()

    private fun getIntentData() {
        betType = arguments?.getInt("betType") ?: throw NullPointerException()
        phaseId = arguments?.getString("phaseId") ?: throw NullPointerException()
    }
}
