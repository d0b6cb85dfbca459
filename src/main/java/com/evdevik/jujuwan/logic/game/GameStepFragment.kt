/*
 * Shows the step list for one game, lets the user claim a step's reward and may then offer a red
 * bag for the game task. newInstance packs the arguments into a Bundle. initData copies them into
 * fields and calls getData, which refills datas, the list the adapter shares. A claim click from
 * the adapter posts a collect request. On success it shows a success dialog and reloads the list,
 * and agreeing in that dialog runs checkRed, which can chain a second request to open the bag.
 * EventBus refresh events and lazy visibility also rerun getData, and each successful response
 * replaces the whole list.
 */
package com.evdevik.jujuwan.logic.game

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.game.GameStepAdapter
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.entity.GameRedCheck
import com.evdevik.jujuwan.entity.GameRedDetail
import com.evdevik.jujuwan.entity.GameStep
import com.evdevik.jujuwan.entity.eventbus.GameRefreshLevel
import com.evdevik.jujuwan.ui.dialog.GameOpenRedDialog
import com.evdevik.jujuwan.ui.dialog.GameSuccessDialog
import com.evdevik.jujuwan.ui.dialog.GameUnOpenRedDialog
import com.evdevik.jujuwan.ui.load.CustomLoadMoreView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import diy.HttpGetRequest
import diy.HttpPostRequest

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 游戏详情中的步骤列表
 */
class GameStepFragment : BaseFragment<GameDetailActivity>() {
    /**
     * Created in initView; the getData callbacks read it, so initView must run before a response
     * arrives.
     */
    private lateinit var adapter: GameStepAdapter
    /**
     * Passed to GameStepAdapter by reference, so getData changes this list in place and then
     * notifies the adapter instead of handing over a new list.
     */
    val datas = ArrayList<GameStep.ListBean>()
    /**
     * Read from the arguments and copied to adapter.pig on each successful load.
     */
    private var pig = 0
    /**
     * Inflated once in initView and reused by every setEmptyView call.
     */
    private lateinit var emptyView: View
    private lateinit var errorView: View//网络异常显示的布局
    var gameName = ""
    private var gameId = ""
    /**
     * checkRed does nothing while this is empty.
     */
    var gameTaskId = ""//游戏任务id
    private var stepId = "" // 步骤id
    private var viewType = ""
    /**
     * checkRed proceeds only when this equals "1".
     */
    private var iconflag = ""//是否是红包
    override fun isStatusBarEnabled(): Boolean {
        return !super.isStatusBarEnabled()
    }

    override fun initView() {
        // Both placeholder views are inflated against the recycler's parent so their layout params
        // resolve, with attachToRoot false so they are not added to that parent here.
        val emptyParent = requireView().findViewById<RecyclerView>(R.id.recycler).parent as ViewGroup
        emptyView = layoutInflater.inflate(R.layout.view_empty_normal, emptyParent, false)

        val parent = requireView().findViewById<RecyclerView>(R.id.recycler).parent as ViewGroup
        errorView = layoutInflater.inflate(R.layout.view_error, parent, false)
        val layoutManager = LinearLayoutManager(
            bindingActivity,
            RecyclerView.VERTICAL, false
        )
        val recycler = requireView().findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager = layoutManager

        // The adapter wraps datas, the same list getData fills.
        adapter = GameStepAdapter(datas)
        // getData calls loadMoreEnd after every non-empty load, because each load replaces the
        // full list instead of appending a page.
        adapter.setEnableLoadMore(true)
        adapter.setLoadMoreView((CustomLoadMoreView()))
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {

        }, requireView().findViewById(R.id.recycler))
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler)
        recyclerView.adapter = adapter
        adapter.setOnRecieveListener(object : GameStepAdapter.OnRecieveListener {
            override fun onClickRecieve(item: GameStep.ListBean) {
                // A claim sends the item's rewardID together with gameName.
                val postRequest =
                    NetWorkManager.ApiPost("cooper/api/appgame/useronekeycollec") as HttpPostRequest
                postRequest.addParam("id", item.rewardID.toString()).
                addParam("serverName", gameName).
                    tag(this).request(object:ACallback<GameStep>(){
                        override fun onSuccess(json: GameStep) {
                            // getData runs right after show() without waiting for the dialog, so
                            // the list refreshes behind it.
                            GameSuccessDialog.Builder(bindingActivity).setOnCheckListener(
                                object : GameSuccessDialog.OnCheckListener {
                                    override fun onAgree() {
                                        checkRed()
                                    }
                                }).show()
                            getData()
                        }

                        // On failure the list is left as it was.
                        override fun onFail(errCode: Int, errMsg: String) {
                            // 自定义接口异常列表
                            checkCode(errCode, errMsg)
                            ToastUtil.shortshow(activity, errMsg)
                        }

                    })
            }
        })
    }

    /**
     * Runs only from the success dialog's agree button. It makes a GET with the task id and shows
     * the unopened bag dialog when the server reports a bag. Agreeing there posts getredbag and
     * shows the opened bag details.
     */
    fun checkRed(){
        // Example: with gameTaskId "" or iconflag "0" this returns without any request.
        if (gameTaskId.isNotEmpty() && iconflag == "1") {
            val postRequest =
                NetWorkManager.ApiGet("user/blossom/ishavebag") as HttpGetRequest
            postRequest.addParam("taskid", gameTaskId).tag(this).request(object:
                ACallback<GameRedCheck>(){
                override fun onSuccess(data: GameRedCheck) {

                    // Any value other than "1" ends the flow with no dialog.
                    if (data.isHaveBag == "1") {
                        GameUnOpenRedDialog.Builder(bindingActivity).setOnCheckListener(object :
                            GameUnOpenRedDialog.OnCheckListener {
                            override fun onAgree() {
                                // Uses the same gameTaskId that was checked above, and passes the
                                // returned GameRedDetail straight to the open dialog.
                                val postRequest =
                                    NetWorkManager.ApiPost("user/blossom/getredbag") as HttpPostRequest
                                    postRequest.addParam("taskid", gameTaskId)
                                    .tag(this).request(object:ACallback<GameRedDetail>(){
                                        override fun onSuccess(data: GameRedDetail) {
                                            GameOpenRedDialog.Builder(bindingActivity).setData(data).show()
                                        }

                                        override fun onFail(errCode: Int, errMsg: String) {
                                            // 自定义接口异常列表
                                            checkCode(errCode, errMsg)
                                            ToastUtil.shortshow(activity, errMsg)
                                        }

                                    })
                            }
                        })
                            .show()
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    // 自定义接口异常列表
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(activity, errMsg)
                }

            })
        }
    }

    // This method will be called when a GameRefreshLevel event is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: GameRefreshLevel) {
        // Skips the reload while gameId is still empty, for instance when no arguments were set.
        if (gameId.isNotEmpty()) {
            getData()
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Registration happens each time the fragment becomes visible, while onSupportInvisible
        // always unregisters, so refresh events reach this fragment only while it is shown.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Reloads on each show only when isLazyLoad is true, behind the same gameId guard as
        // onMessageEvent.
        if (isLazyLoad) {
            if (gameId.isNotEmpty()) {
                getData()
            }
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Balances the registration made in onSupportVisible.
        EventBus.getDefault().unregister(this);
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_game_step_list
    }

    override fun getTitleId(): Int {
        return 0
    }

    override fun initData() {
        // getString returns null for a missing key and toString turns that into the text "null",
        // so these fields are never null. getInt gives 0 for a missing key.
        arguments?.let {
            this.gameName = it.getString("gameName").toString()
            this.gameId = it.getString("gameId").toString()
            this.stepId = it.getString("stepId").toString()
            this.viewType = it.getString("viewType").toString()
            this.pig = it.getInt("pig")
            this.iconflag = it.getString("iconflag").toString()
            this.gameTaskId = it.getString("gameTaskId").toString()
        }
        // Runs even without arguments, in which case the ids sent are empty.
        getData()
    }


    /**
     * 获取游戏步骤列表
     */
    fun getData() {
        // Sends gameId, stepId and viewType as query parameters. On success it copies pig,
        // iconflag and viewType onto the adapter before notifying it, so the rows bind with
        // current values.
        val postRequest = NetWorkManager.ApiGet("cooper/public/app/steps") as HttpGetRequest
        postRequest.addParam("gameId", gameId)
            .addParam("stepId", stepId)
            .addParam("viewType", viewType)
            .tag(this).request(object : ACallback<GameStep>() {
                override fun onSuccess(json: GameStep) {
                    // Clearing before addAll makes each response replace the list, so repeated
                    // refreshes never duplicate steps.
                    datas.clear()
                    datas.addAll(json.list)
                    adapter.pig = pig
                    adapter.iconflag = iconflag
                    adapter.viewType = viewType
                    // Example: a response with zero items sets the empty view and skips notify and
                    // loadMoreEnd.
                    if(datas.size>0){
                        adapter.notifyDataSetChanged()
                        adapter.loadMoreEnd()
                    }else{
                        adapter.setEmptyView(emptyView)
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    // datas is left untouched. The error view shows only when the adapter has no
                    // rows to display.
                    adapter.setEmptyView(errorView)
                    ToastUtil.shortshow(activity, errMsg)

                }

            })
    }

    /**
     * The keys written here must match the ones initData reads, or the fields fall back to "null"
     * and 0.
     */
    companion object {
        // 定义静态工厂方法，创建当前Fragment
        fun newInstance(
            gameName: String,
            gameId: String,
            stepId: String,
            viewType: String,
            pig: Int,
            iconflag: String,
            gameTaskId: String
        ) = GameStepFragment().apply {
            arguments = Bundle().apply {
                putString("gameName", gameName)
                putString("gameId", gameId)
                putString("stepId", stepId)
                putString("viewType", viewType)
                putInt("pig", pig)
                putString("iconflag", iconflag)
                putString("gameTaskId", gameTaskId)
            }
        }
    }

}
