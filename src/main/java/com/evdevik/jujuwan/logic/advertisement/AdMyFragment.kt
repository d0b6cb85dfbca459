/*
 * Shows the user's own advertisements of one type, fetched from the server in a single request and
 * listed in a RecyclerView. newInstance stores the type in the fragment arguments, initView reads
 * it and builds the adapter and the empty and error views, and initData fills the shared datas
 * list. Tapping an item's button either opens the watch screen or shows a reward dialog, depending
 * on the item's state. Confirming the dialog or tapping the error view reloads the list, and
 * initView must run before initData because the callbacks use listAdapter and both views.
 */
package com.evdevik.jujuwan.logic.advertisement

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.advertisement.AdMineListAdapter
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.AdMineEntity
import com.evdevik.jujuwan.ui.dialog.AdRewardDialog
import com.evdevik.jujuwan.ui.dialog.OnCheckListener
import com.evdevik.jujuwan.ui.load.CustomLoadMoreView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import kotlinx.android.synthetic.main.fragment_commom_list.*

class AdMyFragment : BaseFragment<AdvertiseMyActivity>() {
    // The adapter is built on this same list, so it is changed in place and the adapter is then
    // notified.
    var datas: ArrayList<AdMineEntity.MyAdvertBean> = ArrayList()
    lateinit var listAdapter: AdMineListAdapter
    private lateinit var emptyView: View
    private lateinit var errorView: View
    // Defaults to 1 and is replaced from the arguments in initView.
    private var viewType = 1
    // Returns the opposite of the base class setting.
    override fun isStatusBarEnabled(): Boolean {
        return !super.isStatusBarEnabled()
    }

    // Needs a "viewType" argument as newInstance sets it; without one, the null cannot be cast to
    // Int and this throws.
    private fun getIntentData() {
        viewType = arguments?.getSerializable("viewType") as Int
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_commom_list
    }

    override fun initView() {
        getIntentData()
        // Both views are inflated against the RecyclerView's parent without being attached, so
        // they get matching layout params and can later be handed to the adapter.
        emptyView = layoutInflater.inflate(R.layout.view_empty_normal, recyclerView.parent as ViewGroup, false)
        errorView = layoutInflater.inflate(R.layout.view_error, recyclerView.parent as ViewGroup, false)
        errorView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                initData()
            }
        })
        recyclerView.layoutManager = LinearLayoutManager(bindingActivity, LinearLayoutManager.VERTICAL, false)
        listAdapter = AdMineListAdapter(datas)
        listAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                when (view?.id) {
                    R.id.btn_attend -> {
                        // States 0, 1 and 5 open AdvertiseWatchActivity with the ad id under
                        // ConfigInfo.ROUTER_ID, state 2 opens the reward dialog, and any other
                        // state does nothing.
                        when (datas[position].states) {
                            0, 1, 5 -> {
                                val intent = Intent(bindingActivity, AdvertiseWatchActivity::class.java)
                                intent.putExtra(ConfigInfo.ROUTER_ID, datas[position].id)
                                startActivity(intent)
                            }
                            2 -> {
                                // Reward shown in the dialog is reduced by the penalty
                                val coins: Int = datas[position].rewadcoins - datas[position].penalshell
                                // For example, rewadcoins 10 and penalshell 3 give 7 coins; the
                                // beans amount subtracts the same penalshell.
                                val sead: Int = datas[position].rewadbeans - datas[position].penalshell
                                val builder = AdRewardDialog.Builder(bindingActivity)
                                builder.setAdId(datas[position].id)
                                        .setMoneyCoins(coins)
                                        .setMoneyBeans(sead)
                                        .setButtonTxt("确定")
                                        .setOnCheckListener(object : OnCheckListener {
                                            // Reloads the list after the dialog is confirmed, so
                                            // the item shows its new state.
                                            override fun OnAgree() {
                                                initData()
                                            }
                                        })
                                        .show()
                            }
                        }
                    }
                }
            }
        })
        // Enables the load-more footer with a custom view; loadMore is what it calls.
        listAdapter.isEnableLoadMore = true
        listAdapter.setLoadMoreView(CustomLoadMoreView())
        listAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                loadMore()
            }
        }, recyclerView)
        recyclerView.adapter = listAdapter
    }

    override fun initData() {
        // A GET request filtered by the type; tag(this) ties the request to this fragment.
        NetWorkManager.ApiGet("user/advert/gainadvert")
                .addParam("type", viewType.toString())
                .tag(this)
                .request(object : ACallback<AdMineEntity>() {
                    override fun onSuccess(netData: AdMineEntity) {
                        // The list is replaced rather than appended, so each reload shows only the
                        // latest response.
                        datas.clear()
                        datas.addAll(netData.myAdvert)
                        listAdapter.notifyDataSetChanged()
                        // The whole list comes in one response, so load-more is marked as ended
                        // straight away.
                        listAdapter.loadMoreEnd()
                        if (netData.myAdvert.size == 0) {
                            listAdapter.setEmptyView(emptyView)
                        }
                    }

                    // The error view becomes the adapter's empty view, so tapping it retries
                    // through initData, and the server message is shown as a toast.
                    override fun onFail(errCode: Int, errMsg: String) {
                        checkCode(errCode, errMsg)
                        listAdapter.setEmptyView(errorView)
                        ToastUtil.shortshow(bindingActivity, errMsg)
                    }
                })
    }

    private fun loadMore() {}

    override fun getTitleId(): Int {
        return 0
    }

    // Factory that puts the type into a Bundle as a Serializable, which getIntentData reads back.
    companion object StaticParams {
        fun newInstance(type: Int): AdMyFragment {
            val fragment = AdMyFragment()
            val bundle = Bundle()
            bundle.putSerializable("viewType", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
