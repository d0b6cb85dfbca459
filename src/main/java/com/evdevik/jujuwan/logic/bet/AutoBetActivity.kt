/*
 * Lets the user set up, start and stop automatic betting for the game type passed in the "type"
 * intent extra. On first load and on every restart it fetches that type's auto-bet template. It
 * fills the form with defaults when autoStatus is -1, or with the saved userSet otherwise, and
 * rebuilds one row per enabled mode showing that mode's win and loss follow-up modes. Dialogs
 * write the user's picks into indexModeId, indexNumberId and the row objects in datas. The confirm
 * button posts either the whole configuration or a stop request, depending on autoStatus, and
 * flips that flag locally on success. The countdown view is refreshed and started in onResume and
 * disposed in onPause.
 */
package com.evdevik.jujuwan.logic.bet

import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.entity.AutoBetUpData
import com.evdevik.jujuwan.entity.BetAutoData
import com.evdevik.jujuwan.entity.BetCustomPattern
import com.evdevik.jujuwan.entity.LocalBetAutoData
import com.evdevik.jujuwan.entity.Speed28Info
import com.evdevik.jujuwan.ui.bet.BetTimerView
import com.evdevik.jujuwan.ui.dialog.BetAutoDialog
import com.evdevik.jujuwan.ui.dialog.BetModeListDialog
import com.evdevik.jujuwan.ui.dialog.BetNumberListDialog
import com.evdevik.jujuwan.ui.dialog.CommomTipDialog
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import com.http.network.util.GsonUtil

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_bet_auto.*

class AutoBetActivity : BaseActivity(), View.OnClickListener {

    // Game type code, taken from the "type" extra in initView; getTemplateData, uploadData and
    // stopData map 111, 222, 333, 444 and 555 to endpoint paths, and any other code falls back to
    // the "luck" paths.
    var betType = 111

    override fun getLayoutId(): Int {
        return R.layout.activity_bet_auto
    }

    override fun getTitleId(): Int {
        return R.id.title
    }

    // The adapter wraps datas itself, so getTemplateData refills that same list and calls
    // notifyDataSetChanged rather than creating a new adapter.
    override fun initView() {
        betType = intent.getIntExtra("type", 111)
        bet_timer_view.betType = betType
        start_mode_layout.setOnClickListener(this)
        start_phase_layout.setOnClickListener(this)
        sure_btn.setOnClickListener(this)

        recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        adapter = ModesAdapter(datas)
        adapter.onItemChildClickListener =
            BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
                when {
                    // Win and loss taps do nothing until a template has loaded, because the
                    // dialog's choices come from betAutoData.enable.
                    view?.id == R.id.win_mode_layout -> {
                        if (betAutoData == null) {
                            return@OnItemChildClickListener
                        }
                        BetModeListDialog.Builder(this)
                            .setModeList(betAutoData!!.enable)
                            .setOnCheckListener(object : BetModeListDialog.OnCheckModeListener {
                                override fun onChooseMode(mode: BetCustomPattern.EnableBean) {
                                    // Edits the row object in place; uploadData sends datas as it
                                    // stands, so this choice goes into userSets on the next
                                    // submit.
                                    datas.get(position).winModel = mode.id
                                    datas.get(position).winName = mode.name
                                    adapter.notifyItemChanged(position)
                                }
                            })
                            .show()
                    }
                    view?.id == R.id.loss_mode_layout -> {
                        if (betAutoData == null) {
                            return@OnItemChildClickListener
                        }
                        BetModeListDialog.Builder(this)
                            .setModeList(betAutoData!!.enable)
                            .setOnCheckListener(object : BetModeListDialog.OnCheckModeListener {
                                override fun onChooseMode(mode: BetCustomPattern.EnableBean) {
                                    // The loss choice is stored with its display name in loseName,
                                    // which is the field convert reads for the loss column.
                                    datas.get(position).lossModel = mode.id
                                    datas.get(position).loseName = mode.name
                                    adapter.notifyItemChanged(position)
                                }
                            })
                            .show()
                    }

                }
            }
        recyclerView.adapter = adapter
    }

    // The right-hand title button opens BetAutoDialog with no further setup.
    override fun onRightClick(view: View) {
        super.onRightClick(view)
        BetAutoDialog.Builder(this)
            .show()
    }

    // Shows the cached bean balance straight away; getTemplateData later replaces it with the
    // server's figure.
    override fun initData() {
        my_bean_tv.text =
            MoneyTextUtil.addComma(
                UserUtil.getInstance(this).getUserEntity()?.subScriber?.beans.toString()
            )
        getTemplateData()
    }

    // Repeats initData's work so that coming back from another screen, such as BetCustomActivity
    // opened from the empty-mode tip, reloads the modes and balance.
    override fun onRestart() {
        super.onRestart()
        my_bean_tv.text =
            MoneyTextUtil.addComma(
                UserUtil.getInstance(this).getUserEntity()?.subScriber?.beans.toString()
            )
        getTemplateData()
    }

    private fun getTemplateData() {
        // Default path for unknown betType; the when below overrides it for the five known codes.
        var type = "enjoy/luck/auto/index"
        when (betType) {
            111 -> type = "enjoy/fast/auto/index"
            222 -> type = "enjoy/luck/auto/index"
            333 -> type = "enjoy/joy/auto/index"
            444 -> type = "enjoy/cana/auto/index"
            555 -> type = "enjoy/sgp/auto/index"
        }
        NetWorkManager.ApiGet(type)
            .tag(this)
            .request(object : ACallback<BetAutoData>() {
                override fun onSuccess(data: BetAutoData) {
                    betAutoData = data
                    if (betAutoData != null) {
                        // checkData strips commas before parsing this text, so it accepts both
                        // this plain number and the comma-formatted one.
                        my_bean_tv.text = data.beans.toString()
                        // autoStatus -1 means auto betting is not running: the button offers to
                        // open it, and the form gets 500 phases, 0 and 0 bean limits, and the mode
                        // passed in through the extras.
                        if (betAutoData!!.autoStatus == -1) {
                            sure_btn.text = resources.getString(R.string.bet_auto_open)
                            phase_edit.setText("500")
                            phase_edit.setSelection(phase_edit.text.length)
                            // Without a "modeId" extra this becomes -1, and checkData blocks
                            // submission until a start mode is picked.
                            indexModeId = intent.getIntExtra("modeId", -1)
                            if (intent.getStringExtra("modename") != null) {
                                modeName = intent.getStringExtra("modename")!!
                                mode_name.text = modeName.toString()
                                mode_name.setTextColor(
                                    ContextCompat.getColor(
                                        this@AutoBetActivity,
                                        R.color.text_color_black
                                    )
                                )
                            }
                            // indexNumberId is not set in this branch, so the user must pick a
                            // starting phase before checkData passes, unless an earlier load
                            // already set it.
                            bean_min_edit.setText("0")
                            bean_max_edit.setText("0")

                        } else {
                            // Auto betting is running: the saved userSet is restored into both the
                            // visible fields and the index fields, and the button now leads to
                            // stopData.
                            sure_btn.text = resources.getString(R.string.bet_auto_close)
                            indexModeId = betAutoData!!.userSet.id
                            indexNumberId = betAutoData!!.userSet.betStartNumber
                            mode_name.text = betAutoData!!.userSet.name.toString()
                            mode_name.setTextColor(
                                ContextCompat.getColor(
                                    this@AutoBetActivity,
                                    R.color.text_color_black
                                )
                            )
                            start_phase.text = betAutoData!!.userSet.betNumber.toString()
                            start_phase.setTextColor(
                                ContextCompat.getColor(
                                    this@AutoBetActivity,
                                    R.color.text_color_black
                                )
                            )
                            phase_edit.setText(betAutoData!!.userSet.betTotalCount.toString())
                            phase_edit.setSelection(phase_edit.text.length)
                            bean_min_edit.setText(betAutoData!!.userSet.lowBeans.toString())
                            bean_max_edit.setText(betAutoData!!.userSet.highBeans.toString())
                        }
                        // Cleared first so that repeated loads in onRestart do not pile up
                        // duplicate entries in the starting-phase dialog.
                        numberList.clear()
                        if (betAutoData!!.betNumber != null && betAutoData!!.betNumber.size > 0) {
                            numberList.addAll(betAutoData!!.betNumber)
                        }
                        datas.clear()
                        // Modes without a win/loss template fall back to themselves
                        for (i in 0 until betAutoData!!.enable.size) {
                            // The fallback writes back into betAutoData.enable. For example, a
                            // mode with id 7 and winModel 0 gets winModel 7, and its row then
                            // shows its own name in the win column.
                            if (betAutoData!!.enable[i].winModel <= 0) {
                                betAutoData!!.enable[i].winModel = betAutoData!!.enable[i].id
                            }
                            if (betAutoData!!.enable[i].lossModel <= 0) {
                                betAutoData!!.enable[i].lossModel = betAutoData!!.enable[i].id
                            }
                            // The name lookups run after the fallback above, so a mode with a
                            // default of 0 still gets a name.
                            var onlineTitle = getTemplateNameById(betAutoData!!.enable[i].winModel)
                            var offlineTitle = getTemplateNameById(betAutoData!!.enable[i].lossModel)
                            datas.add(
                                LocalBetAutoData(
                                    betAutoData!!.enable[i].id,
                                    betAutoData!!.enable[i].name,
                                    betAutoData!!.enable[i].winModel,
                                    onlineTitle,
                                    betAutoData!!.enable[i].lossModel,
                                    offlineTitle
                                )
                            )
                        }
                        // One full refresh, because every row may have changed.
                        adapter.notifyDataSetChanged()
                    }
                }

                // checkCode sees the error code before the message is shown as a toast.
                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(this@AutoBetActivity, errMsg)
                }
            })
    }

    // Linear search of betAutoData.enable that returns the first matching name. It returns an
    // empty string when there is no template, the list is empty or the id is not found.
    private fun getTemplateNameById(id: Int): String {
        var name = ""
        if (betAutoData != null && betAutoData!!.enable != null && betAutoData!!.enable.size > 0) {
            for (i in 0 until betAutoData!!.enable.size) {
                if (id == betAutoData!!.enable[i].id) {
                    name = betAutoData!!.enable[i].name
                    break
                }
            }
        }
        return name
    }

    // No code in this class reads or assigns mdDisposable.
    private var mdDisposable: Disposable? = null
    // Stops the countdown while the screen is in the background; onResume fetches fresh timer data
    // before starting it again.
    override fun onPause() {
        super.onPause()
        bet_timer_view.disposeTimer()
    }

    override fun onResume() {
        super.onResume()
        bet_timer_view.getTimerData()
        bet_timer_view.startTimer()
    }

    private var topData: Speed28Info? = null


    // Runs the checks in order, and the first one that fails shows its own tip and returns false.
    // Mode and starting phase must be chosen, and the phase count must be non-empty and within 1
    // to 5000, so 5000 passes and 5001 fails. Both bean limits must be non-empty, but they are not
    // compared with each other.
    private fun checkData(): Boolean {
        if (indexModeId == -1) {
            ToastUtil.shortshow(this, getString(R.string.bet_auto_tip_1))
            return false
        }
        if (indexNumberId == -1) {
            ToastUtil.shortshow(this, getString(R.string.bet_auto_tip_2))
            return false
        }
        if (TextUtils.isEmpty(phase_edit.text)) {
            ToastUtil.shortshow(this, getString(R.string.bet_auto_tip_3))
            return false
        }
        if (phase_edit.text.toString().toInt() <= 0) {
            ToastUtil.shortshow(this, getString(R.string.bet_auto_tip_4))
            return false
        }
        if (phase_edit.text.toString().toInt() > 5000) {
            ToastUtil.shortshow(this, getString(R.string.bet_auto_tip_5))
            return false
        }
        // bean is parsed here, but no later check in this method uses it.
        var bean = my_bean_tv.text.toString().replace(",", "").toLongOrNull()
        if (TextUtils.isEmpty(bean_min_edit.text) || TextUtils.isEmpty(bean_max_edit.text)) {
            ToastUtil.shortshow(this, getString(R.string.bet_auto_tip_6))
            return false
        }
        return true
    }


    // Set in initView before any callback can call notifyDataSetChanged on it.
    lateinit var adapter: ModesAdapter
    val datas: ArrayList<LocalBetAutoData> = arrayListOf()
    // Null until the first successful fetch; the click handlers return early while it is null.
    var betAutoData: BetAutoData? = null
    // Source for BetNumberListDialog; it stays empty if the server sends no betNumber entries.
    val numberList = arrayListOf<BetAutoData.BetNumberBean>()

    // Inner class, so its row click ids reach the listener installed in initView.
    inner class ModesAdapter(dataList: List<LocalBetAutoData>) :
        BaseQuickAdapter<LocalBetAutoData, BaseViewHolder>(R.layout.item_auto_bet_mode, dataList) {
        // Each of the three texts uses the sp_12 size when longer than 5 characters and sp_14
        // otherwise; a six-character mode name, for example, is drawn smaller. The sizes are
        // applied in pixels taken from the dimension resources.
        override fun convert(helper: BaseViewHolder, item: LocalBetAutoData) {
            var itemTv = helper.getView<TextView>(R.id.bottom_item_text)
            var winModeTv = helper.getView<TextView>(R.id.win_mode_name)
            var lossModeTv = helper.getView<TextView>(R.id.loss_mode_name)
            itemTv.text = item.name.toString()
            if (item.name.length > 5) {
                itemTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.resources.getDimensionPixelSize(R.dimen.sp_12).toFloat())
            } else {
                itemTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.resources.getDimensionPixelSize(R.dimen.sp_14).toFloat())
            }
            winModeTv.text = item.winName.toString()
            if (item.winName.length > 5) {
                winModeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.resources.getDimensionPixelSize(R.dimen.sp_12).toFloat())
            } else {
                winModeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.resources.getDimensionPixelSize(R.dimen.sp_14).toFloat())
            }
            lossModeTv.text = item.loseName.toString()
            if (item.loseName.length > 5) {
                lossModeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.resources.getDimensionPixelSize(R.dimen.sp_12).toFloat())
            } else {
                lossModeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.resources.getDimensionPixelSize(R.dimen.sp_14).toFloat())
            }
            // Registers the two cells as child-click targets; without this, initView's
            // OnItemChildClickListener never fires.
            helper.addOnClickListener(R.id.win_mode_layout)
                .addOnClickListener(R.id.loss_mode_layout)
        }

    }

    // -1 means nothing has been chosen yet, and checkData treats it that way.
    var indexNumberId = -1
    var indexModeId = -1
    var modeName = ""

    // Handles the three form controls; the row cells use the adapter listener instead.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.start_mode_layout -> {
                if (betAutoData == null) {
                    return
                }
                // With no enabled modes, a tip dialog is shown instead; accepting it opens
                // BetCustomActivity with the same game type and a viewtype of 0.
                if (betAutoData!!.enable != null && betAutoData!!.enable.size > 0) {
                    BetModeListDialog.Builder(this)
                        .setModeList(betAutoData!!.enable)
                        .setOnCheckListener(object : BetModeListDialog.OnCheckModeListener {
                            override fun onChooseMode(mode: BetCustomPattern.EnableBean) {
                                mode_name.text = mode.name.toString()
                                mode_name.setTextColor(
                                    ContextCompat.getColor(
                                        this@AutoBetActivity,
                                        R.color.text_color_black
                                    )
                                )
                                // Only the id is kept for submission; modeName is not updated by
                                // this choice.
                                indexModeId = mode.id
                            }
                        })
                        .show()
                } else {
                    CommomTipDialog.Builder(this@AutoBetActivity)
                        .setContentText("请先编辑模式")
                        .setButtonTxt("我要编辑")
                        .setOnCheckListener(object : CommomTipDialog.OnCheckListener {
                            override fun OnAgree() {
                                val intent =
                                    Intent(this@AutoBetActivity, BetCustomActivity::class.java)
                                intent.putExtra("type", betType)
                                intent.putExtra("viewtype", 0)
                                startActivity(intent)
                            }
                        })
                        .show()
                }
            }
            R.id.start_phase_layout -> {
                // This dialog opens even before any template has loaded, in which case numberList
                // is empty.
                BetNumberListDialog.Builder(this)
                    .setNumberList(numberList)
                    .setOnCheckListener(object : BetNumberListDialog.OnCheckNumberListener {
                        override fun onChooseNumber(number: BetAutoData.BetNumberBean) {
                            start_phase.text = number.betNumber.toString()
                            start_phase.setTextColor(
                                ContextCompat.getColor(
                                    this@AutoBetActivity,
                                    R.color.text_color_black
                                )
                            )
                            indexNumberId = number.id
                        }
                    }).show()
            }
            R.id.sure_btn -> {
                if (betAutoData == null) {
                    return
                }
                // The same button starts or stops, depending on the locally held autoStatus.
                if (betAutoData!!.autoStatus == -1) {
                    uploadData()
                } else {
                    stopData()
                }
            }
        }
    }


    // Sends nothing if checkData fails. Otherwise autoUserSet carries the chosen start mode,
    // starting phase, phase count and bean limits, and userSets carries every row's win and loss
    // mapping.
    private fun uploadData() {
        if (checkData()) {
            val uploadData = AutoBetUpData()
            val autoUserSetBean = AutoBetUpData.AutoUserSetBean()
            autoUserSetBean.id = indexModeId
            autoUserSetBean.betStartNumber = indexNumberId
            autoUserSetBean.betTotalCount = phase_edit.text.toString().toInt()
            autoUserSetBean.lowBeans = bean_min_edit.text.toString().toInt()
            autoUserSetBean.highBeans = bean_max_edit.text.toString().toLong()

            uploadData.autoUserSet = autoUserSetBean
            uploadData.userSets = arrayListOf()
            uploadData.userSets.addAll(datas)
            var type = "enjoy/luck/auto/betting"
            when (betType) {
                111 -> type = "enjoy/fast/auto/betting"
                222 -> type = "enjoy/luck/auto/betting"
                333 -> type = "enjoy/joy/auto/betting"
                444 -> type = "enjoy/cana/auto/betting"
                555 -> type = "enjoy/sgp/auto/betting"
            }
            // Disabled for the length of the request and re-enabled in both callbacks, so a second
            // tap cannot send a duplicate request.
            sure_btn.isEnabled = false
            NetWorkManager.ApiPost(type)
                .setJson(GsonUtil.gson().toJson(uploadData))
                .tag(this)
                .request(object : ACallback<String>() {
                    override fun onSuccess(data: String) {
                        ToastUtil.shortshow(this@AutoBetActivity, getString(R.string.bet_success))
                        // Flipping the flag locally means the next tap calls stopData without
                        // reloading the template.
                        betAutoData!!.autoStatus = 1
                        sure_btn.text = resources.getString(R.string.bet_auto_close)
                        sure_btn.isEnabled = true
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        checkCode(errCode, errMsg)
                        ToastUtil.shortshow(this@AutoBetActivity, errMsg)
                        sure_btn.isEnabled = true
                    }
                })
        }
    }


    // Sends the stop request for the current game type with no body and no validation.
    private fun stopData() {
        var type = "enjoy/luck/stop/betting"
        when (betType) {
            111 -> type = "enjoy/fast/stop/betting"
            222 -> type = "enjoy/luck/stop/betting"
            333 -> type = "enjoy/joy/stop/betting"
            444 -> type = "enjoy/cana/stop/betting"
            555 -> type = "enjoy/sgp/stop/betting"
        }
        sure_btn.isEnabled = false
        NetWorkManager.ApiPost(type)
            .tag(this)
            .request(object : ACallback<String>() {
                override fun onSuccess(data: String) {
                    ToastUtil.shortshow(
                        this@AutoBetActivity,
                        resources.getString(R.string.title_LuckySixteenAutoBetActivity) + "已停止"
                    )
                    // Returns the screen to its not-running state; the form fields keep their
                    // values, so the user can start again straight away.
                    betAutoData!!.autoStatus = -1
                    sure_btn.text = resources.getString(R.string.bet_auto_open)
                    sure_btn.isEnabled = true
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(this@AutoBetActivity, errMsg)
                    sure_btn.isEnabled = true
                }
            })
    }
}
