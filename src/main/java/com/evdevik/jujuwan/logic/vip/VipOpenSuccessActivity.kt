/*
 * Shows the screen that follows a VIP purchase, filled once in initView from three intent extras:
 * vip_type, open_card and count. vip_type picks one of four branches. Each branch sets the icon, a
 * purchase sentence with the count in red, a rights line and a salary line. The open_card value
 * then becomes the beans line, and three buttons each set a result code and finish, so the caller
 * learns from that code which one was pressed.
 */
package com.evdevik.jujuwan.logic.vip

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.config.ConfigInfo

class VipOpenSuccessActivity: BaseActivity() {

    /**
     * Starts at 2, and initView overwrites it from the intent before the branch runs, so only the
     * green branch ever sees this default.
     */
    var indexVipType = 2
    override fun getLayoutId(): Int {
        return R.layout.activity_vip_open_success
    }

    override fun getTitleId(): Int {
        return R.id.open_success_title
    }

    override fun initView() {
        val opsIntent = intent
        // A missing vip_type extra also falls back to 2, which selects the green branch.
        indexVipType = opsIntent.getIntExtra("vip_type",2)
        // Only the beans line at the end uses this, and a missing extra gives 0.
        val open_card = opsIntent.getIntExtra("open_card",0)
        val count = opsIntent.getIntExtra("count",0)
        // 2 = green, 3 = blue, 5 = red, 6 = purple
        when(indexVipType){
            2->{
                // With count 3 this gives "3个". The same text is a format argument and also the
                // key searched for below, so both uses must build it the same way.
                val countStr = count.toString() + "个"
                var showValue = resources.getString(R.string.vip_buy_success_content)
                showValue = String.format(showValue,countStr,resources.getString(R.string.vip_green))
                // indexOf returns the first match. With count 3, start is where "3个" first appears
                // and end is start plus 2, so only those two characters are colored.
                val start = showValue.indexOf(countStr)
                val end = start + countStr.length
                val spannable = SpannableString(showValue)
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span from
                // taking the red color.
                spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_common)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val imag = findViewById(R.id.vip_img) as ImageView
                imag.setImageResource(R.mipmap.vip_green_home_icon)
                var textValue = findViewById(R.id.vip_content) as TextView
                textValue.text = spannable
                textValue = findViewById(R.id.vip_right) as TextView
                showValue = resources.getString(R.string.vip_buy_success_right)
                // Every branch fills the rights line with the fixed argument "10", whatever the
                // count or type.
                textValue.text = String.format(showValue,"10")
                textValue = findViewById(R.id.vip_salary) as TextView
                // Only green uses its own salary string. The other three share vip_buy_salary_des
                // and differ only in the color name passed in.
                showValue = resources.getString(R.string.vip_buy_salary_des_green)
                textValue.text = String.format(showValue,resources.getString(R.string.vip_green))
            }3->{
                val countStr = count.toString() + "个"
                var showValue = resources.getString(R.string.vip_buy_success_content)
                showValue = String.format(showValue,countStr,resources.getString(R.string.vip_blue))
                val start = showValue.indexOf(countStr)
                val end = start + countStr.length
                val spannable = SpannableString(showValue)
                spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_common)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val imag = findViewById(R.id.vip_img) as ImageView
                imag.setImageResource(R.mipmap.vip_blue_home_icon)
                var textValue = findViewById(R.id.vip_content) as TextView
                textValue.text = spannable
                textValue = findViewById(R.id.vip_right) as TextView
                showValue = resources.getString(R.string.vip_buy_success_right)
                textValue.text = String.format(showValue,"10")
                textValue = findViewById(R.id.vip_salary) as TextView
                showValue = resources.getString(R.string.vip_buy_salary_des)
                textValue.text = String.format(showValue,resources.getString(R.string.vip_blue))
            }5->{
                val countStr = count.toString() + "个"
                var showValue = resources.getString(R.string.vip_buy_success_content)
                showValue = String.format(showValue,countStr,resources.getString(R.string.vip_red))
                val start = showValue.indexOf(countStr)
                val end = start + countStr.length
                val spannable = SpannableString(showValue)
                spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_common)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val imag = findViewById(R.id.vip_img) as ImageView
                imag.setImageResource(R.mipmap.vip_red_home_icon)
                var textValue = findViewById(R.id.vip_content) as TextView
                textValue.text = spannable
                textValue = findViewById(R.id.vip_right) as TextView
                showValue = resources.getString(R.string.vip_buy_success_right)
                textValue.text = String.format(showValue,"10")
                textValue = findViewById(R.id.vip_salary) as TextView
                showValue = resources.getString(R.string.vip_buy_salary_des)
                textValue.text = String.format(showValue,resources.getString(R.string.vip_red))
            }6->{
                val countStr = count.toString() + "个"
                var showValue = resources.getString(R.string.vip_buy_success_content)
                showValue = String.format(showValue,countStr,resources.getString(R.string.vip_purple))
                val start = showValue.indexOf(countStr)
                val end = start + countStr.length
                val spannable = SpannableString(showValue)
                spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_common)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val imag = findViewById(R.id.vip_img) as ImageView
                imag.setImageResource(R.mipmap.vip_purple_home_icon)
                var textValue = findViewById(R.id.vip_content) as TextView
                textValue.text = spannable
                textValue = findViewById(R.id.vip_right) as TextView
                showValue = resources.getString(R.string.vip_buy_success_right)
                textValue.text = String.format(showValue,"10")
                textValue = findViewById(R.id.vip_salary) as TextView
                showValue = resources.getString(R.string.vip_buy_salary_des)
                textValue.text = String.format(showValue,resources.getString(R.string.vip_purple))
            }

        }
        // Runs for any vip_type, including values with no branch. For those, only this line and
        // the buttons are set, and the other views keep their layout content. open_card is turned
        // into a string, passed through MoneyTextUtil.addComma, and followed by the beans string.
        var textValue = findViewById(R.id.vip_beans) as TextView
        textValue.text = MoneyTextUtil.addComma(open_card.toString()) +  resources.getString(R.string.beans)
        // Both listeners refer to the activity through this@VipOpenSuccessActivity, because plain
        // this inside the anonymous object is the listener.
        textValue = findViewById(R.id.vip_goon) as TextView
        textValue.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                // "Continue" finishes with result code 106. The caller can tell it apart from the
                // home button, which returns Activity.RESULT_OK.
                this@VipOpenSuccessActivity.setResult(ConfigInfo.VIP_BACK_OPEN)
                this@VipOpenSuccessActivity.finish()
            }
        })

        textValue = findViewById(R.id.vip_back_home) as TextView
        textValue.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                // RESULT_OK is returned only by this button. The title bar's left button and
                // "continue" both return ConfigInfo.VIP_BACK_OPEN.
                this@VipOpenSuccessActivity.setResult(RESULT_OK)
                this@VipOpenSuccessActivity.finish()
            }
        })

    }

    /**
     * Left empty: everything this screen shows comes from the intent extras read in initView.
     */
    override fun initData() {

    }

    /**
     * The title bar's left button returns the same 106 as "continue", not the RESULT_OK used by the
     * back-home button.
     */
    override fun onLeftClick(v: View?) {
        this@VipOpenSuccessActivity.setResult(ConfigInfo.VIP_BACK_OPEN)
        this@VipOpenSuccessActivity.finish()
    }
}
