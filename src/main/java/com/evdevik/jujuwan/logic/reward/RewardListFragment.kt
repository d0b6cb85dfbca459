/*
 * Shows a paged list of reward tasks loaded from the "cooper/public/reward/tasklist" endpoint,
 * filtered by the view type passed to newInstance. initView builds the RewardListAdapter over the
 * shared datas list and its empty and error views. initData's callbacks use listAdapter and
 * errorView, so initView has to run first. initData fetches page 1 and replaces datas, and
 * loadMore fetches later pages and appends them, both through analysisList, which marks read tasks
 * before adding them. EventBus messages received while the fragment is registered can scroll the
 * list to the top or reload it.
 */
package com.evdevik.jujuwan.logic.reward

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.MainActivity
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.reward.RewardListAdapter
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.RewardInfo
import com.evdevik.jujuwan.entity.RewardTask
import com.evdevik.jujuwan.entity.ScrollEventBusMessage
import com.evdevik.jujuwan.ui.load.CustomLoadMoreView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import kotlinx.android.synthetic.main.fragment_reward_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  悬赏任务列表
 *
 */
class RewardListFragment : BaseFragment<MainActivity>() {

    companion object StaticParams {
        /**
         * The type is stored as a Serializable under "viewType" and read back by getIntentData
         * with a cast to Int, so the fragment has to be built here for that key to exist.
         */
        fun newInstance(type:Int): RewardListFragment {
                var fragment=RewardListFragment()
                var bundle =Bundle()
                bundle.putSerializable("viewType",type)
                fragment!!.arguments =bundle;
                return fragment
        }
    }

    private lateinit var emptyView: View

    private lateinit var errorView: View

    lateinit var listAdapter: RewardListAdapter;

    private var viewType: Int = 0

    var datas: ArrayList<RewardTask> = ArrayList()

    /**
     * Sent as the "tag" request parameter. It starts at 3, and initData sets it to 2 when viewType
     * is 0. Nothing here sets it back.
     */
    private var viewTag: Int = 3;

    /**
     * One-based page number sent as "pagenum". initData resets it to 1, and loadMore moves it
     * forward.
     */
    private var pageIndex: Int = 1;

    /**
     * Returns the opposite of whatever the base class decides.
     */
    override fun isStatusBarEnabled(): Boolean {
        return super.isStatusBarEnabled().not()
    }

    override fun getLayoutId(): Int {

        return R.layout.fragment_reward_list
    }

    override fun getTitleId(): Int {
        return 0;
    }

    private fun getIntentData() {
        viewType = arguments?.getSerializable("viewType") as Int;
    }

    override fun initView() {

        getIntentData()

        var mInflater = layoutInflater

        // Both views are inflated against the list's parent for layout params but not attached.
        // They are only shown later, when passed to setEmptyView.
        emptyView = mInflater!!.inflate(R.layout.view_empty_normal, recyclerView.parent as ViewGroup, false)
        errorView = mInflater!!.inflate(R.layout.view_error, recyclerView.parent as ViewGroup, false)

        // Tapping the error view reruns initData, which reloads the list from page 1.
        errorView.setOnClickListener() {

            initData();

        }

        recyclerView.layoutManager = LinearLayoutManager(bindingActivity, LinearLayoutManager.VERTICAL, false)

        listAdapter = RewardListAdapter(datas)
        listAdapter.setEnableLoadMore(true)
        listAdapter.setLoadMoreView(CustomLoadMoreView());

        // The adapter calls this listener when the user scrolls to the end of the list while
        // load-more is still enabled.
        listAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            loadMore();

        }, recyclerView)

        recyclerView.adapter = listAdapter;

    }



    private  fun loadMore(){
        // The page number is raised before the request is sent. On failure it is lowered
        // again.
        pageIndex = pageIndex + 1;
        NetWorkManager.ApiPost("cooper/public/reward/tasklist")

                .addParam("tag", viewTag.toString())
                .addParam("type",viewType.toString())
                .addParam("status", "1")
                .addParam("pagenum", pageIndex.toString())
                .addParam("pagesize", ConfigInfo.PAGE_COUND!!.toString())
                .tag(this)

                .request(object : ACallback<RewardInfo>() {

                    override fun onSuccess(data: RewardInfo?) {

                        var cList = data?.list

                        if (cList != null) {

                            analysisList(data!!)

                            // analysisList has already appended the new items to datas, so
                            // notifying the adapter is enough to show them.
                            if (cList.isNotEmpty()) {
                                listAdapter!!.notifyDataSetChanged()
                            } else {
                                listAdapter!!.setEmptyView(emptyView!!)
                            }

                            // A short page is taken as the last one. For example, if PAGE_COUND
                            // were 10, a page of 7 items ends loading, while a full page of 10
                            // lets the adapter ask for another page.
                            if (cList.size < ConfigInfo.PAGE_COUND) {
                                listAdapter!!.loadMoreEnd()

                            } else {
                                listAdapter!!.loadMoreComplete()
                            }


                        }


                    }

                    override fun onFail(errCode: Int, errMsg: String) {

                        checkCode(errCode, errMsg)
                        ToastUtil.shortshow(bindingActivity, errMsg)

                        pageIndex = pageIndex - 1;
                        // Tells the adapter that this page failed. The next scroll to the end then
                        // requests the same page number again.
                        listAdapter!!.loadMoreFail()

                    }
                })


    }

    override fun initData() {

            pageIndex = 1;

            if(viewType==0){
                viewTag=2;
            }

            NetWorkManager.ApiPost("cooper/public/reward/tasklist")

                    .addParam("tag", viewTag.toString())
                    .addParam("type",viewType.toString())
                    .addParam("status", "1")
                    .addParam("pagenum", pageIndex.toString())
                    .addParam("pagesize", ConfigInfo.PAGE_COUND!!.toString())
                    .tag(this)

                    .request(object : ACallback<RewardInfo>() {

                        override fun onSuccess(data: RewardInfo?) {

                            // Clearing first makes a reload replace the old pages instead of
                            // adding to them.
                            datas.clear()

                            var cList = data?.list

                            if (cList != null) {

                                analysisList(data!!)

                                    listAdapter!!.notifyDataSetChanged()

                                // Same end-of-list rule as in loadMore, so another page is
                                // requested only after a full first page.
                                if (cList.size < ConfigInfo.PAGE_COUND) {
                                    listAdapter!!.loadMoreEnd()

                                } else {
                                    listAdapter!!.loadMoreComplete()
                                }

                            }


                        }

                        override fun onFail(errCode: Int, errMsg: String) {

                            checkCode(errCode, errMsg)

                            // On failure the error view takes the empty view's place, and its
                            // click handler retries the load.
                            listAdapter!!.setEmptyView(errorView!!)

                            ToastUtil.shortshow(bindingActivity, errMsg)


                        }
                    })


        }

    /**
     * Compares each task id with every uinfo entry converted by toInt(), so the work grows as
     * tasks times entries. For example, with uinfo entries 5 and 9 and tasks 5 and 7, only task 5
     * gets hasread set. The flag is only ever set to true here, never cleared.
     */
    fun analysisList(rewardInfo:RewardInfo){
        val count = rewardInfo.list.size

        for (i in 0 until count) {

            var uinfo = rewardInfo.uinfo;

            if(uinfo!=null&& uinfo.isNotEmpty()){

                val len = uinfo.size
                for(j in 0 until len){
                    if(rewardInfo.list[i].id== uinfo[j].toInt()){        // 匹配到已读的任务，标识为已读
                        rewardInfo.list[i].hasread=true;
                    }

                }

            }

        }

        datas.addAll(rewardInfo.list)

    }

    // 滑动到顶部
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollToPositionTop(event: ScrollEventBusMessage) {

        // Both subscribers ignore events while no tasks are loaded.
        if (datas.size <= 0) {
            return;
        }
        // Each subscriber receives every ScrollEventBusMessage, so each one acts only on its own
        // message text.
        if (event.message.equals("top")) {
            var linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager;
            linearLayoutManager.scrollToPositionWithOffset(0, 0)

        }
    }

    // 刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: ScrollEventBusMessage) {
        if (datas.size <= 0) {
            return;
        }
        if (event.message.equals("refresh")) {
            initData()

        }

    }


    override fun onResume() {
        super.onResume()

        // The check keeps repeated resumes from registering the fragment a second time, which
        // EventBus does not allow.
        if (!EventBus.getDefault().isRegistered(this)) {

            EventBus.getDefault().register(this);
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering only here keeps the subscribers active while the fragment is paused.
        EventBus.getDefault().unregister(this);
    }


}
