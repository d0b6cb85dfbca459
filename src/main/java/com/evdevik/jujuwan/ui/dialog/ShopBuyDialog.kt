/*
 * Shows a bottom-sheet purchase dialog for one shop item and submits the order. setData fills in
 * the price, discount and item layout, and loads the default delivery address for physical goods.
 * AddDeleteView updates the quantity and the totals. The buy button checks the inputs and the
 * user's account, then opens MoneyPsdDialog to collect the payment password and posts the order to
 * one of two endpoints. The fields shopData, shopId, amount and addressid are shared between these
 * steps, so setData must run before the quantity changes or the buy button is tapped.
 */
package com.evdevik.jujuwan.ui.dialog

import android.content.Intent
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.fr.image.ImageLoader
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.QQUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.common.view.PhoneEditText
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.entity.AddressList
import com.evdevik.jujuwan.entity.ShopDetail
import com.evdevik.jujuwan.entity.SubResult
import com.evdevik.jujuwan.entity.UserEntity
import com.evdevik.jujuwan.logic.login.MoneyPsdActivity
import com.evdevik.jujuwan.ui.shop.AddDeleteView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import com.http.network.util.GsonUtil

/**
 * Outer class only groups the result listener and the Builder; it holds no state of its own.
 */
class ShopBuyDialog {

    /**
     * OnSuccess receives the server message when the order response has state 200. OnFail is
     * called for any other state and for a failed request. The dialog is dismissed after either
     * callback.
     */
    interface OnBuyListener {
        fun OnSuccess(tip:String)
        fun OnFail()
    }

    /**
     * Builds the dialog in init and handles clicks on the close, customer-service and buy views.
     * It also listens for quantity changes from AddDeleteView.
     */
    class Builder(activity: FragmentActivity) :
        BaseDialog.Builder<Builder>(activity),
        View.OnClickListener, AddDeleteView.OnAmountChangeListener {

        private var close: ImageView? = null
        private var money_tv: TextView? = null
        private var shop_name: TextView? = null
        private var shop_img: ImageView? = null
        private var discount_label: TextView? = null
        private var before_price: TextView? = null
        private var ll_address: ConstraintLayout? = null
        private var tv_address: TextView? = null
        private var ll_phone_recharge: ConstraintLayout? = null

        /**
         * Read when the order is placed and sent as rechargenum for goodtype 2063 items.
         */
        var et_phone: PhoneEditText? = null
        private var et_phone_confirm: PhoneEditText? = null
        private var ll_sum: ConstraintLayout? = null
        private var mSumDes:TextView ? = null

        private var addView: AddDeleteView? = null
        private var mListener: OnBuyListener?=null

        /**
         * Set by setData; onClick and onAmountChange read it without checking for null first.
         */
        public var shopData: ShopDetail? = null
        /**
         * Quantity starts at 1 and is replaced on every AddDeleteView change. Only the goods-buy
         * request sends it, as goodnum.
         */
        public var amount = 1
        var shopId = 1
        /**
         * The value -1 means no default address has been loaded. onClick blocks physical goods
         * while it stays -1.
         */
        var addressid:Int =-1

        /**
         * setContentView must run before the findViewById calls, because they look views up in
         * that layout.
         */
        init {
            setContentView(R.layout.dialog_shop_buy)
            setAnimStyle(AnimAction.BOTTOM)
            setGravity(Gravity.BOTTOM)
            setWidth(resources.getDimension(R.dimen.dp_360).toInt())

            close = findViewById<ImageView>(R.id.close)
            close?.setOnClickListener(this)
            money_tv = findViewById<TextView>(R.id.money_tv)
            shop_name = findViewById<TextView>(R.id.shop_name)
            shop_img = findViewById<ImageView>(R.id.shop_img)
            discount_label = findViewById<TextView>(R.id.discount_label)
            before_price = findViewById<TextView>(R.id.shop_before_price)
            ll_address = findViewById<ConstraintLayout>(R.id.ll_address)
            tv_address = findViewById<TextView>(R.id.tv_address)
            ll_phone_recharge = findViewById<ConstraintLayout>(R.id.ll_phone_recharge)
            et_phone = findViewById<PhoneEditText>(R.id.et_phone)
            et_phone_confirm = findViewById<PhoneEditText>(R.id.et_phone_confirm)
            ll_sum = findViewById<ConstraintLayout>(R.id.ll_sum)
            mSumDes = findViewById<TextView>(R.id.tv_sum_des)


            addView = findViewById<AddDeleteView>(R.id.addView)
            addView?.addOnAmountChangeListener(this)
            findViewById<LinearLayout>(R.id.ll_customer_service).setOnClickListener(this)
            findViewById<AppCompatButton>(R.id.btn_buy).setOnClickListener(this)
        }

        /**
         * Fills the views from one ShopDetail and returns the builder for chaining. It also starts
         * the address request for physical goods.
         */
        fun setData(data: ShopDetail): Builder {
            this.shopData = data
            shop_name?.setText(data.exchGoods.name)
            // When a jewel entry's value equals the item id, its name replaces the item name. If
            // several entries match, the last one wins.
            if (data.jewel != null) {
                for (bean in data.jewel) {
                    if (data.exchGoods.id == bean.value) {
                        shop_name?.setText(bean.name)
                    }
                }
            }

            // Uses applogoimg when it is non-blank and falls back to logoimg otherwise. shop_img!!
            // throws if the layout lacks that view.
            if (data.exchGoods.applogoimg != null && !data.exchGoods.applogoimg.isBlank()) {
                ImageLoader.loadImage(shop_img!!, data.exchGoods.applogoimg)
            } else {
                ImageLoader.loadImage(shop_img!!, data.exchGoods.logoimg)
            }

            shopId = data.exchGoods.id

            // Only a discount greater than 0 counts as a discount. For example, prize 50000 with
            // discount 0.8 gives money 40000 and savings 10000, which is not below 10000, so the
            // label shows "1万". Prize 20000 with discount 0.9 gives 18000 and savings 2000, shown
            // as "2000".
            if (data.discount != null && data.discount > 0) {
                before_price?.setText(
                    String.format(
                        resources.getString(R.string.shop_before_price),
                        MoneyTextUtil.addComma(data.exchGoods.prize.toString())
                    )
                )
                // Assigning flags replaces every paint flag with strike-through alone, which drops
                // anti-aliasing. The next line turns anti-aliasing back on.
                before_price?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
                //抗锯齿
                before_price?.paint?.isAntiAlias = true

                // The discounted price is truncated toward zero by toInt, so any fraction counts
                // toward the savings.
                var money = (data.exchGoods.prize * data.discount).toInt()
                money_tv?.setText(
                    MoneyTextUtil.addComma(money.toString())
                )

                var savemoney = data.exchGoods.prize - money
                if (savemoney < 10000) {
                    discount_label?.setText(
                        String.format(
                            resources.getString(R.string.shop_vip_discount),
                            savemoney.toString()
                        )
                    )
                } else {
                    // Savings of 10000 or more are shown divided by 10000 with the 万 unit
                    // appended.
                    var savewan = savemoney / 10000
                    discount_label?.setText(
                        String.format(
                            resources.getString(R.string.shop_vip_discount),
                            savewan.toString() + "万"
                        )
                    )
                }
            } else {
                // With no discount, the full prize is shown and the strike-through price and the
                // savings label are hidden.
                money_tv?.setText(
                    MoneyTextUtil.addComma(data.exchGoods.prize.toString())
                )
                discount_label?.visibility = View.GONE
                before_price?.visibility = View.GONE
            }

            // The value isvirtual 0 selects physical goods: the address row is shown and the
            // default address is fetched. Any other value is treated as virtual.
            if (data.exchGoods.isvirtual == 0) {
                mSumDes?.visibility = View.GONE
                ll_address?.visibility = View.VISIBLE
                ll_phone_recharge?.visibility = View.GONE
                getAddressList()
            } else {//虚拟物品
                mSumDes?.visibility = View.VISIBLE
                ll_address?.visibility = View.GONE
                // Among virtual goods, goodtype 2063 shows the two phone inputs and hides ll_sum;
                // other virtual goods show ll_sum instead.
                if(data.exchGoods.goodtype == 2063){
                    ll_phone_recharge?.visibility = View.VISIBLE
                    ll_sum?.visibility = View.GONE
                }else{
                    ll_phone_recharge?.visibility = View.GONE
                    ll_sum?.visibility = View.VISIBLE
                }

            }


            return this
        }

        /**
         * Fetches the address list with plat=1 and tags the request with this builder. The address
         * with isdefault 1 fills tv_address and sets addressid; if several are default, the last
         * one wins. If none is default, addressid stays -1 and the text is left unchanged. A
         * failed request shows its error message as a toast.
         */
        private fun getAddressList() {
            NetWorkManager.ApiGet("user/addr/signeeaddrlist")
                .addParam("plat","1")
                .tag(this).request(object : ACallback<AddressList>() {
                    override fun onSuccess(data: AddressList) {
                        for (address in data.list){
                            if (address.isdefault ==1){
                                tv_address?.setText(address.city +" "+ address.area +" "+ address.streetdetail)
                                addressid = address.id
                            }
                        }
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        ToastUtil.shortshow(activity, errMsg)
                    }
                })
        }

        /**
         * Stores the listener that receives the order result; returns the builder for chaining.
         */
        fun setOnBuyListener(listener: OnBuyListener): Builder {
            this.mListener = listener
            return this
        }

        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.close -> {
                    dismiss()
                }
                R.id.ll_customer_service->{
                    QQUtil.getInstance().joinQQ(activity)
                }
                R.id.btn_buy -> {
                    // When shopData is null, the comparison with 0 is true, so the virtual branch
                    // runs and the address check is skipped.
                    if(shopData?.exchGoods?.isvirtual!=0){
                        if(shopData?.exchGoods?.goodtype==2063){//话费充值
                            // Phone recharge needs both fields non-blank and equal. Each failed
                            // check shows a toast and stops before any account check.
                            if(et_phone?.getPhoneText().isNullOrBlank()){
                                ToastUtil.shortshow(activity, "请输入手机号码")
                                return
                            }
                            if (et_phone_confirm?.getPhoneText().isNullOrBlank()){
                                ToastUtil.shortshow(activity, "请确认充值号码")
                                return
                            }
                            if (et_phone?.getPhoneText() != et_phone_confirm?.getPhoneText()){
                                ToastUtil.shortshow(activity, "两次输入的号码不一致")
                                return
                            }
                        }
                    }else{//非虚拟物品
                        // Physical goods need a default address loaded by getAddressList.
                        if(addressid == -1){
                            ToastUtil.shortshow(activity, "请选择收货地址")
                            return
                        }

                    }
                    // A user with no bound phone is stopped here; the toast wording depends on
                    // isPassWord. The !! throws if userEntity, subScriber or isPassWord is null.
                    val userEntity: UserEntity? = UserUtil.getInstance(activity).userEntity
                    if (userEntity?.subScriber?.phone.isNullOrBlank()) {
                        if (userEntity?.subScriber?.isPassWord!!) {
                            ToastUtil.shortshow(activity, "请先去设置页面绑定手机号码" )
                        } else {
                            ToastUtil.shortshow(activity, "请先去设置页面绑定手机号码与密码" )
                        }
                        return
                    }
                    // Without a payment password the user is sent to MoneyPsdActivity and the
                    // purchase stops, so buy must be tapped again afterwards.
                    if ( !userEntity?.subScriber?.isIsMoneyPass!!){
                        // 去设置支付密码
                        activity.startActivity(Intent(activity, MoneyPsdActivity::class.java))
                        return
                    }
                    // The password dialog calls OnSuccess with the entered password, and each
                    // order request is sent from there.
                    MoneyPsdDialog.Builder(context as FragmentActivity)
                        .setOnBuyListener(object : MoneyPsdDialog.OnBuyListener{
                            override fun OnSuccess(password: String) {
                                // Phone recharge posts the number, password, ordertype 2 and
                                // goodid to the recharge endpoint. No goodnum is sent, so the
                                // chosen quantity is ignored here.
                                if (shopData?.exchGoods != null && shopData?.exchGoods?.goodtype==2063){
                                    val params: MutableMap<String, String> = HashMap()
                                    params["rechargenum"] = et_phone?.getPhoneText().toString()
                                    params["financepwd"] = password
                                    params["ordertype"] = "2"
                                    params["goodid"] = shopId.toString()
                                    NetWorkManager.ApiPost("user/exch/vgood/recharge")
                                        .setJson(GsonUtil.gson().toJson(params))
                                        .tag(this)
                                        .request(object : ACallback<SubResult>() {
                                            // State 200 reports success with the server message.
                                            // Any other state shows the message and reports
                                            // failure. The dialog closes in both cases.
                                            override fun onSuccess(data: SubResult) {
                                                if (data.state == 200){
                                                    mListener?.OnSuccess(data.msg)
                                                }else{
                                                    Toast.makeText(context, data.msg, Toast.LENGTH_SHORT).show()
                                                    mListener?.OnFail()
                                                }
                                                dismiss()
                                            }

                                            override fun onFail(errCode: Int, errMsg: String) {
                                                ToastUtil.shortshow(context, errMsg)
                                                mListener?.OnFail()
                                                dismiss()
                                            }
                                        })
                                    // Returning here keeps the goods-buy request below from also
                                    // being sent.
                                    return
                                }

                                // Handles physical goods and virtual goods other than 2063. For
                                // virtual goods, getAddressList never ran, so addressid is still
                                // -1 when it is sent.
                                val params: MutableMap<String, String> = HashMap()
                                params["addressid"] = addressid.toString()
                                params["goodnum"] = amount.toString()
                                params["financepwd"] = password
                                params["ordertype"] = "2"
                                params["goodid"] = shopId.toString()
                                NetWorkManager.ApiPost("user/exch/good/buy")
                                    .setJson(GsonUtil.gson().toJson(params))
                                    .tag(this)
                                    .request(object : ACallback<SubResult>() {
                                        override fun onSuccess(data: SubResult) {
                                            if (data.state == 200){
                                                mListener?.OnSuccess(data.msg)
                                            }else{
                                                Toast.makeText(context, data.msg, Toast.LENGTH_SHORT).show()
                                                mListener?.OnFail()
                                            }
                                            dismiss()
                                        }

                                        // A transport failure shows the error text, reports
                                        // failure and closes the dialog, just like a non-200
                                        // state.
                                        override fun onFail(errCode: Int, errMsg: String) {
                                            ToastUtil.shortshow(context, errMsg)
                                            mListener?.OnFail()
                                            dismiss()
                                        }
                                    })
                            }

                            // A failed password check only shows a toast; this dialog stays open
                            // so the user can try again.
                            override fun OnFail() {
                                ToastUtil.shortshow(context, R.string.money_psd_error)
                            }

                        })
                        .show()
                }
            }
        }

        /**
         * Recomputes every price for the new quantity in the same way as setData, with total =
         * prize * amount. For example, prize 3000 and amount 4 give 12000; with discount 0.5 that
         * is 6000 to pay and 6000 saved, shown as "6000". prize!! throws if setData has not been
         * called.
         */
        override fun onAmountChange(v: View, amount: Int) {
            this.amount = amount
            var prize = shopData?.exchGoods?.prize
            var total = prize!! * amount
            if (shopData?.discount != null && shopData?.discount!! > 0) {
                before_price?.setText(
                    String.format(
                        resources.getString(R.string.shop_before_price),
                        MoneyTextUtil.addComma(total.toString())
                    )
                )
                before_price?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
                //抗锯齿
                before_price?.paint?.isAntiAlias = true

                // The discount applies to the whole total, so the truncation by toInt happens once
                // per total rather than once per item.
                var money = (total * shopData?.discount!!).toInt()
                money_tv?.setText(
                    MoneyTextUtil.addComma(money.toString())
                )

                var savemoney = total - money
                if (savemoney < 10000) {
                    discount_label?.setText(
                        String.format(
                            resources.getString(R.string.shop_vip_discount),
                            savemoney.toString()
                        )
                    )
                } else {
                    var savewan = savemoney / 10000
                    discount_label?.setText(
                        String.format(
                            resources.getString(R.string.shop_vip_discount),
                            savewan.toString() + "万"
                        )
                    )
                }
            } else {
                // With no discount, only the undiscounted total is shown and the discount views
                // stay hidden.
                money_tv?.setText(
                    MoneyTextUtil.addComma(total.toString())
                )
                discount_label?.visibility = View.GONE
                before_price?.visibility = View.GONE
            }
        }
    }
}
