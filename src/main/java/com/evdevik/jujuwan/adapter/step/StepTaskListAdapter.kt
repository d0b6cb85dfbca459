/*
 * Binds daily step tasks to item_step_daily_task rows, styling the action button from the task's
 * isPick status and showing progress and reward. Clicks on get_tv are registered on each bind so
 * they reach the adapter's item-child click listener. The companion object holds the three status
 * values and a set of task-type codes.
 */
package com.evdevik.jujuwan.adapter.step

import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fr.image.ImageLoader
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.StepRewardTask

class StepTaskListAdapter(private val datas: List<StepRewardTask>) : BaseQuickAdapter<StepRewardTask,
        BaseViewHolder>(
    R.layout.item_step_daily_task,
    datas
) {

    /**
     * The status constants and the task-type constants share values, e.g. TASK_COMPLETE and
     * TASK_VIDEO are both 1, so each must only be compared against the field it belongs to.
     */
    companion object {
        /**
         * 未领取
         */
        val TASK_RECIEVE = 0

        /**
         * 已领取
         */
        val TASK_COMPLETE = 1

        /**
         * 去完成
         */
        val TASK_GO = -1

        /**
         * 观看视频
         * 阅读介绍
         * 看小说
         * 玩客户端游戏
         * 玩PC端游戏
         * 领取总宝箱
         * 邀请好友
         * 提现
         */
        val TASK_VIDEO = 1
        val TASK_NEWS = 2
        val TASK_NOVEL = 3
        val TASK_APP_GAME = 4
        val TASK_PC_GAME = 5
        val TASK_REWARD = 6
        val TASK_INVATION = 7
        val TASK_WITHDRAWL = 8
    }

    override fun convert(helper: BaseViewHolder, item: StepRewardTask) {
        val getTv = helper.getView<TextView>(R.id.get_tv)
        helper.addOnClickListener(R.id.get_tv)

        // Only the three status values are matched; any other isPick leaves the button text, color
        // and background as the recycled row last had them.
        when (item.isPick) {
            TASK_GO -> {
                getTv.text = "去完成"
                getTv.setTextColor(ContextCompat.getColor(mContext, R.color.orange_8))
                getTv.background = ContextCompat.getDrawable(mContext, R.drawable.step_go_bg)
            }
            TASK_RECIEVE -> {
                getTv.text = "立即领取"
                getTv.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                getTv.background = ContextCompat.getDrawable(mContext, R.drawable.step_get_bg)
            }
            TASK_COMPLETE -> {
                getTv.text = "已完成"
                getTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_gray_light_2))
                getTv.background = ContextCompat.getDrawable(mContext, R.drawable.step_un_bg)
            }
        }

        ImageLoader.loadCircleImage(helper.getView<ImageView>(R.id.icon_iv), item.img)
        helper.setText(R.id.name_tv, "${item.title}")
        helper.setText(R.id.today_reward_tv, "${item.msg}")
        // Html.fromHtml colors only the current count in #FDA739, e.g. count 3 and maxCount 5 show
        // "3/5" with just the 3 colored.
        helper.setText(R.id.time_tv, Html.fromHtml("<font color=#FDA739>${item.count}</font>" + "/" +
                "${item.maxCount}"))
        helper.setText(R.id.pick_num_tv, "+${item.rewardCoins}")
    }
}
