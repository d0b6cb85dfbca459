/*
 * Runs a timed red-packet rain. Once the dialog is shown, a posted runnable starts the countdown
 * and the RedPacketView animation. Each tapped packet raises count, and the first tap checks the
 * login and sends a grab request whose rewardCoins are stored in money. When the timer finishes, a
 * positive money sends an open request, the rain stops, and RedPacketListener gets count and money
 * before the dialog closes. setSecond creates the lateinit timer, so it must run before the posted
 * start executes.
 */
package com.evdevik.jujuwan.ui.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.common.utils.MyCountDownTimer
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.entity.RedMoney
import com.evdevik.jujuwan.logic.login.LoginActivity
import com.evdevik.jujuwan.ui.redpacket.RedPacket
import com.evdevik.jujuwan.ui.redpacket.RedPacketView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import java.text.DecimalFormat
import kotlin.math.roundToInt

class CardRainPacketDialog {
	class Builder(activity: Context) : BaseDialog.Builder<Builder>(activity), View.OnClickListener {
		private var sencond = 0
		private lateinit var timer: MyCountDownTimer
		lateinit var redPacketView: RedPacketView
		private lateinit var close: ImageView
		lateinit var countdown_tv: TextView
		lateinit var packet_sum_tv: TextView
		var mListener: RedPacketListener? = null
		var count = 0
		var money = 0
		init {
			setContentView(R.layout.dialog_card_rain_packet)
			setAnimStyle(AnimAction.IOS)
			setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
			setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
			close = findViewById(R.id.close)
			countdown_tv = findViewById(R.id.countdown_tv)
			packet_sum_tv = findViewById(R.id.packet_sum_tv)
			redPacketView = findViewById(R.id.red_packet_view)
			close.setOnClickListener(this)

			// The posted runnable runs after init returns, which lets the caller chain setSecond
			// first; without that, timer.start would hit an uninitialised lateinit.
			redPacketView.post(object : Runnable {
				override fun run() {
					timer.start()
					redPacketView.startRain()
				}
			})
			redPacketView.setOnRedPacketClickListener(object : RedPacketView.OnRedPacketClickListener {
				override fun onRedPacketClickListener(redPacket: RedPacket) {
					count++
					when(count){
						1->{
							var userEntity = UserUtil.getInstance(activity).userEntity
							// With no user, LoginActivity is opened for result with request code
							// 1000, which needs the context to be a FragmentActivity. The rain
							// stops and the dialog closes, and the return skips the tally update.
							if (userEntity == null) {
								(activity as FragmentActivity).startActivityForResult(Intent(activity, LoginActivity::class.java),1000)
								redPacketView.stopRainNow()
								dismiss()
								return
							}
							// The "redDialog" tag lets dismiss cancel this grab if it is still
							// running.
							NetWorkManager.ApiGet("user/api/promotioncard/grabredpack")
								.tag("redDialog")
								.request(object : ACallback<RedMoney>() {
									override fun onSuccess(data: RedMoney) {
										money = data.rewardCoins
									}
									// A failed grab ends the round at once, reporting the current
									// count with money 0.
									override fun onFail(errCode: Int, errMsg: String?) {
										money = 0
										redPacketView.stopRainNow()
										mListener?.OnTimeEnd(count,money)
										dismiss()
									}
								})
						}
					}
					// The tally text change is posted to the packet view's queue rather than set
					// directly in the click callback.
					redPacketView.post(object : Runnable {
						override fun run() {
							packet_sum_tv.text ="抢到：$count"+"次"
						}
					})
				}
			})
		}

		fun setSecond(sencond: Int): Builder {
			this.sencond = sencond
			timer = object : MyCountDownTimer(sencond.toLong() * 1000, 1000) {
				override fun onTick(millisUntilFinished: Long) {
					// Example: 9500 ms becomes 9.5 and roundToInt rounds the tie up, so the label
					// shows 10 s.
					if (activity != null && !activity.isFinishing) {
						val f: Float = millisUntilFinished.toFloat() / 1000
						val df = DecimalFormat("0.0")
						countdown_tv.text ="倒计时："+df.format(f).toDouble().roundToInt()+"s"
					}
				}

				override fun onFinish() {
					// money is still 0 when no packet was tapped or the grab failed or has not
					// answered, so openredpack is sent only after a grab that returned coins; its
					// result is ignored.
					if (money > 0) {
						NetWorkManager.ApiGet("user/api/promotioncard/openredpack")
							.request(object : ACallback<String>() {
								override fun onSuccess(data: String) {

								}
								override fun onFail(errCode: Int, errMsg: String?) {
								}
							})
					}

					redPacketView.stopRainNow()
					mListener?.OnTimeEnd(count,money)
					dismiss()
				}
			}
			return this
		}

		/**
		 * A close tap stops the rain without calling the listener, unlike timeout or a failed
		 * grab.
		 */
		override fun onClick(v: View?) {
			dismiss()
			redPacketView.stopRainNow()
		}

		/**
		 * Cancelling the "redDialog" tag drops a grab request still running when the dialog
		 * closes; the open request, sent as the dialog closes, is left to finish.
		 */
		override fun dismiss() {
			timer.cancel()
			NetWorkManager.cancelTag("redDialog")
			super.dismiss()
		}

		fun setRedPacketListener(listener: RedPacketListener): Builder {
			mListener = listener
			return this
		}
	}

	interface RedPacketListener {
		fun OnTimeEnd(count: Int, money: Int)
	}
}
