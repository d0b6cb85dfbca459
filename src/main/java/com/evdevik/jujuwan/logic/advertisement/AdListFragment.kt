/*
 * Shows a list of adverts in a RecyclerView, fetched from user/advert/getAllAdvert with a numeric
 * sort code. That code is derived from the viewType argument set by newInstance and is read in
 * initView before any request is sent. Later AdSortBean events arriving over EventBus change the
 * code and reload the list. Each successful response replaces the whole list and ends load-more,
 * and the adapter shows an empty view or an error view when there is nothing to list or the
 * request fails.
 */
package com.evdevik.jujuwan.logic.advertisement

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.advertisement.AdHomeListAdapter
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.entity.AdHomeData
import com.evdevik.jujuwan.entity.eventbus.AdSortBean
import com.evdevik.jujuwan.ui.load.CustomLoadMoreView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import kotlinx.android.synthetic.main.fragment_commom_list.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AdListFragment : BaseFragment<AdvertiseActivity>() {
    private var pageIndex = 1

    var datas = ArrayList<AdHomeData.ListBean>()
    lateinit var listAdapter: AdHomeListAdapter
    private lateinit var emptyView: View
    private lateinit var errorView: View
    /**
     * viewType holds one of the TYPE_ constants; viewSort is the value sent as the sort parameter,
     * starting at 0, 1 or 3 and becoming 2 or 4 only through event toggles.
     */
    private var viewType: Int = 0
    private var viewSort: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_commom_list
    }

    override fun getTitleId(): Int {
        return 0
    }

    override fun isStatusBarEnabled(): Boolean {
        // Inverts whatever the base class reports.
        return !super.isStatusBarEnabled()
    }

    private fun getIntentData() {
        val temp = arguments?.getSerializable("viewType")
        viewType = temp as Int
        // TYPE_REWARD (2) maps to sort 1 and TYPE_TIME (3) to sort 3; TYPE_RECOMMEMDED or any
        // unlisted value leaves viewSort at 0.
        when (viewType) {
            TYPE_RECOMMEMDED -> {
                viewSort = 0
            }

            TYPE_REWARD -> {
                viewSort = 1
            }

            TYPE_TIME -> {
                viewSort = 3
            }
        }
    }

    companion object StaticParams {
        const val TYPE_RECOMMEMDED = 1
        const val TYPE_REWARD = 2
        const val TYPE_TIME = 3

        fun newInstance(type: Int): AdListFragment {
            val fragment = AdListFragment()
            val bundle = Bundle()
            // The key must match the one getIntentData reads.
            bundle.putSerializable("viewType", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        // Paired with the unregister in onDestroyView, so events are received only while the view
        // exists.
        EventBus.getDefault().register(this)
        getIntentData()
        // Inflated with the list's parent only for layout parameters and not attached; the adapter
        // displays these views when setEmptyView is called.
        emptyView = layoutInflater.inflate(
            R.layout.view_empty_normal,
            recyclerView.parent as ViewGroup,
            false
        )
        errorView =
            layoutInflater.inflate(
                R.layout.view_error,
                recyclerView.parent as ViewGroup,
                false
            )
        // Tapping the error view repeats the same request with the current sort.
        errorView.setOnClickListener {
            initData()
        }
        recyclerView.layoutManager = LinearLayoutManager(bindingActivity, LinearLayoutManager.VERTICAL, false)
        listAdapter = AdHomeListAdapter(datas)
        listAdapter.setEnableLoadMore(true)
        listAdapter.setLoadMoreView(CustomLoadMoreView())
        listAdapter.setOnLoadMoreListener({ loadMore() }, recyclerView)
        recyclerView.adapter = listAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }


    private fun loadMore() {
        pageIndex++
    }

    override fun initData() {
        NetWorkManager.ApiGet("user/advert/getAllAdvert")
            .addParam("sort", "$viewSort")
            .tag(this)
            .request(object : ACallback<AdHomeData>() {
                override fun onSuccess(data: AdHomeData) {
                    // Clearing before adding means a reload after a sort change replaces rows
                    // instead of duplicating them.
                    datas.clear()
                    datas.addAll(data.list)
                    listAdapter.notifyDataSetChanged()
                    if (datas.size > 0)
                        // Marks the load-more footer as finished, so no further page is requested
                        // after a non-empty result.
                        listAdapter.loadMoreEnd()
                    else
                        listAdapter.setEmptyView(emptyView)
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode,errMsg)
                    listAdapter.setEmptyView(errorView)
                    ToastUtil.shortshow(bindingActivity, errMsg)
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AdSortBean) {
        // Only the fragment that is currently visible reacts, so hidden instances keep their own
        // sort.
        if (!isSupportVisible()) return
        when (event.index) {
            0 -> {
                LogUtil.i("AdListFragment", "点击了推荐广告")
            }

            1 -> {
                LogUtil.i("AdListFragment", "点击了高额奖励")
                // Toggles between two orders: if viewSort is 0 or 3 it becomes 1; if it is already
                // 1 it becomes 2.
                viewSort = if (viewSort!=1){
                    1
                }else{
                    2
                }
                initData()

            }
            2 -> {
                LogUtil.i("AdListFragment", "点击了任务周期")
                // Same toggle for sort 3 and 4: 3 becomes 4, any other value becomes 3.
                viewSort = if (viewSort!=3){
                    3
                }else{
                    4
                }
                initData()
            }
        }

    }

}
