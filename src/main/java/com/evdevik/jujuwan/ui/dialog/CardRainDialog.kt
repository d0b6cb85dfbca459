/*
 * Shows a full-screen countdown that setSecond arms: the countdown view counts down each second,
 * and when time runs out the TimerOverListener is told and the dialog closes. setSecond builds the
 * timer and posts its start to the view. dismiss cancels the lateinit timer, so setSecond has to
 * run before any dismiss. Tapping close dismisses early and does not call the listener.
 */
package com.evdevik.jujuwan.ui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.MyCountDownTimer
import com.evdevik.jujuwan.R
import java.text.DecimalFormat
import kotlin.math.roundToInt

class CardRainDialog {
	class Builder(activity: Context) : BaseDialog.Builder<Builder>(activity), View.OnClickListener {
		private var close: ImageView? = null
		var timedown: TextView? = null
		private var sencond = 0
		private lateinit var timer: MyCountDownTimer
		var mListener: TimerOverListener? = null

		init {
			setContentView(R.layout.dialog_card_rain)
			setAnimStyle(AnimAction.IOS)
			setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
			setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
			close = findViewById(R.id.close)
			close?.setOnClickListener(this)
			timedown = findViewById(R.id.countdown)
		}

		fun setSecond(sencond: Int): Builder {
			this.sencond = sencond
			timedown?.text = sencond.toString()
			// The timer starts once the countdown view is shown (posted below). Seconds are widened to Long
			// before multiplying so large values do not overflow Int.
			timer = object : MyCountDownTimer(sencond.toLong() * 1000, 1000) {
				override fun onTick(millisUntilFinished: Long) {
					LogUtil.i("倒计时", "millisUntilFinished:$millisUntilFinished")
					// Skips the view update once the hosting activity is finishing.
					if (activity != null && !activity.isFinishing) {
						// Example: 4380 ms becomes 4.38, then "4.4" after formatting, then 4 after
						// roundToInt; 4600 ms gives 4.6 and shows 5.
						val f: Float = millisUntilFinished.toFloat() / 1000
						val df = DecimalFormat("0.0")
						timedown?.text = df.format(f).toDouble().roundToInt().toString()
						LogUtil.i("倒计时", df.format(f).toDouble().roundToInt().toString())
					}
				}

				override fun onFinish() {
					mListener?.OnTimeEnd()
					dismiss()
				}
			}
			// Posting queues the start on the view's message queue instead of running it inside
			// the setter.
			timedown?.post { timer.start() }
			return this
		}

		/**
		 * The timer is cancelled before the base dismiss; onFinish also closes through this
		 * override.
		 */
		override fun dismiss() {
			timer.cancel()
			super.dismiss()
		}

		fun setOnTimerOverListener(listener: TimerOverListener): Builder {
			mListener = listener
			return this
		}

		/**
		 * Only the close icon registers this listener, so every click here closes the dialog.
		 */
		override fun onClick(v: View?) {
			dismiss()
		}
	}

	interface TimerOverListener {
		fun OnTimeEnd()
	}
}
