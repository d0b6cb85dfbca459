/*
 * Shows a centered, scale-animated dialog from the dialog_game_step layout with one button that
 * only dismisses it.
 */
package com.evdevik.jujuwan.ui.dialog

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R

class GameStepDialog {
    class Builder(activity: FragmentActivity) : BaseDialog.Builder<Builder>(activity), View.OnClickListener
    {
        private var agree:TextView? = null

        init {
            setContentView(R.layout.dialog_game_step)
            setAnimStyle(AnimAction.SCALE)
            setGravity(Gravity.CENTER)
            agree = findViewById(R.id.agree)
            agree?.setOnClickListener(this)
        }

        // Any click closes the dialog. The button has no further action, and there is no listener
        // hook to attach one.
        override fun onClick(v: View?) {
           dismiss()

            when (v?.id) {
                R.id.agree ->{
                }
            }
        }

        override fun create(): BaseDialog {
            return super.create()
        }
    }
}
