/*
 * Binds a leaderboard row with name, winnings, circular avatar, VIP badge, reward amount, extra
 * VIP reward and a rank marker. The rank comes only from the row's layout position, so the order
 * of datas decides who shows as first. The avatar and VIP fields are read from datas at
 * layoutPosition rather than from item.
 */
package com.evdevik.jujuwan.adapter.bet

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fr.image.ImageLoader
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.BetRank
import com.evdevik.jujuwan.utils.TextUtil

class BetRankAdapter(private val datas: List<BetRank.RankingBean>) : BaseQuickAdapter<BetRank.RankingBean, BaseViewHolder>(R.layout.item_bet_rank, datas) {

    var viewType = 1

    override fun convert(helper: BaseViewHolder, item: BetRank.RankingBean) {
        val llContent = helper.getView<LinearLayout>(R.id.ll_content)
        helper.setText(R.id.name_tv, item.userName)
        helper.setText(R.id.rank_winner_info,"获得："+ MoneyTextUtil.addComma(item.winBeans.toString())+"聚豆")

        // The imageUrl path is appended to a fixed host prefix and loaded as a circular image.
        ImageLoader.loadCircleImage(helper.getView<ImageView>(R.id.user_icon_iv), "https://www.site.example" + datas[helper.layoutPosition].imageUrl)
        val vipIv=helper.getView<ImageView>(R.id.vip_iv)
        // vipId picks one of seven badge icons. Any other id, such as 1, 4 or 7, hides the badge
        // with GONE so it takes no space. Each matching branch sets VISIBLE again, which restores
        // a badge hidden when a recycled row was bound.
        when {
            datas[helper.layoutPosition].vipId == 9 ->{//钻石VIP
                vipIv.visibility= View.VISIBLE
                ImageLoader.loadImage(vipIv, R.mipmap.vip_diamond_home_icon)
            }
            datas[helper.layoutPosition].vipId == 2 ->{//绿钻VIP
                vipIv.visibility= View.VISIBLE
                ImageLoader.loadImage(vipIv, R.mipmap.vip_green_home_icon)
            }
            datas[helper.layoutPosition].vipId == 3 ->{//蓝钻VIP
                vipIv.visibility= View.VISIBLE
                ImageLoader.loadImage(vipIv, R.mipmap.vip_blue_home_icon)
            }
            datas[helper.layoutPosition].vipId == 5 ->{//红钻VIP
                vipIv.visibility= View.VISIBLE
                ImageLoader.loadImage(vipIv, R.mipmap.vip_red_home_icon)
            }
            datas[helper.layoutPosition].vipId == 6 ->{//紫钻VIP
                vipIv.visibility= View.VISIBLE
                ImageLoader.loadImage(vipIv, R.mipmap.vip_purple_home_icon)
            }
            datas[helper.layoutPosition].vipId == 8 ->{//黑钻VIP
                vipIv.visibility= View.VISIBLE
                ImageLoader.loadImage(vipIv, R.mipmap.vip_black_home_icon)
            }
            datas[helper.layoutPosition].vipId == 10 ->{//皇冠VIP
                vipIv.visibility= View.VISIBLE
                ImageLoader.loadImage(vipIv, R.mipmap.vip_superman_home_icon)
            }
            else->{
                vipIv.visibility= View.GONE
            }
        }

        // The amount is treated as a count of 万, which is why the suffixes below are 万 and 亿.
        val allRewardBeans = item.rewardBeans

        // At 10000 or more, the amount is divided by 10000 and formatted by
        // TextUtil.point2BigDecimal before 亿 is appended; for example, 25000 becomes 2.5 before
        // formatting. Below that, the raw number gets 万, so 800 shows "800万".
        if (allRewardBeans>=10000){
            helper.setText(R.id.rank_reward_money,TextUtil.point2BigDecimal(allRewardBeans.toDouble()/10000).toString()+"亿")

        }else{
            helper.setText(R.id.rank_reward_money,allRewardBeans.toString()+"万")

        }

        val otherBeans = item.vipBeans

        // vipBeans gets a "+" and 万 with no comma grouping or 亿 conversion, so 50 shows "+50万".
        helper.setText(R.id.rank_other,"+"+otherBeans+"万")

        // Positions 0 to 2 clear the text and show the rank_1 to rank_3 images. From position 3
        // on, the text is position+1, so 3 shows "4". Background 0 removes a medal image left by a
        // recycled row.
        when(helper.layoutPosition){
            0->{
                //第一名

                helper.setText(R.id.tv_first, "")
                helper.setBackgroundRes(R.id.tv_first,R.mipmap.rank_1)

            }

            1->{
                //第二名

                helper.setText(R.id.tv_first, "")
                helper.setBackgroundRes(R.id.tv_first,R.mipmap.rank_2)

            }
            2->{
                //第三名

                helper.setText(R.id.tv_first, "")
                helper.setBackgroundRes(R.id.tv_first,R.mipmap.rank_3)

            }
            else->{
                helper.setText(R.id.tv_first, (helper.layoutPosition+1).toString())
                helper.setBackgroundRes(R.id.tv_first,0)
            }
        }
    }
}
