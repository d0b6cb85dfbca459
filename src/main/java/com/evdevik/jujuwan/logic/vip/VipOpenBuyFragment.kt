/*
 * Builds the VIP purchase screen, where two RadioGroups act as one exclusive choice of payment
 * method. Checking any button in radio_1 (type_bean, type_card, type_icon) clears radio_2
 * (type_alipay, type_wechat), and checking a button in radio_2 clears radio_1. Only type_card
 * shows vip_card_layout, and the buy button returns at once while that layout is visible. initView
 * also creates a KeyBoardHelper on the hosting activity. Its listener pushes the layout up by the
 * keyboard height through a negative top margin when the keyboard opens, and sets the margin back
 * to zero when it closes.
 */
package com.evdevik.jujuwan.logic.vip

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.Window
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.evdevik.common.utils.KeyBoardHelper
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseFragment

class VipOpenBuyFragment : BaseFragment<VipOpenActivity>() {
    private var viewType: Int = 0
    private var bottomHeight = 0
    private lateinit var boardHelper: KeyBoardHelper
    private val onKeyBoardStatusChangeListener: KeyBoardHelper.OnKeyBoardStatusChangeListener =
        object : KeyBoardHelper.OnKeyBoardStatusChangeListener {
            override fun OnKeyBoardPop(keyBoardheight: Int) {
                // bottomHeight stays 0 in this class, so this holds for any keyboard height of
                // zero or more; with an 800 px keyboard the top margin becomes -800.
                if (bottomHeight <= keyBoardheight) {
                    // The cast throws ClassCastException if the content view's params are not
                    // MarginLayoutParams.
                    val mContentView: View = bindingActivity.findViewById(Window.ID_ANDROID_CONTENT)
                    val mContentHeight = bottomHeight
                    val layoutParams =
                        mContentView.layoutParams as MarginLayoutParams
                    layoutParams.topMargin =
                        0 - keyBoardheight
                    // The content view's params object, now carrying the negative top margin, is
                    // set on the R.id.layout view.
                    requireView().findViewById<RelativeLayout>(R.id.layout).layoutParams = layoutParams
                }

            }

            override fun OnKeyBoardClose(oldKeyBoardheight: Int) {
                val mContentView: View = bindingActivity.findViewById(Window.ID_ANDROID_CONTENT)
                val layoutParams =
                    mContentView.layoutParams as MarginLayoutParams
                // The params are set again only when a shift is in place, so a close with no
                // earlier shift causes no extra layout pass.
                if (layoutParams.topMargin != 0) {
                    layoutParams.topMargin = 0
                    requireView().findViewById<RelativeLayout>(R.id.layout).layoutParams = layoutParams
                }
            }
        }


    override fun getLayoutId(): Int {
        return R.layout.fragment_open_vip
    }

    override fun isStatusBarEnabled(): Boolean {
        return !super.isStatusBarEnabled()
    }

    override fun initView() {
        requireView().findViewById<TextView>(R.id.service_tv).setText("700天")
        requireView().findViewById<RadioGroup>(R.id.radio_amount).setOnCheckedChangeListener { radioGroup, i ->
        }
        requireView().findViewById<RadioGroup>(R.id.radio_1).setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.type_bean -> {
                    // clearCheck on the other group fires that group's listener with id -1, which
                    // matches no branch here, so the two groups do not keep clearing each other;
                    // the isChecked test means only a newly checked button acts.
                    if (requireView().findViewById<RadioButton>(R.id.type_bean).isChecked) {
                        requireView().findViewById<RadioGroup>(R.id.radio_2).clearCheck()
                        requireView().findViewById<RelativeLayout>(R.id.vip_card_layout).visibility = View.GONE
                    }
                }

                R.id.type_card -> {
                    if (requireView().findViewById<RadioButton>(R.id.type_card).isChecked) {
                        requireView().findViewById<RadioGroup>(R.id.radio_2).clearCheck()
                        // Only the card option shows the card layout; every other option hides it.
                        requireView().findViewById<RelativeLayout>(R.id.vip_card_layout).visibility = View.VISIBLE
                    }
                }

                R.id.type_icon -> {
                    if (requireView().findViewById<RadioButton>(R.id.type_icon).isChecked) {
                        requireView().findViewById<RadioGroup>(R.id.radio_2).clearCheck()
                        requireView().findViewById<RelativeLayout>(R.id.vip_card_layout).visibility = View.GONE
                    }
                }
            }
        }

        requireView().findViewById<RadioGroup>(R.id.radio_2).setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.type_alipay -> {
                    if (requireView().findViewById<RadioButton>(R.id.type_alipay).isChecked) {
                        requireView().findViewById<RadioGroup>(R.id.radio_1).clearCheck()
                        requireView().findViewById<RelativeLayout>(R.id.vip_card_layout).visibility = View.GONE
                    }
                }

                R.id.type_wechat -> {
                    if (requireView().findViewById<RadioButton>(R.id.type_wechat).isChecked) {
                        requireView().findViewById<RadioGroup>(R.id.radio_1).clearCheck()
                        requireView().findViewById<RelativeLayout>(R.id.vip_card_layout).visibility = View.GONE
                    }
                }
            }
        }

        requireView().findViewById<AppCompatButton>(R.id.buy_btn).setOnClickListener {
            // While the card layout is showing, the click ends here.
            if (requireView().findViewById<RelativeLayout>(R.id.vip_card_layout).visibility == View.VISIBLE) {
                return@setOnClickListener
            }

        }
        boardHelper = KeyBoardHelper(bindingActivity)
        // The listener is registered before onCreate starts the helper.
        boardHelper.setOnKeyBoardStatusChangeListener(onKeyBoardStatusChangeListener)
        boardHelper.onCreate()
    }

    override fun initData() {

    }

    override fun getTitleId(): Int {
        return 0
    }

    companion object StaticParams {
        fun newInstance(type: Int): VipOpenBuyFragment {
            val fragment = VipOpenBuyFragment()
            val bundle = Bundle()
            // The Int type is stored under "viewType" as a boxed Serializable.
            bundle.putSerializable("viewType", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
