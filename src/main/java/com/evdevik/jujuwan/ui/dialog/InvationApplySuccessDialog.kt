/*
 * Shows a fixed-size, scale-animated success notice from dialog_invation_apply_success whose title
 * text is set through setText. It has no callback: the confirm button and the close icon both
 * simply dismiss it.
 */
package com.evdevik.jujuwan.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R

class InvationApplySuccessDialog {

    class Builder(activity: FragmentActivity?) : BaseDialog.Builder<Builder>(activity), android.view.View.OnClickListener {
        private var know: TextView? = null
        private var close: ImageView? = null
        private var title: TextView? = null

        init {
            setContentView(R.layout.dialog_invation_apply_success)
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

        /**
         * Does not check the view id, so any view registered with this listener closes the dialog.
         */
        override fun onClick(v: View?) {
            dismiss()
        }

    }
}
