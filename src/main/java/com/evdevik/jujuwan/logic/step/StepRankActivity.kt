/*
 * Shows the step ranking from a single request to "user/app/runner/walk/rank". The StepRank
 * response carries an optional myRank entry for the current user and the rank list. onSuccess
 * fills the header views from myRank, loads the user's avatar, replaces the list and then ends
 * load-more, because the whole ranking comes in that one response.
 */
package com.evdevik.jujuwan.logic.step

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fr.image.ImageLoader
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.step.StepRankListAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.entity.StepRank
import com.evdevik.jujuwan.ui.load.CustomLoadMoreView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

class StepRankActivity : BaseActivity()
{
    /**
     * Shared by reference with StepRankListAdapter; onSuccess clears and refills this same
     * instance before notifying.
     */
    private var datas = ArrayList<StepRank.RankBean>()
    private lateinit var adapter: StepRankListAdapter
    private lateinit var emptyView: View

    override fun getTitleId(): Int
    {
        return R.id.title
    }

    override fun getLayoutId(): Int
    {
        return R.layout.activity_step_rank
    }

    override fun initView()
    {
        emptyView = layoutInflater.inflate(R.layout.view_empty_normal, findViewById<RecyclerView>(R.id.recycler).parent as ViewGroup, false)
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this)
        adapter = StepRankListAdapter(datas)
        adapter.setEnableLoadMore(true)
        adapter.setLoadMoreView(CustomLoadMoreView())

        // Load-more is wired to the list, but onSuccess calls loadMoreEnd straight away, so the
        // listener has nothing left to fetch.
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener()
                                      {
                                          loadMore()
                                      }, findViewById<RecyclerView>(R.id.recycler))
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter
    }

    override fun initData()
    {
        NetWorkManager.ApiGet("user/app/runner/walk/rank")
            .tag(this)
            .request(object : ACallback<StepRank>()
            {
                override fun onSuccess(t: StepRank)
                {
                    val myRank = t.myRank
                    // A null myRank means the user is not in the ranking, so the header falls back
                    // to fixed texts with a zero reward and zero steps.
                    if (myRank == null)
                    {
                        findViewById<TextView>(R.id.my_rank).text = "未上榜"
                        findViewById<TextView>(R.id.reward_tv).text = "今日获得0"
                        findViewById<TextView>(R.id.step_tv).text = "0步"
                    }
                    else
                    {
                        // Ranks 1 to 3 show a medal image as the background with empty text. Any
                        // other rank clears the background with setBackgroundResource(0) and shows
                        // the number, so a repeated load going from rank 2 to rank 5 doesn't keep
                        // the old medal.
                        when (myRank.rank)
                        {
                            1 ->
                            {
                                findViewById<TextView>(R.id.my_rank).setBackgroundResource(R.mipmap.icon_step_rank_1)
                                findViewById<TextView>(R.id.my_rank).text = ""
                            }
                            2 ->
                            {
                                findViewById<TextView>(R.id.my_rank).setBackgroundResource(R.mipmap.icon_step_rank_2)
                                findViewById<TextView>(R.id.my_rank).text = ""
                            }
                            3 ->
                            {
                                findViewById<TextView>(R.id.my_rank).setBackgroundResource(R.mipmap.icon_step_rank_3)
                                findViewById<TextView>(R.id.my_rank).text = ""
                            }
                            else ->
                            {
                                findViewById<TextView>(R.id.my_rank).setBackgroundResource(0)
                                findViewById<TextView>(R.id.my_rank).text = myRank.rank.toString()
                            }
                        }
                        // The reward is appended to a fixed prefix, and myRank.data is shown
                        // before the step suffix.
                        findViewById<TextView>(R.id.reward_tv).text = "今日获得" + myRank.reward
                        findViewById<TextView>(R.id.step_tv).text = "${myRank.data}步"
                    }

                    // Runs in both branches: the headerUrl stored on the cached user entity is put
                    // after a fixed host prefix and loaded into the avatar as a circle.
                    ImageLoader.loadCircleImage(findViewById<ImageView>(R.id.avatar), "https://www.stepapp.example" + UserUtil.getInstance(this@StepRankActivity).getUserEntity().getSubScriber().headerUrl)
                    datas.clear()
                    datas.addAll(t.rank)
                    adapter.notifyDataSetChanged()
                    adapter.loadMoreEnd()
                }

                override fun onFail(errCode: Int, errMsg: String)
                {
                    // checkCode from the base class handles the error code first, then the message
                    // is shown as a toast. The list keeps whatever it held before the request.
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(activity, errMsg)
                }
            })
    }

    // The whole ranking arrives in one response, so there is nothing more to load
    private fun loadMore()
    {

    }
}
