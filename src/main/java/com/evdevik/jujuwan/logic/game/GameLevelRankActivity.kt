/*
 * Shows the ranking for one stage of a game race. The game, race and stage ids and the stage name
 * come from the launching intent. A header view shows the current user's own rank and reward, and
 * the list below it is filled from a single rank request. initView must run before initData,
 * because initData adds the header to the adapter that initView builds. The success callback
 * refills the shared datas list that the adapter was built with, then scans it for the stored
 * user's username to fill the header.
 */
package com.evdevik.jujuwan.logic.game

import android.annotation.SuppressLint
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
import com.evdevik.jujuwan.adapter.game.GameLevelRankAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.entity.LevelRank
import com.evdevik.jujuwan.entity.UserEntity
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

class GameLevelRankActivity : BaseActivity(),View.OnClickListener {
    lateinit var emptyView: View
    lateinit var adapter: GameLevelRankAdapter
    private var userEntity: UserEntity? = null

    val datas: ArrayList<LevelRank.ListBean> = ArrayList()

    override fun initView() {
        val inflater = layoutInflater
        // The RecyclerView's parent is passed only so the empty view gets its layout params from
        // it. attachToRoot is false, so the view is not added here and stays detached until the
        // adapter shows it.
        val parent = findViewById<RecyclerView>(R.id.recycler).parent as ViewGroup
        emptyView = inflater.inflate(R.layout.view_empty_normal,parent,false)

        val manager = LinearLayoutManager(activity,RecyclerView.VERTICAL,false)
        findViewById<RecyclerView>(R.id.recycler).layoutManager = manager
        // The adapter holds this same datas list, so the callback changes rows by mutating datas
        // and then calling notifyDataSetChanged.
        adapter = GameLevelRankAdapter(datas)
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter

    }

    override fun initData() {
        userEntity = UserUtil.getInstance(this).userEntity
        val gameId = intent.getStringExtra("gameId")
        val raceId = intent.getStringExtra("raceId")
        val stageName = intent.getStringExtra("stageName")
        val stageId = intent.getStringExtra("stageId")
        setTitle(stageName)

        val rankView = LayoutInflater.from(this).inflate(R.layout.layout_game_level_rank_top,null)

        adapter.addHeaderView(rankView)

        val myLayout = rankView.findViewById<ConstraintLayout>(R.id.my_layout)
        val myRank = rankView.findViewById<TextView>(R.id.my_rank)
        val myMoney = rankView.findViewById<TextView>(R.id.my_money)
        val myMoneyIcon = rankView.findViewById<ImageView>(R.id.img)

        // With no stored user entity there is no username to match, so the personal rank row is
        // hidden.
        if (userEntity == null){
            myLayout.visibility = View.GONE
        }


        NetWorkManager.ApiGet("cooper/public/app/game/rank")
            .addParam("gameId",gameId.toString())
            .addParam("stepId","0")
            .addParam("raceId",raceId.toString())
            .addParam("stageId",stageId.toString())
            .tag(this).request(object : ACallback<LevelRank>() {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(rank: LevelRank) {
                    datas.clear()
                    datas.addAll(rank.list)
                    // The empty view is set only when the response list has no rows.
                    if (datas.size<=0){
                        adapter.setEmptyView(emptyView)
                    }
                    adapter.notifyDataSetChanged()
                    // 遍历
                    for (listBean in datas) {
                        // Rows are matched by username; if several rows match, the last one's rank
                        // and reward are what remain in the header.
                        if (userEntity!= null && listBean.username == userEntity?.username){
                            myRank.text = "${listBean.rank}名"
                            myMoney.text = "+"+MoneyTextUtil.addComma(listBean.rewardCoins.toString())
                            myMoney.visibility = View.VISIBLE
                            myMoneyIcon.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode,errMsg)
                    ToastUtil.shortshow(activity,errMsg)
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_game_level_rank
    }

    override fun getTitleId(): Int {
        return R.id.title
    }

    override fun onClick(v: View?) {
        when(v?.id){
        }
    }
}
