/*
 * Shows one bet type's records as a paged list, loading page 1 on initData and appending later
 * pages as the user scrolls. newInstance stores viewType and betType in the arguments, and
 * getIntentData reads them back before any request is built. Both requests take the path from
 * betType, add viewType and pageIndex, and fill the shared datas list that backs the adapter. The
 * adapter shows emptyView when the first page is empty and errorView when it fails. initView must
 * run before any request returns, because the callbacks use adapter and those views.
 */
package com.evdevik.jujuwan.logic.bet

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BetMyDayAdapter
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.MyBetDay
import com.evdevik.jujuwan.ui.load.CustomLoadMoreView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import kotlinx.android.synthetic.main.fragment_bet_my_day.view.*

class BetMyDayFragment : BaseFragment<MyBetActivity>() {

    // Filled from the arguments in getIntentData, so it is nullable. It goes into each request
    // path as-is.
    private var viewType: Int? = 0
    var betType: Int = 111
    lateinit var adapter: BetMyDayAdapter
    // A page number that starts at 1. initData resets it to 1, and loadMore raises it before each
    // request.
    var pageIndex = 1
    // The same list object is handed to the adapter, so the callbacks change it in place and then
    // notify the adapter.
    var datas = ArrayList<MyBetDay.ListBean>()
    private lateinit var emptyView: View
    private lateinit var errorView: View

    override fun initView() {
        // Both views are inflated against the list's parent but not attached to it, so the adapter
        // can show them as its empty view when needed.
        emptyView = layoutInflater.inflate(
            R.layout.view_empty_normal,
            requireView().recyclerView.parent as ViewGroup,
            false
        )
        errorView = layoutInflater.inflate(
            R.layout.view_error,
            requireView().recyclerView.parent as ViewGroup,
            false
        )
        // Tapping the error view runs initData again, which reloads from page 1.
        errorView.setOnClickListener{
            initData()
        }
        requireView().recyclerView.layoutManager = LinearLayoutManager(
            bindingActivity,
            RecyclerView.VERTICAL, false
        )
        adapter = BetMyDayAdapter(
            datas
        )
        adapter.setEnableLoadMore(true)
        adapter.setLoadMoreView(CustomLoadMoreView())
        // The adapter calls loadMore when the list scrolls near its end. The callbacks then report
        // loadMoreComplete, loadMoreEnd or loadMoreFail.
        adapter.setOnLoadMoreListener(
            { loadMore() },
            requireView().recyclerView
        )
        requireView().recyclerView.adapter = adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bet_my_day
    }

    override fun getTitleId(): Int {
        return 0
    }

    companion object {
        fun newInstance(
            viewType: Int,
            betType :Int
        ): BetMyDayFragment {
            return BetMyDayFragment().apply {
                arguments = Bundle().apply {
                    putInt("viewType", viewType)
                    putInt("betType", betType)
                }
            }
        }
    }

    override fun initData() {
        getIntentData()
        pageIndex = 1
        var url = "enjoy/fast/record"
        // A betType outside these five keeps the fast path. For example, betType 222, viewType 3
        // and page 1 request "enjoy/luck/record/3/1", with pagesize taken from ConfigInfo.
        when (betType) {
            111 -> url = "enjoy/fast/record"
            222 -> url = "enjoy/luck/record"
            333 -> url = "enjoy/joy/record"
            444 -> url = "enjoy/cana/record"
            555 -> url = "enjoy/sgp/record"
        }
        ((NetWorkManager.ApiGet(url + "/" + viewType + "/" + pageIndex).addParam(
            "pagesize",
            ConfigInfo.PAGE_COUND.toString()
        ))
            .tag(this)).request(object : ACallback<MyBetDay>() {
            override fun onSuccess(data: MyBetDay) {
                datas.clear()
                datas.addAll(data.list)

                // A first page with no items shows emptyView instead of an empty list.
                if (datas.size > 0) {
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.setEmptyView(emptyView)
                }
            }

            override fun onFail(errCode: Int, errMsg: String) {
                checkCode(errCode, errMsg)
                // The adapter shows the error view in place of the list, and that view also works
                // as the retry button.
                adapter.setEmptyView(errorView)
                ToastUtil.shortshow(bindingActivity, errMsg)
            }
        })
    }

    private fun getIntentData() {
        viewType = arguments?.getInt("viewType")
        betType = arguments?.getInt("betType")!!
    }

    private fun loadMore() {
        pageIndex++

        var url = "enjoy/fast/record"
        when (betType) {
            111 -> url = "enjoy/fast/record"
            222 -> url = "enjoy/luck/record"
            333 -> url = "enjoy/joy/record"
            444 -> url = "enjoy/cana/record"
            555 -> url = "enjoy/sgp/record"
        }
        ((NetWorkManager.ApiGet(url + "/" + viewType + "/" + pageIndex).addParam(
            "pagesize",
            ConfigInfo.PAGE_COUND.toString()
        ))
            .tag(this)).request(object : ACallback<MyBetDay>() {
            override fun onSuccess(data: MyBetDay) {
                // A missing or empty page marks the end, so the adapter stops asking for more.
                if (data.list == null || data.list.size <= 0) {
                    adapter.loadMoreEnd()
                    return
                }
                datas.addAll(data.list)
                adapter.notifyDataSetChanged()
                adapter.loadMoreComplete()
            }

            override fun onFail(errCode: Int, errMsg: String) {
                checkCode(errCode, errMsg)
                ToastUtil.shortshow(bindingActivity, errMsg)
                // Moves back to the last page that loaded. If page 3 fails, pageIndex returns to
                // 2, and the next retry requests page 3 again.
                pageIndex--
                adapter.loadMoreFail()
            }
        })
    }

    override fun isStatusBarEnabled(): Boolean {
        // Returns the opposite of the base class's setting.
        return !super.isStatusBarEnabled()
    }
}
