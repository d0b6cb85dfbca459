/*
 * Shows one filtered page-by-page list of game play records from the
 * "cooper/public/app/play/record" endpoint, with the filter taken from the fragment's "viewType"
 * argument. initView builds the RecyclerView, adapter and spare empty/error views; initData loads
 * page 1 and replaces the list; loadMore appends later pages. Both requests write into the shared
 * `datas` list that the adapter wraps, then notify it. `pageIndex` is the state they share:
 * initData resets it to 1, and loadMore advances it and rolls it back on failure. While registered
 * on EventBus, the fragment scrolls to the top when a message names its own type.
 */
package com.evdevik.jujuwan.logic.game

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.MainActivity
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.game.GameOrderAdapter
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.EventBusMessage
import com.evdevik.jujuwan.entity.GameOrder
import com.evdevik.jujuwan.ui.load.CustomLoadMoreView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameOrderListFragment : BaseFragment<GameOrderActivity>() {

    companion object StaticParams {
        const val ORDER_TASK_ALL = 0//全部
        const val ORDER_TASK_REVIEW_ING = 1//待审核
        const val ORDER_TASK_REVIEW_OVER = 2//已审核

        /**
         * The type goes in as a Serializable but is read back with getInt, which works because a
         * boxed Int is stored either way.
         */
        fun newInstance(type: Int): GameOrderListFragment {
            val categoryTop = GameOrderListFragment()
            val bundle = Bundle()
            bundle.putSerializable("viewType", type)
            categoryTop.arguments = bundle
            return categoryTop
        }
    }

    /**
     * One of the ORDER_TASK_* values, sent as the request's "type" parameter and compared with
     * EventBus messages.
     */
    private var viewType: Int = 0
    private var emptyView: View? = null
    private var errorView: View? = null
    private var listAdapter: GameOrderAdapter? = null
    /**
     * The adapter holds this same list, so requests change it in place and then call
     * notifyDataSetChanged rather than handing over a new list.
     */
    private var datas = ArrayList<GameOrder.ListBean>()
    /**
     * One-based number of the last page requested.
     */
    private var pageIndex = 1
    private fun getIntentData() {
        val bundle = arguments
        if (bundle != null) {
            // A missing argument falls back to ORDER_TASK_ALL.
            viewType = bundle.getInt("viewType", ORDER_TASK_ALL)
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the fragment, so the check stops a second registration;
        // unregistering waits until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    override fun initView() {
        getIntentData()
        // The RecyclerView's parent is passed only so the layout params fit; attachToRoot is false
        // because the adapter decides when to show the view.
        emptyView = layoutInflater.inflate(
            R.layout.view_empty_game,
            requireView().findViewById<RecyclerView>(R.id.recyclerView).parent as ViewGroup,
            false
        )
        emptyView?.setOnClickListener {
            val intent = Intent(bindingActivity, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("flag", 1)
            startActivity(intent)
        }
        errorView = layoutInflater.inflate(
            R.layout.view_error,
            requireView().findViewById<RecyclerView>(R.id.recyclerView).parent as ViewGroup,
            false
        )
        // Tapping the error view reloads from page 1.
        errorView?.setOnClickListener {
            initData()
        }
        listAdapter = GameOrderAdapter(datas)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(bindingActivity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = listAdapter
        listAdapter?.setEnableLoadMore(true)
        listAdapter?.setLoadMoreView(CustomLoadMoreView())
        listAdapter?.setOnLoadMoreListener({
            loadMore()
        }, requireView().findViewById<RecyclerView>(R.id.recyclerView))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollToPositionTop(event: EventBusMessage) {
        // Every list fragment gets each message, so only the one whose viewType matches reacts,
        // and an empty list is left alone.
        if (viewType == event.message) {
            if (datas.size > 0) {
                val layoutManager: LinearLayoutManager =
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(0, 0)
            }
        }
    }

    override fun initData() {
        // A refresh always starts again from the first page, even after load-more has gone
        // further.
        pageIndex = 1
        NetWorkManager.ApiGet("cooper/public/app/play/record")
            .addParam("pagenum", pageIndex.toString())
            .addParam("pagesize", ConfigInfo.PAGE_COUND.toString())
            .addParam("type", viewType.toString())
            .tag(this)
            .request(object : ACallback<GameOrder>() {
                override fun onSuccess(order: GameOrder) {
                    // The old rows are cleared first, so a refresh replaces the list rather than
                    // adding to it.
                    datas.clear()
                    val data = order.list
                    if (data != null) {
                        if (data.size <= 0) {
                            listAdapter?.setEmptyView(emptyView)
                        }
                        datas.addAll(data)
                        listAdapter?.notifyDataSetChanged()
                        // A page shorter than a full page means no more pages: with a page size of
                        // 10, a page of 9 items ends load-more, while 10 items leave it on. A null
                        // list changes nothing.
                        if (data.size <= ConfigInfo.PAGE_COUND - 1) {
                            listAdapter?.loadMoreEnd()
                        }
                    }
                }

                override fun onFail(errCode: Int, errMsg: String?) {
                    ToastUtil.shortshow(bindingActivity, errMsg)
                    listAdapter?.setEmptyView(errorView)
                }
            })
    }

    private fun loadMore() {
        // The page number goes up before the request, so the request asks for the next page.
        pageIndex++
        NetWorkManager.ApiGet("cooper/public/app/play/record")
            .addParam("pagenum", pageIndex.toString())
            .addParam("pagesize", ConfigInfo.PAGE_COUND.toString())
            .addParam("type", viewType.toString())
            .tag(this)
            .request(object : ACallback<GameOrder>() {
                override fun onSuccess(order: GameOrder) {
                    val data = order.list
                    if (data != null) {
                        datas.addAll(data)
                        listAdapter?.notifyDataSetChanged()
                        // A short page ends loading for good; a full page just finishes this load
                        // so the next scroll to the bottom asks for another page.
                        if (data.size <= ConfigInfo.PAGE_COUND - 1) {
                            listAdapter?.loadMoreEnd()
                        } else {
                            listAdapter?.loadMoreComplete()
                        }
                    }
                }

                override fun onFail(errCode: Int, errMsg: String?) {
                    ToastUtil.shortshow(bindingActivity, errMsg)
                    listAdapter?.loadMoreFail()
                    // Undoing the increment makes a retry ask for the same page again: a failed
                    // request for page 3 leaves pageIndex at 2, so the next try asks for page 3
                    // again.
                    pageIndex--
                }
            })
    }

    override fun getLayoutId(): Int = R.layout.fragment_shop_order

    override fun getTitleId() = 0


}
