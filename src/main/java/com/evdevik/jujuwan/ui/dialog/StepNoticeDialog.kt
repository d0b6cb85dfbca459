/*
 * Shows a notice dialog with links to the user agreement and the privacy policy, plus cancel and
 * agree buttons. Tapping a link opens CommomWebView with a title and a URL passed as extras and
 * leaves the dialog showing. The two buttons dismiss the dialog first and then report OnCancel or
 * OnAgree to the listener, if one was set.
 */
package com.evdevik.jujuwan.ui.dialog

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.logic.webview.CommomWebView

class StepNoticeDialog {

    class Builder(act: FragmentActivity?) :
        BaseDialog.Builder<Builder>(act), View.OnClickListener {
        private var mListener: OnCheckListener?=null
        private var user_agreement : TextView? =null

        private var privacy_policy: TextView? =null

        private var cancel : TextView? =null

        private var agree: TextView? =null

        fun setOnCheckListener(listener: OnCheckListener):Builder{
            this.mListener=listener
            return this
        }

        /**
         * Clicks are told apart by view id, and any id other than the four wired in init does
         * nothing.
         */
        override fun onClick(v: View?) {
            val id = v?.id
            if (id == R.id.user_agreement){
                // The title is passed under ROUTER_WEB_NAME and the address under ROUTER_WEB_URL;
                // the activity is started from the host activity, not the dialog.
                val intent = Intent(getActivity(), CommomWebView::class.java)
                intent.putExtra(
                        ConfigInfo.ROUTER_WEB_NAME,
                        "《示例游戏》网络游戏用户协议"
                )
                intent.putExtra(
                        ConfigInfo.ROUTER_WEB_URL,
                        "http://m.portal.example/#/userProtocol")
                getActivity().startActivity(intent)
            } else if (id == R.id.privacy_policy){
                val intent = Intent(getActivity(), CommomWebView::class.java)
                intent.putExtra(
                        ConfigInfo.ROUTER_WEB_NAME,
                        "《示例游戏》网络游戏隐私政策"
                )
                intent.putExtra(
                        ConfigInfo.ROUTER_WEB_URL,
                        "http://m.portal.example/#/userProtocol")
                getActivity().startActivity(intent)
            } else if (id == R.id.un_sure_btn){
                // Dismissal comes before the callback, so the listener runs with the dialog
                // already closed.
                dismiss()
                mListener?.OnCancel()
            } else if (id == R.id.sure_btn){
                dismiss()
                mListener?.OnAgree()
            }
        }
        init {
            setContentView(R.layout.dialog_step_notice)
            setAnimStyle(AnimAction.SCALE)
            user_agreement = findViewById(R.id.user_agreement)
            privacy_policy = findViewById(R.id.privacy_policy)
            cancel = findViewById(R.id.un_sure_btn)
            agree = findViewById(R.id.sure_btn)
            user_agreement?.setOnClickListener(this)
            privacy_policy?.setOnClickListener(this)
            cancel?.setOnClickListener(this)
            agree?.setOnClickListener(this)
        }
    }

    /**
     * OnCancel and OnAgree each fire only from their matching button, after the dialog is
     * dismissed; the link taps call neither.
     */
    interface OnCheckListener{
        fun OnAgree()
        fun OnCancel()
    }
}
