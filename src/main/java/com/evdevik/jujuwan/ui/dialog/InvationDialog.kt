/*
 * Builds a fixed-size dialog that opens with a scale animation and pages between three fragments
 * in a ViewPager, with three side tabs choosing the page. The init block inflates the layout,
 * looks up the views, routes their clicks to the builder itself and attaches an adapter made from
 * the activity's support fragment manager. A tab click, or a direct setIndex call, goes through
 * changeLeftView to restyle the tabs and replace the title, then switches the pager page without
 * animation. Because changeLeftView rewrites the title, a setTitle call only lasts until the next
 * setIndex.
 */
package com.evdevik.jujuwan.ui.dialog

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager

import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.logic.invitation.InvationExtraFragment
import com.evdevik.jujuwan.logic.reward.CommonFragmentPagerAdapter

/**
 * The outer class holds no state of its own; it only groups Builder and OnCheckListener.
 */
class InvationDialog() {
    class Builder(activity: FragmentActivity) : BaseDialog.Builder<Builder>(activity),
        View.OnClickListener {


        private var close: ImageView? = null

        private var title: TextView? = null


        private var ll_first: FrameLayout? = null

        private var ll_second: FrameLayout? = null

        private var ll_third: FrameLayout? = null

        private var tv_first: TextView? = null

        private var tv_second: TextView? = null

        private var tv_third: TextView? = null


        private var viewPager: ViewPager? = null

        /**
         * Stored by setOnCheckListener.
         */
        private var mListener: OnCheckListener? = null

        /**
         * The position of each fragment in this list is the tab index (0 to 2), in the same order
         * as tabNames.
         */
        val fragments = ArrayList<Fragment>()
        lateinit var fragmentPagerAdapter: CommonFragmentPagerAdapter


        init {

            // The content view has to be set before the findViewById lookups below, which search
            // inside it.
            setContentView(R.layout.dialog_invation_reward)
            setAnimStyle(AnimAction.SCALE)
            // getDimension returns pixels as a Float, and toInt drops any fraction.
            setWidth(getResources().getDimension(R.dimen.dp_345).toInt())
            setHeight(getResources().getDimension(R.dimen.dp_356).toInt())



            close = findViewById(R.id.close)
            title = findViewById(R.id.title)

            ll_first = findViewById(R.id.ll_first)
            ll_second = findViewById(R.id.ll_second)
            ll_third = findViewById(R.id.ll_third)

            tv_first = findViewById(R.id.tv_first)
            tv_second = findViewById(R.id.tv_second)
            tv_third = findViewById(R.id.tv_third)

            viewPager = findViewById(R.id.viewPager)

            close?.setOnClickListener(this)
            ll_first?.setOnClickListener(this)
            ll_second?.setOnClickListener(this)
            ll_third?.setOnClickListener(this)

            // Inside apply, supportFragmentManager comes from the activity, so the pager's
            // fragments are managed by that activity.
            activity?.apply {
                val tabNames = java.util.ArrayList<String>()
                tabNames.add("注册奖励")
                tabNames.add("累计奖励")
                tabNames.add("提成奖励")


                // There are three separate instances of the same fragment type, one for each tab.
                fragments.add(InvationExtraFragment.newInstance())
                fragments.add(InvationExtraFragment.newInstance())
                fragments.add(InvationExtraFragment.newInstance())

                fragmentPagerAdapter =
                    CommonFragmentPagerAdapter(supportFragmentManager, fragments, tabNames)
                viewPager?.adapter = fragmentPagerAdapter

                // With three pages and a limit of 3, every page stays attached once it has been
                // created.
                viewPager?.offscreenPageLimit = fragments.size;
            }


        }

        fun setOnCheckListener(listener: OnCheckListener): Builder {
            mListener = listener
            return this
        }

        /**
         * Returns the builder so calls can be chained; a later setIndex or tab click replaces this
         * text.
         */
        fun setTitle(str: String): Builder {
            title?.text = str
            return this;
        }

        /**
         * Restyles the tabs before moving the pager, so the tabs and the page change together; for
         * example, setIndex(2) selects the third tab and page.
         */
        fun setIndex(int: Int): Builder {

            changeLeftView(int)
            viewPager?.setCurrentItem(int, false)
            return this

        }


        /**
         * Close dismisses the dialog; each tab container passes its own position to setIndex.
         */
        override fun onClick(v: View?) {
            when (v?.id) {

                R.id.close -> {
                    dismiss()
                }
                R.id.ll_first -> {
                    setIndex(0)
                }
                R.id.ll_second -> {
                    setIndex(1)
                }
                R.id.ll_third -> {
                    setIndex(2)
                }
            }
        }

        /**
         * Only the chosen tab's text view stays enabled, and its container gets blue_9 while the
         * others get blue_10; for example, int = 1 enables tv_second and colours ll_second blue_9.
         * Values other than 0, 1 and 2 disable all three texts and leave the title and backgrounds
         * as they were.
         */
        private fun changeLeftView(int: Int) {
            tv_first?.isEnabled = (int == 0)
            tv_second?.isEnabled = (int == 1)
            tv_third?.isEnabled = (int == 2)

            if (int == 0) {
                title?.text = "有效好友注册奖励"
                ll_first?.setBackground(ContextCompat.getDrawable(getActivity(), R.color.blue_9))
                ll_second?.setBackground(ContextCompat.getDrawable(getActivity(), R.color.blue_10))
                ll_third?.setBackground(ContextCompat.getDrawable(getActivity(), R.color.blue_10))
            } else if (int == 1) {
                title?.text = "好友试玩棋牌奖励"
                ll_first?.setBackground(ContextCompat.getDrawable(getActivity(), R.color.blue_10))
                ll_second?.setBackground(ContextCompat.getDrawable(getActivity(), R.color.blue_9))
                ll_third?.setBackground(ContextCompat.getDrawable(getActivity(), R.color.blue_10))
            } else if (int == 2) {
                title?.text = "好友试玩享20%提成奖励"
                ll_first?.setBackground(ContextCompat.getDrawable(getActivity(), R.color.blue_10))
                ll_second?.setBackground(ContextCompat.getDrawable(getActivity(), R.color.blue_10))
                ll_third?.setBackground(ContextCompat.getDrawable(getActivity(), R.color.blue_9))
            }
        }
    }


    /**
     * A callback with a single method, onAgree, registered through setOnCheckListener.
     */
    interface OnCheckListener {

        fun onAgree()

    }

}
