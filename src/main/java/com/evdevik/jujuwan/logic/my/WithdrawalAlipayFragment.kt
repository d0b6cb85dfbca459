/*
 * Lets the user withdraw cash (viewType 0) or shell balance (viewType 1) to a bound Alipay
 * account. newInstance stores the type in the arguments, and initData reads it back, loads member
 * info to switch between the bound and unbound layouts, and wires the two buttons. Confirming
 * validates the amount, requires a bound phone and a money password, asks for that password in a
 * dialog, then posts the withdrawal to an endpoint chosen by viewType. A successful withdrawal or
 * a BindAlipaySuccess event refreshes the matching parent fragment and reruns initData. EventBus
 * registration happens in onSupportVisible when isLazyLoad is set and is removed in
 * onSupportInvisible.
 */
package com.evdevik.jujuwan.logic.my

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseApplication
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.SubResult
import com.evdevik.jujuwan.entity.UserEntity
import com.evdevik.jujuwan.entity.eventbus.BindAlipaySuccess
import com.evdevik.jujuwan.logic.login.BindAlipayActivity
import com.evdevik.jujuwan.logic.login.MoneyPsdActivity
import com.evdevik.jujuwan.ui.dialog.CommomTipDialog
import com.evdevik.jujuwan.ui.dialog.MoneyPsdDialog
import com.evdevik.jujuwan.utils.MobileInfoUtil
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import java.math.BigDecimal

import kotlinx.android.synthetic.main.fragment_withdrawal_alipay.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WithdrawalAlipayFragment : BaseFragment<WithdrawalActivity>() {

    /**
     * Returns the opposite of whatever the base class reports.
     */
    override fun isStatusBarEnabled(): Boolean {
        return !super.isStatusBarEnabled()
    }

    // 0: cash withdrawal, 1: shell withdrawal
    var viewType = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_withdrawal_alipay
    }

    override fun getTitleId(): Int {
        return 0
    }


    override fun initView() {

    }

    /**
     * Besides the first load, this runs again after a successful withdrawal or an Alipay binding
     * event, so each run re-fetches member info and reassigns both click listeners.
     */
    override fun initData() {

        // Runs first so that viewType matches the arguments before the fetch and the button
        // handlers read it.
        getIntentData()

        getData()

        sure_btn.setOnClickListener {
            if (!checkData()) {
                return@setOnClickListener
            }
            // The entity comes from UserUtil, which getData overwrites with fresh member info.
            val userEntity = UserUtil.getInstance(bindingActivity).userEntity
            // A missing or blank phone ends the flow here; the message also asks for a password
            // when isPassWord is false, and asks only for the phone otherwise.
            if (userEntity?.subScriber?.phone.isNullOrBlank()) {
                if (!userEntity?.subScriber?.isPassWord!!) {
                    ToastUtil.shortshow(bindingActivity, "请先去设置页面绑定手机号码与密码")
                } else {
                    ToastUtil.shortshow(bindingActivity, "请先去设置页面绑定手机号码")
                }
                return@setOnClickListener
            }

            // Only users who have set a money password get the password dialog; everyone else is
            // sent to MoneyPsdActivity to set one.
            if (userEntity?.subScriber?.isIsMoneyPass!!) {
                MoneyPsdDialog.Builder(bindingActivity)
                    .setOnBuyListener(object : MoneyPsdDialog.OnBuyListener {
                        override fun OnSuccess(password: String) {
                            // 去fragment 提现
                            var api = if (viewType == 0) {
                                "user/api/personalcenter/cashout"
                            } else {
                                "user/advertwithdraw/shellcash"
                            }
                            // The device identifier falls back to the OAID when supported,
                            // otherwise to an empty string, and is sent as the ip parameter.
                            var ip = MobileInfoUtil.getIMEI(bindingActivity)
                            if (ip.isNullOrBlank())
                                ip = if (BaseApplication.supportOaid) BaseApplication.oaid else ""

                            val money = edit_money.text.toString()

                            // The entered amount is sent in hundredths. For example, "12.345" ×
                            // 100 = 1234.5, rounded down to two places gives 1234.50, and toInt
                            // gives 1234, so any fraction of a hundredth is dropped rather than
                            // rounded up.
                            val coins =
                                money.toBigDecimal().multiply(BigDecimal("100")).setScale(
                                    2, BigDecimal.ROUND_DOWN
                                ).toInt().toString()

                            // The password is sent as entered in the dialog, together with the
                            // amount in hundredths and the fixed payType and payPlat values.
                            NetWorkManager.ApiPost(api)
                                .addParam("payType", "1")
                                .addParam("passWord", password)
                                .addParam("coins", coins)
                                .addParam("ip", ip)
                                .addParam("payPlat", "2")
                                .tag(this)
                                .request(object :
                                    ACallback<SubResult>() {
                                    override fun onSuccess(info: SubResult) {

                                        // Only code 1 counts as success; any other code shows the
                                        // server message under the amount field instead of a
                                        // toast.
                                        if (info.code == 1) {
                                            showDialog()

                                            // The two parent checks are independent, so the
                                            // refresh and initData run only for whichever parent
                                            // type this fragment sits in.
                                            if (parentFragment is WithdrawalFragment) {
                                                (parentFragment as WithdrawalFragment).refreshData()
                                                initData()
                                            }

                                            if (parentFragment is WithdrawalShellFragment) {
                                                (parentFragment as WithdrawalShellFragment).refreshData()
                                                initData()
                                            }


                                        } else {
                                            edit_warn.text = info.msg
                                        }

                                    }

                                    override fun onFail(errCode: Int, errMsg: String) {

                                        // Error code 100 shows a face verification prompt whose
                                        // confirm button opens BindAlipayFaceActivity, and returns
                                        // before the generic error handling below.
                                        if (errCode == 100) {
                                            //提示
                                            CommomTipDialog.Builder(bindingActivity)
                                                .setTitle(R.string.set_face)
                                                .setContentText(R.string.alipay_face_auth_warn)
                                                .setOnCheckListener(object :
                                                    CommomTipDialog.OnCheckListener {
                                                    override fun OnAgree() {
                                                        startActivity(BindAlipayFaceActivity::class.java)
                                                    }
                                                })
                                                .show()


                                            return
                                        }


                                        // All other failures go through checkCode first and then
                                        // show the server message as a toast.
                                        checkCode(errCode, errMsg)
                                        ToastUtil.shortshow(bindingActivity, errMsg)
                                    }
                                })


                        }

                        // Closing or failing the password dialog leaves the screen unchanged.
                        override fun OnFail() {

                        }
                    }).show()

            } else {
                // 设置密码
                startActivity(MoneyPsdActivity::class.java)
            }

        }

        // Opens the Alipay binding screen for a result under ConfigInfo.REQUEST_CODE_ALIPAY.
        attention_btn.setOnClickListener {
            val intent = Intent(bindingActivity, BindAlipayActivity::class.java)
            startActivityForResult(intent, ConfigInfo.REQUEST_CODE_ALIPAY)
        }

    }

    /**
     * Loads member info, stores it in UserUtil for the checks in the confirm handler, and shows
     * the bound layout only when zhiFuBao is non-blank.
     */
    private fun getData() {
        NetWorkManager.ApiGet("user/api/app/memberinfo")
            .tag(this)
            .request(object : ACallback<UserEntity>() {
                override fun onSuccess(user: UserEntity) {
                    val instance = UserUtil.getInstance(bindingActivity)
                    instance.setUserEntity(user)
                    if (!user.subScriber?.zhiFuBao.isNullOrBlank()) {
                        un_attention_layout.visibility = View.GONE
                        attention_layout.visibility = View.VISIBLE

                    } else {
                        un_attention_layout.visibility = View.VISIBLE
                        attention_layout.visibility = View.GONE
                    }

                    // The account and name are formatted into their string resources even when the
                    // values are null, so the text is set in both branches.
                    account.text = String.format(
                        bindingActivity.resources.getString(R.string.withdrawal_alipay_account),
                        user.subScriber?.zhiFuBao
                    )
                    name.text = String.format(
                        bindingActivity.resources.getString(R.string.withdrawal_alipay_name),
                        user.subScriber?.realName
                    )

                }

                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(bindingActivity, errMsg)
                }
            })

    }


    /**
     * The EventBus subscription is added only when isLazyLoad is true, and it is paired with the
     * unregister call in onSupportInvisible.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if (isLazyLoad) {
            EventBus.getDefault().register(this)
            getData()
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Shows the success message; the confirm button opens WithdrawalHistoryActivity to view past
     * withdrawals.
     */
    private fun showDialog() {
        CommomTipDialog.Builder(bindingActivity)
            .setTitle("恭喜")
            .setContentText("提现成功")
            .setButtonTxt("查看")
            .setOnCheckListener(object : CommomTipDialog.OnCheckListener {
                override fun OnAgree() {
                    //查看提现记录
                    this@WithdrawalAlipayFragment.startActivity(
                        Intent(
                            bindingActivity,
                            WithdrawalHistoryActivity::class.java
                        )
                    )
                }
            }).show()
    }


    /**
     * Runs on the main thread and refreshes only when the parent matches the type: viewType 0
     * needs WithdrawalFragment and viewType 1 needs WithdrawalShellFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BindAlipaySuccess) {
        if (viewType == 0) {
            if (parentFragment is WithdrawalFragment) {
                (parentFragment as WithdrawalFragment).refreshData()
                initData()
            }
        } else if (viewType == 1) {
            if (parentFragment is WithdrawalShellFragment) {
                (parentFragment as WithdrawalShellFragment).refreshData()
                initData()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Checks run in order: blank input, more than 10000, then the minimum for the type (2 for
     * cash, 20 for shell). For example, "15" passes for cash but fails for shell, and "10000.5"
     * fails the upper limit for both.
     */
    private fun checkData(): Boolean {
        val userEntity = UserUtil.getInstance(bindingActivity).userEntity

        val money = edit_money.text.toString()

        if (money.isNullOrBlank()) {
            edit_warn.text = "请输入金额"
            return false
        }

        if (edit_money.text.toString().toDouble() > 10000) {
            edit_warn.text = "支付宝单次最高可提现10000元"
            return false
        }

        if (viewType == 0) {
            // 现金
            if (edit_money.text.toString().toDouble() < 2) {
                edit_warn.text = "请输入有效提现金额"
                return false
            }
        } else if (viewType == 1) {
            // 贝壳
            if (edit_money.text.toString().toDouble() < 20) {
                edit_warn.text = "请输入有效提现金额"
                return false
            }
        }


        // Passing every check clears any earlier warning.
        edit_warn.text = ""
        return true
    }

    companion object {

        /**
         * The type travels in the arguments under "viewType" so that it survives fragment
         * re-creation; getIntentData reads it back.
         */
        fun newInstance(viewType: Int) = WithdrawalAlipayFragment().apply {
            val bundle = Bundle()
            bundle.putInt("viewType", viewType)
            arguments = bundle
        }
    }

    /**
     * Without arguments, viewType stays at its current value, which is 0 for a new instance.
     */
    private fun getIntentData() {
        arguments?.let {
            viewType = it.getInt("viewType", 0)
        }
    }

}
