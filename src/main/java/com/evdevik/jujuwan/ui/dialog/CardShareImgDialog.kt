/*
 * Shows a centered dialog that shares an image to Platform.WEIXIN through UmengClient. setImgPath
 * decodes the file at the given path and stores two bitmaps in the ShareData created in init: the
 * decoded bitmap and a copy scaled to exactly 720 by 960 pixels. The image reaches the share data
 * only through setImgPath. Tapping know_tv dismisses the dialog and starts the share, whose result
 * is reported by toasts. The close icon only dismisses.
 */
package com.evdevik.jujuwan.ui.dialog

import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.fr.jjw.umeng.Platform
import com.fr.jjw.umeng.UmengClient
import com.fr.jjw.umeng.UmengShare
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.common.view.ClipViewLayout
import com.evdevik.jujuwan.R

class CardShareImgDialog {
    class Builder(activity: FragmentActivity) : BaseDialog.Builder<Builder>(activity), View.OnClickListener {


        private var close: ImageView? = null
        private var know: TextView? = null
        /**
         * Although declared lateinit, it is assigned in init, so it is ready before any setter or
         * click handler runs.
         */
        private lateinit var mData: UmengShare.ShareData
        private var imgPath = ""

        init {
            setContentView(R.layout.dialog_share_img_card)
            setAnimStyle(AnimAction.SCALE)
            setGravity(Gravity.CENTER)
            close = findViewById<ImageView?>(R.id.close)
            know = findViewById<TextView?>(R.id.know_tv)
            close?.setOnClickListener(this)
            know?.setOnClickListener(this)
            mData = UmengShare.ShareData(activity)
        }

        private var mListener: OnCheckListener? = null

        fun setOnCheckListener(listener: OnCheckListener): Builder {
            mListener = listener
            return this
        }

        fun setButtonTxt(des: String): Builder {
            know?.apply {
                know?.text = des
            }
            return this
        }

        fun setButtonTxt(des: Int): Builder {
            know?.apply {
                know?.text = this@Builder.context.resources.getString(des)
            }
            return this
        }

        fun setImgPath(path: String): Builder {
            this.imgPath = path

            // The 720 by 960 size is passed to the decoder as a target. createScaledBitmap then
            // forces exactly that size with filtering, so a 1000 by 1000 source ends up as a 720
            // by 960 thumbnail whatever sample factor was chosen.
            val srcBitmap = ClipViewLayout.decodeSampledBitmap(path, 720, 960)
            val logo = Bitmap.createScaledBitmap(srcBitmap, 720, 960, true)

            // The decoded bitmap becomes the share logo, and the fixed-size copy becomes the
            // thumbnail.
            mData.setShareLogo(srcBitmap)
            mData.setThumbBitmap(logo)

            return this
        }

        override fun onClick(v: View?) {
            // Every click dismisses first, so the share callbacks run after the dialog is gone and
            // their toasts go through the activity.
            dismiss()
            when (v?.id) {
                R.id.know_tv -> {
                    UmengClient.shareImg(activity, Platform.WEIXIN, mData, object : UmengShare.OnShareListener {
                        override fun onError(platform: Platform?, t: Throwable?) {
                            // The message is put into a string template, so it prints as null when
                            // the throwable or its message is absent.
                            ToastUtil.shortshow(activity, "图片分享失败:${t?.message}")
                            LogUtil.i("CardShareImgDialog", "图片分享失败:${t?.message}")
                        }

                        override fun onSucceed(platform: Platform?) {
                            ToastUtil.shortshow(activity, "图片分享成功")
                        }

                        override fun onCancel(platform: Platform?) {
                            ToastUtil.shortshow(activity, "取消分享")
                        }
                    })
                }

            }
        }
    }

    interface OnCheckListener {
        fun OnAgree()
    }
}
