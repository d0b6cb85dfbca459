/*
 * Shows a paged account history list for one balance type, chosen by the "viewType" argument and
 * filtered to one month. initView reads the argument, sets the start and end time from today's
 * date, builds the empty and error views and attaches the adapter with load-more. initData fetches
 * page 1 and replaces the list, loadMore appends later pages, and picking a month in the date
 * dialog updates startTime and endTime and calls initData again. The datas list and pageIndex are
 * shared by both request paths.
 */
package com.evdevik.jujuwan.logic.my

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.my.AccountAdapter
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.AccountDetail
import com.evdevik.jujuwan.ui.dialog.date.DateDialog
import com.evdevik.jujuwan.ui.load.CustomLoadMoreView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import kotlinx.android.synthetic.main.fragment_account_history.*
import java.util.Calendar
import java.util.Date

/**
 * 我的余额
 */
class AccountFragment  : BaseFragment<AccountDetailActivity>(), View.OnClickListener {
    /**
     * A value of 0 labels the balance 聚币 and any other value labels it 聚豆; it is also sent as the
     * "type" parameter and passed to the adapter.
     */
    private var viewType : Int = 0
    lateinit var errorView : View
    lateinit var emptyView : View
    lateinit var adapter: AccountAdapter
    /**
     * This same list instance is handed to the adapter, so it is changed in place: initData clears
     * and refills it, and loadMore appends to it.
     */
    var datas = ArrayList<AccountDetail.Account>()
    var startTime = ""
    var endTime = ""
    /**
     * Page number of the latest request, starting at 1; loadMore raises it before requesting and
     * lowers it again on failure.
     */
    private var pageIndex = 1
    companion object{
        /**
         * The type is stored in the fragment arguments, so it survives fragment recreation;
         * getIntentData reads it back.
         */
        fun newInstance(viewType : Int):AccountFragment {
            val fragment = AccountFragment()
            val bundle = Bundle()
            bundle.putInt("viewType", viewType)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_account_history
    }


    override fun isStatusBarEnabled(): Boolean {
        return !super.isStatusBarEnabled()
    }
    override fun getTitleId(): Int {
        return 0
    }

    override fun initView() {
        // This must run before the adapter is built below, because viewType is passed to
        // AccountAdapter.
        getIntentData()
        time_layout.setOnClickListener(this)
        time_tv.text = "本月"

        // These are the same calls used in onSelected, applied to today's date.
        startTime = AppDateMgr.parseYYYYMMDDbyM(Date(), 0)
        endTime = AppDateMgr.parseYYYYMMDDbyM(Date(), 1, false)

        val layoutInflater = layoutInflater
        emptyView = layoutInflater.inflate(R.layout.view_empty_normal, recycler.parent as ViewGroup, false)
        // Consume clicks on the empty view without reloading
        emptyView.setOnClickListener {

        }
        errorView = layoutInflater.inflate(R.layout.view_error, recycler.parent as ViewGroup, false)
        // Tapping the error view retries from the first page.
        errorView.setOnClickListener{
            initData()
        }
        recycler.layoutManager = LinearLayoutManager(bindingActivity, LinearLayoutManager.VERTICAL, false)
        adapter = AccountAdapter(viewType , datas)
        adapter.setEnableLoadMore(true)
        adapter.setLoadMoreView(CustomLoadMoreView())
        // Scrolling near the end of recycler triggers loadMore for the next page.
        adapter.setOnLoadMoreListener(
                BaseQuickAdapter.RequestLoadMoreListener { loadMore() },
                recycler
        )
        recycler.adapter = adapter
    }

    override fun initData() {
        // Resetting to page 1 makes each fresh query, such as one after a new month is picked,
        // start over.
        pageIndex = 1
        NetWorkManager.ApiGet("user/api/personalcenter/accountbookinfo")
                .tag(this)
                .addParam("startTime" , startTime)
                .addParam("endTime" , endTime)
                .addParam("type" , viewType.toString())
                .addParam("pageNum" , pageIndex.toString())
                .addParam("pageSize", ConfigInfo.PAGE_COUND.toString())
                .request(object : ACallback<AccountDetail>() {
                    override fun onSuccess(info: AccountDetail) {
                        if (viewType == 0){
                            // The response total is shown with thousands separators from addComma.
                            sum_tv.text = "当前余额：${MoneyTextUtil.addComma(info.totalMoney.toString())}聚币"
                        }else{
                            sum_tv.text = "当前余额：${MoneyTextUtil.addComma(info.totalMoney.toString())}聚豆"
                        }
                        // Clearing first stops rows from the previous range from remaining;
                        // setNewData then refreshes the adapter with the same list.
                        datas.clear()
                        if (info.list != null && info.list.size > 0) {
                            datas.addAll(info.list)
                        } else {
                            // The empty view is set only when the page has no rows.
                            adapter.setEmptyView(emptyView)
                        }
                        adapter.setNewData(datas)
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        checkCode(errCode , errMsg)
                        // Failure leaves paging at the first page.
                        pageIndex = 1
                        adapter.setEmptyView(errorView)
                        ToastUtil.shortshow(bindingActivity, errMsg)
                    }
                })
    }

    private fun loadMore() {
        // Raised before the request so that the next page is asked for: after page 1 has loaded,
        // this sends pageNum 2.
        pageIndex++
        NetWorkManager.ApiGet("user/api/personalcenter/accountbookinfo")
                .tag(this)
                .addParam("startTime" , startTime)
                .addParam("endTime" , endTime)
                .addParam("type" , viewType.toString())
                .addParam("pageNum" , pageIndex.toString())
                .addParam("pageSize", ConfigInfo.PAGE_COUND.toString())
                .request(object : ACallback<AccountDetail>() {
                    override fun onSuccess(info: AccountDetail) {
                        if (viewType == 0){
                            sum_tv.text = "当前余额：${MoneyTextUtil.addComma(info.totalMoney.toString())}聚币"
                        }else{
                            sum_tv.text = "当前余额：${MoneyTextUtil.addComma(info.totalMoney.toString())}聚豆"
                        }
                        // A null or empty page ends load-more; any non-empty page, even a short
                        // one, allows one more load.
                        if (info.list != null && info.list.size > 0) {
                            datas.addAll(info.list)
                            adapter.notifyDataSetChanged()
                            adapter.loadMoreComplete()
                        } else {
                            adapter.loadMoreEnd()
                        }


                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        checkCode(errCode , errMsg)
                        // Rolling back means a retry asks for the same page again, for example 2
                        // rather than 3.
                        pageIndex--
                        adapter.loadMoreFail()
                        ToastUtil.shortshow(bindingActivity, errMsg)
                    }
                })
    }

    private fun getIntentData() {
        arguments?.let {
            // Defaults to 0 when the argument is absent.
            viewType = it.getInt("viewType" , 0)
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.time_layout ->{
                // The dialog opens on the current startTime and hides the day field.
                DateDialog.Builder(bindingActivity)
                        .setDate(startTime)
                        .setIgnoreDay()
                        .setListener(object : DateDialog.OnListener {
                            override fun onSelected(dialog: BaseDialog, year: Int, month: Int, day: Int) {
                                val instance = Calendar.getInstance()
                                instance.set(Calendar.YEAR, year)
                                // Calendar months are zero-based, so month 3 from the dialog is
                                // stored as 2.
                                instance.set(Calendar.MONTH, month - 1)
                                instance.set(Calendar.DATE, day)
                                val date = instance.time
                                startTime = AppDateMgr.parseYYYYMMDDbyM(date, 0)
                                endTime = AppDateMgr.parseYYYYMMDDbyM(date, 1, false)
                                // The label compares year-month strings and shows 本月 when the
                                // picked month is the current one.
                                if (AppDateMgr.todayYyyy_Mm() == AppDateMgr.parseYyyy_Mm(date)) {
                                    time_tv.text = "本月"
                                } else {
                                    time_tv.text = AppDateMgr.parseYyyy_Mm(date)
                                }
                                // Reloads from page 1 with the new range.
                                initData()
                            }

                            override fun onCancel(dialog: BaseDialog) {}
                        })
                        .show()
            }
        }
    }

}
