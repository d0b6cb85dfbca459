/*
 * Binds ScrollBean rows to a sectioned list: rows flagged as headers use the header layout and go
 * to convertHead, and all other rows go to convert.
 */
package com.evdevik.jujuwan.logic.task.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.logic.task.model.ScrollBean

/**
 * The task list on the right: a header row per category, then its task rows.
 */
class RightDataAdapter(data: List<ScrollBean>?) :
    BaseSectionQuickAdapter<ScrollBean, BaseViewHolder>(R.layout.item_task_right, R.layout.item_task_right_header, data) {

    override fun convertHead(helper: BaseViewHolder, item: ScrollBean) {
        helper.setText(R.id.right_header_tv, item.header)
    }

    override fun convert(helper: BaseViewHolder, item: ScrollBean) {
        // Only task rows reach convert, and those are built from a ScrollItemBean, so t is set;
        // header rows carry none.
        val bean = item.t.rightBean
        helper.setText(R.id.right_name_tv, bean.name)
        helper.setText(R.id.right_reward_tv, bean.reward)
    }
}
