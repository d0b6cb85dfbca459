/*
 * Lets the user trade coins for beans: it shows both balances and a preset amount picker, checks
 * the typed amount, then posts the exchange after a money-password dialog. initData reads the
 * cached user from UserUtil once and wires the radio group. The confirm button's path runs through
 * range checks, a bound-phone check and a password-flag check before any request is sent.
 * refreshUserInfo is shared by onRestart and the successful exchange; it replaces the cached user
 * so later reads in onClick see the server's current phone and password flags.
 */
package com.evdevik.jujuwan.logic.shop

import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.entity.ExchangeBean
import com.evdevik.jujuwan.entity.UserEntity
import com.evdevik.jujuwan.logic.login.MoneyPsdActivity
import com.evdevik.jujuwan.logic.my.BindAlipayFaceActivity
import com.evdevik.jujuwan.ui.dialog.CommomTipDialog
import com.evdevik.jujuwan.ui.dialog.MoneyPsdDialog
import com.evdevik.jujuwan.ui.textview.MoneyTextView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

/**
 * 描述：金币兑换豆
 *
 */
class ExchangeBeanActivity : BaseActivity(), View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_exchange_bean
    }

    override fun getTitleId(): Int {
        return R.id.title
    }

    /**
     * Only the confirm button and the set_pwd text get clicks; the radio group gets its own
     * listener in initData instead of going through onClick.
     */
    override fun initView() {
        findViewById<AppCompatButton>(R.id.sure_btn).setOnClickListener(this)
        findViewById<TextView>(R.id.set_pwd).setOnClickListener(this)
    }

    /**
     * Balances and the amount presets depend on subScriber, so when it is null nothing is drawn
     * and the radio buttons never fill the amount field.
     */
    override fun initData() {
        val userEntity = UserUtil.getInstance(this).userEntity
        if (userEntity.subScriber != null) {
            findViewById<MoneyTextView>(R.id.my_icon).text =
                MoneyTextUtil.addComma(userEntity.subScriber?.coins.toString())
            findViewById<MoneyTextView>(R.id.my_bean).text =
                MoneyTextUtil.addComma(userEntity.subScriber?.beans.toString())
            // Each preset writes into edit_icon from the userEntity read at the top of initData,
            // not from a fresh UserUtil read, so it reflects the balance at the time initData ran.
            findViewById<RadioGroup>(R.id.radio_type).setOnCheckedChangeListener(object :RadioGroup.OnCheckedChangeListener{
                override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                    when (checkedId) {
                        R.id.all_btn -> {
                            findViewById<EditText>(R.id.edit_icon).setText(userEntity?.subScriber?.coins.toString())
                        }
                        R.id.half_btn -> {
                            // The half and quarter presets divide coins with div before converting
                            // to text, so the field receives the quotient in coins' own numeric
                            // type.
                            findViewById<EditText>(R.id.edit_icon).setText(userEntity?.subScriber?.coins?.div(2).toString())
                        }
                        R.id.quarter_btn -> {
                            findViewById<EditText>(R.id.edit_icon).setText(userEntity?.subScriber?.coins?.div(4).toString())
                        }
                    }
                }

            })
        }
    }

    /**
     * onRestart runs when the activity comes back from being stopped, such as returning from
     * MoneyPsdActivity or BindAlipayFaceActivity. The balances are re-fetched there so they match
     * the server.
     */
    override fun onRestart() {
        super.onRestart()
        refreshUserInfo()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.sure_btn -> {
                // The user is read again on each click rather than reused from initData, so flags
                // updated by refreshUserInfo are seen here.
                val userEntity = UserUtil.getInstance(this).userEntity
                // Amount checks run in order: empty, below 20000, above 20000000. For example,
                // 19999 shows the too-low toast, 20000 and 20000000 both pass, and 20000001 shows
                // the too-high toast.
                if (findViewById<EditText>(R.id.edit_icon).text.toString().isEmpty()) {
                    ToastUtil.shortshow(this, R.string.exchang_not_input_money)
                } else if (findViewById<EditText>(R.id.edit_icon).text.toString().toLong() < 20000) {
                    ToastUtil.shortshow(this, R.string.exchang_not_20000_money)
                } else if (findViewById<EditText>(R.id.edit_icon).text.toString()
                        .toLong() > 20000000
                ) {
                    ToastUtil.shortshow(this, R.string.exchang_not_200000000_money)
                } else {
                    // A bound phone is required before any exchange. The message differs by
                    // whether a login password is set; a null flag counts as not set.
                    if (userEntity?.subScriber?.phone.isNullOrBlank()) {
                        if (userEntity?.subScriber?.isPassWord == true) {
                            ToastUtil.shortshow(this, "请先去设置页面绑定手机号码")
                        } else {
                            ToastUtil.shortshow(this, "请先去设置页面绑定手机号码与密码")
                        }
                    } else {
                        // With the money-password flag set, a password dialog collects the
                        // password. Without it, MoneyPsdActivity is started and no request is
                        // made.
                        if (userEntity.subScriber.isIsMoneyPass) {
                            MoneyPsdDialog.Builder(this).setOnBuyListener(object : MoneyPsdDialog.OnBuyListener {
                                override fun OnSuccess(password: String) {
                                    // The request sends the field's text as money together with
                                    // the password typed in the dialog. The text is read again
                                    // here, so it is whatever the field holds when the dialog
                                    // succeeds.
                                    NetWorkManager.ApiPost("user/personal/moneyswopbeans")
                                        .addParam("money", findViewById<EditText>(R.id.edit_icon).text.toString())
                                        .addParam("financepwd", password)
                                        .tag(this).request(object : ACallback<ExchangeBean>() {

                                            override fun onSuccess(data: ExchangeBean) {
                                                // Only code 1 counts as success. Any other code
                                                // falls to the else branch and shows the server's
                                                // msg.
                                                if (data.code == 1) {
                                                    // The refresh is started before the dialog appears,
                                                    // so the cached user and balances are updated even
                                                    // if the user dismisses the dialog at once.
                                                    refreshUserInfo()
                                                    // A positive extrabeans picks the message with two
                                                    // placeholders, the entered amount and extrabeans
                                                    // passed through toInt. Otherwise the
                                                    // one-placeholder message is used.
                                                    if (data.extrabeans > 0) {
                                                        CommomTipDialog.Builder(this@ExchangeBeanActivity)
                                                            .setTitle(R.string.exchang_success)
                                                            .setContentText(
                                                                String.format(
                                                                    resources.getString(R.string.exchang_success_tip_extra),
                                                                    findViewById<EditText>(R.id.edit_icon).text.toString(),
                                                                    data.extrabeans.toInt().toString()
                                                                )
                                                            ).addOnDismissListener(object : BaseDialog.OnDismissListener {
                                                                // Dismissing either success dialog finishes the
                                                                // activity, so the screen closes after any
                                                                // successful exchange.
                                                                override fun onDismiss(dialog: BaseDialog?) {
                                                                    finish()
                                                                }
                                                            }).show()
                                                    } else {
                                                        CommomTipDialog.Builder(this@ExchangeBeanActivity).setTitle(
                                                            R.string.exchang_success
                                                        ).setContentText(
                                                            String.format(
                                                                resources.getString(R.string.exchang_success_tip),
                                                                findViewById<EditText>(R.id.edit_icon).text.toString()
                                                            )
                                                        ).addOnDismissListener(object : BaseDialog.OnDismissListener {
                                                            override fun onDismiss(dialog: BaseDialog?) {
                                                                finish()
                                                            }
                                                        }).show()
                                                    }
                                                } else {
                                                    // This dialog has no dismiss listener, so the
                                                    // activity stays open and the user can change the
                                                    // amount and try again.
                                                    CommomTipDialog.Builder(this@ExchangeBeanActivity).setContentText(
                                                        data.msg
                                                    ).show()
                                                }
                                            }

                                            override fun onFail(errCode: Int, errMsg: String) {
                                                // Error code 100 shows a face-auth prompt. Its check
                                                // action opens BindAlipayFaceActivity, and that
                                                // screen's return triggers onRestart's refresh.
                                                if (errCode == 100) {
                                                    CommomTipDialog.Builder(this@ExchangeBeanActivity).setTitle(
                                                        R.string.set_face
                                                    ).setContentText(R.string.alipay_face_auth_warn)
                                                        .setOnCheckListener { startActivity(BindAlipayFaceActivity::class.java) }
                                                        .show()
                                                } else {
                                                    // Every other failure first goes through the
                                                    // inherited checkCode, then shows errMsg in a
                                                    // dialog.
                                                    checkCode(errCode, errMsg)
                                                    CommomTipDialog.Builder(this@ExchangeBeanActivity).setContentText(
                                                        errMsg
                                                    ).show()
                                                }

                                            }
                                        })
                                }

                                // Nothing is done when the password dialog reports failure, so the
                                // screen is left as it was.
                                override fun OnFail() {

                                }
                            }).show()
                        } else {
                            startActivity(MoneyPsdActivity::class.java)
                        }
                    }
                }
            }
            // This branch only shows a toast; it starts no activity and opens no dialog.
            R.id.set_pwd -> {
                ToastUtil.shortshow(this, "设置金融密码去")
            }
        }
    }

    /**
     * Fetches member info, stores it as the cached user and redraws both balances. Like
     * initData, balances are redrawn only when subScriber is present.
     */
    fun refreshUserInfo() {
        // The same endpoint serves both refresh triggers, and each call is tagged with the
        // activity.
        NetWorkManager.ApiGet("user/api/app/memberinfo").tag(this)
            .request(object : ACallback<UserEntity>() {
                override fun onSuccess(userEntity: UserEntity) {
                    // The entity is stored before the views are drawn, so a later onClick or
                    // initData read sees this response even when subScriber is null.
                    UserUtil.getInstance(this@ExchangeBeanActivity).setUserEntity(userEntity)
                    if (userEntity.subScriber != null) {
                        findViewById<MoneyTextView>(R.id.my_icon).text =
                            MoneyTextUtil.addComma(userEntity.subScriber.coins.toString())
                        findViewById<MoneyTextView>(R.id.my_bean).text =
                            MoneyTextUtil.addComma(userEntity.subScriber.beans.toString())
                    }
                }

                // A failed refresh leaves the cached user and both balances unchanged. After
                // checkCode it only shows a toast, not a dialog like the exchange failure does.
                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(this@ExchangeBeanActivity, errMsg)
                }
            })
    }

}
