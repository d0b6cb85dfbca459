/*
 * Sends the QQ number typed by the user to the update endpoint after checking it isn't blank. On
 * success it toasts the server's message and closes the screen. On failure it hands the error to
 * checkCode and toasts it.
 */
package com.evdevik.jujuwan.logic.my

import android.view.View

import androidx.appcompat.widget.AppCompatButton

import com.evdevik.common.utils.ToastUtil
import com.evdevik.common.view.ClearEditText
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.SubResult
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

class BindQQActivity : BaseActivity(), View.OnClickListener {
    /**
     * This is read from the launching intent's "id" extra, defaulting to 0 when absent; nothing
     * else in this class reads it.
     */
    private var intentId: Int =0
    override fun getLayoutId(): Int {
        return R.layout.activity_bind_qq
    }
    override fun getTitleId(): Int {
        return R.id.title
    }
    override fun initView() {
       intentId =  intent.getIntExtra("id",0)
        findViewById<AppCompatButton>(R.id.save_btn).setOnClickListener(this)
    }
    override fun initData() {

    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.save_btn-> {
                // Only blankness is checked; no digit or length check happens before sending.
                if (findViewById<ClearEditText>(R.id.et_name).text.toString().isBlank()) {
                    ToastUtil.shortshow(this, "请输入QQ号")
                    return
                }
                // The request is built first and then tagged with this activity before being sent,
                // like the other requests here.
                val request =  NetWorkManager.ApiGet("user/api/personalcenter/updateuserqq").addParam("qq", findViewById<ClearEditText>(R.id.et_name).text.toString())
                request.tag(this)
                    .request(object : ACallback<SubResult>() {
                        override fun onSuccess(info: SubResult) {
                            ToastUtil.shortshow(this@BindQQActivity, info.msg)
                            // The screen closes on any successful reply, without looking at the
                            // result's code.
                            finish()
                        }
                        override fun onFail(errCode: Int, errMsg: String) {
                            checkCode(errCode, errMsg)
                            ToastUtil.shortshow(this@BindQQActivity, errMsg)
                        }
                    })
            }
        }
    }
}
