/*
 * Shows a fixed-size, scale-animated notice built from dialog_invation_apply_not, with its title
 * text set through setText and two controls, a confirm button and a close icon. Every click
 * dismisses the dialog first. Only the confirm button then calls OnCheckListener.OnAgree, and with
 * no listener it just closes.
 */
package com.evdevik.jujuwan.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R

class InvationApplyNotDialog {

    class Builder(activity: FragmentActivity?) : BaseDialog.Builder<Builder>(activity), android.view.View.OnClickListener {
        private var mListener: InvationApplyNotDialog.OnCheckListener? = null
        private var know: TextView? = null
        private var close: ImageView? = null
        private var title: TextView? = null

        init {
            setContentView(R.layout.dialog_invation_apply_not)
            setAnimStyle(AnimAction.SCALE)
            setWidth(resources.getDimension(R.dimen.dp_300).toInt())
            setHeight(resources.getDimension(R.dimen.dp_168).toInt())

            know = findViewById(R.id.know)
            title = findViewById<TextView>(R.id.title)
            know?.setOnClickListener(this)
            close = findViewById(R.id.close)
            close?.setOnClickListener(this)
        }

        fun setText(txt: String): Builder {
            title?.text = txt
            return this
        }

        fun setOnCheckListener(listener: InvationApplyNotDialog.OnCheckListener): Builder {
            this.mListener = listener
            return this
        }

        /**
         * Dismiss runs before the id check, so the close icon needs no branch of its own.
         */
        override fun onClick(v: View?) {
            dismiss()
            when (v?.id) {
                R.id.know -> {
                    if (mListener != null) {
                        mListener?.OnAgree()
                    }
                }
            }
        }

    }

    /**
     * Called after dismiss has already run, so the dialog is gone by the time the callback handles
     * the click.
     */
    interface OnCheckListener {
        fun OnAgree()
    }
}
