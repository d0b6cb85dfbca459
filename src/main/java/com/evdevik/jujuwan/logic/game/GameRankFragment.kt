/*
 * Shows a ranking list for one race cycle, fetched from the server with the race and cycle ids
 * passed in the fragment's arguments. newInstance stores the ids in a Bundle. initView builds the
 * list, its adapter and the empty and error views. initData then reads the ids, adds a header row
 * for the signed-in user's own rank and starts refreshData. initData uses the adapter that
 * initView assigns, so initView has to run first.
 */
package com.evdevik.jujuwan.logic.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.game.GameCycleRankListAdapter
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.entity.CycleRank
import com.evdevik.jujuwan.entity.UserEntity
import com.evdevik.jujuwan.ui.load.CustomLoadMoreView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import diy.HttpPostRequest

class GameRankFragment : BaseFragment<GameNoticeActivity>() {

    private var userEntity: UserEntity? = null
    val datas = ArrayList<CycleRank.CycleRanksBean>()
    lateinit var adapter: GameCycleRankListAdapter
    lateinit var emptyView: View
    lateinit var errorView: View
    override

    /**
     * Returns the opposite of the base class's status bar setting.
     */
    fun isStatusBarEnabled(): Boolean {
        return !super.isStatusBarEnabled()
    }
    companion object {
        /**
         * These Bundle keys must match the ones initData reads back.
         */
        fun newInstance(gameId: String, raceId: String, cycleId: String): GameRankFragment {
            val fragmentRank = GameRankFragment()
            val bundle = Bundle()
            bundle.putString("gameId",gameId)
            bundle.putString("raceId",raceId)
            bundle.putString("cycleId",cycleId)
            fragmentRank.arguments=bundle
            return  fragmentRank
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_game_level_rank

    override fun getTitleId(): Int = 0

    override fun initView() {
        // Passing the list's parent with attachToRoot false gives the inflated root its layout
        // params without adding it to the view tree.
        emptyView = layoutInflater.inflate(R.layout.view_empty_normal, requireView().findViewById<RecyclerView>(R.id.recycler).parent as ViewGroup, false)
        errorView=layoutInflater.inflate(R.layout.view_error, requireView().findViewById<RecyclerView>(R.id.recycler).parent as ViewGroup, false)
        // A tap on the error view runs the request again.
        errorView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                refreshData()
            }

        })
        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager= LinearLayoutManager(bindingActivity,LinearLayoutManager.VERTICAL,false)
        adapter = GameCycleRankListAdapter(datas)
        adapter.setEnableLoadMore(true)
        adapter.setLoadMoreView(CustomLoadMoreView())
        adapter.setOnLoadMoreListener({

        }, requireView().findViewById<RecyclerView>(R.id.recycler))
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter=adapter
    }
    private var raceId: String? = ""
    private var cycleId: String? = ""
    override fun initData() {
        userEntity = UserUtil.getInstance(bindingActivity).getUserEntity()
        val bundle=getArguments()
        bundle?.getString("gameId")
        raceId=bundle?.getString("raceId")
        cycleId=bundle?.getString("cycleId")
        // The header is inflated with no parent, so its root layout params are not resolved
        // against a container.
        val view=LayoutInflater.from(bindingActivity).inflate(R.layout.layout_game_level_rank_top,null)
        adapter.addHeaderView(view)



        val my_layout = view.findViewById<ConstraintLayout>(R.id.my_layout)
        val my_rank = view.findViewById<TextView>(R.id.my_rank)
        val my_money = view.findViewById<TextView>(R.id.my_money)
        // With no signed-in user the personal row is hidden, and refreshData also skips writing
        // its texts.
        if(userEntity==null){
            my_layout.visibility=View.GONE
        }
        refreshData()
    }

    private fun refreshData() {
        // If an id is missing from the arguments it stays null, and toString then sends the text
        // "null" as that parameter.
        var request = NetWorkManager.ApiPost("cooper/public/api/game/hall/cyclerank")
            .addParam("raceId",raceId.toString())
            .addParam("cycleId",cycleId.toString())
            .tag(this) as HttpPostRequest
        request.request(object : ACallback<CycleRank>() {
            override fun onSuccess(rank: CycleRank) {
                // Clearing first makes each refresh replace the list instead of appending to it.
                datas.clear()
                datas.addAll(rank.cycle_ranks)
                adapter.notifyDataSetChanged()
                // A non-empty result ends load-more, since the whole ranking arrives in one
                // response. An empty result shows the empty view instead.
                if (datas.size > 0) {
                    adapter.loadMoreEnd()
                } else {
                    adapter.setEmptyView(emptyView)
                }

                // Each entry whose role name equals the username overwrites the header texts, so
                // with duplicates the last match wins. For example, rank 3 shows "3名".
                for (data in datas){
                    if(userEntity!=null){
                        if(data.gamerolename==userEntity?.username){
                            // The header sits inside the list, which is inside this fragment's
                            // view, so the lookup finds the header's own TextViews.
                            requireView().findViewById<TextView>(R.id.my_rank).text=data.rank.toString()+"名"
                            requireView().findViewById<TextView>(R.id.my_money).text="+"+MoneyTextUtil.addComma(data.rewradmoney.toString())
                        }
                    }

                }
            }

            // On failure the list keeps its previous contents. The error goes to checkCode and is
            // also shown as a toast.
            override fun onFail(errCode: Int, errMsg: String) {
                checkCode(errCode, errMsg)
                ToastUtil.shortshow(activity, errMsg)
            }
        })
    }
}
