/*
 * Builds a popup where the user picks one of two reward kinds and then claims an ad reward from
 * the server. Callers chain setters to fill in the texts and the two amounts, then show it.
 * setAdId must run before the claim tap, or taskid is sent as 0. Tapping a kind row updates the
 * shared type field and swaps the highlight between the rows. Tapping the claim button posts adId
 * and type, closes this popup on any answer, and on server code 1 opens an AdTipDialog whose
 * confirm is forwarded to this builder's listener.
 */
package com.evdevik.jujuwan.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.CommomEntity
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import java.text.DecimalFormat

class AdRewardDialog {

    class Builder(activity: Context) : BaseDialog.Builder<Builder>(activity), View.OnClickListener {

        /**
         * Reward kind codes, sent verbatim as the request's type parameter.
         */
        val TYPE_JUBI = 1
        val TYPE_BEAN = 2
        private var mListener: OnCheckListener? = null
        private var close: ImageView? = null
        private var title: TextView? = null
        private var content: TextView? = null
        private var des: TextView? = null
        private var know: TextView? = null
        /**
         * Currently selected kind. It starts as TYPE_JUBI, but which row looks selected when the
         * popup opens comes from the layout, not from this code.
         */
        private var type = TYPE_JUBI
        /**
         * Sent as taskid, and stays 0 unless setAdId is called.
         */
        private var adId = 0

        private var type_jubi: LinearLayout? = null
        private var tv_jubi: TextView? = null
        private var type_bean: LinearLayout? = null
        private var tv_bean: TextView? = null

        /**
         * The layout is inflated and its views are cached once. Every later setter writes through
         * these nullable references, so a view id missing from the layout makes that setter a
         * silent no-op.
         */
        init {
            setContentView(R.layout.dialog_ad_reward)
            setAnimStyle(AnimAction.SCALE)
            close = findViewById(R.id.close)
            title = findViewById(R.id.title)
            content = findViewById(R.id.content)
            des = findViewById(R.id.des)
            know = findViewById(R.id.know_tv)
            close?.setOnClickListener(this)
            know?.setOnClickListener(this)
            type_jubi = findViewById(R.id.type_jubi)
            tv_jubi = findViewById(R.id.tv_jubi)
            type_bean = findViewById(R.id.type_bean)
            tv_bean = findViewById(R.id.tv_bean)
            // The two kind rows act as a radio pair, handled in onClick.
            type_jubi?.setOnClickListener(this)
            type_bean?.setOnClickListener(this)
        }

        fun setOnCheckListener(listener: OnCheckListener): Builder {
            mListener = listener
            return this
        }

        fun setTitle(txt: Int): Builder {
            title?.text = context.resources.getString(txt)
            return this
        }

        fun setTitle(txt: String): Builder {
            title?.text = txt
            return this
        }

        fun setContentText(txt: Int): Builder {
            content?.text = context.resources.getString(txt)
            return this
        }

        fun setContentText(txt: String): Builder {
            content?.text = txt
            return this
        }

        fun setContentSb(txt: CharSequence): Builder {
            content?.text = txt
            return this
        }
        
        /**
         * Each setDesText overload also switches des to VISIBLE, so the description shows whatever
         * visibility the layout gave it.
         */
        fun setDesText(txt: Int): Builder {
            des?.visibility = View.VISIBLE
            des?.text = context.resources.getString(txt)
            return this
        }

        fun setDesText(txt: String): Builder {
            des?.visibility = View.VISIBLE
            des?.text = txt
            return this
        }

        fun setDesText(txt: CharSequence): Builder {
            des?.visibility = View.VISIBLE
            des?.text = txt
            return this
        }

        fun setButtonTxt(txt: String): Builder {
            know?.text = txt
            return this
        }

        fun setButtonTxt(txt: Int): Builder {
            know?.text = context.resources.getString(txt)
            return this
        }

        fun setAdId(id: Int):Builder {
            adId = id
            return this
        }

        /**
         * Counts of 10000 or more are shown in units of 10000 with at most one decimal. For
         * example, 12345 becomes 1.2345, which #.# formats to 1.2 before the 万 suffix is added.
         * 10000 gives 1万, because #.# drops a zero fraction. 9999 is shown as 9999.
         */
        fun setMoneyCoins(coins: Int): Builder {
            if (coins >= 10000) {
                tv_jubi?.text = "${DecimalFormat("#.#").format(coins.toDouble() / 10000)}万"
            } else {
                tv_jubi?.text = "$coins"
            }
            return this
        }

        /**
         * Uses the same scaling as setMoneyCoins, applied to the bean amount.
         */
        fun setMoneyBeans(beans: Int): Builder {
            if (beans >= 10000) {
                tv_bean?.text = "${DecimalFormat("#.#").format(beans.toDouble() / 10000)}万"
            } else {
                tv_bean?.text = "$beans"
            }
            return this
        }

        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.close -> {
                    dismiss()
                }

                R.id.know_tv -> {
                    // Claims the reward for adId with the currently selected type. The popup stays
                    // open until the server answers.
                    NetWorkManager.ApiPost("user/advert/getadvertreward")
                        .addParam("taskid", "$adId")
                        .addParam("type", "$type")
                        .tag(this)
                        .request(object : ACallback<CommomEntity>() {
                            // The popup closes on any answer. Only code 1 leads to the follow-up
                            // tip, whose confirm passes OnAgree through to this builder's
                            // listener. Any other code just toasts the server message.
                            override fun onSuccess(data: CommomEntity) {
                                dismiss()
                                if (data.code == 1) {
                                    AdTipDialog.Builder(context)
                                        .setContentText(data.msg)
                                        .setButtonTxt("确定")
                                        .setOnCheckListener(object : OnCheckListener {
                                            override fun OnAgree() {
                                                mListener?.OnAgree()
                                            }
                                        })
                                        .show()
                                } else {
                                    ToastUtil.shortshow(activity, data.msg)
                                }
                            }

                            // On a network or server failure, the error text is shown and the
                            // popup closes, without calling the listener.
                            override fun onFail(errCode: Int, errMsg: String) {
                                ToastUtil.shortshow(activity, errMsg)
                                dismiss()
                            }
                        })
                }

                // Selecting the first kind stores its code and swaps the selected and unselected
                // background and text color between the two rows. The type_bean branch below
                // mirrors this.
                R.id.type_jubi -> {
                    type = TYPE_JUBI
                    type_jubi?.background = ContextCompat.getDrawable(activity, R.drawable.radio_btn_select)
                    tv_jubi?.setTextColor(ContextCompat.getColor(activity, R.color.red_common))
                    type_bean?.background = ContextCompat.getDrawable(activity, R.drawable.radio_btn_unselect)
                    tv_bean?.setTextColor(ContextCompat.getColor(activity, R.color.text_color_gray_light_3))
                }

                R.id.type_bean -> {
                    type = TYPE_BEAN
                    type_jubi?.background = ContextCompat.getDrawable(activity, R.drawable.radio_btn_unselect)
                    tv_jubi?.setTextColor(ContextCompat.getColor(activity, R.color.text_color_gray_light_3))
                    type_bean?.background = ContextCompat.getDrawable(activity, R.drawable.radio_btn_select)
                    tv_bean?.setTextColor(ContextCompat.getColor(activity, R.color.red_common))
                }
            }
        }
    }
}
