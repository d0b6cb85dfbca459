/*
 * Lets the user buy a VIP tier from a bottom dialog. setData fills the price and duration, the
 * stepper sets a quantity from 1 to 5, and the radio group picks one of two payment routes. On
 * confirm, both routes post a VipOpen request with the tier id, the quantity and a source code of
 * 6 or 8 matching currentBuyType. Route 6 gets a signed order and pays through the Alipay SDK off
 * the main thread, then reports OnSuccess or OnFail; route 8 hands the order to OnOrderInfo and
 * opens a browser chooser. setData must run before the buy button is pressed, because vipBean is
 * lateinit and reading it earlier throws.
 */
package com.evdevik.jujuwan.ui.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import com.alipay.sdk.app.PayTask
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.AliPayInfo
import com.evdevik.jujuwan.entity.AliPayNativeInfo
import com.evdevik.jujuwan.entity.ShopDetail
import com.evdevik.jujuwan.entity.VipConfig
import com.evdevik.jujuwan.entity.VipOpen
import com.evdevik.jujuwan.ui.shop.AddDeleteView
import com.evdevik.jujuwan.utils.alipay.PayResult
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import com.http.network.util.GsonUtil

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class BuyVipDialog {
    class Builder(activity: Context) : BaseDialog.Builder<Builder>(activity), View.OnClickListener, AddDeleteView.OnAmountChangeListener {

        /**
         * Quantity from the stepper; starts at 1 and is sent as vipnum.
         */
        private var amount = 1  // 起始值
        private var shopId = 1  // 商品id
        private var mListener: OnBuyListener? = null
        /**
         * Payment route: 8 while btn1 is checked, which is the default, and 6 for btn2; onClick
         * branches on it and also sends it as fromsource.
         */
        private var currentBuyType = 8
        private lateinit var vipBean : VipConfig.VipInfoBean


        private var mVipImg: ImageView? = null
        private var mNameTv: TextView? = null
        private var mSingleMoneyTv: TextView? = null
        private var mSingleServerTv: TextView? = null
        private var mAllServerTv: TextView? = null
        private var mAllMoneyTv: TextView? = null
        private var mBuyBtn: TextView? = null

        private var addView: AddDeleteView? = null
        private var shopData: ShopDetail? = null  // 商品数据

        private var btn1: RadioButton? = null

        /**
         * Per-unit price in whole units and per-unit days, kept by setData so onAmountChange can
         * recompute the totals.
         */
        private var mSingleMoney = 0
        private var mSingleServerDay = 0


        init {
            setContentView(R.layout.dialog_vip_buy)
            setAnimStyle(AnimAction.BOTTOM)
            setWidth(resources.getDimension(R.dimen.dp_360).toInt())
            setGravity(Gravity.BOTTOM)

            mVipImg = findViewById<ImageView>(R.id.vip_iv)
            mNameTv = findViewById(R.id.name_tv)
            mSingleMoneyTv = findViewById(R.id.all_money_tv)
            mSingleServerTv = findViewById(R.id.server_day_tv1)
            mAllServerTv = findViewById(R.id.all_server_day)
            mAllMoneyTv = findViewById(R.id.all_money_tv)
            mBuyBtn = findViewById(R.id.open_vip_btn)
            mBuyBtn?.setOnClickListener(this)
            addView = findViewById(R.id.add_view)
            // The stepper can go no higher than 5 units.
            addView?.setAmountMax(5)
            addView?.addOnAmountChangeListener(this)

            val radio =findViewById<View>(R.id.radio_buy_type) as RadioGroup
            radio.setOnCheckedChangeListener { group, checkedId ->
                when(checkedId){
                    R.id.btn1 ->
                        currentBuyType = 8
                    R.id.btn2 ->
                        currentBuyType = 6
                }

            }
        }


        fun setOnBuyListener(listener: OnBuyListener): Builder {
            mListener = listener
            return this
        }


        /**
         * Tier ids 8, 9 and 10 each pick a badge image; any other id leaves the image unchanged.
         * prizecoin is divided by 10000 with integer division, e.g. 250000 shows as 25, and the
         * total fields start at the one-unit values.
         */
        fun setData(item: VipConfig.VipInfoBean): Builder {
            vipBean = item
            when(vipBean.id){
                8->mVipImg?.setImageResource(R.mipmap.vip_black_home_icon)
                9->mVipImg?.setImageResource(R.mipmap.vip_diamond_home_icon)
                10->mVipImg?.setImageResource(R.mipmap.vip_superman_home_icon)
            }
            mNameTv?.text = item.appname
            mSingleMoneyTv?.text = "${item.prizecoin/10000}"
            mSingleServerTv?.text = "元/${item.serverday}天"
            mAllMoneyTv?.text = "${item.prizecoin/10000}"
            mAllServerTv?.text = "${item.serverday}天"

            mSingleMoney = item.prizecoin/10000
            mSingleServerDay = item.serverday
            return this
        }

        /**
         * Dismisses on every click, so the requests below run with the dialog already closed and
         * their callbacks work through the activity.
         */
        override fun onClick(v: View?) {
            dismiss() //关闭对话框
            when (v?.id) {
                R.id.open_vip_btn -> {
                    // Route 6 expects an AliPayNativeInfo reply; the tier id and name are copied
                    // onto it before payByAli, so OnSuccess receives them with the order.
                    if (currentBuyType == 6){
                        val vipOpenRequest = VipOpen().apply {
                            vipid = vipBean.id
                            fromsource = 6
                            vipnum = amount
                            usertag = 0
                        }
                        NetWorkManager.ApiPost("user/newvip/openvip").setJson(GsonUtil.gson().toJson(vipOpenRequest)).tag(this).request(object :
                            ACallback<AliPayNativeInfo>() {
                            override fun onSuccess(info: AliPayNativeInfo) {
                                info.vipId = vipBean.id
                                info.vipName = vipBean.appname
                                payByAli(info)
                            }

                            override fun onFail(errCode: Int, errMsg: String) {
                                LogUtil.i("VipOpenActivity", "$errCode $errMsg")
                                // Error code -2 shows its message in a tip dialog; any other code
                                // shows a short toast.
                                if (errCode == -2) {
                                    CommomTipDialog.Builder(getActivity()).setContentText(errMsg).show()
                                } else {
                                    Toast.makeText(getActivity(), errMsg, Toast.LENGTH_SHORT).show()
                                }
                            }
                        })
                    }else{
                        val vipOpenRequest = VipOpen().apply {
                            vipid = vipBean.id
                            fromsource = 8
                            vipnum = amount
                            usertag = 0
                        }
                        NetWorkManager.ApiPost("user/newvip/openvip").setJson(GsonUtil.gson().toJson(vipOpenRequest)).tag(this).request(object : ACallback<AliPayInfo>() {
                            override fun onSuccess(info: AliPayInfo) {
                                // The listener gets the order before the browser opens; code_url
                                // is added to the page address as an encoded query parameter.
                                mListener?.OnOrderInfo(info)

                                // Builds a VIEW intent and wraps it in a chooser, so the user
                                // picks which browser opens the payment page.
                                val intent = Intent()
                                intent.action = "android.intent.action.VIEW"
                                val content_url = Uri.parse("http://www.mobilegame.example/vip/jumph5?url=${Uri.encode(info.code_url)}")

                                intent.data = content_url
                                getActivity().startActivity(Intent.createChooser(intent, "请选择浏览器"))

                            }

                            override fun onFail(errCode: Int, errMsg: String) {
                                LogUtil.i("VipOpenActivity", "$errCode $errMsg")
                                // Same error split as route 6: -2 opens a tip dialog, others a
                                // toast.
                                if (errCode == -2) {
                                    CommomTipDialog.Builder(getActivity()).setContentText(errMsg).show()
                                } else {
                                    ToastUtil.shortshow(getActivity(), errMsg)
                                }
                            }
                        })




                    }

                }
            }

        }

        /**
         * Recomputes the totals from the per-unit values, e.g. 25 per unit and 30 days at quantity
         * 3 show 75 and 90 days. The stored quantity is what the next request sends.
         */
        override fun onAmountChange(v: View, _amount: Int) {
            amount = _amount
            mAllMoneyTv?.text = "${mSingleMoney*_amount}"
            mAllServerTv?.text = "${mSingleServerDay*_amount}"

        }

        /**
         * PayTask.payV2 blocks until the payment flow ends, so it runs on the IO scheduler and its
         * result map is handled on the main thread.
         */
        private fun payByAli(info: AliPayNativeInfo) {
            Observable.create(ObservableOnSubscribe<Map<String, String>> { e ->
                val alipay = PayTask(getActivity())
                val result = alipay.payV2(info.sign, true)
                e.onNext(result)            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Map<String, String>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(payResult: Map<String, String>) {
                    val result = PayResult(payResult)
                    val resultInfo = result.result
                    val resultStatus = result.resultStatus

                    // Status 9000 shows a success toast and passes the order to OnSuccess. 6001 is
                    // shown as cancelled, and any other status as failure; both of those log the
                    // result and call OnFail.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.shortshow(getActivity(), "支付成功")
                        mListener?.OnSuccess(info)
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        LogUtil.e(getActivity(), result.toString())
                        ToastUtil.shortshow(getActivity(), "支付已取消")
                        mListener?.OnFail()
                    } else {
                        LogUtil.e(getActivity(), result.toString())
                        ToastUtil.shortshow(getActivity(), "支付失败")
                        mListener?.OnFail()
                    }
                    dismiss()
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }
            })
        }


    }

    /**
     * Callbacks for both payment routes: OnOrderInfo for the browser route, and OnSuccess or
     * OnFail after the SDK route.
     */
    interface OnBuyListener {
        fun OnSuccess(info: AliPayNativeInfo)
        fun OnOrderInfo(info: AliPayInfo)
        fun OnFail()
    }


}
