package com.evdevik.jujuwan.logic.bet

import android.view.View
import android.widget.TextView
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BetRoundAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.config.BetConfig
import com.evdevik.jujuwan.entity.Speed28BetInfo
import com.evdevik.jujuwan.entity.UserEntity

//普通房的投注
class BetNormalActivity : BaseActivity(), View.OnClickListener, BetRoundAdapter.OnViewClickListener, BetRoundAdapter.OnEditChangeListener {

    lateinit var betRoundAdapter: BetRoundAdapter
    private lateinit var userEntity: UserEntity
    private var betType = 111

    override fun initData() {
        userEntity = UserUtil.getInstance(this).userEntity
        findViewById<TextView>(R.id.bean_tv).text = MoneyTextUtil.addComma(userEntity.subScriber?.beans.toString())
        findViewById<TextView>(R.id.bet_bean_tv).text = MoneyTextUtil.addComma("0")

        // The round data is built before the adapter is refreshed, so the first draw shows the
        // rows.
        initRoundData(betType)
        betRoundAdapter.notifyDataSetChanged()
    }

    override fun onViewClick(type: Int, view: View, position: Int) {
        if (type != -1) {
            // Any type other than -1 is used as an index into BET_MULTIPLE, so it must lie within
            // that array's bounds.
            setRatio(BetConfig.BET_MULTIPLE[type], position)
        } else {
            // A row can be toggled only while its lastTimeAccount is zero or below; otherwise the
            // tap is ignored and nothing is recalculated.
            if ((betRoundAdapter.datas[position] as Speed28BetInfo).lastTimeAccount <= 0) {
                if ((betRoundAdapter.datas[position] as Speed28BetInfo).isChecked) {
                    (betRoundAdapter.datas[position] as Speed28BetInfo).isChecked = false
                    (betRoundAdapter.datas[position] as Speed28BetInfo).realAccount = 0
                } else {
                    (betRoundAdapter.datas[position] as Speed28BetInfo).isChecked = true
                    (betRoundAdapter.datas[position] as Speed28BetInfo).realAccount = (betRoundAdapter.datas[position] as Speed28BetInfo).defaultAccount
                }

                // The total is recomputed before the refresh so the list and the total reflect the
                // same toggled state.
                setTotalAccount()
                betRoundAdapter.notifyDataSetChanged()
            }
        }
    }

}
