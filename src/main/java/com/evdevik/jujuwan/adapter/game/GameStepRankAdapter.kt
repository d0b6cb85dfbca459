/*
 * Shows a ranking list for a game's steps. Each row gets a user name, a comma-formatted rankData
 * and the step name. The row's layout position decides whether it shows a medal image or a plain
 * number.
 */
package com.evdevik.jujuwan.adapter.game

import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.LevelRank

class GameStepRankAdapter(private var datas: List<out LevelRank.ListBean>) :
    BaseQuickAdapter<LevelRank.ListBean, BaseViewHolder>(R.layout.item_game_step_rank, datas) {
    override fun convert(helper: BaseViewHolder, item: LevelRank.ListBean) {

       // A null or empty username shows "--" so the name cell is never blank.
       if(TextUtils.isEmpty(item.username)) {
           helper.setText(R.id.name_tv,"--")
       } else {
           helper.setText(R.id.name_tv,item.username)
       }
        helper.setText(R.id.year_tv, MoneyTextUtil.addComma(item.rankData.toString()))
        helper.setText(R.id.des_tv, item.stepName)


        //前三名显示名次图标
        when(helper.layoutPosition) {
            1-> {
                helper.setText(R.id.count_tv, "")
                helper.setBackgroundRes(R.id.count_tv,R.mipmap.rank_1)
                helper.setTextColor(R.id.year_tv,ContextCompat.getColor(mContext,R.color.red_common))
            }

            2-> {
                helper.setText(R.id.count_tv, "")
                helper.setBackgroundRes(R.id.count_tv,R.mipmap.rank_2)
                helper.setTextColor(R.id.year_tv,ContextCompat.getColor(mContext,R.color.red_common))

            }
            3-> {
                helper.setText(R.id.count_tv, "")
                helper.setBackgroundRes(R.id.count_tv,R.mipmap.rank_3)
                helper.setTextColor(R.id.year_tv,ContextCompat.getColor(mContext,R.color.red_common))

            }
            else-> {
                helper.setText(R.id.count_tv, "${helper.layoutPosition}")
                // Resource 0 clears the background, which is needed because a recycled view may
                // still carry a medal image from a top-three row.
                helper.setBackgroundRes(R.id.count_tv,0)
                helper.setTextColor(R.id.year_tv,ContextCompat.getColor(mContext,R.color.text_color_black))

            }



        }

    }

}
