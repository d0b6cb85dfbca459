/*
 * Fetches the friend-registration reward tiers from the server and shows them as a vertical list,
 * one row per tier. initView attaches the adapter to the fragment's datas list, and initData calls
 * getData. The success callback refills that same list and notifies the adapter, so it needs
 * listAdapter already set by initView. Each row builds its level icon's drawable name from the
 * tier id. The tier whose id equals the list size is shown as open-ended.
 */
package com.evdevik.jujuwan.logic.invitation

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.MainActivity
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.entity.ExpandRegisterConfig
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

import java.util.ArrayList

class InvationRegisterFragment : BaseFragment<MainActivity>() {

    companion object {
        /**
         * Returns a fragment with an empty arguments bundle; nothing is read from it here.
         */
        fun newInstance(): InvationRegisterFragment {
            val fragment = InvationRegisterFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in initView; reading it earlier, such as from a getData callback, throws because it
     * is lateinit.
     */
    lateinit var listAdapter: InvationRegisterAdapter
    /**
     * The adapter is built from this instance, so getData clears and refills it rather than
     * assigning a new list.
     */
    var datas: ArrayList<ExpandRegisterConfig.FriendRegistrationRewardBean> = ArrayList();


    override fun isStatusBarEnabled(): Boolean {
        // Inverts whatever the base class returns by default for this screen.
        return !super.isStatusBarEnabled()
    }

    override fun initView() {
        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(getBindingActivity(), RecyclerView.VERTICAL, false)
        listAdapter = InvationRegisterAdapter(datas)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = listAdapter


    }

    override fun getTitleId(): Int {
        return 0
    }

    override fun initData() {
        getData()
    }

    fun getData() {
        NetWorkManager.ApiGet("user/public/api/extension/friendregistrationreward")
            .tag(this)
            .request(object : ACallback<ExpandRegisterConfig>() {
                // Clearing first makes a repeated call replace the rows instead of appending a
                // second copy.
                override fun onSuccess(data: ExpandRegisterConfig) {
                    datas.clear();
                    datas.addAll(data.friendRegistrationReward);
                    listAdapter.notifyDataSetChanged()
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    // The error code goes to checkCode before the message is shown as a short
                    // toast.
                    checkCode(errCode, errMsg);
                    ToastUtil.shortshow(getBindingActivity(), errMsg);
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_invation_register
    }


    /**
     * Declared inner so convert can read the enclosing fragment's datas list; the constructor
     * parameter is not kept as a property.
     */
    inner class InvationRegisterAdapter(datas: List<ExpandRegisterConfig.FriendRegistrationRewardBean>) :
        BaseQuickAdapter<ExpandRegisterConfig.FriendRegistrationRewardBean, BaseViewHolder>(R.layout.item_invation_register, datas) {
        override fun convert(
            helper: BaseViewHolder,
            item: ExpandRegisterConfig.FriendRegistrationRewardBean
        ) {
            // The drawable name comes from the tier id, for example id 3 gives
            // "invation_lv3_open".
            helper.getView<ImageView>(R.id.img_lv).setImageResource(
                getResIdByName(
                    context!!,
                    "invation_lv" + item.id + "_open"
                )
            )
            // the last level has no upper bound
            if (item.id == datas.size) {
                helper.getView<TextView>(R.id.tv_number).text =
                    "邀请" + item.min + "人以上"
            } else {
                helper.getView<TextView>(R.id.tv_number).text =
                    "邀请" + item.min + "-" + item.max + "人"
            }

            helper.getView<TextView>(R.id.tv_gold).text =
                item.reward.toString() + "聚币"

        }

        /**
         * Looks up a drawable by name in the app's own package; getIdentifier returns 0 when no
         * resource has that name.
         */
        private fun getResIdByName(context: Context, name: String): Int {
            val applicationInfo: ApplicationInfo = context.applicationInfo
            return context.resources
                .getIdentifier(name, "drawable", applicationInfo.packageName)
        }
    }


}
