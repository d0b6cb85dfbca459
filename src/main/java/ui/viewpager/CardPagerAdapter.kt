/*
 * Builds one card page per record in a list for a ViewPager, inflating a card layout and filling
 * its image, send button and hint from the record's card state and ownership. Each page's view is
 * added to the container in instantiateItem, serves as that page's key and is removed again in
 * destroyItem. The public opening flag is read at click time to block sending. Calling
 * notifyDataSetChanged(true) briefly sets myNotify so that every page reports POSITION_NONE and is
 * rebuilt.
 */
package ui.viewpager

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter

import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.entity.CardData
import com.evdevik.jujuwan.logic.card.CardSendActivity
import com.evdevik.jujuwan.logic.login.LoginActivity

import java.util.ArrayList

/**
 * 卡片pager适配器
 */
class CardPagerAdapter(mContext: Context,mData: ArrayList<CardData.RecordListBean>) : PagerAdapter() {

    private var mContext: Context
    private var mData: ArrayList<CardData.RecordListBean> = ArrayList()
    /**
     * Read when the send button is tapped rather than when the page is built, so changing it also
     * affects pages already on screen.
     */
    var opening: Boolean = false

    init {
        this.mContext = mContext
        this.mData = mData
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View = View.inflate(mContext, R.layout.layout_card_info, null)
        val cardbg = view.findViewById<FrameLayout>(R.id.card_bg)
        val card = view.findViewById<ImageView>(R.id.img_positive)

        // The image name is the prefix plus the card type, so type 3 gives brother_l_3, looked up
        // among the mipmap resources.
        card.setImageResource(getResIdByName(mContext, "brother_l_" + mData[position].cardtype))
        val send_card = view.findViewById<FrameLayout>(R.id.send_card)
        val send_card_tv = view.findViewById<TextView>(R.id.send_card_tv)
        val un_activation_tip = view.findViewById<TextView>(R.id.un_activation_tip)
        // State 0 means not yet activated and state 1 means activated; any other value is shown as
        // having no card.
        if (mData[position].cardstate == 0) { //未激活状态
            if (mData[position].isown == 1) {
                un_activation_tip.setText("您完成首次提现即可激活成功")
            }else{
                un_activation_tip.setText("好友完成首次提现即可激活成功")
            }
            send_card.setBackgroundResource(R.mipmap.send_card_t)
            send_card_tv.setText(mContext.getResources().getString(R.string.card_wait_activation))
            send_card_tv.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_white))
        } else if (mData[position].cardstate == 1) { //激活状态
            send_card.setBackgroundResource(R.mipmap.send_card_g)
            // Request code 1001 marks the send screen in the activity's result. The context must
            // be a FragmentActivity, or the cast throws when the button is clicked.
            send_card.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if(opening){
                        ToastUtil.shortshow(mContext,"卡片提示：开奖中暂停赠送")
                    }else {
                        (mContext as FragmentActivity).startActivityForResult(Intent(mContext, CardSendActivity::class.java), 1001)
                    }
                }
            })
            send_card_tv.setText(mContext.getResources().getString(R.string.card_has_activation))
            // When gainid differs from userid, the card is labelled as a gift from a friend and
            // the button is set not clickable.
            if(mData[position].gainid!=mData[position].userid){
                send_card_tv.setText("好友赠送")
                send_card.isClickable=false;
            }
            un_activation_tip.visibility = View.GONE
        } else {
            send_card.setBackgroundResource(R.mipmap.send_card_t)
            send_card_tv.setText(mContext.getResources().getString(R.string.card_no_activation))
            send_card_tv.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_white))
            // Only a logged-out user gets a click handler here, which opens login with request
            // code 1000; for a logged-in user the button has no handler.
            val userEntity = UserUtil.getInstance(mContext).userEntity
            if (userEntity == null) { //未登录情况下
                send_card.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        (mContext as FragmentActivity).startActivityForResult(Intent(mContext, LoginActivity::class.java), 1000)
                    }
                })
            }

            un_activation_tip.visibility = View.GONE
        }

        val tv_card_page_no = view.findViewById<TextView>(R.id.tv_card_page_no)
        // The counter shows position plus one over the total, so the second of five cards reads
        // 2/5; a single card hides the counter.
        if (mData.size > 1) {
            tv_card_page_no.text = (position + 1).toString() + "/" + mData.size
        }else{
            tv_card_page_no.visibility=View.GONE
        }
        container.addView(view)

        return view
    }

    /**
     * instantiateItem returns the inflated view itself, so a page's key and its view are the same
     * object.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    private var myNotify: Boolean = false

    /**
     * POSITION_NONE makes ViewPager destroy and re-create the page, while the default result keeps
     * existing pages in place.
     */
    override fun getItemPosition(obj: Any): Int {
        if (!myNotify) {
            return super.getItemPosition(obj)
        } else {
            return POSITION_NONE
        }
    }

    /**
     * 刷新数据
     * @param isRefresh Boolean
     */
    fun notifyDataSetChanged(isRefresh: Boolean) {
        // The flag is set only for the duration of the super call, so only positions reported
        // during that call are forced to POSITION_NONE; it is then reset so later updates keep
        // their pages.
        myNotify = isRefresh
        super.notifyDataSetChanged()
        myNotify = false
    }


    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return mData.size
    }

    /**
     * Resolves the name as a mipmap resource in the app's own package.
     */
    fun getResIdByName(context: Context,name: String): Int {
        val pkgName = context.getApplicationInfo().packageName
        // 返回0若资源没发现
        val resID = context.getResources().getIdentifier(name, "mipmap", pkgName)
        return resID
    }
}
