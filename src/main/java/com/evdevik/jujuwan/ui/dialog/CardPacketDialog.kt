/*
 * Shows a full-screen packet dialog that starts on a closed layout showing a formatted packet
 * count. Tapping the chai image swaps it for an opened layout showing the amount. The Builder
 * binds every view in init, so the setters can be chained straight after construction. The open
 * text starts AccountDetailActivity, and the close icon dismisses the dialog.
 */
package com.evdevik.jujuwan.ui.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.logic.my.AccountDetailActivity
import kotlin.properties.Delegates

class CardPacketDialog {
	interface OnCheckListener {
		fun OnAgree()
	}

	class Builder(activity: Context) : BaseDialog.Builder<Builder>(activity), View.OnClickListener {
		private var mListener: OnCheckListener? = null
		/**
		 * Delegates.notNull throws if a field is read before it is set, but init assigns all seven
		 * fields before any setter or click can run.
		 */
		private var layout by Delegates.notNull<FrameLayout>()
		private var packetNumber by Delegates.notNull<TextView>()
		private var close by Delegates.notNull<ImageView>()
		private var chai by Delegates.notNull<ImageView>()
		private var layout_open by Delegates.notNull<FrameLayout>()
		private var money_tv by Delegates.notNull<TextView>()
		private var open by Delegates.notNull<TextView>()

		init {
			setContentView(R.layout.dialog_card_packet)
			setAnimStyle(AnimAction.IOS)
			setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
			setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
			close = findViewById(R.id.close)
			layout = findViewById(R.id.layout)
			packetNumber = findViewById(R.id.packet_number)
			chai = findViewById(R.id.chai)
			layout_open = findViewById(R.id.layout_open)
			money_tv = findViewById(R.id.money_tv)
			open = findViewById(R.id.open)
			close.setOnClickListener(this)
			chai.setOnClickListener(this)
			open.setOnClickListener(this)
		}

		fun setPacketNumber(count: Int): Builder {
			// count is passed as the only format argument, so the resource string needs a matching
			// placeholder for it.
			val string = activity.resources.getString(R.string.card_rain_number)
			val format = java.lang.String.format(string, count)
			packetNumber.text = format
			return this
		}

		fun setPacketMoney(count: Int): Builder {
			money_tv.text = count.toString()
			return this
		}

		fun setOnCheckListener(listener: OnCheckListener): Builder {
			mListener = listener
			return this
		}

		override fun onClick(v: View?) {
			when (v?.id) {
				R.id.close -> {
					dismiss()
				}
				R.id.chai -> {
					// GONE, unlike INVISIBLE, frees the closed layout's space so layout_open fills
					// it; no click switches the two layouts back.
					layout.visibility = View.GONE
					layout_open.visibility = View.VISIBLE
				}
				R.id.open -> {
					// Starting the activity leaves the dialog showing.
					activity.startActivity(Intent(activity, AccountDetailActivity::class.java))
				}
			}
		}
	}
}
