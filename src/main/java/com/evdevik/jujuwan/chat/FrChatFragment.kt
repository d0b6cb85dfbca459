/*
 * Runs the chat screen for single, group and chat-room conversations on top of FrEaseChatFragment,
 * and hands itself to the base class as its helper so the hooks here are called back. Every
 * outgoing message gets the current user's profile attributes added. Custom rows for calls,
 * recalls, conference and live invites and red packets are chosen from message attributes. Tapping
 * a red-packet bubble asks the server for the packet's status, then either shows an open dialog or
 * goes straight to the details screen. A message opened through the dialog is kept in
 * currentRedPacketMessage until onActivityResult passes it, with the returned state, to
 * RedPacketUtil.openRedPacket.
 */
package com.evdevik.jujuwan.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.BaseAdapter
import android.widget.Toast

import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.chat.redpacket.ReceiveRedPacketActivity
import com.evdevik.jujuwan.chat.redpacket.SendRedPacketActivity
import com.evdevik.jujuwan.ui.dialog.ChatRedPacketDialog
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chatuidemo.DemoHelper
import com.hyphenate.chatuidemo.ui.ChatRoomDetailsActivity
import com.hyphenate.chatuidemo.ui.GroupDetailsActivity
import com.hyphenate.chatuidemo.widget.ChatRowConferenceInvitePresenter
import com.hyphenate.chatuidemo.widget.ChatRowLivePresenter
import com.hyphenate.chatuidemo.widget.EaseChatRecallPresenter
import com.hyphenate.chatuidemo.widget.EaseChatVoiceCallPresenter
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider
import com.hyphenate.easeui.widget.presenter.EaseChatRedPacketPresenter
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter

class FrChatFragment : FrEaseChatFragment<FrChatActivity>(), FrEaseChatFragment.EaseChatFragmentHelper{
    /**
     * Red-packet message whose dialog led to ReceiveRedPacketActivity. It is set in the dialog's
     * onOpen and read when that activity returns. Nothing here clears it, so it keeps pointing at
     * the last message opened this way.
     */
    private var currentRedPacketMessage: EMMessage? = null
    /**
     * True only when the single-chat peer is a key in the helper's robot list; it decides whether
     * outgoing messages carry em_robot_message.
     */
    private var isRobot = false

    override fun initData() {
        // Hands this fragment to the base class as its EaseChatFragmentHelper, the interface whose
        // callbacks this class overrides.
        setChatFragmentHelper(this)
        // single chat
        if (chatType == 1) {
            // A peer counts as a robot only if the list is non-null and contains toChatUsername as
            // a key; isRobot is settled before super.initData() runs.
            val robotUsers =
                DemoHelper.getInstance().robotList
            if (robotUsers != null && robotUsers.containsKey(toChatUsername)) {
                isRobot = true
            }
        }
        super.initData()
        // group chat
        if (chatType == 2) {
            // Only group chats (chatType 2) get this listener on the primary input's edit text,
            // and it is attached after super.initData() has returned.
            inputMenu.primaryMenu.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                }
            })
        }
    }

    override fun registerExtendMenuItem() {
        super.registerExtendMenuItem()
    }

    override fun onSetMessageAttributes(message: EMMessage) {
        if (isRobot) {
            //设置消息extension属性
            message.setAttribute("em_robot_message", isRobot)
        }
        // Profile values come from UserUtil's user entity: avatar (a fixed prefix string plus the
        // stored header path), user name, owner flag, grade, hxid, and a constant platform value
        // of 1. onMessageBubbleClick reads jjwUserName and headerUrl back from the message to fill
        // the red-packet dialog.
        val instance = UserUtil.getInstance(bindingActivity)
        val userEntity = instance.userEntity
        message.setAttribute("headerUrl","https://www.chat-host.example"+userEntity.subScriber.headerUrl)
        message.setAttribute("jjwUserName",userEntity.subScriber.userName)
        message.setAttribute("jjwAdmin1",userEntity.owner)
        message.setAttribute("jjwVip",userEntity.appGrade)
        message.setAttribute("jjwHxid",userEntity.hxid)
        message.setAttribute("jjwplatform",1)
    }

    override fun onEnterToChatDetails() {
        // group chat
        if (chatType == 2) {
            // Group details open only if the local group manager knows this group id; otherwise a
            // toast is shown and nothing starts.
            val group = EMClient.getInstance().groupManager().getGroup(toChatUsername)
            if (group == null) {
                Toast.makeText(activity, R.string.gorup_not_found, Toast.LENGTH_SHORT).show()
                return
            }
            // Group and chat-room details share REQUEST_CODE_GROUP_DETAIL. A single chat (chatType
            // 1) matches neither branch and does nothing.
            startActivityForResult(
                Intent(activity, GroupDetailsActivity::class.java).putExtra("groupId", toChatUsername),
                REQUEST_CODE_GROUP_DETAIL
            )
        } else if (chatType == 3) { // chat room
            startActivityForResult(
                Intent(activity, ChatRoomDetailsActivity::class.java).putExtra(
                    "roomId",
                    toChatUsername
                ), REQUEST_CODE_GROUP_DETAIL
            )
        }
    }

    override fun onAvatarClick(username: String) {
    }

    override fun onAvatarLongClick(username: String) {
        // Passes the long-pressed avatar's user name to the base class's inputAtUsername.
        inputAtUsername(username)
    }

    override fun onMessageBubbleClick(message: EMMessage): Boolean {
        //消息框点击事件，如需覆盖，return true
        var handleClick = false
        // Only red-packet messages are handled here. The status request is asynchronous, so
        // handleClick becomes true at once and the real work happens later in the callback.
        if (message.getBooleanAttribute("red_packet_message", false)) {
            // The status is looked up by the message's red_packet_id; an empty string is sent if
            // that attribute is missing.
            NetWorkManager.ApiGet("user/redbag/status")
                .addParam("turnover", message.getStringAttribute("red_packet_id", ""))
                .tag(this)
                .request(object : ACallback<Int>() {
                    // The returned status picks the path: 1 shows the open dialog, 0 and 2 record
                    // that state on the message and go straight to the details screen, and any
                    // other value does nothing.
                    override fun onSuccess(type: Int) {
                        if (type == 1) { //未打开红包
                            // The dialog is filled from the tapped message's own attributes, each
                            // defaulting to an empty string when absent.
                            ChatRedPacketDialog.Builder(bindingActivity)
                                .setUserName(message.getStringAttribute("jjwUserName", ""))
                                .setUserAvatar(message.getStringAttribute("headerUrl", ""))
                                .setPacketName(message.getStringAttribute("red_packet_title", ""))
                                .setOnChatOpenListener(object : ChatRedPacketDialog.OnChatOpenListener {
                                    override fun onOpen() {
                                        // Stored before launching so that onActivityResult knows
                                        // which message the receive result belongs to.
                                        currentRedPacketMessage = message
                                        val intent = Intent(
                                            activity,
                                            ReceiveRedPacketActivity::class.java
                                        )
                                        intent.putExtra(
                                            "red_packet_id",
                                            message.getStringAttribute("red_packet_id", "")
                                        )
                                        intent.putExtra(
                                            "red_packet_title",
                                            message.getStringAttribute("red_packet_title", "")
                                        )
                                        // State 1 marks the packet as not yet opened. The screen
                                        // is started for a result so the final state comes back
                                        // through onActivityResult.
                                        intent.putExtra(
                                            "red_packet_state",
                                            1
                                        )
                                        startActivityForResult(
                                            intent,
                                            REQUEST_CODE_RED_PACKET_RECEIVE
                                        )
                                    }
                                })
                                .show()
                        } else if (type == 0) { //自己发的红包
                            // Own packet: state 0 is written onto the message, saved through the
                            // chat manager, and the list is refreshed before the details screen
                            // opens. No result is awaited, so currentRedPacketMessage is left as
                            // it was.
                            message.setAttribute(
                                "red_packet_state",
                                0
                            )
                            EMClient.getInstance().chatManager().updateMessage(message)
                            messageList.refresh()
                            val intent = Intent(
                                activity,
                                ReceiveRedPacketActivity::class.java
                            )
                            intent.putExtra(
                                "red_packet_id",
                                message.getStringAttribute("red_packet_id", "")
                            )
                            intent.putExtra(
                                "red_packet_title",
                                message.getStringAttribute("red_packet_title", "")
                            )
                            intent.putExtra(
                                "red_packet_state",
                                0
                            )
                            startActivity(intent)
                        } else if (type == 2) { //打开过的红包
                            // Already opened: same steps as the own-packet branch, with state 2
                            // written, saved and passed on.
                            message.setAttribute(
                                "red_packet_state",
                                2
                            )
                            EMClient.getInstance().chatManager().updateMessage(message)
                            messageList.refresh()
                            val intent = Intent(
                                activity,
                                ReceiveRedPacketActivity::class.java
                            )
                            intent.putExtra(
                                "red_packet_id",
                                message.getStringAttribute("red_packet_id", "")
                            )
                            intent.putExtra(
                                "red_packet_title",
                                message.getStringAttribute("red_packet_title", "")
                            )
                            intent.putExtra(
                                "red_packet_state",
                                2
                            )
                            startActivity(intent)
                        }
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        // On failure only the server's error text is shown; the message and its
                        // bubble are left unchanged.
                        ToastUtil.shortshow(bindingActivity, errMsg)
                    }
                })
            handleClick = true
        }
        return handleClick
    }

    override fun onMessageBubbleLongClick(message: EMMessage) {
        //消息框长按，可根据需求实现自己的事件
    }

    override fun onCmdMessageReceived(messages: List<EMMessage>) {
        for (msg in messages) {
            // Every message in the list is expected to carry a command body; the cast throws for
            // any other body type.
            val cmdMsgBody = msg.body as EMCmdMessageBody
            // Each message posts its own block to the UI thread. Only the refresh_red_packet
            // action is acted on: the message and the current peer go to RedPacketUtil, then the
            // list is refreshed.
            bindingActivity.runOnUiThread {
                if ("refresh_red_packet" == cmdMsgBody.action()) { //收到CMD透传指令
                    RedPacketUtil.receiveRedPacketAckMessage(msg, toChatUsername)
                    messageList.refresh()
                }
            }
        }
        // The whole list, red-packet commands included, is still passed on to the base class.
        super.onCmdMessageReceived(messages)
    }

    override fun onExtendMenuItemClick(itemId: Int, view: View): Boolean {
        // Item id 4 opens the send screen for a result, which onActivityResult handles under
        // REQUEST_CODE_RED_PACKET. Other ids are ignored, and false is returned for every id.
        when (itemId) {
            // red packet item
            4 -> startActivityForResult(
                Intent(
                    activity,
                    SendRedPacketActivity::class.java
                ), REQUEST_CODE_RED_PACKET
            )
            else -> {}
        }
        return false
    }

    companion object {
        const val TAG = "FrChatFragment"
        //extend menu items
        const val ITEM_VIDEO = 11
        const val ITEM_FILE = 12
        const val ITEM_VOICE_CALL = 13
        const val ITEM_VIDEO_CALL = 14
        const val ITEM_CONFERENCE_CALL = 15
        const val ITEM_LIVE = 16

        const val REQUEST_CODE_SELECT_VIDEO = 11
        const val REQUEST_CODE_SELECT_FILE = 12
        /**
         * Used for both group and chat-room details in onEnterToChatDetails.
         */
        const val REQUEST_CODE_GROUP_DETAIL = 13
        const val REQUEST_CODE_CONTEXT_MENU = 14
        const val REQUEST_CODE_SELECT_AT_USER = 15

        /**
         * Row type ids returned by getCustomChatRowType. The largest is 17, which is below the
         * count of 30 reported by getCustomChatRowTypeCount, and 0 is returned when no custom row
         * applies.
         */
        const val MESSAGE_TYPE_SENT_VOICE_CALL = 1
        const val MESSAGE_TYPE_RECV_VOICE_CALL = 2
        const val MESSAGE_TYPE_SENT_VIDEO_CALL = 3
        const val MESSAGE_TYPE_RECV_VIDEO_CALL = 4
        const val MESSAGE_TYPE_CONFERENCE_INVITE = 5
        const val MESSAGE_TYPE_LIVE_INVITE = 6
        const val MESSAGE_TYPE_RECALL = 9
        const val MESSAGE_TYPE_RECV_RED_PACKET = 14
        const val MESSAGE_TYPE_SEND_RED_PACKET = 15
        const val MESSAGE_TYPE_RECV_RED_PACKET_ACK = 16
        const val MESSAGE_TYPE_SEND_RED_PACKET_ACK = 17

        /**
         * Puts the chat type (this class checks 1 for single, 2 for group and 3 for chat room) and
         * the target id into the arguments under the keys "chatType" and "userId".
         */
        fun newInstance(chatType: Int, userId: String): FrChatFragment {
            val fragment = FrChatFragment()
            val bundle = Bundle()
            bundle.putInt("chatType", chatType)
            bundle.putString("userId", userId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onSetCustomChatRowProvider(): EaseCustomChatRowProvider {
        // Given to the base class, which asks it for custom row types and presenters.
        return CustomChatRowProvider()
    }

    /**
     * Both methods test the attributes in the same order, so a message gets a type and a presenter
     * from the same branch. For example, a message with both is_voice_call and red_packet_message
     * gets the voice-call type and the voice-call presenter. Reordering one chain without the
     * other would pair a type with the wrong presenter.
     */
    private inner class CustomChatRowProvider : EaseCustomChatRowProvider {
        override fun getCustomChatRowTypeCount(): Int {
            // Number of row types this provider reserves; every MESSAGE_TYPE_* value it returns
            // has to stay below it.
            return 30
        }

        /**
         * Only TXT messages get a custom type, and the first matching attribute wins. Call and
         * red-packet types also split by direction. Example: a received text with
         * red_packet_message true and no call, recall or conference attributes yields
         * MESSAGE_TYPE_RECV_RED_PACKET (14).
         */
        override fun getCustomChatRowType(message: EMMessage): Int {
            //here is the logic to decide the row type by message properties
            if (message.type === EMMessage.Type.TXT) {
                if (message.getBooleanAttribute(
                        "is_voice_call",
                        false
                    )
                ) {
                    return if (message.direct() === EMMessage.Direct.RECEIVE) {
                        MESSAGE_TYPE_RECV_VOICE_CALL
                    } else {
                        MESSAGE_TYPE_SENT_VOICE_CALL
                    }
                } else if (message.getBooleanAttribute(
                        "is_video_call",
                        false
                    )
                ) {
                    return if (message.direct() === EMMessage.Direct.RECEIVE) {
                        MESSAGE_TYPE_RECV_VIDEO_CALL
                    } else {
                        MESSAGE_TYPE_SENT_VIDEO_CALL
                    }
                } else if (message.getBooleanAttribute(
                        "message_recall",
                        false
                    )
                ) {
                    return MESSAGE_TYPE_RECALL
                } else if ("" != message.getStringAttribute(
                        "conferenceId",
                        ""
                    )
                ) {
                    // A non-empty conferenceId is checked before em_conference_op, so a message
                    // carrying both becomes a conference-invite row.
                    return MESSAGE_TYPE_CONFERENCE_INVITE
                }else if ("invite" == message.getStringAttribute("em_conference_op", "")) {
                    return MESSAGE_TYPE_LIVE_INVITE
                }else if (message.getBooleanAttribute("red_packet_message", false)) {
                    return if (message.direct() === EMMessage.Direct.RECEIVE) MESSAGE_TYPE_RECV_RED_PACKET else MESSAGE_TYPE_SEND_RED_PACKET
                }
            } else if (message.type === EMMessage.Type.CMD) {
                // CMD messages are only logged and then fall through to 0, the no-custom-row
                // result.
                LogUtil.i(TAG, "Receive cmd message")
                //show nothing
            }
            return 0
        }

        override fun getCustomChatRow(
            message: EMMessage,
            position: Int,
            adapter: BaseAdapter
        ): EaseChatRowPresenter? {
            // Voice and video calls share one presenter here, even though their types split by
            // call kind and direction. A TXT message that matches nothing gets null from this
            // branch.
            if (message.type === EMMessage.Type.TXT) {
                // voice call or video call
                return if (message.getBooleanAttribute(
                        "is_voice_call",
                        false
                    )
                    || message.getBooleanAttribute(
                        "is_video_call",
                        false
                    )
                ) {
                    EaseChatVoiceCallPresenter()
                } else if (message.getBooleanAttribute(
                        "message_recall",
                        false
                    )
                ) {
                    EaseChatRecallPresenter()
                } else if ("" != message.getStringAttribute(
                        "conferenceId",
                        ""
                    )
                ) {
                    ChatRowConferenceInvitePresenter()
                }else if("invite" == message.getStringAttribute("em_conference_op","")){
                    ChatRowLivePresenter()
                }else if(message.getBooleanAttribute("red_packet_message",false)){
                    EaseChatRedPacketPresenter()
                } else null

            } else if (message.type === EMMessage.Type.CMD) {
                // Non-TXT messages, CMD included, end with null after the log line.
                LogUtil.i(TAG, "Receive cmd message")
                //show nothing
            }
            return null
        }
    }

    override fun isRoaming(): Boolean =
        DemoHelper.getInstance().getModel().isMsgRoaming() && chatType != 3

    override fun turnOnTyping(): Boolean {
        // Typing indication follows the model's show-typing setting.
        return DemoHelper.getInstance().getModel().isShowMsgTyping()
    }

    override fun onRightClick(v: View) {
        // The base handling runs first, then ChatRulerActivity opens.
        super.onRightClick(v)
        startActivity(ChatRulerActivity::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The base class sees every result first; only RESULT_OK results are acted on below.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_RED_PACKET) { // red packet sent
                // Builds a red-packet message from the returned data for the current peer, sends
                // it through the base class, then closes the extend menu.
                sendMessage(
                    RedPacketUtil.createRPMessage(
                        bindingActivity,
                        data,
                        toChatUsername
                    )
                )
                inputMenu.hideExtendMenuContainer()
            } else if (requestCode == REQUEST_CODE_RED_PACKET_RECEIVE) { //领取红包打开的界面
                // Copied into a local so the null check holds. Without a stored message or
                // returned data nothing happens, and a missing red_packet_state extra falls back
                // to 1.
                val redPacketMessage = currentRedPacketMessage
                if (redPacketMessage != null && data != null) {
                    RedPacketUtil.openRedPacket(
                        redPacketMessage,
                        messageList,
                        data.getIntExtra(
                            "red_packet_state",
                            1
                        )
                    )
                }
            }
        }
    }

}
