/*
 * Shows a fixed, scale-animated dialog from the dialog_game_how_rank layout with a single button
 * and no caller-set text or listener.
 */
package com.evdevik.jujuwan.ui.dialog

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R

class GameLevelRankDialog {
    class Builder(activity: FragmentActivity) : BaseDialog.Builder<Builder>(activity), View.OnClickListener
    {
        private var agree:TextView? = null

        // The layout is set first so that the lookup of the agree button searches this layout.
        init {
            setContentView(R.layout.dialog_game_how_rank)
            setAnimStyle(AnimAction.SCALE)
            agree = findViewById(R.id.agree)
            agree?.setOnClickListener(this)
        }

        // A tap on the button closes the dialog, and nothing else happens on click.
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
