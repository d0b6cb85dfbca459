/*
 * Shows a list of promotion income records fetched from user/api/promotioncard/incomepromotion.
 * initView sets up the RecyclerView, the adapter and a spare empty view. initData's callback then
 * refills the list given to the adapter, or hands the adapter the empty view when the server
 * returns nothing. Both adapter and emptyView are lateinit, so the callback needs initView to have
 * run first.
 */
package com.evdevik.jujuwan.logic.card

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.card.CardExtendListAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.ExtendData
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import kotlinx.android.synthetic.main.activity_card_extend.*

class CardExtendActivity : BaseActivity(),View.OnClickListener {

    // Created in initView over datas; the success callback uses it, so it must be set before the
    // response arrives.
    lateinit var adapter: CardExtendListAdapter
    val datas = ArrayList<ExtendData.ReturnListBean>()
    // Inflated with the RecyclerView's parent for layout params but not attached (false); it is
    // shown only through adapter.emptyView.
    lateinit var emptyView:View
    override fun getLayoutId(): Int {
        return R.layout.activity_card_extend
    }

    override fun getTitleId(): Int {
        return R.id.title
    }

    override fun initView() {
        emptyView=layoutInflater.inflate(R.layout.view_empty_normal, recycler.parent as ViewGroup, false)
        recycler.layoutManager= LinearLayoutManager(activity, RecyclerView.VERTICAL,false)
        adapter= CardExtendListAdapter(datas)
        recycler.adapter=adapter
    }

    override fun initData() {
        NetWorkManager.ApiGet("user/api/promotioncard/incomepromotion").tag(this)
                .request(object : ACallback<ExtendData>() {
                    override fun onSuccess(data: ExtendData) {
                        // The list passed to the adapter is refilled in place rather than
                        // replaced, so repeated loads do not stack old rows.
                        datas.clear()
                        datas.addAll(data.returnList)
                        // A non-empty result triggers a full redraw; an empty one only assigns the
                        // empty view.
                        if(datas.size>0){
                            adapter.notifyDataSetChanged()
                        }else{
                            adapter.emptyView=emptyView
                        }

                    }

                    override fun onFail(errCode: Int, errMsg: String?) {
                        // checkCode gets the error code first, and the message is toasted on every
                        // failure.
                        checkCode(errCode,errMsg)
                        ToastUtil.shortshow(this@CardExtendActivity,errMsg)
                    }
                })
    }

    // The activity is registered as a click listener, but no ids are handled, so clicks have no
    // effect.
    override fun onClick(v: View?) {
        when(v?.id){


        }
    }
}
