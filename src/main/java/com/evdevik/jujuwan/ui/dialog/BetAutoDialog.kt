/*
 * Shows a scale-animated popup with a settable title and a confirm button, and declares a nested
 * single-method callback interface for that confirm. Any tap on close or confirm dismisses the
 * popup. Only the confirm tap then calls OnAgree on the listener, if one was set.
 */
package com.evdevik.jujuwan.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R

class BetAutoDialog {

    /**
     * The activity may be null; it is passed unchanged to BaseDialog.Builder.
     */
    class Builder(activity: FragmentActivity?) : BaseDialog.Builder<Builder>(activity), View.OnClickListener {

        private var mListener: OnCheckListener? = null
        private var close: ImageView? = null
        private var title: TextView? = null
        private var content: TextView? = null
        private var know: TextView? = null

        init {
            setContentView(R.layout.dialog_auto_bet)
            setAnimStyle(AnimAction.SCALE)
            close = findViewById(R.id.close)
            title = findViewById(R.id.title)
            content = findViewById(R.id.content)
            know = findViewById(R.id.know_tv)
            close?.setOnClickListener(this)
            know?.setOnClickListener(this)
        }

        fun setOnCheckListener(listener: OnCheckListener): Builder {
            mListener = listener
            return this
        }

        fun setTitle(des: Int): Builder {
            title?.text = context.resources.getString(des)
            return this
        }

        fun setTitle(des: String): Builder {
            title?.text = des
            return this
        }
        override fun onClick(v: View?) {
            dismiss()
            when (v?.id) {
                R.id.know_tv -> {
                    mListener?.OnAgree()
                }
            }
        }
    }

    /**
     * This callback fires on each confirm tap, after the popup has been dismissed.
     */
    interface OnCheckListener {
        fun OnAgree()
    }
}
