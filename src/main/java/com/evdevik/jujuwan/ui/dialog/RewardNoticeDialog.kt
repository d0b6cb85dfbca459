/*
 * Shows a scaled-in notice from dialog_reward_notice with cancel and agree buttons, and forwards
 * the choice to a listener. Each click closes the dialog, then calls OnCancel or OnAgree on the
 * listener from setOnCheckListener.
 */
package com.evdevik.jujuwan.ui.dialog

import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R

class RewardNoticeDialog {

    class Builder(activity: FragmentActivity) : BaseDialog.Builder<Builder>(activity),
        View.OnClickListener {
        /**
         * Uses the nested OnCheckListener, a type distinct from the package-level interface of the
         * same name; implementers must supply both OnAgree and OnCancel.
         */
        private var mListener: OnCheckListener? = null

        private var cancel: TextView? = null
        private var agree: TextView? = null

        init {
            setContentView(R.layout.dialog_reward_notice)
            setAnimStyle(AnimAction.SCALE)

            cancel =findViewById(R.id.cancel)
            agree =findViewById(R.id.agree)
            cancel?.setOnClickListener(this)
            agree?.setOnClickListener(this)
        }


         fun setOnCheckListener(listener: OnCheckListener):Builder {
            mListener = listener
            return this
        }

        /**
         * Dismissal comes first for both buttons; with no listener set, a click only closes the
         * dialog.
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
         * Adds nothing to the base builder's dialog.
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
