/*
 * Shows a scaled-in success dialog whose message embeds the current time, and reports which of its
 * two text buttons was tapped. init inflates dialog_pig_success, fills content_tv and wires close,
 * left and right to onClick. Every click closes the dialog first; left and right then call the
 * listener set by setOnCheckListener.
 */
package com.evdevik.jujuwan.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.jujuwan.R

import java.util.Date

class PigSuccessDialog {

    class Builder(activity: FragmentActivity) : BaseDialog.Builder<Builder>(activity),
        View.OnClickListener {
        /**
         * Typed as the nested OnCheckListener below, which inside this class takes precedence over
         * the package-level OnCheckListener of the same name.
         */
        private var mListener: OnCheckListener? = null

        //关闭按钮
        private var close: ImageView? = null
        private var left: TextView? = null
        private var right: TextView? = null

        init {
            setContentView(R.layout.dialog_pig_success)
            setAnimStyle(AnimAction.SCALE)

            close =findViewById(R.id.close)
            left =findViewById(R.id.left)
            right =findViewById(R.id.right)

            // The cast requires content_tv to be a TextView. The string resource is a format
            // pattern whose placeholder gets AppDateMgr.parseMm of the moment the builder is
            // created, not the moment the dialog is shown.
            val con=findViewById<View>(R.id.content_tv) as TextView
            val s = resources.getString(R.string.pig_bank_recieve_dialog_success_con)
            val time=String.format(s, AppDateMgr.parseMm(Date()))
            con.text=time

            close?.setOnClickListener(this)
            left?.setOnClickListener(this)
            right?.setOnClickListener(this)
        }


         fun setOnCheckListener(listener: OnCheckListener):Builder {
            mListener = listener
            return this
        }

        /**
         * dismiss runs before dispatch, so close only closes the dialog, and left or right reach
         * the listener after dismissal; with no listener set, nothing more happens.
         */
        override fun onClick(v: View?) {
            dismiss()


            when (v?.id) {
                R.id.left ->
                {
                    mListener?.OnLeftClick()

                }

                R.id.right -> {
                    mListener?.OnRightClick()
                }
            }
        }

        /**
         * Returns the base builder's dialog unchanged.
         */
        override fun create(): BaseDialog {
            val dialog = super.create()

            return dialog
        }
    }

    interface OnCheckListener {

        fun OnLeftClick()

        fun OnRightClick()
    }
}
