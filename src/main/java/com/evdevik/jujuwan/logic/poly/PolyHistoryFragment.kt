/*
 * Shows one currency's account entries for a chosen month, with a balance and interest summary
 * above the list. initView reads viewType from the arguments, sets the month range and builds one
 * of two adapters over the shared datas list. initData fetches the summary and the entry list,
 * keeps only entries whose type equals viewType, and refreshes that adapter. Picking a month in
 * the date dialog resets startTime and endTime and calls initData again. Only the adapter chosen
 * by viewType is created, so every later branch must test viewType the same way to avoid touching
 * an uninitialized one.
 */
package com.evdevik.jujuwan.logic.poly

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.poly.PolyCoinDetailAdapter
import com.evdevik.jujuwan.adapter.poly.PolyDetailAdapter
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.entity.PolyData
import com.evdevik.jujuwan.entity.PolylistBean
import com.evdevik.jujuwan.ui.dialog.date.DateDialog
import com.evdevik.jujuwan.ui.load.CustomLoadMoreView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import kotlinx.android.synthetic.main.fragment_poly_history.*
import java.util.Calendar
import java.util.Date

class PolyHistoryFragment : BaseFragment<PolyDetailActivity>(), View.OnClickListener {
    /**
     * Stays 0 until getIntentData reads the argument; 1 selects coinAdapter and any other value
     * selects beanAdapter, and it is also matched against each entry's type.
     */
    private var viewType: Int = 0
    /**
     * Only one of these two lateinit adapters is assigned in initView; reading the other throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coinAdapter: PolyCoinDetailAdapter
    lateinit var beanAdapter: PolyDetailAdapter

    lateinit var emptyView: View
    lateinit var errorView: View

    /**
     * Both adapters are built over this same list, which is cleared and refilled in place so the
     * adapter keeps seeing it.
     */
    var datas: ArrayList<PolylistBean.ListBean> = java.util.ArrayList()

    var startTime = ""
    var endTime = ""

    /**
     * Inverts whatever the base class reports for this setting.
     */
    override fun isStatusBarEnabled(): Boolean {
        return !super.isStatusBarEnabled()
    }

    override fun initView() {
        // Must run first, because viewType decides which adapter and header are built below.
        getIntentData()

        time_layout.setOnClickListener(this)
        time_tv.text = "本月"
        // These bounds are sent as sTime and eTime on every entry request until the user picks
        // another month.
        startTime = AppDateMgr.parseYYYYMMDDbyM(Date(),0)
        endTime = AppDateMgr.parseYYYYMMDDbyM(Date(),1)
        //空白与错误
        emptyView = layoutInflater.inflate(R.layout.view_empty_normal, recycler.parent as ViewGroup, false)
        emptyView.setOnClickListener {

        }
        // Shown when a request fails, and tapping it retries the whole load.
        errorView = layoutInflater.inflate(R.layout.view_error, recycler.parent as ViewGroup, false)
        errorView.setOnClickListener {
            initData()
        }
        recycler.layoutManager = LinearLayoutManager(bindingActivity, RecyclerView.VERTICAL, false)
        // Coin view gets the coin adapter and header; every other viewType gets the bean versions.
        if (viewType==1)
        {
            //聚币
            coinAdapter = PolyCoinDetailAdapter(datas)
            recycler.adapter = coinAdapter
            coinAdapter.setEnableLoadMore(true)
            coinAdapter.setLoadMoreView(CustomLoadMoreView())
            coinAdapter.setOnLoadMoreListener({

            }, recyclerView)
            //头部信息
            var header = LayoutInflater.from(bindingActivity).inflate(R.layout.layout_poly_coin_top,null)
            coinAdapter.addHeaderView(header)
        }else{
            //聚豆
            beanAdapter = PolyDetailAdapter(datas)
            recycler.adapter = beanAdapter
            beanAdapter.setEnableLoadMore(true)
            beanAdapter.setLoadMoreView(CustomLoadMoreView())
            beanAdapter.setOnLoadMoreListener({

            }, recyclerView)
            //头部信息
            var header = LayoutInflater.from(bindingActivity).inflate(R.layout.layout_poly_top,null)
            beanAdapter.addHeaderView(header)
        }

    }

    /**
     * Reset to 1 on every load, so only the first page is ever requested.
     */
    private var pageIndex = 1
    override fun initData() {
        // The summary request runs alongside the entry request, and each fills separate views, so
        // their replies may arrive in any order.
        getPolyDetail()
        pageIndex = 1

        // A page size of 1000 fetches the month in one call, which is why loadMoreEnd follows
        // every success.
        NetWorkManager.ApiPost("base/vault/api/findvaultabookdetailed")
            .tag(this)
            .addParam("markId","0")
            .addParam("sTime", startTime)
            .addParam("eTime", endTime)
            .addParam("pageNum", pageIndex.toString())
            .addParam("pageSize", "1000")
            .request(object : ACallback<PolylistBean?>() {
                override fun onSuccess(info: PolylistBean?) {
                    info?.let {
                        datas.clear()
                        // Filters by type: with viewType 1 and entry types 1, 2, 1, datas ends up
                        // holding the two type-1 entries.
                        for (bean in info?.list!!)
                        {
                            if (viewType==bean.type)
                            {
                                datas.add(bean)
                            }
                        }
                        if (viewType==1)
                        {
                            // The empty view is attached only when no entry matched this
                            // fragment's type.
                            if (datas.size==0)
                            {
                                coinAdapter.setEmptyView(emptyView)
                            }

                            // Tells the adapter no further page exists, so the load-more footer
                            // stops asking.
                            coinAdapter.loadMoreEnd()
                            coinAdapter.notifyDataSetChanged()
                        }else{
                            if (datas.size==0)
                            {
                                beanAdapter.setEmptyView(emptyView)
                            }
                            beanAdapter.loadMoreEnd()
                            beanAdapter.notifyDataSetChanged()
                        }
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    datas.clear()
                    // Code 1 is treated as no data: the empty view is shown without a toast. Any
                    // other code goes through checkCode, shows the retry view and toasts the
                    // message.
                    if (errCode==1)
                    {
                        if (viewType==1){
                            coinAdapter.setEmptyView(emptyView)
                        }else{
                            beanAdapter.setEmptyView(emptyView)
                        }
                    }else{
                        checkCode(errCode,errMsg)
                        pageIndex = 1
                        if (viewType==1){
                            coinAdapter.setEmptyView(errorView)
                        }else{
                            beanAdapter.setEmptyView(errorView)
                        }

                        ToastUtil.shortshow(bindingActivity, errMsg)
                    }
                    // Runs after datas.clear() in both branches, so rows from an earlier month
                    // disappear.
                    if (viewType==1) coinAdapter.notifyDataSetChanged() else beanAdapter.notifyDataSetChanged()
                }
            });
    }

    private fun getPolyDetail(){
        NetWorkManager.ApiGet("base/vault/api/findbalanceandinterest")
            .tag(this)
            .request(object : ACallback<PolyData>() {
                // Chooses the coin or bean fields by viewType, adds thousands separators, and
                // appends the unit label.
                override fun onSuccess(info: PolyData) {
                        if (viewType==1)
                        {
                            balance_money.text = MoneyTextUtil.addComma(info.vaultCoinsBalance.toString())+"聚币"
                            earn_money.text = MoneyTextUtil.addComma(info.vaultCoinsInterest.toString())+"聚币"
                        }else{
                            balance_money.text = MoneyTextUtil.addComma(info.vaultBeansBalance.toString())+"聚豆"
                            earn_money.text = MoneyTextUtil.addComma(info.vaultBeansInterest.toString()) +"聚豆"
                        }
                }

                override fun onFail(errCode: Int, errMsg: String?) {
                    ToastUtil.shortshow(bindingActivity, errMsg)
                }

            });
    }

    /**
     * 读取传入的参数
     */
    private fun getIntentData() {
        arguments?.let {
            // With no arguments or no key, viewType stays 0.
            viewType = it.getInt("viewType", 0)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //选择时间
            R.id.time_layout -> {
                DateDialog.Builder(bindingActivity)
                    .setDate(startTime)
                    .setIgnoreDay()
                    .setListener(object : DateDialog.OnListener {
                        override fun onSelected(dialog: BaseDialog, year: Int, month: Int, day: Int) {
                            val calendar = Calendar.getInstance()
                            calendar[Calendar.YEAR] = year
                            // The dialog's month is 1-based and Calendar's is 0-based: March
                            // arrives as 3 and is stored as 2.
                            calendar[Calendar.MONTH] = month - 1
                            calendar[Calendar.DAY_OF_MONTH] = day
                            val date = calendar.time
                            startTime = AppDateMgr.parseYYYYMMDDbyM(date,0)
                            endTime =  AppDateMgr.parseYYYYMMDDbyM(date,1,false)
                            // The label reads "本月" when the chosen year-month equals today's;
                            // otherwise it shows the formatted year-month.
                            if (AppDateMgr.todayYyyy_Mm() == AppDateMgr.parseYyyy_Mm(date))
                            {
                                time_tv.text = "本月"
                            }else{
                                time_tv.text = AppDateMgr.parseYyyy_Mm(date)
                            }

                            initData() //请求数据
                        }

                        override fun onCancel(dialog: BaseDialog) {}
                    })
                    .show()
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_poly_history
    override fun getTitleId() = 0
    companion object {
        /**
         * TYPE_COIN matches the viewType == 1 checks above; TYPE_BEAN (2) takes the else branches.
         */
        const val TYPE_COIN: Int = 1  //聚币
        const val TYPE_BEAN: Int = 2 //聚豆

        /**
         * Passes viewType through the arguments Bundle, which Android restores when it recreates
         * the fragment, so getIntentData still finds it.
         */
        fun newInstance(viewType: Int):PolyHistoryFragment{
            val fragment:PolyHistoryFragment = PolyHistoryFragment()
            val bundle = Bundle()
            bundle.putInt("viewType", viewType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
