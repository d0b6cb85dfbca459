/*
 * Builds a centered, scale-animated dialog from the rules layout; its close and confirm views
 * share one click handler.
 */
package com.evdevik.jujuwan.ui.dialog

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R

/**
 * The rules of inviting friends, closed by its close button or its confirm button.
 */
class InvationRulerDialog {
    class Builder(activity: FragmentActivity) : BaseDialog.Builder<Builder>(activity), View.OnClickListener {

        init {
            setContentView(R.layout.dialog_invation_ruler_rules)
            setAnimStyle(AnimAction.SCALE)
            setGravity(Gravity.CENTER)
            // The safe calls skip a button the layout lacks. Both buttons dismiss the dialog,
            // because onClick ignores which view was tapped.
            findViewById<View>(R.id.invation_ruler_close)?.setOnClickListener(this)
            findViewById<View>(R.id.invation_ruler_ok)?.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            dismiss()
        }
    }
}
