/*
 * Shows a scale-animated confirmation dialog from the dialog_game_receive_success layout, whose
 * close icon and button both send their clicks to the builder.
 */
package com.evdevik.jujuwan.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R

//恭喜领取成功
class GameSuccessDialog {
    /**
     * The method is spelled onAgree in lowercase, unlike the OnAgree of the other dialog
     * listeners, so their implementations cannot be swapped.
     */
    interface OnCheckListener{
        fun onAgree()
    }
    class Builder(activity: FragmentActivity) : BaseDialog.Builder<Builder>(activity), View.OnClickListener
    {
        private var mListener: OnCheckListener?=null
        private var close:ImageView? = null
        private var know_tv:TextView? = null

        init {
            setContentView(R.layout.dialog_game_receive_success)
            setAnimStyle(AnimAction.SCALE)
            close = findViewById(R.id.close)
            know_tv = findViewById(R.id.know_tv)
            close?.setOnClickListener(this)
            know_tv?.setOnClickListener(this)
        }

        fun setOnCheckListener(listener: OnCheckListener): Builder
        {
            mListener = listener
            return this
        }
        // Dismisses the dialog on every click, then calls the listener only when the click came
        // from know_tv; the close icon gets no callback.
        override fun onClick(v: View?) {
           dismiss()

            when (v?.id) {
                R.id.know_tv ->{
                    mListener?.onAgree()
                }
            }
        }
    }
}
