/*
 * Binds exchange orders into cards showing the time, status, product image, name, unit price with
 * a fixed suffix, quantity and a summary line whose price part is enlarged. The numeric state
 * decides which of the cancel and info buttons are visible. The info button opens the logistics
 * screen for physical goods; for virtual goods it asks for the payment password and then opens a
 * card dialog chosen by goodtype. The cancel button is registered as a child click, so the owner
 * handles it through the base adapter's child-click listener, while the service button and the
 * whole card handle their own clicks. maxDiscount is set by the caller and passed on to the detail
 * screen.
 */
package com.evdevik.jujuwan.adapter.shop

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fr.image.ImageLoader
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.QQUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.ShopOrder
import com.evdevik.jujuwan.logic.shop.ShopDetailActivity
import com.evdevik.jujuwan.logic.shop.ShopLogisticsActivity
import com.evdevik.jujuwan.ui.dialog.MoneyPsdDialog
import com.evdevik.jujuwan.ui.dialog.ShopCardDialog
import com.evdevik.jujuwan.ui.dialog.ShopVipCardDialog

class ShopOrderListAdapter(private val datas: List<ShopOrder.Order>) :
    BaseQuickAdapter<ShopOrder.Order, BaseViewHolder>(R.layout.item_shop_order, datas) {
    /**
     * Not changed here; its value at tap time goes into the detail intent.
     */
    var maxDiscount = 0L

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: ShopOrder.Order) {
        val des = helper?.getView<TextView>(R.id.order_des)
        val time = helper.getView<TextView>(R.id.order_time)
        time.setText(AppDateMgr.parseYyyyMmDdHhMm(item.askexchtime))
        helper.setText(R.id.order_status, item.statedesc)
        // Only states 100, 101, 103, 201 and 202 set the buttons; any other state leaves whatever
        // visibility the recycled view already had.
        when (item.state) {
            100, 101 -> {
                helper.getView<TextView>(R.id.order_card_cancel).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.order_card_info).visibility = View.GONE
            }
            (103) -> {
                helper.getView<TextView>(R.id.order_card_cancel).visibility = View.GONE
                helper.getView<TextView>(R.id.order_card_info).visibility = View.VISIBLE
            }
            (201), (202) -> {
                helper.getView<TextView>(R.id.order_card_cancel).visibility = View.GONE
                helper.getView<TextView>(R.id.order_card_info).visibility = View.GONE
            }

            else -> {
            }
        }
        val coverImg = helper?.getView<ImageView>(R.id.order_img)
        ImageLoader.loadImage(coverImg, item.logoimg)
        helper?.setText(R.id.order_name, item.goodname)
        helper?.setText(R.id.order_coins, MoneyTextUtil.addComma(item.prize.toString()) + "聚豆")
        helper?.setText(R.id.order_sum, "x" + item.applycount)
        // The format is filled with the quantity first and the comma-formatted price second.
        val tx = mContext.resources.getString(R.string.shop_my_order_sum)
        val s = String.format(
            tx,
            item.applycount.toString(),
            MoneyTextUtil.addComma(item.prize.toString())
        )
        // Enlarge the price part of the summary text
        val style = SpannableString(s)
        // start and end bound the first occurrence of the formatted price, with end being start
        // plus its length, e.g. a price text of length 5 found at index 3 gives the range 3 to 8.
        val start = s.indexOf(MoneyTextUtil.addComma(item.prize.toString()))
        val end =
            s.indexOf(MoneyTextUtil.addComma(item.prize.toString())) + MoneyTextUtil.addComma(
                item.prize.toString()
            ).length
        val size = mContext.resources.getDimensionPixelSize(R.dimen.sp_16)
        style.setSpan(AbsoluteSizeSpan(size), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        des?.setText(style)
        helper?.getView<TextView>(R.id.service)?.setOnClickListener(object : OnClickListener {
            @SuppressLint("SetTextI18n")
            override fun onClick(v: View?) {
                QQUtil.getInstance().joinQQ(mContext)
            }
        })

        // The tap reaches whatever item-child-click listener the owner sets on this adapter;
        // nothing here handles it.
        helper.addOnClickListener(R.id.order_card_cancel)
        helper?.getView<TextView>(R.id.service)?.setOnClickListener(object : OnClickListener {
            @SuppressLint("SetTextI18n")
            override fun onClick(v: View?) {
                QQUtil.getInstance().joinQQ(mContext)
            }
        })
        val lookDetail = helper.getView<TextView>(R.id.order_card_info)
        // isvirtual 0 labels the button for logistics and any other value labels it for the card;
        // goodtype 2063 also hides the button, overriding the state-based visibility set above.
        if (item.isvirtual == 0) {
            lookDetail.setText(mContext.resources.getString(R.string.shop_my_order_look_logistics))
        } else {
            lookDetail.setText(mContext.resources.getString(R.string.shop_my_order_look_card))
            if (item.goodtype == 2063) {
                helper.getView<TextView>(R.id.order_card_info).visibility = View.GONE
            }

        }
        helper?.getView<TextView>(R.id.order_card_info)?.setOnClickListener(object :
            OnClickListener {
            override fun onClick(v: View?) {
                // The virtual branch casts the adapter's context to FragmentActivity, so the list
                // must be hosted in one.
                if (item.isvirtual == 0) {
                    // Orders without a positive id do nothing on tap.
                    if (item.id > 0) {
                        val intent = Intent(mContext, ShopLogisticsActivity::class.java)
                        intent.putExtra("logisticsId", item.id)
                        intent.putExtra("logoimg", item.logoimg)
                        mContext.startActivity(intent)
                    }
                } else {
                    // Virtual goods: ask for the payment password before showing the card details
                    MoneyPsdDialog.Builder(mContext as FragmentActivity)
                        .setOnBuyListener(object : MoneyPsdDialog.OnBuyListener {
                            override fun OnSuccess(password: String) {
                                // Only goodtype 2012, 2064 and 2066 open a dialog, each receiving
                                // the order and the entered password; 2064 and 2066 share the card
                                // dialog and differ only in the description string, and any other
                                // type shows nothing after the password.
                                when (item.goodtype) {
                                    (2012) -> {
                                        ShopVipCardDialog.Builder(mContext as FragmentActivity)
                                            .setData(item, password)
                                            .show()
                                    }
                                    (2064) -> {
                                        ShopCardDialog.Builder(mContext as FragmentActivity)
                                            .setData(item, password)
                                            .setCardDes(R.string.shop_dialog_card)
                                            .show()
                                    }
                                    (2066) -> {
                                        ShopCardDialog.Builder(mContext as FragmentActivity)
                                            .setData(item, password)
                                            .setCardDes(R.string.shop_dialog_fuli)
                                            .show()
                                    }
                                }

                            }

                            // A failed password entry leaves the screen as it is.
                            override fun OnFail() {
                            }

                        }).show()

                }

            }

        })
        val shopMyOrder = helper.getView<CardView>(R.id.order_layout)
        shopMyOrder.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Orders without a positive goodid do not open the detail screen.
                if (item.goodid > 0) {
                    val i = Intent(mContext, ShopDetailActivity::class.java)
                    i.putExtra("id", item.goodid)
                    i.putExtra("maxDiscount", maxDiscount)
                    mContext.startActivity(i)
                }
            }

        })
    }
}
