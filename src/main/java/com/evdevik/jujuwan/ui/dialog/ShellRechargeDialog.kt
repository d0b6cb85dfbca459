/*
 * Shows a recharge dialog anchored to the bottom of the screen, where the user picks one of three
 * payment channels and confirms the package passed to setData. Tapping a channel row updates
 * pay_type and the selected state of the three check images. The confirm button posts pay_type and
 * the package value to the recharge endpoint. For the third-party channel the reply is an
 * AliPayInfo whose code_url opens in a browser chooser; for the other two the reply is an order
 * string handed to payByAli, which runs the Alipay SDK off the main thread and reports the outcome
 * through OnBuyListener. setData must run before confirming, because the click handler
 * dereferences reCharge with !!.
 */
package com.evdevik.jujuwan.ui.dialog

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentActivity

import com.alipay.sdk.app.PayTask
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.AliPayInfo
import com.evdevik.jujuwan.entity.ReChargrEnum
import com.evdevik.jujuwan.utils.alipay.PayResult
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.DecimalFormat

/**
 *    desc   :充值弹窗
 */
class ShellRechargeDialog {

    /**
     * All dialog state lives in the builder, and the view lookups in init run once per builder, so
     * each dialog keeps its own selection and package.
     */
    class Builder (activity: FragmentActivity?) : BaseDialog.Builder<Builder>(activity), View.OnClickListener {

        /**
         * These channel codes are sent as the fromsource parameter; only ALIPAY_THIRD goes through
         * a browser instead of the SDK.
         */
        val WECHAT = 2
        val ALIPAY = 1
        val ALIPAY_THIRD = 9
        /**
         * Starts as ALIPAY_THIRD to match the image preselected at the end of init, so confirming
         * without touching a row uses the browser flow.
         */
        private var pay_type = ALIPAY_THIRD

        private var close:ImageView? = null
        private var tv_money:TextView? = null
        private var img_wechat:ImageView? = null
        private var img_alipay:ImageView? = null
        private var img_alipay_third:ImageView? = null

        /**
         * Set only by setData and null until then.
         */
        private var reCharge:ReChargrEnum.ShellRechargeEnumBean? = null

        /**
         * Optional: every callback is called with ?., so a dialog with no listener still pays and
         * closes.
         */
        private var mListener: OnBuyListener? = null

        init {
            setContentView(R.layout.dialog_shell_recharge)
            setAnimStyle(AnimAction.BOTTOM)
            setGravity(Gravity.BOTTOM)
            // The width comes from a dimension resource truncated to whole pixels; together with
            // the gravity and animation, the dialog slides in from the bottom.
            setWidth(resources.getDimension(R.dimen.dp_360).toInt())

            close = findViewById(R.id.close)
            close?.setOnClickListener(this)
            tv_money = findViewById(R.id.tv_money)
            img_wechat = findViewById(R.id.img_wechat)
            img_alipay = findViewById(R.id.img_alipay)
            img_alipay_third = findViewById(R.id.img_alipay_third)
            // The whole row layouts receive clicks, not just the images, and all of them go to the
            // single onClick below.
            findViewById<AppCompatButton>(R.id.sure).setOnClickListener(this)
            findViewById<LinearLayout>(R.id.ll_wechat).setOnClickListener(this)
            findViewById<LinearLayout>(R.id.ll_alipay_third).setOnClickListener(this)
            findViewById<LinearLayout>(R.id.ll_alipay).setOnClickListener(this)

            //设置默认选中
            img_alipay_third?.isSelected = true
        }

        fun setData(data: ReChargrEnum.ShellRechargeEnumBean): Builder {
            reCharge = data
            val format = DecimalFormat("#.##")
            // Divides money by 100 and formats the result with "#.##", which keeps at most two
            // decimals and drops trailing zeros, so 12.5 shows "12.5" and 12.0 shows "12"; a null
            // money throws here.
            tv_money?.text = format.format((reCharge!!.money!!/100))
            return this
        }

        fun setOnBuyListener(listener: OnBuyListener): Builder {
            mListener = listener
            return this
        }

        /**
         * The channel rows act as a radio group: each branch sets pay_type, selects exactly one of
         * the three images and clears the other two.
         */
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.close -> {
                    dismiss()
                }
                R.id.ll_wechat ->{
                    pay_type = WECHAT
                    img_wechat?.isSelected = true
                    img_alipay_third?.isSelected = false
                    img_alipay?.isSelected = false
                }
                R.id.ll_alipay_third ->{
                    pay_type = ALIPAY_THIRD
                    img_wechat?.isSelected = false
                    img_alipay_third?.isSelected = true
                    img_alipay?.isSelected = false
                }
                R.id.ll_alipay ->{
                    pay_type = ALIPAY
                    img_wechat?.isSelected = false
                    img_alipay_third?.isSelected = false
                    img_alipay?.isSelected = true
                }
                R.id.sure -> {
                    // Both branches post the same parameters; only the expected response type and
                    // what happens afterwards differ.
                    if(pay_type == ALIPAY_THIRD){
                        NetWorkManager.ApiPost("user/advert/rechargeshell")
                            .addParam("fromsource",pay_type.toString())
                            .addParam("tage",reCharge!!.value.toString())
                            .tag(this).request(object : ACallback<AliPayInfo>() {
                                override fun onSuccess(info: AliPayInfo) {
                                    // The listener receives the order before the browser opens.
                                    mListener?.OnOrderInfo(info)
                                    //跳转到支付页面
                                    val intent = Intent()
                                    intent.action = Intent.ACTION_VIEW
                                    // code_url is URL-encoded so it stays a single query parameter
                                    // of the jump page.
                                    intent.data = Uri.parse("http://www.shop.example/vip/jumph5?url=${Uri.encode(info.code_url)}")
                                    // The chooser lets the user pick a browser; the dialog closes
                                    // right after launching it, and the payment result is not
                                    // followed here.
                                    activity.startActivity(Intent.createChooser(intent, "请选择浏览器"))
                                    dismiss()
                                }

                                override fun onFail(errCode: Int, errMsg: String) {
                                    ToastUtil.shortshow(activity, errMsg)
                                }
                            })
                    }else{
                        NetWorkManager.ApiPost("user/advert/rechargeshell")
                            .addParam("fromsource",pay_type.toString())
                            .addParam("tage",reCharge!!.value.toString())
                            .tag(this).request(object : ACallback<String>() {
                                override fun onSuccess(info: String) {
                                    // The response body is the order string, passed unchanged to
                                    // the SDK.
                                    payByAli(info)
                                }

                                override fun onFail(errCode: Int, errMsg: String) {
                                    ToastUtil.shortshow(activity, errMsg)
                                }
                            })
                    }


                }
            }
        }

        /**
         * PayTask.payV2 blocks while the Alipay payment screen runs, so the work is subscribed on
         * the io scheduler and its result map is observed on the main thread, where toasts and
         * dismiss can run. The observable emits one result and never calls onComplete.
         */
        private fun payByAli(info: String){
            Observable.create<Map<String, String>> { emitter ->
                val alipay = PayTask(activity)
                val result = alipay.payV2(info, true)
                emitter.onNext(result)
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe( object: Observer<Map<String, String>?> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(result: Map<String, String>) {
                        // PayResult wraps the raw result map so its fields can be read by name.
                        val payResult = PayResult(result)
                        payResult.result// 同步返回需要验证的信息
                        // There are three outcomes: "9000" counts as success, "6001" as cancelled
                        // and anything else as failure. All three close the dialog, and the last
                        // two log the result and call OnFail.
                        val resultStatus = payResult.resultStatus
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            ToastUtil.shortshow(activity, "支付成功")
                            dismiss()
                            // OnSuccess receives the order string that was sent to the SDK, not
                            // anything from the SDK reply.
                            mListener?.OnSuccess(info)
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            LogUtil.e(activity, payResult.toString())
                            ToastUtil.shortshow(activity,  "支付已取消")
                            dismiss()
                            mListener?.OnFail()
                        } else {
                            // 其他值判断为支付失败

                            LogUtil.e(activity, payResult.toString())
                            ToastUtil.shortshow(activity,  "支付失败")
                            dismiss()
                            mListener?.OnFail()
                        }
                    }
                    override fun onError(e: Throwable) {}

                    override fun onComplete() {}
                })
        }
    }

    /**
     * Callbacks implemented by whoever opens the dialog: OnOrderInfo fires only in the browser
     * flow, and OnSuccess and OnFail fire only in the SDK flow.
     */
    interface OnBuyListener {
        //创建订单成功
        fun OnOrderInfo(aliInfo: AliPayInfo)
        //支付成功
        fun OnSuccess(password: String)
        //支付失败
        fun OnFail()
    }
}
