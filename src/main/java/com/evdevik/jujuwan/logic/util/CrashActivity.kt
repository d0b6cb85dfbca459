/*
 * Crash screen driven by the CustomActivityOnCrash library. It reads the crash config from its
 * launching intent and offers two buttons: one restarts the app, the other opens an error-details
 * dialog whose text can be copied to the clipboard. initData must find a config or the screen
 * closes. onClick handles both buttons, and the details dialog is built once and then reused.
 */
package com.evdevik.jujuwan.logic.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton

import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.config.CaocConfig

import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity

class CrashActivity : BaseActivity(),View.OnClickListener{
    private var mConfig: CaocConfig? = null

    private var mDialog: AlertDialog? = null

    override fun initView() {
        findViewById<AppCompatButton>(R.id.btn_crash_restart).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btn_crash_log).setOnClickListener(this)
    }

    override fun initData() {
        mConfig = CustomActivityOnCrash.getConfigFromIntent(intent)
        // With no config there is nothing to restart with, so the activity finishes instead of
        // staying on the buttons.
        if (mConfig == null) {
            finish()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // A null mConfig makes the restart tap do nothing, because the restart call sits
            // inside let.
            R.id.btn_crash_restart ->mConfig?.let { CustomActivityOnCrash.restartApplication(this@CrashActivity, it) }
            R.id.btn_crash_log -> {
                // The dialog is built on the first tap and kept, so later taps reshow it with the
                // details read the first time.
                if (mDialog == null) {
                    mDialog = AlertDialog.Builder(this@CrashActivity)
                        .setTitle(R.string.crash_error_details)
                        .setMessage(CustomActivityOnCrash.getAllErrorDetailsFromIntent(this@CrashActivity, intent))
                        .setPositiveButton(R.string.crash_close, null)
                        .setNeutralButton(
                            R.string.crash_copy_log
                        ) { di, i ->
                            copyErrorToClipboard()
                        }
                        .create()
                }
                mDialog.apply { 
                    this?.show()
                    // The dialog's message view is only reachable after show() has built its
                    // content, so the 12sp text size is applied after showing.
                    this?.findViewById<TextView>(android.R.id.message)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                }
            }
        }
    }
    /**
     * Rereads the details from the same intent instead of taking them from the dialog, so copying
     * gives the full text the dialog was built from.
     */
    private fun copyErrorToClipboard() {
        val errorInformation: String =
            CustomActivityOnCrash.getAllErrorDetailsFromIntent(this@CrashActivity, intent)
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(getString(R.string.crash_error_info), errorInformation)
        clipboard.setPrimaryClip(clip)
    }

    override fun getLayoutId(): Int =R.layout.activity_crash

    override fun getTitleId(): Int =0
}
