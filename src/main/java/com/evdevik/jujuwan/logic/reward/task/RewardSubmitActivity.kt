/*
 * Confirmation screen shown after a submission. The continue button and the left title-bar action
 * both call setResult(RESULT_OK) and finish, so a caller waiting for a result gets the same code
 * whichever way the user leaves.
 */
package com.evdevik.jujuwan.logic.reward.task

import android.app.Activity
import android.view.View

import androidx.appcompat.widget.AppCompatButton

import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity

/**
 * 悬赏提交成功
 */
class RewardSubmitActivity : BaseActivity() {


    override fun getLayoutId(): Int = R.layout.activity_reward_submit

    override fun getTitleId(): Int = R.id.reward_submit_title

    override fun initData() {
    }

    override fun initView() {
        findViewById<AppCompatButton>(R.id.continue_btn)
            .setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    override fun onLeftClick(v: View) {
        super.onLeftClick(v)
        setResult(Activity.RESULT_OK)
        finish()
    }


}
