/*
 * Shows the shipping progress for one order: initView reads the logistics id and carrier logo from
 * the launching intent and sets up the list. initData then fetches the tracking record and fills
 * in the carrier name, waybill number, phone number and a vertical timeline of events. The copy
 * button puts the shown waybill number on the system clipboard. The activity's datas list is the
 * same list the inner LogisticsAdapter displays, so results are added to it in place and followed
 * by notifyDataSetChanged.
 */
package com.evdevik.jujuwan.logic.shop

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fr.image.ImageLoader
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.ShopLogistics
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import kotlinx.android.synthetic.main.activity_shop_logistics.*

/**
 * 物流信息
 */
class ShopLogisticsActivity : BaseActivity(), View.OnClickListener {
    // Taken from the intent extra, 0 when the extra is absent, and sent to the server as
    // goodlistid.
    private var logisticsId = 0
    private var datas = arrayListOf<ShopLogistics.LogisticDetailBean.DataBean>()
    override fun getLayoutId(): Int { return R.layout.activity_shop_logistics }
    override fun getTitleId(): Int { return R.id.title }

    override fun initView() {
        logisticsId = intent.getIntExtra("logisticsId", 0)
        val logo = intent.getStringExtra("logoimg")
        ImageLoader.loadImage(logistics_img, logo)
        tv_copy.setOnClickListener(this)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // listAdapter is lateinit and the initData callback calls notifyDataSetChanged on it, so
        // it has to be assigned here.
        listAdapter = LogisticsAdapter(datas)
        recyclerView.adapter = listAdapter
    }

    override fun initData() {
        NetWorkManager.ApiGet("user/logistic/checklogistics")
            .addParam("goodlistid", logisticsId.toString())
            .tag(this)
            .request(object : ACallback<ShopLogistics>() {
                override fun onSuccess(data: ShopLogistics) {
                    tv_deliver_company.text = data.logisticDetail.expTextName
                    tv_waybill_number.text = data.logisticDetail.mailNo
                    tv_official_phone.text = data.logisticDetail.tel
                    // Adds the events after any already in datas, without clearing them first.
                    datas.addAll(data.logisticDetail.data)
                    listAdapter.notifyDataSetChanged()
                }
                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    Toast.makeText(this@ShopLogisticsActivity, errMsg, Toast.LENGTH_SHORT).show()
                }
            })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_copy -> {
                val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the text the waybill field currently shows, not a value kept from the
                // response.
                val mClipData = ClipData.newPlainText(
                    "Label",
                    tv_waybill_number.text.toString()
                )   // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData)
                ToastUtil.shortshow(this, "运单编号 复制成功")
            }
        }
    }

    private lateinit var listAdapter: LogisticsAdapter
    inner class LogisticsAdapter(data:List<ShopLogistics.LogisticDetailBean.DataBean>) :
        BaseQuickAdapter<ShopLogistics.LogisticDetailBean.DataBean, BaseViewHolder>(
            R.layout.item_logistics, data
        ) {
        /**
         * Row 0 is shown as the current event: yellow text and the iv_new marker, while every
         * other row gets gray text and iv_old. setGone shows a view when its condition is true and
         * removes it otherwise, while setVisible only hides it and keeps its space. So with 3
         * events, row 0 hides its short line above, and row 2 drops its long line and its bottom
         * line, which closes the timeline.
         */
        override fun convert(helper: BaseViewHolder, item: ShopLogistics.LogisticDetailBean.DataBean) {
            val color = mContext.resources.getColor(if (helper.layoutPosition == 0) R.color.yellow_17 else R.color.gray_17)
            helper.setGone(R.id.iv_new, helper.layoutPosition == 0 && mData.size >0)
                .setGone(R.id.iv_old, helper.layoutPosition != 0 && mData.size>0)
                .setVisible(R.id.v_short_line, helper.layoutPosition != 0)
                .setGone(R.id.v_long_line, helper.layoutPosition != mData.size - 1)
                .setGone(R.id.v_bottom_line, helper.layoutPosition != mData.size - 1)
                .setTextColor(R.id.tv_info, color)
                .setTextColor(R.id.tv_date, color)
                .setText(R.id.tv_info, item.context)
                .setText(R.id.tv_date, item.time)
        }

    }

}
