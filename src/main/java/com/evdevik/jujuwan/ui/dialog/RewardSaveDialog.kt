/*
 * Shows a scaled-in dialog from dialog_reward_save with a close icon plus cancel and agree
 * buttons. onClick closes the dialog for any of the three, and for cancel and agree only it then
 * calls the matching method of the listener set through setOnCheckListener.
 */
package com.evdevik.jujuwan.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R

class RewardSaveDialog {

    class Builder(activity: FragmentActivity) : BaseDialog.Builder<Builder>(activity),
        View.OnClickListener {
        /**
         * Uses the nested OnCheckListener with OnAgree and OnCancel, not the package-level
         * interface.
         */
        private var mListener: OnCheckListener? = null

        //关闭按钮
        private var close: ImageView? = null
        private var cancel: TextView? = null
        private var agree: TextView? = null

        init {
            setContentView(R.layout.dialog_reward_save)
            setAnimStyle(AnimAction.SCALE)

            close =findViewById(R.id.close)
            cancel =findViewById(R.id.cancel)
            agree =findViewById(R.id.agree)

            close?.setOnClickListener(this)
            cancel?.setOnClickListener(this)
            agree?.setOnClickListener(this)

        }


         fun setOnCheckListener(listener: OnCheckListener):Builder {
            mListener = listener
            return this
        }

        /**
         * close reaches dismiss but matches no branch, so closing this way tells the listener
         * nothing, unlike cancel.
         */
        override fun onClick(v: View?) {
            dismiss()

            when (v?.id) {
                R.id.cancel ->
                {
                    mListener?.OnCancel()

                }

                R.id.agree -> {
                    mListener?.OnAgree()
                }
            }
        }

        /**
         * Returns the base builder's dialog as is.
         */
        override fun create(): BaseDialog {
            val dialog = super.create()

            return dialog
        }
    }

    interface OnCheckListener {

        fun OnAgree()

        fun OnCancel()
    }
}
