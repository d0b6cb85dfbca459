/*
 * Fetches the friend-promotion reward tiers from the server and lists them vertically. initView
 * attaches the adapter to the fragment's datas list, and initData calls getData. Its success
 * callback refills that same list and notifies the adapter, so it needs listAdapter already set by
 * initView. Each row shows a coin threshold in units of ten thousand next to its reward.
 */
package com.evdevik.jujuwan.logic.invitation

import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.MainActivity
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.entity.ExpandFriendConfig
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import java.util.ArrayList

class InvationTryFragment : BaseFragment<MainActivity>() {

    companion object {
        /**
         * Returns a fragment with an empty arguments bundle; nothing is read from it here.
         */
        fun newInstance(): InvationTryFragment {
            val fragment = InvationTryFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set in initView; reading it before then throws because it is lateinit.
     */
    lateinit var listAdapter: InvationTryAdapter
    /**
     * The adapter is built from this instance, so getData refills it in place.
     */
    var datas: ArrayList<ExpandFriendConfig.PromoteFriendRewardsBean> = ArrayList();


    override fun isStatusBarEnabled(): Boolean {
        // Inverts the base class's default for this screen.
        return !super.isStatusBarEnabled()
    }

    override fun initView() {
        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(getBindingActivity(), RecyclerView.VERTICAL, false)
        listAdapter = InvationTryAdapter(datas)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = listAdapter


    }

    override fun getTitleId(): Int {
        return 0
    }

    override fun initData() {
        getData()
    }

    fun getData() {
        NetWorkManager.ApiGet("user/public/api/extension/promotefriendrewards")
            .tag(this)
            .request(object : ACallback<ExpandFriendConfig>() {
                override fun onSuccess(data: ExpandFriendConfig) {
                    // Clearing first keeps a repeated call from duplicating the rows.
                    datas.clear();
                    datas.addAll(data.promoteFriendRewards);
                    listAdapter.notifyDataSetChanged()
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    // The error code goes to checkCode before the message is shown as a toast.
                    checkCode(errCode, errMsg);
                    ToastUtil.shortshow(getBindingActivity(), errMsg);
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_invation_try
    }


    inner class InvationTryAdapter(datas: List<ExpandFriendConfig.PromoteFriendRewardsBean>) :
        BaseQuickAdapter<ExpandFriendConfig.PromoteFriendRewardsBean, BaseViewHolder>(R.layout.item_invation_try, datas) {
        override fun convert(
            helper: BaseViewHolder,
            item: ExpandFriendConfig.PromoteFriendRewardsBean
        ) {
            // The coin threshold is divided by 10000 to show it in units of 万, for example 50000
            // coins gives "棋牌5万聚币".
            helper.getView<TextView>(R.id.tv_number).setText("棋牌"+ (item.coins/10000).toString() +"万聚币")
            helper.getView<TextView>(R.id.tv_gold).setText(item.reward.toString()+"聚币")

        }
    }
}
