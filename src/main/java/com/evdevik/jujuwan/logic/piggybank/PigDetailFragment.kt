/*
 * Shows one month's piggy bank wage summary and four expandable sections that break it down by
 * wage type. A caller builds it with newInstance(year, month), and getIntentData copies those
 * arguments into the month and year fields during initView. initData then zero-pads the month into
 * monthStr and requests the month's total and its receive status. Each section header toggles its
 * list and, on a tap while that section's list is still empty, loads that type's items using year
 * and monthStr. Every request is tagged with the fragment, and each callback writes straight into
 * views found through requireView().
 */
package com.evdevik.jujuwan.logic.piggybank

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdevik.common.utils.AppDateMgr
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.piggy.PigDetailListAdapter
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.entity.PigMonthData
import com.evdevik.jujuwan.entity.PigTypeReward
import com.evdevik.jujuwan.entity.Wage
import com.evdevik.jujuwan.ui.textview.MoneyTextView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import diy.HttpGetRequest

import java.util.Calendar
import java.util.Date

/**
 * The fragment also registers as View.OnClickListener, but each section header gets its own
 * anonymous listener in the init methods below.
 */
class PigDetailFragment : BaseFragment<PiggyBankDeatilActivity>(), View.OnClickListener {
    /**
     * Each adapter is assigned only inside a successful detail response, so reading it before that
     * section's first load would throw UninitializedPropertyAccessException.
     */
    lateinit var chessAdapter: PigDetailListAdapter
    lateinit var mobileAdapter: PigDetailListAdapter
    lateinit var rewardAdapter: PigDetailListAdapter
    lateinit var vipAdapter: PigDetailListAdapter

    /**
     * Both stay 0 until getIntentData reads the arguments, and stay 0 if no arguments were set.
     */
    var month = 0
    var year = 0
    /**
     * Two-digit month used in every searchTime parameter; it stays empty until initData fills it,
     * and the header taps read it when they fire.
     */
    var monthStr: String = ""

    /**
     * Returns the opposite of the base class default.
     */
    override fun isStatusBarEnabled(): Boolean {
        return !super.isStatusBarEnabled()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pig_detail
    }

    override fun getTitleId(): Int {
        return 0
    }

    companion object StaticParams{
        /**
         * The ints are boxed into the Bundle as Serializable values, and getIntentData reads them
         * back with getInt under the same keys.
         */
        fun newInstance(year: Int, month: Int): PigDetailFragment {

            val fragment = PigDetailFragment()

            val bundle = Bundle().apply {
                putSerializable("month",month)
                putSerializable("year",year)
            }

            fragment.arguments = bundle

            return fragment
        }
    }

    private fun getIntentData() {
        if (arguments != null) {
            // 0 is the fallback when a key is absent.
            month = requireArguments().getInt("month", 0)
            year = requireArguments().getInt("year", 0)
        }
    }

    /**
     * The title and subtitle read "本" when the requested month number equals the current month;
     * otherwise they carry the month number. Only the month is compared here, while initData also
     * compares the year.
     */
    override fun initView() {
        getIntentData()
        //当前月份
        val month = AppDateMgr.parseMm(Date())
        // For example, if the current month is 5 and this.month is 5, the "本" branch runs; if
        // this.month is 4, "4" is passed to both format strings.
        if (month == this.month) {
            val month_salary_title = requireView().findViewById<TextView>(R.id.month_salary_title)
            month_salary_title.text = String.format(resources.getString(R.string.pig_bank_month), "本")
            val detail_salary = requireView().findViewById<TextView>(R.id.detail_salary)
            detail_salary.text = String.format(resources.getString(R.string.pig_bank_detail_salary), "本")
        } else {
            val month_salary_title = requireView().findViewById<TextView>(R.id.month_salary_title)
            month_salary_title.text = String.format(resources.getString(R.string.pig_bank_month), this.month.toString())
            val detail_salary = requireView().findViewById<TextView>(R.id.detail_salary)
            detail_salary.text = String.format(resources.getString(R.string.pig_bank_detail_salary), this.month.toString())
        }

        // These four calls only attach click listeners, so nothing is fetched for the sections
        // until a header is tapped.
        initChessView()
        initMobileView()
        initRewardView()
        initVipView()

    }

    /**
     * Holds the type 1 items and also serves as the "already loaded" flag, because a request is
     * sent only while this list is empty.
     */
    private var chessDatas = ArrayList<Wage>()

    /**
     * A tap toggles the list visibility and the arrow in every case, and then fetches data only if
     * nothing has been loaded yet. A failed request, or a response with an empty wageList, leaves
     * the list empty, so the next tap requests again.
     */
    private fun initChessView() {
        //1棋牌游戏工资类型项 2手机游戏工资类型项 3比赛奖励工资类型项 4VIP会员工资类型项
        val chess_expand_layout = requireView().findViewById<LinearLayout>(R.id.chess_expand_layout)
        chess_expand_layout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The arrow shows arrow_top while the list is open and arrow_bottom while it is
                // collapsed, so the icon always follows the visibility that was just set.
                if (requireView().findViewById<RecyclerView>(R.id.chess_recycler).visibility == View.GONE) {
                    requireView().findViewById<RecyclerView>(R.id.chess_recycler).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.chess_image_arrow).setImageResource(R.mipmap.arrow_top)
                } else {
                    requireView().findViewById<RecyclerView>(R.id.chess_recycler).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.chess_image_arrow).setImageResource(R.mipmap.arrow_bottom)
                }
                //请求数据
                if (chessDatas.size <= 0) {
                    (NetWorkManager.ApiGet("user/api/piggybank/historywagedetial")
                            .addParam("searchTime", year.toString() + "-" + monthStr)
                            .addParam("type", "1")
                            .tag(this@PigDetailFragment) as HttpGetRequest)
                            .request(object : ACallback<PigTypeReward>() {
                                // The list is cleared before the new items are added, and a fresh
                                // layout manager and adapter are attached on every success instead
                                // of notifying an existing adapter.
                                override fun onSuccess(data: PigTypeReward) {
                                    chessDatas.clear()
                                    chessDatas.addAll(data.wageList)
                                    // The total is converted to text and grouped with commas by
                                    // MoneyTextUtil before display.
                                    requireView().findViewById<MoneyTextView>(R.id.chess_sum_money_tv).text = MoneyTextUtil.addComma(data.totalcoins.toString())
                                    requireView().findViewById<RecyclerView>(R.id.chess_recycler).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                                    chessAdapter = PigDetailListAdapter(chessDatas)
                                    requireView().findViewById<RecyclerView>(R.id.chess_recycler).adapter = chessAdapter
                                }

                                // The error is passed to checkCode and also shown to the user as a
                                // short toast; the collapsed or expanded state set by the tap is
                                // left unchanged.
                                override fun onFail(errCode: Int, errMsg: String) {
                                    checkCode(errCode, errMsg)
                                    ToastUtil.shortshow(activity, errMsg)
                                }
                            })
                }
            }
        })
    }

    /**
     * Type 2 items; the same emptiness rule as chessDatas decides whether a tap triggers a
     * request.
     */
    private var mobileDatas = ArrayList<Wage>()

    /**
     * Works the same way as initChessView, but uses the mobile_* views and requests type "2".
     */
    private fun initMobileView() {
        //1棋牌游戏工资类型项 2手机游戏工资类型项 3比赛奖励工资类型项 4VIP会员工资类型项
        val chess_expand_layout = requireView().findViewById<LinearLayout>(R.id.mobile_expand_layout)
        chess_expand_layout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (requireView().findViewById<RecyclerView>(R.id.mobile_recycler).visibility == View.GONE) {
                    requireView().findViewById<RecyclerView>(R.id.mobile_recycler).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.mobile_image_arrow).setImageResource(R.mipmap.arrow_top)
                } else {
                    requireView().findViewById<RecyclerView>(R.id.mobile_recycler).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.mobile_image_arrow).setImageResource(R.mipmap.arrow_bottom)
                }
                //请求数据
                if (mobileDatas.size <= 0) {
                    (NetWorkManager.ApiGet("user/api/piggybank/historywagedetial")
                            .addParam("searchTime", year.toString() + "-" + monthStr)
                            .addParam("type", "2")
                            .tag(this@PigDetailFragment) as HttpGetRequest)
                            .request(object : ACallback<PigTypeReward>() {
                                // Replaces the list contents, shows the type total in
                                // mobile_sum_money_tv and attaches a new adapter.
                                override fun onSuccess(data: PigTypeReward) {
                                    mobileDatas.clear()
                                    mobileDatas.addAll(data.wageList)
                                    requireView().findViewById<MoneyTextView>(R.id.mobile_sum_money_tv).text = MoneyTextUtil.addComma(data.totalcoins.toString())
                                    requireView().findViewById<RecyclerView>(R.id.mobile_recycler).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                                    mobileAdapter = PigDetailListAdapter(mobileDatas)
                                    requireView().findViewById<RecyclerView>(R.id.mobile_recycler).adapter = mobileAdapter
                                }

                                override fun onFail(errCode: Int, errMsg: String) {
                                    checkCode(errCode, errMsg)
                                    ToastUtil.shortshow(activity, errMsg)
                                }
                            })
                }
            }
        })
    }

    /**
     * Type 3 items; a request is sent only while this list is empty.
     */
    private var rewardDatas = ArrayList<Wage>()

    /**
     * Works the same way as initChessView, but uses the reward_* views and requests type "3".
     */
    private fun initRewardView() {
        //1棋牌游戏工资类型项 2手机游戏工资类型项 3比赛奖励工资类型项 4VIP会员工资类型项
        val chess_expand_layout = requireView().findViewById<LinearLayout>(R.id.reward_expand_layout)
        chess_expand_layout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (requireView().findViewById<RecyclerView>(R.id.reward_recycler).visibility == View.GONE) {
                    requireView().findViewById<RecyclerView>(R.id.reward_recycler).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.reward_image_arrow).setImageResource(R.mipmap.arrow_top)
                } else {
                    requireView().findViewById<RecyclerView>(R.id.reward_recycler).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.reward_image_arrow).setImageResource(R.mipmap.arrow_bottom)
                }
                //请求数据
                if (rewardDatas.size <= 0) {
                    (NetWorkManager.ApiGet("user/api/piggybank/historywagedetial")
                            .addParam("searchTime", year.toString() + "-" + monthStr)
                            .addParam("type", "3")
                            .tag(this@PigDetailFragment) as HttpGetRequest)
                            .request(object : ACallback<PigTypeReward>() {
                                // Replaces the list contents, shows the type total in
                                // reward_sum_money_tv and attaches a new adapter.
                                override fun onSuccess(data: PigTypeReward) {
                                    rewardDatas.clear()
                                    rewardDatas.addAll(data.wageList)
                                    requireView().findViewById<MoneyTextView>(R.id.reward_sum_money_tv).text = MoneyTextUtil.addComma(data.totalcoins.toString())
                                    requireView().findViewById<RecyclerView>(R.id.reward_recycler).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                                    rewardAdapter = PigDetailListAdapter(rewardDatas)
                                    requireView().findViewById<RecyclerView>(R.id.reward_recycler).adapter = rewardAdapter
                                }

                                override fun onFail(errCode: Int, errMsg: String) {
                                    checkCode(errCode, errMsg)
                                    ToastUtil.shortshow(activity, errMsg)
                                }
                            })
                }
            }
        })
    }

    /**
     * Type 4 items; a request is sent only while this list is empty.
     */
    private var vipDatas = ArrayList<Wage>()

    /**
     * Works the same way as initChessView, but uses the vip_* views and requests type "4".
     */
    private fun initVipView() {
        //1棋牌游戏工资类型项 2手机游戏工资类型项 3比赛奖励工资类型项 4VIP会员工资类型项
        val chess_expand_layout = requireView().findViewById<LinearLayout>(R.id.vip_expand_layout)
        chess_expand_layout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (requireView().findViewById<RecyclerView>(R.id.vip_recycler).visibility == View.GONE) {
                    requireView().findViewById<RecyclerView>(R.id.vip_recycler).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.vip_image_arrow).setImageResource(R.mipmap.arrow_top)
                } else {
                    requireView().findViewById<RecyclerView>(R.id.vip_recycler).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.vip_image_arrow).setImageResource(R.mipmap.arrow_bottom)
                }
                //请求数据
                if (vipDatas.size <= 0) {
                    (NetWorkManager.ApiGet("user/api/piggybank/historywagedetial")
                            .addParam("searchTime", year.toString() + "-" + monthStr)
                            .addParam("type", "4")
                            .tag(this@PigDetailFragment) as HttpGetRequest)
                            .request(object : ACallback<PigTypeReward>() {
                                // Replaces the list contents, shows the type total in
                                // vip_sum_money_tv and attaches a new adapter.
                                override fun onSuccess(data: PigTypeReward) {
                                    vipDatas.clear()
                                    vipDatas.addAll(data.wageList)
                                    requireView().findViewById<MoneyTextView>(R.id.vip_sum_money_tv).text = MoneyTextUtil.addComma(data.totalcoins.toString())
                                    requireView().findViewById<RecyclerView>(R.id.vip_recycler).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                                    vipAdapter = PigDetailListAdapter(vipDatas)
                                    requireView().findViewById<RecyclerView>(R.id.vip_recycler).adapter = vipAdapter
                                }

                                override fun onFail(errCode: Int, errMsg: String) {
                                    checkCode(errCode, errMsg)
                                    ToastUtil.shortshow(activity, errMsg)
                                }
                            })

                }
            }
        })
    }


    /**
     * Builds searchTime as year + "-" + a two-digit month, sets it in monthStr for the section
     * requests as well, and fetches the month summary.
     */
    override fun initData() {
        // Month 3 becomes "03" and month 11 stays "11", so for a given year Y the parameter reads
        // "Y-03" or "Y-11".
        if (month < 10) {
            monthStr = "0$month"
        } else {
            monthStr = month.toString()
        }
        (NetWorkManager.ApiGet("user/api/piggybank/historywage")
                .addParam("searchTime", year.toString() + "-" + monthStr)
                .tag(this) as HttpGetRequest)
                .request(object : ACallback<PigMonthData>() {
                    // Three outcomes are possible: no data, the current month still in progress,
                    // or a past month that shows either an unreceived label or the time it was
                    // received.
                    override fun onSuccess(data: PigMonthData) {
                        // With no gain model, the detail area is hidden, the empty layout is
                        // shown, and the salary line gets the no-salary text with the tip in red;
                        // returning here keeps the branches below from dereferencing the model.
                        if (data.gainModel == null) {
                            requireView().findViewById<LinearLayout>(R.id.data_layout).visibility = View.GONE
                            requireView().findViewById<FrameLayout>(R.id.nodata_layout).visibility = View.VISIBLE
                            requireView().findViewById<MoneyTextView>(R.id.month_salary).text = resources.getString(R.string.pig_bank_no_salary)
                            requireView().findViewById<TextView>(R.id.month_salary_time).text = resources.getString(R.string.pig_bank_out_salary_tip)
                            requireView().findViewById<TextView>(R.id.month_salary_time).setTextColor(resources.getColor(R.color.red_common))
                            return
                        }
                        // A total of zero or below is handled exactly like a missing model, so the
                        // sections are not shown for it either.
                        if (data.gainModel.totalwage <= 0) {
                            requireView().findViewById<LinearLayout>(R.id.data_layout).visibility = View.GONE
                            requireView().findViewById<FrameLayout>(R.id.nodata_layout).visibility = View.VISIBLE
                            requireView().findViewById<MoneyTextView>(R.id.month_salary).text = resources.getString(R.string.pig_bank_no_salary)
                            requireView().findViewById<TextView>(R.id.month_salary_time).text = resources.getString(R.string.pig_bank_out_salary_tip)
                            requireView().findViewById<TextView>(R.id.month_salary_time).setTextColor(resources.getColor(R.color.red_common))
                            return
                        }

                        //当前月份
                        val month = AppDateMgr.parseMm(Date())
                        // Both month and year must match today's date; the same month number in
                        // another year falls to the else branch.
                        if (month == this@PigDetailFragment.month && Calendar.getInstance().get(Calendar.YEAR) == year) {
                            requireView().findViewById<LinearLayout>(R.id.data_layout).visibility = View.VISIBLE
                            requireView().findViewById<FrameLayout>(R.id.nodata_layout).visibility = View.GONE
                            // The safe call on gainModel turns a null model into the text
                            // "null" here, but the early returns above already exclude that case.
                            requireView().findViewById<MoneyTextView>(R.id.month_salary).text = MoneyTextUtil.addComma(data.gainModel?.totalwage.toString())
                            // For the current month the received state is not checked, so the red
                            // tip is shown whatever isreceive holds.
                            requireView().findViewById<TextView>(R.id.month_salary_time).text = resources.getString(R.string.pig_bank_out_salary_tip)
                            requireView().findViewById<TextView>(R.id.month_salary_time).setTextColor(resources.getColor(R.color.red_common))
                        } else {
                            // Past months show the total and then pick the status line from
                            // isreceive.
                            requireView().findViewById<LinearLayout>(R.id.data_layout).visibility = View.VISIBLE
                            requireView().findViewById<FrameLayout>(R.id.nodata_layout).visibility = View.GONE
                            requireView().findViewById<MoneyTextView>(R.id.month_salary).text = MoneyTextUtil.addComma(data.gainModel?.totalwage.toString())
                            // Only 0 selects the plain unreceived label; any other value is
                            // treated as received and shows receivetime.
                            if (data.gainModel?.isreceive == 0) {
                                requireView().findViewById<TextView>(R.id.month_salary_time).text = resources.getString(R.string.pig_bank_out_salary)
                            } else {
                                // receivetime is passed to AppDateMgr.parseYyyyMmDdHhMm to produce
                                // the text inserted into the gettime format string.
                                requireView().findViewById<TextView>(R.id.month_salary_time).text = String.format(resources.getString(R.string.pig_bank_detail_gettime), AppDateMgr.parseYyyyMmDdHhMm(data.gainModel!!.receivetime))
                            }
                        }
                    }

                    // The summary layouts keep whatever visibility the layout file gives them when
                    // the request fails.
                    override fun onFail(errCode: Int, errMsg: String) {
                        checkCode(errCode, errMsg)
                        ToastUtil.shortshow(activity, errMsg)
                    }

                })
    }

    /**
     * The when block has no branches, so a click delivered to this listener does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }
}
