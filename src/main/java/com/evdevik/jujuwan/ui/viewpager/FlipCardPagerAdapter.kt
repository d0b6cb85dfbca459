/*
 * A ViewPager adapter that builds one flip-card page per reward entry. One face shows the open
 * time or a flip hint, and the other face shows the collected set count and the reward coins.
 * Tapping the flip trigger runs two inflated animators that rotate the positive frame out and the
 * reverse frame in, and tapping the clip layout reverses this. stateMap, keyed by position,
 * records which face each page shows, so a page rebuilt after destroyItem returns on the same
 * face. The animator listeners switch which views accept clicks. opening and open_time are read
 * only when a page is built, so pages built later are the only ones a change affects.
 */
package com.evdevik.jujuwan.ui.viewpager

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.CardData
import com.evdevik.jujuwan.logic.my.AccountDetailActivity

/**
 * 卡片效果设置适配器
 */
class FlipCardPagerAdapter(mContext: Context, mData: ArrayList<CardData.ComposeListBean>) :
    PagerAdapter() {

    private var mContext: Context
    private var mData: ArrayList<CardData.ComposeListBean>
    /**
     * When true, new pages show a flip prompt and enable the flip trigger; when false, they show
     * open_time with a suffix and disable it.
     */
    var opening: Boolean = false
    var open_time: String = ""

    /**
     * true means the positive frame faces up and false means the card is flipped; entries are
     * never removed, so they outlive destroyed pages.
     */
    private val stateMap = hashMapOf<Int, Boolean>()

    init {
        this.mContext = mContext
        this.mData = mData
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        //预先定义出共有变量
        var mRightOutSet: AnimatorSet? = null
        var mLeftInSet: AnimatorSet? = null
        // Inflated without a parent and added to the container at the end of this method.
        val view = View.inflate(mContext, R.layout.layout_card_clip_info, null)
        val mCardBackLayout = view.findViewById<FrameLayout>(R.id.left)
        val frontFrame = view.findViewById<FrameLayout>(R.id.positive)
        val backFrame = view.findViewById<FrameLayout>(R.id.mon_open)
        val open_time_text = view.findViewById<TextView>(R.id.open_text)
        val mCardFrontLayout = view.findViewById<FrameLayout>(R.id.reverse)
        val red_message = view.findViewById<TextView>(R.id.textView)
        red_message.text = "恭喜您，集齐" + mData[position].pageCount + "套七彩山，获得"
        val red_sum = view.findViewById<TextView>(R.id.red_sum)
        red_sum.text = mData[position].rewardcoins.toString()
        val view_number = view.findViewById<TextView>(R.id.dot)
        val look_btn = view.findViewById<FrameLayout>(R.id.look_btn)
        val clip_layout = view.findViewById<LinearLayout>(R.id.clip_layout)
        look_btn.setOnClickListener {
            mContext.startActivity(Intent(mContext, AccountDetailActivity::class.java))
        }
        // For example, the third of five pages shows "3/5", and a single page hides the counter.
        if (mData.size > 1) {
            view_number.text = (position + 1).toString() + "/" + mData.size
        } else {
            view_number.visibility = View.GONE
        }

        // A position built for the first time starts face-up on the positive frame.
        if (stateMap[position] == null) {
            stateMap[position] = true
        }
        // Face-up, the look button and clip layout take no clicks; flipped, the flip trigger takes
        // none.
        if (stateMap[position] == true) {
            look_btn.isClickable = false
            clip_layout.isClickable = false
        } else {
            backFrame.isClickable = false
        }

        setCameraDistance(frontFrame, mCardFrontLayout)
        mRightOutSet =
            AnimatorInflater.loadAnimator(mContext, R.animator.anim_card_out) as AnimatorSet?
        mLeftInSet =
            AnimatorInflater.loadAnimator(mContext, R.animator.anim_card_in) as AnimatorSet?
        mRightOutSet?.addListener(object : AnimatorListenerAdapter() {
            // While a flip runs, all three click targets are disabled; the in-animation's end
            // listener turns the right ones back on.
            override fun onAnimationStart(animation: Animator?) {
                super.onAnimationStart(animation)
                backFrame.isClickable = false
                look_btn.isClickable = false
                clip_layout.isClickable = false
            }
        })
        mLeftInSet?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                // The click handlers set stateMap just after starting the animators, so by the end
                // of the animation it already holds the new face.
                if (stateMap[position] == false) {
                    backFrame.isClickable = false
                    look_btn.isClickable = true
                    clip_layout.isClickable = true
                } else {
                    backFrame.isClickable = true
                    look_btn.isClickable = false
                    clip_layout.isClickable = false
                }
            }
        })

        // A recreated page that was already flipped jumps straight to its back face.
        if (stateMap[position] == false) {
            // Calling start and then end at once moves both animators to their final values with
            // no visible motion.
            mRightOutSet?.setTarget(frontFrame)
            mLeftInSet?.setTarget(mCardFrontLayout)
            mRightOutSet?.start()
            mLeftInSet?.start()
            mRightOutSet?.end()
            mLeftInSet?.end()
        }

        backFrame.setOnClickListener {
            // The card flips only when the entry has reward coins above zero; otherwise a toast is
            // shown and the state stays the same.
            if (mData[position].rewardcoins > 0) {
                mRightOutSet?.setTarget(frontFrame)
                mLeftInSet?.setTarget(mCardFrontLayout)
                mRightOutSet?.start()
                mLeftInSet?.start()
                stateMap[position] = false
            } else {
                ToastUtil.longshow(mContext, "开奖中，奖励稍后到账！")
            }
        }

        // The targets are swapped relative to the flip trigger, so the reverse frame rotates out
        // and the positive frame rotates back in.
        clip_layout.setOnClickListener {
            mRightOutSet?.setTarget(mCardFrontLayout)
            mLeftInSet?.setTarget(frontFrame)
            mRightOutSet?.start()
            mLeftInSet?.start()
            stateMap[position] = true
        }

        // This runs after the stateMap-based setup, so opening alone decides whether backFrame is
        // clickable at creation.
        if (opening) {
            open_time_text.text = "翻转查看"
            backFrame.isClickable = true
        } else {
            open_time_text.text = "$open_time" + "开奖"
            backFrame.isClickable = false
        }
        // The page view itself serves as the key object, which matches the equality test in
        // isViewFromObject.
        container.addView(view)
        return view
    }

    private fun resetClick() {

    }

    private fun setCameraDistance(view1: View, view2: View) {
        // Scales with screen density, e.g. density 3 gives 48000, so the 3D rotation has the same
        // perspective across screens.
        val scale = mContext.resources.displayMetrics.density * 16000
        view1.cameraDistance = scale
        view2.cameraDistance = scale
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * The default result is POSITION_UNCHANGED, so notifyDataSetChanged does not rebuild pages
     * that already exist.
     */
    override fun getItemPosition(obj: Any): Int {
        return super.getItemPosition(obj)
    }

    /**
     * Only the view is removed; that position's stateMap entry is kept for when the page is built
     * again.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return mData.size
    }

    /**
     * Looks up a mipmap resource by name in the app's package; getIdentifier returns 0 when no
     * resource has that name.
     */
    fun getResIdByName(context: Context, name: String): Int {
        val applicationInfo = context.applicationInfo
        return context.resources.getIdentifier(name, "mipmap", applicationInfo.packageName)
    }
}
