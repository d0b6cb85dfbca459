/*
 * Shows a scale-animated dialog from the dialog_game_day_rank layout with a title, a body text and
 * one button, built through chained setters that each return the builder. The constructor finds
 * the views and registers the builder as the click handler for the close icon and the button.
 * Every click dismisses the dialog. When the button was the source, the listener then gets one
 * call, after dismissal.
 */
package com.evdevik.jujuwan.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R

class GameDayRankDialog {
    interface OnCheckListener{
        fun OnAgree()
    }
    class Builder(activity: FragmentActivity) : BaseDialog.Builder<Builder>(activity), View.OnClickListener
    {
        private var mListener: OnCheckListener?=null
        private var close:ImageView? = null
        private var title: TextView? = null
        private var content:TextView? = null
        private var know:TextView? = null

        init {
            setContentView(R.layout.dialog_game_day_rank)
            setAnimStyle(AnimAction.SCALE)
            close = findViewById(R.id.close)
            title = findViewById(R.id.title)
            content = findViewById(R.id.content)
            know = findViewById(R.id.know_tv)
            close?.setOnClickListener(this)
            know?.setOnClickListener(this)
        }

        fun setOnCheckListener(listener: OnCheckListener): Builder
        {
            mListener = listener
            return this
        }

        fun setTitle(des: Int): Builder {
            title?.setText(context.resources.getString(des))
            return this
        }

        fun setTitle(des: String): Builder {
            title?.setText(des)
            return this
        }

        // The Int overloads treat the argument as a string resource id and resolve it through the
        // context before display. Passing a plain number that is not a resource id makes getString
        // throw.
        fun setContentText(des: Int): Builder {
            content?.setText(context.resources.getString(des))
            return this
        }

        fun setContentText(des : String):Builder
        {
            content?.setText(des)
            return this
        }

        // Keeps any styling in the CharSequence, since it is assigned to the view without
        // conversion.
        fun setContentSb(des:CharSequence):Builder{
            content?.text = des
            return this
        }

        fun setButtonTxt(des:String):Builder
        {
            know?.text = des
            return this
        }
        fun setButtonTxt(des:Int):Builder
        {
            know?.text = context.resources.getString(des)
            return this
        }

        override fun onClick(v: View?) {
           dismiss()

            when (v?.id) {
                R.id.know_tv ->{
                    mListener?.OnAgree()
                }
            }
        }
    }
}
