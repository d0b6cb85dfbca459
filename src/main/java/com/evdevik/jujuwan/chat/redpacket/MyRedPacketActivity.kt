/*
 * Shows a paged list of red packet records with the current user's avatar and name. initData
 * fetches the user info and the first page of records. That first page replaces the list and fills
 * the count and sum views. loadMore runs when the adapter reaches the end of the list; it fetches
 * the next page and appends it. Both requests share datas with the adapter, and pageIndex holds
 * the last page requested, which is rolled back when a page fails.
 */
package com.evdevik.jujuwan.chat.redpacket

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView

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
import com.evdevik.jujuwan.config.ConfigInfo
import com.evdevik.jujuwan.entity.RedPacketRecord
import com.evdevik.jujuwan.entity.UserEntity
import com.evdevik.jujuwan.ui.load.CustomLoadMoreView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import kotlinx.android.synthetic.main.activity_my_red_packet.*

class MyRedPacketActivity : BaseActivity() {
    // Backing list passed to the adapter; initData clears and refills it, and loadMore appends to
    // it, so it holds every loaded page in order.
    var datas = ArrayList<RedPacketRecord.ListBean>()
    lateinit var adapter: RedDetailAdapter
    // Page number of the last page requested, starting at 1, so initData asks for the first page
    // and the first loadMore asks for page 2.
    private var pageIndex = 1

    override fun initView() {
        recyclerView.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        //设置适配器
        adapter = RedDetailAdapter(datas)
        recyclerView.setAdapter(adapter)
        adapter.setEnableLoadMore(true)
        adapter.setLoadMoreView(CustomLoadMoreView())
        // Called by the adapter when the list is scrolled to its end; it fetches and appends the
        // next page.
        adapter.setOnLoadMoreListener({

            loadMore()
        }, recyclerView)
    }

    override fun initData() {
        refreshUserInfo()
        // Requests page pageIndex, with ConfigInfo.PAGE_COUND rows per page.
        NetWorkManager.ApiGet("user/redbag/record").addParam("pagenum", pageIndex.toString() + "")
            .addParam("pagesize", ConfigInfo.PAGE_COUND.toString() + "")
            .tag(this@MyRedPacketActivity)
            .request(object : ACallback<RedPacketRecord>() {
                override fun onSuccess(redPacketRecord: RedPacketRecord) {
                    // Clearing before addAll means a repeated first-page load replaces the rows
                    // instead of duplicating them.
                    datas.clear()
                    packet_info.text = "收到${redPacketRecord.total}个红包，共聚豆"
                    tv_money.setText(redPacketRecord.sum.toString())
                    datas.addAll(redPacketRecord.list);
                    adapter.setNewData(datas)
                    // Marks the first page as loaded, so scrolling to the bottom triggers
                    // loadMore for the next page.
                    adapter.loadMoreComplete()
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(this@MyRedPacketActivity, errMsg)
                }
            })

    }

    override fun autoDarkModeEnable(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {

        return R.layout.activity_my_red_packet

    }

    override fun getTitleId(): Int {
        return com.today.step.lib.R.id.title_bar
    }

    override fun statusBarColor(): Int {
        return R.color.red_18
    }

    override fun statusBarDarkFont(): Boolean {
        return false
    }

    private fun loadMore() {
        // Incremented before the request so it asks for the following page, e.g. 1 becomes 2 after
        // the first page; onFail undoes this.
        pageIndex++;
        NetWorkManager.ApiGet("user/redbag/record").addParam("pagenum", pageIndex.toString() + "")
            .addParam("pagesize", ConfigInfo.PAGE_COUND.toString() + "")
            .tag(this@MyRedPacketActivity)
            .request(object : ACallback<RedPacketRecord>() {
                override fun onSuccess(record: RedPacketRecord) {
                    // A null or empty page means there is nothing more to load, so loadMoreEnd
                    // marks the list as fully loaded. Otherwise the rows are appended and
                    // loadMoreComplete lets the next scroll to the end load again.
                    if (record.list != null && record.list.size > 0) {
                        datas.addAll(record.list)
                        adapter.notifyDataSetChanged()
                        adapter.loadMoreComplete()
                    } else {
                        adapter.loadMoreEnd()
                    }
                }


                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    // The rollback makes the next attempt retry the same page. For example, a
                    // failed page 3 leaves pageIndex at 2, so the next loadMore asks for 3 again.
                    pageIndex--;
                    adapter.loadMoreFail()
                    ToastUtil.shortshow(this@MyRedPacketActivity, errMsg)
                }
            })
    }

    // Binds each record's user name, formatted creation date and comma-grouped amount into an
    // item_red_detail row.
    inner class RedDetailAdapter(data: List<RedPacketRecord.ListBean>) :
        BaseQuickAdapter<RedPacketRecord.ListBean, BaseViewHolder>(
            R.layout.item_red_detail, data
        ) {

        override fun convert(helper: BaseViewHolder, item: RedPacketRecord.ListBean) {
            helper.setText(R.id.tv_name, item.username)
            helper.setText(R.id.tv_time, AppDateMgr.parseMm_DdHhMm(item.createdate))
            helper.setText(R.id.tv_money, MoneyTextUtil.addComma(item.money.toString()))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshUserInfo() {
        // Runs apart from the record requests. On success it stores the returned entity on
        // UserUtil's instance, then loads the avatar and sets the name view.
        NetWorkManager.ApiGet("user/api/app/memberinfo")
            .tag(this)
            .request(object : ACallback<UserEntity>() {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(subscriberEntity: UserEntity) {
                    val instance = UserUtil.getInstance(this@MyRedPacketActivity)
                    instance.userEntity = subscriberEntity
                    val avatarIV: ImageView = findViewById(R.id.user_avatar)
                    ImageLoader.loadAvatarImage(
                        avatarIV,
                        "https://www.app-host.example" + subscriberEntity.subScriber.headerUrl
                    )
                    val user_name: TextView = findViewById(R.id.user_name)
                    user_name.text = subscriberEntity.subScriber.userName
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(activity, errMsg)
                }
            })
    }

}
