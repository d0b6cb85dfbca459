/*
 * Shows a list of notification messages of one type, fetched from the personal-center message
 * endpoint and rendered through a MsgAdapter. The type comes from the fragment arguments set by
 * newInstance and is read in initView before any request is made. initData loads page 1 and
 * replaces the shared datas list, then tells the server that messages of that type were read. For
 * types other than 1, scrolling to the end calls loadMore, which appends the following pages. For
 * type 1, tapping an item opens the notice in a web view.
 */
package com.evdevik.jujuwan.logic.my

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.my.MsgAdapter
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.NotifyData
import com.evdevik.jujuwan.logic.webview.CommomWebView
import com.evdevik.jujuwan.ui.load.CustomLoadMoreView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import kotlinx.android.synthetic.main.fragment_my_notify.*

class NotifyFragment : BaseFragment<NotifyActivity>() {


    /**
     * 是否启动了 StatusBar
     */
    override fun isStatusBarEnabled(): Boolean = !super.isStatusBarEnabled()
    companion object {
        // The type is put in the arguments Bundle rather than a field, so getIntentData can read
        // it back later in initView.
        fun newInstance(viewType:Int): NotifyFragment {
            val fragment = NotifyFragment()
            val bundle = Bundle()
            bundle.putInt("viewType", viewType)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_my_notify
    }

    override fun getTitleId(): Int {
        return 0
    }


     // Set from the arguments in getIntentData. If the fragment has no arguments it becomes null,
     // and the request parameter is then sent as the text "null".
     private var viewType: Int? = 0
     // The list is passed to the adapter at construction. The callbacks change it in place and
     // then notify the adapter.
     var datas=ArrayList<NotifyData.RecordsBean>()
     lateinit var adapter: MsgAdapter
     lateinit var emptyView: View
     lateinit var errorView:View
    override fun initView() {
        getIntentData()
        recyclerView.layoutManager = LinearLayoutManager(bindingActivity, LinearLayoutManager.VERTICAL, false)
        emptyView = layoutInflater.inflate(R.layout.view_empty_normal, recyclerView.parent as ViewGroup, false)
        emptyView.setOnClickListener {  }
        errorView = layoutInflater.inflate(R.layout.view_error, recyclerView.parent as ViewGroup, false)
        // Tapping the error view reruns the first-page load, which starts again from page 1.
        errorView.setOnClickListener { initData() }
        adapter = MsgAdapter(datas)
        // Only type 1 is excluded from load-more paging and gets the click handler. Any other
        // value, including 0 or null, pages instead.
        if (viewType != 1) {
            adapter.setEnableLoadMore(true)
            adapter.setLoadMoreView(CustomLoadMoreView())
            adapter.setOnLoadMoreListener({ loadMore() }, recyclerView)
            recyclerView.adapter = adapter
        }else{
            // The read flag is set to 1 only in the local list and that row is redrawn. The server
            // is not called here.
            adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
                if (datas[position].isread==0){
                    datas[position].isread = 1
                    adapter.notifyItemChanged(position)
                }
                val intent = Intent(bindingActivity, CommomWebView::class.java)
                intent.putExtra(ConfigInfo.ROUTER_WEB_NAME, "官方公告")
                intent.putExtra(ConfigInfo.ROUTER_WEB_URL,"http://m.app.example/#/android/notice/" + datas[position].id)
                bindingActivity.startActivity(intent)
            }
            recyclerView.adapter = adapter
        }
    }

    private var pageIndex = 1
    override fun initData() {
        getMsgData()
    }

    private fun getMsgData() {
        // A refresh always restarts paging, so a later loadMore asks for page 2 again.
        pageIndex = 1
        NetWorkManager.ApiGet("user/api/personalcenter/msgdisplay")
                .tag(this)
                .addParam("type", viewType.toString())
                .addParam("pageIndex", pageIndex.toString())
                .request<NotifyData>(object : ACallback<NotifyData>() {
                    override fun onSuccess(info: NotifyData) {
                        // Both a null records list and an empty one lead to the empty view. In
                        // that case datas is left as it was.
                        if ((info.records != null) && (info.records.size > 0)){
                            datas.clear()
                            datas.addAll(info.records)
                            // 标记消息已读
                            NetWorkManager.ApiGet("user/api/personalcenter/msgread")
                                    .tag(this)
                                    .addParam("type", viewType.toString())
                                    .request<String>(object : ACallback<String>() {
                                        override fun onSuccess(info: String) {
                                        }

                                        override fun onFail(errCode: Int, errMsg: String) {
                                            checkCode(errCode, errMsg)
                                        }
                                    })
                        }else{
                            adapter.emptyView = emptyView
                        }
                        adapter.notifyDataSetChanged()
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        checkCode(errCode, errMsg)
                        // The request failed, so the adapter shows errorView, whose click listener
                        // retries the load.
                        pageIndex = 1
                        adapter.emptyView = errorView
                        ToastUtil.shortshow(bindingActivity, errMsg)
                    }
                })
    }

    private fun loadMore() {
        // The page number is raised before the request is sent. For example, after page 1, a
        // scroll sends page 2. If that fails, onFail sets the number back to 1, so the next scroll
        // asks for page 2 again.
        pageIndex++
        NetWorkManager.ApiGet("user/api/personalcenter/msgdisplay")
                .tag(this)
                .addParam("type", viewType.toString())
                .addParam("pageIndex", pageIndex.toString())
                .request<NotifyData>(object : ACallback<NotifyData>() {
                    override fun onSuccess(info: NotifyData) {
                        adapter.loadMoreComplete()
                        // A null or empty page means there is no more data. loadMoreEnd then stops
                        // further load-more calls.
                        if ((info.records != null) && (info.records.size > 0)){
                            datas.addAll(info.records)
                            adapter.notifyDataSetChanged()
                        }else {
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

    private fun getIntentData() {
        // getInt returns 0 when the key is missing from a non-null Bundle, and that value takes
        // the paging branch in initView.
        viewType = arguments?.getInt("viewType")
    }
}
