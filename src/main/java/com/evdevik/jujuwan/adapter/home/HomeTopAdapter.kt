/*
 * Renders the home-screen shortcut icons and decides what happens when one is tapped. Each
 * HomeIcon's tag sets both the badges shown on its row and the screen that a tap opens. The PIG,
 * TASK, BOOK, NEWS, STEP and MAKE_MONEY shortcuts first ask UserUtil for a user entity and open
 * LoginActivity when there is none. BOOK also counts visits in shared preferences: it shows a
 * guide screen for the first few taps and opens the YmConfig reader after that.
 */
package com.evdevik.jujuwan.adapter.home

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.helper.SharedPreferencesHelper
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.HomeIcon
import com.evdevik.jujuwan.logic.advertisement.AdvertiseActivity
import com.evdevik.jujuwan.logic.home.NovelGuideActivity
import com.evdevik.jujuwan.logic.home.ThridPartActivity
import com.evdevik.jujuwan.logic.login.LoginActivity
import com.evdevik.jujuwan.logic.makemoney.MakeMoneyActivity
import com.evdevik.jujuwan.logic.piggybank.PiggyBankActivity
import com.evdevik.jujuwan.logic.reward.RewardActivity
import com.evdevik.jujuwan.logic.shop.ShopActivity
import com.evdevik.jujuwan.logic.step.StepMainActivity
import com.evdevik.jujuwan.logic.video.VideoRewardActivity
import com.evdevik.jujuwan.logic.vip.VipActivity
import com.evdevik.jujuwan.logic.webview.NewsWebActivity
import com.fenneLin.views.YmConfig

class HomeTopAdapter(datas:List<HomeIcon>): BaseQuickAdapter<HomeIcon,BaseViewHolder>(R.layout.item_home_top,datas) {
    /**
     * Tag values matched against HomeIcon.tag. Each value handled below selects one branch in
     * convert, both for the badges and for the click routing.
     */
    companion object {
        const val VIP: Int = 1
        const val PIG: Int = 2
        const val TASK: Int = 3
        const val SHOP: Int = 4
        const val BOOK: Int = 5
        const val REWARD: Int = 6
        const val NEWS: Int = 7
        const val VIDEO: Int = 8
        const val ADVERTISE: Int = 9
        const val STEP:Int = 10
        const val SHARE:Int=11
        const val LOOK_TASK:Int=12
        const val MAKE_MONEY:Int=13
    }
    private val datas:List<HomeIcon>
    init {
        this.datas=datas
    }
    /**
     * Called for every row bind. It sets the icon and name, then the badge visibility, and then
     * replaces the click listener so that it captures this item.
     */
    override fun convert(helper: BaseViewHolder, item: HomeIcon) {
        val layout= helper.getView<LinearLayout>(R.id.layout)
        val img = helper.getView<ImageView>(R.id.img)
        val name = helper.getView<TextView>(R.id.name)
        val close = helper.getView<ImageView>(R.id.close)
        val doing = helper.getView<TextView>(R.id.doing)
        img.setImageResource(item.logo)
        name.text=item.name
        // Only SHARE and LOOK_TASK show the doing and close badges. Every other tag sets them to
        // GONE explicitly, because a recycled row would otherwise keep the visibility left over
        // from the item it showed before.
        when(item.tag){
            SHARE, LOOK_TASK -> {
                doing.visibility=View.VISIBLE
                close.visibility=View.VISIBLE
            }
            else -> {
                doing.visibility=View.GONE
                close.visibility=View.GONE
            }
        }

        // A fresh listener is attached on each bind, so a recycled row routes by the item it
        // currently shows, not by an earlier one.
        layout.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // SHARE, LOOK_TASK and any tag value not listed here have no branch, so tapping
                // them does nothing.
                when(item.tag){
                    VIP-> mContext.startActivity(Intent(mContext,VipActivity::class.java))
                    PIG-> {
                        val userUtil=UserUtil.getInstance(mContext)
                        // A null user entity sends the tap to LoginActivity instead of the
                        // requested screen. The NEWS, STEP and MAKE_MONEY branches repeat the same
                        // check.
                        if(userUtil.userEntity==null){
                            mContext.startActivity(Intent(mContext,LoginActivity::class.java))
                        }else{
                            mContext.startActivity(Intent(mContext,PiggyBankActivity::class.java))
                        }
                    }
                    TASK-> {
                        val userUtil=UserUtil.getInstance(mContext)
                        if(userUtil.userEntity==null){
                            mContext.startActivity(Intent(mContext,LoginActivity::class.java))
                        }else{
                            mContext.startActivity(Intent(mContext,ThridPartActivity::class.java))
                        }
                    }
                    SHOP-> mContext.startActivity(Intent(mContext,ShopActivity::class.java))
                    BOOK-> {
                        val userUtil=UserUtil.getInstance(mContext)
                        var user=userUtil.userEntity
                        if(user==null){
                            mContext.startActivity(Intent(mContext,LoginActivity::class.java))
                        }else{
                            val sharePre=SharedPreferencesHelper(mContext,ConfigInfo.USER_INFO)
                            // NOVEL_TIMES is read from the USER_INFO preferences file and defaults
                            // to 0 when it has never been stored.
                            val times=sharePre.getInt(ConfigInfo.NOVEL_TIMES, 0);
                            // Example: the first three taps read 0, 1 and 2, store 1, 2 and 3, and
                            // open the guide each time. The fourth tap reads 3, which is greater
                            // than 2, so it opens the reader, and the counter stops changing from
                            // then on.
                            if(times> 2){
                                // The completion observer and the title bar colors are set before
                                // openReader. This means they are already in place when the reader
                                // starts, and they are set again on every open.
                                YmConfig.setNovelTaskObserver(object : YmConfig.MNovelTaskObserver {
                                    override fun onTaskComplete() {
                                        Toast.makeText(mContext, "阅读任务已做完", Toast.LENGTH_SHORT)
                                            .show()
                                    }
                                })
                                YmConfig.setTitleBarColors(Color.WHITE, Color.BLACK)
                                // The logged-in user's secretKey is handed to the reader as its
                                // outside user id.
                                YmConfig.setOutUserId(user.secretKey)
                                YmConfig.openReader()
                            }else{
                                // The counter is saved before the guide starts, so the visit is
                                // counted even if the guide screen is left at once.
                                sharePre.put(ConfigInfo.NOVEL_TIMES, times+1);
                                mContext.startActivity(Intent(mContext,NovelGuideActivity::class.java))
                            }
                        }
                    }
                    REWARD->mContext.startActivity(Intent(mContext,RewardActivity::class.java))
                    NEWS-> {
                        val userUtil=UserUtil.getInstance(mContext)
                        if(userUtil.userEntity==null){
                            mContext.startActivity(Intent(mContext, LoginActivity::class.java))
                        }else{
                            mContext.startActivity(Intent(mContext, NewsWebActivity::class.java))
                        }
                    }
                    // VIDEO opens the reward screen without any login check. It passes a reward of
                    // 0 and the VIDEO_TAG_EARN tag.
                    VIDEO-> {
                        val intent=Intent(mContext,VideoRewardActivity::class.java)
                        intent.putExtra(ConfigInfo.VIDEO_REWARD,0)
                        intent.putExtra(ConfigInfo.VIDEO_TAG,ConfigInfo.VIDEO_TAG_EARN)
                        mContext.startActivity(intent)
                    }
                    // ADVERTISE, like VIP, SHOP and REWARD, opens its screen directly with no user
                    // check.
                    ADVERTISE->mContext.startActivity(Intent(mContext,AdvertiseActivity::class.java))
                    STEP->{
                        val userUtil=UserUtil.getInstance(mContext)
                        if(userUtil.userEntity==null){
                            mContext.startActivity(Intent(mContext, LoginActivity::class.java))
                        }else{
                            mContext.startActivity(Intent(mContext, StepMainActivity::class.java))
                        }
                    }
                    MAKE_MONEY->{
                        val userUtil=UserUtil.getInstance(mContext)
                        // The condition here is written the other way round from the other
                        // branches, but the routing is the same: a user goes to MakeMoneyActivity,
                        // and no user goes to LoginActivity.
                        if(userUtil.userEntity!=null){
                            mContext.startActivity(Intent(mContext, MakeMoneyActivity::class.java))
                        }else{
                            mContext.startActivity(Intent(mContext, LoginActivity::class.java))
                        }
                    }
                }
            }
        })
    }

}
