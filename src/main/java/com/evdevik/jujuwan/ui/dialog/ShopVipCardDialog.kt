/*
 * Shows a dialog for one shop order. The builder finds its views in init, and setData fills those
 * views from a ShopOrder.Order. setData then posts a request for the order's card records, sending
 * the given password. Results go into datas, the same list the ShopVipDialogAdapter was built
 * with, so the list refreshes in place. A failed call or any response code other than 1 shows a
 * message and closes the dialog, and every click closes it too.
 */
package com.evdevik.jujuwan.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fr.image.ImageLoader
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.shop.ShopVipDialogAdapter
import com.evdevik.jujuwan.entity.CardPsd
import com.evdevik.jujuwan.entity.ShopOrder
import com.evdevik.jujuwan.utils.SpaceTopItemDecoration
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

class ShopVipCardDialog {

    class Builder(act: FragmentActivity?) :
        BaseDialog.Builder<Builder>(act), View.OnClickListener {
        /**
         * Stays null unless setOnCheckListener is called; only know_tv clicks reach it.
         */
        private var mListener: OnCheckListener?=null
        private var close: ImageView? =null

        private var order_img : ImageView? =null
        private var order_name : TextView? =null

        private var order_coins : TextView? =null

        private var order_sum : TextView? =null
        private var card_des : TextView? =null
        private var listAdapter: ShopVipDialogAdapter? = null

        /**
         * Owned by this builder and shared with the adapter by reference, so it must be changed in
         * place and never reassigned, or the adapter would keep showing the old list.
         */
        private var datas = arrayListOf<CardPsd.CardNumberPassWord>()


        fun setOnCheckListener(listener: OnCheckListener):Builder{
            this.mListener=listener
            return this
        }

        /**
         * Must run after init, because it writes into views found there; a view missing from the
         * layout is skipped. The quantity shows as "x" followed by applycount, so 3 becomes x3.
         */
        fun setData(item: ShopOrder.Order, password: String):Builder{
            order_img?.let {
                ImageLoader.loadImage(it,item.logoimg)
            }
            order_name?.let {
                it.text = item.goodname
            }

            order_coins?.let {
                it.text = MoneyTextUtil.addComma(item.prize.toString()) + "聚豆"
            }

            order_sum?.let {
                it.text = "x" + item.applycount
            }
            //请求卡密数据
            NetWorkManager.ApiPost("user/exch/card/get")
                .addParam("goodlistid",item.id.toString())
                .addParam("financepwd",password)
                .tag(this)
                .request(object : ACallback<CardPsd>() {
                    override fun onSuccess(data: CardPsd) {
                        // Only code 1 counts as success. The old records are cleared before the
                        // new ones are added, so a repeated call replaces the list rather than
                        // appending to it.
                        if (data.code == 1) {
                            datas.clear()
                            datas.addAll(data.listMap)
                            listAdapter?.notifyDataSetChanged()
                        } else {
                            // Any other code shows the server's msg and closes the dialog, leaving
                            // the list as it was.
                            Toast.makeText(context, data.msg, Toast.LENGTH_SHORT).show()
                            dismiss()
                        }
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        // A failure reported by the callback also closes the dialog after a short
                        // toast of errMsg.
                        ToastUtil.shortshow(context, errMsg)
                        dismiss()
                    }
                })
            return this
        }

        /**
         * Dismisses on every click, the close icon included; OnAgree fires only for know_tv.
         */
        override fun onClick(v: View?) {
            dismiss()
            val id = v?.id
            if (id == R.id.know_tv){
                mListener?.OnAgree()
            }
        }
        /**
         * Runs after the property initializers above, which is why they are declared first: placed
         * below this block, they would reset the found views to null after the lookup.
         */
        init {
            setContentView(R.layout.dialog_watch_vip)
            act?.resources?.let {
                // getDimension returns pixels as a float, and toInt truncates it for the dialog
                // width.
                setWidth(it.getDimension(R.dimen.dp_300).toInt())
            }

            setAnimStyle(AnimAction.SCALE)

            close = findViewById(R.id.close)
            close?.setOnClickListener(this)
            findViewById<View>(R.id.know_tv)?.setOnClickListener(this)
            order_img = findViewById(R.id.order_img)
            order_name = findViewById(R.id.order_name)
            order_coins = findViewById(R.id.order_coins)
            order_sum = findViewById(R.id.order_sum)
            card_des = findViewById(R.id.card_des)
            val list: RecyclerView = findViewById(R.id.list_view)
            // The adapter gets datas itself, not a copy, which is what lets setData refresh it in
            // place.
            listAdapter = ShopVipDialogAdapter(datas)

            //设置列表样式（会带有默认样式）
            list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            // 设置item上下之间的间隙
            list.addItemDecoration(SpaceTopItemDecoration(resources.getDimension(R.dimen.dp_10).toInt()))

            //绑定 Adapter
            list.adapter = listAdapter
        }
    }

    interface OnCheckListener{
        fun OnAgree()
    }
}
