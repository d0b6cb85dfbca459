/*
 * Sells shell recharge packages: initData loads the packages and a rate from
 * "user/advert/rechargetage" into datas, which a 3-column grid shows through
 * AdRechargeItemAdapter. Every onResume reloads member info, stores it in UserUtil and shows the
 * comma-grouped shells balance. Submit opens ShellRechargeDialog for the package at the adapter's
 * lastPressIndex. A direct success shows a tip dialog and then finishes with RESULT_OK. The Alipay
 * path only stores orderNum, and onRestart later queries that order and shows the same success
 * dialog. orderNum is cleared on either query result, so each stored order is checked once.
 */
package com.evdevik.jujuwan.logic.advertisement

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.QQUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.advertisement.AdRechargeItemAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.AliPayInfo
import com.evdevik.jujuwan.entity.ReChargrEnum
import com.evdevik.jujuwan.entity.UserEntity
import com.evdevik.jujuwan.logic.login.LoginActivity
import com.evdevik.jujuwan.ui.dialog.AdTipDialog
import com.evdevik.jujuwan.ui.dialog.OnCheckListener
import com.evdevik.jujuwan.ui.dialog.ShellRechargeDialog
import com.evdevik.jujuwan.utils.ShellSpaceItemDecoration
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import kotlinx.android.synthetic.main.activity_ad_recharge.*

class AdvertiseRechargeActivity : BaseActivity(), View.OnClickListener {
    // Set in initView, and must be set before initData's network callback writes rate and data
    // into it.
    lateinit var listAdapter: AdRechargeItemAdapter
    // The same list instance is handed to the adapter and refilled in place on each load.
    var datas = ArrayList<ReChargrEnum.ShellRechargeEnumBean>()
    // Non-null only between OnOrderInfo storing an Alipay order and the order query in onRestart
    // finishing.
    private var orderNum: String? = null
    override fun getLayoutId() = R.layout.activity_ad_recharge
    override fun getTitleId() = R.id.title

    override fun initView() {
        submit.setOnClickListener(this)
        recyclerView.layoutManager = GridLayoutManager(activity, 3)
        // The dimension is truncated to whole pixels by toInt, so 27.5 becomes 27.
        recyclerView.addItemDecoration(ShellSpaceItemDecoration(resources.getDimension(R.dimen.dp_10).toInt()))
        listAdapter = AdRechargeItemAdapter(datas)
        recyclerView.adapter = listAdapter
    }

    override fun initData() {
        NetWorkManager.ApiGet("user/advert/rechargetage").tag(this).request(object : ACallback<ReChargrEnum>() {
            override fun onSuccess(netData: ReChargrEnum) {
                // Clearing first makes a repeated load replace the packages rather than append
                // duplicates.
                datas.clear()
                datas.addAll(netData.shellRechargeEnum)
                // The rate is set before setNewData so the rebound items render with the new rate.
                listAdapter.rate = netData.rate
                listAdapter.setNewData(datas)
            }

            override fun onFail(errCode: Int, errMsg: String) {
                checkCode(errCode, errMsg)
                ToastUtil.shortshow(this@AdvertiseRechargeActivity, errMsg)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first resume and on every return to this screen, so the balance reflects any
        // recharge or login done elsewhere.
        refreshUserInfo()
    }

    override fun onRestart() {
        super.onRestart()
        // The query runs only when an order number was stored. Null or empty skips it.
        if (orderNum != null && orderNum?.isNotEmpty()!!) {
            NetWorkManager.ApiGet("user/pay/alipay/orderinfo").addParam("order", orderNum).tag(this).request(object : ACallback<String>() {
                override fun onSuccess(info: String) {
                    // Cleared before the dialog so another restart cannot query the same order
                    // again.
                    orderNum = null

                    AdTipDialog.Builder(this@AdvertiseRechargeActivity)
                            .setContentText("彩贝充值成功！")
                            .setButtonTxt("朕知道了")
                            .setOnCheckListener(object : OnCheckListener {
                                override fun OnAgree() {
                                    // Tells the calling screen a recharge succeeded before
                                    // closing.
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }
                            })
                            .show()
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    ToastUtil.shortshow(activity, errMsg)
                    // Also cleared on failure, so a failed order check is not retried on the next
                    // restart.
                    orderNum = null
                }
            })
        }
    }

    private fun refreshUserInfo() {
        NetWorkManager.ApiGet("user/api/app/memberinfo").tag(this).request(object : ACallback<UserEntity>() {
            override fun onSuccess(userEntity: UserEntity) {
                val userUtil = UserUtil.getInstance(this@AdvertiseRechargeActivity)
                // Caching the user in UserUtil lets later checks of userEntity see a logged-in
                // user.
                userUtil.userEntity = userEntity
                tv_shells.setText(MoneyTextUtil.addComma(userEntity.subScriber.shells.toString()))
            }

            override fun onFail(errCode: Int, errMsg: String) {
                checkCode(errCode, errMsg)
                ToastUtil.shortshow(this@AdvertiseRechargeActivity, errMsg)
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            2131232019 -> {
                if (UserUtil.getInstance(this).userEntity == null) {
                    startActivityForResult(Intent(this, LoginActivity::class.java), ConfigInfo.REQUEST_CODE_LOGIN)
                    return
                }
            }
            R.id.iv_customer_service -> {
                QQUtil.getInstance().joinQQ(this)
            }
            R.id.submit -> {
                // Before the package list loads, datas is empty and submit does nothing.
                // lastPressIndex must lie within datas.
                if (datas.size > 0) {
                    ShellRechargeDialog.Builder(this).setData(datas[listAdapter.lastPressIndex]).setOnBuyListener(object : ShellRechargeDialog.OnBuyListener {
                        // Payment completed inside the dialog, so success is shown at once with
                        // the same finish-with-RESULT_OK flow as the order check.
                        override fun OnSuccess(password: String) {
                            AdTipDialog.Builder(this@AdvertiseRechargeActivity)
                                    .setContentText("彩贝充值成功！")
                                    .setButtonTxt("朕知道了")
                                    .setOnCheckListener(object : OnCheckListener {
                                        override fun OnAgree() {
                                            setResult(Activity.RESULT_OK)
                                            finish()
                                        }
                                    })
                                    .show()
                        }

                        // Only records the order. Confirmation waits for onRestart after the user
                        // returns to this screen.
                        override fun OnOrderInfo(info: AliPayInfo) {
                            orderNum = info.orderNum
                        }

                        override fun OnFail() {

                        }
                    }).show()
                }
            }
        }
    }
}
