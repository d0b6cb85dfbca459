/*
 * Shows one month's shell ledger entries from the user/advert/searchshellbook endpoint, with the
 * user's current shell balance above the list. initView reads the arguments, seeds startTime and
 * endTime from the current date, inflates the empty and error views and binds an
 * AccountShellAdapter to the shared datas list. initData then requests that range. Choosing a
 * month in the date dialog rewrites startTime and endTime and calls initData again, so the date
 * range is what carries over between requests. Each reply clears and refills datas in place,
 * because the adapter renders that same list.
 */
package com.evdevik.jujuwan.logic.my

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdevik.common.dialog.BaseDialog
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.my.AccountShellAdapter
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.entity.AccountShellDetail
import com.evdevik.jujuwan.ui.dialog.date.DateDialog
import com.evdevik.jujuwan.ui.load.CustomLoadMoreView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import java.util.Calendar
import java.util.Date

class AccountShellFragment : BaseFragment<AccountDetailActivity>(), View.OnClickListener {

    companion object {

        /**
         * Stores viewType in the argument bundle so it is kept if the fragment is recreated.
         * getIntentData reads it back during initView.
         */
        fun newInstance(viewType: Int): AccountShellFragment {
            val fragment =
                AccountShellFragment()
            val bundle = Bundle()
            bundle.putInt("viewType", viewType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.fragment_account_history

    override fun getTitleId() = 0

    private fun getIntentData() {
        // With no arguments, viewType keeps its default of 0.
        val bundle: Bundle = arguments ?: return
        val i = bundle.getInt("viewType", 0)
        viewType = i
    }

    private var viewType = 0
    lateinit var emptyView: View
    lateinit var errorView: View
    var startTime = ""
    var endTime = ""
    /**
     * Backing list shared with the adapter. It is only cleared and refilled, never replaced, so
     * the adapter always sees the current rows.
     */
    var datas: ArrayList<AccountShellDetail.ListBean> = ArrayList()
    private var pageIndex = 1
    override fun isStatusBarEnabled(): Boolean {
        return !super.isStatusBarEnabled()
    }

    override fun initView() {
        getIntentData()
        findViewById<LinearLayout>(R.id.time_layout).setOnClickListener(this)
        findViewById<TextView>(R.id.time_tv).text = "本月"
        // The initial range comes from today's date, which matches the current-month label set
        // just above. onSelected computes both ends the same way for a picked month.
        startTime = AppDateMgr.parseYYYYMMDDbyM(Date(),0)
        endTime = AppDateMgr.parseYYYYMMDDbyM(Date(),1,false)
        // Inflated against the RecyclerView's parent with attachToRoot false, so layout params
        // resolve but nothing is attached until the adapter shows it as its empty view.
        emptyView = layoutInflater.inflate(R.layout.view_empty_normal, (findViewById<RecyclerView>(R.id.recycler).parent as ViewGroup), false)
        emptyView.setOnClickListener{}
        errorView = layoutInflater.inflate(R.layout.view_error, findViewById<RecyclerView>(R.id.recycler).parent as ViewGroup, false)
        // Tapping the error view repeats the request for the current range.
        errorView.setOnClickListener { initData() }
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(bindingActivity, LinearLayoutManager.VERTICAL, false)
        // adapter is lateinit and both request callbacks use it, so it has to be assigned before
        // any response arrives.
        adapter = AccountShellAdapter(datas)
        adapter.setEnableLoadMore(true)
        adapter.setLoadMoreView(CustomLoadMoreView())
        adapter.setOnLoadMoreListener({
        }, findViewById<RecyclerView>(R.id.recycler))
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter
    }
    lateinit var adapter: AccountShellAdapter
    override fun initData() {
        pageIndex = 1
        // Sends the whole range each time; the response replaces datas instead of appending to it.
        NetWorkManager.ApiGet("user/advert/searchshellbook")
            .addParam("startTime", startTime)
            .addParam("endTime", endTime)
            .tag(this)
            .request(object : ACallback<AccountShellDetail>() {
                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    pageIndex = 1
                    // On failure the earlier rows in datas stay. The error view only appears while
                    // the adapter has no rows.
                    adapter.setEmptyView(errorView)
                    ToastUtil.shortshow(bindingActivity, errMsg)
                }

                override fun onSuccess(data: AccountShellDetail) {
                    // The balance is read from the cached user entity rather than from this
                    // response, and is passed through MoneyTextUtil.addComma before the label text
                    // is added.
                    findViewById<TextView>(R.id.sum_tv).text ="当前余额："+MoneyTextUtil.addComma(UserUtil.getInstance(bindingActivity).userEntity.subScriber.shells.toString())+"彩贝"
                    datas.clear()
                    if (data.list != null&& data.list.size>0) {
                        datas.addAll(data.list)
                        adapter.notifyDataSetChanged()
                        // All rows for the range arrive in one response, so load-more is marked
                        // finished right after filling.
                        adapter.loadMoreEnd()


                    } else {
                        // The list is notified of the clear so the previous rows are dropped
                        // before the adapter swaps in the empty view.
                        adapter.notifyDataSetChanged()
                        adapter.setEmptyView(emptyView)
                    }
                }
            })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.time_layout -> {

                // 时间选择对话框
                DateDialog.Builder(bindingActivity)
                    // 设置默认日期
                    .setDate(startTime)
                    // 不选择天数
                    .setIgnoreDay()
                    // 设置自定义监听
                    .setListener(object : DateDialog.OnListener {

                        // month arrives 1-based while Calendar.MONTH is 0-based, so a selected
                        // month of 3 is stored as 2. Both range ends are then derived from this
                        // date.
                        override fun onSelected(dialog: BaseDialog?, year: Int, month: Int, day: Int) {
                            val calendar = Calendar.getInstance()
                            calendar.set(Calendar.YEAR, year)
                            calendar.set(Calendar.MONTH, month - 1)
                            calendar.set(Calendar.DAY_OF_MONTH, day)
                            val time = calendar.time
                            startTime = AppDateMgr.parseYYYYMMDDbyM(time,0)
                            endTime = AppDateMgr.parseYYYYMMDDbyM(time,1,false)
                            // Choosing the current month restores the same label as the initial
                            // load. Any other month shows its formatted year-month.
                            if (AppDateMgr.todayYyyy_Mm() == AppDateMgr.parseYyyy_Mm(time)) {
                                findViewById<TextView>(R.id.time_tv).text = "本月"
                            } else {
                                findViewById<TextView>(R.id.time_tv).text = AppDateMgr.parseYyyy_Mm(time)
                            }
                            // Refetches with the new range; initData resets pageIndex itself.
                            initData()
                        }

                        override fun onCancel(dialog: BaseDialog?) {
                        }
                    })
                    // 显示对话框
                    .show()
            }

        }

    }
}
