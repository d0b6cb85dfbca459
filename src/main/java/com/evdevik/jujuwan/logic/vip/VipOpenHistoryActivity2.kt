/*
 * Loads the user's VIP records from "user/app/vip/viprecord" and shows them in a vertical
 * RecyclerView. initView inflates the empty and error views and binds the adapter to the shared
 * list. initData must run after that, because its callbacks use the adapter and both views. A
 * successful response is added to the list and redrawn, an empty response shows emptyView, and a
 * failure shows errorView, which repeats the request when tapped.
 */
package com.evdevik.jujuwan.logic.vip

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.vip.VipHistoryListAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.VipRecord
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import kotlinx.android.synthetic.main.activity_vip_open_history2.*

class VipOpenHistoryActivity2 : BaseActivity() {
    val list = ArrayList<VipRecord>()
    private var errorView: View? = null
    private var emptyView: View? = null
    lateinit var adapter: VipHistoryListAdapter
    /**
     * 初始化View
     */
    override fun initView() {
        // Inflated against the recycler's parent with attachToRoot false, so the view gets that
        // parent's layout params without being added to it.
        emptyView = layoutInflater.inflate(R.layout.view_empty_normal, recycler.parent as ViewGroup, false)

        errorView = layoutInflater.inflate(R.layout.view_error, recycler.parent as ViewGroup, false)
        errorView?.setOnClickListener {
            initData()
        }


        val manager = LinearLayoutManager(activity)
        manager.orientation = LinearLayoutManager.VERTICAL
        recycler.layoutManager = manager
        // The adapter holds this same list instance, so records added in initData appear after
        // notifyDataSetChanged.
        adapter = VipHistoryListAdapter(list)
        recycler.adapter = adapter
    }

    override fun initData() {
        NetWorkManager.ApiGet("user/app/vip/viprecord")
            .tag(this)
            .request(object : ACallback<List<VipRecord>>() {
                override fun onSuccess(data: List<VipRecord>) {
                    // An empty response leaves the list unchanged and shows the empty placeholder
                    // instead.
                    if(data.isEmpty()){
                        adapter.setEmptyView(emptyView)
                    }else {
                        list.addAll(data)
                    }
                    adapter.notifyDataSetChanged()
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode,errMsg)
                    ToastUtil.shortshow(this@VipOpenHistoryActivity2, errMsg)
                    // The error view takes the list's place, and tapping it calls initData again.
                    adapter.setEmptyView(errorView)
                }
            })
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_vip_open_history2
    }


    override fun getTitleId(): Int {
        return R.id.open_his_title
    }



}
