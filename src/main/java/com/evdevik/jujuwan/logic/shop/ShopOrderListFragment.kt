/*
 * Shows a paged list of shop orders for one order-state code taken from the fragment arguments.
 * initData fetches page 1 and replaces the list, while loadMore fetches the next page and appends
 * to it; both share datas and pageIndex. A cancel button on an item opens a confirm dialog, posts
 * the cancel and then reloads from page 1. An EventBus message whose value equals this fragment's
 * viewType scrolls the list back to the top.
 */
package com.evdevik.jujuwan.logic.shop

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.shop.ShopOrderListAdapter
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.EventBusMessage
import com.evdevik.jujuwan.entity.ShopOrder
import com.evdevik.jujuwan.ui.dialog.Commom2BtnDialog
import com.evdevik.jujuwan.ui.load.CustomLoadMoreView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import kotlinx.android.synthetic.main.fragment_shop_order.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShopOrderListFragment : BaseFragment<ShopOrderActivity>() {

    /**
     * These codes travel as the orderstate request parameter and double as viewType, which
     * scrollToPositionTop compares against EventBusMessage.message.
     */
    companion object StaticParams {
        //订单任务
        const val ORDER_TASK_ALL = 0//全部
        const val ORDER_TASK_REVIEW_ING = 100  //审核中
        const val ORDER_TASK_REVIEW_SUCCESS = 103 //成功
        const val ORDER_TASK_REVIEW_FAIL = -1 //失败

        fun newInstance(viewType: Int): ShopOrderListFragment {
            val fragment = ShopOrderListFragment()
            val args = Bundle()
            // The Int is stored boxed and read back with getInt in getIntentData.
            args.putSerializable("viewType", viewType)
            fragment.arguments = args
            return fragment
        }
    }

    private var emptyView: View? = null
    private var errorView: View? = null
    private var listAdapter: ShopOrderListAdapter? = null
    private var viewType = 0
    /**
     * The adapter holds this same list, so it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private var datas = java.util.ArrayList<ShopOrder.Order>()
    /**
     * One-based number of the page last requested.
     */
    private var pageIndex = 1

    override fun getLayoutId(): Int = R.layout.fragment_shop_order

    override fun initView() {
        getIntentData()
        // Inflated against the list's parent only for layout params and not attached; the adapter
        // shows it once it is set as the empty view.
        emptyView = layoutInflater.inflate(R.layout.view_empty_shop, recyclerView.parent as ViewGroup, false) as View
        emptyView?.setOnClickListener {
            startActivity(ShopActivity::class.java)
            bindingActivity.finish()
        }
        errorView = layoutInflater.inflate(R.layout.view_error, recyclerView.parent as ViewGroup, false) as View
        // Tapping the error view retries by reloading from page 1.
        errorView?.setOnClickListener { initData() }
        listAdapter = ShopOrderListAdapter(datas)
        recyclerView.layoutManager = LinearLayoutManager(bindingActivity, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = listAdapter

        listAdapter?.setEnableLoadMore(true)
        listAdapter?.setLoadMoreView(CustomLoadMoreView())
        listAdapter?.setOnLoadMoreListener({
            loadMore()
        }, recyclerView)
        listAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.order_card_cancel) {
                Commom2BtnDialog.Builder(bindingActivity)
                    .setContentSb("是否取消订单?")
                    .setOnCheckListener(object : Commom2BtnDialog.OnCheckListener {
                        override fun OnAgree() {
                            NetWorkManager.ApiPost("user/exchgoodlist/cancel")
                                .addParam("goodlistid", datas[position].id.toString())
                                .tag(this)
                                .request(object : ACallback<String>() {
                                    override fun onSuccess(order: String) {
                                        ToastUtil.shortshow(getBindingActivity(), "订单取消成功")
                                        // Reloads from page 1 so the cancelled order shows its new
                                        // state.
                                        initData()
                                    }

                                    override fun onFail(errCode: Int, errMsg: String) {
                                        checkCode(errCode, errMsg)
                                        ToastUtil.shortshow(getBindingActivity(), errMsg)
                                    }

                                })
                        }
                    })
                    .show()
            }
        }
    }

    override fun getTitleId(): Int = 0

    private fun getIntentData() {
        if (arguments != null) {
            // A missing key yields 0, the all-orders code.
            viewType = requireArguments().getInt("viewType", 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the screen, and EventBus throws when an already
        // registered subscriber registers again, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering only here keeps the fragment subscribed while it is paused, so it still
        // receives scroll events then.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollToPositionTop(event: EventBusMessage) {
        // Only the fragment whose order-state code matches the message scrolls; the others ignore
        // it.
        if (viewType == event.message) {
            if (datas.size > 0) {
                val mLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                mLayoutManager.scrollToPositionWithOffset(0, 0)
            }
        }
    }

    override fun initData() {
        // Resets paging so a later loadMore continues from page 2.
        pageIndex = 1
        NetWorkManager.ApiGet("user/usr/exch/mybuy")
            .addParam("pagenum", pageIndex.toString())
            .addParam("pagesize", ConfigInfo.PAGE_COUND.toString())
            .addParam("orderstate", viewType.toString())
            .tag(this)
            .request(object : ACallback<ShopOrder>() {
                override fun onSuccess(order: ShopOrder) {
                    // Cleared first so a reload replaces the old orders instead of adding to them.
                    datas.clear()

                    var orderList = order.list as MutableList<ShopOrder.Order>?
                    if (orderList != null) {
                        // The empty view is set only when the first page has no orders.
                        if (orderList.size <= 0) listAdapter?.setEmptyView(emptyView)
                        datas.addAll(orderList)
                        listAdapter?.maxDiscount = order.maxDisBeans
                        listAdapter?.notifyDataSetChanged()
                        // A page shorter than PAGE_COUND means no more data, so load-more ends; a
                        // full page keeps it on, which can cost one more request that returns
                        // nothing.
                        if (orderList.size < ConfigInfo.PAGE_COUND) listAdapter?.loadMoreEnd()
                        else listAdapter?.loadMoreComplete()
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(getBindingActivity(), errMsg)
                    // The error view becomes the list's empty view, and tapping it calls initData
                    // again.
                    listAdapter?.setEmptyView(errorView)
                }
            })
    }


    private fun loadMore() {
        // Incremented before the request: with pageIndex at 1 this asks for page 2, and onFail
        // steps it back to 1 so a retry asks for page 2 again.
        pageIndex++
        NetWorkManager.ApiGet("user/usr/exch/mybuy")
            .addParam("pagenum", pageIndex.toString())
            .addParam("pagesize", ConfigInfo.PAGE_COUND.toString())
            .addParam("orderstate", viewType.toString())
            .tag(this)
            .request(object : ACallback<ShopOrder>() {
                override fun onSuccess(order: ShopOrder) {
                    var orderList = order.list as MutableList<ShopOrder.Order>?
                    if (orderList != null) {
                        datas.addAll(orderList)
                        listAdapter?.notifyDataSetChanged()
                        // Same end rule as in initData: a short page stops further load-more
                        // calls.
                        if (orderList.size < ConfigInfo.PAGE_COUND) listAdapter?.loadMoreEnd()
                        else listAdapter?.loadMoreComplete()
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(getBindingActivity(), errMsg)
                    // Puts the load-more footer into its failed state before the page number is
                    // rolled back.
                    listAdapter?.loadMoreFail()
                    pageIndex--
                }
            })
    }
}
