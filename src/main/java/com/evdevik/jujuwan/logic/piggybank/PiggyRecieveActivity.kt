/*
 * Shows four reward amounts passed in the launching Intent, each with a comma-formatted value,
 * plus their total and the current month. Any category whose amount is zero has its title struck
 * through. Pressing the confirm button sends one GET to the piggybank receive endpoint. On success
 * the screen returns RESULT_OK to its caller and closes; on failure it stays open and shows the
 * error message.
 */
package com.evdevik.jujuwan.logic.piggybank

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

/**
 * 领取奖励
 */
class PiggyRecieveActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_pig_recieve
    }

    override fun getTitleId(): Int {
        return R.id.pig_recieve_title
    }

    override fun statusBarColor(): Int {
        return R.color.gray_bg
    }

    override fun initData() {

    }

    override fun initView() {
        // A missing extra defaults to 0, so an absent category is struck through and adds nothing
        // to the total.
        val chesss = intent.getIntExtra("chess", 0)
        val mobile = intent.getIntExtra("mobile", 0)
        val reward = intent.getIntExtra("reward", 0)
        val vip = intent.getIntExtra("vip", 0)
        // The total is the plain sum of the four extras. For example, chess 1200, mobile 0, reward
        // 300 and vip 0 give 1500, which addComma formats for sum_money_tv.
        val sum = chesss + mobile + reward + vip;
        if (chesss == 0) {
            // This assignment replaces every existing paint flag with the strikethrough flag
            // alone, so anti-aliasing is cleared and must be switched back on in the next
            // statement.
            findViewById<TextView>(R.id.chess_title).paint.flags =
                Paint.STRIKE_THRU_TEXT_FLAG //中间横线
            findViewById<TextView>(R.id.chess_title).paint.isAntiAlias = true
        }
        if (mobile == 0) {
            findViewById<TextView>(R.id.mobile_title).paint.flags =
                Paint.STRIKE_THRU_TEXT_FLAG //中间横线
            findViewById<TextView>(R.id.mobile_title).paint.isAntiAlias = true
        }
        if (reward == 0) {
            findViewById<TextView>(R.id.reward_title).paint.flags =
                Paint.STRIKE_THRU_TEXT_FLAG //中间横线
            findViewById<TextView>(R.id.reward_title).paint.isAntiAlias = true
        }
        if (vip == 0) {
            findViewById<TextView>(R.id.vip_title).paint.flags =
                Paint.STRIKE_THRU_TEXT_FLAG //中间横线
            findViewById<TextView>(R.id.vip_title).paint.isAntiAlias = true
        }
        // The string resource is used as a format pattern, and today's year-month from AppDateMgr
        // fills its placeholder.
        findViewById<TextView>(R.id.month_tv).text =
            String.format(resources.getString(R.string.pig_bank_recieve_data), AppDateMgr.todayYyyyMm())
        findViewById<TextView>(R.id.chess_money_tv).text = MoneyTextUtil.addComma(chesss.toString())
        findViewById<TextView>(R.id.mobile_money_tv).text = MoneyTextUtil.addComma(mobile.toString())
        findViewById<TextView>(R.id.reward_money_tv).text = MoneyTextUtil.addComma(reward.toString())
        findViewById<TextView>(R.id.vip_money_tv).text = MoneyTextUtil.addComma(vip.toString())
        findViewById<TextView>(R.id.sum_money_tv).text = MoneyTextUtil.addComma(sum.toString())

        findViewById<TextView>(R.id.sure_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The request is tagged with this activity and carries no parameters; its String
                // body is ignored.
                NetWorkManager.ApiGet("user/api/piggybank/receivewages")
                    .tag(this@PiggyRecieveActivity)
                    .request(object : ACallback<String>() {
                        override fun onSuccess(str: String) {

                            // The caller learns through RESULT_OK that the claim went through, and
                            // only this path closes the screen.
                            setResult(RESULT_OK)
                            finish()
                        }

                        override fun onFail(errCode: Int, errMsg: String) {
                            // checkCode runs before the toast, so the base activity can react to
                            // the code while the user still sees the message.
                            checkCode(errCode, errMsg)
                            ToastUtil.shortshow(activity, errMsg)

                        }
                    })
            }
        })
    }
}
