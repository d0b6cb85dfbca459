/*
 * Shows a QR code image, an account name and a token fetched from the server, and lets the user
 * save the QR image to the gallery or copy the name or token to the clipboard. initData requests
 * the record and writes it into the views. The save and copy handlers set in initView read back
 * whatever those views hold when clicked, so before a successful response they act on the layout's
 * initial content. On a failed request the three controls are made non-clickable, so they cannot
 * act on views that were never filled.
 */
package com.evdevik.jujuwan.logic.my

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.fr.image.ImageLoader
import com.evdevik.common.utils.FileUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.WechatFocus
import com.evdevik.jujuwan.utils.IPermissionListener
import com.evdevik.jujuwan.utils.PermissionUtil
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import com.tbruyelle.rxpermissions2.RxPermissions

class WechatFocusActivity :BaseActivity(),View.OnClickListener{

    override fun onRightClick(v: View?) {
        super.onRightClick(v)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

    /**
     * Last image taken from the QR view. It is null until the first save, is replaced on each
     * later save and is kept afterwards.
     */
    var mBitmap: Bitmap? = null
    override fun getLayoutId(): Int = R.layout.activity_focus_wechat

    override fun getTitleId(): Int = R.id.title

    override fun initView() {
        findViewById<AppCompatButton>(R.id.save_btn).setOnClickListener(this)
        findViewById<TextView>(R.id.copy_wechat).setOnClickListener(this)
        findViewById<TextView>(R.id.copy_tv).setOnClickListener(this)
        // One RxPermissions instance bound to this activity is reused for every save click.
        val permissions = RxPermissions(this)
        findViewById<AppCompatButton>(R.id.save_btn).setOnClickListener {
            PermissionUtil.requestPermission(permissions, object : IPermissionListener {
                // Runs only after write-storage access is granted. The image comes from the view's
                // drawing cache, so it is whatever the QR view currently draws, loaded or not.
                override fun agree() {
                    findViewById<ImageView>(R.id.qr_code_view).isDrawingCacheEnabled = true
                    // The bitmap is built while the cache is enabled, so it is taken from the
                    // cache before the next line switches the cache off.
                    mBitmap = Bitmap.createBitmap(findViewById<ImageView>(R.id.qr_code_view).drawingCache)
                    findViewById<ImageView>(R.id.qr_code_view).isDrawingCacheEnabled = false
                    if (mBitmap!=null){
                        FileUtil.saveToSystemGallery(this@WechatFocusActivity, mBitmap!!)
                    }
                }

                override fun refuse() {
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        }
        findViewById<TextView>(R.id.copy_wechat).setOnClickListener {
            var cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the text shown in wechat_name rather than the response object, so it copies
            // whatever initData last wrote there.
            cmb.setPrimaryClip(ClipData.newPlainText("Label", findViewById<TextView>(R.id.wechat_name).text))
            ToastUtil.shortshow(this, "  ${findViewById<TextView>(R.id.wechat_name).text}  已复制到剪切板")
        }
        findViewById<TextView>(R.id.copy_tv).setOnClickListener {
            var cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Same as the handler above, but for the token shown in content_tv.
            cmb.setPrimaryClip(ClipData.newPlainText("Label", findViewById<TextView>(R.id.content_tv).text))
            ToastUtil.shortshow(this, "  ${findViewById<TextView>(R.id.content_tv).text}  已复制到剪切板")
        }

    }

    override fun initData() {
        // Fetches the QR code URL, the account name and the token, parsed as WechatFocus.
        var http = NetWorkManager.ApiGet("user/api/personalcenter/wxcode").tag(this)
        http.request(object : ACallback<WechatFocus>() {
            override fun onSuccess(with: WechatFocus) {
                ImageLoader.loadImage(findViewById<ImageView>(R.id.qr_code_view), with.qrCodeUrl)
                // Html.fromHtml renders the account name and the token in red inside the
                // instruction text.
                findViewById<TextView>(R.id.step_two).text = Html.fromHtml("方法二：关注微信号<font color=\"red\">${with.weChatPublicNum}</font>并回复<font color=\"red\">${with.token}</font>")
                findViewById<TextView>(R.id.huifu).text = Html.fromHtml("3.在微信号输入框<font color=\"red\">回复${with.token}</font>，成功绑定账号")
                // Plain copies of the same values, which the copy handlers read back. A null field
                // would show as the text null through the string template.
                findViewById<TextView>(R.id.wechat_name).text = "${with.weChatPublicNum}"
                findViewById<TextView>(R.id.content_tv).text = "${with.token}"
            }

            // checkCode runs first with the raw code, then the message is shown. After that the
            // save and copy controls stay disabled for the rest of this screen's life, because
            // nothing in this file re-enables them.
            override fun onFail(errCode: Int, errMsg: String) {
                checkCode(errCode,errMsg)
                ToastUtil.shortshow(this@WechatFocusActivity, errMsg)
                findViewById<AppCompatButton>(R.id.save_btn).setClickable(false)
                findViewById<TextView>(R.id.copy_wechat).setClickable(false)
                findViewById<TextView>(R.id.copy_tv).setClickable(false)

            }
        })


    }

}
