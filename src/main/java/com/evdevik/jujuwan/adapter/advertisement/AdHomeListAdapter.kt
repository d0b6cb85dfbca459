/*
 * Binds each advertisement summary row: image, duration in days, title, a full-badge flag, three
 * amounts shortened to units of 万, and a bonus percentage. Amounts of 10000 or more are divided by
 * 10000 and shown with at most one decimal. Tapping the whole card opens the ad's detail screen
 * for a logged-in user and the login screen otherwise.
 */
package com.evdevik.jujuwan.adapter.advertisement

import android.content.Intent
import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fr.image.ImageLoader
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.AdHomeData
import com.evdevik.jujuwan.logic.advertisement.AdvertiseDetailActivity
import com.evdevik.jujuwan.logic.login.LoginActivity

import java.text.DecimalFormat

class AdHomeListAdapter(private val datas: List<AdHomeData.ListBean>) :
    BaseQuickAdapter<AdHomeData.ListBean, BaseViewHolder>(R.layout.item_ad_list, datas) {

    override fun convert(helper: BaseViewHolder, item: AdHomeData.ListBean) {

        ImageLoader.loadImage(helper.getView<ImageView>(R.id.civ_img),item.imgurl)
        helper.setText(R.id.tv_time, "${item.days}天")
        helper.setText(R.id.tv_title, item.name)
        // 是否满员
        if (item.joincount >= item.maxcount) {
            // The flag is true exactly when joincount has reached or passed maxcount, so a count
            // over the limit still counts as full.
            helper.setGone(R.id.tv_state_full, true)
        } else {
            helper.setGone(R.id.tv_state_full, false)
        }
        // 金币奖励
        if (item.awardcoins >= 10000) {
            // Example: 15000 gives 1.5 and shows "1.5万"; 12345 gives 1.2345 and shows "1.2万"; 9999
            // stays "9999" through the else branch.
            helper.setText(
                R.id.tv_reward_gold,
                "${DecimalFormat("#.#").format(item.awardcoins.toDouble() / 10000)}万"
            )
        } else {
            helper.setText(R.id.tv_reward_gold, item.awardcoins.toString())
        }

        // 贝壳奖励
        if (item.awardbeans >= 10000) {
            helper.setText(
                R.id.tv_reward_shell,
                "${DecimalFormat("#.#").format(item.awardbeans.toDouble() / 10000)}万"
            )
        } else {
            helper.setText(R.id.tv_reward_shell, item.awardbeans.toString())
        }
        // 报名费
        if (item.pledgeshell >= 10000) {
            helper.setText(
                R.id.tv_ad_registration,
                "${DecimalFormat("#.#").format(item.pledgeshell.toDouble() / 10000)}万"
            )
        } else {
            helper.setText(R.id.tv_ad_registration, item.pledgeshell.toString())
        }
        // 报名加成
        if (item.add > 0) {
            // Only a positive add shows the bonus. Zero or a negative value clears the text, so a
            // recycled row doesn't keep an earlier row's bonus.
            helper.setText(R.id.tv_add, "(加成${item.add}%)")
        } else {
            helper.setText(R.id.tv_add, "")
        }
        // The listener is replaced on every bind, so the captured item always matches the row this
        // recycled holder now shows.
        helper.getView<CardView>(R.id.ll_ad)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // A non-null userEntity from UserUtil counts as logged in. Only then is item.id
                // passed under ConfigInfo.ROUTER_ID to the detail screen.
                if (UserUtil.getInstance(mContext).userEntity != null) {
                    val intent = Intent(mContext, AdvertiseDetailActivity::class.java)
                    intent.putExtra(ConfigInfo.ROUTER_ID, item.id)
                    mContext.startActivity(intent)
                } else {
                    val intent = Intent(mContext, LoginActivity::class.java)
                    mContext.startActivity(intent)
                }
            }
        })
    }

}
