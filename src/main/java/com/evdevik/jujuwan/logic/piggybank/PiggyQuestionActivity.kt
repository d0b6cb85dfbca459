/*
 * Shows the piggy-bank question screen from the activity_pig_question layout, with
 * pig_question_title as its title view, and does no setup or loading of its own.
 */
package com.evdevik.jujuwan.logic.piggybank

import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity

class PiggyQuestionActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_pig_question

    override fun getTitleId(): Int = R.id.pig_question_title

    override fun initView() {
    }

    override fun initData() {
    }

}
