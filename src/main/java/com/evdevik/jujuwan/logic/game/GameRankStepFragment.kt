/*
 * Shows a ranking list for one game step, fetched from the game rank endpoint and drawn by a
 * header-plus-list adapter. The arguments written by newInstance are read in initData, which
 * starts the first fetch. Later fetches come from GameRefreshLevel events and from
 * onSupportVisible when isLazyLoad() is true, both skipped while gameId is still empty. Each
 * successful response replaces the shared datas list in place, refreshes the adapter and, when a
 * user is logged in, fills the header's own-rank row from the entry whose username matches.
 */
package com.evdevik.jujuwan.logic.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.game.GameStepRankAdapter
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.entity.LevelRank
import com.evdevik.jujuwan.entity.UserEntity
import com.evdevik.jujuwan.entity.eventbus.GameRefreshLevel
import com.evdevik.jujuwan.ui.load.CustomLoadMoreView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import diy.HttpGetRequest

import kotlinx.android.synthetic.main.fragment_game_step_list.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameRankStepFragment : BaseFragment<GameDetailActivity>() {

    private var gameId = ""
    private var stepId = ""
    private var viewType = ""

    private var pig = 0

    private lateinit var emptyView: View

    /**
     * Owned by the adapter as its backing list, so it is cleared and refilled rather than
     * reassigned; a new list would not reach the adapter.
     */
    val datas = ArrayList<LevelRank.ListBean>()
    private var userEntity: UserEntity? = null

    private lateinit var adapter: GameStepRankAdapter

    private lateinit var my_rank: TextView
    private lateinit var my_money: TextView
    private lateinit var money_img: ImageView

    override fun isStatusBarEnabled(): Boolean {
        // Returns the opposite of whatever the base class decides.
        return !super.isStatusBarEnabled()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_game_step_list
    }

    override fun getTitleId(): Int {
        return 0
    }

    override fun initView() {
        userEntity = UserUtil.getInstance(bindingActivity).getUserEntity()
        val inflater: LayoutInflater = layoutInflater

        // Inflated against the recycler's parent only for layout parameters and left unattached;
        // getData hands it to the adapter when a response has no entries.
        emptyView = inflater.inflate(
            R.layout.view_empty_normal,
            recycler.parent as ViewGroup,
            false
        )

        recycler.layoutManager = LinearLayoutManager(bindingActivity, RecyclerView.VERTICAL, false)
        adapter = GameStepRankAdapter(datas)
        adapter.setEnableLoadMore(true)
        adapter.setLoadMoreView(CustomLoadMoreView())
        adapter.setOnLoadMoreListener({

        }, recycler)
        recycler.adapter = adapter
        // Inflated with no parent, so the root layout parameters from the XML are not applied; the
        // adapter places it as the list header.
        val topView =
            LayoutInflater.from(bindingActivity).inflate(R.layout.layout_game_level_rank_top, null)
        adapter.addHeaderView(topView)

        val my_layout = topView.findViewById<ConstraintLayout>(R.id.my_layout)
        my_rank = topView.findViewById(R.id.my_rank)
        my_money = topView.findViewById(R.id.my_money)
        money_img = topView.findViewById(R.id.img)
        // Without a logged-in user the own-rank row is hidden, and getData never fills it because
        // its lookup also requires userEntity.
        if (userEntity == null) {
            my_layout.visibility = View.GONE
        }
    }

    /**
     * Delivered on the main thread; runs only while registered, that is between onSupportVisible
     * and onSupportInvisible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: GameRefreshLevel) {
        if (gameId.isNotEmpty()) {
            getData()
        }
    }

    /**
     * Registration happens on every visible pass and unregister runs on every hide, so refresh
     * events are handled while the page is shown.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        // 注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if (isLazyLoad()) {
            if (gameId.isNotEmpty()) {
                getData()
            }
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {
        arguments?.let {
            gameId = it.getString("gameId") ?: ""
            stepId = it.getString("stepId") ?: ""
            viewType = it.getString("viewType") ?: ""
            // Defaults to 0 when the key is absent.
            pig = it.getInt("pig", 0)
        }
        getData()
    }

    private fun getData() {
        (NetWorkManager.ApiGet("cooper/public/app/game/rank")
            .addParam("gameId", gameId)
            .addParam("stepId", stepId)
            .addParam("raceId", "0")
            .addParam("stageId", "0")
            .tag(this) as HttpGetRequest)
            .request(object : ACallback<LevelRank>() {
                override fun onSuccess(rank: LevelRank) {
                    // A full refresh: the old entries are dropped, so repeated events never
                    // duplicate rows.
                    datas.clear()
                    datas.addAll(rank.list)
                    adapter.notifyDataSetChanged()
                    if (datas.size <= 0) {
                        adapter.emptyView = emptyView
                    }

                    if (userEntity != null) {
                        for (item in datas) {
                            // The loop does not stop at a match, so with duplicate usernames the
                            // last matching row wins; with no match the header keeps its previous
                            // text.
                            if (item.username == userEntity?.username) {
                                my_rank.text = "${item.rank}名"
                                // For example, rewardCoins 12000 is shown as "+" followed by
                                // whatever MoneyTextUtil.addComma makes of "12000".
                                my_money.text =
                                    "+" + MoneyTextUtil.addComma(item.rewardCoins.toString())
                                my_money.visibility = View.VISIBLE
                                money_img.visibility = View.VISIBLE
                            }
                        }
                    }

                    // Every response is treated as the whole list, so the load-more footer is
                    // closed after each load.
                    adapter.loadMoreEnd()
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    // Runs after checkCode has seen the same code and message.
                    ToastUtil.shortshow(activity, errMsg)
                }
            })
    }

    companion object {
        /**
         * Stores the values under the same keys that initData reads, so both must change together.
         */
        fun newInstance(
            gameId: String,
            stepId: String,
            viewType: String,
            pig: Int
        ): GameRankStepFragment {
            val fragment = GameRankStepFragment()
            val bundle = Bundle()
            bundle.putString("gameId", gameId)
            bundle.putString("stepId", stepId)
            bundle.putString("viewType", viewType)
            bundle.putInt("pig", pig)
            fragment.arguments = bundle
            return fragment
        }
    }
}
