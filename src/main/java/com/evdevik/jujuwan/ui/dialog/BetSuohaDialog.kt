/*
 * Shows a dialog for choosing how many beans to stake. It is prefilled with the signed-in user's
 * bean balance, capped at 30,000,000. The radio group either halves whatever is in the input or
 * resets it to the capped balance. The confirm button passes the parsed amount to the registered
 * OnSuohaListener. Callers build it through Builder, register a listener with setOnSuohaListener
 * and show it.
 */
package com.evdevik.jujuwan.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.common.utils.ToastUtil
import com.evdevik.common.view.ClearEditText
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.UserUtil

class BetSuohaDialog {

    class Builder(activity: Context) : BaseDialog.Builder<Builder>(activity), View.OnClickListener {

        private var mListener: OnSuohaListener? = null
        private var close: ImageView? = null
        private var my_bean: TextView? = null
        private var edit_suoha: ClearEditText? = null
        private var radio_group: RadioGroup? = null
        private var cancel: TextView? = null
        private var sure_btn: TextView? = null
        /**
         * Capped balance; set at construction and set again when the all option is checked.
         */
        private var bean:Long=0

        init {
            setContentView(R.layout.dialog_bet_suoha)
            setAnimStyle(AnimAction.SCALE)
            close = findViewById<ImageView>(R.id.close)
            my_bean = findViewById<TextView>(R.id.my_bean)
            edit_suoha = findViewById<ClearEditText>(R.id.edit_suoha)
            radio_group = findViewById<RadioGroup>(R.id.radio_group)
            cancel = findViewById<TextView>(R.id.cancel)
            sure_btn = findViewById<TextView>(R.id.sure_btn)

            val instance = UserUtil.getInstance(activity)
            val userEntity = instance.userEntity
            bean = userEntity?.subScriber?.beans!!
            // A larger balance is clipped, e.g. 45,000,000 beans shows and prefills as 30,000,000;
            // smaller balances pass through unchanged.
            if (bean>30000000) bean=30000000
            my_bean?.text = bean.toString()
            edit_suoha?.setText(bean.toString())

            close?.setOnClickListener(this)
            cancel?.setOnClickListener(this)
            sure_btn?.setOnClickListener(this)

            radio_group?.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                    when (checkedId) {
                        R.id.btn_half -> {
                            // Halving works on the current input text, not on the balance, so
                            // checking it again can keep halving what the user typed. Integer
                            // division drops the remainder, e.g. 7 becomes 3. Empty or
                            // non-positive input shows a toast and returns without changing the
                            // text.
                            val min = if (TextUtils.isEmpty(edit_suoha?.text.toString()) || edit_suoha?.text.toString().toLong() <= 0) {
                                ToastUtil.shortshow(activity, "请输入需要梭哈的聚豆数量")
                                return
                            } else {
                                edit_suoha?.text.toString().toLong() / 2
                            }
                            edit_suoha?.setText(min.toString())
                        }
                        R.id.btn_all -> {
                            // Reads beans again from the user entity captured at construction, so
                            // both the field and the input go back to the capped balance.
                            bean = userEntity?.subScriber?.beans!!
                            if (bean>30000000) bean=30000000
                            edit_suoha?.setText(bean.toString())
                        }
                    }
                }

            })
        }

        override fun onClick(v: View?) {
            // Every click dismisses first, so close and cancel need no branch of their own; for
            // the confirm button the check and callback run after the dialog is gone.
            dismiss()//关闭对话框
            when (v?.id) {
                R.id.sure_btn -> {
                    // Only a positive value reaches the listener; empty or zero input just shows a
                    // toast.
                    if (TextUtils.isEmpty(edit_suoha?.text.toString()) || edit_suoha?.text.toString().toLong() <= 0) {
                        ToastUtil.shortshow(getActivity(), "请输入需要梭哈的聚豆数量")
                    } else {
                        mListener?.OnValue(edit_suoha?.text.toString().toLong())

                    }

                }
            }

        }

        /**
         * Keeps a single listener, replacing any earlier one, and returns the builder for
         * chaining.
         */
        fun setOnSuohaListener(listener: OnSuohaListener): Builder {
            mListener = listener
            return this
        }


    }

    interface OnSuohaListener {
        fun OnValue(count: Long)
    }

}
