/*
 * Shows a full-screen dialog for opening a chat red packet, displaying the packet name and a
 * user's avatar and name. The views are non-null fields bound in init, so the setters write to
 * them without null checks. A tap on the layout view dismisses and then calls
 * OnChatOpenListener.onOpen. The close icon only dismisses.
 */
package com.evdevik.jujuwan.ui.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.fr.image.ImageLoader
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R

class ChatRedPacketDialog {
    class Builder(activity: FragmentActivity) : BaseDialog.Builder<Builder>(activity), View.OnClickListener {

        /**
         * Kotlin accepts these non-null fields without initializers only because init assigns
         * every one of them before any use.
         */
        private var close: ImageView
        private var layout: FrameLayout
        private var packetName: TextView
        private var userAvatar: ImageView
        private var userName: TextView

        init {
            setContentView(R.layout.dialog_chat_packet)
            setAnimStyle(AnimAction.IOS)
            // Both dimensions are MATCH_PARENT, so the window spans the whole screen.
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            close = findViewById(R.id.close)
            layout = findViewById(R.id.layout)
            packetName = findViewById(R.id.packet_name)
            userAvatar = findViewById(R.id.user_avatar)
            userName = findViewById(R.id.user_name)
            close.setOnClickListener(this)
            layout.setOnClickListener(this)
        }

        private var mListener: OnChatOpenListener? = null

        fun setPacketName(name: String): Builder {
            packetName.text = name
            return this
        }

        fun setUserAvatar(url: String): Builder {
            // Only the URL and target view are passed on; how the image is fetched and shown is
            // left to ImageLoader.loadAvatarImage.
            ImageLoader.loadAvatarImage(activity, userAvatar, url)
            return this
        }

        fun setUserName(name: String): Builder {
            userName.text = name
            return this
        }

        fun setOnChatOpenListener(listener: OnChatOpenListener): Builder {
            mListener = listener
            return this
        }

        /**
         * Only layout and close have this listener attached, so each click that arrives here
         * closes the dialog. Clicks on any other id would fall through without effect.
         */
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.layout -> {
                    dismiss()
                    mListener?.onOpen()
                }
                R.id.close -> {
                    dismiss()
                }
            }
        }
    }

    interface OnChatOpenListener {
        fun onOpen()
    }

}
