/*
 * Binds saved addresses to item_address rows and registers two child views as click targets. Taps
 * on them reach the owning screen through BaseQuickAdapter's child-click listener.
 */
package com.evdevik.jujuwan.adapter.my

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.AddressList

class AddressAdapter(private val datas: List<AddressList.ListBean>) :
    BaseQuickAdapter<AddressList.ListBean, BaseViewHolder>(R.layout.item_address, datas) {


    override fun convert(helper: BaseViewHolder, item: AddressList.ListBean) {
        helper.setText(R.id.name_tv, item.consignee)
        helper.setText(R.id.phone_tv, item.phone)
        // Joins province, city, area and street detail with single spaces, for example "P C A 12
        // Road".
        helper.setText(R.id.address_tv, item.province + " " + item.city + " " + item.area + " " + item.streetdetail)

        helper.addOnClickListener(R.id.tv_edit)
        helper.addOnClickListener(R.id.addresLayout)
    }

}
