/*
 * Builds a centered single-button notice dialog with a title, a content text, a know_tv button and
 * a close icon. Unlike the sibling builders, it takes a plain Context instead of a
 * FragmentActivity. Both the button and the close icon dismiss, but only the button calls
 * OnCheckListener.OnAgree. Title, content and button text each accept a resource id or a String,
 * and content also accepts a CharSequence.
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

class CommomTipDialog {
    class Builder(activity: Context) : BaseDialog.Builder<Builder>(activity), View.OnClickListener {

        private var close: ImageView? = null
        private var title: TextView? = null
        private var content: TextView? = null
        private var know: TextView? = null

        init {
            setContentView(R.layout.dialog_commom_tip)
            setAnimStyle(AnimAction.SCALE)
            setGravity(Gravity.CENTER)
            close = findViewById<ImageView?>(R.id.close)
            title = findViewById<TextView?>(R.id.title)
            content = findViewById<TextView?>(R.id.content)
            know = findViewById<TextView?>(R.id.know_tv)
            close?.setOnClickListener(this)
            know?.setOnClickListener(this)
        }

        private var mListener: OnCheckListener? = null

        fun setOnCheckListener(listener: OnCheckListener): Builder {
            mListener = listener
            return this
        }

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
        fun setContentSb(des: CharSequence): Builder{
            content?.apply {
                content?.text = des
            }
            return this
        }

        fun setButtonTxt(des: String): Builder {
            know?.apply {
                know?.text = des
            }
            return this
        }

        /**
         * This overload treats des as a string resource id, so passing a plain number such as 5
         * looks up resource 5 and throws if no such resource exists.
         */
        fun setButtonTxt(des: Int): Builder {
            know?.apply {
                know?.text = this@Builder.context.resources.getString(des)
            }
            return this
        }

        /**
         * Dismissing before OnAgree means the listener runs while the dialog is already closing.
         * Without a listener, the button behaves like close.
         */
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
     * As a fun interface, it can be passed as a Kotlin lambda, as in setOnCheckListener { }. The
     * plain interfaces in the sibling dialogs need an object expression instead.
     */
    fun interface OnCheckListener {
        fun OnAgree()
    }

}
