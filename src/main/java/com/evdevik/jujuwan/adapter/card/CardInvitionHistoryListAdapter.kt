/*
 * Lists invited friends, showing each one's registration time as formatted by AppDateMgr, the
 * username, and a yes/no flag.
 */
package com.evdevik.jujuwan.adapter.card

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.InvitationData

class CardInvitionHistoryListAdapter (private var datas: List<InvitationData.FriendListBean>) : BaseQuickAdapter<InvitationData.FriendListBean, BaseViewHolder>(R.layout.item_card_invition_history, datas) {
    override fun convert(helper: BaseViewHolder, item: InvitationData.FriendListBean) {

        helper.setText(R.id.nick_tv, AppDateMgr.parseYyyyMmDdHhMm(item.regtime))
        helper.setText(R.id.name_tv,item.username)

        // iscash 0 shows '否' (no); any other value, including negatives, shows '是' (yes).
        if (item.iscash == 0){
            helper.setText(R.id.true_tv,"否")
        }else{
            helper.setText(R.id.true_tv,"是")
        }


    }
}
