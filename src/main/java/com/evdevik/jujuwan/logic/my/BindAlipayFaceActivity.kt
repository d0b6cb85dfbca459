package com.evdevik.jujuwan.logic.my

import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.appcompat.widget.AppCompatButton

import com.evdevik.common.utils.ToastUtil
import com.evdevik.common.view.ClearEditText
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.SubFaceResult
import com.evdevik.jujuwan.entity.SubResult
import com.evdevik.jujuwan.ui.dialog.CommomTipDialog
import com.evdevik.jujuwan.utils.alipay.OrderInfoUtil2_0
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

class BindAlipayFaceActivity : BaseActivity(), View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_alipay_face
    }
    override fun getTitleId(): Int {
        return R.id.title_bar
    }
    override fun initView() {
        findViewById<AppCompatButton>(R.id.save_btn).setOnClickListener(this)
    }
    override fun initData() {
    }
    /**
     * This flag gates the result query in onRestart, so ordinary restarts send no request.
     */
    var requestFace = false
    /**
     * onRestart runs when the activity returns from a stopped state, for example after the
     * external app covered it, which is when the result is checked.
     */
    override fun onRestart() {
        super.onRestart()
        if(requestFace){
            NetWorkManager.ApiGet("user/zfb/face/result").tag(this).request(object : ACallback<SubResult>(){
                override fun onSuccess(info: SubResult) {
                    // The status text is toasted on every successful reply, whatever the code.
                    ToastUtil.shortshow(this@BindAlipayFaceActivity,info.status)
                    // Only code 1 clears the flag; any other code leaves it set, so the next
                    // restart queries again.
                    if(info.code==1){
                        requestFace = false
                        CommomTipDialog.Builder(this@BindAlipayFaceActivity)
                            .setContentText(R.string.alipay_face_auth_successful)
                            .setOnCheckListener(object : CommomTipDialog.OnCheckListener {
                                override fun OnAgree() {
                                    this@BindAlipayFaceActivity.finish()
                                }
                            })
                            .show()
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    // The error goes to the base class's checkCode first, then its message is
                    // toasted.
                    checkCode(errCode,errMsg)
                    ToastUtil.shortshow(this@BindAlipayFaceActivity,errMsg)
                }
            })
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.save_btn->{
                // Both fields are checked only for blankness, and each check returns early with
                // its own toast.
                if(findViewById<ClearEditText>(R.id.et_name).text.toString().isBlank()){
                    ToastUtil.shortshow(this,"请输入姓名")
                    return
                }
                if(findViewById<ClearEditText>(R.id.et_id_card).text.toString().isBlank()){
                    ToastUtil.shortshow(this,"请输入正确的身份证号")
                    return
                }
                // The name and card values are read again from the views, so the sent values are
                // the ones just checked.
                NetWorkManager.ApiGet("user/zfb/face/verify").addParam("name",findViewById<ClearEditText>(R.id.et_name).text.toString()).addParam("card",findViewById<ClearEditText>(R.id.et_id_card).text.toString()).tag(this).request(object :ACallback<SubFaceResult>(){
                    override fun onSuccess(faceData: SubFaceResult) {
                        if(faceData.code==1){
                            val intent = Intent()
                            intent.action = "android.intent.action.VIEW"
                            val uri =
                                Uri.parse("alipays://platformapi/startapp?appId=20000067&url=" + OrderInfoUtil2_0.encodeURIComponent(faceData.url))
                            intent.data = uri
                            // Wrapping the VIEW intent in a chooser lets the user pick which
                            // installed app handles the link.
                            startActivity(Intent.createChooser(intent, "请选择浏览器"))
                            // The flag is set only after startActivity, so it marks a flow that
                            // was actually launched.
                            requestFace = true
                        }
                    }
                    override fun onFail(errCode: Int, errMsg: String) {
                        checkCode(errCode,errMsg)
                        ToastUtil.shortshow(this@BindAlipayFaceActivity,errMsg)
                    }
                })
            }
        }
    }

    override fun onRightClick(v: View?) {
        super.onRightClick(v)
        // The dialog has no check listener and just shows the rules text.
        CommomTipDialog.Builder(this).setContentText(R.string.alipay_face_auth_ruler).show()
    }
}
