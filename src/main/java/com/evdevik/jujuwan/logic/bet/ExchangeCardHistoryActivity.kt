/*
 * Shows a paged list of exchange card records for one month, fetched from the user/usr/freeca/list
 * endpoint. initView sets the range to the current month and wires the views and adapter. initData
 * then loads page 1 and replaces the list. Scrolling to the end calls loadMore, which appends the
 * next page. Picking a month in the date dialog resets startTime and endTime and calls initData
 * again. All requests share datas, pageIndex and the two range strings, and initData relies on
 * adapter, emptyView and errorView already being set by initView.
 */
package com.evdevik.jujuwan.logic.bet

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.ExchangCardAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.ExchangeCards
import com.evdevik.jujuwan.ui.dialog.date.DateDialog
import com.evdevik.jujuwan.ui.load.CustomLoadMoreView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class ExchangeCardHistoryActivity : BaseActivity(), View.OnClickListener {

    override fun getLayoutId() = R.layout.activity_exchange_card_history

    override fun getTitleId() = R.id.title

    /**
     * The one list the adapter was built on: refreshes clear and refill it and loadMore appends to
     * it, so the activity and adapter always see the same rows.
     */
    val datas = ArrayList<ExchangeCards.ListBean>()
    lateinit var adapter: ExchangCardAdapter
    lateinit var emptyView: View
    lateinit var errorView: View
    /**
     * Range sent with every request; only initView and the dialog's onSelected change it.
     */
    var startTime:String = ""
    var endTime:String = ""

    override fun initView() {

        findViewById<LinearLayout>(R.id.time_layout).setOnClickListener(this)
        findViewById<TextView>(R.id.time_tv).text = "本月"

        // Both ends come from the same helper, with flags 0 and 1, derived from today, matching
        // the initial label.
        startTime = AppDateMgr.parseYYYYMMDDbyM(Date(),0)
        endTime = AppDateMgr.parseYYYYMMDDbyM(Date(),1)

        // Inflated against the recycler's parent for layout params but not attached, so it can be
        // handed to the adapter as its empty view.
        emptyView = layoutInflater.inflate(
            R.layout.view_empty_normal,
            findViewById<RecyclerView>(R.id.recycler).parent as ViewGroup,
            false
        )
        errorView = layoutInflater.inflate(
            R.layout.view_error,
            findViewById<RecyclerView>(R.id.recycler).parent as ViewGroup,
            false
        )
        // Tapping the error view retries by rerunning the whole first-page request.
        errorView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                initData()
            }
        })

        val layoutManager = LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recycler).layoutManager = layoutManager
        adapter = ExchangCardAdapter(datas)
        adapter.setEnableLoadMore(true)
        adapter.setLoadMoreView(CustomLoadMoreView())
        // The loading footer is ended by loadMoreEnd, loadMoreComplete or loadMoreFail, and each
        // branch of loadMore calls one of them.
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener{
            loadMore();
        }, findViewById(R.id.recycler))

        findViewById<RecyclerView>(R.id.recycler).adapter = adapter
    }

    override fun initData() {
        // A refresh replaces the list, so it always starts from the first page
        pageIndex = 1
        NetWorkManager.ApiGet("user/usr/freeca/list")
            .addParam("starttime",startTime)
            .addParam("endtime",endTime)
            .addParam("pagenum",(pageIndex).toString())
            .addParam("pagesize",ConfigInfo.PAGE_COUND.toString())
            .tag(this)
            .request(
                object : ACallback<ExchangeCards>() {

                    override fun onSuccess(info: ExchangeCards) {
                        // Clearing first keeps a new range or a retry from mixing with rows of
                        // earlier pages.
                        datas.clear()
                        // A null or empty page shows emptyView.
                        if (info.list == null || info.list.size <= 0) {
                            adapter.emptyView = emptyView
                        }else{
                            datas.addAll(info.list)
                        }
                        adapter.setNewData(datas)
                    }

                    // datas is left as it was; the error view lets the user retry through
                    // initData.
                    override fun onFail(errCode: Int, errMsg: String) {
                        checkCode(errCode,errMsg)
                        pageIndex = 1
                        adapter.emptyView = errorView
                        ToastUtil.shortshow(this@ExchangeCardHistoryActivity, errMsg)
                    }

                })
    }

    private var pageIndex = 1
    private fun loadMore(){
        // Increment before the request so the first load-more after a refresh asks for page 2. If
        // pages 1 and 2 are loaded, pageIndex is 2 and this asks for 3.
        pageIndex++
        NetWorkManager.ApiGet("user/usr/freeca/list")
            .addParam("starttime",startTime)
            .addParam("endtime",endTime)
            .addParam("pagenum",(pageIndex).toString())
            .addParam("pagesize",ConfigInfo.PAGE_COUND.toString())
            .tag(this)
            .request(
                object : ACallback<ExchangeCards>() {

                    override fun onSuccess(info: ExchangeCards) {
                        // An empty page is treated as the end of the data, and pageIndex stays on
                        // that page until the next refresh resets it.
                        if (info.list == null || info.list.size <= 0) {
                            adapter.loadMoreEnd()
                        }else{
                            datas.addAll(info.list)
                            adapter.notifyDataSetChanged()
                            adapter.loadMoreComplete()
                        }
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        checkCode(errCode,errMsg)
                        // Undo the increment so a retry asks for the same page again; from
                        // pageIndex 3 this returns to 2, and the next try asks for 3.
                        pageIndex--
                        adapter.loadMoreFail()
                        ToastUtil.shortshow(this@ExchangeCardHistoryActivity, errMsg)
                    }

                })
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.time_layout ->{
                // The dialog opens at the current startTime, with day selection ignored.
                DateDialog.Builder(this)
                    .setDate(startTime)
                    .setIgnoreDay()
                    .setListener(object : DateDialog.OnListener {

                        override fun onSelected(
                            dialog: BaseDialog?,
                            year: Int,
                            month: Int,
                            day: Int
                        ) {
                            val calendar = Calendar.getInstance()
                            calendar.set(Calendar.YEAR, year)
                            // Calendar.MONTH is zero-based, so the dialog's 1-based month 3 is
                            // stored as 2, which is March.
                            calendar.set(Calendar.MONTH, month - 1)
                            calendar.set(Calendar.DAY_OF_MONTH, day)
                            val date = calendar.getTime()

                            startTime = AppDateMgr.parseYYYYMMDDbyM(date,0)
                            // Unlike initView, endTime here passes an extra false argument to the
                            // helper.
                            endTime = AppDateMgr.parseYYYYMMDDbyM(date,1,false)

                            // The current month gets the same fixed label as initView; any other
                            // month shows the string from parseYyyy_Mm.
                            if(AppDateMgr.todayYyyy_Mm() == AppDateMgr.parseYyyy_Mm(date)){
                                findViewById<TextView>(R.id.time_tv).text = "本月"
                            }else{
                                findViewById<TextView>(R.id.time_tv).text = AppDateMgr.parseYyyy_Mm(date)
                            }

                            // A new range reloads from page 1, replacing the list.
                            initData()
                        }

                        // Cancelling leaves the range and the list unchanged.
                        override fun onCancel(dialog: BaseDialog?) {
                        }

                    }).show()
            }
        }
    }
}
