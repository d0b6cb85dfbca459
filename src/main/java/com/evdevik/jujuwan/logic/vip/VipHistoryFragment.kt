/*
 * Loads the signed-in user's VIP purchase records from the "user/app/vip/viprecord" GET endpoint
 * and shows them in a vertical RecyclerView. initView builds the placeholder views, the layout
 * manager, the bottom-spacing decoration and the adapter over `list`; initData then starts the
 * request. On success, records are appended to `list` and the adapter is told to redraw. An empty
 * result shows the empty placeholder, and a failure shows a toast and the error placeholder, which
 * retries when tapped. The callbacks use the lateinit `adapter`, so a response handled before
 * initView has run would throw.
 */
package com.evdevik.jujuwan.logic.vip

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.vip.VipHistoryListAdapter
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.entity.VipRecord
import com.evdevik.jujuwan.utils.SpaceBottomItemDecoration
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

class VipHistoryFragment : BaseFragment<VipOpenHistoryActivity>() {
    lateinit var adapter: VipHistoryListAdapter
    private var emptyView: View? = null
    private var errorView: View? = null
    /**
     * Filled in place by refreshData, which then calls notifyDataSetChanged, instead of a new list
     * being handed to the adapter.
     */
    val list = ArrayList<VipRecord>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_vip_history
    }

    override fun isStatusBarEnabled(): Boolean {
        // Returns the opposite of the base class's default for this screen.
        return !super.isStatusBarEnabled()
    }

    override fun initView() {
        // Inflated against the recycler's parent with attachToRoot false, so the view gets layout
        // params for that parent without being added to it; the adapter decides when it shows.
        emptyView = layoutInflater.inflate(R.layout.view_empty_normal, requireView().findViewById<RecyclerView>(R.id.recycler).parent as ViewGroup, false)
        errorView = layoutInflater.inflate(R.layout.view_error, requireView().findViewById<RecyclerView>(R.id.recycler).parent as ViewGroup, false)
        // Tapping the error placeholder runs the whole load again through initData.
        errorView?.setOnClickListener { initData() }

        val layoutMgr = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager = layoutMgr
        adapter = VipHistoryListAdapter(list)
        requireView().findViewById<RecyclerView>(R.id.recycler).apply {
            addItemDecoration(SpaceBottomItemDecoration(resources.getDimension(R.dimen.dp_10).toInt()))
        }
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter
    }

    override fun initData() {
        getIntentData()

        refreshData()
    }

    private fun refreshData() {
        NetWorkManager.ApiGet("user/app/vip/viprecord").tag(this).request(object : ACallback<List<VipRecord>>() {
            override fun onSuccess(data: List<VipRecord>) {
                // An empty response leaves `list` untouched and swaps in the empty placeholder;
                // notifyDataSetChanged below runs in both branches.
                if (data.isEmpty()) {
                    adapter.setEmptyView(emptyView)
                } else {
                    list.addAll(data)
                }
                adapter.notifyDataSetChanged()
            }

            override fun onFail(errCode: Int, errMsg: String) {
                checkCode(errCode, errMsg)
                ToastUtil.shortshow(bindingActivity, errMsg)
                adapter.setEmptyView(errorView)
            }

        })
    }

    override fun getTitleId(): Int {
        return 0
    }

    private fun getIntentData() {
        // Throws if the fragment was created without arguments; newInstance always sets an empty
        // Bundle, so that path does not throw.
        val arguments = arguments!!
    }

    companion object {
        fun newInstance(): VipHistoryFragment {
            val fragment = VipHistoryFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
}
