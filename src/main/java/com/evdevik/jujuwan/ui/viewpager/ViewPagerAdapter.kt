/*
 * Builds one page per membership entry of a VIP object for a ViewPager and fills each page from
 * that entry and the current user. The constructor takes the VIP object, and init keeps its entry
 * list, which sets the page count. instantiateItem inflates a page, reads the user from UserUtil
 * and shows exactly one of three sections: active membership, logged in without membership, or not
 * logged in. It then styles the page by the entry's id. destroyItem removes the view, and
 * POSITION_NONE makes every page rebuild after a data change.
 */
package com.evdevik.jujuwan.ui.viewpager

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter

import com.fr.image.ImageLoader
import com.evdevik.common.utils.AppDateMgr
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.entity.UserEntity
import com.evdevik.jujuwan.entity.VIP
import com.evdevik.jujuwan.entity.VipInfo

/**
 * Pages are plain Views, not fragments, so the adapter both creates and removes them in the
 * container.
 */
class ViewPagerAdapter(private val mContext: Context, private val vip: VIP) : PagerAdapter() {
    /**
     * The empty list set here is replaced in init before any adapter method can read it.
     */
    private var mData: ArrayList<VipInfo> = ArrayList()



    init {
        // The `as` cast does not copy, so the adapter shares the list object held by vip. If the
        // runtime list is not an ArrayList, the cast throws ClassCastException at construction.
        mData = vip.vipInfo as ArrayList<VipInfo>
    }



    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // The key object returned by instantiateItem is the page view itself, so identity with the
        // view is enough.
        return view == obj
    }


    override fun getCount(): Int {
        return mData.size
    }

    override fun getItemPosition(obj: Any): Int {
        // Returning POSITION_NONE makes ViewPager destroy and re-instantiate every page on
        // notifyDataSetChanged, so a change in login state or entry data is redrawn.
        return POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The object is the view added and returned by instantiateItem.
        container.removeView(obj as View)
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The user is read each time a page is created, so a page shows the login state at the
        // moment it was built.
        val instance = UserUtil.getInstance(mContext)
        val userEntity = instance.userEntity
        // Inflated with no parent so that it can be added to the container explicitly at the end.
        val view = View.inflate(
            mContext,
            R.layout.layout_vip_info, null
        )
        val layout = view.findViewById<FrameLayout>(R.id.fl_root)
        val vipNotOpenUnloginLayout = view.findViewById<ConstraintLayout>(R.id.vip_not_open_unlogin)
        val vipNotOpenLoginLayout = view.findViewById<ConstraintLayout>(R.id.vip_not_open_login)
        val vipOpenLayout = view.findViewById<ConstraintLayout>(R.id.vip_open)

        val vipNameNotLogin = view.findViewById<TextView>(R.id.vip_name_not_login)
        val vipName = view.findViewById<TextView>(R.id.vip_name)
        val userAvatar = view.findViewById<ImageView>(R.id.user_avatar)
        val userId = view.findViewById<TextView>(R.id.user_id)
        val userAvatarOpen = view.findViewById<ImageView>(R.id.user_avatar_open)
        val userNameOpen = view.findViewById<TextView>(R.id.user_name_open)
        val vipOpenImg = view.findViewById<ImageView>(R.id.vip_open_img)
        val vipOverTime = view.findViewById<TextView>(R.id.vip_over_time)
        val vipSalaryCoin = view.findViewById<TextView>(R.id.vip_salary_coin)
        val vipSalaryBean = view.findViewById<TextView>(R.id.vip_salary_bean)
        val vipGameSalary = view.findViewById<TextView>(R.id.vip_game_salary)
        val vipInfo = mData[position]
        // A non-blank endTime alone means the membership is active, and it is checked before
        // login. This branch dereferences userEntity and its subScriber with !!, so both must be
        // non-null whenever an entry has an endTime.
        if (!vipInfo.endTime.isNullOrBlank()){//已开通VIP，endTime 不为空
            vipNotOpenUnloginLayout.visibility = View.GONE
            vipNotOpenLoginLayout.visibility = View.GONE
            vipOpenLayout.visibility = View.VISIBLE
            ImageLoader.loadAvatarImage(
                mContext, userAvatarOpen, "https://www.vipgames.example" + userEntity!!.subScriber!!.headerUrl
            )
            userNameOpen.text = "ID:${userEntity.id.toString()}"
            // Wage totals come from the VIP object, not from the entry, so every active page shows
            // the same three values.
            vipSalaryCoin.text = MoneyTextUtil.addComma(vip.sumCoinsWage.toString())
            vipSalaryBean.text = MoneyTextUtil.addComma(vip.sumBeansWage.toString())
            vipGameSalary.text = MoneyTextUtil.addComma(vip.happyWage.toString())
        }else {
            when {
                // A null user entity is treated as not logged in.
                userEntity == null -> {//未开通VIP，且未登录
                    vipNotOpenUnloginLayout.visibility = View.VISIBLE
                    vipNotOpenLoginLayout.visibility = View.GONE
                    vipOpenLayout.visibility = View.GONE
                }
                else -> {//已登录，但未开通VIP
                    vipNotOpenUnloginLayout.visibility = View.GONE
                    vipNotOpenLoginLayout.visibility = View.VISIBLE
                    vipOpenLayout.visibility = View.GONE
                    // userEntity is smart-cast to non-null here, but subScriber still needs !!.
                    ImageLoader.loadAvatarImage(
                        mContext, userAvatar, "https://www.vipgames.example" + userEntity.subScriber!!.headerUrl
                    )
                    userId.text = "ID:${userEntity.id.toString()}"
                }
            }
        }

        // The id picks a colour theme: 2 green, 3 blue, 5 red, 6 purple. Any other id keeps the
        // layout's default background and name texts. For example, id 3 with name "A" sets vipName
        // to the vip_blue string followed by "(A)".
        when (mData[position].id) {
            2 -> {
                layout.background =
                    ContextCompat.getDrawable(mContext, R.mipmap.vip_green_home_icon)
                vipNameNotLogin.text = mContext.resources.getString(R.string.vip_green)
                vipName.text = "${mContext.resources.getString(R.string.vip_green)}(${vipInfo.name})"
                // The expiry text and icon are set only for an active membership. The colour name
                // is prefixed to the vip_time format filled with the date from parseYyyyMmDd.
                if (!vipInfo.endTime.isNullOrBlank()){
                    vipOpenImg.setImageResource(R.mipmap.vip_green_home_icon)
                    vipOverTime.text = "${mContext.resources.getString(R.string.vip_green)}${String.format(
                        mContext.resources.getString(
                            R.string.vip_time
                        ), AppDateMgr.parseYyyyMmDd(vipInfo.endTime)
                    )}"
                }
            }
            3 -> {
                layout.background = ContextCompat.getDrawable(mContext, R.mipmap.vip_blue_home_icon)
                vipNameNotLogin.text = mContext.resources.getString(R.string.vip_blue)
                vipName.text = "${mContext.resources.getString(R.string.vip_blue)}(${vipInfo.name})"
                if (!vipInfo.endTime.isNullOrBlank()){
                    vipOpenImg.setImageResource(R.mipmap.vip_blue_home_icon)
                    vipOverTime.text = "${mContext.resources.getString(R.string.vip_blue)}${String.format(
                        mContext.resources.getString(
                            R.string.vip_time
                        ), AppDateMgr.parseYyyyMmDd(vipInfo.endTime)
                    )}"
                }
            }
            5 -> {
                layout.background = ContextCompat.getDrawable(mContext, R.mipmap.vip_red_home_icon)
                vipNameNotLogin.text = mContext.resources.getString(R.string.vip_red)
                vipName.text = "${mContext.resources.getString(R.string.vip_red)}(${vipInfo.name})"
                if (!vipInfo.endTime.isNullOrBlank()){
                    vipOpenImg.setImageResource(R.mipmap.vip_red_home_icon)
                    vipOverTime.text = "${mContext.resources.getString(R.string.vip_red)}${String.format(
                        mContext.resources.getString(
                            R.string.vip_time
                        ), AppDateMgr.parseYyyyMmDd(vipInfo.endTime)
                    )}"
                }
            }
            6 -> {
                layout.background = ContextCompat.getDrawable(mContext, R.mipmap.vip_purple_home_icon)
                vipNameNotLogin.text = mContext.resources.getString(R.string.vip_purple)
                vipName.text = "${mContext.resources.getString(R.string.vip_purple)}(${vipInfo.name})"
                if (!vipInfo.endTime.isNullOrBlank()){
                    vipOpenImg.setImageResource(R.mipmap.vip_purple_home_icon)
                    vipOverTime.text = "${mContext.resources.getString(R.string.vip_purple)}${String.format(
                        mContext.resources.getString(
                            R.string.vip_time
                        ), AppDateMgr.parseYyyyMmDd(vipInfo.endTime)
                    )}"
                }
            }
        }
        // ViewPager needs the page attached to the container before returning. The same view is
        // the key later matched in isViewFromObject and removed in destroyItem.
        container.addView(view)
        return view
    }




}
