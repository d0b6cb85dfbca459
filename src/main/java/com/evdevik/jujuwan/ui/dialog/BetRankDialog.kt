/*
 * Shows a centered, scale-animated notice from dialog_bet_rank. Its two tappable views, know_tv
 * and close, both use onClick, and either tap just dismisses the dialog. Nothing is reported back
 * to the caller.
 */
package com.evdevik.jujuwan.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R

class BetRankDialog {
    class Builder(activity: Context) : BaseDialog.Builder<Builder>(activity), View.OnClickListener {

        private var know_tv: TextView? = null
        private var close: ImageView? = null

        init {

            setContentView(R.layout.dialog_bet_rank)
            setAnimStyle(AnimAction.SCALE)
            setGravity(Gravity.CENTER)


            know_tv = findViewById(R.id.know_tv)
            close = findViewById(R.id.close)

            know_tv?.setOnClickListener(this)
            close?.setOnClickListener(this)

        }


        /**
         * The dialog is dismissed before the id check, so the close branch has nothing left to do.
         */
        override fun onClick(v: View?) {
            dismiss()

            when (v?.id) {
                R.id.close -> {

                }

            }

        }

        /**
         * Passes straight through to BaseDialog.Builder.create.
         */
        override fun create(): BaseDialog {
            return super.create()
        }

    }
}
