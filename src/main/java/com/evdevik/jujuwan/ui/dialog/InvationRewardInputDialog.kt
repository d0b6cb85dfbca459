/*
 * Shows a dialog with three tab cells over a three-page pager and keeps the selected cell, the
 * title and the current page in step. A tap on a cell goes through setIndex, which restyles the
 * tabs and moves the pager. A swipe reaches showTab through the page-change listener, so both
 * paths end in the same tab state. The starting page is read from the index argument once the
 * views exist.
 */
package com.evdevik.jujuwan.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.logic.invitation.InvationExtraFragment
import com.evdevik.jujuwan.logic.invitation.InvationRegisterFragment
import com.evdevik.jujuwan.logic.invitation.InvationTryFragment
import com.evdevik.jujuwan.logic.reward.CommonFragmentPagerAdapter

/**
 * Explains the three invitation rewards on three pages: 0 friend registration, 1 friends' try-play
 * and 2 the commission; newInstance(index) opens on that page.
 */
class InvationRewardInputDialog : DialogFragment(), View.OnClickListener {

    companion object {
        /**
         * The index travels in the arguments Bundle, so it is still there when the system
         * recreates the fragment.
         */
        fun newInstance(index: Int): InvationRewardInputDialog {
            val dialog = InvationRewardInputDialog()
            val args = Bundle()
            args.putInt("index", index)
            dialog.arguments = args
            return dialog
        }
    }

    private var title: TextView? = null
    /**
     * Slot i of cells and labels belongs to pager page i, and showTab relies on that order.
     */
    private val cells = arrayOfNulls<FrameLayout>(3)
    private val labels = arrayOfNulls<TextView>(3)
    private var viewPager: ViewPager? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_invation_reward, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        title = view.findViewById(R.id.title)
        cells[0] = view.findViewById(R.id.ll_first)
        cells[1] = view.findViewById(R.id.ll_second)
        cells[2] = view.findViewById(R.id.ll_third)
        labels[0] = view.findViewById(R.id.tv_first)
        labels[1] = view.findViewById(R.id.tv_second)
        labels[2] = view.findViewById(R.id.tv_third)
        viewPager = view.findViewById(R.id.viewPager)
        view.findViewById<ImageView>(R.id.close)?.setOnClickListener(this)
        cells.forEach { it?.setOnClickListener(this) }

        val fragments = arrayListOf<Fragment>(
            InvationRegisterFragment.newInstance(),
            InvationTryFragment.newInstance(),
            InvationExtraFragment.newInstance()
        )
        // The page fragments are nested inside this dialog fragment, so they go through the child
        // fragment manager.
        viewPager?.adapter = CommonFragmentPagerAdapter(childFragmentManager, fragments, listOf("注册奖励", "试玩奖励", "提成奖励"))
        // A limit equal to the page count keeps all three pages alive, so switching tabs never
        // rebuilds them.
        viewPager?.offscreenPageLimit = fragments.size
        viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showTab(position)
            }
        })
        // When there are no arguments the dialog opens on page 0.
        setIndex(arguments?.getInt("index") ?: 0)
    }

    override fun onStart() {
        super.onStart()
        // The window is changed in onStart because the dialog window exists by then. The
        // transparent background lets the layout's own shape show, and the size comes from
        // dimension resources.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(resources.getDimension(R.dimen.dp_345).toInt(), resources.getDimension(R.dimen.dp_356).toInt())
        }
    }

    private fun setIndex(index: Int) {
        showTab(index)
        // There is no smooth scroll, so the jump is instant. If the page changes, onPageSelected
        // calls showTab again with the same index, which leaves the same state.
        viewPager?.setCurrentItem(index, false)
    }

    /** The chosen cell gets blue_9, the others blue_10; the title names the chosen reward. */
    private fun showTab(index: Int) {
        // Any index other than 0 or 1 gets the third title.
        title?.text = when (index) {
            0 -> "有效好友注册奖励"
            1 -> "好友试玩棋牌奖励"
            else -> "好友试玩享20%提成奖励"
        }
        for (i in 0 until 3) {
            labels[i]?.isEnabled = i == index
            cells[i]?.background = ContextCompat.getDrawable(requireContext(), if (i == index) R.color.blue_9 else R.color.blue_10)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close -> dismiss()
            R.id.ll_first -> setIndex(0)
            R.id.ll_second -> setIndex(1)
            R.id.ll_third -> setIndex(2)
        }
    }
}
