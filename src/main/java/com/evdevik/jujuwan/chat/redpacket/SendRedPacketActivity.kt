/*
 * Lets the user send a red packet by entering a total amount, a packet count and an optional
 * message. One text watcher, shared by the amount and count fields, shows the formatted amount and
 * enables the send button only while both fields are filled. Member info is fetched in initData
 * and again in onRestart, shows the balance and is stored in UserUtil, where onClick later reads
 * the money-password flag. Sending range-checks both numbers. It then either asks for the money
 * password and posts the packet, returning its id and title as the activity result, or opens the
 * password setup screen.
 */
package com.evdevik.jujuwan.chat.redpacket

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.entity.RedPacketEntity
import com.evdevik.jujuwan.entity.UserEntity
import com.evdevik.jujuwan.logic.login.MoneyPsdActivity
import com.evdevik.jujuwan.ui.dialog.CommomTipDialog
import com.evdevik.jujuwan.ui.dialog.MoneyPsdDialog
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import com.http.network.util.GsonUtil

import diy.HttpGetRequest
import diy.HttpPostRequest

import kotlinx.android.synthetic.main.activity_send_red_packet.*

class SendRedPacketActivity : BaseActivity(), View.OnClickListener {
    // Registered on both et_money and et_red_num, so every callback re-reads both fields instead
    // of using the changed text passed in.
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            LogUtil.e("SendRedPacketActivity", "onTextChanged")
            // Keeps the cursor at the end of each non-empty, focusable field; an edit in either
            // field moves the cursor in both.
            if (!TextUtils.isEmpty(et_money.text.toString())) {
                if (et_money.isFocusable) {
                    et_money.setSelection(et_money.text.toString().length)
                }
            }
            if (!TextUtils.isEmpty(et_red_num.text.toString())) {
                if (et_red_num.isFocusable) {
                    et_red_num.setSelection(et_red_num.text.toString().length)
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            LogUtil.e("SendRedPacketActivity", "afterTextChanged")
            // An empty amount field is shown as the formatted value of "0" rather than blank.
            if (!TextUtils.isEmpty(et_money.text.toString())) {
                tv_money.text = MoneyTextUtil.addComma(et_money.text.toString())
            } else {
                tv_money.text = MoneyTextUtil.addComma("0")
            }
            // Sending is only allowed while both amount and count are filled in
            btn_send.isEnabled = false
            // This only tests for non-empty text; the numeric ranges are checked later, in
            // onClick.
            if (!TextUtils.isEmpty(et_money.text.toString())) {
                if (!TextUtils.isEmpty(et_red_num.text.toString())) {
                    btn_send.isEnabled = true
                }
            }
        }
    }

   override fun initView() {
        tv_money.text = "0"
        et_money.addTextChangedListener(mTextWatcher)
        et_red_num.addTextChangedListener(mTextWatcher)
        btn_send.setOnClickListener(this)
        // Stays disabled until afterTextChanged finds both fields non-empty.
        btn_send.isEnabled = false
    }

    override fun initData() {
        refreshUserInfo()
    }

    // The fetched UserEntity replaces the one held by the UserUtil instance, which onClick reads
    // to decide whether a money password exists.
    private fun refreshUserInfo() {
        val getRequest =
            NetWorkManager.ApiGet("user/api/app/memberinfo").tag(this) as HttpGetRequest
        getRequest.request(object : ACallback<UserEntity>() {
            override fun onSuccess(userEntity: UserEntity) {
                val userUtil: UserUtil = UserUtil.getInstance(this@SendRedPacketActivity)
                userUtil.userEntity = userEntity
                tv_my_bean.text = MoneyTextUtil.addComma(userEntity.subScriber.beans.toString())
            }

            override fun onFail(errCode: Int, errMsg: String) {
                checkCode(errCode, errMsg)
                ToastUtil.shortshow(activity, errMsg)
            }
        })
    }

    override fun onRestart() {
        super.onRestart()
        // Fetches the user again when the screen comes back into view, for example after the
        // password setup screen, so the stored flag and balance are refetched.
        refreshUserInfo()
    }

    override fun getTitleId(): Int {
        return R.id.title_bar
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_send_red_packet
    }

    override fun onRightClick(v: View?) {
        super.onRightClick(v)
        // The rules text is four string resources joined into one dialog body.
        CommomTipDialog.Builder(this)
            .setTitle(R.string.red_packet_ruler_title)
            .setContentText(
                resources.getString(R.string.red_packet_ruler_1)
                        + resources.getString(R.string.red_packet_ruler_2)
                        + resources.getString(R.string.red_packet_ruler_3)
                        + resources.getString(R.string.red_packet_ruler_4)
            )
            .show()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_send -> {
                if (!TextUtils.isEmpty(et_money.text.toString())) {
                    // Bounds are inclusive: "3000" is rejected because 3000 < 5000, "100001"
                    // because it is > 100000, while 5000 and 100000 both pass. An empty field
                    // skips these checks.
                    if (et_money.text.toString().toLong() < MIN_COUNT_MONEY) {
                        ToastUtil.shortshow(this, "金额输入有误:请填写5000-10万之间的整数")
                        return
                    }
                    if (et_money.text.toString().toLong() > MAX_COUNT_MONEY) {
                        ToastUtil.shortshow(this, "金额输入有误:请填写5000-10万之间的整数")
                        return
                    }
                }
                if (!TextUtils.isEmpty(et_red_num.text.toString())) {
                    // Counts from 5 to 10 inclusive pass: 4 is rejected here and 11 below.
                    if (et_red_num.text.toString().toLong() < MIN_COUNT_NUMBER) {
                        ToastUtil.shortshow(this, "红包个数在5-10个之间")
                        return
                    }
                    if (et_red_num.text.toString().toLong() > MAX_COUNT_NUMBER) {
                        ToastUtil.shortshow(this, "红包个数在5-10个之间")
                        return
                    }
                }
                LogUtil.e("SendRedPacketActivity", "金额 " + et_money.text)
                LogUtil.e("SendRedPacketActivity", "数量 " + et_red_num.text)
                // If the message is left empty, the hint string becomes the packet title.
                var title = et_content.text.toString()
                if (TextUtils.isEmpty(title)) {
                    title = resources.getString(R.string.red_packet_content_hint)
                }
                val userUtil = UserUtil.getInstance(this)
                // Reads the flag from the user stored by refreshUserInfo. When the flag is true
                // the password dialog is shown; otherwise the user is sent to set a money password
                // first.
                if (userUtil.userEntity.subScriber?.isIsMoneyPass!!) {
                    MoneyPsdDialog.Builder(this)
                        .setOnBuyListener(object : MoneyPsdDialog.OnBuyListener{
                            override fun OnSuccess(password: String) {
                                val redPacketEntity = RedPacketEntity()
                                // Parsed as Int here, though validated as Long above; after the
                                // range checks the amount is at most 100000.
                                redPacketEntity.amount = et_money.text.toString().toInt()
                                redPacketEntity.num = et_red_num.text.toString().toInt()
                                redPacketEntity.financial = password
                                redPacketEntity.info = title
                                redPacketEntity.type = 1
                                // The whole entity, including the entered password, is serialised
                                // with Gson and sent as the JSON body.
                                val postRequest: HttpPostRequest =
                                    NetWorkManager.ApiPost("user/redbag/send").setJson(
                                        GsonUtil.gson().toJson(redPacketEntity)
                                    ).tag(this) as HttpPostRequest
                                postRequest.request(object : ACallback<String>() {
                                    override fun onSuccess(id: String) {
                                        // Reuses the intent that started this activity and adds
                                        // the title and the returned packet id, so the caller
                                        // receives both through the RESULT_OK result.
                                        val intent = intent
                                        intent.putExtra("red_packet_title", title)
                                        intent.putExtra("red_packet_id", id)
                                        setResult(RESULT_OK, intent)
                                        finish()
                                    }

                                    override fun onFail(errCode: Int, errMsg: String) {
                                        checkCode(errCode, errMsg)
                                        ToastUtil.shortshow(
                                            this@SendRedPacketActivity,
                                            errMsg
                                        )
                                    }
                                })
                            }

                            // A failed or cancelled password entry does nothing, and the screen
                            // stays open.
                            override fun OnFail() {}
                        })
                        .show()
                } else {
                    startActivity(MoneyPsdActivity::class.java)
                }
            }
        }
    }

    companion object {
        /**
         * The inclusive bounds that onClick enforces on the amount and the packet count.
         */
        const val MAX_COUNT_MONEY = 100000
        const val MIN_COUNT_MONEY = 5000
        const val MAX_COUNT_NUMBER = 10
        const val MIN_COUNT_NUMBER = 5
    }

    // Returns false to the base activity's dark status-bar font option.
    override fun statusBarDarkFont() = false

}
