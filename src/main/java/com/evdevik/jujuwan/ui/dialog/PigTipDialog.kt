/*
 * Shows a scaled-in informational dialog from dialog_pig_tip with a close icon and a know_tv
 * button. Both are wired to onClick, which only dismisses the dialog.
 */
package com.evdevik.jujuwan.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R

class PigTipDialog {

    class Builder(activity: FragmentActivity) : BaseDialog.Builder<Builder>(activity),
        View.OnClickListener {
        /**
         * Stored by setOnCheckListener; its type is the nested OnCheckListener, which shadows the
         * package-level interface here.
         */
        private var mListener: OnCheckListener? = null

        //关闭按钮
        private var close: ImageView? = null
        private var know: TextView? = null

        init {
            setContentView(R.layout.dialog_pig_tip)
            setAnimStyle(AnimAction.SCALE)

            close =findViewById(R.id.close)
            know =findViewById(R.id.know_tv)

            close?.setOnClickListener(this)
            know?.setOnClickListener(this)
        }


        fun setOnCheckListener(listener: OnCheckListener):Builder {
            mListener = listener
            return this
        }

        /**
         * The clicked view is not inspected, so close and know_tv behave the same.
         */
        override fun onClick(v: View?) {
            dismiss()

        }
    }

    interface OnCheckListener {

        fun OnAgree()

        fun OnCancel()
    }
}
