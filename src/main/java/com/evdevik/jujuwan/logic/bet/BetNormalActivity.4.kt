package com.evdevik.jujuwan.logic.bet

import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BetRoundAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.BetCustomPattern
import com.evdevik.jujuwan.entity.Speed28CustomPatter
import com.evdevik.jujuwan.entity.UserEntity
import com.evdevik.jujuwan.ui.dialog.BetSuohaDialog
import com.evdevik.jujuwan.utils.FastJsonUtil
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import com.http.network.util.GsonUtil
import java.math.BigDecimal

class BetNormalActivity : BaseActivity(), View.OnClickListener, BetRoundAdapter.OnViewClickListener, BetRoundAdapter.OnEditChangeListener {

    var phaseId: String = ""
    lateinit var betRoundAdapter: BetRoundAdapter
    private lateinit var userEntity: UserEntity
    //自定义模式分页数据2
    var myModeDatas: ArrayList<Speed28CustomPatter> = ArrayList()

    /**
     * Game type code: 111, 222, 333, 444 and 555 each pick their own odds, betting and template
     * paths and simple-page title.
     */
    private var betType = 111

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.relative_refresh->{//刷新赔率
                var url: String = "enjoy/app/luck/current/odds"
                //下注页面刷新倍率
                when(betType){
                    111 -> url = "enjoy/app/fast/current/odds"
                    222 -> url = "enjoy/app/luck/current/odds"
                    333 -> url = "enjoy/app/joy/current/odds"
                    444 -> url = "enjoy/app/cana/current/odds"
                    555 -> url = "enjoy/app/sgp/current/odds"
                }
                NetWorkManager.ApiGet(url).addParam("id",phaseId).tag(this).request(object : ACallback<List<Double>>(){
                    override fun onSuccess(odds: List<Double>) {
                        for (i in 0 until betRoundAdapter.datas.size) {
                            // Odds are matched to rows by position, so the response needs at least
                            // as many entries as the adapter has rows. Each value is cut to one
                            // decimal without rounding up, so 9.87 becomes "9.8".
                            betRoundAdapter.datas[i].odds = (BigDecimal(odds[i]).setScale(1,BigDecimal.ROUND_DOWN).toDouble().toString())
                        }
                        betRoundAdapter.notifyDataSetChanged()
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        ToastUtil.shortshow(this@BetNormalActivity,errMsg)
                    }

                })
            }
            R.id.relative_refresh_history -> {//切换页面
                // Only two pages are toggled, so any current page other than 0 goes back to page
                // 0.
                if(findViewById<ViewPager>(R.id.view_pager).currentItem == 0){
                    findViewById<ViewPager>(R.id.view_pager).currentItem = 1
                }else{
                    findViewById<ViewPager>(R.id.view_pager).currentItem = 0
                }
            }

            R.id.tv_hint->{//切换简洁版跳转
                var intent: Intent = Intent(this,BetSimpleActivity::class.java)
                intent.putExtra("phaseId",phaseId)
                // BetSimpleActivity gets the same phase and type; for a type not listed below no
                // title extra is added.
                intent.putExtra("type",betType)
                when(betType){
                    222 ->{
                        intent.putExtra("title",resources.getString(R.string.bet_luck_28_simple_title))
                    }
                    444-> {
                        intent.putExtra("title",resources.getString(R.string.bet_canada_28_simple_title))
                    }
                    555 -> {
                        intent.putExtra("title",resources.getString(R.string.bet_sgp_28_simple_title))
                    }
                    111 -> {
                        intent.putExtra("title",resources.getString(R.string.bet_fast_28_simple_title))
                    }
                    333 -> {
                        intent.putExtra("title",resources.getString(R.string.bet_luck_16_simple_title))
                    }

                }
                startActivity(intent)
            }
            R.id.tv_clear->{//续定
                getLastPeriodData()
            }
            R.id.tv_suoha->{//梭哈
                var sum = 0L
                for (i in 0 until betRoundAdapter.datas.size) {
                    if ((betRoundAdapter.datas[i]).lastTimeAccount <= 0) {
                        sum += (betRoundAdapter.datas[i]).realAccount
                    }
                }
                // A zero sum means there is nothing to scale; the check also keeps sum2 in the
                // dialog callback from being zero for the division below.
                if(sum<=0){
                    ToastUtil.shortshow(this,resources.getString(R.string.bet_suoha_tip_1))
                    return
                }
                BetSuohaDialog.Builder(this@BetNormalActivity).setOnSuohaListener(object : BetSuohaDialog.OnSuohaListener{
                    override fun OnValue(count: Long) {
                        // The sum is taken over every row with no last-period amount, checked or
                        // not, so unchecked rows still dilute the share that checked rows receive.
                        var sum2 = 0L
                        //先求和
                        for (i in 0 until betRoundAdapter.datas.size) {
                            if ((betRoundAdapter.datas[i]).lastTimeAccount <= 0) {
                                sum2 += (betRoundAdapter.datas[i]).realAccount
                            }
                        }
                        // Each row is read from the current adapter data, so rows changed after
                        // the dialog opened are scaled against this fresh sum and not the earlier
                        // one.
                        for (i in 0 until betRoundAdapter.datas.size) {
                            //筛选出勾选的并且不上期投注额
                            if((betRoundAdapter.datas[i]!!).isChecked && (betRoundAdapter.datas[i]!!).lastTimeAccount <= 0){
                                //修改数据
                                if((betRoundAdapter.datas[i]!!).realAccount*count/sum2<1){//如果梭哈后金额不足1  下注用户真实金额就置为0，同时 不再勾选
                                    (betRoundAdapter.datas[i]!!).isChecked = false
                                    (betRoundAdapter.datas[i]!!).realAccount = 0
                                }else{
                                    (betRoundAdapter.datas[i]!!).realAccount = (betRoundAdapter.datas[i]!!).realAccount*count/sum2
                                }

                            }
                        }
                        setTotalAccount()
                        betRoundAdapter.notifyDataSetChanged()
                    }
                }).show()
            }

            R.id.tv_postbet->{//下注
                var result: String
                var list: ArrayList<ArrayList<Long>> = ArrayList()
                var sumAmount = 0L
                for (i in 0 until betRoundAdapter.datas.size) {
                    if((betRoundAdapter.datas[i]!!).realAccount>0){
                        var data: ArrayList<Long> = ArrayList()
                        data.add((betRoundAdapter.datas[i]!!).number.toLong())
                        data.add((betRoundAdapter.datas[i]!!).realAccount)
                        list.add(data)
                        sumAmount += (betRoundAdapter.datas[i]!!).realAccount
                    }
                }
                // Only rows with a positive realAccount are sent, so a total of zero means no row
                // would be submitted.
                if(sumAmount == 0L){
                    ToastUtil.shortshow(this,resources.getString(R.string.bet_suoha_tip_2))
                    return
                }
                // The total must lie between 200 and 30000000 inclusive before the balance check
                // is reached.
                if(!(sumAmount in 200..30000000)){
                    ToastUtil.shortshow(this,resources.getString(R.string.bet_suoha_tip_3))
                    return
                }
                // The balance is force-unwrapped, so a missing subScriber or null beans throws
                // here rather than showing a toast.
                if(sumAmount>userEntity.subScriber?.beans!!){
                    ToastUtil.shortshow(this,resources.getString(R.string.bet_suoha_tip_4))
                    return
                }
                // ArrayList.toString renders [[3, 200], [7, 500]]; dropping the outer brackets
                // leaves "[3, 200], [7, 500]", the form sent as userBetResult. The template list
                // wraps the same text back in brackets before parsing.
                result = list.toString()
                result = result.substring(1,result.length-1)
                val params = HashMap<String, String>()
                params["betNumberId"] = phaseId
                params["userBetResult"] = result
                var url: String = "enjoy/luck/betting"
                when(betType){
                    111 -> url ="enjoy/fast/betting"
                    222 -> url ="enjoy/luck/betting"
                    333 -> url = "enjoy/joy/betting"
                    444 -> url = "enjoy/cana/betting"
                    555 -> url = "enjoy/sgp/betting"
                }
                NetWorkManager.ApiPost(url)
                    .setJson(GsonUtil.gson().toJson(params))
                    .tag(this)
                    .request(object : ACallback<String>() {
                        override fun onSuccess(info: String) {
                            ToastUtil.shortshow(this@BetNormalActivity, resources.getString(R.string.bet_success))
                            // The page closes only after the server accepts the bet; on failure it
                            // stays open so the amounts can be adjusted.
                            finish()
                        }

                        override fun onFail(errCode: Int, errMsg: String) {
                            ToastUtil.shortshow(this@BetNormalActivity, errMsg)
                        }
                    })
            }
        }
    }


    /**
     * 获取自定义模式
     */
    private fun getCustomPatternData(){
        var url: String = "enjoy/luck/template/list"
        when(betType){
            111 -> url = "enjoy/fast/template/list"
            222 -> url = "enjoy/luck/template/list"
            333 -> url = "enjoy/joy/template/list"
            444 -> url = "enjoy/cana/template/list"
            555 -> url = "enjoy/sgp/template/list"
        }
        NetWorkManager.ApiGet(url)
            .tag(this)
            .request(object : ACallback<BetCustomPattern>() {
                override fun onSuccess(data: BetCustomPattern) {
                    //先清空
                    myAllModeDatas.clear()
                    myAllModeDatas.addAll(data.enable)
                    myModeDatas.clear()
                    for(i in 0 until myAllModeDatas.size){
                        // The stored result lacks outer brackets, so they are added to make it
                        // parse as a JSON array of Long values.
                        val userBetResult =  "["+myAllModeDatas[i].userBetResult+"]"
                        // Every template starts unselected (false).
                        myModeDatas.add(Speed28CustomPatter(myAllModeDatas[i].name,false,FastJsonUtil.parseListResult(userBetResult,Long::class.java)))
                    }
                    myModAdapter.setList(myModeDatas)
                    myModAdapter.notifyDataSetChanged()
                    LogUtil.e("BetDiyModeAdapter","当前绘制的item  "+myModAdapter.itemCount)

                }
                override fun onFail(errCode: Int, errMsg: String) {
                    ToastUtil.shortshow(this@BetNormalActivity,errMsg)
                }
            })
    }

}
