/*
 * Shows the list of steps for one game, fetched in a single request from "cooper/public/app/steps"
 * using the gameId, stepId and viewType arguments. newInstance packs those values and `pig` into
 * the arguments; initData reads them and loads the list, and onSupportVisible loads it again when
 * lazy loading is on. initView must run before any response arrives, since the callback uses the
 * lateinit adapter. Tapping a row opens a monthly or a regular rank screen, depending on that
 * step's cycle value.
 */
package com.evdevik.jujuwan.logic.game

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.game.GameStepOtherAdapter
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.entity.GameOtherStep
import com.evdevik.jujuwan.ui.load.CustomLoadMoreView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

class GameOtherStepFragment : BaseFragment<GameDetailActivity>() {
    private lateinit var emptyView: View
    private var gameId = ""
    private var stepId = ""
    private var viewType = ""
    private var pig = 0
    override fun isStatusBarEnabled(): Boolean {
        // Returns the opposite of the base class setting.
        return !super.isStatusBarEnabled()
    }

    override fun getLayoutId(): Int  = R.layout.fragment_game_step_list

    override fun getTitleId() = 0

    override fun initView() {
        emptyView = layoutInflater.inflate(
            R.layout.view_empty_normal,
            requireView().findViewById<RecyclerView>(R.id.recycler).parent as ViewGroup,
            false
        )
        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager =
            LinearLayoutManager(bindingActivity, RecyclerView.VERTICAL, false)
        // The adapter wraps `datas` itself, so getData fills that list in place.
        adapter = GameStepOtherAdapter(datas)
        adapter.setEnableLoadMore(true)
        adapter.setLoadMoreView(CustomLoadMoreView())
        // All steps come in one request, so there is nothing more to load
        adapter.setOnLoadMoreListener({
        }, requireView().findViewById<RecyclerView>(R.id.recycler))
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        // A cycle of 1 opens the monthly rank screen and any other value opens the regular one;
        // both get the same four extras taken from the tapped row.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (datas[position].cycle==1) {
                startActivity(Intent(bindingActivity, GameLevelMonthRankActivity::class.java).apply {
                    putExtra("gameId", gameId)
                    putExtra("raceId", datas[position].raceID.toString())
                    putExtra("stageName", datas[position].stageName.toString())
                    putExtra("stageId", datas[position].stageID.toString())
                })
            } else {
                startActivity(Intent(bindingActivity, GameLevelRankActivity::class.java).apply {
                    putExtra("gameId", gameId)
                    putExtra("raceId", datas[position].raceID.toString())
                    putExtra("stageName", datas[position].stageName.toString())
                    putExtra("stageId", datas[position].stageID.toString())
                })
            }

        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // The gameId check skips the request until initData has read a non-empty id from the
        // arguments; after that, each time the fragment becomes visible with lazy loading on, the
        // list is fetched again.
        if (isLazyLoad()) {
            if (gameId.isNotEmpty()) {
                getData()
            }
        }
    }

    override fun initData() {
        arguments?.let {
            // Missing strings become "", and a missing pig becomes 0.
            gameId = it.getString("gameId") ?: ""
            stepId = it.getString("stepId") ?: ""
            viewType = it.getString("viewType") ?: ""
            pig = it.getInt("pig", 0)
        }
        getData()
    }

    companion object {
        fun newInstance(gameId: String, stepId: String, viewType: String, pig: Int): GameOtherStepFragment {
            val args = Bundle()
            args.putString("gameId", gameId)
            args.putString("stepId", stepId)
            args.putString("viewType", viewType)
            args.putInt("pig", pig)
            val fragment = GameOtherStepFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var adapter: GameStepOtherAdapter
    val datas = ArrayList<GameOtherStep.ListBean>()
    private fun getData() {
        NetWorkManager.ApiGet("cooper/public/app/steps")
            .addParam("gameId", gameId)
            .addParam("stepId", stepId)
            .addParam("viewType", viewType)
            .tag(this)
            .request(object : ACallback<GameOtherStep>() {
                override fun onSuccess(json: GameOtherStep) {
                    // The list is replaced rather than added to, so repeated loads do not stack
                    // duplicate rows.
                    datas.clear()
                    datas.addAll(json.list)
                    if (datas.size > 0) {
                        // pig is handed to the adapter only when there are rows to show, and
                        // loadMoreEnd is called right away because the whole list comes in one
                        // response.
                        adapter.pig=pig
                        adapter.notifyDataSetChanged()
                        adapter.loadMoreEnd()
                    } else {
                        // An empty result shows the empty view instead of rows.
                        adapter.setEmptyView(emptyView)
                    }
                }
                override fun onFail(errCode: Int, errMsg: String) {
                    // The error code and message go to checkCode first, and the message is then
                    // shown as a toast.
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(activity, errMsg)
                }
            })
    }
}
