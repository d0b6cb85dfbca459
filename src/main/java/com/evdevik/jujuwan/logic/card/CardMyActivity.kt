/*
 * Lists the user's gift cards of one type and lets the user reorder them in place. initView reads
 * the card type from the launching intent, wires the two header layouts to onClick and attaches
 * the adapter to datas. initData fetches the card records for that type, adds them to datas, and
 * shows the empty view when none arrive. Each header click re-sorts datas by validity time or by
 * cardstate, flipping between two orders on successive clicks and swapping the arrow icon to
 * match.
 */
package com.evdevik.jujuwan.logic.card

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdevik.common.utils.AppDateMgr
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.card.CardMyListAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.CardDetail
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import kotlinx.android.synthetic.main.activity_card_my.*

import java.util.Collections

/**
 * 我的礼券
 */
class CardMyActivity : BaseActivity(),View.OnClickListener {

    /**
     * Sorting changes datas, the list the adapter holds, so each branch only needs
     * notifyDataSetChanged to redraw. Collections.sort is stable, so records the comparator calls
     * equal keep their relative order.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.increase_layout -> {
                // timeOrder records which order is shown, so clicks alternate: the first click
                // gives later times first, and the next gives earlier times first.
                if (!timeOrder) {
                    Collections.sort(datas, object : java.util.Comparator<CardDetail.RecordListBean> {
                        override fun compare(o1: CardDetail.RecordListBean, o2: CardDetail.RecordListBean): Int {
                            // Cards with equal times compare as equal. This branch puts later
                            // validity times first.
                            val diff = AppDateMgr.parseYYYYMMDDHHMMSS(o1.validtimeStr) - AppDateMgr.parseYYYYMMDDHHMMSS(o2.validtimeStr)
                            // Only the sign of diff is used, mapped to -1 or 1 rather than
                            // returned as is; e.g. parsed values 200 and 100 give diff 100, so
                            // this returns -1 and the first record sorts ahead.
                            if (diff > 0) {
                                return -1
                            }
                            if (diff < 0) {
                                return 1
                            }
                            return 0
                        }
                    })
                    adapter.notifyDataSetChanged()
                    timeOrder = true
                    increase.setImageResource(R.mipmap.icon_decrease)
                } else {
                    Collections.sort(datas, object : java.util.Comparator<CardDetail.RecordListBean> {
                        override fun compare(o1: CardDetail.RecordListBean, o2: CardDetail.RecordListBean): Int {
                            // Opposite order: earlier validity times come first.
                            val diff = AppDateMgr.parseYYYYMMDDHHMMSS(o1.validtimeStr) - AppDateMgr.parseYYYYMMDDHHMMSS(o2.validtimeStr)
                            if (diff < 0) {
                                return -1
                            }
                            if (diff > 0) {
                                return 1
                            }
                            return 0
                        }
                    })
                    adapter.notifyDataSetChanged()
                    timeOrder = false
                    increase.setImageResource(R.mipmap.icon_increase)
                }
            }
            R.id.status_layout -> {
                // statusOrder alternates the same way: false puts cardstate 1 first, and true puts
                // cardstate 0 first.
                if (!statusOrder) {
                    Collections.sort(datas, object : java.util.Comparator<CardDetail.RecordListBean> {
                        override fun compare(o1: CardDetail.RecordListBean, o2: CardDetail.RecordListBean): Int {
                            // Records with cardstate 1 are put ahead of the others.
                            if (o1.cardstate == 1 && o2.cardstate != 1) {
                                return -1
                            }
                            if (o2.cardstate == 1 && o1.cardstate != 1) {
                                return 1
                            }
                            return 0
                            }
                    })
                    adapter.notifyDataSetChanged()
                    statusOrder = true
                    increase_status.setImageResource(R.mipmap.icon_decrease)
                } else {
                    Collections.sort(datas, object : java.util.Comparator<CardDetail.RecordListBean> {
                        override fun compare(o1: CardDetail.RecordListBean, o2: CardDetail.RecordListBean): Int {
                            // Only cardstate 0 is pulled ahead here; all other states compare
                            // equal to each other, so the stable sort keeps them in their previous
                            // order.
                            if (o1.cardstate == 0 && o2.cardstate != 0) {
                                return -1
                            }
                            if (o2.cardstate == 0 && o1.cardstate != 0) {
                                return 1
                            }
                        return 0
                        }
                    })
                    adapter.notifyDataSetChanged()
                    statusOrder = false
                    increase_status.setImageResource(R.mipmap.icon_increase)
                }
            }

        }
    }


    /**
     * Defaults to 1 and is replaced in initView by the intent's cardtype extra; it is sent as the
     * cardType query parameter.
     */
    private var cardtype:Int=1//礼券类型
    override fun getLayoutId(): Int {
        return R.layout.activity_card_my
    }

    override fun getTitleId(): Int {
        return R.id.title
    }

    lateinit var adapter: CardMyListAdapter
    val datas: ArrayList<CardDetail.RecordListBean> = ArrayList<CardDetail.RecordListBean>()
    lateinit var emptyView: View
    /**
     * Both flags start false, so the first click on either header sorts in that header's first
     * order.
     */
    var timeOrder:Boolean=false
    var statusOrder:Boolean=false
    override fun initView() {
        cardtype= intent.getIntExtra("cardtype",1)
        increase.setOnClickListener(this)
        increase_layout.setOnClickListener(this)
        status_layout.setOnClickListener(this)

        // Inflated without attaching so it can be given to the adapter only when the fetch returns
        // no records.
        emptyView = layoutInflater.inflate(R.layout.view_empty_normal, recycler.parent as ViewGroup, false)
        val lm = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        recycler.layoutManager = lm

        adapter = CardMyListAdapter(datas)
        recycler.adapter = adapter
    }

    override fun initData() {
        NetWorkManager
                .ApiGet("user/api/promotioncard/carddetails")
                .addParam("cardType",cardtype.toString())
                .tag(this)
                .request(object : ACallback<CardDetail>() {

                    override fun onSuccess(data: CardDetail) {
                        // Resets the time toggle, so the next time click sorts later validity
                        // times first.
                        timeOrder=false
                        // Records are appended to what datas already holds rather than replacing
                        // it.
                        datas.addAll(data.recordList)

                        // With no records, the empty view is set instead of notifying the adapter.
                        if (datas.size>0){
                            adapter.notifyDataSetChanged()
                        } else{
                            adapter.setEmptyView(emptyView)
                        }

                    }

                    override fun onFail(errCode: Int, errMsg: String?) {
                        // The error code goes to checkCode before the message is shown as a toast.
                        checkCode(errCode,errMsg)
                        ToastUtil.shortshow(this@CardMyActivity,errMsg)
                    }

                })
    }

}
