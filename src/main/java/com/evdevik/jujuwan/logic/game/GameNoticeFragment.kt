/*
 * Shows one list of game notices, online or offline, chosen by the "viewType" argument that
 * newInstance stores. initData reads that argument and then calls refreshData, which loads the
 * whole list in one GET request and refills the datas list that the adapter was built over in
 * initView. On success the adapter gets the same type and either stops load-more or shows the
 * empty view. On failure a toast shows the message. Pull-to-refresh and a tap on the error view
 * both call refreshData again.
 */
package com.evdevik.jujuwan.logic.game

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.game.GameNoticeAdapter
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.entity.GameNotice
import com.evdevik.jujuwan.ui.load.CustomLoadMoreView
import com.evdevik.jujuwan.utils.SpaceBottomItemDecoration
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import kotlinx.android.synthetic.main.fragment_game_notice.*

//游戏上下架时间
class GameNoticeFragment : BaseFragment<GameNoticeActivity>() {
    // Stays GAME_ONLINE until getIntentData overwrites it. It is sent as the onofftype query value
    // and copied to the adapter.
    private var viewType: Int = GAME_ONLINE//游戏上下架时间的显示类型
    lateinit var listAdapter: GameNoticeAdapter
    // Given to the adapter in initView, then cleared and refilled in place by refreshData before
    // the adapter is notified.
    var datas = ArrayList<GameNotice.ListBean>()

    private lateinit var emptyView: View
    private lateinit var errorView: View

    companion object {
        const val GAME_ONLINE = 1//上架
        const val GAME_OFFLINE = 2//下架
        /**
         * Stores the type under "viewType", the key getIntentData reads. A fragment made without
         * this has no arguments, and the !! there would throw.
         */
        fun newInstance(viewType: Int): GameNoticeFragment {
            val fragment = GameNoticeFragment()
            val args = Bundle()
            args.putInt("viewType", viewType)
            fragment.arguments = args
            return fragment
        }
    }

    // Inverts whatever the base class decides.
    override fun isStatusBarEnabled(): Boolean {
        return !super.isStatusBarEnabled()
    }

    override fun initView() {
        initRefreshLayout()
        emptyView = layoutInflater.inflate(
            R.layout.view_empty_normal,
            recycler.getParent() as ViewGroup,
            false
        )
        errorView =
            layoutInflater.inflate(R.layout.view_error, recycler.getParent() as ViewGroup, false)
        errorView.setOnClickListener {
            refreshData()
        }
        recycler.layoutManager = LinearLayoutManager(bindingActivity, RecyclerView.VERTICAL, false)
        listAdapter = GameNoticeAdapter(datas)
        recycler.addItemDecoration(SpaceBottomItemDecoration(resources.getDimension(R.dimen.dp_10).toInt()))
        listAdapter.setEnableLoadMore(true)
        listAdapter.setLoadMoreView(CustomLoadMoreView())
        //数据一次性加载，加载更多不做处理
        listAdapter.setOnLoadMoreListener({
        }, recycler)
        recycler.adapter = listAdapter
    }

    private fun initRefreshLayout() {
        refreshLayout.setOnRefreshListener {
            // Sets a finish delayed by 10 * 1000 as a fallback before the request starts. Either
            // callback in refreshData ends the refresh sooner.
            refreshLayout.finishRefresh(10 * 1000)
            refreshData()
        }
    }

    override fun initData() {
        // Must run before refreshData, because the request sends viewType.
        getIntentData()
        refreshData()
    }

    //刷新数据
    private fun refreshData() {
        NetWorkManager.ApiGet("cooper/public/app/game/trailer").addParam(
            "onofftype",
            viewType.toString()
        ).tag(this)
            .request(object : ACallback<GameNotice>() {
                override fun onSuccess(data: GameNotice) {
                    refreshLayout.finishRefresh()
                    datas.clear()
                    datas.addAll(data.list)
                    listAdapter.type = viewType
                    // When there are items, loadMoreEnd marks the list complete, since one
                    // response carries everything. When there are none, the empty view is shown
                    // instead.
                    if (datas.size > 0) {
                        listAdapter.notifyDataSetChanged()
                        listAdapter.loadMoreEnd()
                    } else {
                        listAdapter.notifyDataSetChanged()
                        listAdapter.emptyView = emptyView
                    }
                }

                override fun onFail(errCode: Int, errMsg: String?) {
                    ToastUtil.shortshow(activity, errMsg)
                    refreshLayout.finishRefresh()
                    // Ends load-more so the footer stops waiting, since the load-more listener
                    // never requests a page.
                    listAdapter.loadMoreEnd()
                }
            })
    }

    private fun getIntentData() {
        viewType = arguments!!.getInt("viewType")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_game_notice
    }

    override fun getTitleId(): Int {
        return 0
    }
}
