/*
 * Shows a simple popup with a title, body text, an optional description and one confirm button;
 * AdRewardDialog uses it as the notice after a successful claim. Callers chain setters after
 * construction and then show it. Any tap on the close or confirm view dismisses it, and only the
 * confirm view then calls the listener's OnAgree.
 */
package com.evdevik.jujuwan.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R

class AdTipDialog {

    class Builder(activity: Context) : BaseDialog.Builder<Builder>(activity), View.OnClickListener {

        private var mListener: OnCheckListener? = null
        private var close: ImageView? = null
        private var title: TextView? = null
        private var content: TextView? = null
        private var des: TextView? = null
        private var know: TextView? = null

        /**
         * Views are looked up once. The setters below write through these nullable references, so
         * a view absent from the layout turns its setter into a no-op.
         */
        init {
            setContentView(R.layout.dialog_ad_tip)
            setAnimStyle(AnimAction.SCALE)
            close = findViewById(R.id.close)
            title = findViewById(R.id.title)
            content = findViewById(R.id.content)
            des = findViewById(R.id.des)
            know = findViewById(R.id.know_tv)
            close?.setOnClickListener(this)
            know?.setOnClickListener(this)
        }

        /**
         * Only one listener is held, so a later call replaces the earlier one.
         */
        fun setOnCheckListener(listener: OnCheckListener): Builder {
            mListener = listener
            return this
        }

        fun setTitle(txt: Int): Builder {
            title?.text = context.resources.getString(txt)
            return this
        }

        fun setTitle(txt: String): Builder {
            title?.text = txt
            return this
        }

        fun setContentText(txt: Int): Builder {
            content?.text = context.resources.getString(txt)
            return this
        }

        fun setContentText(txt: String): Builder {
            content?.text = txt
            return this
        }

        fun setContentSb(txt: CharSequence): Builder {
            content?.text = txt
            return this
        }
        
        /**
         * Setting a description also makes des VISIBLE, regardless of its visibility in the
         * layout.
         */
        fun setDesText(txt: Int): Builder {
            des?.visibility = View.VISIBLE
            des?.text = context.resources.getString(txt)
            return this
        }

        fun setDesText(txt: String): Builder {
            des?.visibility = View.VISIBLE
            des?.text = txt
            return this
        }

        fun setDesText(txt: CharSequence): Builder {
            des?.visibility = View.VISIBLE
            des?.text = txt
            return this
        }

        fun setButtonTxt(txt: String): Builder {
            know?.text = txt
            return this
        }

        fun setButtonTxt(txt: Int): Builder {
            know?.text = context.resources.getString(txt)
            return this
        }

        /**
         * The popup is dismissed before dispatch, so the listener runs after it has closed.
         * Tapping the close icon notifies nobody.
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
}
