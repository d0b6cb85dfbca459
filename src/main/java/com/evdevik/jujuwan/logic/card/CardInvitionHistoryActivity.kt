/*
 * Shows a paged list of invitation records fetched from the invitationrecord endpoint. initView
 * builds the list and hooks the adapter's load-more trigger to loadMore. initData then fetches
 * page 1 and replaces the list, and each later scroll to the end fetches the next page and appends
 * it. Both paths share pageIndex and datas, and a page shorter than ConfigInfo.PAGE_COUND tells
 * the adapter that no more pages exist.
 */
package com.evdevik.jujuwan.logic.card

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.card.CardInvitionHistoryListAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.InvitationData
import com.evdevik.jujuwan.ui.load.CustomLoadMoreView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import kotlinx.android.synthetic.main.activity_card_invition_history.*

//推广礼券--邀请历史
class CardInvitionHistoryActivity : BaseActivity() , View.OnClickListener {


    lateinit var adapter: CardInvitionHistoryListAdapter
    // Backing list handed to the adapter in initView; requests change it in place and then notify
    // the adapter, so it must stay the same instance.
    val datas: ArrayList<InvitationData.FriendListBean> = ArrayList<InvitationData.FriendListBean>()
    lateinit var emptyView: View
    // Page number last requested; initData resets it to 1, and loadMore moves it forward, or back
    // again on failure.
    private var pageIndex: Int = 1

    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_card_invition_history
    }

    override fun getTitleId(): Int {
        return R.id.title
    }

    override fun initView() {
        // Inflated against the list's parent without attaching, so it can be given to the adapter
        // later as its empty view.
        emptyView = layoutInflater.inflate(R.layout.view_empty_normal, recycler.parent as ViewGroup, false)

        recycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = CardInvitionHistoryListAdapter(datas)
        adapter.setEnableLoadMore(true)
        adapter.setLoadMoreView(CustomLoadMoreView())
        // Passing recycler lets the adapter call loadMore when the list is scrolled to its end.
        adapter.setOnLoadMoreListener({ loadMore() }, recycler)
        recycler.adapter = adapter
    }

    override fun initData() {
        // Resetting to 1 makes a reload start from the first page, so the next loadMore asks for
        // page 2.
        pageIndex=1
        NetWorkManager
                .ApiGet("user/api/promotioncard/invitationrecord")
                .addParam("pagenum", pageIndex.toString())
                .addParam("pagesize", ConfigInfo.PAGE_COUND.toString())
                .tag(this)
                .request(object : ACallback<InvitationData>() {
                    override fun onSuccess(card: InvitationData) {
                        // Page 1 replaces whatever was shown before rather than appending to it.
                        datas.clear()
                        datas.addAll(card.friendList)
                        adapter.notifyDataSetChanged()

                        if (datas.size==0){
                            adapter.emptyView = emptyView
                        }

                        // A short first page means there is nothing more to fetch: with a page
                        // size of 10, a reply of 7 rows ends paging, while 10 rows leave load-more
                        // active.
                        if (datas.size< ConfigInfo.PAGE_COUND){
                            adapter.loadMoreEnd()
                        } else {
                            adapter.loadMoreComplete()
                        }

                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        checkCode(errCode, errMsg)
                        ToastUtil.shortshow(activity, errMsg)
                    }

                })
    }

    //获取更多数据
    private fun loadMore() {
        // Advanced before the request so the query names the next page; onFail undoes it.
        pageIndex++
        NetWorkManager
                .ApiGet("user/api/promotioncard/invitationrecord")
                .addParam("type","0")
                .addParam("pagenum", pageIndex.toString())
                .addParam("pagesize", ConfigInfo.PAGE_COUND.toString())
                .tag(this)
                .request(object : ACallback<InvitationData>() {
                    override fun onSuccess(card: InvitationData) {
                        datas.addAll(card.friendList)
                        adapter.notifyDataSetChanged()

                        // Tested on this page's own size, not the total, since datas also holds
                        // earlier pages.
                        if (card.friendList.size< ConfigInfo.PAGE_COUND){
                            adapter.loadMoreEnd()
                        } else {
                            adapter.loadMoreComplete()
                        }
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        // Rolling back lets the retry after loadMoreFail ask for the same page
                        // again.
                        pageIndex--
                        adapter.loadMoreFail()
                        ToastUtil.shortshow(activity, errMsg)
                    }

                })
    }
}
