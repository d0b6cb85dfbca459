/*
 * Drives the invite-friends screen by loading reward tiers, the user's referral stats and a
 * scrolling feed of recent rewards, then filling counters, a tiered progress bar and level icons.
 * When the fragment becomes visible, getProgressInfo runs before getData so the tier list is in
 * place when the stats arrive, and a successful subsidy application repeats that pair. Clicks open
 * rule, ranking, reward and share dialogs, with a login check in front of the actions that need an
 * account. Touch events forwarded by the host activity slide the two floating rank buttons aside
 * during scrolling and bring them back shortly after the finger lifts.
 */
package com.evdevik.jujuwan.logic.invitation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.fr.jjw.umeng.Platform
import com.fr.jjw.umeng.UmengShare
import com.evdevik.common.utils.QRCodeUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.MainActivity
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.entity.ApplySuccess
import com.evdevik.jujuwan.entity.ExpandHomeData
import com.evdevik.jujuwan.entity.ExpandHomeRoll
import com.evdevik.jujuwan.entity.ExpandRegisterConfig
import com.evdevik.jujuwan.logic.card.CardIncomeActivity
import com.evdevik.jujuwan.logic.home.OnDispatchTouchListener
import com.evdevik.jujuwan.logic.login.LoginActivity
import com.evdevik.jujuwan.ui.dialog.CardShareImgDialog
import com.evdevik.jujuwan.ui.dialog.InvationApplyInputDialog
import com.evdevik.jujuwan.ui.dialog.InvationApplyNotDialog
import com.evdevik.jujuwan.ui.dialog.InvationApplySuccessDialog
import com.evdevik.jujuwan.ui.dialog.InvationRankDialog
import com.evdevik.jujuwan.ui.dialog.InvationRewardInputDialog
import com.evdevik.jujuwan.ui.dialog.InvationRulerDialog
import com.evdevik.jujuwan.ui.dialog.InvationSumRankDialog
import com.evdevik.jujuwan.ui.dialog.ShareDialog
import com.evdevik.jujuwan.ui.progress.InvationProgressBar
import com.evdevik.jujuwan.utils.PhotoUtil
import com.evdevik.jujuwan.utils.TextUtil
import com.gyf.barlibrary.ImmersionBar
import com.hjq.permissions.OnPermission
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import com.vise.utils.handler.HandlerUtil

import diy.HttpGetRequest
import diy.HttpPostRequest

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Timer
import java.util.TimerTask

import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * Acts as the click listener for every view wired in initView, and as the touch listener the
 * activity calls while the fragment is registered in onSupportVisible.
 */
class InvitationFragment : BaseFragment<MainActivity>(), View.OnClickListener,OnDispatchTouchListener {

    private val TAG = InvitationFragment::class.java.simpleName
    /**
     * Referral link taken from the last successful getData; the share dialog, the copy-link action
     * and the QR code poster all read it.
     */
    var shareUrl = ""
    /**
     * Reward tiers in the order the server returns them; getData treats index i as level i+1 and
     * treats each entry's min..max range as inclusive.
     */
    var progressDatas = arrayListOf<ExpandRegisterConfig.FriendRegistrationRewardBean>()
    /**
     * True while the floating rank buttons are in their shown position; it stops further moves
     * from replaying the hide animation, and it makes ACTION_UP schedule a return only after a
     * hide.
     */
    private var isShowFloatImage:Boolean = true
    /**
     * Y of the previous touch event, replaced on every down and move, so the 20 px hide threshold
     * compares consecutive events rather than the whole gesture.
     */
    private var startY=0f
    /**
     * Time of the last ACTION_UP that scheduled the buttons' return, used to decide whether a new
     * touch should cancel that return.
     */
    private var upTime=0L
    /**
     * Timer holding the pending FloatTask; a new Timer is created for each ACTION_UP that follows
     * a hide.
     */
    private var timer: Timer?=null

    companion object {

        fun newInstance(): InvitationFragment {
            return InvitationFragment()
        }

    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_invite
    }

    /**
     * Uses status_bar_view as the status bar placeholder, with light status icons and dark
     * navigation bar icons; it reads getView(), so it needs the view to exist.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(bindingActivity).statusBarView(getView()!!.findViewById(R.id.status_bar_view))
                .keyboardEnable(false)
                .statusBarDarkFont(false,0.2f)
                .navigationBarColor(R.color.colorPrimary).navigationBarDarkIcon(true)
                .init()
    }

    override fun getTitleId(): Int {
        return 0
    }

    /**
     * Stops receiving forwarded touch events while hidden, so scrolling on other screens does not
     * move this screen's buttons.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        bindingActivity.unRegisterFragmentTouchListener(this)

    }
    override fun onSupportVisible() {
        super.onSupportVisible()
        // The touch listener and all loading happen only inside this branch; progress and stats
        // need a logged-in user, while the rolling feed and the red packet load for everyone.
        if (isLazyLoad()){
            bindingActivity!!.registerFragmentTouchListener(this)
            val instance = UserUtil.getInstance(bindingActivity)
            if (instance.userEntity!=null){
                // getProgressInfo calls getData itself once the tiers arrive, so the stats are not
                // requested here directly.
                getProgressInfo()
            }
            getRollingData()
            getRedPacket()
        }
    }

    /**
     * Reloads the red packet on this notification only while the fragment is in the foreground.
     */
    override fun onRecieveRedPacket() {
        super.onRecieveRedPacket()
        if (isForeground){
            getRedPacket()
        }
    }

    /**
     * apply_btn gets a listener but starts GONE, so getData later updates its label and state
     * without making it visible.
     */
    override fun initView() {
        registerMessageReceiver()
        getView()!!.findViewById<TextView>(R.id.ruler_tv).setOnClickListener(this)
        getView()!!.findViewById<TextView>(R.id.strategy_tv).setOnClickListener(this)
        getView()!!.findViewById<LinearLayout>(R.id.ll_detail).setOnClickListener(this)
        getView()!!.findViewById<TextView>(R.id.tv_invitation).setOnClickListener(this)
        getView()!!.findViewById<TextView>(R.id.apply_btn).setOnClickListener(this)
        getView()!!.findViewById<TextView>(R.id.apply_btn).visibility=View.GONE
        getView()!!.findViewById<TextView>(R.id.tv_reward_register).setOnClickListener(this)
        getView()!!.findViewById<TextView>(R.id.tv_reward_try).setOnClickListener(this)
        getView()!!.findViewById<TextView>(R.id.tv_reward_extra).setOnClickListener(this)
        getView()!!.findViewById<FrameLayout>(R.id.fl_bottom_rank).setOnClickListener(this)
        getView()!!.findViewById<FrameLayout>(R.id.fl_bottom_rank_sum).setOnClickListener(this)

    }

    /**
     * Posts to the databind endpoint and fills the counters, apply button, tier text, progress bar
     * and level icons; it reads progressDatas, so the tiers must already be loaded, as
     * getProgressInfo ensures.
     */
    fun getData(){
        (NetWorkManager.ApiPost("user/api/extension/databind")
                .tag(this) as HttpPostRequest).request(object : ACallback<ExpandHomeData>() {
            override fun onSuccess(data: ExpandHomeData) {
                shareUrl = data.entendUrl
                getView()!!.findViewById<TextView>(R.id.tv_friend_sum).setText(data.extendCount.toString())
                getView()!!.findViewById<TextView>(R.id.tv_real_friends).setText(data.monthIsValid.toString())
                // Totals above 10000 are divided by 10000, formatted by TextUtil.point2BigDecimal
                // and shown with the 万 suffix; 10000 and below are shown as the raw number.
                if(data.totalCoins>10000){
                    getView()!!.findViewById<TextView>(R.id.tv_income).setText(TextUtil.point2BigDecimal(data.totalCoins.toDouble()/10000).toString()+"万")

                }else{
                    getView()!!.findViewById<TextView>(R.id.tv_income).setText(data.totalCoins.toString())

                }
                // applySate 0 enables the button and 1 disables it with the gray background; any
                // other value leaves the button as it was.
                if (data.applySate==0){
                    getView()!!.findViewById<TextView>(R.id.apply_btn).isEnabled=true
                    getView()!!.findViewById<TextView>(R.id.apply_btn).text = "申请补贴"
                    getView()!!.findViewById<TextView>(R.id.apply_btn).setBackgroundResource(R.mipmap.invation_apply_btn)
                }else{
                    if (data.applySate==1){
                        getView()!!.findViewById<TextView>(R.id.apply_btn).isEnabled=false
                        getView()!!.findViewById<TextView>(R.id.apply_btn).text = "申请中"
                        getView()!!.findViewById<TextView>(R.id.apply_btn).setBackgroundResource(R.mipmap.invation_apply_btn_gray)
                    }
                }
                // count becomes the filled share of the current tier on a 0..25 scale, and max
                // becomes the index of the matched tier.
                var count=0
                var max=0
                for (i in 0 until progressDatas.size) {
                    // The first tier whose inclusive range holds monthIsValid wins. Example: tiers
                    // [0,10], [10,20], [20,30] with monthIsValid 15 match index 1, count =
                    // (5*100)/10/4 = 12 by integer division, and the next tier's min 20 gives 5
                    // people to go. A value of 10 matches index 0 first, giving count 25.
                    if (data.monthIsValid>=progressDatas[i].min&&data.monthIsValid<=progressDatas[i].max){
                        count = ((data.monthIsValid- progressDatas[i].min)*100)/(progressDatas[i].max- progressDatas[i].min)/4
                        if (i==progressDatas.size-1){
                            getView()!!.findViewById<TextView>(R.id.reward_number).text="当前奖励${progressDatas[i].reward/10000}元/人，您已到达最高等级"
                        }else{
                            // Html.fromHtml renders the font tag, so the remaining headcount (the
                            // next tier's min minus monthIsValid) appears highlighted.
                            getView()!!.findViewById<TextView>(R.id.reward_number).text = Html.fromHtml("当前奖励${progressDatas[i].reward/10000}元/人，距离下个等级还差<font color=#FFE44E>${progressDatas[i+1].min- data.monthIsValid}人</font>")
                        }
                        max=i
                        break
                    }
                }
                // Earlier tiers count as 25 units each, and the current tier adds its partial
                // count; index 1 with count 12 gives progress 37.
                getView()!!.findViewById<InvationProgressBar>(R.id.progressBar).progress=max*25+count
                // Each level icon up to and including the matched index is switched to its open
                // image; index 2 opens lv_1, lv_2 and lv_3.
                if (max>-1){
                    getView()!!.findViewById<ImageView>(R.id.lv_1).setImageResource(R.drawable.invation_lv1_open)
                }
                if (max>0){
                    getView()!!.findViewById<ImageView>(R.id.lv_2).setImageResource(R.drawable.invation_lv2_open)
                }
                if (max>1){
                    getView()!!.findViewById<ImageView>(R.id.lv_3).setImageResource(R.drawable.invation_lv3_open)
                }
                if (max>2){
                    getView()!!.findViewById<ImageView>(R.id.lv_4).setImageResource(R.drawable.invation_lv4_open)
                }
                if (max>3){
                    getView()!!.findViewById<ImageView>(R.id.lv_5).setImageResource(R.drawable.invation_lv5_open)
                }
            }

            // Errors go through checkCode and are also shown as a short toast.
            override fun onFail(errCode: Int, errMsg: String) {
                checkCode(errCode,errMsg)
                ToastUtil.shortshow(bindingActivity, errMsg)
            }
        })
    }
    /**
     * Replaces progressDatas with the server's tier list, then chains into getData, so the stats
     * are always drawn against freshly loaded tiers.
     */
    fun getProgressInfo(){
        (NetWorkManager.ApiGet("user/public/api/extension/friendregistrationreward")
                .tag(this) as HttpGetRequest).request(object : ACallback<ExpandRegisterConfig>() {
            override fun onSuccess(data: ExpandRegisterConfig) {
                progressDatas.clear()
                progressDatas.addAll(data.friendRegistrationReward)
                getData()
            }

            override fun onFail(errCode: Int, errMsg: String) {
                checkCode(errCode,errMsg)
                ToastUtil.shortshow(bindingActivity, errMsg)
            }
        })
    }
    /**
     * Builds the scrolling broadcast line from the promotion trends feed.
     */
    private fun getRollingData(){
        (NetWorkManager.ApiPost("user/public/api/extension/promotiontrends")
                .tag(this) as HttpPostRequest).request(object : ACallback<ExpandHomeRoll>() {
            override fun onSuccess(data: ExpandHomeRoll) {
                var text:String=""
                // at most the first ten entries are shown
                for (i in 0 until minOf(10, data.list.size)) {
                    // Entries are joined into one HTML string, with each coin amount in a
                    // highlighted font tag and entries separated by &emsp entities.
                    text=text+data.list[i].username+"  在邀请有礼获得 <font color=#FFE44E>${data.list[i].coins}聚币</font> &emsp &emsp "
                }
                // A TextView must be selected for a marquee ellipsize to scroll.
                getView()!!.findViewById<TextView>(R.id.tv_broadcast).setSelected(true)
                getView()!!.findViewById<TextView>(R.id.tv_broadcast).text = Html.fromHtml(text)
                // Clearing the animation before hiding drops any fillAfter state left by the show
                // and hide helpers; once the view is GONE, both helpers skip it.
                getView()!!.findViewById<FrameLayout>(R.id.fl_bottom_rank_sum).setAnimation(null)
                getView()!!.findViewById<FrameLayout>(R.id.fl_bottom_rank_sum).visibility=View.GONE
            }

            override fun onFail(errCode: Int, errMsg: String) {
                checkCode(errCode,errMsg)
                ToastUtil.shortshow(bindingActivity, errMsg)
            }
        })
    }

    /**
     * The three reward entries open the same dialog type under the same tag and differ only in the
     * index 0, 1 or 2 passed to newInstance.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_reward_register -> {
                val dialog = InvationRewardInputDialog.newInstance(0)
                dialog.show(childFragmentManager, "Invation2Dialog")
            }
            R.id.tv_reward_try -> {
                val dialog = InvationRewardInputDialog.newInstance(1)
                dialog.show(childFragmentManager, "Invation2Dialog")
            }
            R.id.tv_reward_extra -> {
                val dialog = InvationRewardInputDialog.newInstance(2)
                dialog.show(childFragmentManager, "Invation2Dialog")
            }
            R.id.ruler_tv -> {
                InvationRulerDialog.Builder(bindingActivity).show()
            }
            R.id.strategy_tv -> {
                startActivity(InvationRulerActivity::class.java)
            }
            // The detail, invitation and apply actions send logged-out users to LoginActivity and
            // return before opening anything.
            R.id.ll_detail->{
                val instance = UserUtil.getInstance(bindingActivity)
                if (instance.userEntity == null) {
                    startActivity(LoginActivity::class.java)
                    return
                }
                startActivity(CardIncomeActivity::class.java)

            }
            R.id.fl_bottom_rank->{
                InvationRankDialog.Builder(bindingActivity).show()

            }
            R.id.fl_bottom_rank_sum->{
                InvationSumRankDialog.Builder(bindingActivity).show()

            }
            R.id.tv_invitation -> {
                val instance = UserUtil.getInstance(bindingActivity)
                if (instance.userEntity == null) {
                    startActivity(LoginActivity::class.java)
                    return
                }
                // Share results are reported only as toasts; the bottom listener adds the
                // copy-link action and the save-poster action.
                ShareDialog.Builder(activity)
                    .setOtherTitle(resources.getString(R.string.card_share))
                    .setOtherImg(R.mipmap.icon_share_img)
                    .setShareTitle("邀请好友得聚币奖励")
                    .setShareDescription("邀请好友高额排行奖励等你抢，躺着也能赚钱哦")
                    .setShareUrl(shareUrl)
                    .setShareLogo(R.mipmap.red_packet_down_1)
                    .setListener(object : UmengShare.OnShareListener {
                        override fun onSucceed(platform: Platform) {
                            ToastUtil.shortshow(activity, "分享成功")
                        }

                        override fun onError(platform: Platform, t: Throwable) {
                            ToastUtil.shortshow(activity, "分享出错 " + t.message)
                        }

                        override fun onCancel(platform: Platform) {
                            ToastUtil.shortshow(activity, "分享取消")
                        }
                    })
                    .setBottomListener(object : ShareDialog.OnShareBottomListener {
                        override fun onClickLink() {
                            val cm =
                                bindingActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            // Copies shareUrl as plain text under the clip label Label.
                            cm.setPrimaryClip(ClipData.newPlainText("Label", shareUrl))
                            ToastUtil.shortshow(activity, "复制成功")
                        }
                        override fun onClickOther() {
                            // Inflates the poster layout and puts a 480 by 480 QR code of shareUrl
                            // into iv_qr before the layout is measured.
                            var view = LayoutInflater.from(bindingActivity).inflate(R.layout.layout_share_invation, null, false)
                            var bitmap = QRCodeUtil.createQRCodeBitmap(shareUrl, 480, 480)
                            view.findViewById<ImageView>(R.id.iv_qr).setImageBitmap(bitmap)
                            // Layout, bitmap capture and saving run on an io thread through
                            // subscribeOn; the saved path is delivered on the main thread to open
                            // the preview dialog.
                            val observable: Observable<String> = Observable.create(
                                object : ObservableOnSubscribe<String> {
                                    @Throws(Exception::class)
                                    override fun subscribe(emitter: ObservableEmitter<String>) {
                                        PhotoUtil.layoutView(bindingActivity, view)
                                        var viewBitmap = PhotoUtil.getViewBitmap(view)
                                        // constantRequest keeps asking for storage access, and the
                                        // saved gallery path is emitted only when isAll reports
                                        // that every requested permission was granted.
                                        XXPermissions.with(activity)
                                                .constantRequest()
                                                .permission(Permission.Group.STORAGE)
                                                .request(object : OnPermission {
                                                    override fun hasPermission(
                                                            granted: MutableList<String>,
                                                            isAll: Boolean
                                                    ) {
                                                        if (isAll) {
                                                            emitter.onNext(
                                                                    PhotoUtil.saveToSystemGallery(
                                                                            bindingActivity,
                                                                            viewBitmap
                                                                    )
                                                            )
                                                        }
                                                    }
                                                    // A denial emits nothing, so no preview dialog
                                                    // opens.
                                                    override fun noPermission(
                                                            denied: MutableList<String>,
                                                            quick: Boolean
                                                    ) {
                                                    }
                                                })
                                    }
                                })
                            observable.subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(object : Observer<String> {

                                        override fun onSubscribe(d: Disposable) {}
                                        // t is the path returned by PhotoUtil.saveToSystemGallery.
                                        override fun onNext(t: String) {
                                            CardShareImgDialog.Builder(bindingActivity).setImgPath(t).show()
                                        }

                                        override fun onError(e: Throwable) {}
                                        override fun onComplete() {}
                                    })
                        }
                    }).show()
            }
            R.id.apply_btn->{
                val instance = UserUtil.getInstance(bindingActivity)
                if (instance.userEntity == null) {
                    startActivity(LoginActivity::class.java)
                    return
                }
                InvationApplyInputDialog.Builder(bindingActivity).setOnCheckListener(object :
                        InvationApplyInputDialog.OnCheckListener {
                    // Sends the entered phone and qq as request parameters to the subsidy
                    // endpoint.
                    override fun OnAgree(phone: String, qq: String) {
                        (NetWorkManager.ApiGet("user/api/extension/promotionsubsidy")
                                .addParam("phone",phone)
                                .addParam("qq",qq)
                                .tag(this) as HttpGetRequest).request(object : ACallback<ApplySuccess>() {
                            override fun onSuccess(data: ApplySuccess) {
                                InvationApplySuccessDialog.Builder(bindingActivity).setText(data.success).show()
                                // A successful application reloads tiers and stats, which also
                                // refreshes the apply button from the new applySate.
                                getProgressInfo()
                            }

                            override fun onFail(errCode: Int, errMsg: String) {
                                // The server's error message is shown in the failure dialog before
                                // checkCode runs.
                                InvationApplyNotDialog.Builder(bindingActivity).setText(errMsg).show()
                                checkCode(errCode, errMsg)
                            }
                        })
                    }
                }).show()
            }
        }
    }

    /**
     * Called by the host activity for each touch while registered; it hides the floating buttons
     * on scroll and brings them back 500 ms after the finger lifts.
     */
    override fun dispatchTouchEvent(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
             // A new touch within 1500 ms of the last scheduling ACTION_UP cancels the pending
             // return, so the buttons stay hidden through quick successive swipes.
             if (System.currentTimeMillis()-upTime<1500){
                 if (timer!=null){
                     timer!!.cancel()
                 }

             }
                startY=event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Hides the buttons only while they are shown and only when the finger moved more
                // than 20 px since the previous event.
                if (isShowFloatImage&&Math.abs(startY- event.y)>20){
                    hideFloatImage(getView()!!.findViewById<FrameLayout>(R.id.fl_bottom_rank),getView()!!.findViewById<FrameLayout>(R.id.fl_bottom_rank_sum))
                }
                startY = event.y
            }
            MotionEvent.ACTION_UP -> {
                // A return is scheduled only after a hide, so a plain tap schedules nothing.
                if (!isShowFloatImage){
                    upTime=System.currentTimeMillis()
                    timer= Timer()
                     timer?.schedule(FloatTask(),500)
                }
            }
        }
    }

    /**
     * Runs on the Timer thread, so it posts to the UI thread before touching views, and it skips
     * the work if the fragment's view is gone.
     */
    inner class FloatTask: TimerTask() {
        override fun run() {
            HandlerUtil.runOnUiThread {
                getView()?.let { root ->
                    showFloatImage(root.findViewById<FrameLayout>(R.id.fl_bottom_rank),root.findViewById<FrameLayout>(R.id.fl_bottom_rank_sum))
                }

            }
        }

    }
    /**
     * Slides the views back from 60 dp to the right while fading alpha from 0.5 to 1 over 300 ms;
     * fillAfter keeps the end state, and views that are GONE are skipped.
     */
    fun showFloatImage(vararg views: View) {
        isShowFloatImage = true
        val translateAnimation= TranslateAnimation(UIUtil.dip2px(bindingActivity,60.0).toFloat(),0f,0f,0f)
        translateAnimation.duration=300
        val alphaAnimation= AlphaAnimation(0.5f,1f)
        alphaAnimation.duration=300
        val animationSet= AnimationSet(true)
        animationSet.fillAfter=true
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(alphaAnimation)
        for (i in views.indices) {
            if (views[i].visibility!=View.GONE)
                views[i].startAnimation(animationSet)
        }

    }
    /**
     * Mirror of showFloatImage: shifts the views 60 dp to the right and fades them to 0.5 alpha
     * over 300 ms, keeping that state through fillAfter until the next animation.
     */
    private fun hideFloatImage(vararg views: View) {
        isShowFloatImage = false
        val translateAnimation= TranslateAnimation(0f,UIUtil.dip2px(bindingActivity,60.0).toFloat(),0f,0f)
        translateAnimation.duration=300
        val alphaAnimation= AlphaAnimation(1f,0.5f)
        alphaAnimation.duration=300
        val animationSet= AnimationSet(true)
        animationSet.fillAfter=true
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(alphaAnimation)
        for (i in views.indices) {
            if (views[i].visibility!=View.GONE)
                views[i].startAnimation(animationSet)
        }

    }
    override fun initData() {
    }

}
