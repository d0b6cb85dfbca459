/*
 * Binds a user's VIP activation history to item_vip_active_history rows showing logo, name, count,
 * and start and end times. When an entry has privileges, a right-hand panel is inflated from a
 * ViewStub once per holder, cached as a view tag, and filled with a nested list built by
 * ResultDetailAdapter. Entries without privileges hide that panel if it already exists.
 */
package com.evdevik.jujuwan.adapter.vip

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fr.image.ImageLoader
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.VipActive

class VipActiveListAdapter(private val datas: List<VipActive.UserVipInfoListBean>) : BaseQuickAdapter<VipActive
.UserVipInfoListBean, BaseViewHolder>(
    R.layout.item_vip_active_history,
    datas
) {

    override fun convert(helper: BaseViewHolder, item: VipActive.UserVipInfoListBean) {
        val iconIv = helper.getView<ImageView>(R.id.vip_icon)
        val vipName = helper.getView<TextView>(R.id.vip_name)
        val vipCount = helper.getView<TextView>(R.id.vip_count)
        val vipStatus = helper.getView<TextView>(R.id.vip_status)
        val vipBegin = helper.getView<TextView>(R.id.vip_start_time)
        val vipEnd = helper.getView<TextView>(R.id.vip_end_time)
        vipName?.text = item.name
        // The count shows with an x prefix and 个 suffix, e.g. vipcount 3 gives "x3个".
        vipCount?.text = "x${item.vipcount}" + "个"
        // The logo URL is built from viplogo with a "_l.png" suffix under the fixed vip image
        // path.
        ImageLoader.loadImage(iconIv, "https://www.app-host.example/img/" + "vip/${item.viplogo}" + "_l.png")
        vipBegin.text = "开通时间：" + AppDateMgr.parseYyyyMmDdHhMm(item.begintime)
        vipEnd.text = "有效期至：" + AppDateMgr.parseYyyyMmDdHhMm(item.endTime)
        // The safe cast yields null until a bind has stored the inflated root, which sends the
        // first privileged bind to the stub instead.
        val inflatedRight = helper.itemView.getTag(R.id.viewstub_right) as? View
        if (item.privilegeInfo != null && item.privilegeInfo.size > 0) {
            // A ViewStub can inflate only once and is then replaced in the hierarchy, so the
            // inflated root is kept on the holder and reused on later binds.
            val rightRoot = inflatedRight ?: helper.getView<ViewStub>(R.id.viewstub_right)?.inflate()
            if (rightRoot != null) {
                // Each bind refreshes the title and list for the current item.
                helper.itemView.setTag(R.id.viewstub_right, rightRoot)
                // Visibility is restored because an earlier bind of an item without privileges may
                // have set this same panel to GONE.
                rightRoot.visibility = View.VISIBLE
                val rightTitleTv = rightRoot.findViewById<TextView>(R.id.right_title)
                val rightRv = rightRoot.findViewById<RecyclerView>(R.id.result_detail_pre_rv)
                rightTitleTv.text = "${item.name}特权"
                rightRv.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                rightRv.adapter = ResultDetailAdapter(item.privilegeInfo)
            }
        } else {
            // If the stub was never inflated the tag is still null and nothing is changed.
            inflatedRight?.visibility = View.GONE
        }
    }


    inner class ResultDetailAdapter(private val datas: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.item_text,
        datas
    ) {


        override fun convert(helper: BaseViewHolder, item: String) {
            val v = helper.getView<View>(R.id.tv_content)
            (v as TextView).text = item
        }

    }

}
