/*
 * Shows the result of grabbing one red packet. It loads the current member's avatar and name, and
 * in parallel posts a rush request for the packet id passed in the launching intent. The response
 * type switches the layout between a received-money view and a none-left view. The outcome is
 * written back onto the activity's own intent as "red_packet_state", which is returned with
 * RESULT_OK on back press. Received entries are appended to datas and listed by the inner adapter.
 */
package com.evdevik.jujuwan.chat.redpacket

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fr.image.ImageLoader
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.entity.RedPacketInfo
import com.evdevik.jujuwan.entity.UserEntity
import com.evdevik.jujuwan.logic.my.AccountDetailActivity
import com.evdevik.jujuwan.ui.load.CustomLoadMoreView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import kotlinx.android.synthetic.main.activity_get_red_packet.*

class ReceiveRedPacketActivity : BaseActivity(), View.OnClickListener {

    // Shared with the adapter and filled only in the rush success callback, myInfo entries first,
    // then list entries.
    var datas = ArrayList<RedPacketInfo.ListBean>()
    // The rush success callback calls setNewData on this, so initView must assign it before that
    // callback runs.
    lateinit var adapter: RedDetailAdapter

    override fun autoDarkModeEnable(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_get_red_packet
    }

    override fun getTitleId(): Int {
        return R.id.title_bar
    }

    override fun initView() {
        // This row is the only view routed to onClick.
        findViewById<LinearLayout>(R.id.ll_look_detail).setOnClickListener(this)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = RedDetailAdapter(datas)
        recyclerView.adapter = adapter
        // Load-more is enabled so that loadMoreEnd in the rush callback can show the custom
        // end-of-list footer.
        adapter.setEnableLoadMore(true)
        adapter.setLoadMoreView(CustomLoadMoreView())
        // 不加载更多，列表一次取完
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {

        }, recyclerView)
    }

    // The caller always gets RESULT_OK, and must read "red_packet_state" to learn the outcome; the
    // extra is absent if no response has arrived yet.
    override fun onBackPressedSupport() {
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    // Each row shows the username, createdate formatted by AppDateMgr.parseMm_DdHhMm, and money
    // with comma grouping from MoneyTextUtil.addComma.
    inner class RedDetailAdapter(data: List<RedPacketInfo.ListBean>) : BaseQuickAdapter<RedPacketInfo.ListBean, BaseViewHolder>(R.layout.item_red_detail, data) {
        override fun convert(helper: BaseViewHolder, item: RedPacketInfo.ListBean) {
            helper.setText(R.id.name, item.username)
            helper.setText(R.id.tv_time, AppDateMgr.parseMm_DdHhMm(item.createdate))
            helper.setText(R.id.tv_money,MoneyTextUtil.addComma("${item.money}"))
        }

    }

    override fun initData() {
        refreshUserInfo()
        // Both extras are null if the caller did not set them.
        val redPacketId = intent.getStringExtra("red_packet_id")
        val title = intent.getStringExtra("red_packet_title")
        packet_name.text = title
        NetWorkManager
            .ApiPost("user/redbag/rush")
            .addParam("turnover", redPacketId)
            .tag(this)
            .request(object : ACallback<RedPacketInfo>() {
                override fun onSuccess(t: RedPacketInfo) {
                    //0、1 领取成功
                    //2 已领取完
                    t.let {
                        // Any other type leaves the layout as it is and sets no state extra.
                        when (it.type) {

                            0, 1 -> {
                                img_have_money_bar.visibility = View.VISIBLE
                                img_no_money_bar.visibility = View.GONE
                                ll_money.visibility = View.VISIBLE
                                ll_look_detail.visibility = View.VISIBLE
                                tv_un_have.visibility = View.GONE
                                // Unlike the list rows, the headline amount is shown without comma
                                // grouping.
                                tv_money.text = "${it.money}"

                                //记录状态
                                intent.putExtra("red_packet_state", 0)
                            }
                            2 -> {
                                img_have_money_bar.visibility = View.GONE
                                img_no_money_bar.visibility = View.VISIBLE
                                ll_money.visibility = View.GONE
                                ll_look_detail.visibility = View.GONE
                                tv_un_have.visibility = View.VISIBLE
                                intent.putExtra("red_packet_state", 2)
                            }
                            else -> {}
                        }

                        t.redInfo?.let {
                            num.text = "${it.overNum}/${it.num}"
                            // For example, amount 100 and lastAmount 30 display "70/100".
                            num_money.text = "${it.amount - it.lastAmount}/${it.amount}"
                        }

                        t.myInfo?.let {
                            if (it.isNotEmpty()){
                                datas.addAll(it)
                            }
                        }
                        t.list?.let {
                            if (it.isNotEmpty()){
                                datas.addAll(it)
                            }
                        }
                        // datas is never cleared, so running this callback again would append
                        // duplicate rows.
                        adapter.setNewData(datas)
                        adapter.loadMoreEnd()
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    // State 1 marks a failed request, unlike 0 for received and 2 for none left.
                    intent.putExtra("red_packet_state", 1)
                    checkCode(code, msg)
                    ToastUtil.shortshow(this@ReceiveRedPacketActivity,msg)
                }

            })
    }

    private fun refreshUserInfo(){
        NetWorkManager
            .ApiGet("user/api/app/memberinfo")
            .tag(this)
            .request(object :ACallback<UserEntity>(){
                override fun onSuccess(t: UserEntity) {
                    // The fetched profile is stored in the shared UserUtil instance, so other
                    // screens see the refreshed member data.
                    val userUtil = UserUtil.getInstance(this@ReceiveRedPacketActivity)
                    userUtil.userEntity = t
                    // headerUrl is treated as a path and appended to a fixed host.
                    ImageLoader.loadAvatarImage(user_avatar,
                        "https://www.demo-site.example" + t.subScriber.headerUrl
                    )
                    user_name.text = t.subScriber.userName
                }

                override fun onFail(code: Int, msg: String) {
                    checkCode(code,msg)
                    ToastUtil.shortshow(activity,msg)
                }

            })
    }
    override fun statusBarColor(): Int {
        return R.color.red_18
    }

    override fun statusBarDarkFont(): Boolean {
        return false
    }

    // The title bar's right button opens MyRedPacketActivity after the base handling.
    override fun onRightClick(v: View?) {
        super.onRightClick(v)
       startActivity(MyRedPacketActivity::class.java)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.ll_look_detail ->{
                // The detail row opens AccountDetailActivity with the fixed extra "id" set to 1.
                startActivity(Intent(this,AccountDetailActivity::class.java).apply {
                    putExtra("id",1)
                })
            }
        }
    }
}
