/*
 * Shows the user's step records as a paged list fetched from "user/app/runner/walk/record" with
 * type 0. initData requests page 1 and replaces the list. loadMore is called by the adapter's
 * load-more listener near the end of the list; it advances pageIndex and appends the next page.
 * Both handlers change the shared datas list and then notify the adapter. adapter and emptyView
 * are lateinit and set in initView, so a response handled before initView would throw.
 */
package com.evdevik.jujuwan.logic.step

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.step.StepMyRecordListAdapter
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.StepMyRecord
import com.evdevik.jujuwan.ui.load.CustomLoadMoreView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

class StepMyRecordFragment : BaseFragment<StepMyActivity>()
{
    /**
     * The adapter holds this same list instance, so clear/addAll followed by notifyDataSetChanged
     * is what updates the rows it shows.
     */
    private var datas = ArrayList<StepMyRecord>()
    private lateinit var adapter: StepMyRecordListAdapter
    private lateinit var emptyView: View
    /**
     * One-based page number sent as pagenum; initData resets it to 1, loadMore increments it
     * before each request and steps it back on failure, so a retry asks for the same page again.
     */
    private var pageIndex = 1

    companion object StaticParams
    {
        // Stores type under "viewType" as a boxed Serializable Int in the arguments bundle.
        fun newInstance(type: Int): StepMyRecordFragment
        {
            var content = StepMyRecordFragment()
            val bundle = Bundle()
            bundle.putSerializable("viewType", type)
            content.arguments = bundle
            return content
        }
    }

    override fun getTitleId(): Int
    {
        return 0
    }

    override fun getLayoutId(): Int
    {
        return R.layout.fragment_step_record
    }

    override fun initView()
    {
        // Inflated against the RecyclerView's parent with attachToRoot false, so it gets that
        // parent's layout params but stays detached until setEmptyView uses it.
        emptyView = layoutInflater.inflate(R.layout.view_empty_normal, requireView().findViewById<RecyclerView>(R.id.recycler).parent as ViewGroup, false)
        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(bindingActivity)
        adapter = StepMyRecordListAdapter(datas)
        adapter.setEnableLoadMore(true)
        adapter.setLoadMoreView(CustomLoadMoreView())

        // The listener is bound to the same RecyclerView, so scrolling the load-more footer into
        // view calls loadMore.
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener()
                                      {
                                          loadMore()
                                      }, requireView().findViewById<RecyclerView>(R.id.recycler))
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter
    }

    override fun initData()
    {
        // Resetting here lets a refresh start over from the first page, and its success handler
        // replaces the list rather than appending to it.
        pageIndex = 1
        NetWorkManager.ApiGet("user/app/runner/walk/record")
            .addParam("type", "0")
            .addParam("pagenum", pageIndex.toString())
            .tag(this)
            .request(object : ACallback<List<StepMyRecord>>()
            {
                override fun onSuccess(t: List<StepMyRecord>)
                {
                    datas.clear()
                    datas.addAll(t)
                    adapter.notifyDataSetChanged()
                    if (datas.size == 0)
                    {
                        adapter.setEmptyView(emptyView)
                    }
                    // A first page shorter than ConfigInfo.PAGE_COUND means there is no further
                    // page, so loadMoreEnd stops further triggers; a full page leaves load-more
                    // enabled for the next scroll.
                    if (datas.size < ConfigInfo.PAGE_COUND)
                    {
                        adapter.loadMoreEnd()
                    }
                    else
                    {
                        adapter.loadMoreComplete()
                    }
                }

                override fun onFail(errCode: Int, errMsg: String)
                {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(activity, errMsg)
                }
            })
    }

    private fun loadMore()
    {
        pageIndex++
        NetWorkManager.ApiGet("user/app/runner/walk/record")
            .addParam("type", "0")
            .addParam("pagenum", pageIndex.toString())
            .tag(this)
            .request(object : ACallback<List<StepMyRecord>>()
            {
                override fun onSuccess(t: List<StepMyRecord>)
                {
                    datas.addAll(t)
                    adapter.notifyDataSetChanged()
                    // Checks the size of this page t rather than datas, because datas also holds
                    // every earlier page.
                    if (t.size < ConfigInfo.PAGE_COUND)
                    {
                        adapter.loadMoreEnd()
                    }
                    else
                    {
                        adapter.loadMoreComplete()
                    }
                }

                override fun onFail(errCode: Int, errMsg: String)
                {
                    // Undoes the increment made before the request; loadMoreFail puts the footer
                    // into its failed state.
                    pageIndex--
                    adapter.loadMoreFail()
                    ToastUtil.shortshow(activity, errMsg)
                }
            })
    }
}
