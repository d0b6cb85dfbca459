/*
 * Shows a scaled-in dialog from dialog_reward_step with a single agree button and no listener;
 * tapping agree closes it.
 */
package com.evdevik.jujuwan.ui.dialog

import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R

class RewardStepDialog {

    class Builder(activity: FragmentActivity) : BaseDialog.Builder<Builder>(activity),
        View.OnClickListener {

        private var agree: TextView? = null

        init {
            setContentView(R.layout.dialog_reward_step)
            setAnimStyle(AnimAction.SCALE)

            agree =findViewById(R.id.agree)
            agree?.setOnClickListener(this)
        }

        /**
         * Every click only dismisses the dialog, and no callback is made.
         */
        override fun onClick(v: View?) {
            dismiss()

            when (v?.id) {

            }
        }

        /**
         * Returns the base builder's dialog unchanged.
         */
        override fun create(): BaseDialog {
            val dialog = super.create()

            return dialog
        }
    }

}
