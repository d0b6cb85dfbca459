/*
 * Builds a centered confirm dialog with a title, a content text, a cancel button on the left, a
 * confirm button on the right, and a close icon. Two separate optional listeners carry the
 * outcome: OnLeftCheckListener for cancel and OnCheckListener for confirm. Every click dismisses
 * first and then dispatches by view id, so the close icon only dismisses. Text setters come in
 * resource-id, String and CharSequence forms and return the builder for chaining.
 */
package com.evdevik.jujuwan.ui.dialog

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R

class Commom2BtnDialog {
    class Builder(activity: FragmentActivity) : BaseDialog.Builder<Builder>(activity), View.OnClickListener {

        private var close: ImageView? = null
        private var title: TextView? = null
        private var content: TextView? = null
        private var cancel: TextView? = null
        private var sure_btn: TextView? = null


        init {
            setContentView(R.layout.dialog_commom_2btn)
            setAnimStyle(AnimAction.SCALE)
            setGravity(Gravity.CENTER)
            close = findViewById<ImageView?>(R.id.close)
            title = findViewById<TextView?>(R.id.title)
            content = findViewById<TextView?>(R.id.content)
            cancel = findViewById<TextView?>(R.id.cancel)
            sure_btn = findViewById<TextView?>(R.id.sure_btn)
            close?.setOnClickListener(this)
            cancel?.setOnClickListener(this)
            sure_btn?.setOnClickListener(this)
        }

        private var mListener: OnCheckListener? = null
        /**
         * Kept separate from mListener so a caller can react to cancel without implementing the
         * confirm callback, and the reverse.
         */
        private var mleftListener: OnLeftCheckListener? = null

        fun setOnCheckListener(listener: OnCheckListener): Builder {
            mListener = listener
            return this
        }
        fun setOnLeftCheckListener(listener: OnLeftCheckListener): Builder {
            mleftListener = listener
            return this
        }

        /**
         * Resolves the string resource through the builder's context. An id that does not exist
         * makes getString throw Resources.NotFoundException.
         */
        fun setTitle(des: Int): Builder {
            title?.apply {
                title?.text = this@Builder.context.resources.getString(des)
            }
            return this
        }

        fun setTitle(des: String): Builder {
            title?.apply {
                title?.text = des
            }
            return this
        }
        fun setContentText(des: Int): Builder{
           content?.apply {
               content?.text = this@Builder.context.resources.getString(des)
           }
            return this
        }
        fun setContentText(des: String): Builder{
            content?.apply {
                content?.text = des
            }
            return this
        }
        /**
         * Takes a CharSequence so styled text such as a SpannableString keeps its spans.
         * Converting it to a String for the String overload would drop them.
         */
        fun setContentSb(des: CharSequence): Builder{
            content?.apply {
                content?.text = des
            }
            return this
        }

        /**
         * The button setters assign through the safe call directly instead of inside apply. The
         * effect is the same: a missing view makes the call a no-op.
         */
        fun setRightText(des: String): Builder{
            sure_btn?.text= des
            return this
        }
        fun setRightSb(des: CharSequence): Builder{
            sure_btn?.text= des
            return this
        }

        fun setLeftText(des: String): Builder{
            cancel?.text= des
            return this
        }
        fun setLeftSb(des: CharSequence): Builder{
            cancel?.text= des
            return this
        }
        /**
         * Cancel and sure_btn each reach only their own listener. If the matching listener was
         * never set, the click just closes the dialog.
         */
        override fun onClick(v: View?) {
            dismiss()
            when (v?.id) {
                R.id.cancel -> {
                    mleftListener?.onCheckLeft()
                }
                R.id.sure_btn -> {
                    mListener?.OnAgree()
                }
            }
        }
    }

    interface OnCheckListener {
        fun OnAgree()
    }
    interface OnLeftCheckListener {
        fun onCheckLeft()
    }

}
