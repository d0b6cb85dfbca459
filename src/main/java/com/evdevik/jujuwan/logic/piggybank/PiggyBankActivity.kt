/*
 * Drives the piggy bank screen from three independent requests started together in initData:
 * barrage entries, the ranking list and, for a logged-in user, the user's own piggy record. The
 * record sets the shown total and whether the active or the sleeping piggy animation plays. It is
 * also kept in userInfo, so the receive button can forward its four parts to PiggyRecieveActivity.
 * A successful receive reloads the record and opens a success dialog. Barrage entries are posted
 * on a main-thread Handler every 2.5 seconds, and the pending post is removed in onDestroy.
 */
package com.evdevik.jujuwan.logic.piggybank

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.piggy.PigRankListAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.config.HttpApiConfig
import com.evdevik.jujuwan.entity.Danmu
import com.evdevik.jujuwan.entity.PigRank
import com.evdevik.jujuwan.entity.PigUserInfo
import com.evdevik.jujuwan.entity.RankRecord
import com.evdevik.jujuwan.logic.login.LoginActivity
import com.evdevik.jujuwan.ui.danmu.DanmuNewAdapter
import com.evdevik.jujuwan.ui.dialog.PigSuccessDialog
import com.evdevik.jujuwan.ui.dialog.PigTipDialog
import com.evdevik.jujuwan.ui.pig.PigSleepView
import com.evdevik.jujuwan.ui.pig.PigView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

/**
 * 存钱罐 (piggy bank): the coins the user's piggy has earned this month from chess, mobile games,
 * reward tasks and VIP, a button to receive them, yesterday's ranking and a barrage of what others
 * received. The title's right button opens the rules.
 */
class PiggyBankActivity : BaseActivity(), View.OnClickListener {

    companion object {
        /**
         * Used only for the receive screen, and onActivityResult reacts to this code alone.
         */
        private const val REQUEST_RECEIVE = 1001
    }

    private val rankDatas = ArrayList<RankRecord>()
    private lateinit var rankAdapter: PigRankListAdapter
    /**
     * Null until the record request succeeds. The receive button treats null like an already
     * received piggy and shows the tip dialog.
     */
    private var userInfo: PigUserInfo? = null

    private lateinit var danmuAdapter: DanmuNewAdapter
    private val danmuDatas = ArrayList<Danmu.RecordListBean>()
    /**
     * Counts the entries shown so far; showNextDanmu reads from it and advances it.
     */
    private var danmuIndex = 0
    private val handler = Handler(Looper.getMainLooper())
    /** Each entry of the barrage crosses the strip once, one every 2.5 seconds. */
    private val danmuRunnable = object : Runnable {
        override fun run() {
            showNextDanmu()
            // Stops after one pass. With 3 entries, the runnable shows indexes 0, 1 and 2, then
            // posts no more, since danmuIndex has reached 3.
            if (danmuIndex < danmuDatas.size) {
                handler.postDelayed(this, 2500)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_piggy_bank

    override fun getTitleId(): Int = R.id.piggy_bank_title

    override fun initView() {
        getTitleBar()?.setRightTitle(resources.getString(R.string.classes_pig_rules))
        val recyclerView = findViewById<RecyclerView>(R.id.pig_rank_list)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rankAdapter = PigRankListAdapter(rankDatas)
        // The adapter counts its rows from 1: row 1 is the user's own record, rows 2-4 the top three.
        rankAdapter.addHeaderView(layoutInflater.inflate(R.layout.view_pig_rank_header, recyclerView, false))
        recyclerView.adapter = rankAdapter
        danmuAdapter = DanmuNewAdapter(this)
        findViewById<View>(R.id.pig_receive_tv).setOnClickListener(this)
        findViewById<View>(R.id.pig_detail_tv).setOnClickListener(this)
        findViewById<View>(R.id.pig_history_tv).setOnClickListener(this)
    }

    override fun initData() {
        getDanmu()
        getRank()
        getUserInfo()
    }

    private fun getDanmu() {
        NetWorkManager.ApiGet(HttpApiConfig.PIG_DANMU).tag(this).request(object : ACallback<Danmu>() {
            override fun onSuccess(data: Danmu) {
                danmuDatas.clear()
                // A refresh restarts the pass from the first entry and drops any pending post, so
                // two runnables never run side by side.
                danmuIndex = 0
                data.recordList?.let { danmuDatas.addAll(it) }
                handler.removeCallbacks(danmuRunnable)
                if (danmuDatas.isNotEmpty()) {
                    // Uses post rather than postDelayed, so the first entry appears at once.
                    handler.post(danmuRunnable)
                }
            }

            override fun onFail(errCode: Int, errMsg: String) {
                checkCode(errCode, errMsg)
            }
        })
    }

    private fun getRank() {
        NetWorkManager.ApiGet(HttpApiConfig.PIG_RANK).tag(this).request(object : ACallback<PigRank>() {
            override fun onSuccess(data: PigRank) {
                rankDatas.clear()
                // Replaces the ranking in place, keeping the same list object the adapter was
                // given.
                rankDatas.addAll(data.recordList)
                rankAdapter.notifyDataSetChanged()
            }

            override fun onFail(errCode: Int, errMsg: String) {
                checkCode(errCode, errMsg)
                ToastUtil.shortshow(this@PiggyBankActivity, errMsg)
            }
        })
    }

    /** The user's own piggy: the four parts and whether they can be received (isreceive 0). */
    private fun getUserInfo() {
        // A logged-out user gets the zero-total sleeping state without any request being made.
        if (UserUtil.getInstance(this).userEntity == null) {
            showUserInfo(null)
            return
        }
        NetWorkManager.ApiGet(HttpApiConfig.PIG_USER_INFO).tag(this).request(object : ACallback<PigUserInfo>() {
            override fun onSuccess(data: PigUserInfo) {
                userInfo = data
                showUserInfo(data)
            }

            override fun onFail(errCode: Int, errMsg: String) {
                checkCode(errCode, errMsg)
                ToastUtil.shortshow(this@PiggyBankActivity, errMsg)
            }
        })
    }

    private fun showUserInfo(info: PigUserInfo?) {
        val record = info?.recordModel
        // The sum of the four parts: cardreward 100, pagereward 200, taskreward 50 and vipreard 0
        // show as 350. With no record, the total is 0.
        val sum = if (record == null) 0 else record.cardreward + record.pagereward + record.taskreward + record.vipreard
        findViewById<TextView>(R.id.pig_money_tv).text = MoneyTextUtil.addComma(sum.toString())
        // Receiving needs an unreceived record (isreceive 0) with a positive total. A record
        // already received, or one worth 0, shows the sleeping piggy.
        val canReceive = info != null && info.isreceive == 0 && sum > 0
        findViewById<PigView>(R.id.pig_view).visibility = if (canReceive) View.VISIBLE else View.GONE
        findViewById<PigSleepView>(R.id.pig_sleep_view).visibility = if (canReceive) View.GONE else View.VISIBLE
        // The hidden view's animation is cancelled before the other one starts, so only the
        // visible piggy animates.
        if (canReceive) {
            findViewById<PigSleepView>(R.id.pig_sleep_view).cancelAnimation()
            findViewById<PigView>(R.id.pig_view).startAnimation()
        } else {
            findViewById<PigView>(R.id.pig_view).cancelAnimation()
            findViewById<PigSleepView>(R.id.pig_sleep_view).startAnimation()
        }
    }

    /** Slides the next barrage entry across the barrage strip, from right to left. */
    private fun showNextDanmu() {
        val container = findViewById<FrameLayout>(R.id.pig_danmu_layout)
        // Reads the entry at danmuIndex and advances the counter in the same step.
        val bean = danmuDatas[danmuIndex++ % danmuDatas.size]
        val view = danmuAdapter.obtainView(bean)
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Measured by hand because the view has not been laid out yet, and its width sets how far
        // left it must travel.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Starts just past the right edge and ends when its right side has left the left edge. For
        // example, on a 1080 px strip, a 300 px entry moves from 1080 to -300.
        val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, container.width.toFloat(), -view.measuredWidth.toFloat())
        // Each crossing takes 6 seconds while a new entry starts every 2.5 seconds, so up to three
        // entries share the strip at once.
        animator.duration = 6000
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Once off screen, the view is removed and handed to addToCacheViews.
                container.removeView(view)
                danmuAdapter.addToCacheViews(view)
            }
        })
        animator.start()
    }

    override fun onRightClick(v: View?) {
        startActivity(PiggyQuestionActivity::class.java)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.pig_receive_tv -> {
                // Login is checked first, so a logged-out user never sees the tip dialog.
                if (UserUtil.getInstance(this).userEntity == null) {
                    startActivity(LoginActivity::class.java)
                    return
                }
                val record = userInfo?.recordModel
                // Covers a failed or still pending record request as well as an already received
                // piggy.
                if (userInfo?.isreceive != 0 || record == null) {
                    PigTipDialog.Builder(this).show()
                    return
                }
                val intent = Intent(this, PiggyRecieveActivity::class.java)
                intent.putExtra("chess", record.cardreward)
                intent.putExtra("mobile", record.pagereward)
                intent.putExtra("reward", record.taskreward)
                intent.putExtra("vip", record.vipreard)
                startActivityForResult(intent, REQUEST_RECEIVE)
            }
            R.id.pig_detail_tv -> startActivity(PiggyBankDeatilActivity::class.java)
            R.id.pig_history_tv -> startActivity(PiggyBankHistoryActivity::class.java)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The record is reloaded so the piggy and the total reflect the receive behind the dialog.
        // A cancelled receive changes nothing.
        if (requestCode == REQUEST_RECEIVE && resultCode == RESULT_OK) {
            getUserInfo()
            PigSuccessDialog.Builder(this)
                .setOnCheckListener(object : PigSuccessDialog.OnCheckListener {
                    // The left button does nothing here; only the right one opens the detail
                    // screen.
                    override fun OnLeftClick() {
                    }

                    override fun OnRightClick() {
                        startActivity(PiggyBankDeatilActivity::class.java)
                    }
                })
                .show()
        }
    }

    override fun onDestroy() {
        // Removes the pending barrage post so the runnable does not touch the views after the
        // screen is destroyed.
        handler.removeCallbacks(danmuRunnable)
        super.onDestroy()
    }
}
