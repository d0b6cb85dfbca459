/*
 * Shows the user's saved custom betting templates for one game type and lets the user add, delete,
 * edit or auto-bet with them. The game type comes from the launching intent as betType and picks
 * the server route for both the list request and the delete request. Each pull-to-refresh reloads
 * the shared datas list that the adapter renders and updates maxTemp, which decides whether the
 * title-bar add button opens the template editor or a membership prompt. Returning from the editor
 * with RESULT_OK, or a successful delete, starts a new refresh so the list and counts stay
 * current.
 */
package com.evdevik.jujuwan.logic.bet

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.BetCustomPattern
import com.evdevik.jujuwan.logic.vip.VipActivity
import com.evdevik.jujuwan.ui.dialog.Commom2BtnDialog
import com.evdevik.jujuwan.ui.swipemenu.EasySwipeMenuLayout
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import kotlinx.android.synthetic.main.activity_bet_mode_my.*

class BetMyModesActivity : BaseActivity(), View.OnClickListener {
    // Placeholder handed to the adapter when the server returns no enabled templates; it is
    // inflated against the RecyclerView's parent so its layout params fit that container.
    lateinit var emptyView : View
    // Backing list shared with the adapter; the refresh callback clears and refills it in place,
    // so it must stay the same instance the adapter was built with.
    val datas = ArrayList<BetCustomPattern.EnableBean>()
    lateinit var adapter: ModesAdapter
    // Template limit from the last successful load; it stays 0 until one arrives, so until then
    // the add button shows the membership dialog, because any size is >= 0.
    private var maxTemp = 0
    // Game type code; 111, 222, 333, 444 and 555 each select a route family, and any other value
    // falls back to the luck routes.
    var betType = 111
    override fun getLayoutId(): Int {
        return R.layout.activity_bet_mode_my
    }

    override fun getTitleId() = R.id.title

    override fun initView() {
        // A missing extra defaults to 111, which maps to the fast routes.
        betType = intent.getIntExtra("type", 111)
        val inflater = layoutInflater
        emptyView = inflater.inflate(R.layout.view_empty_normal, recycler.parent as ViewGroup, false)
        recycler.layoutManager = LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false)
        adapter = ModesAdapter(R.layout.item_my_mode_swip, datas)
        recycler.adapter = adapter
        initRefreshLayout()
        // autoRefresh fires the listener registered just above, so the first load starts here; the
        // listener must be set before this call.
        refreshLayout.autoRefresh()
    }

    override fun initData() {
    }

    override fun onRestart() {
        super.onRestart()
    }

    private fun initRefreshLayout() {
        refreshLayout.setOnRefreshListener {
            // Schedules the indicator to close after a 10000 ms delay, so it closes even if no
            // callback runs; both callbacks below close it as soon as the request ends.
            refreshLayout.finishRefresh(10000)
            // The template list endpoint depends on the game type
            val route = when (betType) {
                111 -> {
                    "enjoy/fast/template/list"
                }
                222 -> {
                    "enjoy/luck/template/list"
                }
                555 -> {
                    "enjoy/sgp/template/list"
                }
                444 -> {
                    "enjoy/cana/template/list"
                }
                333 -> {
                    "enjoy/joy/template/list"
                }
                else -> {
                    "enjoy/luck/template/list"
                }
            }
            NetWorkManager.ApiGet(route).tag(this)
                    .request(object : ACallback<BetCustomPattern>() {
                        override fun onSuccess(data: BetCustomPattern) {
                            refreshLayout.finishRefresh()
                            // The title shows the enabled count over the limit, e.g. two templates
                            // with maxTemp 5 give (2/5).
                            titleBar?.setRightTitle("新增(" + data.enable.size + "/" + data.maxTemp + ")")
                            maxTemp = data.maxTemp
                            datas.clear()
                            // On an empty result the list stays cleared and the adapter shows
                            // emptyView; otherwise the new templates replace the old ones.
                            if (data.enable.size <= 0) {
                                adapter.setEmptyView(emptyView)
                            } else {
                                datas.addAll(data.enable)
                            }
                            adapter.notifyDataSetChanged()
                        }

                        override fun onFail(errCode: Int, errMsg: String) {
                            checkCode(errCode, errMsg)
                            refreshLayout.finishRefresh()
                            ToastUtil.shortshow(this@BetMyModesActivity, errMsg)
                        }
                    })
        }
    }


    override fun onRightClick(v: View) {
        super.onRightClick(v)
        // Worked case: with maxTemp 3 and three templates loaded, 3 >= 3 opens the membership
        // dialog that leads to VipActivity; with two loaded, the editor opens instead.
        if (datas.size >= maxTemp) {
            Commom2BtnDialog.Builder(this)
                    .setContentSb("开通会员获取更多空白模式")
                    .setRightText("开通会员")
                    .setOnCheckListener(object : Commom2BtnDialog.OnCheckListener {
                        override fun OnAgree() {
                            startActivity(VipActivity::class.java)
                        }
                    }).show()
        } else {
            val intent = Intent(this, BetCustomActivity::class.java)
            intent.putExtra("type", betType)
            // viewtype 0 opens the editor for a new template; request code 777 is what
            // onActivityResult matches before it reloads.
            intent.putExtra("viewtype", 0)
            startActivityForResult(intent, 777)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK return from the editor reloads; a cancelled editor leaves the list as
        // it was.
        if (requestCode == 777 && resultCode == Activity.RESULT_OK) {
            refreshLayout.autoRefresh()
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }


    // An inner class, so the row listeners can read betType and refreshLayout and start activities
    // from the enclosing activity.
    inner class ModesAdapter(layoutResId: Int, data: List<BetCustomPattern.EnableBean>) : BaseQuickAdapter<BetCustomPattern.EnableBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: BetCustomPattern.EnableBean) {
            helper.setText(R.id.title, item.name.toString())
            helper.setText(R.id.allMoney, MoneyTextUtil.addComma(item.totalBeans.toString()) + "聚豆")
            // Hides the divider on the row at the last data position.
            if (helper.layoutPosition == data.size - 1) {
                helper.setVisible(R.id.line, false)
            }
            helper.getView<View>(R.id.auto_bet).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    (helper.getView<View>(R.id.es) as EasySwipeMenuLayout).resetStatus()
                    // Collapses the swipe menu before leaving, then opens auto betting with the
                    // template's id, its name and the game type.
                    val intent = Intent(this@BetMyModesActivity, AutoBetActivity::class.java)
                    intent.putExtra("modeId", item.id)
                    intent.putExtra("modename", item.name)
                    intent.putExtra("type", betType)
                    startActivity(intent)
                }
            })
            helper.getView<View>(R.id.delete_bet).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    (helper.getView<View>(R.id.es) as EasySwipeMenuLayout).resetStatus()
                    // The delete request is sent only after the user confirms in this dialog.
                    Commom2BtnDialog.Builder(this@BetMyModesActivity)
                            .setContentSb("是否删除「${item.name}」模式")
                            .setOnCheckListener(object : Commom2BtnDialog.OnCheckListener {
                                override fun OnAgree() {

                                    // The template remove endpoint depends on the game type
                                    val route = when (betType) {
                                        111 -> {
                                            "enjoy/fast/template/remove"
                                        }
                                        222 -> {
                                            "enjoy/luck/template/remove"
                                        }
                                        555 -> {
                                            "enjoy/sgp/template/remove"
                                        }
                                        444 -> {
                                            "enjoy/cana/template/remove"
                                        }
                                        333 -> {
                                            "enjoy/joy/template/remove"
                                        }
                                        else -> {
                                            "enjoy/luck/template/remove"
                                        }
                                    }
                                    // Sends the template id as a string parameter; on success a
                                    // refresh reloads both the list and the count in the add
                                    // label.
                                    NetWorkManager.ApiPost(route)
                                            .addParam("id", item.id.toString()).tag(this)
                                            .request(object : ACallback<String>() {
                                                override fun onSuccess(data: String) {
                                                    ToastUtil.shortshow(this@BetMyModesActivity, "删除成功")
                                                    refreshLayout.autoRefresh()
                                                }

                                                // On failure nothing is reloaded, so the row stays
                                                // in the list.
                                                override fun onFail(errCode: Int, errMsg: String) {
                                                    checkCode(errCode, errMsg)
                                                    ToastUtil.shortshow(this@BetMyModesActivity, errMsg)
                                                }
                                            })
                                }
                            }).show()
                }
            })
            helper.getView<View>(R.id.content).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // viewtype 1 with the template id opens the editor on an existing template; it
                    // is started without a request code, so returning from it does not trigger the
                    // 777 reload.
                    val intent = Intent(mContext, BetCustomActivity::class.java)
                    intent.putExtra("type", betType)
                    intent.putExtra("viewtype", 1)
                    intent.putExtra("id", item.id)
                    startActivity(intent)
                }
            })
        }
    }
}
