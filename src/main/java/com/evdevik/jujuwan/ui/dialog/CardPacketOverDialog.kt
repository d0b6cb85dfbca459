/*
 * A full-screen notice dialog whose close icon and know_tv text both just dismiss it.
 */
package com.evdevik.jujuwan.ui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R
import kotlin.properties.Delegates

class CardPacketOverDialog {
	interface OnCheckListener {
		fun OnAgree()
	}

	class Builder(activity: Context) : BaseDialog.Builder<Builder>(activity), View.OnClickListener {
		private var mListener: OnCheckListener? = null
		private var close by Delegates.notNull<ImageView>()
		private var know by Delegates.notNull<TextView>()

		init {
			setContentView(R.layout.dialog_card_packet_over)
			setAnimStyle(AnimAction.IOS)
			setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
			setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
			close = findViewById(R.id.close)
			know = findViewById(R.id.know_tv)
			close.setOnClickListener(this)
			know.setOnClickListener(this)
		}

		fun setOnCheckListener(listener: OnCheckListener): Builder {
			mListener = listener
			return this
		}

		/**
		 * Both handled ids lead to dismiss; a click from any other view id, or a null view, does
		 * nothing.
		 */
		override fun onClick(v: View?) {
			when (v?.id) {
				R.id.close -> {
					dismiss()
				}
				R.id.know_tv -> {
					dismiss()
				}
			}
		}
	}
}
