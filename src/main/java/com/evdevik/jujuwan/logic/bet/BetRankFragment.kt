/*
 * Shows one ranking page, whose type comes from the "viewType" argument that newInstance stores
 * (the activity passes 1 and 2). initView inflates the empty and error views and attaches a
 * BetRankAdapter that wraps the shared datas list. initData then sends a GET to "enjoy/bet/rank"
 * with that type and fills in the user's own win, the user's rank and the list. initView must run
 * before initData, because initData writes to the lateinit adapter. On failure the error view is
 * shown, and tapping it re-runs initData.
 */
package com.evdevik.jujuwan.logic.bet

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BetRankAdapter
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.entity.BetRank
import com.evdevik.jujuwan.ui.load.CustomLoadMoreView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import diy.HttpGetRequest

class BetRankFragment :BaseFragment<BetRankActivity>(){
    /**
     * Starts as 1. getIntentData replaces it with the argument value, or with null when there are
     * no arguments.
     */
    private var viewType: Int?=1
    /**
     * The adapter keeps this same list, so results are copied into it in place and the adapter is
     * then notified.
     */
    var datas = ArrayList<BetRank.RankingBean>()
    lateinit var adapter: BetRankAdapter
    private  lateinit var emptyView:View
    private lateinit var errorView:View
    override fun isStatusBarEnabled(): Boolean {
        // Returns the opposite of BaseFragment's setting.
        return !super.isStatusBarEnabled()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bet_rank
    }

    override fun getTitleId(): Int {
        return 0
    }

    override fun initData() {
        getIntentData()
        adapter.viewType = viewType!!
        if(viewType==null||viewType!=1) {
            requireView().findViewById<TextView>(R.id.reward_name).text =
                resources.getString(R.string.bet_rank_today_reward)
        }else{
            requireView().findViewById<TextView>(R.id.reward_name).text =
                resources.getString(R.string.bet_rank_today_reward)
        }
        (NetWorkManager.ApiGet("enjoy/bet/rank")
            .addParam("type",viewType.toString())
            .tag(this) as HttpGetRequest)
            .request(object :ACallback<BetRank>(){
                override fun onSuccess(info: BetRank) {
                    requireView().findViewById<TextView>(R.id.reward_money).text =
                        "${info.myWin}"
                    // Zero or more is shown in red and a negative value in green. For example, a
                    // myWin of -50 shows "-50" in green_5.
                    if(info.myWin>=0) {
                        requireView().findViewById<TextView>(R.id.reward_money).setTextColor(
                            ContextCompat.getColor(
                                bindingActivity,
                                R.color.red_common
                            )
                        )
                    }else{
                        requireView().findViewById<TextView>(R.id.reward_money).setTextColor(
                            ContextCompat.getColor(
                                bindingActivity,
                                R.color.green_5
                            )
                        )
                    }
                    // A rank of 0 leaves rank_me_tv's text unchanged.
                    if (info.myRank!=0) {
                        requireView().findViewById<TextView>(R.id.rank_me_tv).text =
                            "${info.myRank}"
                    }
                    // A null or empty ranking keeps whatever rows were already loaded instead of
                    // clearing them.
                    if(info.ranking!=null && info.ranking.size>0){
                        datas.clear()
                        datas.addAll(info.ranking)
                    }
                    if(datas.size>0) {

                        // The whole list arrives in one response, so load-more is ended at once
                        // and the footer shows its end state.
                        adapter.loadMoreEnd()
                        adapter.notifyDataSetChanged()
                    }else{
                        // Reached only when no rows have ever been loaded, including from earlier
                        // requests.
                        adapter.setEmptyView(emptyView)
                    }
                }
                override fun onFail(errCode: Int, errMsg: String) {
                    // The error view is clickable, and a tap reissues the same request.
                    adapter.setEmptyView(errorView)
                }
            })
    }

    private fun getIntentData() {
        val bundle = arguments
        // A missing bundle gives null. A bundle without the key gives 0 from getInt.
        viewType = if (bundle != null) {
            bundle.getInt("viewType")
        } else null

    }

    override fun initView() {
        // The RecyclerView's parent is passed only for layout params, with attach set to false;
        // the adapter attaches this view later through setEmptyView.
        emptyView= layoutInflater.inflate(
            R.layout.view_empty_normal,
            requireView().findViewById<RecyclerView>(R.id.recyclerView).parent as ViewGroup,
            false
        )
        errorView=layoutInflater.inflate(
            R.layout.view_error,
            requireView().findViewById<RecyclerView>(R.id.recyclerView).parent as ViewGroup,
            false
        )
        errorView.setOnClickListener {
            initData()
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(bindingActivity, RecyclerView.VERTICAL, false)
        adapter = BetRankAdapter(datas)
        //加载更多
        adapter.setEnableLoadMore(true)
        adapter.setLoadMoreView(CustomLoadMoreView())
        adapter.setOnLoadMoreListener(
            BaseQuickAdapter.RequestLoadMoreListener {
            }, requireView().findViewById<RecyclerView>(R.id.recyclerView)
        )
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter=adapter
    }

    private fun loadMore() {
    }

    companion object {
        /**
         * The type is stored in arguments rather than in a constructor parameter, so it survives
         * when the framework recreates the fragment.
         */
        fun newInstance(viewType: Int): BetRankFragment {
            val fragment =
                BetRankFragment()
            val bundle = Bundle()
            bundle.putInt("viewType", viewType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
