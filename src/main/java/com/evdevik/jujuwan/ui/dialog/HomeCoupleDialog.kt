/*
 * Shows a centred, scale-animated dialog from dialog_home_couple with a close icon and a confirm
 * button. The close icon just dismisses. The button opens CommomWebView, passing a page title and
 * an address as extras under ConfigInfo.ROUTER_WEB_NAME and ROUTER_WEB_URL, and then dismisses.
 */
package com.evdevik.jujuwan.ui.dialog

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.logic.webview.CommomWebView

class HomeCoupleDialog {

    class Builder(activity: Context) : BaseDialog.Builder<Builder>(activity), android.view.View.OnClickListener {
        private var close: ImageView? = null
        private var know: TextView? = null
        private var mListener: HomeCoupleDialog.OnClickItemListener? = null

        init {
            setContentView(R.layout.dialog_home_couple)
            setAnimStyle(AnimAction.SCALE)
            setGravity(Gravity.CENTER)

            close = findViewById(R.id.close)
            know = findViewById(R.id.know_tv)

            close?.setOnClickListener(this)
            know?.setOnClickListener(this)
        }

        fun setOnClickItemListener(listener: HomeCoupleDialog.OnClickItemListener): Builder {
            this.mListener = listener
            return this
        }

        /**
         * Dismissal happens inside each branch rather than up front, so a click from any view id
         * other than these two leaves the dialog open.
         */
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.close -> {
                    dismiss()
                }
                R.id.know_tv -> {
                    val intent = Intent(context, CommomWebView::class.java)
                    intent.putExtra(ConfigInfo.ROUTER_WEB_NAME, "新人专区")
                    intent.putExtra(ConfigInfo.ROUTER_WEB_URL, "http://m.portal.example/#/android/newer")
                    context.startActivity(intent)
                    dismiss()
                }
            }
        }

    }

    interface OnClickItemListener {
        fun onItemClick()
        fun onNormalClick()
    }
}
