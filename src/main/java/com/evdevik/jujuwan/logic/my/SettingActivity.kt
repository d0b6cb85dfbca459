/*
 * Shows the signed-in user's account settings and sends each row tap to the screen that edits or
 * binds that item. Every onResume fetches member info from the server, stores it in the UserUtil
 * singleton and fills the rows, marking bound items and making their rows unclickable. onClick
 * then reads that stored entity, so every tap is ignored while it is null. The exit row sends a
 * logout request, blanks the global request headers, clears the stored user, returns to
 * MainActivity and posts a LogoutSuccess event.
 */
package com.evdevik.jujuwan.logic.my

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.MainActivity
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.entity.UserEntity
import com.evdevik.jujuwan.entity.eventbus.LogoutSuccess
import com.evdevik.jujuwan.logic.login.BindAlipayActivity
import com.evdevik.jujuwan.logic.login.BindPhoneActivity
import com.evdevik.jujuwan.logic.login.BindWeChatActivity
import com.evdevik.jujuwan.logic.login.ModifyPsdActivity
import com.evdevik.jujuwan.logic.login.MoneyPsdActivity
import com.evdevik.jujuwan.utils.TextUtil
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import org.greenrobot.eventbus.EventBus

class SettingActivity : BaseActivity(), View.OnClickListener {
    /**
     * Registers this activity as the one click listener for every row, and onClick tells the rows
     * apart by view id.
     */
    override fun initView() {
        findViewById<FrameLayout>(R.id.name_layout).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.qq_layout).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.phone_layout).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.psd_layout).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.money_psd_layout).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.wechat_layout).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.alipay_layout).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.address_layout).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.auth_layout).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.face_layout).setOnClickListener(this)
        findViewById<TextView>(R.id.exit_layout).setOnClickListener(this)

        //认证按钮 默认隐藏
        findViewById<FrameLayout>(R.id.auth_layout).visibility = View.GONE
    }

    /**
     * Refreshing on each resume, not once in initData, means that returning from a bind or edit
     * screen shows the updated state.
     */
    override fun onResume() {
        super.onResume()
        refreshUserInfo()
    }

    private fun refreshUserInfo() {
        NetWorkManager.ApiGet("user/api/app/memberinfo").tag(this)
            .request(object : ACallback<UserEntity>() {
                override fun onSuccess(userEntity: UserEntity) {
                    // The fresh entity is stored before the views are filled, so later onClick
                    // decisions use the same data the rows show.
                    UserUtil.getInstance(this@SettingActivity).userEntity = userEntity
                    findViewById<TextView>(R.id.user_name).text = userEntity.username.toString()
                    findViewById<TextView>(R.id.user_id).text = userEntity.id.toString()
                    // Each row changes only when its field is present. A null or blank value
                    // leaves the layout's default text, and nothing here makes a row clickable
                    // again once an earlier resume disabled it.
                    if (!userEntity.subScriber.qq.isNullOrBlank()) {
                        findViewById<TextView>(R.id.user_qq).text = userEntity.subScriber.qq
                    }
                    if (!userEntity.subScriber.phone.isNullOrBlank()) {
                        findViewById<TextView>(R.id.user_phone).text =
                            TextUtil.settingphone(userEntity.subScriber.phone.toString())
                        findViewById<TextView>(R.id.user_phone).visibility = View.VISIBLE
                        // With a phone bound, the phone row stops taking taps, so
                        // BindPhoneActivity can no longer be opened from here.
                        findViewById<FrameLayout>(R.id.phone_layout).isClickable = false
                    }
                    if (userEntity.subScriber.isPassWord) {
                        findViewById<TextView>(R.id.user_psd).text = "修改"
                    }
                    if (userEntity.subScriber.isMoneyPass) {
                        findViewById<TextView>(R.id.user_money_psd).text = "修改"
                    }
                    if (!userEntity.wxLoginId.isNullOrBlank()) {
                        findViewById<FrameLayout>(R.id.wechat_layout).isClickable = false
                        findViewById<TextView>(R.id.user_wechat_binded).visibility = View.VISIBLE
                    }
                    if (!userEntity.subScriber.zhiFuBao.isNullOrBlank()) {
                        findViewById<FrameLayout>(R.id.alipay_layout).isClickable = false
                        findViewById<TextView>(R.id.user_alipay_binded).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.user_alipay_binded).text = userEntity.subScriber.zhiFuBao
                    }
                    if (!userEntity.subScriber.idCard.isNullOrBlank()) {
                        findViewById<FrameLayout>(R.id.auth_layout).isClickable = false
                        findViewById<TextView>(R.id.user_auth_binded).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.user_auth_binded).text = "已认证"
                    }
                    // faceVerify must equal exactly 1. Any other value, such as 0 or 2, leaves the
                    // face row tappable.
                    if (userEntity.faceVerify == 1) {
                        findViewById<FrameLayout>(R.id.face_layout).isClickable = false
                        findViewById<TextView>(R.id.tv_face_binded).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_face_binded).text = "已验证"
                    }
                }

                // On failure checkCode gets the error code first, then the message is toasted, and
                // the rows keep what they showed before.
                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(this@SettingActivity, errMsg)
                }
            })
    }

    override fun onClick(v: View?) {
        val userUtil = UserUtil.getInstance(this)
        val userEntity = userUtil.userEntity
        // While no member info is stored, taps on any row, the exit row included, do nothing.
        if (userEntity == null) return
        when (v?.id) {
            R.id.name_layout -> {
                startActivity(UserNameActivity::class.java)
            }
            R.id.qq_layout -> {
                startActivity(BindQQActivity::class.java)
            }
            R.id.phone_layout -> {
                startActivity(BindPhoneActivity::class.java)
            }
            // ModifyPsdActivity opens only when a phone is bound and isPassWord is true. With a
            // phone but isPassWord false, the tap has no visible effect.
            R.id.psd_layout -> {
                if (userEntity?.subScriber?.phone.isNullOrBlank()) {
                    ToastUtil.shortshow(this, "请绑定手机号码")
                } else if (userEntity?.subScriber?.isPassWord!!) {
                    startActivity(ModifyPsdActivity::class.java)
                }
            }
            // The money password, WeChat and Alipay rows share one gate: a bound phone opens the
            // screen, otherwise isPassWord picks which toast text is shown.
            R.id.money_psd_layout -> {
                if (!userEntity?.subScriber?.phone.isNullOrBlank()) {
                    startActivity(MoneyPsdActivity::class.java)
                } else {
                    if (userEntity?.subScriber?.isPassWord!!) {
                        ToastUtil.shortshow(this, "请绑定手机号码和密码")
                    } else {
                        ToastUtil.shortshow(this, "请绑定手机号码")
                    }
                }
            }
            // Same gate as the money password row, leading to BindWeChatActivity.
            R.id.wechat_layout -> {
                if (!userEntity?.subScriber?.phone.isNullOrBlank()) {
                    startActivity(BindWeChatActivity::class.java)
                } else {
                    if (userEntity?.subScriber?.isPassWord!!) {
                        ToastUtil.shortshow(this, "请绑定手机号码和密码")
                    } else {
                        ToastUtil.shortshow(this, "请绑定手机号码")
                    }
                }
            }
            // Same gate again, leading to BindAlipayActivity.
            R.id.alipay_layout -> {
                if (!userEntity?.subScriber?.phone.isNullOrBlank()) {
                    startActivity(BindAlipayActivity::class.java)
                } else {
                    if (userEntity?.subScriber?.isPassWord!!) {
                        ToastUtil.shortshow(this, "请绑定手机号码和密码")
                    } else {
                        ToastUtil.shortshow(this, "请绑定手机号码")
                    }
                }
            }
            R.id.address_layout -> {
                LogUtil.e("AddressListActivity", "AddressListActivity")
                startActivity(AddressListActivity::class.java)
            }
            R.id.auth_layout -> {
                startActivity(BindAuthActivity::class.java)
            }
            R.id.face_layout -> {
                startActivity(BindAlipayFaceActivity::class.java)
            }
            R.id.exit_layout -> {
                // The appexit request is started before the local logout steps below and is not
                // awaited. Its success callback is empty and a failure only shows a toast, so the
                // local logout goes ahead whatever the server replies.
                NetWorkManager.ApiGet("user/api/app/appexit")
                    .tag(this)
                    .request(object : ACallback<kotlin.String>() {
                        override fun onSuccess(msg: String) {

                        }

                        override fun onFail(errCode: Int, errMsg: String) {
                            ToastUtil.shortshow(this@SettingActivity, errMsg)
                        }
                    })
                // Sets the Spm, Authorization and bscred entries to empty strings and hands the
                // map to NetWorkManager's shared config, replacing the previous session's header
                // values there.
                val responseHeaders: MutableMap<String, String> = HashMap()
                responseHeaders["Spm"] = ""
                responseHeaders["Authorization"] = ""
                responseHeaders["bscred"] = ""
                NetWorkManager.CONFIG().globalHeaders(responseHeaders)
                LogOutChat()
                val userUtil = UserUtil.getInstance(this)
                // Clearing the stored entity makes onClick ignore taps until a later member info
                // fetch succeeds.
                userUtil.userEntity = null
                // The flags and extra are set on this intent, and the call below starts this
                // intent with them.
                val intent = Intent(this, MainActivity::class.java)
                // CLEAR_TOP with SINGLE_TOP finishes every activity above an existing MainActivity
                // in the task, this one included, and hands the intent to that instance instead of
                // creating a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.putExtra("flag", 0)
                startActivity(intent)
                // The event is posted after navigation starts, for subscribers elsewhere in the
                // app to handle the logout.
                EventBus.getDefault().post(LogoutSuccess())
            }
        }
    }

    /**
     * Left empty because the data loads in onResume through refreshUserInfo.
     */
    override fun initData() {}
    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun getTitleId(): Int {
        return R.id.title_bar
    }
}
