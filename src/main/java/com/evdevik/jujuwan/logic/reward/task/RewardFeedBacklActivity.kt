/*
 * Collects free-text feedback of at most 200 characters and shows a live count against that limit.
 * It posts the text to the advise endpoint when the title bar's right action is clicked. initView
 * caps the input with a LengthFilter and adds a watcher that recounts textWords on every change,
 * switching the counter colour and the error label. onRightClick reads the same field, stops empty
 * input with a toast, and closes the screen once the request succeeds.
 */
package com.evdevik.jujuwan.logic.reward.task

import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

/**
 * 反馈
 */
class RewardFeedBacklActivity : BaseActivity() {

    /**
     * Maximum length, used both by the LengthFilter and as the right side of the counter, so
     * changing it moves both together.
     */
    private val textSum = 200
    /**
     * Current field length, refreshed by the watcher; it starts at 0, so the counter reads 0/200
     * before any typing.
     */
    private var textWords = 0
    private var text: String? = null

    override fun getLayoutId(): Int = R.layout.activity_reward_feedback

    override fun getTitleId(): Int = R.id.feedback_title

    override fun initData() {

    }

    override fun initView() {
        val editText = findViewById<EditText>(R.id.edit_feedback)
        // LengthFilter cuts typed or pasted input at textSum characters, so the watcher never sees
        // more than 200.
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(textSum))
        val sumText = findViewById<TextView>(R.id.sum_text)
        sumText.text = "${textWords}/${textSum}"
        findViewById<EditText>(R.id.edit_feedback).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textWords = findViewById<EditText>(R.id.edit_feedback).text.toString().length
                findViewById<TextView>(R.id.sum_text).text = "${textWords}/${textSum}"
                // Reaching exactly 200 (for example, pasting 250 characters that the filter cuts
                // to 200) turns the counter red and shows the error label. Any shorter length
                // restores the grey colour and hides the label.
                if (textWords == textSum) {
                    findViewById<TextView>(R.id.sum_text).setTextColor(resources.getColor(R.color.red_common))
                    findViewById<TextView>(R.id.text_error).visibility = View.VISIBLE
                } else if (textWords < textSum) {
                    findViewById<TextView>(R.id.sum_text)
                        .setTextColor(resources.getColor(R.color.text_color_gray_light_3))
                    findViewById<TextView>(R.id.text_error).visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    override fun onRightClick(v: View) {
        text = findViewById<EditText>(R.id.edit_feedback).getText().toString()
        // TextUtils.isEmpty is true for a zero-length string, so whitespace-only text passes this
        // check and is submitted.
        if (TextUtils.isEmpty(text)) {
            ToastUtil.shortshow(getActivity(), R.string.feedback_tip)
            return
        }
        // Sends the content with a fixed title and source value; tag(this) ties the request to
        // this activity.
        NetWorkManager.ApiPost("base/public/helpcenter/advise")
            .addParam("content", text)
            .addParam("title", "悬赏 反馈")
            .addParam("source", "2")
            .tag(this)
            .request(object : ACallback<String>() {

                override fun onSuccess(data: String?) {
                    ToastUtil.shortshow(this@RewardFeedBacklActivity, "提交成功")
                    finish()
                }

                override fun onFail(errCode: Int, errMsg: String?) {
                    // The error code goes to checkCode first, and the server's message is then
                    // shown as a toast.
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(this@RewardFeedBacklActivity, errMsg)
                }

            })
    }

}
