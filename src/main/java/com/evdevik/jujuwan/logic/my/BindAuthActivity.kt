/*
 * Collects a name and an ID-card number, checks both are non-blank, and sends them to the ID-card
 * update endpoint. On success it toasts the server's message and closes the screen. On failure it
 * passes the error to checkCode and toasts it. Nothing is loaded up front; the save button
 * registered in initView starts the request.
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

//绑定实名
class BindAuthActivity : BaseActivity(), View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_bind_auth
    }
    override fun getTitleId(): Int {
        return R.id.title
    }
    override fun initView() {
        findViewById<AppCompatButton>(R.id.save_btn).setOnClickListener(this)
    }
    override fun initData() {
          
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.save_btn->{
                // Each blank check returns early with a toast, so the request goes out only when
                // both fields hold text.
                if(findViewById<ClearEditText>(R.id.et_name).text.toString().isBlank()){
                    ToastUtil.shortshow(this,"请输入姓名")
                    return
                }
                if(findViewById<ClearEditText>(R.id.et_card).text.toString().isBlank()){
                    ToastUtil.shortshow(this,"请输入正确的身份证号")
                    return
                }
                // The field values are read from the views again here, so the request carries the
                // text that just passed the checks.
                NetWorkManager.ApiGet("user/api/personalcenter/updateidcard").addParam("idCardName",findViewById<ClearEditText>(R.id.et_name).text.toString()).addParam("idCard",findViewById<ClearEditText>(R.id.et_card).text.toString()).tag(this).request(object : ACallback<SubResult>(){
                    override fun onSuccess(info: SubResult) {
                        ToastUtil.shortshow(this@BindAuthActivity,info.msg)
                        // Any successful reply finishes the screen, because the result's code is
                        // not examined here.
                        finish()
                    }
                    override fun onFail(errCode: Int, errMsg: String) {
                        checkCode(errCode,errMsg)
                        ToastUtil.shortshow(this@BindAuthActivity,errMsg)
                    }
                })
            }
        }
    }
}
