/*
 * Withdraws a user's balance to WeChat. initData reads viewType from the arguments, loads member
 * info and wires the submit button. The submit path runs checkData for amount limits, then
 * requires a bound phone and a money password, collects that password in a dialog, requests
 * READ_PHONE_STATE, and posts the amount in cents to one of two endpoints chosen by viewType. The
 * user entity cached in UserUtil is shared state: getData writes it, and checkData and the click
 * handler read it. After a successful withdrawal, the parent fragment refreshes and initData runs
 * again.
 */
package com.evdevik.jujuwan.logic.my

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseApplication
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.entity.SubResult
import com.evdevik.jujuwan.entity.UserEntity
import com.evdevik.jujuwan.logic.login.MoneyPsdActivity
import com.evdevik.jujuwan.ui.dialog.CommomTipDialog
import com.evdevik.jujuwan.ui.dialog.MoneyPsdDialog
import com.evdevik.jujuwan.utils.IPermissionListener
import com.evdevik.jujuwan.utils.MobileInfoUtil
import com.evdevik.jujuwan.utils.PermissionUtil
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.fragment_withdrawal_wechat.*

import java.math.BigDecimal

/**
 * 微信提现
 */
class WithdrawalWechatFragment : BaseFragment<WithdrawalActivity>() {
    /**
     * Inverts the base class's setting, so this fragment takes the opposite status bar behaviour
     * from its parent class.
     */
    override fun isStatusBarEnabled(): Boolean {
        return !super.isStatusBarEnabled()
    }

    companion object {
        /**
         * Stores viewType in the arguments bundle under "viewType" for getIntentData to read back.
         * A value of 0 selects the cashout endpoint with a 0.3 yuan minimum. Any other value
         * selects the shellcash endpoint, and only 1 also applies the 10 yuan minimum.
         */
        fun newInstance(viewType: Int): WithdrawalWechatFragment {
            val fragment = WithdrawalWechatFragment()
            val bundle = Bundle()
            bundle.putInt("viewType", viewType)
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Created in initView and only used when the submit flow requests the phone-state permission,
     * so initView must run before any click.
     */
    private lateinit var rxPermissions: RxPermissions

    /**
     * Stays 0 until getIntentData copies the argument in at the start of initData.
     */
    private var viewType = 0;
    override fun initView() {
        rxPermissions = RxPermissions(this)
    }


    /**
     * getIntentData must run first because both checkData and the endpoint choice read viewType.
     * This method is called again after a successful withdrawal; setOnClickListener replaces the
     * earlier listeners rather than adding new ones.
     */
    override fun initData() {
        getIntentData()
        getData()
        sure_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // Amount problems are reported in edit_warn before any account check or dialog
                // appears.
                if (!checkData()) return
                val userUtil = UserUtil.getInstance(bindingActivity)
                val userEntity = userUtil.userEntity
                // A blank phone blocks the withdrawal. The message depends on isPassWord: it asks
                // for phone and password when no password is set, and for the phone alone
                // otherwise.
                if (userEntity?.subScriber?.phone.isNullOrBlank()) {
                    if (!userEntity?.subScriber?.isPassWord!!) {
                        ToastUtil.shortshow(bindingActivity, "请先去设置页面绑定手机号码与密码")
                    } else {
                        ToastUtil.shortshow(bindingActivity, "请先去设置页面绑定手机号码")

                    }
                    return
                }
                // With a money password set, the password dialog drives the flow. Without one, the
                // user is sent to MoneyPsdActivity to create it, and nothing is submitted.
                if (userEntity?.subScriber?.isIsMoneyPass!!) {
                    MoneyPsdDialog.Builder(bindingActivity)
                        .setOnBuyListener(object : MoneyPsdDialog.OnBuyListener {
                            override fun OnSuccess(password: String) {
                                // The request is sent only from agree, after the permission is
                                // granted. The password from the dialog is captured by the
                                // closures below.
                                PermissionUtil.requestPermission(rxPermissions,
                                    object : IPermissionListener {
                                        override fun agree() {
                                            val withdrawalUrl = if (viewType == 0) {
                                                "user/api/personalcenter/cashout"
                                            } else {
                                                "user/advertwithdraw/shellcash"
                                            }
                                            // The device identifier is the IMEI, or the OAID when
                                            // the IMEI is blank and OAID is supported, and
                                            // otherwise an empty string. It is sent under the "ip"
                                            // parameter.
                                            var imei: String? =
                                                MobileInfoUtil.getIMEI(bindingActivity)
                                            if (imei.isNullOrBlank()) {
                                                imei = if (BaseApplication.supportOaid) {
                                                    BaseApplication.oaid
                                                } else {
                                                    ""
                                                }
                                            }
                                            // coins converts yuan to cents: "12.5" × 100 =
                                            // 1250.00, which is rounded down at scale 2, so toInt
                                            // gives 1250. Because checkData allows at most one
                                            // decimal, the product is always whole, and "0.3"
                                            // becomes 30.
                                            NetWorkManager.ApiPost(withdrawalUrl)

                                                .addParam("payType", "3")
                                                .addParam("passWord", password)
                                                .addParam(
                                                    "coins",
                                                    BigDecimal(edit_money.text.toString()).multiply(
                                                        BigDecimal("100")
                                                    ).setScale(2, BigDecimal.ROUND_DOWN)
                                                        .toInt().toString()
                                                )
                                                .addParam(
                                                    "ip",
                                                    imei
                                                )
                                                .addParam(
                                                    "payPlat",
                                                    "2"//2为微信
                                                )
                                                .tag(this)
                                                .request(object : ACallback<SubResult>() {
                                                    override fun onSuccess(info: SubResult) {
                                                        // Only code 1 counts as success. Any other code puts
                                                        // the server's msg into edit_warn instead of showing
                                                        // a toast.
                                                        if (info.code == 1) {//数据获取成功
                                                            showDialog()
                                                            // Refreshing happens only when the parent is one of
                                                            // the two withdrawal fragments. The following
                                                            // initData call re-fetches member info so the cached
                                                            // user entity matches the new balance.
                                                            val fragment = parentFragment
                                                            if (fragment is WithdrawalFragment) {
                                                                fragment.refreshData()
                                                                initData()
                                                            }
                                                            if (fragment is WithdrawalShellFragment) {
                                                                fragment.refreshData()
                                                                initData()
                                                            }
                                                        } else {
                                                            edit_warn.text = info.msg
                                                        }
                                                    }

                                                    override fun onFail(errCode: Int, errMsg: String) {
                                                        // Error code 100 opens a prompt whose agree button
                                                        // opens BindAlipayFaceActivity, and it returns early
                                                        // so no toast is shown for this case.
                                                        if (errCode == 100) {
                                                            CommomTipDialog.Builder(bindingActivity)
                                                                .setTitle(R.string.set_face)
                                                                .setContentText(R.string.alipay_face_auth_warn)
                                                                .setOnCheckListener(object :
                                                                    CommomTipDialog.OnCheckListener {
                                                                    override fun OnAgree() {
                                                                        startActivity(
                                                                            BindAlipayFaceActivity::class.java
                                                                        )
                                                                    }
                                                                })
                                                                .show()
                                                            return
                                                        }
                                                        // All other failures go through checkCode and are
                                                        // then shown as a toast.
                                                        checkCode(errCode, errMsg)
                                                        ToastUtil.shortshow(
                                                            bindingActivity,
                                                            errMsg
                                                        )
                                                    }

                                                })
                                        }

                                        // Denying the permission only shows a toast; no request is
                                        // sent.
                                        override fun refuse() {
                                            ToastUtil.shortshow(bindingActivity, "权限不足")
                                        }

                                    },
                                    Manifest.permission.READ_PHONE_STATE
                                )
                            }

                            // Cancelling or failing the password dialog is ignored, leaving the
                            // form as it was.
                            override fun OnFail() {
                            }
                        })
                        .show()
                } else {
                    startActivity(MoneyPsdActivity::class.java)
                }
            }
        })
        // Opens WechatFocusActivity, which the attention layout shown by getData points the user
        // to.
        attention_btn.setOnClickListener {
            val intent = Intent(bindingActivity, WechatFocusActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Overwrites the user entity cached in UserUtil, which checkData and the submit handler read.
     * A non-blank weChatOppnId shows the attention layout; otherwise the un-attention layout is
     * shown.
     */
    private fun getData() {
        NetWorkManager.ApiGet("user/api/app/memberinfo").tag(this)
            .request(object : ACallback<UserEntity>() {
                override fun onSuccess(userEntity: UserEntity) {
                    val userUtil = UserUtil.getInstance(bindingActivity)
                    userUtil.userEntity = userEntity
                    if (!userEntity.subScriber.weChatOppnId.isNullOrBlank()) {
                        un_attention_layout.visibility = View.GONE
                        attention_layout.visibility = View.VISIBLE
                    } else {
                        un_attention_layout.visibility = View.VISIBLE
                        attention_layout.visibility = View.GONE
                    }
                    // The account name is formatted only while the fragment is added, since it
                    // reads resources from bindingActivity.
                    if (isAdded) {
                        account.text = String.format(bindingActivity.resources.getString(R.string.withdrawal_wechat_name),userEntity.subScriber.weChatName)
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(bindingActivity, errMsg)
                }
            })
    }

    /**
     * When isLazyLoad is set, member info is reloaded each time the fragment becomes visible, so
     * the WeChat binding state stays current.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if(isLazyLoad){
            getData()
        }
    }

    /**
     * Confirms success; its button opens WithdrawalHistoryActivity.
     */
    internal fun showDialog() {
        CommomTipDialog.Builder(bindingActivity)
            .setTitle("恭喜")
            .setContentText("提现成功")
            .setButtonTxt("查看")
            .setOnCheckListener(object : CommomTipDialog.OnCheckListener {
                override fun OnAgree() {
                    startActivity(
                        Intent(
                            bindingActivity,
                            WithdrawalHistoryActivity::class.java
                        )
                    )
                }

            })
            .show()

    }

    /**
     * The checks run in order and stop at the first failure, writing the reason to edit_warn:
     * blank, unparseable, above 200, more than one decimal, below the viewType minimum, then
     * identity rules. For example, "0.35" fails the decimal check, and "5" with viewType 1 fails
     * the 10 yuan minimum.
     */
    internal fun checkData(): Boolean {
        val userUtil = UserUtil.getInstance(bindingActivity)
        val userEntity = userUtil.userEntity
        if (edit_money.text.toString().isBlank()) {
            edit_warn.text = "请输入金额"
            return false
        }
        try {
            edit_money.text.toString().toDouble()
        } catch (e: Exception) {
            edit_warn.text = "输入金额有误"
            return false
        }
        if (edit_money.text.toString().toDouble() > 200) {
            edit_warn.text = "微信单次最高可提现200元"
            return false
        }
        if (MoneyTextUtil.getNumberDecimalDigits(edit_money.text.toString().toDouble()) > 1) {
            edit_warn.text = "请保留一位小数"
            return false
        }
        if (viewType == 0) {
            if (edit_money.text.toString().toDouble() < 0.3) {
                edit_warn.text = "微信单次最低可提现0.3元"
                return false
            }
        } else if (viewType == 1) {
            if (edit_money.text.toString().toDouble() < 10) {
                edit_warn.text = "微信单次最低可提现10元"
                return false
            }
        }
        // Amounts above 0.3 with no idCard are blocked when the parent's totalMoney is below 100;
        // the parent then shows its authentication prompt. For example, withdrawing 50 with
        // totalMoney 80 is blocked.
        if (edit_money.text.toString().toDouble() > 0.3
            && userEntity?.subScriber?.idCard.isNullOrEmpty()
        ) {
            val fragment = parentFragment
            if (fragment is WithdrawalFragment) {
                if (fragment.totalMoney < 100) {
                    fragment.showAuthentication()
                    return false
                }
            }
            if (fragment is WithdrawalShellFragment) {
                if (fragment.totalMoney < 100) {
                    fragment.showAuthentication()
                    return false
                }
            }
        }
        // Exactly 0.3 with no idCard has its own rule. Under WithdrawalFragment it passes only
        // when totalMoney is 0, while under WithdrawalShellFragment it is blocked below 100.
        if (edit_money.text.toString().toDouble() == 0.3
            && userEntity?.subScriber?.idCard.isNullOrEmpty()
        ) {
            val fragment = parentFragment
            if (fragment is WithdrawalFragment) {
                if (fragment.totalMoney !=0
                ) {
                    fragment.showAuthentication()
                    return false
                }
            }
            if (fragment is WithdrawalShellFragment) {
                if (fragment.totalMoney < 100
                ) {
                    fragment.showAuthentication()
                    return false
                }
            }
        }
        // Clears any earlier warning once every check passes.
        edit_warn.text = ""
        return true
    }

    /**
     * Falls back to 0 when there are no arguments or no key.
     */
    private fun getIntentData() {
        arguments?.run {
            viewType = getInt("viewType", 0)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_withdrawal_wechat
    }

    /**
     * Returns 0 as the title resource id.
     */
    override fun getTitleId(): Int {
        return 0
    }

}
