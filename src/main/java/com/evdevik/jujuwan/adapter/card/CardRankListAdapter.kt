/*
 * Renders a ranking list. The first three positions show medal images in place of a number and a
 * red count; later positions show their rank, counted from 1, in black. A row with a negative
 * totalCount is a placeholder showing '--' and an empty avatar. Other rows show the username,
 * replaced by '我' when the row's userid matches the logged-in user from UserUtil. They also show
 * the count through the card_rank_number format and a circular avatar whose URL is a fixed host
 * prefix plus headurl.
 */
package com.evdevik.jujuwan.adapter.card

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fr.image.ImageLoader
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.entity.CardRankList

class CardRankListAdapter (private var datas: MutableList<CardRankList>) : BaseQuickAdapter<CardRankList, BaseViewHolder>(R.layout.item_card_rank, datas) {
    override fun convert(helper: BaseViewHolder, item: CardRankList) {

        val nameTv: TextView = helper.getView(R.id.name_tv)
        val numberTv: TextView = helper.getView(R.id.card_number_tv)
        val headCi: ImageView = helper.getView(R.id.head_img)

        // Every branch sets both the text and the background, so a recycled row never keeps an old
        // medal or number. For example, position 4 shows '5' and clears its background to 0.
        when (helper.layoutPosition) {
            0 -> {
                helper.setText(R.id.left_number_tv,"")
                helper.setBackgroundRes(R.id.left_number_tv, R.mipmap.rank_1)
                numberTv?.setTextColor(ContextCompat.getColor(mContext,R.color.red_common))

            }
            1 -> {
                helper.setText(R.id.left_number_tv,"")
                helper.setBackgroundRes(R.id.left_number_tv, R.mipmap.rank_2)
                numberTv?.setTextColor(ContextCompat.getColor(mContext,R.color.red_common))
            }
            2 -> {
                helper.setText(R.id.left_number_tv,"")
                helper.setBackgroundRes(R.id.left_number_tv, R.mipmap.rank_3)
                numberTv?.setTextColor(ContextCompat.getColor(mContext,R.color.red_common))
            }
            else -> {
                helper.setText(R.id.left_number_tv,(helper.layoutPosition+1).toString())
                helper.setBackgroundRes(R.id.left_number_tv, 0)
                numberTv?.setTextColor(ContextCompat.getColor(mContext,R.color.text_color_black))
            }
        }




        // A negative totalCount marks an empty slot; a count of zero is still shown as a real row.
        if (item.totalCount < 0) {
            nameTv.text = "--"
            numberTv.text = "--"
            ImageLoader.loadCircleImage(mContext, headCi,"")
        } else {
            nameTv.text = item.username

            val currentUser = UserUtil.getInstance(mContext)
            val user = currentUser!!.userEntity
            // With no logged-in user entity, the raw username stays in place.
            if (user != null) {
                if (item.userid == user.id) {
                    nameTv.text = "我"
                }
            }


            val str = mContext.resources.getString(R.string.card_rank_number)
            // card_rank_number serves as a format pattern, with totalCount as its only argument.
            val string = String.format(str, item.totalCount)
            numberTv.text = string
            // headurl is appended directly to the host prefix, so it supplies the path part of the
            // URL.
            ImageLoader.loadCircleImage(mContext, headCi,"https://www.cardhub.example${item.headurl}")
        }

    }
}
