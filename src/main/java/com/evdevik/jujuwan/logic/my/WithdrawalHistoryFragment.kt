/*
 * Shows a withdrawal history list with the total amount for one month, fetched from the server for
 * a record type taken from the fragment arguments. initView reads viewType, sets the query range
 * to the current month and binds the adapter to the datas list. initData sends startTime, endTime
 * and viewType as a GET request and refills that list or shows the empty or error view. Picking a
 * month in the date dialog resets both range strings, updates the label and calls initData again.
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
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.my.WithdrawAdapter
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.entity.Withdrawal
import com.evdevik.jujuwan.ui.dialog.date.DateDialog
import com.evdevik.jujuwan.utils.TextUtil
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import diy.HttpGetRequest
import java.util.Calendar
import java.util.Date

class WithdrawalHistoryFragment : BaseFragment<WithdrawalHistoryActivity>(), View.OnClickListener {
    /**
     * Starts at 0, the same value as TYPE_COIN, and is sent as the "type" request parameter.
     */
    private var viewType = 0
    lateinit var adapter: WithdrawAdapter
    lateinit var emptyView: View
    lateinit var errorView: View

    /**
     * The adapter is built over this list, and each response refreshes it in place (clear, addAll,
     * notifyDataSetChanged) instead of replacing it.
     */
    var datas = ArrayList<Withdrawal.PayListBean>()

    /**
     * Both range strings are set together, in initView and again on each date pick, and sent
     * unchanged by every initData call, including retries from the error view.
     */
    var startTime = ""
    var endTime = ""

    /**
     * Returns the opposite of the base class's default for this fragment.
     */
    override fun isStatusBarEnabled(): Boolean {
        return !super.isStatusBarEnabled()
    }

    override fun initView() {
        // Runs before any request so that viewType comes from the arguments.
        getIntentData()

        view!!.findViewById<LinearLayout>(R.id.time_layout).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.time_tv).text = "本月"

        // Query range covers the current month
        startTime = AppDateMgr.parseYYYYMMDDbyM(Date(), 0)
        endTime = AppDateMgr.parseYYYYMMDDbyM(Date(), 1, false)

        view!!.findViewById<RecyclerView>(R.id.recycler).layoutManager =
            LinearLayoutManager(bindingActivity, RecyclerView.VERTICAL, false)

        emptyView =
            layoutInflater.inflate(R.layout.view_empty_normal, view!!.findViewById<RecyclerView>(R.id.recycler).parent as ViewGroup, false)
        // An empty listener consumes taps on the empty view so they do nothing.
        emptyView.setOnClickListener { }
        errorView =
            layoutInflater.inflate(R.layout.view_error, view!!.findViewById<RecyclerView>(R.id.recycler).parent as ViewGroup, false)
        // Tapping the error view repeats the request with the current range and type.
        errorView.setOnClickListener { this.initData() }

        adapter = WithdrawAdapter(datas)
        view!!.findViewById<RecyclerView>(R.id.recycler).adapter = adapter
    }

    override fun initData() {
        (NetWorkManager.ApiGet("user/advertwithdraw/payrecordforapp")
            .addParam("startTime", startTime)
            .addParam("endTime", endTime)
            .addParam("type", viewType.toString())
            .tag(this) as HttpGetRequest)
            .request(object : ACallback<Withdrawal>() {
                override fun onSuccess(resp: Withdrawal) {
                    view!!.findViewById<TextView>(R.id.sum_tv).text =
                        String.format(
                            resources.getString(R.string.withdrawal_record_money),
                            TextUtil.formatMoney(resp.totalMoney)
                        )

                    datas.clear()
                    // A null list and an empty list both leave datas cleared and hand emptyView to
                    // the adapter.
                    if (resp.payList != null && resp.payList.size > 0) {
                        datas.addAll(resp.payList)
                    } else {
                        adapter.setEmptyView(emptyView)
                    }
                    adapter.notifyDataSetChanged()
                }

                override fun onFail(code: Int, errorMsg: String) {
                    checkCode(code, errorMsg)
                    // On failure the error view is handed to the adapter, and the message is shown
                    // as a short toast after checkCode sees the code.
                    adapter.setEmptyView(errorView)
                    ToastUtil.shortshow(bindingActivity, errorMsg)
                }
            })
    }

    private fun getIntentData() {
        val bundle = arguments
        if (bundle != null) {
            // A missing key falls back to TYPE_COIN; with no arguments at all, viewType keeps its
            // initial 0.
            viewType = bundle.getInt("viewType", TYPE_COIN)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_withdrawal_history
    }

    companion object {
        fun newInstance(viewType: Int): WithdrawalHistoryFragment {
            val fragment = WithdrawalHistoryFragment()
            val bundle = Bundle()
            // Uses the same "viewType" key that getIntentData reads back.
            bundle.putInt("viewType", viewType)
            fragment.arguments = bundle
            return fragment
        }

        const val TYPE_COIN = 0
        const val TYPE_SHELL = 1
    }

    override fun getTitleId(): Int {
        return 0
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.time_layout -> {
                // The dialog opens at the current range start and is told to ignore the day.
                DateDialog.Builder(bindingActivity).setDate(startTime).setIgnoreDay()
                    .setListener(object : DateDialog.OnListener {
                        override fun onSelected(dialog: BaseDialog?, year: Int, month: Int, day: Int) {
                            val calendar = Calendar.getInstance()
                            calendar.set(Calendar.YEAR, year)
                            // Calendar.MONTH counts from 0, so the dialog's month is shifted down
                            // by one; for example, 3 is stored as 2, Calendar.MARCH.
                            calendar.set(Calendar.MONTH, month - 1)
                            calendar.set(Calendar.DATE, day)

                            startTime = AppDateMgr.parseYYYYMMDDbyM(calendar.time, 0)
                            endTime = AppDateMgr.parseYYYYMMDDbyM(calendar.time, 1, false)
                            // Compares year-month strings: the chosen month matching today's shows
                            // the current-month label, and any other month shows its formatted
                            // year-month.
                            if (AppDateMgr.todayYyyy_Mm() == AppDateMgr.parseYyyy_Mm(calendar.time)) {
                                view!!.findViewById<TextView>(R.id.time_tv).text = "本月"
                            } else {
                                view!!.findViewById<TextView>(R.id.time_tv).text = AppDateMgr.parseYyyy_Mm(calendar.time)
                            }
                            // Reloads the list and total for the new range.
                            initData()
                        }

                        override fun onCancel(dialog: BaseDialog?) {}
                    }).show()
            }
        }
    }
}
