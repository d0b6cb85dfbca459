/*
 * Shows one month of piggy-bank wage detail. The year and month come from the "year" and "month"
 * intent extras, each defaulting to 0. They are used to build the title text and a
 * PigDetailFragment placed into detail_fl. The back button finishes the activity.
 */
package com.evdevik.jujuwan.logic.piggybank

import android.view.View
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.gyf.barlibrary.ImmersionBar
import kotlinx.android.synthetic.main.activity_piggy_bank_month_detail.*

class PiggyBankMonthDeatilActivity: BaseActivity(), View.OnClickListener {

    override fun getTitleId(): Int = 0

    override fun getLayoutId(): Int = R.layout.activity_piggy_bank_month_detail

    // Both are set in initView from the intent extras; a missing extra leaves 0.
    var year = 0
    var month = 0

    override fun statusBarConfig(): ImmersionBar =
            ImmersionBar.with(this)
                    .statusBarView(R.id.status_bar_view)
                    .titleBar(R.id.title_view)
                    .navigationBarColor(R.color.colorPrimary)
                    .navigationBarDarkIcon(true)

    override fun initView() {
        year = intent.getIntExtra("year", 0)
        month = intent.getIntExtra("month", 0)
        back.setOnClickListener(this)
        title_tv.text = "${year}年${month}月存钱罐工资详情"
        // Using replace leaves a single PigDetailFragment in detail_fl even if initView runs
        // again.
        supportFragmentManager.beginTransaction().replace(R.id.detail_fl, PigDetailFragment.newInstance(year, month)).commit()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> finish()
        }
    }

    // Empty because initView already sets up the fragment.
    override fun initData() {}
}
