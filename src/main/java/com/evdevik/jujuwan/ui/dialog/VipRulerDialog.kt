/*
 * Shows a fixed notice layout with a scale animation; its only control, know_tv, dismisses the
 * dialog.
 */
package com.evdevik.jujuwan.ui.dialog

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R

class VipRulerDialog {
    class Builder(activity: FragmentActivity) : BaseDialog.Builder<Builder>(activity),
        View.OnClickListener {

        private var know: TextView? = null

        init {
            setContentView(R.layout.dialog_vip_notice)
            setAnimStyle(AnimAction.SCALE)
            know = findViewById(R.id.know_tv)
            know?.setOnClickListener (this)
        }


        /**
         * Any click this listener receives dismisses the dialog, and know_tv is the only view
         * registered.
         */
        override fun onClick(v: View?) {
            dismiss()
        }
    }
}
