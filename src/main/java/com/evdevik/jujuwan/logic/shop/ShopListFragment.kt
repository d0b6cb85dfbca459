/*
 * Shows a three-column grid of exchangeable goods for one goods type and loads it from the server
 * page by page. newInstance packs the type and a sub-tag flag into the arguments, and initView
 * reads them back and wires up the adapter. initData fetches the first page and replaces the list,
 * while each load-more request from the adapter moves to the next page and appends it. datas is
 * the same list the adapter displays, so it is changed in place and each change is followed by
 * notifyDataSetChanged.
 */
package com.evdevik.jujuwan.logic.shop

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.shop.ShopItemAdapter
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.entity.ShopDetail
import com.evdevik.jujuwan.entity.ShopItem
import com.evdevik.jujuwan.ui.load.CustomLoadMoreView
import com.evdevik.jujuwan.utils.SpaceItemDecoration
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import kotlinx.android.synthetic.main.fragment_shop_list.*

class ShopListFragment : BaseFragment<ShopActivity>() {

    companion object StaticParams {
        /**
         * The type is stored with putSerializable and read back with a cast to Int in
         * getIntentData, so the keys and types here must match that method.
         */
        fun newInstance(type: Int, subTitle:Boolean): ShopListFragment {
            val fragment = ShopListFragment()
            val bundle = Bundle()
            bundle.putSerializable("viewType", type)
            bundle.putBoolean("isSub", subTitle)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    // Returns the opposite of the BaseFragment default for the status bar.
    override fun isStatusBarEnabled(): Boolean { return !super.isStatusBarEnabled() }

    override fun getTitleId(): Int {return 0}

    override fun getLayoutId(): Int {return R.layout.fragment_shop_list}

    lateinit var listAdapter: ShopItemAdapter
    // Set only from the first-page response and passed to the detail screen on every tap, so it
    // stays 0 until initData succeeds.
    private var maxDiscount = 0L
    private var viewType = 0 //条件1. 商品类型(上传时传id)
    private var subTitle = false //条件2. 有无子标签
    var datas = arrayListOf<ShopItem.ShopItemBean>()
    // Page number sent as pagenum, starting at 1; loadMore raises it before each request and
    // lowers it again when a page fails or comes back empty.
    private var pageIndex = 1
    // Both the page size sent to the server and the test for the last page: a page of 7 items is
    // fewer than 9, so load-more ends.
    private var pageCount = 9
    private var httpUrl = "user/public/exch/good/list"
    //获取页面参数
    private fun getIntentData() {
        // If the arguments are missing, the cast of null to Int throws, so the fragment must be
        // created through newInstance.
        viewType = arguments?.getSerializable("viewType") as Int
        subTitle = arguments?.getBoolean("isSub") as Boolean
    }
    override fun initView() {
        getIntentData()
        // Three columns, so a full page of 9 fills three rows.
        recyclerView.layoutManager = GridLayoutManager(activity, 3)
        recyclerView.addItemDecoration(
            SpaceItemDecoration(resources.getDimension(R.dimen.dp_5).toInt())
        )
        listAdapter = ShopItemAdapter(datas)
        listAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val intent = Intent(bindingActivity, ShopDetailActivity::class.java)
                // position indexes datas directly, which works because the adapter was built over
                // this same list.
                val item = datas[position]
                intent.putExtra("id", item.id)
                intent.putExtra("maxDiscount", maxDiscount)
                bindingActivity.startActivity(intent)
            }

        }
        listAdapter.setEnableLoadMore(true)
        listAdapter.setLoadMoreView(CustomLoadMoreView())
        listAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                loadMore()
            }

        }, recyclerView)
        listAdapter.disableLoadMoreIfNotFullPage()
        recyclerView.adapter = listAdapter
    }

    // The goodtypeflag parameter is 2 when the sub-tag flag is set and 1 otherwise, and pagenum is
    // whatever pageIndex currently holds.
    override fun initData() {
        // 类型 1010 走 list 接口，其余走 listforweb
        httpUrl =  if (viewType == 1010) { "user/public/exch/good/list" }
                    else "user/public/exch/good/listforweb"
        //请求数据
        NetWorkManager.ApiGet(httpUrl)
            .addParam("goodtype", viewType.toString())
            .addParam("goodtypeflag", if (subTitle) "2" else "1")
            .addParam("flag", "1")
            .addParam("canexch", "0")
            .addParam("pagenum", pageIndex.toString())
            .addParam("pagesize", pageCount.toString())
            .addParam("plat", "1")
            .tag(this)
            .request(object: ACallback<ShopItem>(){
                override fun onSuccess(data: ShopItem) {
                    maxDiscount = data.maxDisBeans
                    // A null list returns before anything is cleared, so the items already shown
                    // stay and load-more is left as it was.
                    val list = data.list?:return
                    datas.clear()
                    datas.addAll(list)
                    // The jewel list is handed to the adapter as its vip data, cast to ArrayList.
                    data.jewel?.apply { listAdapter.vip = this as ArrayList<ShopDetail.JewelBean> }
                    listAdapter.notifyDataSetChanged()
                    // A first page shorter than pageCount means there is nothing more to load, so
                    // no load-more request follows.
                    if (list.size < pageCount) listAdapter.loadMoreEnd()
                }
                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    Toast.makeText(bindingActivity, errMsg, Toast.LENGTH_SHORT).show()
                }
            })
    }

    // Unlike initData, this does not update maxDiscount or the adapter's vip data, and it appends
    // items instead of replacing them.
    private fun loadMore() {
        pageIndex++
        httpUrl = if (viewType==1010) { "user/public/exch/good/list" }
        else "user/public/exch/good/listforweb"
        //请求数据
        NetWorkManager.ApiGet(httpUrl)
            .addParam("goodtype", viewType.toString())
            .addParam("goodtypeflag", if (subTitle) "2" else "1")
            .addParam("flag", "1")
            .addParam("canexch", "0")
            .addParam("pagenum", pageIndex.toString())
            .addParam("pagesize", pageCount.toString())
            .addParam("plat", "1")
            .tag(this)
            .request(object: ACallback<ShopItem>(){
                override fun onSuccess(data: ShopItem) {
                    val list = data.list
                    if (list!=null && list.size>0){
                        // A short page still has its items appended below; it only marks the end
                        // so that no further pages are requested.
                        if (list.size < pageCount) listAdapter.loadMoreEnd()
                        datas.addAll(list)
                        listAdapter.notifyDataSetChanged()
                        listAdapter.loadMoreComplete()
                    }
                    else {
                        // An empty or null page ends load-more, and rolling the index back keeps
                        // it on the last page that held data.
                        listAdapter.loadMoreEnd()
                        pageIndex--
                    }
                }
                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    Toast.makeText(bindingActivity, errMsg, Toast.LENGTH_SHORT).show()
                    // Rolling pageIndex back means a retry requests the same page again rather
                    // than skipping it.
                    listAdapter.loadMoreFail()
                    pageIndex--
                }
            })
    }
}
