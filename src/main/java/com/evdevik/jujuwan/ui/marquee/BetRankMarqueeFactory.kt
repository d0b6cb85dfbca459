/*
 * Renders a ranking list as one marquee row holding up to three slots, each with an avatar, a rank
 * badge and a reward amount. The slot views are looked up once from bet_rank_marquee_view. The
 * loop then walks the list and fills the slot whose position matches the entry's index, ignoring
 * entries past index 2. A slot is made visible only when the list reaches it. Avatars are loaded
 * as circles from a fixed host prefix joined with the entry's imageUrl.
 */
package com.evdevik.jujuwan.ui.marquee

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fr.image.ImageLoader
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.BetRank
import com.evdevik.jujuwan.utils.TextUtil
import com.gongwen.marqueen.MarqueeFactory

class BetRankMarqueeFactory(context: Context) :
    MarqueeFactory<LinearLayout, List<BetRank.RankingBean>>(context) {
    private var inflater: LayoutInflater? = null

    init {
        inflater = LayoutInflater.from(context)
    }

    override fun generateMarqueeItemView(datas: List<BetRank.RankingBean>): LinearLayout {
        // The view is inflated without a parent, so the root layout params in the XML are not
        // applied when it is inflated.
        val mView =
            inflater?.inflate(R.layout.bet_rank_marquee_view, null) as LinearLayout
        val firstView = mView.findViewById<LinearLayout>(R.id.first_view)
        val firstImageView= mView.findViewById<ImageView>(R.id.first_avatar)
        val firstRankTv= mView.findViewById<TextView>(R.id.first_rank_tv)
        val firstRankImg= mView.findViewById<ImageView>(R.id.first_rank_img)
        val firstReardTv= mView.findViewById<TextView>(R.id.first_reward_tv)

        val secondView = mView.findViewById<LinearLayout>(R.id.second_view)
        val secondImageView= mView.findViewById<ImageView>(R.id.second_avatar)
        val secondRankTv= mView.findViewById<TextView>(R.id.second_rank_tv)
        val secondRankImg= mView.findViewById<ImageView>(R.id.second_rank_img)
        val secondRewardTv= mView.findViewById<TextView>(R.id.second_reward_tv)


        val thirdView = mView.findViewById<LinearLayout>(R.id.third_view)
        val thirdImageView= mView.findViewById<ImageView>(R.id.third_avatar)
        val thirdRankTv= mView.findViewById<TextView>(R.id.third_rank_tv)
        val thirdRankImg= mView.findViewById<ImageView>(R.id.third_rank_img)
        val thirdRewardTv= mView.findViewById<TextView>(R.id.third_reward_tv)

        // Index 0 fills the first slot, 1 the second and 2 the third, so a list of two leaves the
        // third slot's visibility as the layout sets it.
        for (i in 0 until datas.size) {
            if (i == 0) {
                firstView.visibility = View.VISIBLE
                val dataBean = datas[i]
                if (dataBean != null) {
                    ImageLoader.loadCircleImage(firstImageView, "https://www.marquee-host.example"+dataBean.imageUrl)
                    firstRankTv.setText("" + dataBean.rank)
                    // The image badge replaces the number only when the entry's rank equals the
                    // slot's position, here 1. Any other rank shows as plain text, so an
                    // out-of-order list still shows the right numbers.
                    if(dataBean.rank == 1){
                        firstRankTv.visibility = View.GONE
                        firstRankImg.visibility = View.VISIBLE
                    }else{
                        firstRankTv.visibility = View.VISIBLE
                        firstRankImg.visibility = View.GONE
                    }


                    // rewardBeans is read as a count of 万 (ten thousand). At 10000 or more it is
                    // divided by 10000.0 and shown with 亿, so 25000 becomes 2.5 before
                    // point2BigDecimal and the 亿 suffix. Below that, 9000 shows as 9000万.
                    if(dataBean.rewardBeans>=10000){
                        var big = TextUtil.point2BigDecimal(dataBean.rewardBeans/10000.toDouble())
                        firstReardTv.setText(big.toString()+"亿")
                    }else{
                        firstReardTv.setText(dataBean.rewardBeans.toString()+"万")
                    }

                }

            }
            // Same steps as the first slot, with the badge shown for rank 2.
            if (i == 1) {
                secondView.visibility = View.VISIBLE
                val dataBean = datas[i]
                if (dataBean != null) {
                    ImageLoader.loadCircleImage(secondImageView, "https://www.marquee-host.example"+dataBean.imageUrl)
                    secondRankTv.setText("" + dataBean.rank)
                    if(dataBean.rank == 2){
                        secondRankTv.visibility = View.GONE
                        secondRankImg.visibility = View.VISIBLE
                    }else{
                        secondRankTv.visibility = View.VISIBLE
                        secondRankImg.visibility = View.GONE
                    }


                    if(dataBean.rewardBeans>=10000){
                        var big = TextUtil.point2BigDecimal(dataBean.rewardBeans/10000.toDouble())
                        secondRewardTv.setText(big.toString()+"亿")
                    }else{
                        secondRewardTv.setText(dataBean.rewardBeans.toString()+"万")
                    }

                }
            }
            // Third slot, with the badge shown for rank 3.
            if (i == 2) {
                thirdView.visibility = View.VISIBLE
                val dataBean = datas[i]
                if (dataBean != null) {
                    ImageLoader.loadCircleImage(thirdImageView, "https://www.marquee-host.example"+dataBean.imageUrl)
                    thirdRankTv.setText("" + dataBean.rank)
                    if(dataBean.rank == 3){
                        thirdRankTv.visibility = View.GONE
                        thirdRankImg.visibility = View.VISIBLE
                    }else{
                        thirdRankTv.visibility = View.VISIBLE
                        thirdRankImg.visibility = View.GONE
                    }

                    if(dataBean.rewardBeans>=10000){
                        var big = TextUtil.point2BigDecimal(dataBean.rewardBeans/10000.toDouble())
                        thirdRewardTv.setText(big.toString()+"亿")
                    }else{
                        thirdRewardTv.setText(dataBean.rewardBeans.toString()+"万")
                    }

                }
            }
        }


        // An empty list still returns the row, with no slot touched.
        return mView
    }
}
