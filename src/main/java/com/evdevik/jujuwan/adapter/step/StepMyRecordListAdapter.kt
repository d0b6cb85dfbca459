/*
 * Binds each StepMyRecord to an item_step_record row, showing its date, walked step count and
 * reward coins as text.
 */
package com.evdevik.jujuwan.adapter.step

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.StepMyRecord

class StepMyRecordListAdapter(private val datas: List<StepMyRecord>) : BaseQuickAdapter<StepMyRecord,
        BaseViewHolder>(
    R.layout.item_step_record,
    datas
) {


    /**
     * Fields go through string templates, so numbers display in their plain toString form.
     */
    override fun convert(helper: BaseViewHolder, item: StepMyRecord) {
        helper.setText(R.id.time_tv, "${item.date}")
        helper.setText(R.id.step_count_tv, "${item.walknum}")
        helper.setText(R.id.pick_num_tv, "${item.rewardcoins}")
    }
}
