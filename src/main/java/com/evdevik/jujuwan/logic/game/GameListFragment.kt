/*
 * Shows the games that belong to one category. newInstance stores a view type and a category index
 * in the fragment arguments, and initData reads them back before fetching. The view type picks the
 * chess endpoint when it equals GameNormalFragment.PAGER_CHESS, and the mobile endpoint otherwise.
 * Each response refills categorys from its JSON category field and keeps only the games whose
 * gameSort has the bit for this fragment's category set. A GameListEvent posted on EventBus
 * triggers a refetch. The subscription is registered in onResume and removed in onDestroy.
 */
package com.evdevik.jujuwan.logic.game

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.MainActivity
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.game.GameListAdapter
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.entity.Game
import com.evdevik.jujuwan.entity.GameCategory
import com.evdevik.jujuwan.entity.eventbus.GameListEvent
import com.evdevik.jujuwan.ui.load.CustomLoadMoreView
import com.evdevik.jujuwan.utils.NumberUtil
import com.evdevik.jujuwan.utils.SpaceBottomItemDecoration
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameListFragment : BaseFragment<MainActivity>() {
    private lateinit var emptyView: View
    private lateinit var errorView: View

    lateinit var listAdapter: GameListAdapter
    /**
     * These are nullable because they are read through arguments?. With no arguments both become
     * null, and a missing key reads as 0.
     */
    private var viewType: Int? = 0
    private var category: Int? = 0

    var categorys = ArrayList<GameCategory>()
    var datas = ArrayList<Game.GameList>()
    var tableTitles = ArrayList<String>()

    companion object {
        fun newInstance(viewType: Int, category: Int): GameListFragment {
            val fragment = GameListFragment()
            val bundle = Bundle()
            bundle.putInt("viewType", viewType)
            bundle.putInt("category",category)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        // Returns the opposite of the base class's setting.
        return !super.isStatusBarEnabled()
    }

    override fun initView() {
        val inflater = layoutInflater
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.recyclerView)
        val parent = recyclerView.parent as ViewGroup
        emptyView = inflater.inflate(R.layout.view_empty_normal,parent,false)
        errorView = inflater.inflate(R.layout.view_error,parent,false)
        // Tapping the error view reruns initData, which clears the rows and fetches again.
        errorView.setOnClickListener {
            initData()
        }
        val manager = LinearLayoutManager(bindingActivity,RecyclerView.VERTICAL,false)
        recyclerView.layoutManager = manager
        listAdapter = GameListAdapter(datas)
        recyclerView.addItemDecoration(SpaceBottomItemDecoration(resources.getDimension(R.dimen.dp_10).toInt()))
        listAdapter.setEnableLoadMore(true)
        listAdapter.setLoadMoreView(CustomLoadMoreView())
        // the whole list comes in one request, so loading more does nothing
        listAdapter.setOnLoadMoreListener(
            {

            },recyclerView)
        recyclerView.adapter = listAdapter
    }

    override fun initData() {
        datas.clear()
        getIntentData()
        refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event:GameListEvent){
        // Only a fragment that already holds rows refetches; one whose last load was empty or
        // failed ignores the event.
        if (datas.size>0) refreshData()
    }

    private fun refreshData(){
        // A null viewType, or any value other than PAGER_CHESS, uses the mobile endpoint.
        val request:String = if (viewType == null || viewType!! != GameNormalFragment.PAGER_CHESS) {
            "cooper/public/app/mobile?type=0"
        }else{
            "cooper/public/app/chess?type=0"
        }
        NetWorkManager.ApiGet(request).tag(this).request(object : ACallback<Game>() {
            override fun onSuccess(data: Game) {
                datas.clear()
                categorys.clear()
                // data.category is a JSON array of objects. Every key/value pair in every object
                // becomes one GameCategory, so [{"a":1,"b":2}] adds two entries.
                val json =  JSONArray.parseArray(data.category)
                for (j in 0 until json.size){
                    val jsonObject = JSONObject.parseObject(json.get(j).toString())
                    for (key in jsonObject.keys){
                        val value = jsonObject.getIntValue(key)
                        categorys.add(GameCategory(key,value))
                    }
                }

                for (item in data.list) {
                    // gameSort is a bit mask; bit n set means the game belongs to category n
                    val s = NumberUtil.toBinary(item.gameSort.toInt(), 8)
                    val arrayList = ArrayList<String>()
                    for (i in s.indices) {
                        arrayList.add(s[i].toString())
                    }
                    // Reversing puts the string's last character at index 0, so arrayList[n] holds
                    // bit n. For s = "00000101" the list is 1,0,1,0,0,0,0,0, and the game is kept
                    // for category 0 or 2.
                    arrayList.reverse()
                    if (arrayList[category!!] == "1") {
                        datas.add(item)
                    }
                }
                // Category 1 leaves the adapter's pig untouched; every other category copies it
                // from the response.
                if (category != null && category == 1){

                }else{
                    listAdapter.pig = data.pig
                }
                if (datas.size>0) {
                    // All rows arrive in one response, so load-more is ended at once.
                    listAdapter.loadMoreEnd()
                    listAdapter.notifyDataSetChanged()
                }
                else {
                    // With nothing matching, the existing rows are cleared and the empty view is
                    // shown instead.
                    listAdapter.setEmptyView(emptyView)
                    listAdapter.notifyDataSetChanged()
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {
                ToastUtil.shortshow(bindingActivity,errMsg)
                // A failed request swaps in the error view, whose click listener retries the load.
                listAdapter.setEmptyView(errorView)
            }

        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_game_list
    }

    override fun getTitleId(): Int {
        return 0
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the fragment, and EventBus rejects registering the same
        // subscriber twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the onResume registration, so events keep arriving while the fragment is
        // paused or stopped.
        EventBus.getDefault().unregister(this)
    }

    private fun getIntentData(){
        val bundle = arguments
        viewType = bundle?.getInt("viewType")
        category = bundle?.getInt("category")
    }
}
