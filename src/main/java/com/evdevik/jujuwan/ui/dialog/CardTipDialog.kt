/*
 * Presents a centered dialog with a content text, left and right text buttons, and a close icon.
 * Every click first dismisses the dialog and then forwards a left or right tap to the registered
 * OnCheckListener. The close icon reaches no callback. The setters only change text and return the
 * builder for chaining.
 */
package com.evdevik.jujuwan.ui.dialog

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R

class CardTipDialog {
    class Builder(activity: FragmentActivity) : BaseDialog.Builder<Builder>(activity), View.OnClickListener {

        private var close: ImageView? = null
        private var left: TextView? = null
        private var right: TextView? = null
        private var content: TextView? = null

        init {
            setContentView(R.layout.dialog_card_password)
            setAnimStyle(AnimAction.SCALE)
            setGravity(Gravity.CENTER)
            close = findViewById<ImageView?>(R.id.close)
            left = findViewById<TextView?>(R.id.left)
            right = findViewById<TextView?>(R.id.right)
            content = findViewById<TextView?>(R.id.content)
            close?.setOnClickListener(this)
            left?.setOnClickListener(this)
            right?.setOnClickListener(this)
        }

        @SuppressLint("SetTextI18n")
        fun setContent(des: String): Builder {
            // Each text setter does nothing if its view was not found in the layout.
            content?.let {
                content?.text = des
            }
            return this
        }

        fun setLeftText(des: String): Builder {
            left?.let {
                left?.text = des
            }
            return this
        }

        fun setRightText(des: String): Builder {
            right?.let {
                right?.text = des
            }
            return this
        }

        private var mListener: OnCheckListener? = null

        fun setOnCheckListener(listener: OnCheckListener): Builder {
            mListener = listener
            return this
        }

        /**
         * Dismissal comes before the callback, so a listener that opens another dialog does so
         * after this one has closed. With no listener set, the left and right buttons simply close
         * the dialog.
         */
        override fun onClick(v: View?) {
            dismiss()
            when (v?.id) {
                R.id.left -> {
                    mListener?.OnLeftClick()
                }
                R.id.right -> {
                    mListener?.OnRightClick()
                }
            }
        }
    }


    interface OnCheckListener {
        fun OnLeftClick()
        fun OnRightClick()
    }


}
