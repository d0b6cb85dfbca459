/*
 * Lists card entries in a dialog, showing each one as its card number and password joined by a
 * plus sign, with no click handling or state of its own.
 */
package com.evdevik.jujuwan.adapter.shop

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.CardPsd

class ShopCardDialogAdapter(private val datas: List<CardPsd.CardNumberPassWord>) :
    BaseQuickAdapter<CardPsd.CardNumberPassWord, BaseViewHolder>(R.layout.item_dialog_shop_card, datas) {
    override fun convert(helper: BaseViewHolder?, item: CardPsd.CardNumberPassWord) {
        helper?.setText(R.id.card_tv,item.CardNum + "+" + item.CardPwd)
    }


}
