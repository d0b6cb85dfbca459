/*
 * Renders one card per year of piggy-bank history, made of the year label and month rows built by
 * hand inside salary_layout. For each entry in the year's list, a month view is inflated and
 * filled with the month parsed from granttime, a status label and the total wage with comma
 * grouping. Tapping a row opens PiggyBankMonthDeatilActivity for that year and month. Because
 * convert creates these rows itself, the container is cleared first so that recycled holders do
 * not stack old rows.
 */
package com.evdevik.jujuwan.adapter.piggy

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.PigHistoryBean
import com.evdevik.jujuwan.logic.piggybank.PiggyBankMonthDeatilActivity

class PigHistoryListAdapter(private val datas: List<PigHistoryBean?>) : BaseQuickAdapter<PigHistoryBean, BaseViewHolder>(R.layout.item_pig_history, datas) {
    override fun convert(helper: BaseViewHolder?, item: PigHistoryBean?) {

        helper?.setText(R.id.year, item?.year.toString())
        val salaryLayout = helper?.getView<LinearLayout>(R.id.salary_layout)
        // month rows are rebuilt on every bind
        salaryLayout?.removeAllViews()
        if (item != null) {
            for (i in 0 until item.list.size) {
                val height = mContext.resources.getDimension(R.dimen.dp_60).toInt()

                val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                // The view is inflated without a parent, so its root XML layout params are
                // dropped, and the params set next supply the full width and the dp_60 height.
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_pig_history_month, null)
                view.layoutParams = layoutParams
                val month = view.findViewById<TextView>(R.id.salary_month)
                month.text = String.format(mContext.resources.getString(R.string.pig_bank_detail_month_list),AppDateMgr.parseMm(item.list[i]!!.granttime).toString())
                val status = view.findViewById<TextView>(R.id.state_tv)
                // An isreceive of 0 shows the unget string and 1 shows the getted string, while
                // any other value leaves the status text as inflated.
                if(item.list[i]!!.isreceive==0){
                    status.text = mContext.resources.getString(R.string.pig_bank_detail_unget)
                }else if(item.list[i]!!.isreceive==1){
                    status.text = mContext.resources.getString(R.string.pig_bank_detail_getted)
                }
                val totalwage = view.findViewById<TextView>(R.id.reward_coins)
                totalwage.text = "+"+ MoneyTextUtil.addComma(item.list[i]!!.totalwage.toString())
                val line = view.findViewById<View>(R.id.line)
                // Only the final month row hides its divider, so with 3 months only index 2 loses
                // the line.
                if (i == item.list.size-1) {
                    line.visibility = View.GONE
                }
                val layout = view.findViewById<FrameLayout>(R.id.good_item_layout)
                layout.setOnClickListener {
                    val intent = Intent(mContext, PiggyBankMonthDeatilActivity::class.java)
                    // The listener captures this row's index, so each row passes its own month as
                    // returned by parseMm for its granttime.
                    intent.putExtra("year", item.year.toInt())
                    intent.putExtra("month", AppDateMgr.parseMm(item.list[i]!!.granttime) )
                    mContext.startActivity(intent)
                }
                salaryLayout?.addView(view)
            }
        }
    }
}
