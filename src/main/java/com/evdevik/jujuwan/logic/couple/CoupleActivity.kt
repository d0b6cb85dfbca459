/*
 * Drives the new-user gift screen: it shows the login state and coin balance, loads the page info
 * from the server, and renders a seven-day sign-in grid plus three one-time tasks. initView builds
 * the grid and the adapter, and initData then fills them, so initView must run first because
 * initData reads the lateinit adapter. The page response is kept in coupleData and its sign list
 * is copied into datas, the list the adapter shows. Each successful sign or claim in onClick adds
 * the reward to the cached user's coins, saves the user back, and calls initData again to refetch
 * and redraw. Returning from login or from a reward task with RESULT_OK also calls initData.
 */
package com.evdevik.jujuwan.logic.couple

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.couple.CoupleItemAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.CoupleData
import com.evdevik.jujuwan.entity.CoupleSignData
import com.evdevik.jujuwan.entity.CoupleType
import com.evdevik.jujuwan.entity.UserEntity
import com.evdevik.jujuwan.logic.game.GameDetailActivity
import com.evdevik.jujuwan.logic.login.LoginActivity
import com.evdevik.jujuwan.logic.my.WithdrawalActivity
import com.evdevik.jujuwan.logic.reward.task.RewardTaskDetailActivity
import com.evdevik.jujuwan.ui.dialog.CoupleRulerDialog
import com.evdevik.jujuwan.ui.dialog.CoupleSignDialog
import com.evdevik.jujuwan.ui.dialog.CoupleSignRewardDialog
import com.evdevik.jujuwan.ui.textview.MoneyTextView
import com.evdevik.jujuwan.utils.MobileInfoUtil
import com.evdevik.jujuwan.utils.SpaceCoupleItemDecoration
import com.gyf.barlibrary.ImmersionBar
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

/**
 * One listener handles all six clickable views. onClick picks the action by view id, so a new
 * button needs both a setOnClickListener call in initView and a branch in onClick.
 */
class CoupleActivity :BaseActivity(), View.OnClickListener{
    override fun getLayoutId(): Int {
        return R.layout.activity_couple
    }

    override fun getTitleId(): Int {
           return  R.id.title
    }

    /**
     * Wires the click targets and builds the sign-in grid. The banner text takes the fixed figure
     * 14000 through the couple_reward format string.
     */
    override fun initView() {
       findViewById<TextView>(R.id.withdrawal).setOnClickListener(this)
        findViewById<TextView>(R.id.ruler_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.sign_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.state_tv_first).setOnClickListener(this)
        findViewById<TextView>(R.id.state_tv_game).setOnClickListener(this)
        findViewById<TextView>(R.id.state_tv_reward).setOnClickListener(this)
        findViewById<TextView>(R.id.reward_tv).text=String.format(resources.getString(R.string.couple_reward),14000)

        // The adapter holds the datas list itself, so the later clear and addAll in onSuccess
        // change what it shows once notifyDataSetChanged is called.
        adapter= CoupleItemAdapter(datas)
        val manager =GridLayoutManager(activity, 4)
         // The grid has four columns, and only position 6 spans two. With seven entries, positions
         // 0 to 3 fill the first row, and positions 4 and 5 take columns one and two of the second
         // row. Position 6 then fills columns three and four, so both rows end up full.
         manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                //位置6的条目占两列
                if (position == 6) {
                    return 2
                }
                return 1
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager=manager
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceCoupleItemDecoration(resources.getDimension(R.dimen.dp_8).toInt()))
        findViewById<RecyclerView>(R.id.recyclerView).adapter=adapter
    }
    /**
     * Assigned only in initView and used in initData's success callback. Reading it before
     * initView has run throws UninitializedPropertyAccessException.
     */
    lateinit var  adapter:CoupleItemAdapter
    /**
     * Stays null until the first page load succeeds. Until then the sign button (when logged in)
     * and the three task buttons do nothing, because their branches run inside coupleData?.let.
     */
    var coupleData: CoupleData? = null
    /**
     * Draws the login-dependent parts of the screen at once, then fetches the page info and
     * redraws everything from the response. It is called again after every successful sign or
     * claim and after a qualifying activity result, so each part of it must be safe to repeat.
     */
    override fun initData() {
        // The user is read once here. The success callback below uses this snapshot, so a login
        // change that happens while the request is in flight is not reflected until the next
        // initData.
        val userEntity = UserUtil.getInstance(activity).userEntity
        // This pre-fill gives the screen a state that matches the login before the network
        // answers. The callback sets the same views again.
        if (userEntity == null) {
            findViewById<TextView>(R.id.text1).setText(R.string.exchang_my_icon)
            findViewById<TextView>(R.id.un_login_tv).visibility=View.VISIBLE
            findViewById<ConstraintLayout>(R.id.login_group).visibility=View.GONE
        } else {
            findViewById<TextView>(R.id.text1).setText(R.string.exchang_my_icon)
            findViewById<TextView>(R.id.un_login_tv).visibility=View.GONE
            findViewById<ConstraintLayout>(R.id.login_group).visibility=View.VISIBLE
            findViewById<MoneyTextView>(R.id.money_tv).text =MoneyTextUtil.addComma(userEntity.subScriber?.coins.toString())
        }
        NetWorkManager.ApiGet("user/public/app/newpeople/pageinfo").tag(this)
            .request(object : ACallback<CoupleData>() {
                override fun onSuccess(data: CoupleData) {
                    coupleData=data
                    // Clearing first keeps repeated initData calls from appending the sign days a
                    // second time.
                    datas.clear()
                    // If config or its sign list is null, the whole block is skipped and datas
                    // stays empty after the clear above.
                    data.config?.sign?.let {
                        adapter.nowDay=data.nowDay
                        adapter.ifAllReward=data.ifAllReward
                        // The last sign entry is split off into adapter.extar and removed from the
                        // response's own list, so the grid shows every entry but the last. For
                        // example, eight entries become seven grid cells at positions 0 to 6 plus
                        // one extra. The list must hold at least one entry, since index size-1 is
                        // read.
                        adapter.extar=it[it.size - 1]
                       it.removeAt(it.size - 1)
                        datas.addAll(it)
                        adapter.notifyDataSetChanged()
                    }
                    findViewById<TextView>(R.id.reward_money_first).text="+"+data.config?.firstLogin
                    // When logged out, the sign button shows the couple_unlogin_sign prompt and
                    // text1 switches to the withdrawal rule text. Tapping sign then leads to the
                    // login screen.
                    if (userEntity==null) {
                        findViewById<TextView>(R.id.sign_tv).text=resources.getString(R.string.couple_unlogin_sign)
                        findViewById<TextView>(R.id.text1).setText(R.string.couple_withdrawal_ruler)
                        findViewById<TextView>(R.id.un_login_tv).visibility=View.VISIBLE
                        findViewById<ConstraintLayout>(R.id.login_group).visibility=View.GONE
                    } else {
                        findViewById<TextView>(R.id.text1).setText(R.string.exchang_my_icon)
                        findViewById<TextView>(R.id.un_login_tv).visibility=View.GONE
                        findViewById<ConstraintLayout>(R.id.login_group).visibility=View.VISIBLE
                        findViewById<MoneyTextView>(R.id.money_tv).text =MoneyTextUtil.addComma(userEntity.subScriber?.coins.toString())
                        // A nowDay above 7 counts as no longer new. The balance group is hidden
                        // and the message "not a new user, cannot take part in the new-user pack"
                        // is shown. The sign button stays enabled but greyed, and onClick's own
                        // nowDay check answers taps with a toast.
                        if (data.nowDay>7){
                            findViewById<TextView>(R.id.text1).text=resources.getString(R.string.exchang_my_icon)
                            findViewById<TextView>(R.id.un_login_tv).visibility=View.VISIBLE
                            findViewById<ConstraintLayout>(R.id.login_group).visibility=View.GONE
                            findViewById<TextView>(R.id.un_login_tv).text="非新用户，不可参与新人礼包"

                            findViewById<TextView>(R.id.sign_tv).text=resources.getString(R.string.couple_un_sign)
                            findViewById<TextView>(R.id.sign_tv).setTextColor(ContextCompat.getColor(this@CoupleActivity,R.color.white_60))
                            findViewById<TextView>(R.id.sign_tv).isEnabled = true
                        }else{
                            findViewById<TextView>(R.id.un_login_tv).visibility=View.GONE
                            findViewById<ConstraintLayout>(R.id.login_group).visibility=View.VISIBLE
                            findViewById<MoneyTextView>(R.id.money_tv).text =MoneyTextUtil.addComma(userEntity.subScriber?.coins.toString())

                            // For ifHasSign, -1 and -2 disable the button, and -2 also formats
                            // sumSignReward into couple_sign_over. A value of 1 enables the
                            // button. Any other value leaves the text and enabled state from
                            // before.
                            if (data.ifHasSign == -1) {
                                findViewById<TextView>(R.id.sign_tv).text=resources.getString(R.string.couple_has_sign)
                                findViewById<TextView>(R.id.sign_tv).isEnabled = false
                            }else if( data.ifHasSign == -2){
                                findViewById<TextView>(R.id.sign_tv).text=String.format(resources.getString(R.string.couple_sign_over),data.sumSignReward)
                                findViewById<TextView>(R.id.sign_tv).isEnabled = false
                            }else if( data.ifHasSign == 1){
                                findViewById<TextView>(R.id.sign_tv).text=resources.getString(R.string.couple_un_sign)
                                findViewById<TextView>(R.id.sign_tv).isEnabled = true
                            }
                        }

                        findViewById<TextView>(R.id.reward_money_first).text="+"+data.config.firstLogin
                        // The three task rows share one status scheme. A status of 0 gives the
                        // grey completed look and turns clicks off. For the game and reward rows
                        // only, -1 gives the red in-progress look and tapping opens the task's
                        // detail screen. Any other value gives the white get look.
                        if (data.firstStatus==0){
                            findViewById<TextView>(R.id.state_tv_first).text=resources.getString(R.string.couple_state_completed)
                            findViewById<TextView>(R.id.state_tv_first).setTextColor(ContextCompat.getColor(this@CoupleActivity,R.color.text_color_gray_light_2))
                            findViewById<TextView>(R.id.state_tv_first).background=ContextCompat.getDrawable(this@CoupleActivity,R.drawable.couple_btn_unselect)

                            findViewById<TextView>(R.id.state_tv_first).isClickable=false

                        }else {
                            // The get look makes the view clickable, but onClick only posts a
                            // claim when firstStatus is exactly 1. Any other non-zero value shows
                            // get but does nothing on tap.
                            findViewById<TextView>(R.id.state_tv_first).text=resources.getString(R.string.couple_state_get)
                            findViewById<TextView>(R.id.state_tv_first).setTextColor(ContextCompat.getColor(this@CoupleActivity,R.color.white))
                            findViewById<TextView>(R.id.state_tv_first).background=ContextCompat.getDrawable(this@CoupleActivity,R.drawable.couple_14_btn)

                            findViewById<TextView>(R.id.state_tv_first).isClickable=true

                        }
                        // The game row shows tryGame.coin as its reward. The tryGame id is what
                        // the -1 branch in onClick opens.
                        findViewById<TextView>(R.id.reward_money_game).text="+"+data.config.tryGame.coin
                        if (data.secondStatus==0){
                            findViewById<TextView>(R.id.state_tv_game).text=resources.getString(R.string.couple_state_completed)
                            findViewById<TextView>(R.id.state_tv_game).setTextColor(ContextCompat.getColor(this@CoupleActivity,R.color.text_color_gray_light_2))
                            findViewById<TextView>(R.id.state_tv_game).background=ContextCompat.getDrawable(this@CoupleActivity,R.drawable.couple_btn_unselect)

                            findViewById<TextView>(R.id.state_tv_game).isClickable=false
                        }else   if (data.secondStatus==-1){
                            findViewById<TextView>(R.id.state_tv_game).text=resources.getString(R.string.couple_state_completing)
                            findViewById<TextView>(R.id.state_tv_game).setTextColor(ContextCompat.getColor(this@CoupleActivity,R.color.red_common))
                            findViewById<TextView>(R.id.state_tv_game).background=ContextCompat.getDrawable(this@CoupleActivity,R.drawable.couple_btn_select)

                            findViewById<TextView>(R.id.state_tv_game).isClickable=true
                        }else {
                            findViewById<TextView>(R.id.state_tv_game).text=resources.getString(R.string.couple_state_get)
                            findViewById<TextView>(R.id.state_tv_game).setTextColor(ContextCompat.getColor(this@CoupleActivity,R.color.white))
                            findViewById<TextView>(R.id.state_tv_game).background=ContextCompat.getDrawable(this@CoupleActivity,R.drawable.couple_14_btn)

                            findViewById<TextView>(R.id.state_tv_game).isClickable=true
                        }
                        // The reward row shows taskReward.coin. Its id is passed to
                        // RewardTaskDetailActivity when the status is -1.
                        findViewById<TextView>(R.id.reward_money_reward).text="+"+data.config.taskReward.coin
                        if (data.thirdStatus==0){
                            findViewById<TextView>(R.id.state_tv_reward).text=resources.getString(R.string.couple_state_completed)
                            findViewById<TextView>(R.id.state_tv_reward).setTextColor(ContextCompat.getColor(this@CoupleActivity,R.color.text_color_gray_light_2))
                            findViewById<TextView>(R.id.state_tv_reward).background=ContextCompat.getDrawable(this@CoupleActivity,R.drawable.couple_btn_unselect)

                            findViewById<TextView>(R.id.state_tv_reward).isClickable=false
                        }else  if (data.thirdStatus==-1){
                            findViewById<TextView>(R.id.state_tv_reward).text=resources.getString(R.string.couple_state_completing)
                            findViewById<TextView>(R.id.state_tv_reward).setTextColor(ContextCompat.getColor(this@CoupleActivity,R.color.red_common))
                            findViewById<TextView>(R.id.state_tv_reward).background=ContextCompat.getDrawable(this@CoupleActivity,R.drawable.couple_btn_select)

                            findViewById<TextView>(R.id.state_tv_reward).isClickable=true
                        }else {
                            findViewById<TextView>(R.id.state_tv_reward).text=resources.getString(R.string.couple_state_get)
                            findViewById<TextView>(R.id.state_tv_reward).setTextColor(ContextCompat.getColor(this@CoupleActivity,R.color.white))
                            findViewById<TextView>(R.id.state_tv_reward).background=ContextCompat.getDrawable(this@CoupleActivity,R.drawable.couple_14_btn)

                            findViewById<TextView>(R.id.state_tv_reward).isClickable=true
                        }
                    }

                }

                // The base class's checkCode gets the error code before the message is toasted.
                // The screen keeps whatever initData drew before the request.
                override fun onFail(errCode: Int, errMsg: String?) {
                checkCode(errCode,errMsg)
                ToastUtil.shortshow(this@CoupleActivity, errMsg) }
            })

    }

    /**
     * This is the list the adapter shows. It is created with the activity, so it exists before
     * initView hands it to the adapter.
     */
    var datas = ArrayList<CoupleData.ConfigBean.SignBean>()
    override fun onClick(v: View?) {
        when (v?.id) {
            // When logged out, this opens login for a result, and onActivityResult reloads the
            // page on RESULT_OK. A user with no phone gets a toast asking them to bind a phone, or
            // a phone and password when isPassWord() is false. Only a user with a phone reaches
            // WithdrawalActivity.
            R.id.withdrawal -> {
                val userEntity = UserUtil.getInstance(this).userEntity
                if (userEntity == null) {
                  startActivityForResult(Intent(this, LoginActivity::class.java), ConfigInfo.REQUEST_CODE_LOGIN)

                } else {
                    if (userEntity.subScriber?.phone.isNullOrBlank()) {
                        if (userEntity.subScriber?.isPassWord()!!) {
                            ToastUtil.shortshow(this, "请先去设置页面绑定手机号码")
                        } else {
                            ToastUtil.shortshow(this, "请先去设置页面绑定手机号码与密码")
                        }
                    } else {
                        startActivity(WithdrawalActivity::class.java)
                    }
                }
            }
            // When logged out, this goes to login like the withdrawal button. When logged in, it
            // needs the loaded coupleData and a nowDay of 7 or less. The return exits onClick
            // entirely.
            R.id.sign_tv -> {
                val userEntity = UserUtil.getInstance(this).userEntity
                if (userEntity == null) {
                        startActivityForResult(Intent(this, LoginActivity::class.java), ConfigInfo.REQUEST_CODE_LOGIN)

                } else {
                    coupleData?.let {
                        if (coupleData!!.nowDay>7){
                            ToastUtil.shortshow(this, "您已不再是新人")
                            return
                        }
                        // Posts the sign-in, sending the value of MobileInfoUtil.getIMEI under the
                        // ip parameter.
                        NetWorkManager.ApiPost("user/app/newpeople/sign")
                            .addParam("ip", MobileInfoUtil.getIMEI(this)).tag(this)
                            .request(object : ACallback<CoupleSignData>() {
                                override fun onSuccess(data: CoupleSignData) {
                                    // Only a status of 0 counts as success. signCoins is added to
                                    // the cached balance, the user is saved back, and initData
                                    // redraws the screen, including the sign button state. Every
                                    // other status only shows a sign-failure toast.
                                    if (data.status == 0) {
                                        userEntity.subScriber!!.coins =
                                            userEntity.subScriber!!.coins + data.signCoins
                                        UserUtil.getInstance(this@CoupleActivity).userEntity = userEntity
                                        initData()
                                        // With no missed days, the dialog depends on nowDay. Day 1
                                        // shows the coins plus the allSignReward bonus for six
                                        // more consecutive days. Day 7 shows the bonus as included
                                        // and uses the withdrawal button text. Any other day shows
                                        // a running total. Html.fromHtml renders the font tags so
                                        // the numbers appear in red.
                                        if (data.missDay == 0) {
                                            if (coupleData!!.nowDay==1){
                                                var  message="签到第<font color=\"red\">1</font>天,获得<font color=\"red\">" + data.coins+ "</font>聚币,再连续签到<font color=\"red\">6</font>天即可额外获得"+  data.allSignReward  + "聚币"
                                                CoupleSignDialog.Builder(this@CoupleActivity)
                                                    .setContentSpan(Html.fromHtml(message ))
                                                    .setButtonTxt(R.string.pig_bank_receive_know).show()
                                            }else if (coupleData!!.nowDay==7){
                                                var  message="已连续签到<font color=\"red\">"+coupleData!!.nowDay+ "</font>天"+",获得<font color=\"red\">" + data.coins+ "</font>聚币"+",其中包含额外奖励<font color=\"red\">" + data.allSignReward  + "</font>聚币"
                                                CoupleSignDialog.Builder(this@CoupleActivity)
                                                    .setContentSpan(Html.fromHtml(message ))
                                                    .setButtonTxt(R.string.pig_bank_recieve_dialog_withdrawal)
                                                    .setOnCheckListener(object :CoupleSignDialog.OnCheckListener{
                                                        override fun OnAgree() {
                                                            ToastUtil.shortshow(this@CoupleActivity,"点击了立即提现")
                                                        }
                                                    }).show()
                                            }else{
                                                var  message="已连续签到<font color=\"red\">"+coupleData!!.nowDay+ "</font>天"+",总共获得<font color=\"red\">" + data.coins+ "</font>聚币"
                                                CoupleSignDialog.Builder(this@CoupleActivity)
                                                    .setContentSpan(Html.fromHtml(message ))
                                                    .setButtonTxt(R.string.pig_bank_receive_know).show()
                                            }

                                        } else {
                                            // Days signed is nowDay minus missDay. For example,
                                            // nowDay 5 and missDay 2 give 3 days, and the message
                                            // says the allSignReward bonus is lost.
                                            var  message="总共签到<font color=\"red\">"+(coupleData!!.nowDay-data.missDay)+ "</font>天"+",获得<font color=\"red\">" + data.coins+ "</font>聚币"+",漏签<font color=\"red\">" + data.missDay +"</font>天无法获得额外<font color=\"red\">" +  data.allSignReward + "</font>聚币"
                                            CoupleSignDialog.Builder(this@CoupleActivity)
                                                .setContentSpan(Html.fromHtml(message ))
                                                .setButtonTxt(R.string.pig_bank_receive_know).show()
                                        }

                                    } else {
                                        ToastUtil.shortshow(this@CoupleActivity, "签到失败")
                                    }

                                }

                                override fun onFail(errCode: Int, errMsg: String) {
                                  checkCode(errCode,errMsg)
                                    ToastUtil.shortshow(this@CoupleActivity, errMsg)
                                }
                            })
                    }

                }
            }
           // Like the other task rows, this re-checks the new-user window first. It only posts a
           // claim, with type "9", when firstStatus is 1.
           R.id.state_tv_first -> {
               coupleData?.let {
                   if (coupleData!!.nowDay>7){
                       ToastUtil.shortshow(this, "您已不再是新人")
                       return
                   }
                   if (coupleData!!.firstStatus == 1) {
                       NetWorkManager.ApiPost("user/app/newpeople/task")
                           .addParam("ip", MobileInfoUtil.getIMEI(this)).addParam("type","9").tag(this)
                           .request(object : ACallback<CoupleType>() {
                               override fun onSuccess(data: CoupleType) {
                                   val userEntity = UserUtil.getInstance(this@CoupleActivity).userEntity

                                   // A flag of 2 is the only success. The reward dialog is shown,
                                   // data.reward is added to the cached coins, the user is saved,
                                   // and initData redraws the row as completed. Any other flag
                                   // toasts a claim failure.
                                   if (data.flag == 2) {

                                       CoupleSignRewardDialog.Builder(this@CoupleActivity)
                                           .setTaskName("首次登录")
                                           .setTaskMoney(data.reward.toString()).show()
                                       userEntity!!.subScriber!!.coins =
                                           userEntity.subScriber!!.coins + data.reward
                                       UserUtil.getInstance(this@CoupleActivity).userEntity = userEntity
                                       initData()
                                   } else {
                                       ToastUtil.shortshow(this@CoupleActivity, "领取失败")
                                   }

                               }
                               override fun onFail(errCode: Int, errMsg: String) {
                                    checkCode(errCode,errMsg)
                                   ToastUtil.shortshow(this@CoupleActivity, errMsg)
                               }
                           })
                   }
               }

           }
            // A secondStatus of 1 claims with type "10". A status of -1 opens GameDetailActivity
            // with the tryGame id as a string under ROUTER_ID. That launch is a plain
            // startActivity, so coming back does not reload the page.
            R.id.state_tv_game -> {
                coupleData?.let {
                    if (coupleData!!.nowDay>7){
                        ToastUtil.shortshow(this, "您已不再是新人")
                        return
                    }
                    if (coupleData!!.secondStatus == 1) {
                        NetWorkManager.ApiPost("user/app/newpeople/task")
                            .addParam("ip", MobileInfoUtil.getIMEI(this)).addParam("type","10").tag(this)
                            .request(object : ACallback<CoupleType>() {
                                override fun onSuccess(data: CoupleType) {
                                    if (data.flag == 2) {
                                        CoupleSignRewardDialog.Builder(this@CoupleActivity)
                                            .setTaskName("下载试玩游戏")
                                            .setTaskMoney(data.reward.toString()).show()
                                        // The user is re-read after the dialog is shown, and the
                                        // !! assumes a cached user with a subScriber.
                                        val userEntity = UserUtil.getInstance(this@CoupleActivity).userEntity

                                        userEntity!!.subScriber!!.coins =
                                            userEntity.subScriber!!.coins + data.reward
                                        UserUtil.getInstance(this@CoupleActivity).userEntity = userEntity
                                        initData()
                                    } else {
                                        ToastUtil.shortshow(this@CoupleActivity, "领取失败")
                                    }
                                }
                                override fun onFail(errCode: Int, errMsg: String) {
                                    checkCode(errCode,errMsg)
                                    ToastUtil.shortshow(this@CoupleActivity, errMsg)
                                }
                            })
                    }else  if( coupleData!!.secondStatus == -1) {
                        var intent = Intent(this, GameDetailActivity::class.java)
                        intent.putExtra(ConfigInfo.ROUTER_ID, coupleData!!.config.tryGame.id.toString())
                        startActivity(intent)
                    }
                }
            }
            // A thirdStatus of 1 claims with type "11". A status of -1 opens
            // RewardTaskDetailActivity for a result with request code 1000. The taskReward id is
            // passed without toString, unlike the game id.
            R.id.state_tv_reward -> {
                coupleData?.let {
                    if (coupleData!!.nowDay>7){
                        ToastUtil.shortshow(this, "您已不再是新人")
                        return
                    }
                    if (coupleData!!.thirdStatus == 1) {
                        NetWorkManager.ApiPost("user/app/newpeople/task")
                            .addParam("ip", MobileInfoUtil.getIMEI(this)).addParam("type","11").tag(this)
                            .request(object : ACallback<CoupleType>() {
                                override fun onSuccess(data: CoupleType) {
                                    if (data.flag == 2) {
                                        val userEntity = UserUtil.getInstance(this@CoupleActivity).userEntity

                                        CoupleSignRewardDialog.Builder(this@CoupleActivity)
                                            .setTaskName("提交悬赏任务")
                                            .setTaskMoney(data.reward.toString()).show()
                                        userEntity!!.subScriber!!.coins =
                                            userEntity.subScriber!!.coins + data.reward
                                        UserUtil.getInstance(this@CoupleActivity).userEntity = userEntity
                                        initData()
                                    } else {
                                        ToastUtil.shortshow(this@CoupleActivity, "领取失败")
                                    }
                                }

                                override fun onFail(errCode: Int, errMsg: String) {
                                    checkCode(errCode,errMsg)
                                    ToastUtil.shortshow(this@CoupleActivity, errMsg)
                                }
                            })
                    } else  if( coupleData!!.thirdStatus == -1) {
                        var intent  =Intent(this,RewardTaskDetailActivity::class.java)
                        intent.putExtra(ConfigInfo.ROUTER_ID,coupleData!!.config.taskReward.id  )
                        startActivityForResult(intent,1000)
                    }
                }


            }
            // Shows only the rules dialog, with no login or new-user checks.
            R.id.ruler_tv -> {
                CoupleRulerDialog.Builder(this).show()
            }
        }
    }
    /**
     * Reloads the page only for the login request code or the reward-task code 1000, and only on
     * RESULT_OK. A cancelled or unrelated result leaves the screen as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
      if (   (requestCode == ConfigInfo.REQUEST_CODE_LOGIN)||requestCode == 1000){
          if (resultCode == Activity.RESULT_OK) {
               initData()
          }
      }
    }

    /**
     * Builds the bar setup: a transparent status bar with light status text, a navigation bar in
     * colorPrimary, and dark navigation icons. The bar is stored in the base class's mImmersionBar
     * before it is returned.
     */
    override fun statusBarConfig(): ImmersionBar {
        mImmersionBar = ImmersionBar.with(this)
            .statusBarDarkFont(false, 0.2f).transparentStatusBar()
            .navigationBarColor(R.color.colorPrimary)

            .navigationBarDarkIcon(true)
        return mImmersionBar
    }
}
