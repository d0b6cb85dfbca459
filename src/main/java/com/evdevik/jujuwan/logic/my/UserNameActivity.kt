/*
 * Lets the user type a new nickname and sends it to the server. A tap on save checks the text
 * locally before any request: blank or one-character input is rejected first, then input that
 * TextUtil.compileExChar flags. A successful reply shows the server's message and closes the
 * screen, and a failure goes through checkCode and a toast.
 */
package com.evdevik.jujuwan.logic.my

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.evdevik.common.utils.ToastUtil
import com.evdevik.common.view.ClearEditText
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.SubResult
import com.evdevik.jujuwan.utils.TextUtil
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

class UserNameActivity() : BaseActivity(), View.OnClickListener {
    private var userId = 0

    override fun initView() {
        // Falls back to 0 when the launching intent carries no "id" extra.
        userId = intent.getIntExtra("id", 0)
        findViewById<AppCompatButton>(R.id.save_btn).setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.save_btn -> {
                // Only the lower bound is checked here: "a" stops with the length toast, while
                // "ab" moves on to the special-character check.
                if (findViewById<ClearEditText>(R.id.et_name).text.toString()
                        .isNullOrBlank() || findViewById<ClearEditText>(R.id.et_name).text.toString().length < 2
                ) {
                    ToastUtil.shortshow(this, "昵称长度为2-16个字符")
                    return
                }
                // When compileExChar returns true for the text, the request is not sent.
                if (TextUtil.compileExChar(findViewById<ClearEditText>(R.id.et_name).text.toString())) {
                    ToastUtil.shortshow(this, "请不要使用特殊字符")
                    return
                }
                NetWorkManager.ApiGet("user/api/personalcenter/updateusername")
                    .addParam("userName", findViewById<ClearEditText>(R.id.et_name).text.toString())
                    .tag(this)
                    .request(object : ACallback<SubResult>() {
                        // finish() runs only on success, so after a failure the screen stays open
                        // with the typed name for another try.
                        override fun onSuccess(info: SubResult) {
                            ToastUtil.shortshow(this@UserNameActivity, info.msg)
                            finish()
                        }

                        override fun onFail(errCode: Int, errMsg: String) {
                            checkCode(errCode, errMsg)
                            ToastUtil.shortshow(this@UserNameActivity, errMsg)
                        }
                    })
            }
        }
    }

    override fun getTitleId() = R.id.title

    override fun getLayoutId() = R.layout.activity_modify_name
}
