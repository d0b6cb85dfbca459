/*
 * Binds shop items into cards with an image, a name and a price. The caller may fill the public
 * vip list, and during binding any VIP entry whose value equals the item id replaces the name
 * shown.
 */
package com.evdevik.jujuwan.adapter.shop

import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fr.image.ImageLoader
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.ShopDetail
import com.evdevik.jujuwan.entity.ShopItem

class ShopItemAdapter(private val datas: List<ShopItem.ShopItemBean>) :
    BaseQuickAdapter<ShopItem.ShopItemBean, BaseViewHolder>(R.layout.item_shop, datas) {
    /**
     * Set from outside and read on every bind, so changes affect only the rows bound after them.
     */
    var vip: ArrayList<ShopDetail.JewelBean> = ArrayList<ShopDetail.JewelBean>()
    override fun convert(helper: BaseViewHolder, item: ShopItem.ShopItemBean) {
        val cardView = helper.getView<CardView>(R.id.shop_layout)
        val shopImg = helper.getView<ImageView>(R.id.img)
        val shopTitle = helper.getView<TextView>(R.id.name)
        val shopItemPrice = helper.getView<TextView>(R.id.price)
        // A null or blank applogoimg falls back to logoimg.
        if ((item.applogoimg as CharSequence?).isNullOrBlank()) {
            ImageLoader.loadImage(shopImg, item.logoimg )
        } else ImageLoader.loadImage(shopImg, item.applogoimg )
        shopTitle.setText(item.name)
        // A matching VIP entry overrides the displayed name
        for (b in vip) {
            if (item.id == b.value) {
                shopTitle.setText(b.name)
            }
        }
        shopItemPrice.setText(item.prize.toString())

    }
}
