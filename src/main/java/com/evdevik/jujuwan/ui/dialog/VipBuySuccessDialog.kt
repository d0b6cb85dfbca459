/*
 * Shows the result of a successful VIP purchase and forwards the user's next choice to a
 * caller-supplied listener. setData fills the background, the purchase text, the rights text and
 * the reward line from a VipOpenInfo. Every button click first dismisses the dialog and then
 * reports which button was used.
 */
package com.evdevik.jujuwan.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentActivity
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.VipOpenInfo

class VipBuySuccessDialog {
    class Builder(activity: FragmentActivity) : BaseDialog.Builder<Builder>(activity),
        View.OnClickListener {

        private var mBgView : ImageView? = null
        private var mCloseView : ImageView? = null
        private var mTopContentTv : TextView? = null
        private var mRightTv : TextView? = null
        private var mHomeBtn : AppCompatButton? = null
        private var mContinueBtn : AppCompatButton? = null
        private var mRewardTv : TextView? = null
        private var mListener: OnClickListener? = null

        init {
            setContentView(R.layout.dialog_vip_buy_success)
            setAnimStyle(AnimAction.SCALE)
            // The dimension resource is read in pixels and truncated to an Int to fix the dialog
            // width.
            setWidth(resources.getDimension(R.dimen.dp_300).toInt())
            mBgView = findViewById(R.id.vip_bg_img)
            mCloseView = findViewById(R.id.close)
            mTopContentTv = findViewById(R.id.content_top_tv)
            mRightTv = findViewById(R.id.right_tv)
            mHomeBtn = findViewById(R.id.home_btn)
            mContinueBtn = findViewById(R.id.continue_btn)
            mRewardTv = findViewById(R.id.reward_tv)
            mCloseView?.setOnClickListener (this)
            mHomeBtn?.setOnClickListener (this)
            mContinueBtn?.setOnClickListener (this)
        }

        fun setData(info: VipOpenInfo) : Builder {
            // Only vipId 8 through 14 have a background here; any other id keeps whatever image
            // the layout declares.
            when(info.vipId){
                8-> mBgView?.setImageResource(R.mipmap.vip_black_bg)
                9-> mBgView?.setImageResource(R.mipmap.vip_diamod_bg)
                10-> mBgView?.setImageResource(R.mipmap.vip_super_bg)
                11-> mBgView?.setImageResource(R.mipmap.vip_ti_1_bg)
                12-> mBgView?.setImageResource(R.mipmap.vip_ti_2_bg)
                13-> mBgView?.setImageResource(R.mipmap.vip_ti_3_bg)
                14-> mBgView?.setImageResource(R.mipmap.vip_gold_bg)
            }
            mTopContentTv?.let {
                // The format string receives the count with the 个 suffix and the VIP name; for
                // example, num 3 gives "3个" as the first argument.
                val strContent = String.format(
                    resources.getString(R.string.vip_buy_success_content),
                    info.num.toString()+"个",info.vipName.toString())
                it.text = strContent
            }
            mRightTv?.let {
                val strRight = String.format(
                    resources.getString(R.string.vip_buy_success_right),"15")
                it.text = strRight
            }

            // The reward is converted to Double, formatted by MoneyTextUtil.addComma, and followed
            // by the beans string.
            mRewardTv?.text = MoneyTextUtil.addComma(info.openReward.toDouble())+resources.getString(R.string.beans)
            return this
        }

        fun setOnClickListener (listener: OnClickListener) : Builder {
            mListener = listener
            return this
        }

        override fun onClick(v: View?) {
            // Dismiss is called first for every click, so the close button only dismisses, and the
            // listener, if one is set, runs after dismiss has been called.
            dismiss()
            when(v?.id){
                R.id.home_btn ->{
                   mListener?.OnLeftClick()
                }
                R.id.continue_btn ->{
                    mListener?.OnRightClick()
                }
            }
        }
    }

    /**
     * home_btn maps to OnLeftClick and continue_btn maps to OnRightClick.
     */
    interface OnClickListener{
        fun OnLeftClick()
        fun OnRightClick()
    }
}
