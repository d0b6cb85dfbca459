/*
 * Shows a scale-animated dialog from the dialog_couple_notice layout, whose close icon and button
 * both send their clicks to the builder itself.
 */
package com.evdevik.jujuwan.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R

class CoupleRulerDialog {
    interface OnCheckListener{
        fun OnAgree()
        fun OnCancel()
    }
    class Builder(activity: FragmentActivity) : BaseDialog.Builder<Builder>(activity), View.OnClickListener
    {
        private var mListener: OnCheckListener?=null
        private var close:ImageView? = null
        private var know:TextView? = null

        // The layout has to be set before the findViewById calls, because those lookups search the
        // layout just set.
        init {
            setContentView(R.layout.dialog_couple_notice)
            setAnimStyle(AnimAction.SCALE)
            close = findViewById(R.id.close)
            know = findViewById(R.id.know_tv)
            close?.setOnClickListener(this)
            know?.setOnClickListener(this)
        }

        fun setOnCheckListener(listener: OnCheckListener): Builder
        {
            mListener = listener
            return this
        }

        // Every click, whether from the close icon or the button, only dismisses the dialog, so
        // the two views behave the same.
        override fun onClick(v: View?) {
           dismiss()
        }
    }
}
