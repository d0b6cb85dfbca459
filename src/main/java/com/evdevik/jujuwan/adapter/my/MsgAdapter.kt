/*
 * Binds notification records to item_my_msg rows. Each row's unread marker follows isread, and the
 * record's numeric type selects a fixed category label. Types 1 to 7 show msginfo with a friendly
 * form of noticetime. Any other type is shown as a system announcement that uses title and pubdate
 * instead.
 */
package com.evdevik.jujuwan.adapter.my

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.NotifyData

class MsgAdapter(private val datas: List<NotifyData.RecordsBean>) :
    BaseQuickAdapter<NotifyData.RecordsBean, BaseViewHolder>(R.layout.item_my_msg, datas) {


    override fun convert(helper: BaseViewHolder, item: NotifyData.RecordsBean) {
        // An isread of 0 hides msg_img, and any other value shows it. Both branches set the
        // marker, so recycled rows don't keep the previous row's state.
        if (item.isread == 0) {
            helper.setGone(R.id.msg_img, true)

        } else {

            helper.setGone(R.id.msg_img, false)
        }

        // Types 1 through 7 differ only in the label text; their title and time lines are the
        // same.
        when (item.type) {
            1 -> {
                helper.setText(R.id.msg_type, "账户提现")
                helper.setText(R.id.msg_title, item.msginfo.toString())
                helper.setText(R.id.msg_time, AppDateMgr.formatFriendlyNew(item.noticetime).toString())

            }
            2 -> {
                helper.setText(R.id.msg_type, "存钱罐")
                helper.setText(R.id.msg_title, item.msginfo.toString())
                helper.setText(R.id.msg_time, AppDateMgr.formatFriendlyNew(item.noticetime).toString())

            }
            3 -> {
                helper.setText(R.id.msg_type, "游戏大厅")
                helper.setText(R.id.msg_title, item.msginfo.toString())
                helper.setText(R.id.msg_time, AppDateMgr.formatFriendlyNew(item.noticetime).toString())
            }
            4 -> {
                helper.setText(R.id.msg_type, "悬赏任务")
                helper.setText(R.id.msg_title, item.msginfo.toString())
                helper.setText(R.id.msg_time, AppDateMgr.formatFriendlyNew(item.noticetime).toString())
            }
            5 ->{
                helper.setText(R.id.msg_type, "聚聚商城")
                helper.setText(R.id.msg_title, item.msginfo.toString())
                helper.setText(R.id.msg_time, AppDateMgr.formatFriendlyNew(item.noticetime).toString())
            }

            6 ->{
                helper.setText(R.id.msg_type, "聚聚会员")
                helper.setText(R.id.msg_title, item.msginfo.toString())
                helper.setText(R.id.msg_time, AppDateMgr.formatFriendlyNew(item.noticetime).toString())
            }
            7 ->{
                helper.setText(R.id.msg_type, "集卡")
                helper.setText(R.id.msg_title, item.msginfo.toString())
                helper.setText(R.id.msg_time, AppDateMgr.formatFriendlyNew(item.noticetime).toString())
            }
            else -> {
                // Only this branch touches arrow, and it makes it visible.
                helper.setVisible(R.id.arrow,true)
                helper.setText(R.id.msg_type, "系统公告")
                helper.setText(R.id.msg_title, item.title.toString())
                helper.setText(R.id.msg_time, AppDateMgr.formatFriendlyNew(item.pubdate).toString())
            }

        }

    }


}
