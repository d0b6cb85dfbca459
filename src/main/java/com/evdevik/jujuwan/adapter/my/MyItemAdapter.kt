/*
 * Builds the grid of shortcut tiles from HomeIcon entries. Each tile shows the entry's logo and
 * name, and a tap routes by the entry's tag to an activity. The companion constants are the tag
 * values the caller must put on HomeIcon entries for a tap to do anything.
 */
package com.evdevik.jujuwan.adapter.my

import android.content.Intent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.HomeIcon
import com.evdevik.jujuwan.logic.game.GameOrderActivity
import com.evdevik.jujuwan.logic.my.AccountDetailActivity
import com.evdevik.jujuwan.logic.reward.task.RewardTaskActivity
import com.evdevik.jujuwan.logic.shop.ShopOrderActivity

class MyItemAdapter(private val datas: List<HomeIcon>) :
    BaseQuickAdapter<HomeIcon, BaseViewHolder>(R.layout.item_my_guide, datas) {
    /**
     * These are the tag values matched in the click handler; a HomeIcon with any other tag still
     * renders but ignores taps.
     */
    companion object {
        const val ACCOUNT = 1
        const val GAME = 2
        const val SHOP = 3
        const val TASK = 4

    }

    override fun convert(baseViewHolder: BaseViewHolder, item: HomeIcon) {

        val layout = baseViewHolder.getView<FrameLayout>(R.id.root_layout)
        val img = baseViewHolder.getView<ImageView>(R.id.img)
        val name = baseViewHolder.getView<TextView>(R.id.name)

        img.setImageResource(item.logo)
        name.text = item.name

        // The listener is set again on every bind and replaces the one from the row's previous
        // item, so a recycled tile routes by its current item's tag.
        layout.setOnClickListener {
            when (item.tag) {
                ACCOUNT -> {
                    val intent = Intent(mContext, AccountDetailActivity::class.java)
                    // The account detail screen is opened with an id extra of 0.
                    intent.putExtra("id", 0)
                    mContext.startActivity(intent)
                }
                GAME -> {
                    mContext.startActivity(Intent(mContext, GameOrderActivity::class.java))
                }
                SHOP -> {
                    mContext.startActivity(Intent(mContext, ShopOrderActivity::class.java))
                }
                TASK -> {
                    mContext.startActivity(Intent(mContext, RewardTaskActivity::class.java))
                }
            }
        }
    }

}
