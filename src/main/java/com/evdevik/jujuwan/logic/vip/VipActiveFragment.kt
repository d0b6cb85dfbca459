/*
 * Lists the user's VIP records inside VipOpenHistoryActivity. initView builds an empty view, an
 * error view and the RecyclerView with its adapter over the shared datas list. initData then calls
 * refreshData, which fetches the list from one endpoint. On success it replaces the contents of
 * datas in place; on failure it keeps the old rows. Paging is never used: loading more is ended
 * after each response, and tapping the error view retries the request.
 */
package com.evdevik.jujuwan.logic.vip

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.vip.VipActiveListAdapter
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.entity.VipActive
import com.evdevik.jujuwan.ui.load.CustomLoadMoreView
import com.evdevik.jujuwan.utils.SpaceBottomItemDecoration
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

class VipActiveFragment : BaseFragment<VipOpenHistoryActivity>() {

    /**
     * 取父类状态栏设置的相反值
     */
    override fun isStatusBarEnabled(): Boolean {
        return !super.isStatusBarEnabled()
    }

    companion object {
        fun newInstance(): VipActiveFragment {
            // newInstance sets an empty bundle so that getIntentData's non-null assertion on
            // arguments holds; a fragment created without arguments would throw in initData.
            val args: Bundle? = Bundle()
            val fragment = VipActiveFragment()
            fragment.arguments = args
            return fragment
        }
    }


    lateinit var listAdapter: VipActiveListAdapter
    override fun getLayoutId(): Int {
        return R.layout.fragment_vip_history
    }

    override fun getTitleId(): Int {
        return 0
    }

    /**
     * refreshData clears and refills this list and then notifies the adapter, which was
     * constructed from it, so the reference is not reassigned.
     */
    var datas = ArrayList<VipActive.UserVipInfoListBean>()

    private lateinit var emptyView: View

    private lateinit var errorView: View

    override fun initView() {
        // Both views are inflated with the recycler's parent for layout params but are not
        // attached to it; the adapter displays them later via setEmptyView.
        emptyView = layoutInflater.inflate(
            R.layout.view_empty_normal,
            requireView().findViewById<RecyclerView>(R.id.recycler).parent as ViewGroup,
            false
        )

        errorView = layoutInflater.inflate(
            R.layout.view_error, requireView().findViewById<RecyclerView>(R.id.recycler).parent as ViewGroup, false
        )
        // Tapping the error view repeats the same request; on success the rows or the empty view
        // replace it.
        errorView.setOnClickListener {
            refreshData()
        }

        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager =
            LinearLayoutManager(getBindingActivity(), LinearLayoutManager.VERTICAL, false)
        listAdapter = VipActiveListAdapter(datas)
        //列表空白项设置
        requireView().findViewById<RecyclerView>(R.id.recycler).addItemDecoration(
            SpaceBottomItemDecoration(
                (resources.getDimension(R.dimen.dp_10)).toInt()
            )
        )

        listAdapter.setLoadMoreView(CustomLoadMoreView())
        // The load-more callback does nothing; every response calls loadMoreEnd, so only one page
        // is ever shown.
        listAdapter.setOnLoadMoreListener({
        }, requireView().findViewById<RecyclerView>(R.id.recycler))

        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = listAdapter
    }

    override fun initData() {
        getIntentData()
        refreshData()

    }

    //刷新数据
    private fun refreshData() {
        NetWorkManager.ApiGet("user/info/center/account/vipinfo").tag(this)
            .request(object : ACallback<VipActive>() {
                override fun onSuccess(data: VipActive) {
                    // Example: a response with 3 records shows 3 rows and ends loading more, while
                    // a response with 0 records shows emptyView instead.
                    datas.clear()
                    datas.addAll(data.userVipInfoList)
                    if (datas.size > 0) {
                        listAdapter.notifyDataSetChanged()
                        listAdapter.loadMoreEnd()
                    } else {
                        listAdapter.setEmptyView(emptyView)
                    }
                }

                // On failure the previous rows are kept; a toast is shown, an empty list shows
                // errorView, and loading more is ended.
                override fun onFail(errCode: Int, errMsg: String?) {
                    ToastUtil.shortshow(activity, errMsg)
                    if (datas.isEmpty()) {
                        listAdapter.setEmptyView(errorView)
                    }
                    listAdapter.loadMoreEnd()
                }
            })
    }

    /**
     * 接受上级传过来的参数
     */
    private fun getIntentData() {
        // Throws if arguments is null; the bundle itself is not read any further.
        val intent = arguments!!
    }

}
