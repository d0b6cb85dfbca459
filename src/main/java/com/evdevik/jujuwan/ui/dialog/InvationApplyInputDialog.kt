/*
 * Collects a phone number and a QQ number in a fixed-size, scale-animated dialog and hands both to
 * OnCheckListener once neither is empty. The confirm button checks the phone field first, then the
 * QQ field. The first failure is shown in warn_tv and the dialog stays open. The close icon just
 * dismisses without calling back.
 */
package com.evdevik.jujuwan.ui.dialog

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.common.view.ClearEditText
import com.evdevik.jujuwan.R

class InvationApplyInputDialog {

    class Builder(activity: FragmentActivity?) : BaseDialog.Builder<Builder>(activity), android.view.View.OnClickListener {
        private var mListener: InvationApplyInputDialog.OnCheckListener? = null
        private var know: TextView? = null
        private var close: ImageView? = null
        /**
         * Made visible only when a check fails. Nothing sets it back, so once shown it keeps
         * displaying the latest message.
         */
        private var warn_tv: TextView? = null
        private var edit_phone: ClearEditText? = null
        private var edit_qq: ClearEditText? = null

        init {
            setContentView(R.layout.dialog_invation_input)
            setAnimStyle(AnimAction.SCALE)
            setWidth(resources.getDimension(R.dimen.dp_300).toInt())
            setHeight(resources.getDimension(R.dimen.dp_255).toInt())

            know = findViewById(R.id.know)
            edit_phone = findViewById(R.id.edit_phone)
            edit_qq = findViewById(R.id.edit_qq)
            warn_tv = findViewById(R.id.warn_tv)
            know?.setOnClickListener(this)
            close = findViewById(R.id.close)
            close?.setOnClickListener(this)
        }

        fun setOnCheckListener(listener: InvationApplyInputDialog.OnCheckListener): Builder {
            this.mListener = listener
            return this
        }

        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.know -> {
                    // An empty field yields an empty string here, which fails the check and
                    // returns before dismiss, leaving the dialog open so the user can correct the
                    // input.
                    val phone = (edit_phone?.text)?.toString() + ""
                    if (TextUtils.isEmpty(phone)) {
                        warn_tv?.visibility = View.VISIBLE
                        warn_tv?.text = "请输入手机号"
                        return
                    }
                    // Reached only when the phone field has text. An empty QQ field overwrites the
                    // warning with its own message, so only one warning shows at a time.
                    val qq = (edit_qq?.text)?.toString() + ""
                    if (TextUtils.isEmpty(qq)) {
                        warn_tv?.visibility = View.VISIBLE
                        warn_tv?.text = "请输入QQ号"
                        return
                    }

                    // The listener receives the texts as typed, with no trimming, so a field
                    // holding only spaces passes the isEmpty check.
                    if (mListener != null) {
                        mListener?.OnAgree(phone, qq)
                    }
                    // Runs after the callback, and also when no listener has been set.
                    dismiss()
                }
                R.id.close -> {
                    dismiss()
                }
            }
        }

    }

    interface OnCheckListener {
        fun OnAgree(phone: String, qq: String)
    }
}
