/*
 * Lets the user submit a list of card number and password pairs, either for their own account or
 * for another user ID typed in, and check the state of those cards. The three buttons are routed
 * through onClick, and the title bar's right action opens the history screen. The redeem and check
 * paths both turn the raw text into a JSON array with parseData, then post it to a server
 * endpoint. The friend_layout's visibility works as the mode flag: validate and the user_type
 * toggle both read it.
 */
package com.evdevik.jujuwan.logic.bet

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.entity.ExchangeCard
import com.evdevik.jujuwan.entity.UserData
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import com.http.network.util.GsonUtil

class ExchangeActivity : BaseActivity(), View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_exchange_card
    }

    override fun getTitleId(): Int {
        return R.id.title
    }

    /**
     * Sends clicks on all three buttons to onClick, which tells them apart by view id.
     */
    override fun initView() {
        findViewById<TextView>(R.id.user_type).setOnClickListener(this)
        findViewById<TextView>(R.id.go_exchange).setOnClickListener(this)
        findViewById<TextView>(R.id.check_state).setOnClickListener(this)
    }

    /**
     * Fills in the current user's id and turns off touch focus, so by default cards go to the
     * user's own account and the id cannot be edited.
     */
    override fun initData() {
        findViewById<EditText>(R.id.user_id).setText(UserUtil.getInstance(this).userEntity.id.toString())
        findViewById<EditText>(R.id.user_id).setFocusableInTouchMode(false)
    }


    override fun onRightClick(v: View?) {
        super.onRightClick(v)
        startActivity(ExchangeCardHistoryActivity::class.java)
    }

    override fun onClick(v: View?) {
        when (v?.getId()) {
            R.id.user_type -> {
                // GONE means self mode. Switching to friend mode shows the layout, clears the id
                // and makes it editable.
                if (findViewById<LinearLayout>(R.id.friend_layout).visibility == View.GONE) {
                    findViewById<LinearLayout>(R.id.friend_layout).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.user_type).text = resources.getString(R.string.exchange_2_me)
                    findViewById<EditText>(R.id.user_id).setText("")
                    findViewById<EditText>(R.id.user_id).setFocusableInTouchMode(true)
                    // The watcher fires a username lookup on every text change, so each keystroke
                    // sends its own request carrying the current text.
                    findViewById<EditText>(R.id.user_id).addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            LogUtil.e("ExchangeActivity", findViewById<EditText>(R.id.user_id).text.toString())
                            NetWorkManager.ApiGet("user/personal/getusername")
                                    .addParam("userid", findViewById<EditText>(R.id.user_id).text.toString())
                                    .tag(this)
                                    .request(object : ACallback<UserData>(){
                                        override fun onFail(errCode: Int, errMsg: String) {
                                            checkCode(errCode, errMsg)
                                            ToastUtil.shortshow(getActivity(), errMsg)
                                        }

                                        // A reply with no user blanks the name label, so an
                                        // unknown id leaves nothing displayed.
                                        override fun onSuccess(info: UserData) {
                                            if (info.user != null){
                                                findViewById<TextView>(R.id.user_name).text = info.user.UserName
                                            }else {
                                                findViewById<TextView>(R.id.user_name).text = ""
                                            }

                                        }

                                    })

                        }

                    })
                } else {
                    // Going back to self mode hides the friend layout and restores the user's own
                    // id into the same field.
                    findViewById<LinearLayout>(R.id.friend_layout).visibility = View.GONE
                    findViewById<TextView>(R.id.user_type).text = resources.getString(R.string.exchange_2_friend)
                    findViewById<EditText>(R.id.user_id).setText(UserUtil.getInstance(this).userEntity.id.toString())
                }
            }
            R.id.go_exchange -> {
                // parseData shows its own toast when it returns null, so a null result here just
                // stops without a further message.
                if (validate()) {
                    var jsonStr = parseData(findViewById<EditText>(R.id.edit_card).text.toString())
                    if (jsonStr != null && jsonStr.isNotBlank()) {
                        var map = HashMap<String, Any?>()
                        // friendid is always taken from user_id, so in self mode it carries the
                        // user's own id.
                        map.put("friendid", findViewById<EditText>(R.id.user_id).text.toString())
                        map.put("data", jsonStr)
                        NetWorkManager.ApiPost("user/usr/freeca/recharge")
                                .setJson(GsonUtil.gson().toJson(map))
                                .tag(this@ExchangeActivity)
                                .request(object : ACallback<ExchangeCard>() {


                                    override fun onSuccess(info: ExchangeCard) {
                                        // Code 1 clears the input and closes the screen. Any other
                                        // code shows a message with the failing line reported by
                                        // the server (info.line), so the user can fix that row.
                                        if (info.code == 1) {
                                            ToastUtil.shortshow(this@ExchangeActivity, info.msg)
                                            findViewById<EditText>(R.id.edit_card).setText("")
                                            finish()
                                        } else {
                                            ToastUtil.shortshow(this@ExchangeActivity, "第${info.line}行福利卡输入有误，请重新填写或删除 ${info.msg}")

                                        }
                                    }

                                    override fun onFail(errCode: Int, errMsg: String) {
                                        checkCode(errCode, errMsg)
                                        ToastUtil.shortshow(getActivity(), errMsg)
                                    }


                                })
                    }
                }
            }
            R.id.check_state -> {
                // Unlike redeem, this path skips validate. Empty text still sends nothing because
                // parseData returns null for it.
                var jsonStr = parseData(findViewById<EditText>(R.id.edit_card).text.toString())
                LogUtil.e("ExchangeActivity", "jsonStr:" + jsonStr)
                if (jsonStr != null && jsonStr.isNotBlank()) {
                    var map = HashMap<String, Any?>()
                    map.put("data", jsonStr)
                    NetWorkManager.ApiPost("user/usr/freeca/querycardstate")
                            .setJson(GsonUtil.gson().toJson(map))
                            .tag(this)
                            .request(object : ACallback<ExchangeCard>() {
                                override fun onSuccess(info: ExchangeCard) {
                                    if (info.code == 1) {
                                        ToastUtil.shortshow(this@ExchangeActivity, info.msg)
                                    } else {
                                        ToastUtil.shortshow(this@ExchangeActivity, "第${info.line}行福利卡已被使用！")

                                    }
                                }

                                override fun onFail(errCode: Int, errMsg: String) {
                                    checkCode(errCode, errMsg)
                                    ToastUtil.shortshow(getActivity(), errMsg)
                                }


                            })
                }
            }
        }
    }

    // Each line is "cardNum+cardPwd"; returns a JSON array of cards, or null on bad format or duplicates
    private fun parseData(str: String): String? {
        // Empty input returns null without a toast, unlike the format and duplicate failures
        // below.
        if (TextUtils.isEmpty(str)) {
            return null
        }
        try {
            var jsonStr: String? = null
            // Trailing empty pieces are dropped, so "A+1\nB+2\n" gives two lines. An empty line in
            // the middle stays, has no second part, and ends in the format-error branch.
            var datas: Array<String> = str.split("\n".toRegex())!!.dropLastWhile { it.isEmpty() }.toTypedArray()
            var arrays = com.alibaba.fastjson.JSONArray()
            for (data in datas) {
                // A line without '+' yields a single part, so card[1] throws and the line counts
                // as a format error. Parts after the second are ignored: "A+1+x" gives cardNum A
                // and cardPwd 1.
                var card = data.split("\\+".toRegex())!!.dropLastWhile { it.isEmpty() }.toTypedArray()
                var json = com.alibaba.fastjson.JSONObject()
                json.put("cardNum", card[0].trim())
                json.put("cardPwd", card[1].trim())
                arrays.add(json)

            }
            // Compares every pair once, with j going down from the end. With one card the range
            // 0..-1 is empty, so no check runs. Whole objects are compared, so a duplicate needs
            // the same trimmed number and the same trimmed password.
            for (i in 0..arrays.size - 2) {
                for (j in arrays.size - 1 downTo i + 1) {
                    if (arrays.get(j) == arrays.get(i)) {
                        // Only the first duplicate found is reported, and the whole input is
                        // rejected.
                        var data = arrays.get(j) as com.alibaba.fastjson.JSONObject
                        var cardNum = data.getString("cardNum")
                        ToastUtil.shortshow(this, "卡号重复" + cardNum)
                        return null
                    }
                }
            }

            // Input made only of newlines gives no cards, so this returns "[]". Callers see that
            // as non-blank and send it.
            jsonStr = arrays.toJSONString()
            return jsonStr
        } catch (e: Exception) {
            // Any exception, most often the missing second part, shows a format-error toast and
            // falls through to return null.
            ToastUtil.shortshow(this, "格式错误")
            LogUtil.e("ExchangeActivity", "格式错误：" + e.message)
        }
        return null

    }

    /**
     * The friend id is required only while friend_layout is visible. The card text is required in
     * both modes.
     */
    private fun validate(): Boolean {
        if (findViewById<LinearLayout>(R.id.friend_layout).visibility == View.VISIBLE) {
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.user_id).text)) {
                ToastUtil.shortshow(this, "请输入好友ID")
                return false
            }
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.edit_card).text)) {
            ToastUtil.shortshow(this, "请输入卡号卡密")
            return false
        }
        return true
    }
}
