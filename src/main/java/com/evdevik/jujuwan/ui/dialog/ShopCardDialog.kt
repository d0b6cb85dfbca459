/*
 * Shows a dialog with the card numbers and passwords bought in one shop order, and lets the user
 * copy them all at once. The Builder fills the order header from a ShopOrder.Order, then posts the
 * order id and finance password to "user/exch/card/get". When the reply arrives, the card list in
 * the RecyclerView is refilled from that reply. The copy button reads the same shared list, puts
 * its entries on the clipboard, opens ExchangeActivity and closes the dialog. If the server
 * answers with a code other than 1, or the request fails, the dialog shows a toast and closes.
 */
package com.evdevik.jujuwan.ui.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fr.image.ImageLoader
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.shop.ShopCardDialogAdapter
import com.evdevik.jujuwan.entity.CardPsd
import com.evdevik.jujuwan.entity.ShopOrder
import com.evdevik.jujuwan.logic.bet.ExchangeActivity
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

/**
 *    desc   :查看卡密弹窗
 */
class ShopCardDialog {

    /**
     * Sets up the layout, the width, the scale animation and the click handling at construction,
     * so setData can be called on a builder whose views are already found.
     */
    class Builder (activity: FragmentActivity?) : BaseDialog.Builder<Builder>(activity), View.OnClickListener {

        private var close:ImageView? = null
        private var order_img:ImageView? = null
        private var order_name:TextView? = null
        private var order_coins:TextView? = null
        private var order_sum:TextView? = null
        private var copy_tv: AppCompatButton? = null
        private var card_des: TextView? = null
        private var listAdapter: ShopCardDialogAdapter? = null
        /**
         * The adapter is given this very list, so later updates must clear and refill it in place;
         * assigning a new list would leave the adapter showing the old one.
         */
        private var datas = ArrayList<CardPsd.CardNumberPassWord>()
        private var mListener: OnCheckListener? = null

        init {
            setContentView(R.layout.dialog_watch_card)
            // The width comes from the dp_300 dimension and is set only when an activity was
            // passed in.
            activity?.resources?.let { setWidth(it.getDimension(R.dimen.dp_300).toInt()) }
            setAnimStyle(AnimAction.SCALE)

            close = findViewById(R.id.close)
            close?.setOnClickListener(this)
            order_img = findViewById(R.id.order_img)
            order_name = findViewById(R.id.order_name)
            order_coins = findViewById(R.id.order_coins)
            order_sum = findViewById(R.id.order_sum)
            copy_tv = findViewById(R.id.copy_tv)
            card_des = findViewById(R.id.card_des)
            copy_tv?.setOnClickListener(this)
            val recyclerView = findViewById<RecyclerView>(R.id.order_list)
            listAdapter = ShopCardDialogAdapter(datas)
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = listAdapter
        }

        /**
         * Fills the header at once, but the card list fills in later, when the network reply
         * arrives; the builder is returned before that happens.
         */
        fun setData(item : ShopOrder.Order,password:String): Builder {
            order_img?.let { ImageLoader.loadImage(it,item.logoimg) }
            order_name?.text = item.goodname
            order_coins?.text = MoneyTextUtil.addComma(item.prize.toString()) + "聚豆"
            order_sum?.text = "x${item.applycount}"
            NetWorkManager.ApiPost("user/exch/card/get")
                .addParam("goodlistid",item.id.toString())
                .addParam("financepwd",password)
                .tag(this).request(object : ACallback<CardPsd>() {
                    override fun onSuccess(data: CardPsd) {
                        // Only code 1 counts as success; the old entries are dropped and replaced
                        // by listMap before the adapter is told to redraw.
                        if(data.code == 1){
                            datas.clear()
                            datas.addAll(data.listMap)
                            listAdapter?.notifyDataSetChanged()
                        }else{
                            // On any other code the server's msg is shown and the dialog closes,
                            // so the user never sees an empty card list.
                            Toast.makeText(context,data.msg,Toast.LENGTH_SHORT).show()
                            dismiss()
                        }
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        ToastUtil.shortshow(context, errMsg)
                        dismiss()
                    }
                })
            return this
        }

        /**
         * Stores the listener in mListener, the same field that setOnCheckListener sets.
         */
        fun setCardDes( listener: OnCheckListener): Builder {
            mListener = listener
            return this
        }

        /**
         * The text and resource-id overloads both write to the card_des view.
         */
        fun setCardDes( des: String): Builder {
            card_des?.text = des
            return this
        }

        fun setCardDes( des: Int): Builder {
            card_des?.text = context.resources.getString(des)
            return this
        }

        fun setOnCheckListener(listener: OnCheckListener): Builder {
            mListener = listener
            return this
        }


        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.close -> {
                    dismiss()
                }

                R.id.copy_tv -> {
                    val builder = StringBuilder()
                    // Joins each entry as cardNum+cardPwd, one entry per line, with no newline
                    // after the last; for two cards A1/P1 and B2/P2 the text is "A1+P1\nB2+P2".
                    datas.forEachIndexed { index, bean ->
                        builder.append(bean.cardNum)
                        builder.append("+")
                        builder.append(bean.cardPwd)
                        if (index < datas.size - 1)
                            builder.append("\n")
                    }
                    val str = builder.toString()
                    // An empty list gives an empty string, so an error toast is shown and nothing
                    // is copied.
                    if (TextUtils.isEmpty(str)) {
                        ToastUtil.shortshow(context, R.string.err_data_1)
                        return
                    }
                    val clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText("Label", str)
                    clipboardManager.setPrimaryClip(clipData)
                    ToastUtil.shortshow(context, "复制成功")
                    // After a successful copy the user is sent on to ExchangeActivity and the
                    // dialog closes.
                    val intent = Intent(activity, ExchangeActivity::class.java)
                    activity.startActivity(intent)
                    dismiss()
                }
            }
        }
    }
    /**
     * Callback type with a single OnAgree method, held by the builder through setOnCheckListener
     * or setCardDes.
     */
    interface OnCheckListener {
        fun OnAgree()
    }
}
