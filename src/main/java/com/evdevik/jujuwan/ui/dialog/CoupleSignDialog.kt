/*
 * Shows a scale-animated dialog from the dialog_couple_sign layout, with a close icon, a message
 * and one button. The constructor looks up the views once and points both clicks at the builder.
 * The setters then write text straight into those views and return the builder for chaining. Any
 * click dismisses the dialog, and only the button goes on to call the listener.
 */
package com.evdevik.jujuwan.ui.dialog

import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R

class CoupleSignDialog {
    interface OnCheckListener{
        fun OnAgree()
    }
    class Builder(activity: FragmentActivity) : BaseDialog.Builder<Builder>(activity), View.OnClickListener
    {
        private var mListener: OnCheckListener?=null
        private var imgPath: String = ""
        private var close:ImageView? = null
        private var content:TextView? = null
        private var know:TextView? = null

        init {
            setContentView(R.layout.dialog_couple_sign)
            setAnimStyle(AnimAction.SCALE)
            close = findViewById(R.id.close)
            content = findViewById(R.id.content)
            know = findViewById(R.id.know_tv)
            close?.setOnClickListener(this)
            know?.setOnClickListener(this)
        }

        fun setOnCheckListener(listener: OnCheckListener): Builder
        {
            mListener = listener
            return this
        }

        fun setImgPath(path : String):Builder{
            return this
        }

        fun setContent(des : String):Builder
        {
            content?.setText(des)
            return this
        }
        // Takes Spanned rather than String, so formatting carried by the spans reaches the view.
        fun setContentSpan(des:Spanned):Builder
        {
            content?.text = des
            return this
        }
        fun setButtonTxt(des:String):Builder
        {
            know?.text = des
            return this
        }
        fun setButtonTxt(des:Int):Builder
        {
            know?.text = context.resources.getString(des)
            return this
        }

        // Dismissal runs before the listener, so a callback that opens another dialog does so
        // after this one is already closed.
        override fun onClick(v: View?) {
           dismiss()

            when (v?.id) {
                R.id.know_tv ->{
                    mListener?.OnAgree()
                }
            }
        }
    }
}
