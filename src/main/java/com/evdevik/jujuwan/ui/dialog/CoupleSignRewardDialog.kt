/*
 * Shows a scale-animated reward dialog from the dialog_couple_reward layout, with a title, a task
 * name, an amount and one button that a caller fills through chained setters. All views are found
 * once in the constructor, so each setter writes directly to its view. If a view is missing from
 * the layout, the safe call turns its setter into a silent no-op. Clicks on the close icon or the
 * button both dismiss the dialog; only the button calls the listener.
 */
package com.evdevik.jujuwan.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R

class CoupleSignRewardDialog {
    interface OnCheckListener{
        fun OnAgree()
    }
    class Builder(activity: FragmentActivity) : BaseDialog.Builder<Builder>(activity), View.OnClickListener
    {
        private var mListener: OnCheckListener?=null
        private var close:ImageView? = null
        private var title: TextView? = null
        private var task_name:TextView? =null
        private var task_money:TextView? = null
        private var know:TextView? = null

        init {
            setContentView(R.layout.dialog_couple_reward)
            setAnimStyle(AnimAction.SCALE)
            close = findViewById(R.id.close)
            title = findViewById(R.id.title)
            task_name = findViewById(R.id.task_name)
            task_money = findViewById(R.id.task_money)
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
        fun setTaskName(des: String): Builder {
            task_name?.setText(des)
            return this
        }
        // Takes the amount as an already formatted String and shows it unchanged; no number
        // parsing or rounding happens here.
        fun setTaskMoney(des: String): Builder {
            task_money?.setText(des)
            return this
        }

        fun setButtonTxt(des:String):Builder
        {
            know?.text = des
            return this
        }
        // Looks up the string resource through the builder's context, so an unknown id throws from
        // getString.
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
