/*
 * Shows a two-button confirmation dialog with a title and relabelable buttons, and any click
 * dismisses it. Only sure_btn reports back, through OnLeftCheckListener, so close and cancel just
 * dismiss.
 */
package com.evdevik.jujuwan.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R

class VipOpenGoldDialog {
    class Builder(activity: FragmentActivity) : BaseDialog.Builder<Builder>(activity),
        View.OnClickListener {

        private var close: ImageView? = null
        private var title : TextView? = null
        private var cancel : TextView? = null
        private var sure_btn : TextView? = null
        private var mleftListener: OnLeftCheckListener? = null

        init {
            setContentView(R.layout.dialog_vip_2btn)
            setAnimStyle(AnimAction.SCALE)
            close = findViewById(R.id.close)
            title = findViewById(R.id.title)
            cancel = findViewById(R.id.cancel)
            sure_btn = findViewById(R.id.sure_btn)
            close?.setOnClickListener (this)
            cancel?.setOnClickListener (this)
            sure_btn?.setOnClickListener (this)

        }

        fun setOnLeftCheckListener (listener: OnLeftCheckListener) : Builder {
             mleftListener = listener
            return this
        }
        /**
         * Resolves a string resource id through the dialog's context.
         */
        fun setTitle(des : Int) : Builder {
            title?.text = this.context.resources.getString(des)
            return this
        }

        fun setTitle(des : String) : Builder {
            title?.text = des
            return this
        }

        fun setRightText(des : String) : Builder {
            sure_btn?.text = des
            return this
        }

        /**
         * The CharSequence overloads keep styled text spans, which the String overloads cannot
         * carry.
         */
        fun setRightSb(des : CharSequence) : Builder {
            sure_btn?.text = des
            return this
        }

        fun setLeftText(des : String) : Builder {
            cancel?.text = des
            return this
        }

        fun setLeftSb(des : CharSequence) : Builder {
            cancel?.text = des
            return this
        }
        override fun onClick(v: View?) {
            // Dismiss runs first. A sure_btn click then calls onCheckLeft if a listener is set,
            // even though setRightText is what labels that button.
            dismiss()
            when(v?.id){
                R.id.sure_btn ->{
                    mleftListener?.let {
                        it.onCheckLeft()
                    }
                }
            }
        }
    }

    interface OnLeftCheckListener{
        fun onCheckLeft()
    }
}
