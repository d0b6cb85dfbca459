/*
 * Shows one reward task, collects the user's answers for its steps, and submits them. initData
 * fetches the task, fills the tip, step and error lists, and builds jsonArray, the submission
 * model with one JSONObject per step entry keyed by "stepid". The step adapter's listeners write
 * typed text into "input<id>" and uploaded image URLs into "submitimgurl<id>" on the entries with
 * a matching stepid. Submit checks that every required field is filled and posts jsonArray. Going
 * back can keep it as a per-user draft in sharedPreferences, and the next load restores it.
 */
package com.evdevik.jujuwan.logic.reward.task

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.fr.image.ImageLoader
import com.fr.jjw.umeng.Platform
import com.fr.jjw.umeng.UmengShare
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.QQUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.reward.RewardErrorListAdapter
import com.evdevik.jujuwan.adapter.reward.RewardStepListAdapter
import com.evdevik.jujuwan.adapter.reward.RewardTipListAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.RewardTaskInfo
import com.evdevik.jujuwan.entity.UploadImg
import com.evdevik.jujuwan.logic.piggybank.PiggyBankActivity
import com.evdevik.jujuwan.ui.dialog.RewardSaveDialog
import com.evdevik.jujuwan.ui.dialog.RewardStepDialog
import com.evdevik.jujuwan.ui.dialog.ShareDialog
import com.evdevik.jujuwan.utils.TextUtil
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import com.http.network.callback.UCallback
import com.tbruyelle.rxpermissions2.RxPermissions

import kotlinx.android.synthetic.main.activity_reward_details.*

import java.io.File

class RewardTaskDetailActivity : BaseActivity(), View.OnClickListener {

    lateinit var rxPermission: RxPermissions
    /**
     * Parsed from the launch intent in initData; sent as "taskid" with every request and written
     * into step entries that lack it.
     */
    private var taskIds = 0
    /**
     * Whether the user has already liked the task; set from the server's isHasGood and checked
     * before a like request is sent.
     */
    private var zanState = false
    private var zanSum = 0
    var tipDatas = ArrayList<RewardTaskInfo.TaskDetailBean.TipsListBean>()
    var stepDatas = ArrayList<RewardTaskInfo.TaskDetailBean.RaidersListBean>()
    var errorDatas = ArrayList<RewardTaskInfo.TaskSubmitBean>()
    /**
     * The shared answer model: built in initData, edited by the adapter listeners, read by the
     * back-press and submit checks, and serialized as the submit body and the draft. It stays null
     * until the detail request succeeds, and every path that uses it first checks for null.
     */
    var jsonArray: JSONArray? = null
    /**
     * Holds -1 until the detail request returns; -1 matches no REVIEW_STATUS_* constant, so the
     * button keeps its layout state and a back press falls through to the draft check.
     */
    private var taskState = -1
    private var shareTitle = ""
    private var shareDescription = ""
    private var shareUrl = ""
    private var shareLogo = ""
    override fun initView() {
        rxPermission = RxPermissions(this@RewardTaskDetailActivity)
        // When the keyboard opens, the step list jumps to its last item, so the input being edited
        // near the bottom is not hidden.
        statusBarConfig.setOnKeyboardListener { isShow, keyboardHeight ->
            if (isShow) {
                val layoutManager = (step_recycler.layoutManager as LinearLayoutManager)
                layoutManager.scrollToPositionWithOffset(stepDatas.size - 1, 0)
            }
        }
        customer_service_layout.setOnClickListener(this)
        love_layout.setOnClickListener(this)
        piggy_bank_layout.setOnClickListener(this)
        submit.setOnClickListener(this)

        recycler_reward_tip.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rewardTipAdapter = RewardTipListAdapter(tipDatas)
        recycler_reward_tip.adapter = rewardTipAdapter

        // The step list turns off its own vertical scrolling, so it does not take scroll gestures
        // itself.
        step_recycler.layoutManager = object : LinearLayoutManager(this, VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        rewardStepListAdapter = RewardStepListAdapter(this, stepDatas)
        step_recycler.adapter = rewardStepListAdapter
        // Copies typed text into every entry whose stepid matches, under "input" plus the input
        // position, e.g. stepId 7, position 2 → "input2" on the stepid-7 entry. Edits made before
        // jsonArray exists are dropped.
        rewardStepListAdapter.setOnEditChangeListener { stepId, inputPosition, text ->
            if (jsonArray != null) {
                for (i in 0 until jsonArray?.size!!) {
                    if (jsonArray?.getJSONObject(i)?.getIntValue("stepid") == stepId) {
                        jsonArray?.getJSONObject(i)?.put("input$inputPosition", text)
                        // Entries that came without a taskid get the current one, so each
                        // submitted entry names the task.
                        if (jsonArray?.getJSONObject(i)?.get("taskid") == null) {
                            jsonArray?.getJSONObject(i)?.put("taskid", taskIds)
                        }
                        LogUtil.e("RewardTaskDetailActivity", jsonArray.toString())
                    }
                }
            }
        }

        rewardStepListAdapter.setOnImageChangeListener(object : RewardStepListAdapter.OnImageChangeListener {
            // Uploads the chosen file first and records its URL only after the upload succeeds. On
            // a failed upload or a nonzero errno, the step's field keeps its old value.
            override fun onImageChose(stepId: Int, inputPosition: Int, filePath: String) {
                NetWorkManager.UPLOAD("extend/single/uploadimg")
                        .addFile("file", File(filePath), object : UCallback {
                            override fun onFail(errCode: Int, errMsg: String?) {
                                LogUtil.e("RewardTaskDetailActivity", "图片上传失败：$errMsg")
                            }

                            override fun onProgress(currentLength: Long, totalLength: Long, percent: Float) {

                            }

                        })
                        .tag(this)
                        .request(object : ACallback<UploadImg>() {
                            override fun onSuccess(data: UploadImg) {
                                if (data.errno == 0) {
                                    // Only the first URL of the response is used, and the code
                                    // assumes data is non-null and non-empty.
                                    val urlPic = data.data!![0]
                                    if (jsonArray != null) {
                                        for (i in 0 until jsonArray?.size!!) {
                                            if (jsonArray?.getJSONObject(i)?.getIntValue("stepid") == stepId) {
                                                jsonArray?.getJSONObject(i)?.put("submitimgurl$inputPosition", urlPic)
                                                if (jsonArray?.getJSONObject(i)?.get("taskid") == null) {
                                                    jsonArray?.getJSONObject(i)?.put("taskid", taskIds)
                                                }
                                                // Gives the updated array back to the adapter, so
                                                // the step can show the uploaded image.
                                                rewardStepListAdapter.setJsonArray(jsonArray!!)
                                                LogUtil.e("RewardTaskDetailActivity", jsonArray.toString())
                                            }
                                        }
                                    }
                                }
                            }

                            override fun onFail(errCode: Int, errMsg: String?) {
                                checkCode(errCode, errMsg)
                                ToastUtil.shortshow(this@RewardTaskDetailActivity, errMsg)
                            }
                        })
            }
        })

        // Scrolls so that the step whose input gained focus sits at the top of the list.
        rewardStepListAdapter.setOnEditFocusListener {
            val layoutManager = (step_recycler.layoutManager as LinearLayoutManager)
            layoutManager.scrollToPositionWithOffset(it, 0)
        }

        recycler_reward_error.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rewardErrorListAdapter = RewardErrorListAdapter(errorDatas)
        recycler_reward_error.adapter = rewardErrorListAdapter
    }

    override fun initData() {
        // The step guide is shown until it has been dismissed once. The flag is set in the dismiss
        // listener, so closing the dialog any way counts as read, not only the agree button.
        if (!sharedPreferences.getBoolean("read_reward_step", false)) {
            RewardStepDialog.Builder(this)
                    .setOnClickListener(R.id.agree, BaseDialog.OnClickListener<View> { dialog, v ->
                        dialog?.dismiss()
                    })
                    .addOnDismissListener {
                        sharedPreferences.put("read_reward_step", true)
                    }.show()
        }
        // A missing task id becomes 0 and is still sent to the server. The lists pass the id as an Int, a
        // banner route (jjw.RewardTaskActivity) as a String.
        taskIds = intent.extras?.get(ConfigInfo.ROUTER_ID)?.toString()?.toIntOrNull() ?: 0
        NetWorkManager.ApiPost("cooper/public/reward/detail/taskinfo")
                .addParam("taskid", taskIds.toString())
                .tag(this)
                .request(object : ACallback<RewardTaskInfo>() {
                    override fun onSuccess(data: RewardTaskInfo?) {
                        val userEntity = UserUtil.getInstance(this@RewardTaskDetailActivity).userEntity
                        //悬赏详情
                        ImageLoader.loadImage(reward_cover, data?.taskDetail?.taskimg)
                        // toString() on a missing name or image yields the text "null", and that
                        // text becomes the share title, description or logo.
                        shareTitle = data?.taskDetail?.taskname.toString()
                        shareDescription = data?.taskDetail?.taskname.toString()
                        shareLogo = data?.taskDetail?.taskimg.toString()
                        reward_name.text = data?.taskDetail?.taskname
                        reward_money.text = (data?.taskDetail?.rewardmoney).toString()
                        data?.taskDetail?.let {
                            // With no piggy reward, the pig views are hidden and the tip adapter
                            // is told, so its rows can leave out the pig part.
                            if (it.rewardpiggy > 0) {
                                reward_pig.text = "+" + it.rewardpiggy
                                pig_reward_tip_layout.visibility = View.VISIBLE
                                pig_reward_tip.text = String.format(resources.getString(R.string.reward_pig_tip), it.rewardpiggy)
                            } else {
                                reward_pig.visibility = View.GONE
                                pig_img.visibility = View.GONE
                                pig_reward_tip_layout.visibility = View.GONE
                                rewardTipAdapter.hasPigReward = false
                            }

                        }
                        reward_join_people.text = String.format(resources.getString(R.string.reward_people)
                                , data?.taskDetail?.attendactivitynum)
                        reward_time.text = AppDateMgr.parseYyyyMmDd(data?.taskDetail?.starttime) + " - " + AppDateMgr.parseYyyyMmDd(data?.taskDetail?.endtime)
                        //提示列表
                        data?.taskDetail?.tipsList?.let {
                            tipDatas.addAll(it)
                            rewardTipAdapter.notifyDataSetChanged()
                        }
                        //点赞和人数等
                        data?.taskDetail?.let {
                            zanSum = it.goodnum
                            love_sum_tv.text = TextUtil.num2tring(it.goodnum)
                        }
                        // status is required: a response without it throws here, after the header
                        // views are filled but before the step list and answer model are set up.
                        taskState = data?.status!!

                        refreshStatuBtn((taskState))
                        rewardStepListAdapter.setRewardStatus(taskState)

                        // The like button is filled or grey from isHasGood; a missing flag counts
                        // as not liked.
                        zanState = data?.isHasGood == true

                        if (zanState) {
                            love_image.setImageResource(R.mipmap.icon_love)
                        } else {
                            love_image.setImageResource(R.mipmap.icon_love_gray)
                        }
                        // Set inside the callback so the title can use the loaded task name: at
                        // scroll 0 the page shows the generic title, and anywhere else the task
                        // name.
                        scroll_view.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
                            override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                                if (scrollY == 0) {
                                    reward_detail_title.setTitle(resources.getString(R.string.reward_task_detail_title))
                                } else {
                                    reward_detail_title.setTitle(data?.taskDetail?.taskname)
                                }
                            }

                        })
                        //悬赏步骤
                        data?.taskDetail?.let {
                            it.raidersList?.let {
                                stepDatas.addAll(it)
                                rewardStepListAdapter.notifyDataSetChanged()
                            }
                        }


                        // A saved draft is looked up only for a logged-in user and only in the two
                        // states where refreshStatuBtn leaves the button clickable
                        // (REVIEW_STATUS_NONE 99, REVIEW_STATUS_FAIL 2). The draft key is
                        // "reward", then the task id, then the user id, e.g. task 12 and user 345
                        // give "reward12345".
                        val userId = userEntity?.id
                        if (userId == null) {
                            jsonArray = null
                        } else if (taskState == 99 || taskState == 2) {
                            jsonArray = JSONObject.parseArray(sharedPreferences.getString("reward$taskIds$userId", ""))
                        }
                        // When no draft was restored, the server's taskSubmit list is turned into
                        // JSON text and parsed again. This gives mutable JSONObjects with the
                        // beans' field names as keys, and the listeners add keys to them.
                        if (jsonArray == null) {
                            jsonArray = JSONObject.parseArray(JSON.toJSONString(data?.taskSubmit))
                            LogUtil.e("RewardTaskDetailActivity", "总数据：$jsonArray")
                        }
                        if (jsonArray != null) {
                            rewardStepListAdapter.setJsonArray(jsonArray!!)
                        }

                        rewardStepListAdapter.notifyDataSetChanged()
                        // Only entries with stepstate 2 appear in the error list, which is hidden
                        // when there are none. errorDatas is cleared first, so a repeated load
                        // does not add them twice.
                        data?.taskSubmit?.let {
                            errorDatas.clear()
                            for (taskSubmitBean in it) {
                                if (taskSubmitBean.stepstate == 2) {
                                    errorDatas.add(taskSubmitBean)
                                }
                            }
                            if (errorDatas.size > 0) {
                                error_view.visibility = View.VISIBLE
                                rewardErrorListAdapter.notifyDataSetChanged()
                            } else {
                                error_view.visibility = View.GONE
                            }
                        }
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        checkCode(errCode, errMsg)
                        ToastUtil.shortshow(this@RewardTaskDetailActivity, errMsg)
                    }
                })
    }

    /**
     * 刷新按钮状态信息
     */
    private fun refreshStatuBtn(status: Int?) {
        // Maps the review status to the button's text, colours and clickability: clickable for
        // REVIEW_STATUS_FAIL and REVIEW_STATUS_NONE, not clickable for REVIEW_STATUS_SUCCESS and
        // REVIEW_STATUS_ING. Any other value, such as the initial -1, leaves the button unchanged.
        if (status == REVIEW_STATUS_SUCCESS) {
            submit.text = resources.getString(R.string.review_success)
            submit.setTextColor(resources.getColor(R.color.green_5))
            submit.setBackgroundDrawable(resources.getDrawable(R.drawable.button_round_green_bg))
            submit.isClickable = false
        } else if (status == REVIEW_STATUS_FAIL) {
            submit.text = resources.getString(R.string.review_replay)
            submit.setTextColor(resources.getColor(R.color.white))
            submit.setBackgroundDrawable(resources.getDrawable(R.drawable.selector_btn_red))
            submit.isClickable = true
        } else if (status == REVIEW_STATUS_ING) {
            submit.text = resources.getString(R.string.review_ing)
            submit.setTextColor(resources.getColor(R.color.blue_5))
            submit.setBackgroundDrawable(resources.getDrawable(R.drawable.button_round_blue_bg))
            submit.isClickable = false
        } else if (status == REVIEW_STATUS_NONE) {
            submit.text = resources.getString(R.string.submit)
            submit.setTextColor(resources.getColor(R.color.white))
            submit.setBackgroundDrawable(resources.getDrawable(R.drawable.selector_btn_red))
            submit.isClickable = true
        }
    }

    /**
     * Assigned in initView and used by the listeners and the initData callback; reading one before
     * initView has run throws UninitializedPropertyAccessException.
     */
    lateinit var rewardTipAdapter: RewardTipListAdapter
    lateinit var rewardStepListAdapter: RewardStepListAdapter
    lateinit var rewardErrorListAdapter: RewardErrorListAdapter

    override fun onBackPressedSupport() {
        // A task that was approved or is under review can't be edited, so the page closes without
        // offering to save.
        if (taskState == REVIEW_STATUS_SUCCESS
                || taskState == REVIEW_STATUS_ING) {
            finish()
            return
        }
        var isNeedSave = false
        if (jsonArray == null) {
            finish()
            return
        }
        // Looks for any filled answer: every input of an itemType 6 step, and only the first image
        // slot of an itemType 5 step. Example: step 7 has input ids 1 and 2, and its entry holds
        // "input1"="abc", so the save dialog appears.
        for (i in 0 until stepDatas.size) {
            if (stepDatas[i].itemType == 6) {//判断输入框是否有已输入的
                for (j in 0 until stepDatas[i].input.size) {
                    val stepid = stepDatas[i].stepid
                    val inputId = stepDatas[i].input[j].id
                    if (jsonArray != null) {
                        for (i1 in 0 until jsonArray?.size!!) {
                            if (jsonArray?.getJSONObject(i1)?.getIntValue("stepid") == stepid) {
                                if (!TextUtils.isEmpty(jsonArray?.getJSONObject(i1)?.getString("input$inputId"))) {
                                    //存在已输入的步骤提示弹窗
                                    isNeedSave = true
                                }
                            }
                        }
                    }
                }
            }
            if (stepDatas[i].itemType == 5) {//判断图片是否有已上传的
                val stepid = stepDatas[i].stepid
                val inputId = stepDatas[i].submitimgurl[0].id
                if (jsonArray != null) {
                    for (i1 in 0 until jsonArray?.size!!) {
                        if (jsonArray?.getJSONObject(i1)?.getIntValue("stepid") == stepid) {
                            if (!TextUtils.isEmpty(jsonArray?.getJSONObject(i1)?.getString("submitimgurl$inputId"))) {
                                //存在已添加图片的步骤提示弹窗
                                isNeedSave = true
                            }
                        }
                    }
                }
            }
        }

        // Cancel deletes any stored draft for this task and user; agree stores the whole jsonArray
        // as text under the same key that initData reads. Both choices close the page.
        if (isNeedSave) {
            val userEntity = UserUtil.getInstance(this).userEntity
            RewardSaveDialog.Builder(this)
                    .setOnCheckListener(object : RewardSaveDialog.OnCheckListener {
                        override fun OnCancel() {
                            sharedPreferences.remove("reward$taskIds${userEntity?.id}")
                            finish()
                        }

                        override fun OnAgree() {
                            sharedPreferences.put("reward$taskIds${userEntity?.id}", jsonArray.toString())
                            finish()
                        }
                    })
                    .show()
        } else {
            finish()
        }
    }

    override fun onRightClick(v: View?) {
        // The share dialog uses the task name and image loaded in initData with a fixed link. The
        // link button copies that same fixed link to the clipboard, and the other button opens the
        // feedback page.
        ShareDialog.Builder(activity)
                .setLinkTitle("复制链接")
                .setOtherTitle(resources.getString(R.string.dialog_share_back))
                .setOtherImg(R.mipmap.icon_share_feedback)
                .setShareTitle(shareTitle)
                .setShareDescription(shareDescription)
                .setShareUrl("http://m.share.example/dist/#/app/download")
                .setShareLogo(shareLogo)
                .setListener(object : UmengShare.OnShareListener {
                    override fun onSucceed(platform: Platform) {
                        ToastUtil.shortshow(activity, "分享成功")
                    }

                    override fun onError(platform: Platform, t: Throwable) {
                        ToastUtil.shortshow(activity, "分享出错")
                    }

                    override fun onCancel(platform: Platform) {
                        ToastUtil.shortshow(activity, "分享取消")
                    }
                })
                .setBottomListener(object : ShareDialog.OnShareBottomListener {
                    override fun onClickLink() {
                        (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).let {
                            val clip = ClipData.newPlainText("Label", "http://m.share.example/dist/#/app/download")
                            it.setPrimaryClip(clip)
                        }
                        ToastUtil.shortshow(activity, "复制成功")
                    }

                    override fun onClickOther() {
                        startActivity(RewardFeedBacklActivity::class.java)
                    }

                })
                .show()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //客服
            R.id.customer_service_layout -> {
                QQUtil.getInstance().joinQQ(this)
            }
            //点赞
            R.id.love_layout -> if (zanState) {
                ToastUtil.shortshow(this, "你已点赞此任务，请勿重复点赞")
            } else {
                NetWorkManager.ApiPost("cooper/reward/task/pointgood")
                        .addParam("taskid", taskIds.toString())
                        .tag(this)
                        .request(object : ACallback<String>() {
                            override fun onSuccess(data: String) {
                                ToastUtil.shortshow(this@RewardTaskDetailActivity, "点赞成功")
                                zanSum++
                                love_image.setImageResource(R.mipmap.icon_love)
                            }

                            override fun onFail(errCode: Int, errMsg: String?) {
                                checkCode(errCode, errMsg)
                                ToastUtil.shortshow(this@RewardTaskDetailActivity, errMsg)
                            }
                        })
            }
            //小猪存钱罐
            R.id.piggy_bank_layout -> {
                startActivity(PiggyBankActivity::class.java)
            }
            //提交
            R.id.submit -> {
                // Does nothing until the task detail has loaded.
                if (jsonArray == null)
                    return
                // Uses the same rules as the back-press check: every input of each itemType 6 step
                // and the first image of each itemType 5 step must be non-empty. The first empty
                // field shows reward_submit_error and stops, and nothing is sent.
                for (i in 0 until stepDatas.size) {
                    if (stepDatas[i].itemType == 6) {//判断输入框是否有未输入的
                        for (j in 0 until stepDatas[i].input.size) {
                            val stepid = stepDatas[i].stepid
                            val inputId = stepDatas[i].input[j].id
                            if (jsonArray != null) {
                                for (i1 in 0 until jsonArray?.size!!) {
                                    if (jsonArray?.getJSONObject(i1)?.getIntValue("stepid") == stepid) {
                                        if (TextUtils.isEmpty(jsonArray?.getJSONObject(i1)?.getString("input$inputId"))) {
                                            //存在未输入的步骤提示
                                            LogUtil.e("RewardTaskDetailActivity", "输入框有未输入的哦")
                                            ToastUtil.shortshow(this, R.string.reward_submit_error)
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (stepDatas[i].itemType == 5) {//判断图片是否有未上传的
                        val stepid = stepDatas[i].stepid
                        val inputId = stepDatas[i].submitimgurl[0].id
                        if (jsonArray != null) {
                            for (i1 in 0 until jsonArray?.size!!) {
                                if (jsonArray?.getJSONObject(i1)?.getIntValue("stepid") == stepid) {
                                    if (TextUtils.isEmpty(jsonArray?.getJSONObject(i1)?.getString("submitimgurl$inputId"))) {
                                        //存在未添加图片的步骤提示
                                        LogUtil.e("RewardTaskDetailActivity", "图片有未上传的哦")
                                        ToastUtil.shortshow(this, R.string.reward_submit_error)
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
                // The whole answer array is sent as the JSON body. On success, the stored draft
                // for this task and user is deleted, so it is not restored later, and the result
                // page is opened for a result.
                NetWorkManager.ApiPost("cooper/reward/user/task/submit")
                        .setJson(jsonArray.toString())
                        .tag(this)
                        .request(object : ACallback<Any>() {
                            override fun onSuccess(data: Any?) {
                                LogUtil.e("RewardTaskDetailActivity", "上传成功哦")
                                val userEntity = UserUtil.getInstance(this@RewardTaskDetailActivity).userEntity
                                val userId = userEntity.id
                                sharedPreferences.remove("reward$taskIds$userId")
                                startActivityForResult(Intent(this@RewardTaskDetailActivity, RewardSubmitActivity::class.java), ConfigInfo.REQUEST_CODE_REWARD)
                            }

                            override fun onFail(errCode: Int, errMsg: String?) {
                                LogUtil.e("RewardTaskDetailActivity", "上传失败哦$errMsg")
                                ToastUtil.shortshow(this@RewardTaskDetailActivity, "上传失败哦$errMsg")
                            }
                        })

            }

            else -> {
            }
        }
    }

    /**
     * If the result page returns RESULT_OK, this page passes RESULT_OK back to its own caller and
     * closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ConfigInfo.REQUEST_CODE_REWARD && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_reward_details
    }

    override fun getTitleId(): Int {
        return R.id.reward_detail_title
    }

    override fun keyboardEnable(): Boolean {
        return true
    }

    /**
     * Status codes compared with the server's status field; 99 means not yet submitted.
     */
    companion object {
        //审核状态
        const val REVIEW_STATUS_NONE = 99
        const val REVIEW_STATUS_SUCCESS = 1
        const val REVIEW_STATUS_FAIL = 2
        const val REVIEW_STATUS_ING = 0
    }

}
