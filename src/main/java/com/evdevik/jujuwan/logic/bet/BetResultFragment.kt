/*
 * Shows the user's own bets for one issue and lets them open a custom bet screen from those
 * numbers. getIntentData, called at the start of initView, sets betType and phaseId from the
 * fragment arguments, and initData depends on both already being set. betType picks the button
 * drawable, the adapter type and the endpoint path. initData requests the issue with type "1",
 * appends userData to both lists and passes the issue result and bean info to the adapter.
 * Clicking editor sends listdata and betType to BetCustomActivity.
 */
package com.evdevik.jujuwan.logic.bet

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BetResultAdapter
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.entity.BetResult
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import kotlinx.android.synthetic.main.fragment_bet_result.*

class BetResultFragment : BaseFragment<BetResultActivity>(), View.OnClickListener {

    // Sent as the "id" request parameter; it stays empty until getIntentData reads the argument.
    private var phaseId: String = ""
    // Defaults to 111 until getIntentData overwrites it. It picks the button background, the
    // endpoint path and the adapter type, and is forwarded as the "type" extra.
    private var betType: Int = 111
    private var pageIndex = 1
    private lateinit var adapter: BetResultAdapter
    // Gets every userData item from each successful response and is sent as the "list" extra when
    // editor is clicked.
    private var listdata = ArrayList<Int>()

    companion object {
        // The "betType" and "phaseId" keys written here must match those read in getIntentData.
        fun newInstance(betType: Int, phaseId: String): BetResultFragment {
            val fragment = BetResultFragment()
            val bundle = Bundle()
            bundle.putInt("betType", betType)
            bundle.putSerializable("phaseId", phaseId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bet_result
    }

    override fun isStatusBarEnabled(): Boolean {
        // Returns the opposite of the base class setting.
        return !super.isStatusBarEnabled()
    }

    override fun getTitleId(): Int = 0

    override fun initView() {
        getIntentData()
        editor.setOnClickListener(this)
        // Any betType outside these five keeps the background from the layout.
        when (betType) {
            111 -> {
                editor.background = ContextCompat.getDrawable(
                    bindingActivity,
                    R.drawable.btn_4dp_28_speed
                )
            }
            333 -> {
                editor.background =
                    ContextCompat.getDrawable(bindingActivity, R.drawable.btn_4dp_16_luck)
            }
            444 -> {
                editor.background =
                    ContextCompat.getDrawable(bindingActivity, R.drawable.btn_4dp_28_canada)
            }
            222 -> {
                editor.background =
                    ContextCompat.getDrawable(bindingActivity, R.drawable.btn_4dp_28_luck)
            }
            555 -> {
                editor.background =
                    ContextCompat.getDrawable(bindingActivity, R.drawable.btn_4dp_28_sgp)
            }
        }
        recycler.layoutManager = LinearLayoutManager(bindingActivity, LinearLayoutManager.VERTICAL, false)
        // The adapter is built on datas itself, so adding to datas and then calling
        // notifyDataSetChanged shows the new rows.
        adapter = BetResultAdapter(datas)
        adapter.type = betType
        recycler.adapter = adapter
    }

    override fun initData() {
        // The luck path is also the fallback. For example, betType 0 matches no branch and
        // requests enjoy/app/luck/issue.
        var url = "enjoy/app/luck/issue"
        when (betType) {
            111 -> {
                url = "enjoy/app/fast/issue"
            }
            333 -> {
                url = "enjoy/app/joy/issue"
            }
            444 -> {
                url = "enjoy/app/cana/issue"
            }
            222 -> {
                url = "enjoy/app/luck/issue"
            }
            555 -> {
                url = "enjoy/app/sgp/issue"
            }
        }
        NetWorkManager.ApiGet(url)
            .addParam("id", phaseId)
            .addParam("type", "1")
            .tag(this)
            .request(object : ACallback<BetResult>() {
                override fun onSuccess(data: BetResult) {
                    // The editor row shows only when betBeans is above zero. Zero or a negative
                    // value hides it.
                    if (data.issueInfo.betBeans > 0) {
                        editor_layout.visibility = View.VISIBLE
                    } else {
                        editor_layout.visibility = View.GONE
                    }
                    // A null userData leaves the list and the adapter settings unchanged.
                    data.userData?.let {
                        // Items are appended, not replaced, so a second successful response adds
                        // its rows after the first.
                        datas.addAll(it)
                        listdata.addAll(it)
                        adapter.position = data.issueInfo.betResult
                        adapter.getBeans = data.issueInfo.getBeans
                        adapter.notifyDataSetChanged()
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(bindingActivity, errMsg)
                }
            })
    }

    private var datas = ArrayList<Int>()

    private fun getIntentData() {
        // Bundle.getInt returns 0 for a missing key, so here only a null arguments bundle throws.
        // getString returns null for a missing key, so a missing phaseId also throws.
        betType = arguments?.getInt("betType") ?: throw NullPointerException()
        phaseId = arguments?.getString("phaseId") ?: throw NullPointerException()
    }

    override fun onClick(v: View?) {
        // Only editor is registered with this listener in initView.
        when (v?.id) {
            R.id.editor -> {
                val intent = Intent(bindingActivity, BetCustomActivity::class.java)
                intent.putExtra("type", betType)
                intent.putExtra("viewtype", 0)
                intent.putIntegerArrayListExtra("list", listdata)
                startActivity(intent)
            }
        }
    }
}
