/*
 * Shows the user's weekly step trend. initView gives the LineChart the current week number.
 * initData requests the walk record with type 1 and page 1. On success it appends the trend values
 * to points, hands them to the chart, redraws it, and fills in the step and reward totals. On
 * failure it passes the code to checkCode and shows the message as a short toast.
 */
package com.evdevik.jujuwan.logic.step

import android.os.Bundle

import com.evdevik.common.utils.AppDateMgr
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.entity.StepRecordWeek
import com.evdevik.jujuwan.ui.step.LineChart
import com.evdevik.jujuwan.ui.textview.BarlowCondensedMediumTextView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import java.util.Date

class StepMyChartFragment : BaseFragment<StepMyActivity>() {

    var xValues: ArrayList<String> = ArrayList<String>()
    var yValues: ArrayList<Float> = ArrayList<Float>()
    /**
     * Filled only by appending, so each successful response adds its trend to whatever values are
     * already there.
     */
    var points: ArrayList<Long> = ArrayList<Long>()//y轴数据

    override fun getLayoutId(): Int {
        return R.layout.fragment_step_chart
    }

    override fun getTitleId(): Int {
        return 0
    }

    override fun initData() {
        NetWorkManager
            .ApiGet("user/app/runner/walk/record")
            .addParam("type", "1")
            .addParam("pagenum", "1")
            .tag(this)
            .request(object : ACallback<StepRecordWeek>() {
                override fun onSuccess(data: StepRecordWeek) {
                    points.addAll(data.trend)
                    // requireView throws IllegalStateException if the fragment's view no longer
                    // exists when the response arrives.
                    requireView().findViewById<LineChart>(R.id.lineChart).setPoints(points)
                    // Forces a redraw so the chart paints the new points.
                    requireView().findViewById<LineChart>(R.id.lineChart).invalidate()

                    requireView().findViewById<BarlowCondensedMediumTextView>(R.id.tv_step).text = data.walkNum.toString()
                    requireView().findViewById<BarlowCondensedMediumTextView>(R.id.tv_reward).text = data.sumReward.toString()

                }

                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(activity, errMsg)
                }
            })
    }

    override fun initView() {
        // The week number is taken from today's date.
        requireView().findViewById<LineChart>(R.id.lineChart).setWeekNumbr(AppDateMgr.getWeekNumber(Date()))
    }


    companion object StaticParams {
        //获取fragment
        fun newInstance(viewType: Int): StepMyChartFragment {
            val fragment = StepMyChartFragment()
            val bundle = Bundle()
            // The Int is stored as a Serializable under the key viewType.
            bundle.putSerializable("viewType", viewType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
