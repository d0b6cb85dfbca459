/*
 * Shows the card gift records for one selected day, loaded from the server. initView sets the
 * query window to today and binds the RecyclerView to an adapter that wraps the shared datas list,
 * so it must run before initData, which reads that window and the adapter. initData requests the
 * records for startTime to endTime and refills datas in place. Tapping the search layout opens a
 * date dialog, and picking a date resets both window bounds, relabels the date text and calls
 * initData again.
 */
package com.evdevik.jujuwan.logic.card

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdevik.common.dialog.BaseDialog
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.card.CardSendHistoryListAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.CardData
import com.evdevik.jujuwan.ui.dialog.date.DateDialog
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import java.util.Calendar
import java.util.Date

class CardSendHistoryActivity : BaseActivity(), View.OnClickListener {

    /**
     * Backing list handed to the adapter once; it is cleared and refilled in place so the same
     * adapter keeps seeing the current records.
     */
    val datas = ArrayList<CardData.RecordListBean>()
    lateinit var adapter: CardSendHistoryListAdapter
    lateinit var emptyView: View

    /**
     * Request window: startTime is the chosen day and endTime is derived from the same date with
     * parseYYYYMMDDbyDay(date, 1), so both bounds always move together.
     */
    var startTime = ""
    var endTime = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_card_send_history
    }

    override fun getTitleId(): Int {
        return R.id.title
    }

    override fun initView() {
        findViewById<LinearLayout>(R.id.search_layout).setOnClickListener(this)

        // The first label uses parseYyyy0Mm0Dd plus a "(今天)" suffix, while a date picked later is
        // shown as the plain startTime string.
        findViewById<TextView>(R.id.time_tv)
            .text = AppDateMgr.parseYyyy0Mm0Dd(Date()) + "(今天)"
        startTime = AppDateMgr.parseYyyyMmDd(Date())
        endTime = AppDateMgr.parseYYYYMMDDbyDay(Date(), 1)

        // The recycler's parent only provides layout params here; attachToRoot is false, so the
        // view is not added to the screen until it is handed to the adapter.
        emptyView = layoutInflater.inflate(
            R.layout.view_empty_normal,
            findViewById<RecyclerView>(R.id.recycler).parent as ViewGroup,
            false
        )

        val layoutManager = LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recycler).layoutManager = layoutManager

        adapter = CardSendHistoryListAdapter(datas)
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter
    }

    override fun initData() {
        NetWorkManager.ApiGet("user/api/promotioncard/giftrecord")
            .addParam("startTime", startTime)
            .addParam("endTime", endTime)
            .tag(this)
            .request(object : ACallback<CardData>() {
                override fun onSuccess(card: CardData) {
                    datas.clear()
                    datas.addAll(card.recordList)
                    // A non-empty result refreshes the list; an empty one only installs emptyView
                    // on the adapter, with no notify call in that branch.
                    when (datas.size > 0) {
                        true -> adapter.notifyDataSetChanged()
                        else -> adapter.emptyView = emptyView
                    }
                }

                // On failure datas is left as it was, so the previous day's records stay on
                // screen.
                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    Toast.makeText(getActivity(), errMsg, Toast.LENGTH_SHORT).show()
                }
            })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.search_layout -> {
                DateDialog.Builder(this)
                    .setDate(startTime)
                    .setListener(object : DateDialog.OnListener {
                        override fun onSelected(
                            dialog: BaseDialog?,
                            year: Int,
                            month: Int,
                            day: Int
                        ) {
                            // Starts from the current instant and overwrites only year, month and
                            // day, so the time of day stays the current one.
                            val calendar = Calendar.getInstance()
                            calendar.set(Calendar.YEAR, year)
                            // The dialog reports 1-based months and Calendar counts from 0, so
                            // month 3 becomes Calendar.MONTH 2 (March).
                            calendar.set(Calendar.MONTH, month - 1)
                            calendar.set(Calendar.DAY_OF_MONTH, day)

                            startTime = AppDateMgr.parseYyyyMmDd(calendar.time)
                            endTime = AppDateMgr.parseYYYYMMDDbyDay(calendar.time, 1)
                            findViewById<TextView>(R.id.time_tv).text = startTime

                            // Re-queries with the new window; the old records are replaced only on
                            // success.
                            initData()
                        }

                        // Cancelling keeps the previous window and list.
                        override fun onCancel(dialog: BaseDialog?) {
                        }

                    })
                    .show()
            }
        }
    }

}
