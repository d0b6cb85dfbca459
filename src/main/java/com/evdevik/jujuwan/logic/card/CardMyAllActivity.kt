/*
 * Shows the user's promotion cards: a vertical RecyclerView is bound to the datas list, then one
 * GET request fills the total and active card counts and the list itself. The server callback uses
 * adapter and emptyView, which initView assigns, so initView must have run before the response
 * arrives. The screen reacts to success in one of two ways: real counts and cards, or zero counts
 * with an empty layout.
 */
package com.evdevik.jujuwan.logic.card

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.card.CardMyAllListAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.MyCardInfo
import com.evdevik.jujuwan.entity.MyCardInfo.CardBean
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

/**
 * <pre>
 *     desc   : 我的卡片 全部
</pre> *
 */
class CardMyAllActivity : BaseActivity(), View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_card_all_mine
    }

    override fun getTitleId(): Int {
        return R.id.title
    }


    override fun initView() {
        val layoutInflater = layoutInflater
        // The recycler's parent is passed only to size the empty layout; with attachToRoot false
        // it stays detached until setEmptyView hands it to the adapter.
        emptyView = layoutInflater.inflate(
            R.layout.view_empty_normal, findViewById<View>(R.id.recycler).parent as ViewGroup, false
        )
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recycler).layoutManager = layoutManager
        // The adapter keeps a reference to datas, so any later change to that list only shows
        // after a notify call.
        adapter = CardMyAllListAdapter(datas)
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter
    }

    val datas = ArrayList<CardBean>()
    lateinit var  emptyView: View
    lateinit var adapter:CardMyAllListAdapter

    override fun initData() {
        NetWorkManager.ApiGet("user/api/promotioncard/cardlist")
            .tag(this)
            .request(object : ACallback<MyCardInfo>() {
                override fun onSuccess(result: MyCardInfo?) {
                    
                    // A null result and a result without cardState are treated alike: both counts
                    // read 0 and the empty layout is shown, while datas is left unchanged.
                    if(result?.cardState==null){
                        findViewById<TextView>(R.id.card_sum).text = "0张"//卡片总数
                        findViewById<TextView>(R.id.card_valid_sum).text = "0张"//激活卡片数
                        adapter.setEmptyView(emptyView)//空布局
                    }else{
                        findViewById<TextView>(R.id.card_sum).text = "${result?.cardState?.all}张"//卡片总数
                        findViewById<TextView>(R.id.card_valid_sum).text = "${result?.cardState?.available}张"//激活卡片数
                        var list: List<CardBean>? = result?.card
                        // Clearing first means a repeated load replaces the cards instead of
                        // appending duplicates.
                        datas.clear()
                        list?.let {
                            datas.addAll(it)
                        }
                        // A cardState with no cards, or a null card list, still ends in the empty
                        // layout.
                        if (datas.size > 0) {
                            adapter.notifyDataSetChanged()
                        } else {
                            adapter.setEmptyView(emptyView)//空布局
                        }
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    // checkCode gets the error before the toast shows its message.
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(activity, errMsg)
                }
            })
    }

    override fun onClick(view: View?) {
        // No view ids are handled, so every click is ignored.
        if (view != null) {
            when (view.id) {
            }
        }
    }
}
