/*
 * Shows the summary of invitation earnings from user/api/promotioncard/invitationprofit and links
 * four layouts to related screens. initView wires the click listeners, initData fills every text
 * view in one success callback, and onClick maps each layout id to the activity it opens.
 */
package com.evdevik.jujuwan.logic.card

import android.view.View

import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.InComeData
import com.evdevik.jujuwan.logic.invitation.InvationApplyHistoryActivity
import com.evdevik.jujuwan.logic.invitation.InvationRegisterActivity
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import kotlinx.android.synthetic.main.activity_card_income.*

class CardIncomeActivity : BaseActivity(),View.OnClickListener {
    // This override only delegates to the base class, so the right title button behaves as the
    // base class defines.
    override fun onRightClick(v: View?) {
        super.onRightClick(v)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_card_income
    }

    override fun getTitleId(): Int {
        return R.id.title
    }

    override fun initView() {
        invited_layout.setOnClickListener(this)
        send_layout.setOnClickListener(this)
        income_layout.setOnClickListener(this)
        extend_layout.setOnClickListener(this)
    }

    override fun initData() {
        NetWorkManager.ApiGet("user/api/promotioncard/invitationprofit").tag(this)
                .request(object : ACallback<InComeData>() {
                    override fun onSuccess(data: InComeData) {
                        // Coins and beans are converted to strings and passed through
                        // MoneyTextUtil.addComma before display.
                        coin_tv.text=MoneyTextUtil.addComma(data.rewardCoins.toString())
                        bean_tv.text=MoneyTextUtil.addComma(data.rewardBeans.toString())
                        friends_sum_tv.text=data.inviteCount.toString()
                        today_friends_sum_tv.text=data.todayAddUser.toString()
                        month_friends_sum_tv.text=data.thisMothAddUser.toString()
                        // Income is registerCoins plus subsidyCoins, summed before formatting; for
                        // example 1200 + 300 gives "1500", which then goes to addComma. The same
                        // sum is shown again in income_sum_tv with the money suffix.
                        income_tv.text=MoneyTextUtil.addComma((data.registerCoins+data.subsidyCoins).toString())
                        // isValidCount fills the placeholder in the card_invited_people string
                        // resource.
                        invited_people_tv.text=String.format(resources.getString(R.string.card_invited_people),data.isValidCount)
                        income_sum_tv.text=MoneyTextUtil.addComma((data.registerCoins+data.subsidyCoins).toString())+resources.getString(R.string.money)
                        // Combines the reward coins with the money unit, a "+", and the reward
                        // beans with the beans unit, each formatted separately.
                        extend_tv.text=MoneyTextUtil.addComma(data.rewardCoins.toString())+resources.getString(R.string.money)+"+"+MoneyTextUtil.addComma(data.rewardBeans.toString())+resources.getString(R.string.beans)
                    }

                    override fun onFail(errCode: Int, errMsg: String?) {
                        // Unlike CardExtendActivity, failure only shows a toast, with no checkCode
                        // call, and the text views keep their previous text.
                        ToastUtil.shortshow(this@CardIncomeActivity,errMsg)
                    }
                })
    }

    override fun onClick(v: View?) {
        // The four layouts registered in initView each open a screen: income_layout opens
        // InvationRegisterActivity, invited_layout opens CardInvitionHistoryActivity, send_layout
        // opens InvationApplyHistoryActivity and extend_layout opens CardExtendActivity.
        when(v?.id){

            R.id.income_layout->{
               startActivity(InvationRegisterActivity::class.java)
            }
            R.id.invited_layout->{
               startActivity(CardInvitionHistoryActivity::class.java)
            }
            R.id.send_layout->{
                startActivity(InvationApplyHistoryActivity::class.java)
            }
            R.id.extend_layout->{
                startActivity(CardExtendActivity::class.java)
            }

        }
    }
}
