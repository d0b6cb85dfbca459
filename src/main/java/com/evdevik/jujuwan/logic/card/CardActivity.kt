/*
 * Runs a card-collecting promotion screen. It first loads the activity description. For a
 * logged-in user it then loads the user's cards, counts them per card type 1 to 7 and builds a
 * bottom strip. The first strip entry decides which of three areas is shown: an open-card image, a
 * flip pager of compose results, or a pager of cards of one type. The shared `opening` flag comes
 * from the end time and is passed to both pager adapters. The description request and a local
 * broadcast can both start the timed red-packet dialogs. Composing cards, or an OK result from the
 * login or send screens, reloads everything through initData.
 */
package com.evdevik.jujuwan.logic.card

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdevik.jujuwan.R
import com.fr.jjw.umeng.Platform
import com.fr.jjw.umeng.UmengShare
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.QRCodeUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.common.view.AlphaTransformer
import com.evdevik.jujuwan.adapter.card.CardAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.entity.BottomCardBean
import com.evdevik.jujuwan.entity.CardData
import com.evdevik.jujuwan.entity.CardDes
import com.evdevik.jujuwan.entity.CardRank
import com.evdevik.jujuwan.entity.CardRankList
import com.evdevik.jujuwan.entity.RedisExist
import com.evdevik.jujuwan.logic.login.LoginActivity
import com.evdevik.jujuwan.receiver.ExampleUtil
import com.evdevik.jujuwan.ui.dialog.CardPacketDialog
import com.evdevik.jujuwan.ui.dialog.CardPacketOverDialog
import com.evdevik.jujuwan.ui.dialog.CardRainDialog
import com.evdevik.jujuwan.ui.dialog.CardRainPacketDialog
import com.evdevik.jujuwan.ui.dialog.CardRankDialog
import com.evdevik.jujuwan.ui.dialog.CardShareImgDialog
import com.evdevik.jujuwan.ui.dialog.ShareDialog
import com.evdevik.jujuwan.ui.viewpager.FlipCardPagerAdapter
import com.evdevik.jujuwan.utils.PhotoUtil
import com.evdevik.jujuwan.utils.StatusBarUtil
import com.gyf.barlibrary.ImmersionBar
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import com.scwang.smartrefresh.layout.util.DensityUtil

import diy.HttpGetRequest

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_card.*

import ui.viewpager.CardPagerAdapter

/**
 * Acts as the click listener for the back, invitation, rank, invite-friends and open-card views.
 * initView creates the adapters and lists that the callbacks in initData and onClick later fill
 * and refresh.
 */
class CardActivity : BaseActivity(), View.OnClickListener {

    /**
     * The three adapters are lateinit and assigned in initView, so touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listAdapter: CardAdapter
    lateinit var normalCardAdapter: CardPagerAdapter
    lateinit var flipAdapter: FlipCardPagerAdapter

    /**
     * Replaced by each successful querycard response. The strip click listener reads its
     * recordList to fill the pager with the cards of the tapped type.
     */
    var cardData = CardData()
    /**
     * Passed by reference to normalCardAdapter, so the adapter sees in-place clear and add calls
     * once notified. It starts with one placeholder page added in initView.
     */
    val pagerList = arrayListOf<CardData.RecordListBean>()
    /**
     * Passed by reference to flipAdapter. It holds either every compose result or a single summed
     * page, depending on `opening`.
     */
    val flipPagerList = arrayListOf<CardData.ComposeListBean>()
    /**
     * Passed by reference to listAdapter. The order matters because index 0 is read after each
     * load to choose which area is visible.
     */
    val cardList = arrayListOf<BottomCardBean>()
    /**
     * Empty until loaddata succeeds. Sharing, copying the link and the QR code all use whatever
     * value is here at click time.
     */
    var shareUrl = ""
    /**
     * True while the draw is in progress. Set in initData and copied into both pager adapters
     * before they redraw.
     */
    var opening = false
    //for receiver
    lateinit var mMessageReceiver: MessageReceiver
    /**
     * Assigned only inside startRedPacket, so reading it before the first red-packet run throws.
     */
    lateinit var cardRainDialog: CardRainDialog.Builder

    companion object {
        const val STATUS_MOUTAIN = 1
        const val STATUS_OPEN_CARD = 2
        /**
         * Card state given to the placeholder page that initView puts in pagerList.
         */
        const val STATUS_NO_CARD = 999
        /**
         * Matched by MessageReceiver. It is registered through LocalBroadcastManager, so only
         * broadcasts sent inside this app process reach it.
         */
        const val MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION"
        const val KEY_TITLE = "title"
        const val KEY_MESSAGE = "message"
        const val KEY_EXTRAS = "extras"
        /**
         * Both request codes are checked in onActivityResult, and only a RESULT_OK result triggers
         * a reload.
         */
        const val CARD_LOGIN_REQUEST_CODE = 1000
        const val CARD_SEND_REQUEST_CODE = 1001

        /**
         * Lives in the companion object, so it is shared by every instance. It is true between
         * onResume and onPause.
         */
        var isForeground = false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_card
    }

    override fun initImmersion() {
        // Makes the status bar transparent and registers the toolbar as the title bar, so the
        // library pads the toolbar below the status bar.
        mImmersionBar = ImmersionBar.with(this)
            .statusBarDarkFont(false, 0.2f)
            .transparentStatusBar()
            .navigationBarColor(R.color.colorPrimary)
            .navigationBarDarkIcon(true)
            .titleBar(com.fr.image.R.id.toolbar)
        mImmersionBar.init()
    }

    override fun getTitleId(): Int {
        return 0
    }


    override fun initView() {
        // Registered first so broadcasts are handled from the moment the view is set up. onDestroy
        // unregisters the same receiver instance.
        registerMessageReceiver()
        val statusHeight = StatusBarUtil.getStatusBarHeight(this)
        val params = top_view.layoutParams as FrameLayout.LayoutParams
        // Moves top_view below the transparent status bar and a 56dp toolbar. For example, a 72px
        // status bar with 56dp at density 3 (168px) gives a 240px top margin.
        params.topMargin = statusHeight + resources.getDimension(R.dimen.dp_56).toInt()
        back.setOnClickListener(this)
        card_invitation.setOnClickListener(this)
        card_rank.setOnClickListener(this)
        invite_friends_tv.setOnClickListener(this)

        // Seeds the pager with one type-1 page in STATUS_NO_CARD state, so it has something to
        // draw before any data arrives or when the user is logged out.
        val cardData = CardData.RecordListBean()
        cardData.cardtype = 1
        cardData.cardstate = STATUS_NO_CARD
        pagerList.add(cardData)

        normalCardAdapter = CardPagerAdapter(this, pagerList)
        view_pager.adapter = normalCardAdapter
        // Keeps three pages on each side of the current one built, so the alpha transform does not
        // show blank neighbours while swiping.
        view_pager.offscreenPageLimit = 3
        view_pager.pageMargin = resources.getDimension(R.dimen.dp_10).toInt()
        view_pager.setPageTransformer(
            true,
            AlphaTransformer()
        )

        flipAdapter = FlipCardPagerAdapter(this, flipPagerList)
        view_pager_clip.adapter = flipAdapter
        view_pager_clip.offscreenPageLimit = 3
        view_pager_clip.pageMargin = resources.getDimension(R.dimen.dp_10).toInt()
        view_pager_clip.setPageTransformer(
            true,
            AlphaTransformer()
        )

        // Horizontal strip of one combined slot (when present) plus the seven card types.
        val mLinearLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        recycler.layoutManager = mLinearLayoutManager
        listAdapter = CardAdapter(cardList)
        // Tapping a strip entry switches between the three display areas. It uses only the entry's
        // type, state and size plus the last loaded cardData.
        listAdapter.setOnViewClickListener { position, data ->
            LogUtil.e("CardActivity", "position:" + position)

            // A type-0 entry in state 2 is the combined slot when all seven types are held, so
            // only the open-card image is shown.
            if (data.type == 0&&data.state==2) {
                open_card_img.visibility = View.VISIBLE
                view_pager_clip.visibility = View.GONE
                view_pager.visibility = View.GONE
            } else if (data.type == 0&&data.state==1) {
                open_card_img.visibility = View.GONE
                view_pager_clip.visibility = View.VISIBLE
                view_pager.visibility = View.GONE
            } else {
                pagerList.clear()
                // With no cards of that type, one placeholder page of that type in state 2 keeps
                // the pager non-empty. For example, tapping type 4 with size 0 gives a single
                // type-4 page.
                if (data.size < 1) {
                    val cardData = CardData.RecordListBean()
                    cardData.cardtype = data.type
                    cardData.cardstate = 2
                    pagerList.add(cardData)
                } else {
                    // Reads the activity's cardData field, not the placeholder local declared
                    // above. It keeps each record whose cardtype matches, so three type-2 records
                    // give three pages.
                    for (card in this@CardActivity.cardData.recordList) {
                        if (data.type == card.cardtype) {
                            pagerList.add(card)
                        }
                    }
                }
                // Copied before notifying so the rebuilt pages render with the current draw state.
                normalCardAdapter.opening = opening
                normalCardAdapter.notifyDataSetChanged(true)
                // Jumps back to the first page because the list length may have shrunk below the
                // old position.
                view_pager.setCurrentItem(0)
                open_card_img.visibility = View.GONE
                view_pager_clip.visibility = View.GONE
                view_pager.visibility = View.VISIBLE
            }
        }
        recycler.adapter = listAdapter
        open_card_img.setOnClickListener(this)

        // setCompoundDrawables uses the bounds already set on the drawable, so both icons are
        // sized to 18dp here or they would not size correctly.
        var drawable = ContextCompat.getDrawable(this, R.drawable.card_ruler_left)
        drawable?.setBounds(
            0,
            0,
            DensityUtil.dp2px(18f),
            DensityUtil.dp2px(18f)
        )
        radio_bth_left.setCompoundDrawables(drawable, null, null, null)
        radio_bth_left.compoundDrawablePadding = DensityUtil.dp2px(6f)

        drawable = ContextCompat.getDrawable(this, R.drawable.card_ruler_right)
        drawable?.setBounds(
            0,
            0,
            DensityUtil.dp2px(18f),
            DensityUtil.dp2px(18f)
        )
        radio_bth_right.setCompoundDrawables(drawable, null, null, null)
        radio_bth_right.compoundDrawablePadding = DensityUtil.dp2px(6f)

        // Exactly one of the rules layout and the friends layout is visible, matching the checked
        // radio button.
        radio_group.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.radio_bth_left -> {
                    card_ruler_layout.visibility = View.VISIBLE
                    card_friend_layout.visibility = View.GONE
                }

                R.id.radio_bth_right -> {
                    card_ruler_layout.visibility = View.GONE
                    card_friend_layout.visibility = View.VISIBLE

                }
            }
        }

    }

    /**
     * Chains requests: the public description first, then from its success the red-packet check
     * and the user's cards. A failure at the first step leaves the screen as initView set it.
     */
    override fun initData() {
        val accountService = NetWorkManager.ApiGet("user/public/api/promotioncard/loaddata")
            .tag(this)
        val request = accountService as HttpGetRequest
        request.request(object : ACallback<CardDes>() {
            override fun onSuccess(data: CardDes) {
                LogUtil.i(this@CardActivity, "时间：" + data.endTime)
                val start_time = AppDateMgr.parseYYYYMMDDHHMMbyHour(data.endTime, -2)//开奖前2个小时
                val end_time = AppDateMgr.parseHh(data.endTime)
                AppDateMgr.parseHhMm(data.redStartTime)
                AppDateMgr.parseHhMm(data.redEndTime)

                // Stored for the invite-friends share, copy and QR actions.
                shareUrl = data.entendUrl
                //存在红包雨
                if (data.isExist) {
                    //查询是否存在红包
                    val accountService = NetWorkManager.ApiGet("user/api/promotioncard/existredpack")
                        .tag(this)
                    val request = accountService as HttpGetRequest
                    // The rain dialogs start only when this second endpoint also reports a red
                    // packet. Failure here is ignored and does not affect the card loading below.
                    request.request(object : ACallback<RedisExist>() {
                        override fun onSuccess(data: RedisExist) {
                            if (data.isExist) {
                                startRedPacket()
                            }
                        }

                        override fun onFail(errCode: Int, errMsg: String) {

                        }
                    })
                }

                // Sets `opening` synchronously, before the querycard request is sent, so that
                // request's callback sees the value for this load.
                if (AppDateMgr.compareRedData(data.endTime)) {
                    //开奖中
                    card_des.visibility = View.GONE
                    card_des_opening.visibility = View.VISIBLE
                    card_des_opening.text =
                        "开奖中…共" + data.composeCount + "人集齐，下期活动" + AppDateMgr.parseMmDdHhMm(data.endTime) + "开始"
                    opening = true
                } else {
                    //还不开奖
                    card_des.visibility = View.VISIBLE
                    card_des_opening.visibility = View.GONE
                    card_des.text =
                        data.composeCount.toString() + "人集齐, " + start_time + "-" + end_time + "开奖"
                    opening = false
                }

                // Only a logged-in user has cards to query. Otherwise the strip gets seven
                // zero-count entries.
                if (UserUtil.getInstance(this@CardActivity).userEntity != null) {
                    val accountService = NetWorkManager.ApiGet("user/api/promotioncard/querycard")
                        .tag(this)
                    val request = accountService as HttpGetRequest
                    request.request(object : ACallback<CardData>() {
                        override fun onSuccess(card: CardData) {
                            // Kept so later strip taps can filter its recordList by type.
                            cardData = card
                            var moutain = 0
                            var animal = 0
                            var plant = 0
                            var tea = 0
                            var wine = 0
                            var dress = 0
                            var emotion = 0
                            // Counts records per cardtype 1 to 7. Records with any other cardtype
                            // are not counted.
                            if (card != null && card.recordList != null) {
                                for (record in card.recordList) {
                                    if (record.cardtype == 1) {
                                        moutain++
                                    }
                                    if (record.cardtype == 2) {
                                        animal++
                                    }
                                    if (record.cardtype == 3) {
                                        plant++
                                    }
                                    if (record.cardtype == 4) {
                                        tea++
                                    }
                                    if (record.cardtype == 5) {
                                        wine++
                                    }
                                    if (record.cardtype == 6) {
                                        dress++
                                    }
                                    if (record.cardtype == 7) {
                                        emotion++
                                    }
                                }
                            }
                            // Cleared so a repeated initData, for example after composing, does
                            // not append a second set of entries.
                            cardList.clear()
                            // Holding every one of the seven types while no draw is running puts
                            // the combined slot (0, 1, 2) first, which leads to the open-card
                            // image.
                            if (moutain > 0 && animal > 0 && plant > 0 && tea > 0 && wine > 0 && dress > 0 && emotion > 0 && !opening) {
                                cardList.add(BottomCardBean(0, 1, 2))
                            } else {
                                // Otherwise the type-0 slot is added only when there are compose
                                // results to show.
                                if (card.composeList != null && card.composeList.size > 0) {
                                    flipPagerList.clear()
                                    // Before the draw, each compose result gets its own flip page.
                                    if (!opening) { //没开奖
                                        flipPagerList.addAll(card.composeList)
                                    } else { //正在开奖中,显示的当前计数
                                        // During the draw, all results collapse into one page with
                                        // summed coins and the number of results. For example, two
                                        // results worth 50 and 30 give one page with rewardcoins
                                        // 80 and page count 2.
                                        var count = 0
                                        var pageCount = 0
                                        for (list in card!!.composeList) {
                                            pageCount++
                                            count += list.rewardcoins
                                        }
                                        val composeBean = CardData.ComposeListBean()
                                        composeBean.rewardcoins = count
                                        composeBean.setPageCount(pageCount)
                                        flipPagerList.add(composeBean)
                                    }

                                    // Equals 1 while opening, otherwise the number of compose
                                    // results. It is passed as the slot's second argument.
                                    var count = flipPagerList.size
                                    cardList.add(BottomCardBean(0, count, 1))
                                }
                            }
                            // The seven type entries are always appended after the optional slot,
                            // so index 0 is the slot when present and the type-1 entry otherwise.
                            cardList.add(BottomCardBean(1, moutain, 0))
                            cardList.add(BottomCardBean(2, animal, 0))
                            cardList.add(BottomCardBean(3, plant, 0))
                            cardList.add(BottomCardBean(4, tea, 0))
                            cardList.add(BottomCardBean(5, wine, 0))
                            cardList.add(BottomCardBean(6, dress, 0))
                            cardList.add(BottomCardBean(7, emotion, 0))
                            // Selects and scrolls to the first entry. The block below then applies
                            // the same three visibility cases as the click listener, using
                            // cardList[0].
                            listAdapter.selectedPosition = 0
                            recycler.scrollToPosition(0)
                            listAdapter.notifyDataSetChanged()
                            listAdapter.notifyCick(cardList[0])
                            if (cardList[0].type == 0 && cardList[0].state == 2) {
                                open_card_img.visibility = View.VISIBLE
                                view_pager_clip.visibility = View.GONE
                                view_pager.visibility = View.GONE
                            } else if (cardList[0].type == 0 && cardList[0].state == 1) {
                                open_card_img.visibility = View.GONE
                                view_pager_clip.visibility = View.VISIBLE
                                view_pager.visibility = View.GONE
                                // The flip adapter gets the draw state and the start time computed
                                // above before it redraws.
                                flipAdapter.opening = opening
                                flipAdapter.open_time = start_time
                                flipAdapter.notifyDataSetChanged()
                            } else {
                                // This branch does not rebuild pagerList, so the pager shows its
                                // current contents, such as the initial placeholder, until a strip
                                // entry is tapped.
                                normalCardAdapter.notifyDataSetChanged()
                                view_pager.setCurrentItem(0)
                                open_card_img.visibility = View.GONE
                                view_pager_clip.visibility = View.GONE
                                view_pager.visibility = View.VISIBLE
                            }
                        }

                        // Passes the error to checkCode and also shows the server message as a
                        // toast.
                        override fun onFail(errCode: Int, errMsg: String) {
                            checkCode(errCode, errMsg)
                            Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show()

                        }
                    })
                } else {
                    // The logged-out strip has no type-0 slot, so the pager with its placeholder
                    // page is shown.
                    cardList.add(BottomCardBean(1, 0, 0))
                    cardList.add(BottomCardBean(2, 0, 0))
                    cardList.add(BottomCardBean(3, 0, 0))
                    cardList.add(BottomCardBean(4, 0, 0))
                    cardList.add(BottomCardBean(5, 0, 0))
                    cardList.add(BottomCardBean(6, 0, 0))
                    cardList.add(BottomCardBean(7, 0, 0))
                    listAdapter.notifyDataSetChanged()
                    normalCardAdapter.notifyDataSetChanged()
                    view_pager.setCurrentItem(0)
                    open_card_img.visibility = View.GONE
                    view_pager_clip.visibility = View.GONE
                    view_pager.visibility = View.VISIBLE
                }
            }

            // A description failure is ignored, so the share URL stays as it was and no card
            // request is made.
            override fun onFail(errCode: Int, errMsg: String) {

            }
        })

    }

    /**
     * Runs three dialogs in order: a 3-second countdown, an 8-second red-packet rain when it ends,
     * then a result dialog. The result is the "over" dialog when money is 0, otherwise a packet
     * dialog with the caught count and money.
     */
    fun startRedPacket() {
        cardRainDialog = CardRainDialog.Builder(this)
            .setSecond(3)
            .setOnTimerOverListener(object : CardRainDialog.TimerOverListener {
                override fun OnTimeEnd() {
                    CardRainPacketDialog.Builder(this@CardActivity)
                        .setSecond(8)
                        .setRedPacketListener(object : CardRainPacketDialog.RedPacketListener {
                            override fun OnTimeEnd(count: Int, money: Int) {
                                if (money == 0) {
                                    CardPacketOverDialog.Builder(this@CardActivity)
                                        .show()
                                } else {
                                    CardPacketDialog.Builder(this@CardActivity)
                                        .setPacketNumber(count)
                                        .setPacketMoney(money)
                                        .show()
                                }
                            }
                        })
                        .show()
                }
            })
        // Starts the chain. Each call builds a new countdown dialog and stores it in
        // cardRainDialog.
        cardRainDialog.show()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> finish()
            R.id.card_rank -> {
                // Blocks repeated taps while a rank request is in flight. Both success and failure
                // clear the flag.
                if (isQueryRank) {
                    return
                }
                isQueryRank = true
                val accountService =
                    NetWorkManager.ApiGet("user/public/api/promotioncard/promotioncardrank")
                        .tag(this)
                val request = accountService as HttpGetRequest
                request.request(object : ACallback<CardRank>() {
                    override fun onSuccess(data: CardRank) {
                        val rankList = arrayListOf<CardRankList>()
                        // The rank dialog always gets at least ten rows. For example, four server
                        // entries are padded with six blank placeholder entries, and a null list
                        // becomes ten placeholders.
                        if (data.rankList == null) {
                            for (i in 0..9) {
                                var entity = CardRankList("", "", "", "", "", "", "", "", "", -1, 0, "")
                                rankList.add(entity)
                            }
                        } else if (data.rankList.size < 10) {
                            rankList.addAll(data.rankList)
                            val count = 10 - data.rankList.size
                            for (i in 0..(count - 1)) {
                                var entity = CardRankList("", "", "", "", "", "", "", "", "", -1, 0, "")
                                rankList.add(entity)
                            }
                        } else {
                            // Ten or more entries are passed through unchanged.
                            rankList.addAll(data.rankList)
                        }
                        CardRankDialog.Builder(this@CardActivity)
                            .setNewData(rankList)
                            .show()
                        isQueryRank = false
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        isQueryRank = false
                    }
                })

            }
            R.id.card_invitation -> {
                // Logged-out users are sent to the login screen instead of the income screen.
                if (UserUtil.getInstance(this@CardActivity).userEntity == null) {
                    startActivity(LoginActivity::class.java)
                    return
                }
                startActivity(CardIncomeActivity::class.java)
            }
            R.id.invite_friends_tv -> {
                // Sharing also requires login. The share dialog below is built only for a
                // logged-in user.
                if (UserUtil.getInstance(this@CardActivity).userEntity == null) {
                    startActivity(LoginActivity::class.java)
                    return
                }
                ShareDialog.Builder(activity as FragmentActivity?)
                    .setOtherTitle(resources.getString(R.string.card_share))
                    .setOtherImg(R.mipmap.icon_share_img)
                    .setShareTitle("集葫芦卡瓜分现金红包")
                    .setShareDescription("邀请好友集卡瓜分现金红包每天下午3点红包雨准时开抢")
                    .setShareUrl(shareUrl)
                    .setShareLogo(R.mipmap.red_packet_down_1)
                    .setListener(object : UmengShare.OnShareListener {
                        override fun onSucceed(platform: Platform) {
                            ToastUtil.shortshow(activity,"分享成功")
                        }

                        override fun onError(platform: Platform, throwable: Throwable) {
                            ToastUtil.shortshow(activity,"分享出错 "+ throwable.message)
                        }

                        override fun onCancel(platform: Platform) {
                            ToastUtil.shortshow(activity,"分享取消")
                        }
                    })
                    .setBottomListener(object : ShareDialog.OnShareBottomListener {
                        override fun onClickLink() {
                            // Copies shareUrl to the clipboard as plain text.
                            val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            cm.setPrimaryClip(ClipData.newPlainText("Label", shareUrl))
                            ToastUtil.shortshow(activity,"复制成功")
                        }

                        override fun onClickOther() {
                            //生成分享卡片
                            val inflate =
                                LayoutInflater.from(this@CardActivity).inflate(R.layout.layout_share_card, null, false)
                            val bitmap = QRCodeUtil.createQRCodeBitmap(shareUrl, 480, 480)
                            inflate.findViewById<ImageView>(R.id.qr_img).setImageBitmap(bitmap)
                            // Rendering the view to a bitmap and saving it to the gallery run on
                            // the io scheduler. The saved path returned by saveToSystemGallery is
                            // delivered on the main thread to open the image dialog.
                            Observable.create(ObservableOnSubscribe<String> { emitter ->
                                val bitmap = PhotoUtil.loadBitmapFromView(inflate)
                                emitter.onNext(
                                    PhotoUtil.saveToSystemGallery(
                                        this@CardActivity, bitmap
                                    )
                                )
                            })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : Observer<String> {
                                    override fun onSubscribe(d: Disposable) {

                                    }

                                    override fun onError(e: Throwable) {

                                    }

                                    override fun onComplete() {

                                    }

                                    override fun onNext(t: String) {
                                        CardShareImgDialog.Builder(this@CardActivity)
                                            .setImgPath(t)
                                            .show()
                                    }


                                })

                        }
                    })
                    .show()
            }
            R.id.open_card_img -> {//开卡
                // Composes the collected cards on the server. On success initData reloads so the
                // strip reflects the new compose results.
                val accountService =
                    NetWorkManager.ApiGet("user/api/promotioncard/composecard")
                        .tag(this)
                val request = accountService as HttpGetRequest
                request.request(object : ACallback<String>() {

                    override fun onSuccess(data: String) {
                        ToastUtil.shortshow(this@CardActivity, "合成卡片成功")
                        initData()
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        // Shows the server's message when composing fails.
                        ToastUtil.shortshow(this@CardActivity, errMsg)
                    }
                })

            }
        }
    }

    private fun registerMessageReceiver() {
        // Filters only MESSAGE_RECEIVED_ACTION. The same receiver instance is unregistered in
        // onDestroy.
        mMessageReceiver = MessageReceiver()
        val filter = IntentFilter()
        filter.priority = IntentFilter.SYSTEM_HIGH_PRIORITY
        filter.addAction(MESSAGE_RECEIVED_ACTION)
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter)
    }

    inner class MessageReceiver : BroadcastReceiver() {
        /**
         * Any broadcast with the matching action starts the red-packet dialogs. Exceptions inside
         * are caught so a bad intent cannot crash the activity.
         */
        override fun onReceive(context: Context, intent: Intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION == intent.action) {
                    val messge = intent.getStringExtra(KEY_MESSAGE)
                    val extras = intent.getStringExtra(KEY_EXTRAS)
                    val showMsg = StringBuilder()
                    showMsg.append("message : $messge\n")
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append("extras : $extras\n")
                    }
                    startRedPacket()
                }
            } catch (e: Exception) {
            }

        }
    }

    override fun onResume() {
        // Set before super.onResume, so the flag is already true while the base class resumes.
        isForeground = true
        super.onResume()
    }


    override fun onPause() {
        isForeground = false
        super.onPause()
    }

    override fun onDestroy() {
        // Pairs with registerMessageReceiver, so no broadcast reaches this activity after it is
        // destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
        super.onDestroy()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads all data only after an OK result from the login or send request codes.
        if ((requestCode == CARD_LOGIN_REQUEST_CODE || requestCode == CARD_SEND_REQUEST_CODE) && resultCode == Activity.RESULT_OK) {
            initData()
        }
    }

    /**
     * Guard flag for the rank request, read and reset only in onClick's rank branch and its
     * callbacks.
     */
    var isQueryRank = false


}
