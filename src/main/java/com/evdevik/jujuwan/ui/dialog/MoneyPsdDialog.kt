/*
 * Builds a bottom-anchored dialog that asks for a money password, checks it locally and then
 * verifies it with a POST before reporting back. The Builder's init inflates
 * dialog_money_password, finds its views and routes every click to one onClick, which dispatches
 * by view id. onClick switches between three panels: edit_view for entry, and error_view or
 * warn_view when the server replies with code 4 or 5. Callers chain setTitle, setButtonText and
 * setOnBuyListener before showing the dialog, and the listener's OnSuccess fires only after the
 * server returns code 1.
 */
package com.evdevik.jujuwan.ui.dialog

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentActivity

import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.common.utils.QQUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.SubResult
import com.evdevik.jujuwan.logic.login.MoneyPsdActivity
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

class MoneyPsdDialog {

    /**
     * The builder is its own click listener, so one onClick handles every button in the layout,
     * including the re-input and service buttons that are not kept in fields.
     */
    class Builder(activity: FragmentActivity) : BaseDialog.Builder<Builder>(activity),View.OnClickListener{
        private var title: TextView? = null
        private var close: ImageView? = null
        private var buy_btn: AppCompatButton? = null
        private var edit_view: LinearLayout? = null
        private var edit_pwd: EditText? = null

        private var warn_view:LinearLayout? = null
        private var warn_tip:TextView? = null

        private var error_view:LinearLayout? = null

        private var forget_psd: TextView? = null
        /**
         * Set through setOnBuyListener and null until then; with no listener, a verified password
         * is not reported to anyone.
         */
        private var mListener: OnBuyListener? = null


        init {
            // The content must be set first because every findViewById below searches this layout;
            // bottom animation, bottom gravity and the dp_360 width (pixels from getDimension,
            // truncated by toInt) place the dialog along the bottom edge.
            setContentView(R.layout.dialog_money_password)
            // 设置动画
            setAnimStyle(AnimAction.BOTTOM)
            // 设置 Gravity
            setGravity(Gravity.BOTTOM)
            // 设置宽度
            setWidth(resources.getDimension(R.dimen.dp_360).toInt())
            close = findViewById(R.id.close)
            edit_view = findViewById(R.id.edit_view)
            edit_pwd = findViewById(R.id.edit_pwd)
            buy_btn = findViewById(R.id.buy_btn)
            forget_psd = findViewById(R.id.forget_psd)
            title = findViewById(R.id.title)

            close?.setOnClickListener(this)
            forget_psd?.setOnClickListener(this)
            // buy_btn is forced with !!, so the layout must contain a view with id buy_btn; close
            // and forget_psd are only wired if they are found.
            buy_btn!!.setOnClickListener(this)


            warn_view = findViewById<LinearLayout>(R.id.warn_view)
            warn_tip = findViewById<TextView>(R.id.warn_tip)
            // re_input_btn and service_btn are wired without null checks and are not stored;
            // onClick recognises them by id alone.
            findViewById<AppCompatButton>(R.id.re_input_btn).setOnClickListener(this)

            error_view = findViewById<LinearLayout>(R.id.error_view)
            findViewById<AppCompatButton>(R.id.service_btn).setOnClickListener(this)

        }

        /**
         * If the title view was not found, the call changes nothing but still returns the builder
         * so chains keep working; the other three setters behave the same way.
         */
        fun setTitle(@StringRes des: Int): Builder {
            if (title != null) {
                title!!.text = context.resources.getString(des)
            }
            return this
        }

        fun setTitle(des: String): Builder {
            if (title != null) {
                title!!.text = des
            }
            return this
        }

        fun setButtonText(@StringRes des: Int): Builder {
            if (buy_btn != null) {
                buy_btn!!.text = context.resources.getString(des)
            }
            return this
        }

        fun setButtonText(des: String): Builder {
            if (buy_btn != null) {
                buy_btn!!.text = des
            }
            return this
        }

        fun setOnBuyListener(listener: OnBuyListener): Builder {
            mListener = listener
            return this
        }

        /**
         * A null view gives a null id, which matches no branch, so such a click is ignored.
         */
        override fun onClick(v: View?) {
            val id = v?.id

            when(id){
                R.id.close ->{
                    dismiss()
                }
                R.id.forget_psd->{
                    // Opens MoneyPsdActivity from the host activity, then closes the dialog.
                    activity.startActivity(Intent(activity, MoneyPsdActivity::class.java))

                    dismiss()
                }
                R.id.buy_btn->{
                    val password=edit_pwd?.text.toString()
                    // Empty input and input under six characters stop here with a toast and leave
                    // the dialog open. For example, a five-character entry shows
                    // moneypassword_pwd_short, while a six-character entry goes on to the server.
                    if (TextUtils.isEmpty(password)){
                        ToastUtil.shortshow(context,R.string.moneypassword_not_input_pwd)
                        return
                    }
                    if(password.length<6){

                        ToastUtil.shortshow(context,R.string.moneypassword_pwd_short)
                        return
                    }


                    //隐藏输入法
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Hides the soft keyboard from edit_pwd's window before the request; the
                    // isActive check skips the call when no input method is active.
                    if (imm.isActive) {
                        imm.hideSoftInputFromWindow(edit_pwd?.windowToken, 0)
                    }


                    // Sends the typed text as the pwd parameter, and the request is tagged with
                    // this builder.
                    NetWorkManager.ApiPost("user/api/personalcenter/verifypwd").addParam("pwd",edit_pwd?.text.toString()).tag(this)
                        .request(object: ACallback<SubResult>() {
                            override fun onSuccess(data: SubResult) {

                                // Code 1 passes the password, read again from edit_pwd, to the
                                // listener and closes the dialog. Code 4 swaps the entry panel for
                                // error_view, and code 5 swaps it for warn_view showing the
                                // server's msg. Any other code changes nothing and the dialog
                                // stays open.
                                if(data.code == 1){//验证成功
                                    mListener?.OnSuccess(edit_pwd?.text.toString())
                                    dismiss()

                                }else if(data.code==4){
                                    edit_view?.visibility=View.GONE
                                    error_view?.visibility=View.VISIBLE
                                }else if(data.code ==5){
                                    edit_view?.visibility=View.GONE
                                    warn_view?.visibility = View.VISIBLE
                                    warn_tip?.text=data.msg
                                }

                            }

                            // A failed request shows errMsg as a toast and closes the dialog
                            // without calling the listener.
                            override fun onFail(errCode: Int, errMsg: String) {
                                Toast.makeText(context,errMsg, Toast.LENGTH_SHORT).show()
                                dismiss()
                            }
                        })

                }
                // Leaves the code-5 warning and shows the entry panel again.
                R.id.re_input_btn-> {
                    warn_view?.visibility = View.GONE
                    edit_view?.visibility = View.VISIBLE
                }

                // Closes the dialog first, then passes the host activity to QQUtil's joinQQ.
                R.id.service_btn->{
                    dismiss()
                    QQUtil.getInstance().joinQQ(activity)
                }

            }

        }

    }

    /**
     * Implemented by callers of setOnBuyListener; OnSuccess receives the password the server
     * accepted.
     */
    interface OnBuyListener {
        fun OnSuccess(password: String)
        fun OnFail()
    }
}
