/*
 * Binds each VIP right to a grid cell with its name, its description and an icon found by name
 * from the cell's position. Because of this, the icons depend on the order in which the list was
 * filled.
 */
package com.evdevik.jujuwan.adapter.vip

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.VipRight

class VipRightAdapter(datas: MutableList<VipRight>) :
    BaseQuickAdapter<VipRight, BaseViewHolder>(R.layout.item_vip_right, datas) {

    private var datas: MutableList<VipRight> = datas

    override fun convert(helper: BaseViewHolder?, item: VipRight?) {

        var view = helper?.getView<ImageView>(R.id.vip_right_icon)
        var textView = helper?.getView<TextView>(R.id.vip_right_name)
        var textView2 = helper?.getView<TextView>(R.id.vip_right_des)

        // Icons are named vip_right_1, vip_right_2, ... by position
        view?.setImageResource(getResIdByName(mContext, "vip_right_" + (helper!!.layoutPosition + 1)))
        textView?.text = item?.rightName
        textView2?.text = item?.rightDes
    }

    /**
     * getIdentifier returns 0 when the app's package has no mipmap with that name.
     */
    fun getResIdByName(context: Context, name:String):Int{
        var resId = context.getResources().getIdentifier(
            name, "mipmap",
            context.getApplicationInfo().packageName
        )
        return resId
    }
}
