/*
 * Binds game preview entries into item_game_notice cards through BaseQuickAdapter, which calls
 * convert for each visible row of the list given to the constructor. Each bind cleans the name,
 * loads a rounded logo, picks a time label from either the start or the end time according to the
 * type flag, scales the reward for display and wires the card click. The type flag is read on
 * every bind, so changing it only affects rows bound afterwards.
 */
package com.evdevik.jujuwan.adapter.game

import android.content.Intent
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fr.image.ImageLoader
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.GameNotice
import com.evdevik.jujuwan.logic.game.GameDetailActivity

import java.math.BigDecimal
import java.util.Date

/**
 * description:游戏预告
 */
class GameNoticeAdapter(private var datas: List<out GameNotice.ListBean>) :
    BaseQuickAdapter<GameNotice.ListBean, BaseViewHolder>(R.layout.item_game_notice, datas) {
    /**
     * The value 1 labels rows by begintime, as going online; any other value labels them by
     * endtime, as going offline.
     */
    var type = 1

    override fun convert(helper: BaseViewHolder, item: GameNotice.ListBean) {
        // Strips the Android-phone marker from the name in place, so the list item itself is
        // changed and later binds of the same item find nothing to strip.
        if (item.appname.contains("【安卓手机端】")) {
            item.appname = item.appname.replace("【安卓手机端】", "")
        }
        helper.setText(R.id.app_name, item.appname)
        val card = helper.getView<CardView>(R.id.cv_card)
        val imageView = helper.getView<ImageView>(R.id.app_cover)
        imageView?.let {
            ImageLoader.loadRoundImage(it, item.logoimg, mContext.resources.getDimension(R.dimen.dp_4))
        }
        if (type == 1) {
            // There are three outcomes. A start later than AppDateMgr.milliSecondsTomorrow gives
            // "tomorrow HH:mm". A start at or before now gives "join now" in red. Anything in
            // between gives "today HH:mm".
            if (AppDateMgr.parseYYYYMMDDHHMMSS(item.begintime) > AppDateMgr.milliSecondsTomorrow()) {
                helper.setText(R.id.tv_time, "明天 ${AppDateMgr.parseHhMm(item.begintime)}上线")
            } else if (AppDateMgr.parseYYYYMMDDHHMMSS(item.begintime) <= Date().time) {
                helper.setText(R.id.tv_time, "立即参与")
                helper.setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.red_common))
            } else {
                helper.setText(R.id.tv_time, "今天 ${AppDateMgr.parseHhMm(item.begintime)}上线")
            }
        } else {
            if (AppDateMgr.parseYYYYMMDDHHMMSS(item.endtime) > AppDateMgr.milliSecondsTomorrow()) {
                helper.setText(R.id.tv_time, "明天 ${AppDateMgr.parseHhMm(item.endtime)}下线")
            } else if (AppDateMgr.parseYYYYMMDDHHMMSS(item.endtime) > Date().time) {
                helper.setText(R.id.tv_time, "今天 ${AppDateMgr.parseHhMm(item.endtime)}下线")
            } else {
                helper.setText(R.id.tv_time, "已经下线")
            }
        }

        // The reward is tryreward times 10000, so 1.25 becomes 12500. longValueExact throws
        // ArithmeticException if the product keeps a nonzero fraction or does not fit in a Long.
        helper.setText(R.id.tv_money, MoneyTextUtil.addComma(item.tryreward.multiply(BigDecimal(10000)).longValueExact().toString()))
        // A positive id marks a mobile game that opens GameDetailActivity with the id as a string;
        // zero or a negative id shows the PC icon and a toast instead.
        if (item.id > 0) {
            helper.setImageResource(R.id.img_type, R.mipmap.icon_mb)
            card?.setOnClickListener {
                val intent = Intent(mContext, GameDetailActivity::class.java)
                intent.putExtra(ConfigInfo.ROUTER_ID, item.id.toString())
                mContext.startActivity(intent)
            }
        } else {
            helper.setImageResource(R.id.img_type, R.mipmap.icon_pc)
            card?.setOnClickListener {
                ToastUtil.shortshow(mContext, "该游戏为PC游戏，请在电脑端试玩")
            }
        }
    }
}
