/*
 * Shows the history award pool as one flat list in which header rows and card rows are mixed. The
 * GET response holds months, and each month contributes one header entry followed by one entry for
 * each item in its cardComposeList. The adapter is built with separate item and header layouts and
 * reads the same datas list. The empty layout appears only when no months come back.
 */
package com.evdevik.jujuwan.logic.card

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.card.CardPoolIncomeListAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.HistoryPool
import com.evdevik.jujuwan.entity.PoolIncomeEntity
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

/**
 * <pre>
 *     desc   : 历史奖金池 （收益）
</pre> *
 */
class CardPoolIncomeActivity : BaseActivity(), View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_card_pool_income
    }

    override fun getTitleId(): Int {
        return R.id.title
    }

    override fun initView() {
        val layoutInflater = layoutInflater
        emptyView = layoutInflater.inflate(
            R.layout.view_empty_normal, findViewById<View>(R.id.recycler).parent as ViewGroup, false
        )
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recycler).layoutManager = layoutManager
        // The first layout id is for card rows and the second for the month header rows.
        adapter = CardPoolIncomeListAdapter(R.layout.item_card_pool, R.layout.item_card_pool_head, datas)
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter
    }

    val datas = ArrayList<PoolIncomeEntity>()
    lateinit var emptyView: View
    lateinit var adapter: CardPoolIncomeListAdapter

    override fun initData() {
        NetWorkManager.ApiGet("user/api/promotioncard/historyawardpool")
            .tag(this)
            .request(object : ACallback<HistoryPool>() {
                override fun onSuccess(result: HistoryPool) {
                    var list: List<HistoryPool.ReturnListBean> = result.returnList
                    for (v in list) {
                        // The header label joins two parseYYYYMM__ results for the same
                        // activitymonth, one called with -1 as an extra argument, with " - "
                        // between them.
                        datas.add(PoolIncomeEntity(true, AppDateMgr.parseYYYYMM__(v.activitymonth.toString(), -1)
                                + " - " + AppDateMgr.parseYYYYMM__(v.activitymonth.toString())))
                        for (vv in v.cardComposeList) {
                            datas.add(PoolIncomeEntity(vv))
                        }
                    }

                    // A month whose card list is empty still adds its header, so only an empty
                    // returnList reaches the empty layout.
                    if (datas.size > 0) {
                        adapter.notifyDataSetChanged()
                    } else {
                        adapter.setEmptyView(emptyView)//空布局
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    // The qualified this is needed because a bare this inside the object
                    // expression would refer to the callback.
                    ToastUtil.shortshow(this@CardPoolIncomeActivity, errMsg)
                }
            })
    }

    override fun onClick(view: View?) {
        if (view != null) {
            when (view.id) {
            }
        }
    }
}
