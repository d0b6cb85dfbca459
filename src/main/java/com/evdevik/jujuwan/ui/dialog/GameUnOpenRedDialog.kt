/*
 * Shows a fixed-size, scale-animated dialog from the dialog_game_red_unopen layout with one
 * button. Tapping the button closes the dialog and then notifies the listener, if one was set.
 */
package com.evdevik.jujuwan.ui.dialog

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R

/**
 * 未开启红包
 */
class GameUnOpenRedDialog {
    interface OnCheckListener{
        fun onAgree()
    }
    class Builder(activity: FragmentActivity) : BaseDialog.Builder<Builder>(activity), View.OnClickListener
    {
        private var mListener:OnCheckListener? = null
        private var open_btn:TextView? = null

        init {
            setContentView(R.layout.dialog_game_red_unopen)
            setAnimStyle(AnimAction.SCALE)
            // Width and height come from dimension resources in pixels and are truncated to whole
            // pixels by toInt.
            setWidth(resources.getDimension(R.dimen.dp_320).toInt())
            setHeight(resources.getDimension(R.dimen.dp_272).toInt())
            open_btn = findViewById(R.id.open_btn)
            open_btn?.setOnClickListener(this)
        }

        fun setOnCheckListener(listener: OnCheckListener): Builder
        {
            mListener = listener
            return this
        }
        // The listener is optional: with none set, the safe call skips the callback and the click
        // only dismisses the dialog.
        override fun onClick(v: View?) {
           dismiss()

            when (v?.id) {
                R.id.open_btn ->{
                    mListener?.onAgree()
                }
            }
        }
    }
}
