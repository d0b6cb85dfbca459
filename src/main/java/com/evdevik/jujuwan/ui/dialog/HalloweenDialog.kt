/*
 * Builds a fixed-size, scale-animated dialog from dialog_halloween_success, with title, content,
 * description and button text filled in through chained setters. The constructor inflates the
 * layout and looks up the views once, so each setter afterwards only writes into those views. The
 * close icon and the button both dismiss the dialog, and only the button also reports back through
 * OnCheckListener.
 */
package com.evdevik.jujuwan.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R

class HalloweenDialog {

    class Builder(activity: FragmentActivity?) : BaseDialog.Builder<Builder>(activity), android.view.View.OnClickListener {
        private var close: ImageView? = null
        private var mListener: HalloweenDialog.OnCheckListener? = null
        private var know_tv: TextView? = null
        private var title: TextView? = null
        private var content: TextView? = null
        private var des: TextView? = null

        /**
         * Width and height come from dimension resources, and toInt truncates the pixel value, so
         * 300.7 px becomes 300.
         */
        init {
            setContentView(R.layout.dialog_halloween_success)
            setAnimStyle(AnimAction.SCALE)
            setWidth(resources.getDimension(R.dimen.dp_300).toInt())
            setHeight(resources.getDimension(R.dimen.dp_272).toInt())


            close = findViewById(R.id.close)
            know_tv = findViewById(R.id.know_tv)
            title = findViewById(R.id.title)
            content = findViewById(R.id.content)
            des = findViewById(R.id.des)

            close?.setOnClickListener(this)
            know_tv?.setOnClickListener(this)

        }

        fun setTitle(str: String): Builder {
            title?.text = str
            return this
        }

        fun setContent(str: String): Builder {
            content?.text = str
            return this
        }

        fun setButtonTxt(str: String): Builder {
            know_tv?.text = str
            return this
        }

        fun setDesTxt(str: String): Builder {
            des?.text = str
            return this
        }

        /**
         * GONE rather than INVISIBLE, so a hidden description gives up its space in the layout
         * instead of leaving a blank gap.
         */
        fun setDesVisible(visibile: Boolean): Builder {
            if (visibile) {
                des?.visibility = View.VISIBLE
            } else {
                des?.visibility = View.GONE
            }

            return this
        }

        fun setOnCheckListener(listener: HalloweenDialog.OnCheckListener): Builder {
            this.mListener = listener
            return this
        }

        /**
         * Dismisses before checking which view was clicked, so both the close icon and the button
         * close the dialog. Only know_tv then calls onAgree, and with no listener set the click
         * just closes.
         */
        override fun onClick(v: View?) {
            dismiss()
            when (v?.id) {
                R.id.know_tv -> {
                    if (mListener != null) {
                        mListener?.onAgree()
                    }
                }
            }
        }

    }

    /**
     * The button's callback, which fires only after the dialog has already been dismissed.
     */
    interface OnCheckListener {
        fun onAgree()
    }
}
