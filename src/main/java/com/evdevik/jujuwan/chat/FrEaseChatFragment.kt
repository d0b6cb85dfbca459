/*
 * Drives one chat screen built on the Hyphenate EaseUI SDK. It reads the chat target and chat type
 * from the fragment arguments, then binds the title bar, message list and input menu. Every kind
 * of outgoing message (text, @-mention, voice, image, location, video, file and expression) passes
 * through sendMessage, which adds chat type, helper attributes and a status callback. initView
 * must run before initData, which sets up one-to-one and group chats at once but waits for chat
 * rooms until joinChatRoom succeeds. Older history comes from the local database, or from the
 * server on a single-thread executor when isRoaming() is true; pagesize and haveMoreData are
 * shared by both paths. A Handler exchanges online-only CMD messages that show a typing hint in
 * one-to-one chats.
 */
package com.evdevik.jujuwan.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ListView

import androidx.core.content.FileProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.evdevik.common.title.TitleBar
import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.BaseFragment
import com.hjq.permissions.OnPermission
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hyphenate.EMCallBack
import com.hyphenate.EMMessageListener
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMChatRoom
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMGroup
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.EaseConstant
import com.hyphenate.easeui.EaseUI
import com.hyphenate.easeui.domain.EaseEmojicon
import com.hyphenate.easeui.model.EaseAtMessageHelper
import com.hyphenate.easeui.model.EaseCompat
import com.hyphenate.easeui.ui.EaseChatRoomListener
import com.hyphenate.easeui.ui.EaseGroupListener
import com.hyphenate.easeui.utils.EaseCommonUtils
import com.hyphenate.easeui.utils.EaseUserUtils
import com.hyphenate.easeui.widget.EaseChatExtendMenu
import com.hyphenate.easeui.widget.EaseChatInputMenu
import com.hyphenate.easeui.widget.EaseChatMessageList
import com.hyphenate.easeui.widget.EaseVoiceRecorderView
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider
import com.hyphenate.exceptions.HyphenateException
import com.hyphenate.util.EMLog
import com.hyphenate.util.PathUtil

import io.reactivex.disposables.Disposable

import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Abstract base for chat screens. Subclasses can override isRoaming(), turnOnTyping() and
 * registerExtendMenuItem(). The fragment is itself the EMMessageListener, added in onResume and
 * removed in onPause.
 */
abstract class FrEaseChatFragment<A:BaseActivity> : BaseFragment<A>(),EMMessageListener {

    /**
     * Found in initView, but its init call happens later in onMessageListInit; the refresh calls
     * elsewhere wait on isMessageListInited for that step.
     */
    lateinit var messageList: EaseChatMessageList
    
    //聊天的类型
    var chatType = 0
    /**
     * Set by selectPicFromCamera before the camera starts, and read back in onActivityResult for
     * REQUEST_CODE_CAMERA.
     */
    protected var cameraFile: File? = null
    /**
     * Pending callbacks on this handler are all dropped in onPause.
     */
    var handler= Handler()
    
    /**
     * Assigned in onConversationInit. For chat rooms that only happens after the join, so it must
     * not be read before then.
     */
    lateinit var conversation: EMConversation
    
    
    /**
     * Created and registered with the group manager in initData only for group chats, and removed
     * in onDestroy; null for other chat types.
     */
    var groupListener : GroupListener?= null
    /**
     * Created and registered in initData only for chat rooms, and removed in onDestroy; null
     * otherwise.
     */
    var chatRoomListener : ChatRoomListener?= null

    internal var contextMenuMessage: EMMessage? = null

    private var mdDisposable: Disposable? = null
   
    internal var chatFragmentHelper: EaseChatFragmentHelper? = null
    private var turnOnTyping = false
    internal var typingHandler: Handler? = null
    /**
     * Used both to top up the first screen in onConversationInit and as the batch size for every
     * local or roaming history load. A page shorter than this marks the end of history.
     */
    var pagesize = 200
    var toChatUsername: String? = null
    protected var isloading = false
    /**
     * Cleared once a history page comes back short or empty. While it is false, a pull-to-refresh
     * in roaming mode only shows the end-of-history toast and stops the spinner.
     */
    protected var haveMoreData = true
    /**
     * Cached result of isRoaming(), taken in initView. It picks server fetches over the local
     * database for older messages and decides whether fetchQueue is created.
     */
    private var isRoaming = false

    
    /**
     * Single-thread executor created only when roaming, so queued history fetches run one at a
     * time in the order they were submitted.
     */
    private var fetchQueue: ExecutorService? = null

    /**
     * Attached to each outgoing message in sendMessage. Every success, error or progress report
     * redraws the list so the shown send state stays current. Reports that arrive before the list
     * is initialized are only logged.
     */
    internal var messageStatusCallback: EMCallBack = object : EMCallBack {
        override fun onSuccess() {
            if (this@FrEaseChatFragment.isMessageListInited) {
                this@FrEaseChatFragment.messageList.refresh()
            }
        }

        override fun onError(code: Int, error: String) {
            LogUtil.i(TAG, "onError: $code, error: $error")
            if (this@FrEaseChatFragment.isMessageListInited) {
                this@FrEaseChatFragment.messageList.refresh()
            }
        }

        override fun onProgress(progress: Int, status: String) {
            LogUtil.i(TAG, "onProgress: $progress")
            if (this@FrEaseChatFragment.isMessageListInited) {
                this@FrEaseChatFragment.messageList.refresh()
            }
        }
    }


    override fun getLayoutId(): Int= R.layout.fragment_chat

    lateinit var mTitleBar : TitleBar
    lateinit var voiceRecorderView: EaseVoiceRecorderView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var listView: ListView
    lateinit var inputMenu: EaseChatInputMenu
    /**
     * Override to return true to load older messages from the server instead of the local
     * database; read once in initView.
     */
    open fun isRoaming(): Boolean {
        return false
    }

    override fun getTitleId(): Int= com.today.step.lib.R.id.title_bar

    /**
     * Override to return true to send and show typing notices; read once in initView and only
     * acted on in one-to-one chats.
     */
    open fun turnOnTyping(): Boolean {
        return false
    }

    /**
     * Becomes true at the end of onMessageListInit; every list refresh in this class checks it
     * first.
     */
    private var isMessageListInited: Boolean = false
    /**
     * Reads the arguments first, because chatType decides nickname display below. The title bar,
     * recorder, list, banner and input menu are looked up with !!, so a layout lacking any of
     * these ids fails here.
     */
    override fun initView() {
        getIntentData()
        isRoaming = isRoaming()
        turnOnTyping = turnOnTyping()

        mTitleBar = view?.findViewById<TitleBar>(com.today.step.lib.R.id.title_bar)!!


        voiceRecorderView = view?.findViewById<EaseVoiceRecorderView>(R.id.voice_recorder)!!
        messageList = view?.findViewById<EaseChatMessageList>(R.id.message_list)!!
        // Rows show sender nicknames for every chat type except one-to-one.
        if (chatType != EaseConstant.CHATTYPE_SINGLE) {
            messageList.setShowUserNick(true)
        }
        listView = messageList.listView

        // Tapping the kicked-off banner runs the chat-room join again.
        kickedForOfflineLayout = view?.findViewById<View>(R.id.layout_alert_kicked_off)!!
        kickedForOfflineLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onChatRoomViewCreation()
            }
        })
        // Must be assigned before registerExtendMenuItem, which hands it to every registered item.
        extendMenuItemClickListener = MyItemClickListener()
        inputMenu = view?.findViewById<EaseChatInputMenu>(R.id.input_menu)!!
        registerExtendMenuItem()
        // init input menu
        inputMenu.init(null)
        inputMenu.setChatInputMenuListener(InitViewChatInputMenuListener())

        swipeRefreshLayout = messageList.swipeRefreshLayout
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light)

        if (isRoaming) {
            fetchQueue = Executors.newSingleThreadExecutor()
        }

        // Typing notices are debounced. For example, a keystroke at 0 ms sends TypingBegin and
        // queues END for 5000 ms. A keystroke at 3000 ms finds that END pending, removes it and
        // queues a new one for 8000 ms without sending another Begin. With no further keys,
        // TypingEnd goes out at 8000 ms.
        typingHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    MSG_TYPING_BEGIN -> {
                        if (!this@FrEaseChatFragment.turnOnTyping) {
                            return
                        }
                        if (this@FrEaseChatFragment.chatType != EaseConstant.CHATTYPE_SINGLE) {
                            return
                        }
                        // A pending END means a Begin was already sent in this burst, so only the
                        // timeout is pushed back; otherwise a fresh Begin CMD is sent.
                        // deliverOnlineOnly keeps the notice from being queued for an offline
                        // peer.
                        if (hasMessages(MSG_TYPING_END)) {
                            removeMessages(MSG_TYPING_END)
                        } else {
                            val message = EMMessage.createSendMessage(EMMessage.Type.CMD)
                            val cmdBody = EMCmdMessageBody(ACTION_TYPING_BEGIN)
                            cmdBody.deliverOnlineOnly(true)
                            message.addBody(cmdBody)
                            message.to = this@FrEaseChatFragment.toChatUsername
                            EMClient.getInstance().chatManager().sendMessage(message)
                        }
                        sendEmptyMessageDelayed(MSG_TYPING_END, TYPING_SHOW_TIME.toLong())
                    }
                    MSG_TYPING_END -> {
                        if (!this@FrEaseChatFragment.turnOnTyping) {
                            return
                        }
                        if (this@FrEaseChatFragment.chatType != EaseConstant.CHATTYPE_SINGLE) {
                            return
                        }
                        // Drops every pending message on this handler, including a queued timed
                        // END, before sending the stop notice.
                        removeCallbacksAndMessages(null)
                        val message = EMMessage.createSendMessage(EMMessage.Type.CMD)
                        val cmdBody = EMCmdMessageBody(ACTION_TYPING_END)
                        cmdBody.deliverOnlineOnly(true)
                        message.addBody(cmdBody)
                        message.to = this@FrEaseChatFragment.toChatUsername
                        EMClient.getInstance().chatManager().sendMessage(message)
                    }
                    else -> super.handleMessage(msg)
                }
            }
        }

    }
    lateinit var extendMenuItemClickListener: MyItemClickListener
    /**
     * The three arrays are read together by index in registerExtendMenuItem, so they must keep the
     * same length and order; entry i pairs a label, an icon and an item id.
     */
    var itemStrings = intArrayOf(R.string.attach_take_pic, R.string.attach_picture, R.string.red_packet)
    var itemdrawables = intArrayOf(R.drawable.ease_chat_takepic_selector, R.drawable.ease_chat_image_selector, R.drawable.ease_chat_red_selector)
    var itemIds = intArrayOf(ITEM_TAKE_PICTURE, ITEM_PICTURE, ITEM_REDPACKET)

    /**
     * Subclasses can override this to register other items; the ids come back to
     * MyItemClickListener.onClick.
     */
    protected open fun registerExtendMenuItem() {
        for (i in itemStrings.indices) {
            inputMenu.registerExtendMenuItem(itemStrings[i], itemdrawables[i], itemIds[i], extendMenuItemClickListener)
        }
    }

    internal var chatRoomMemberCount = 1
    /**
     * Needs initView to have run, since it uses swipeRefreshLayout and mTitleBar.
     */
    override fun initData() {
        setRefreshLayoutListener()

        if (chatType == EaseConstant.CHATTYPE_SINGLE) { // 单聊
            // The title stays as it was when no user info is found for the peer.
            if (EaseUserUtils.getUserInfo(toChatUsername) != null) {
                val user = EaseUserUtils.getUserInfo(toChatUsername)
                if (user != null) {
                    mTitleBar.setTitle(
                            user.nickname)
                }
            }
        } else {
            if (chatType == EaseConstant.CHATTYPE_GROUP) { // 群聊
                // The group is dereferenced directly, so it must already be known to the group
                // manager when the screen opens.
                val group = EMClient.getInstance().groupManager().getGroup(toChatUsername)
                val owner = group.owner
                val adminList = group.adminList
                mTitleBar.setTitle(group.groupName)

                groupListener = GroupListener()
                EMClient.getInstance().groupManager().addGroupChangeListener(groupListener)
            } else {
                // Chat rooms register their listener and start the join here; their conversation
                // and list setup happen after the join instead of below.
                chatRoomListener = ChatRoomListener()
                EMClient.getInstance().chatroomManager().addChatRoomChangeListener(chatRoomListener)
                onChatRoomViewCreation()
            }
        }
        if (chatType != EaseConstant.CHATTYPE_CHATROOM) {
            onConversationInit()
            onMessageListInit()
        }

    }

    /**
     * Opens or creates the conversation for toChatUsername, marks it all read and, outside roaming
     * mode, preloads from the database so the first screen holds up to pagesize messages.
     */
    fun onConversationInit() {
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, EaseCommonUtils.getConversationType(chatType), true)
        conversation.markAllMessagesAsRead()

        if (!isRoaming) {
            val msgCount = if (conversation.allMessages != null) conversation.allMessages.size else 0
            // For example, with 20 cached messages, 500 stored and a pagesize of 200, 180 older
            // messages are loaded before the oldest cached one. Nothing is loaded once 200 are
            // cached or everything stored is already in memory.
            if (msgCount < conversation.allMsgCount && msgCount < pagesize) {
                var msgId: String? = null
                if (conversation.allMessages != null && conversation.allMessages.size > 0) {
                    msgId = conversation.allMessages.get(0).msgId
                }
                conversation.loadMoreMsgFromDB(msgId, pagesize - msgCount)
            }
        }
    }

    /**
     * customChatRowProvider stays null when no helper is set. The chat-room path calls this only
     * after a successful join.
     */
    internal fun onMessageListInit() {
        val customChatRowProvider = chatFragmentHelper?.onSetCustomChatRowProvider()
        messageList.init(toChatUsername, chatType, customChatRowProvider)
        setListItemClickListener()

        // Any touch on the list closes the keyboard and the extend menu. Returning false leaves
        // the event to the list, so scrolling still works.
        messageList.listView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                this@FrEaseChatFragment.hideSoftKeyboard()
                this@FrEaseChatFragment.inputMenu.hideExtendMenuContainer()
                return false
            }
        })
        isMessageListInited = true
    }

    protected fun setListItemClickListener() {
        messageList.setItemClickListener(MessageListItemClickListener(this))
    }

    /**
     * Uses swipeRefreshLayout, so it must run after initView.
     */
    protected fun setRefreshLayoutListener() {
        swipeRefreshLayout.setOnRefreshListener(FrEaseChatRefreshListener(this@FrEaseChatFragment))
    }

    /**
     * Holds the fragment through a WeakReference, so the listener alone does not keep it
     * reachable. A pull picks roaming or local loading from isRoaming.
     */
    private class RefreshLayoutListener(instance: FrEaseChatFragment<*>) : SwipeRefreshLayout.OnRefreshListener {
        var weakReference:WeakReference<FrEaseChatFragment<*>> = WeakReference(instance)
        override fun onRefresh() {
            if (weakReference.get()==null) return
            if(weakReference.get()!!.isRoaming) {
                weakReference.get()!!.loadMoreRoamingMessages()
            } else {
                weakReference.get()!!.loadMoreLocalMessage()
            }
        }

    }

    /**
     * load more message in local.
     */
    fun loadMoreLocalMessage(){
        // Loads only when the list shows its first row, no load is marked running and more history
        // may exist. In any other case a toast is shown, and the spinner is stopped either way.
        if(listView.firstVisiblePosition == 0 && !isloading && haveMoreData) {
            val messages: List<EMMessage>
            try{
                var msgId = ""
                if(conversation.allMessages.size > 0) {
                    msgId = conversation.allMessages[0].msgId
                }
                // Loads pagesize messages older than the oldest cached one. A throw stops the
                // spinner and returns with haveMoreData untouched.
                messages = conversation.loadMoreMsgFromDB(msgId, pagesize)
            }catch (e:Exception) {
                swipeRefreshLayout.isRefreshing = false
                return
            }
            if(messages.size > 0) {
                // The new page is prepended, so seeking to size - 1 lands on the newest loaded
                // message. For example, 200 loaded puts row 199 directly above the message that
                // was on top before.
                messageList.refreshSeekTo(messages.size - 1)
                // A short page, such as 150 of 200, means the database has nothing older.
                if(messages.size != pagesize) {
                    haveMoreData = false
                }
            } else {
                haveMoreData = false
            }

            isloading = false

        }else{
            ToastUtil.shortshow(context,"没有更多消息了")
        }
        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * load more roaming messages
     */
    fun loadMoreRoamingMessages(){
        if (!haveMoreData){
            ToastUtil.shortshow(context,"没有更多消息了")
            swipeRefreshLayout.isRefreshing = false
            return
        }
        // fetchQueue exists only when isRoaming was true in initView.
        if (fetchQueue!=null){
            //此线程池将提交的的任务进行排队。所有的任务将按照进来的顺序进行
            fetchQueue!!.execute(LoadMoreRoamingRunnable(this@FrEaseChatFragment))
        }
    }

    /**
     * Runs on fetchQueue's thread and holds the fragment weakly, so a queued task returns quietly
     * if the fragment is gone.
     */
    internal class LoadMoreRoamingRunnable(fragment: FrEaseChatFragment<*>) : Runnable {

        private var frEaseChatFragment:WeakReference<FrEaseChatFragment<*>> = WeakReference(fragment)

        override fun run() {
            val fragment = frEaseChatFragment.get() ?: return
            try {
                val allMessages = fragment.conversation.allMessages
                // The oldest cached message is the cursor, so each fetch reaches further back;
                // null is passed when nothing is cached.
                val msgId = if (allMessages.size > 0) allMessages[0].msgId else null
                val cursorResult = EMClient.getInstance()
                    .chatManager()
                    .fetchHistoryMessages(
                        fragment.toChatUsername,
                        EaseCommonUtils.getConversationType(fragment.chatType),
                        fragment.pagesize,
                        msgId
                    )
                val fetchedCount = cursorResult.data.size
                if (fetchedCount > 0) {
                    // The fetched page is brought into the conversation by loadMoreMsgFromDB,
                    // using the same cursor and pagesize.
                    fragment.conversation.loadMoreMsgFromDB(msgId, fragment.pagesize)
                }
                // List and flag updates are posted to the UI thread, and are skipped if the
                // fragment has no activity. The same pagesize rule as local loading decides
                // haveMoreData.
                fragment.activity?.runOnUiThread {
                    if (fetchedCount > 0) {
                        fragment.messageList.refreshSeekTo(fetchedCount - 1)
                        if (fetchedCount != fragment.pagesize) {
                            fragment.haveMoreData = false
                        }
                    } else {
                        fragment.haveMoreData = false
                    }
                    fragment.swipeRefreshLayout.isRefreshing = false
                }
            } catch (e: HyphenateException) {
                fragment.activity?.runOnUiThread {
                    fragment.swipeRefreshLayout.isRefreshing = false
                }
            }
        }

    }

    /**
     * Only RESULT_OK results are handled, and each request code leads to one send path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {


        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA) { // capture new image
                // A capture that left no file sends nothing.
                if (cameraFile != null && cameraFile!!.exists())
                    sendImageMessage(cameraFile!!.absolutePath)
            } else if (requestCode == REQUEST_CODE_LOCAL) { // send local image
                if (data != null) {
                    val selectedImage = data.data
                    if (selectedImage != null) {
                        sendPicByUri(selectedImage)
                    }
                }
            } else if (requestCode == REQUEST_CODE_MAP) { // location
                // Map results carry latitude, longitude and address extras. The coordinates
                // default to 0.0, but a location is sent only when the address is non-empty;
                // otherwise a toast is shown.
                val latitude = data?.getDoubleExtra("latitude", 0.0)
                val longitude = data?.getDoubleExtra("longitude", 0.0)
                val locationAddress = data?.getStringExtra("address")
                if (locationAddress != null && locationAddress != "") {
                    latitude?.let {
                        longitude?.let { lng ->
                            sendLocationMessage(it,
                                    lng, locationAddress)
                        }
                    }
                } else {
                    ToastUtil.shortshow(context, R.string.unable_to_get_loaction)
                }
            }
        }
    }

    /**
     * Redraws to show messages that arrived while paused, registers this fragment as the message
     * listener and, for groups, clears the @-me mark for this group.
     */
    override fun onResume() {
        super.onResume()
        if (isMessageListInited) {
            messageList.refresh()
        }
        EaseUI.getInstance().pushActivity(getBindingActivity())
        EMClient.getInstance().chatManager().addMessageListener(this)
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            EaseAtMessageHelper.get().removeAtMeGroup(toChatUsername)
        }
    }

    /**
     * Undoes onResume's registration, drops pending handler work and posts a typing END so the
     * peer's hint clears. The handler ignores that END unless typing is on and the chat is
     * one-to-one.
     */
    override fun onPause() {
        super.onPause()
        EMClient.getInstance().chatManager().removeMessageListener(this)
        EaseUI.getInstance().popActivity(activity)
        handler.removeCallbacksAndMessages(null)
        if (typingHandler != null) {
            typingHandler!!.sendEmptyMessage(MSG_TYPING_END)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        if (groupListener != null) {
            EMClient.getInstance().groupManager().removeGroupChangeListener(groupListener)
        }
        if (chatRoomListener != null) {
            EMClient.getInstance().chatroomManager().removeChatRoomListener(chatRoomListener)
        }

        // Chat rooms are left when the fragment is destroyed, even if onLeftClick already left.
        if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            EMClient.getInstance().chatroomManager().leaveChatRoom(toChatUsername)
        }
    }

    /**
     * The screen closes only when inputMenu.onBackPressed() returns true. The group and chat-room
     * cleanup then runs right after finish in the same call.
     */
    override fun onLeftClick(v: View) {
        super.onLeftClick(v)
        if (inputMenu.onBackPressed()) {
            getBindingActivity().finish()

            if (chatType == EaseConstant.CHATTYPE_GROUP) {
                EaseAtMessageHelper.get().removeAtMeGroup(toChatUsername)
                EaseAtMessageHelper.get().cleanToAtUserList()
            }
            if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
                EMClient.getInstance().chatroomManager().leaveChatRoom(toChatUsername)
            }
        }
    }

     /**
      * Conversation and list setup for a chat room wait until the join succeeds, and are then
      * moved onto the UI thread (ChatRoomViewCreationCallback). A failed join shows its error and
      * closes the screen. Tapping the kicked-off layout calls this again to retry.
      */
     fun onChatRoomViewCreation() {
        EMClient.getInstance().chatroomManager().joinChatRoom(toChatUsername, ChatRoomViewCreationCallback(this))
    }

    lateinit var kickedForOfflineLayout: View

    /**
     * For each incoming message, the key is the sender in one-to-one chats and the target in
     * groups and rooms. A match on that key, on to, or on conversationId counts as this
     * conversation; other messages are ignored here.
     */
    public override fun onMessageReceived(messages: List<EMMessage>) {
        for (message in messages){
            // 群聊和聊天室消息取 to, 单聊消息取 from
            val username = if (message.chatType != EMMessage.ChatType.GroupChat && message.chatType != EMMessage.ChatType.ChatRoom) {
                message.from
            } else {
                message.to
            }

            // 如果是当前会话的消息（单聊和群聊的 username 都拿得到）
            if (isMessageListInited && (username == toChatUsername || message.to == toChatUsername || message.conversationId() == toChatUsername)){
                // 设置为已读
                messageList.refreshSelectLast()
                // After the list jumps to the newest row, the message is marked read because it is
                // on screen.
                conversation.markMessageAsRead(message.msgId)
            }
        }
    }

    /**
     * Every message here is cast to EMCmdMessageBody. Title changes run on the UI thread and only
     * for CMDs from the current peer: Begin shows the typing string, and End sets the title to
     * toChatUsername rather than the nickname set in initData.
     */
    public override fun onCmdMessageReceived(messages: List<EMMessage>) {
        for (msg in messages){
            val cmdMessageBody = msg.body as EMCmdMessageBody
            LogUtil.i(TAG,"Receive cmd message: ${cmdMessageBody.action()} - ${cmdMessageBody.isDeliverOnlineOnly}")
             getBindingActivity().runOnUiThread(object : java.lang.Runnable{
                 override fun run() {
                         if (ACTION_TYPING_BEGIN == cmdMessageBody.action() && msg.from == toChatUsername) {
                             mTitleBar.setTitle(getString(R.string.alert_during_typing))
                         } else if (ACTION_TYPING_END == cmdMessageBody.action() && msg.from == toChatUsername) {
                             mTitleBar.setTitle(toChatUsername)
                         }

                }

            })

        }
    }

    /**
     * Read, delivered, recalled and changed events all just redraw the list once it is
     * initialized.
     */
    public override fun onMessageRead(messages: List<EMMessage>) {

        if (isMessageListInited) {
            messageList.refresh()
        }

    }

    public override fun onMessageDelivered(messages: List<EMMessage>) {

        if (isMessageListInited) {
            messageList.refresh()
        }
    }

    public override fun onMessageRecalled(messages: List<EMMessage>) {

        if (isMessageListInited) {
            messageList.refresh()
        }
    }

    public override fun onMessageChanged(emMessage: EMMessage, change: Any) {

        if (isMessageListInited) {
            messageList.refresh()
        }
    }


    protected fun inputAtUsername(username: String, autoAddAtSymbol: Boolean) {
        if (EMClient.getInstance().currentUser == username || chatType != EaseConstant.CHATTYPE_GROUP) {
            return
        }
        EaseAtMessageHelper.get().addAtUser(username)
        val user = EaseUserUtils.getUserInfo(username)
        var nick = username
        if (user != null) {
            nick = user.nickname
        }

        if (autoAddAtSymbol)
            inputMenu.insertText("@" + nick + " ")
        else
            inputMenu.insertText(nick + " ")


    }

    protected fun inputAtUsername(username: String) {
        inputAtUsername(username, true)
    }

    /**
     * Text naming a recorded @ user goes through sendAtMessage; everything else is sent as plain
     * text.
     */
    internal fun sendTextMessage(content: String) {
        if (EaseAtMessageHelper.get().containsAtUsername(content)) {
            sendAtMessage(content)
        } else {
            sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername))
        }
    }

    private fun sendAtMessage(content: String) {
        if (chatType != EaseConstant.CHATTYPE_GROUP) {
            LogUtil.e(TAG,"only support group chat message")
            return
        }
        val message = EMMessage.createTxtSendMessage(content, toChatUsername)
        val group: EMGroup = EMClient.getInstance().groupManager().getGroup(toChatUsername)
        if (EMClient.getInstance().getCurrentUser() == group.getOwner() && EaseAtMessageHelper.get().containsAtAll(content)) {
            message.setAttribute(EaseConstant.MESSAGE_ATTR_AT_MSG, "ALL")
        } else {
            message.setAttribute(EaseConstant.MESSAGE_ATTR_AT_MSG, EaseAtMessageHelper.get().atListToJsonArray(EaseAtMessageHelper.get().getAtMessageUsernames(content)!!))
        }

        sendMessage(message)

    }

    /**
     * Each typed sender only builds the message for toChatUsername; chat type, attributes and the
     * callback are added in sendMessage.
     */
    internal fun sendBigExpressionMessage(name: String, identityCode: String) {
        sendMessage(
            EaseCommonUtils.createExpressionMessage(toChatUsername, name, identityCode)
        )
    }


    internal fun sendVoiceMessage(filePath: String, length: Int) {
        sendMessage(
            EMMessage.createVoiceSendMessage(filePath, length, toChatUsername)
        )
    }

    /**
     * The false flag tells the SDK not to send the original full-size image.
     */
    internal fun sendImageMessage(imagePath: String) {
        sendMessage(
            EMMessage.createImageSendMessage(imagePath, false, toChatUsername)
        )
    }

    protected fun sendLocationMessage(latitude: Double, longitude: Double, locationAddress: String) {
        sendMessage(
            EMMessage.createLocationSendMessage(latitude, longitude, locationAddress, toChatUsername)
        )
    }

    protected fun sendVideoMessage(videoPath: String, thumbPath: String, videoLength: Int) {
        sendMessage(
            EMMessage.createVideoSendMessage(videoPath, thumbPath, videoLength, toChatUsername)
        )
    }

    protected fun sendFileMessage(filePath: String) {
        sendMessage(
            EMMessage.createFileSendMessage(filePath, toChatUsername)
        )
    }

 

    /**
     * Null is ignored. Helper attributes are applied first, and chatType keeps the SDK's
     * one-to-one default unless this is a group or room. Every sent message gets
     * messageStatusCallback, and the list then jumps to its newest row.
     */
    internal fun sendMessage(message: EMMessage?) {
        if (message == null) {
            return
        }
        if (chatFragmentHelper != null) {
            //设置扩展属性
            chatFragmentHelper!!.onSetMessageAttributes(message)
        }

        // 如果是群聊，设置chattype,默认是单聊
        if (chatType == EaseConstant.CHATTYPE_GROUP){
            message.chatType = EMMessage.ChatType.GroupChat
        }else if (chatType == EaseConstant.CHATTYPE_CHATROOM){
            message.chatType = EMMessage.ChatType.ChatRoom
        }

        message.setMessageStatusCallback(messageStatusCallback)
        //发送消息
        EMClient.getInstance().chatManager().sendMessage(message)
        if (isMessageListInited) {
            messageList.refreshSelectLast()
        }
    }

    /**
     * Resolves the picked image to a file path through the MediaStore DATA column. With no cursor,
     * the uri's path is used directly as a file path.
     */
    protected fun sendPicByUri(selectedImage: Uri) {
        val cursor =
            getBindingActivity().contentResolver.query(selectedImage, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
        var picturePath: String?
        if (cursor != null) {
            cursor.moveToFirst()
            val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            picturePath = cursor.getString(columnIndex)
            cursor.close()
            // A missing value, or the literal text null, counts as not found and only shows a
            // toast.
            if (picturePath == null || picturePath == "null") {
                ToastUtil.shortshow(context, R.string.cant_find_pictures)
                return
            }
            sendImageMessage(picturePath)
        } else {
            val file = File(selectedImage.path)
            if (!file.exists()) {
                ToastUtil.shortshow(context, R.string.cant_find_pictures)
                return
            }
            sendImageMessage(file.absolutePath)
        }
    }

    protected fun sendFileByUri(uri: Uri) {
        // The uri is turned into a file path; a path to a missing file shows a toast instead of
        // sending.
        val filePath = EaseCompat.getPath(activity, uri)!!
        EMLog.i(TAG, "sendFileByUri: $filePath")
        val file = File(filePath)
        if (!file.exists()) {
            ToastUtil.shortshow(context, R.string.File_does_not_exist)
            return
        }

        sendFileMessage(filePath)
    }

    /**
     * Requires external storage. The file name is the current user id followed by the current time
     * in milliseconds and .jpg, so repeated captures do not collide.
     */
    internal fun selectPicFromCamera() {
        if (!EaseCommonUtils.isSdcardExist()) {
            ToastUtil.shortshow(context, R.string.sd_card_does_not_exist)
            return
        }

        val file = File(
            PathUtil.getInstance().imagePath,
            EMClient.getInstance().currentUser + System.currentTimeMillis() + ".jpg"
        )
        // Stored before launching, so onActivityResult can find the photo.
        cameraFile = file

        file.parentFile?.mkdirs()

        val selectFileIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        //如果版本不低于7.0
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            selectFileIntent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            //7.0之后 用 fileProvider 创建文件的Uri
            val fileUri = FileProvider.getUriForFile(
                requireContext() ,
                requireContext().packageName + ".fileProvider",
                cameraFile!!
            )
            selectFileIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri) //传入output设置文件存储路径
        } else {
            selectFileIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile))
        }
        startActivityForResult(selectFileIntent, REQUEST_CODE_CAMERA)
    }

    protected fun selectPicFromLocal() {
        var intent: Intent

        // Below API 19 a generic image content picker is opened; from 19 on, the media-store image
        // picker. The result returns as REQUEST_CODE_LOCAL.
        if (Build.VERSION.SDK_INT < 19) {
            intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
        } else {
            intent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
        }
        startActivityForResult(intent, REQUEST_CODE_LOCAL)
    }

    fun getChatFragmentHelper(): EaseChatFragmentHelper? {
        return chatFragmentHelper
    }

    /**
     * Must be set before the message list is initialized for its custom row provider to be used.
     */
    fun setChatFragmentHelper(helper: EaseChatFragmentHelper?) {
        chatFragmentHelper = helper
    }

    /**
     * A missing chat type defaults to group chat. Missing arguments leave chatType at 0 and
     * toChatUsername null.
     */
    private fun getIntentData() {
      arguments?.let {
          chatType = it.getInt(EaseConstant.EXTRA_CHAT_TYPE,EaseConstant.CHATTYPE_GROUP)
          toChatUsername = it.getString(EaseConstant.EXTRA_USER_ID)
      }

    }

    /**
     * SDK callbacks are moved to the UI thread and ignored unless the group id is this chat's. The
     * matching runnable runs right there, followed by clearing the @-me mark.
     */
    inner class GroupListener: EaseGroupListener() {
        /**
         * Gives code holding this listener access to the outer fragment.
         */
        val fragment get() = this@FrEaseChatFragment

        override fun onUserRemoved(groupId: String, groupName: String) {
            getBindingActivity().runOnUiThread { if (toChatUsername == groupId) {
                GroupUserRemovedRunnable(this, groupId).run()
                if (chatType == EaseConstant.CHATTYPE_GROUP) {
                    EaseAtMessageHelper.get().removeAtMeGroup(toChatUsername)
                }
            }
            }
        }

        override fun onGroupDestroyed(groupId: String, groupName: String) {

            getBindingActivity().runOnUiThread {
                // prompt group is dismissed
                if (toChatUsername == groupId) {
                    GroupDestroyedRunnable(this, groupId).run()
                    if (chatType == EaseConstant.CHATTYPE_GROUP) {
                        EaseAtMessageHelper.get().removeAtMeGroup(toChatUsername)
                    }
                }
            }
        }
    }

    /**
     * Destroy and removal events are posted to the UI thread as runnables carrying the room id;
     * member joins and exits do nothing.
     */
    inner class ChatRoomListener: EaseChatRoomListener() {
        val fragment get() = this@FrEaseChatFragment

        override fun onChatRoomDestroyed(roomId: String, roomName: String) {
            getBindingActivity().runOnUiThread(ChatRoomDestroyedRunnable(this, roomId))
        }

        override fun onMemberJoined(roomId: String, participant: String) {
        }

        override fun onMemberExited(roomId: String, roomName: String, participant: String) {
        }

        /**
         * A kick by an admin (reason 0) finishes the activity; any other reason counts as going
         * offline and shows the kicked-off layout (ChatRoomRemovedRunnable).
         */
        override fun onRemovedFromChatRoom(reason: Int, roomId: String, roomName: String, participant: String) {
            getBindingActivity().runOnUiThread(ChatRoomRemovedRunnable(this, roomId, reason))
        }
    }

    /**
     * The helper gets the first chance, and returning true consumes the click. Otherwise the
     * camera and picture items first request their permission, and the next step lives in the
     * permission listener; other ids do nothing here.
     */
    inner class MyItemClickListener: EaseChatExtendMenu.EaseChatExtendMenuItemClickListener {
        val fragment get() = this@FrEaseChatFragment

        override fun onClick(itemId: Int, view: View) {
            if (chatFragmentHelper != null) {
                if (chatFragmentHelper?.onExtendMenuItemClick(itemId,view) == true) {
                    return
                }
            }
            when (itemId) {
                ITEM_TAKE_PICTURE -> {
                    XXPermissions.with(getBindingActivity()).constantRequest()
                            .permission(Permission.CAMERA)
                            .request(MyItemClickPermissionListener(this))
                }
                ITEM_PICTURE -> {
                    XXPermissions.with(getBindingActivity()).constantRequest()
                            .permission(Permission.Group.STORAGE)
                            .request(MyItemClickPhotoPermissionListener(this))
                }
            }
        }


    }


    private inner class InitViewChatInputMenuListener : EaseChatInputMenu.ChatInputMenuListener {

        override fun onSendMessage(content: String?) {
            if (!content.isNullOrEmpty()) {
                // Characters up to space are trimmed from both ends; null or empty input sends
                // nothing.
                sendTextMessage(content.trim { it <= ' ' })
            }

        }

        override fun onBigExpressionClicked(emojicon: EaseEmojicon?) {
            if (emojicon != null) {
                sendBigExpressionMessage(emojicon.name, emojicon.identityCode)
            }
        }


        /**
         * Each keystroke posts MSG_TYPING_BEGIN; the handler turns a burst of keys into one Begin
         * and one delayed End.
         */
        override fun onTyping(s: CharSequence) {
            if (typingHandler != null) {
                typingHandler!!.sendEmptyMessage(MSG_TYPING_BEGIN)
            }
        }

        override fun onExpressionDeleteClicked(v: View) {
            // A synthetic DEL key press, used when the text before the cursor is not an emoji
            // token.
            val event = KeyEvent(
                0, 0, 0, KeyEvent.KEYCODE_DEL,
                0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL
            )
            val selection  = inputMenu.etContent.selectionStart
            val text = inputMenu.etContent.text.toString()
            if (selection > 0) {
                // 表情以 "[名称]" 的形式存放, 光标前是 "]" 时整体删除
                if ("]" == text.substring(selection - 1, selection)) {
                    // For example, in "hi[smile]" with the cursor at 9, the "[" is found at 2, the
                    // text becomes "hi" and the cursor moves to 2. With no "[", this falls back to
                    // one DEL, and at position 0 nothing happens.
                    val start = text.lastIndexOf('[', selection - 1)
                    if (start >= 0) {
                        inputMenu.etContent.setText(text.substring(0, start) + text.substring(selection))
                        inputMenu.etContent.setSelection(start)
                        return
                    }
                }
                inputMenu.etContent.dispatchKeyEvent(event)
            }


        }

        /**
         * Voice-record touches are handed to a new InputMenuListener on each call.
         */
        override fun onPressToSpeakBtnTouch(v: View?, event: MotionEvent?): Boolean =
            InputMenuListener(this@FrEaseChatFragment).onPressToSpeakBtnTouch(v, event)

        override fun onToggleVoice(v: View) {
            inputMenu.hideExtendMenuContainer()
        }

        /**
         * The video and voice call buttons only warn when the client is not connected; no call is
         * started here.
         */
        override fun onToggleVideoCall() {
            if (!EMClient.getInstance().isConnected) {
                ToastUtil.shortshow(context, R.string.not_connect_to_server)
            }
        }

        override fun onToggleVoiceCall() {
            if (!EMClient.getInstance().isConnected) {
                ToastUtil.shortshow(context, R.string.not_connect_to_server)
            }
        }

        override fun onToggleExtendClicked() {
            // Toggles the extend menu: hides its container when hideExtendContainer() returns
            // true, otherwise shows it.
            if (inputMenu.hideExtendContainer()) {
                inputMenu.hideExtendMenuContainer()
            } else {
                inputMenu.showExtendMenuContainer()
            }
        }

    }

    /**
     * Optional hooks installed with setChatFragmentHelper. This class itself calls
     * onSetMessageAttributes in sendMessage, onExtendMenuItemClick in MyItemClickListener and
     * onSetCustomChatRowProvider in onMessageListInit.
     */
    interface EaseChatFragmentHelper {
        /**
         * set message attribute
         */
        fun onSetMessageAttributes(message: EMMessage)

        /**
         * enter to chat detail
         */
        fun onEnterToChatDetails()

        /**
         * on avatar clicked
         */
        fun onAvatarClick(username: String)

        /**
         * on avatar long pressed
         */
        fun onAvatarLongClick(username: String)

        /**
         * on message bubble clicked
         */
        fun onMessageBubbleClick(message: EMMessage): Boolean

        /**
         * on message bubble long pressed
         */
        fun onMessageBubbleLongClick(message: EMMessage)

        /**
         * on extend menu item clicked, return true if you want to override
         */
        fun onExtendMenuItemClick(itemId: Int, view: View): Boolean

        /**
         * set custom chat row provider
         */
        fun onSetCustomChatRowProvider(): EaseCustomChatRowProvider
    }

    /**
     * Request codes 1 to 6 must stay distinct, because onActivityResult dispatches on them.
     */
    companion object {
        const val TAG = "FrEaseChatFragment"

        const val REQUEST_CODE_MAP = 1
        const val REQUEST_CODE_CAMERA = 2
        const val REQUEST_CODE_LOCAL = 3
        const val REQUEST_CODE_DING_MSG = 4

        const val REQUEST_CODE_RED_PACKET = 5
        const val REQUEST_CODE_RED_PACKET_RECEIVE = 6

        /**
         * extend menu item ids
         */
        const val ITEM_TAKE_PICTURE = 1
        /**
         * Item ids are passed to inputMenu in registerExtendMenuItem and matched again in
         * MyItemClickListener.onClick.
         */
        const val ITEM_PICTURE = 2
        const val ITEM_LOCATION = 3
        const val ITEM_REDPACKET = 4

        // cmd
        const val ACTION_TYPING_BEGIN = "TypingBegin"
        /**
         * These action strings are the CMD payloads compared on both ends, so the peer must use
         * the same text.
         */
        const val ACTION_TYPING_END = "TypingEnd"
        /**
         * what codes understood by typingHandler.
         */
        const val MSG_TYPING_BEGIN = 0
        const val MSG_TYPING_END = 1
        /**
         * Milliseconds without a keystroke before a typing End is sent.
         */
        const val TYPING_SHOW_TIME = 5000
    }


}
