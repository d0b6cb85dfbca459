/*
 * Shows one status-filtered, paged list of reward user tasks in a recycler view, fetched by POST
 * from "cooper/reward/user/task". initView reads the type from the arguments, builds the empty and
 * error views and hooks the adapter's load-more callback to loadMore. initData then requests page
 * 1 and replaces the list, while loadMore appends the pages after it. Both share datas, which the
 * adapter wraps directly, and pageIndex. An EventBus message carrying this fragment's type scrolls
 * its list back to the top.
 */
package com.evdevik.jujuwan.logic.reward.task

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.reward.RewardTaskListAdapter
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.EventBusMessage
import com.evdevik.jujuwan.entity.RewardUserTask
import com.evdevik.jujuwan.ui.load.CustomLoadMoreView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import kotlinx.android.synthetic.main.fragment_reward_task_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RewardTaskListFragment : BaseFragment<RewardTaskActivity>() {

    private var rewardTaskListAdapter: RewardTaskListAdapter? = null
    /**
     * The adapter is built on this same list, so adding to or clearing it and then calling
     * notifyDataSetChanged is how rows change on screen.
     */
    private var datas: ArrayList<RewardUserTask> = ArrayList()
    private var emptyView: View? = null
    private var errorView: View? = null
    //传进来的类型
    private var viewType = REWARD_TASK_ALL
    /**
     * Number of the last page requested: initData resets it to 1, and loadMore raises it before
     * each request and lowers it again on failure, so a retry asks for the same page.
     */
    private var pageIndex:Int = 1

    companion object StaticParams {
        const val REWARD_TASK_REVIEW_ING = 0 //审核中
        const val REWARD_TASK_REVIEW_SUCCESS = 1 //审核通过
        const val REWARD_TASK_REVIEW_FAIL = 2 //审核失败
        const val REWARD_TASK_ALL = 99 //全部

        /**
         * 创建指定类型的列表页
         */
        fun newInstance(type: Int): RewardTaskListFragment {
            val fragment = RewardTaskListFragment()
            val bundle = Bundle()
            // getIntentData reads this back under the same key and falls back to REWARD_TASK_ALL
            // when no arguments are set.
            bundle.putSerializable("viewType", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_reward_task_list
    }

    override fun getTitleId(): Int {
        return 0
    }

    private fun getIntentData() {
        arguments?.let {
            viewType = it.getInt("viewType", REWARD_TASK_ALL)
        }

    }

    override fun onResume() {
        super.onResume()
        // onResume can run many times, and the isRegistered check stops a repeated register call;
        // onDestroy ends the registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        // viewType must be set here before any request, since it is sent as the status parameter.
        getIntentData()
        // Inflated against the recycler view's parent without attaching, so the adapter can show
        // it later through setEmptyView.
        emptyView = layoutInflater.inflate(R.layout.view_empty, recyclerView.parent as ViewGroup, false)
        emptyView?.setOnClickListener(View.OnClickListener {
            finish()
        })
        errorView = layoutInflater.inflate(R.layout.view_error, recyclerView.parent as ViewGroup, false)
        errorView?.setOnClickListener(View.OnClickListener {
            // Tapping the error view re-runs the first-page request.
            initData()
        })
        rewardTaskListAdapter = RewardTaskListAdapter(datas)
        recyclerView.layoutManager = LinearLayoutManager(bindingActivity, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = rewardTaskListAdapter

        //加载更多
        rewardTaskListAdapter?.setEnableLoadMore(true);
        rewardTaskListAdapter?.setLoadMoreView(CustomLoadMoreView())
        // Passing recyclerView lets the adapter call loadMore when scrolling nears the end of the
        // list.
        rewardTaskListAdapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                loadMore()
            }
        }, recyclerView)


    }

    /**
     * 接收eventbus事件 滚动到顶部
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollToPositionTop(event: EventBusMessage) {
        // Only the list whose type equals the message value scrolls; for example, a message of 1
        // moves just the REWARD_TASK_REVIEW_SUCCESS list, and an empty list is left alone.
        if (viewType == event.message && datas.size > 0) {
            //滚动到顶部显示
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(0, 0)
        }
    }


    /**
     * 加载更多
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun loadMore(){
        pageIndex += 1; //index +1
        var pageSize = ConfigInfo.PAGE_COUND
        if(viewType == REWARD_TASK_ALL) pageSize = 45

        NetWorkManager.ApiPost("cooper/reward/user/task")
            .addParam("status", viewType.toString())
            .addParam("pagenum", pageIndex.toString())
            .addParam("pagesize", pageSize.toString())
            .tag(this)
            .request(object : ACallback<List<RewardUserTask>>() {

                override fun onSuccess(data: List<RewardUserTask>?) {
                    // A null response changes nothing, including the load-more state.
                    data?.let {
                        datas.addAll(it) //添加更多数据

                        //刷新
                        rewardTaskListAdapter?.notifyDataSetChanged()

                        // A short page marks the end: with pageSize 45, 30 rows call loadMoreEnd
                        // and stop further requests, while 45 rows call loadMoreComplete so
                        // scrolling can fetch the next page.
                        if(it.size < pageSize){  //判断是否还有
                            rewardTaskListAdapter?.loadMoreEnd()
                        }else{
                            rewardTaskListAdapter?.loadMoreComplete()
                        }
                    }

                }

                override fun onFail(errCode: Int, err: String?) {
                    checkCode(errCode, err)
                    rewardTaskListAdapter?.loadMoreFail() //加载失败
                    // Undoing the increment makes the next load-more attempt ask for the failed
                    // page again.
                    pageIndex -= 1 //index -1

                }
            })
    }


    /**
     * 获取打赏任务列表
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        pageIndex = 1; //index 从1开始
        var pageSize = ConfigInfo.PAGE_COUND
        // The "all" list asks for 45 rows per page, and loadMore uses the same page size for it.
        if(viewType == REWARD_TASK_ALL) pageSize = 45

        NetWorkManager.ApiPost("cooper/reward/user/task")
            .addParam("status", viewType.toString())
            .addParam("pagenum", pageIndex.toString())
            .addParam("pagesize", pageSize.toString())
            .tag(this)
            .request(object : ACallback<List<RewardUserTask>>() {

                override fun onSuccess(data: List<RewardUserTask>?) {
                    // Cleared before the null check, so a null response leaves an empty list and
                    // the empty view below.
                    datas.clear()
                    data?.let {
                        datas.addAll(it) //添加数据

                        //刷新
                        rewardTaskListAdapter?.notifyDataSetChanged()
                        // A full first page leaves the load-more state as it is, so scrolling can
                        // go on to page 2.
                        if(it.size < pageSize){//没有更多数据
                            rewardTaskListAdapter?.loadMoreEnd()
                        }

                    }
                    //提示空
                    if (datas.size <= 0) {
                        // Tapping this view closes the screen, so an empty result offers only a
                        // way out.
                        rewardTaskListAdapter?.setEmptyView(emptyView)
                    }

                }

                override fun onFail(errCode: Int, err: String?) {
                    checkCode(errCode, err)
                    // A failed first page shows the error view, whose tap retries through
                    // initData.
                    rewardTaskListAdapter?.setEmptyView(errorView);

                }
            })
    }

}
