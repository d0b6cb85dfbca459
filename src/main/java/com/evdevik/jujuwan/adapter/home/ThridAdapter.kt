/*
 * Fills each item_thrid card from a ThridData item with a cover image, name, description and money
 * text. A tap on the card opens one of five web screens, chosen by the item's type.
 */
package com.evdevik.jujuwan.adapter.home

import android.content.Intent
import android.view.View

import androidx.cardview.widget.CardView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.ThridData
import com.evdevik.jujuwan.logic.webview.TaoJin91Activity
import com.evdevik.jujuwan.logic.webview.XianWanActivity
import com.evdevik.jujuwan.logic.webview.XiangWanActivity
import com.evdevik.jujuwan.logic.webview.YouLeActivity
import com.evdevik.jujuwan.logic.webview.YouZhuanActivity

class ThridAdapter(datas:List<ThridData>): BaseQuickAdapter<ThridData,BaseViewHolder>(R.layout.item_thrid,datas) {
    private val datas:List<ThridData>
    init {
        this.datas=datas
    }

    /**
     * Runs on each bind and attaches a new listener that captures the current item, so recycled
     * cards open the screen for the data they now display.
     */
    override fun convert(helper: BaseViewHolder, item: ThridData) {
        val card= helper.getView<CardView>(R.id.layout)
        helper.setImageResource(R.id.task_img,item.cover)
        helper.setText(R.id.task_name,item.name)
        helper.setText(R.id.task_des,item.des)
        helper.setText(R.id.task_money,item.money)
        card.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Types 2 through 6 each map to one activity, and no extras are passed to any of
                // them. Type 1, and any value outside 2 to 6, matches no branch, so tapping that
                // card does nothing.
                when(item.type){
                    2-> mContext.startActivity(Intent(mContext,XiangWanActivity::class.java))
                    3-> mContext.startActivity(Intent(mContext,XianWanActivity::class.java))
                    4-> mContext.startActivity(Intent(mContext,TaoJin91Activity::class.java))
                    5-> mContext.startActivity(Intent(mContext,YouLeActivity::class.java))
                    6-> mContext.startActivity(Intent(mContext,YouZhuanActivity::class.java))
                }
            }

        })
    }
}
