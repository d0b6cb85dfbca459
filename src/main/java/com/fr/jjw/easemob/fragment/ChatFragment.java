/*
 * Runs the chat-room screen of a red-packet game on top of the EaseUI chat fragment. On creation
 * it reads the user's stored profile, starts a background message service, builds its dialogs and
 * starts a one-second countdown. At second 60 the countdown asks the server to open a packet, and
 * at second 90 it shows a timeout dialog. Replies from the verify, join, retry, open and pick HTTP
 * calls are parsed with fastjson and screened by handleResultCode and handleJoinCode before they
 * switch rooms, show packet dialogs or mark a message as opened. Timer and SDK threads reach the
 * UI only through a main-thread Handler (codes 1 to 4), and the timer, callbacks and dialogs share
 * the flags roundOver, status and elapsedSeconds.
 */
package com.fr.jjw.easemob.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.squareup.picasso.Picasso;
import com.fr.jjw.R;
import com.evdevik.jujuwan.config.ConfigInfo;
import com.fr.jjw.easemob.service.ExitChatRoomService;
import com.fr.jjw.easemob.service.MessageReciveService;
import com.fr.jjw.easemob.widget.RedPacketRowProvider;
import com.fr.jjw.redpacket.activity.RedPacketDetailActivity;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.util.ToastUtils;
import com.fr.jjw.view.CircleImageView;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCursorResult;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.ui.EaseChatRoomListener;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

/**
 * Registers itself as its own EaseChatFragmentHelper in setUpView, so the base fragment calls back
 * here for message attributes, bubble clicks and the custom red-packet row provider.
 */
public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper {
    /**
     * Public so it can be shown from outside; the title-bar back button shows it unless status is
     * 2.
     */
    public MaterialDialog exitDialog; //退出聊天室对话框
    private ChatRoomListener roomListener;
    private MaterialDialog roundEndDialog; //本轮结束对话框
    private MaterialDialog passwordDialog; //输入金融密码对话框
    private MaterialDialog timeoutDialog; //聊天室超时对话框
    private EditText passwordEdit; //输入密码框
    private Button confirmButton; //确认按钮

    private Context context;
    private Dialog redPacketDialog; //打开红包后的对话框
    private Dialog emptyPacketDialog; //红包被抢光后的对话框
    private TextView senderNameView; //红包 发送者名称控件
    private TextView moneyView; //红包金额控件
    private CircleImageView senderHeadView; //红包 发送者头像控件
    private TextView emptyNameView; //红包被抢光时，发送者名称控件
    private CircleImageView emptyHeadView; //红包被抢光时，发送者头像控件
    private CircleImageView avatarView;
    private TextView roomNumberView; //房间编号控件
    private TextView personNumberView; //成员数量控件
    private TextView countDownView; //倒计时时间控件
    private String userName; //用户名称
    private String headImageUrl; //用户头像url
    private SharedPreferences userPrefs; //用户信息 shareprefernce
    private EMMessage redPacketMessage; //被点击的红包消息
    String packetName; //红包名称，领取红包需要
    /**
     * Toggled by extend-menu item 4; when true, filterMessage hides incoming ordinary and non-text
     * messages, and the input listeners refuse to send.
     */
    private boolean forbidChat = false; //屏蔽逻辑 是否屏蔽聊天信息的发送及接收
    /**
     * Toggled by extend-menu item 5; when true, filterMessage hides text messages whose msgtype is
     * 1 or 5.
     */
    private boolean forbidSystem = false; //同上 是否屏蔽系统消息
    private String rowId; //用户id
    private long userId; //唯一id
    /**
     * Set once in initData and not reset on a room switch, so exitRoom reports the seconds since
     * the fragment first opened.
     */
    private long startTime = 0; //加入聊天室时间
    StringCallback
            passwordCallback = null;  //验证密码回调
    /**
     * False only while a retry request is in flight; both callback paths set it back to true, so a
     * failed request cannot leave matching locked.
     */
    private boolean matchReady = true;
    private StringCallback joinCallback; //加入聊天室回调
    /**
     * Wall-clock time in milliseconds at which the delayed round-end dialog is due, or 0 when none
     * is pending; onResume uses it to show the dialog again and its show listener clears it.
     */
    private long waitUntil = 0; //本轮结束对话框的显示时间
    private Handler
            handler; // handler 更新倒计时等信息
    /**
     * Incremented on the Timer thread and read on the main thread by handler code 3 and by the
     * exit dialog's show listener.
     */
    private int elapsedSeconds = 0; //进入房间后已过秒数

    /**
     * Set by a round-end message in filterMessage or by a true "put" in the open reply; the
     * countdown stops itself on its next tick once this is set.
     */
    private boolean roundOver = false; //进入房间态，本轮是否已经结束
    private Timer countdownTimer;
    StringCallback openCallback;
    StringCallback pickCallback;
    private StringCallback retryCallback;
    /**
     * Round state: 0 while counting down (set by startCountdown), 1 after a round-end message, 2
     * once this user is found among the finished round's joined users. At 2 the back button leaves
     * without confirmation, and the exit dialog picks its text from 0 or 1.
     */
    public int status = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both inflate overloads use the same layout; the roaming variant also records isRoaming
        // for the base class.
        View view = inflater.inflate(R.layout.ease_fragment_chat_red_packet, container, false);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, boolean roaming) {
        isRoaming = roaming;
        View view = inflater.inflate(R.layout.ease_fragment_chat_red_packet, container, false);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Order matters: super sets up the base views and fragmentArgs, initData creates the
        // context and handler, createDialogs reads fragmentArgs, and startCountdown posts to the
        // handler.
        super.onActivityCreated(savedInstanceState);
        initData();
        createDialogs();
        startCountdown();
    }

    @Override
    public void onPause() {
        LogUtils.log("ChatFragment=onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A positive waitUntil means a round-end dialog was scheduled but had not been shown.
        // Example: it was due 17000 ms after scheduling and the screen resumes 5 s later, so
        // remainder is 12000 and the dialog is posted 12 s out; if it resumes 20 s later, the
        // remainder is negative and the dialog shows at once.
        if (waitUntil > 0) {
            long remainder = waitUntil - System.currentTimeMillis();
            if (remainder > 0) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (roundEndDialog != null) {
                            roundEndDialog.show();
                        }
                    }
                }, remainder);
            } else if (roundEndDialog != null) {
                roundEndDialog.show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the exit notice first, then cancels Picasso loads tagged with the context and OkGo
        // requests tagged with this fragment, so no late callback touches the closing screen.
        exitRoom();
        Picasso.with(context).cancelTag(context);
        OkGo.getInstance().cancelTag(this);
        super.onBackPressed();
    }

    private void initData() {
        context = getContext();
        // Started here and stopped again in onDestroy.
        Intent intent = new Intent(context, MessageReciveService.class);
        context.startService(intent);
        roomNumberView = (TextView) getView().findViewById(R.id.tv_room_number);
        personNumberView = (TextView) getView().findViewById(R.id.tv_person_number);
        countDownView = (TextView) getView().findViewById(R.id.tv_count_down_time);
        // Round index from the launch arguments, defaulting to 0; joinRoom and retryMatch
        // overwrite the shown number after a new match.
        long round = fragmentArgs.getLong("roundindex", 0) ;
        roomNumberView.setText(TextFormatter.format((round + "")));
        userPrefs = getActivity().getSharedPreferences(ConfigInfo.USER_INFO, Context.MODE_PRIVATE);
        userName = userPrefs.getString("userName", null);
        // Builds the absolute avatar URL by prefixing the image host to the stored relative path;
        // the result is reused in the open, pick and exit requests and in outgoing message
        // attributes.
        headImageUrl = "https://www.image-host.example" + userPrefs.getString("imageUrl", null);
        userId = userPrefs.getLong("id", 0);
        rowId = userPrefs.getString("row_id", null);
        startTime = System.currentTimeMillis();
        // Created on the main thread during onActivityCreated, so its messages run on the UI
        // thread. Code 1 shows the timeout dialog, 2 shows the member count from the "info" bundle
        // key, 3 shows the remaining seconds and 4 blanks the countdown.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        if (timeoutDialog != null) {
                            timeoutDialog.show();
                        }
                        countDownView.setText("0s");
                        break;
                    case 2:
                        int number = msg.getData().getInt("info", 0);
                        personNumberView.setText(TextFormatter.format(number + ""));
                        break;
                    case 3:
                        // Remaining time is 90 minus elapsed seconds, clamped at zero. Example: 25
                        // elapsed shows "65s" and 95 elapsed shows "0s".
                        countDownView.setText(TextFormatter.format(((90 - elapsedSeconds) >= 0 ? (90 - elapsedSeconds) : 0) + "s"));
                        break;
                    case 4:
                        countDownView.setText("--");
                        break;
                }
            }
        };
        // Posted to the main queue rather than run inline, so these dialogs only exist after the
        // post runs; that is why their users check them for null.
        handler.post(new Runnable() {
            @Override
            public void run() {
                createRedPacketDialogs();
                createPasswordDialog();
            }
        });
    }


    /**
     * Applies the same 6 to 16 character rule as the confirm button's watcher before any request
     * is made; the callback is built once and then reused.
     */
    private void verifyPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(context, "请输入密码");
            return;
        } else if (password.length() < 6 || password.length() > 16) {
            ToastUtils.show(context, "密码为6-16位");
            return;
        }
        if (passwordCallback == null) {
            passwordCallback = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    handleResponse(s, call, response);
                }

                public void handleResponse(String response, Call call, Response response1) {
                    JSONObject json = parseJson(response);
                    if (json != null) {
                        // handleResultCode returns false when it raised no error (200, 206, 207,
                        // 410) and also for unknown codes after a toast, so in any of these cases
                        // the flow continues into joinRoom.
                        if (!handleResultCode(json.getIntValue("httpCode"))) {
                            joinRoom();
                        } else {
                            //密码错误
                            if (json.getIntValue("httpCode") == 230)
                                passwordDialog.show();
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    LogUtils.log("enter onError=" + e.getMessage());
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }
        // The password goes as a form parameter of a POST, with the user id from preferences in
        // the path.
        HttpParams params = new HttpParams();
        params.put("financePassword", password);
        OkGo.post("http://m.service-host.example/verifyFinancePwd/" + userPrefs.getLong("id", 0))
                .tag(this).params(params).execute(passwordCallback);
    }


    /**
     * Requests a seat for the current stake (areamoney). Result code 1266 moves the screen to the
     * room the server returned, 1216 reports an insufficient balance, and any other code is shown
     * to the user.
     */
    public void joinRoom() {
        if (joinCallback == null) {
            joinCallback = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    handleResponse(s, call, response);
                }

                public void handleResponse(String response, Call call, Response response1) {
                    JSONObject json = parseJson(response);
                    if (json != null) {
                        if (!handleResultCode(json.getIntValue("httpCode"))) {
                            if (json.getIntValue("code") == 1266) {
                                // The new bundle replaces fragmentArgs inside switchChatRoom:
                                // "userId" carries the chat room id and chatType 3 marks a room.
                                // areamoney and fees are copied forward so the exit dialog and
                                // later requests still have them.
                                Bundle bundle = new Bundle();
                                bundle.putString("userId", json.getString("chatroomid"));
                                bundle.putInt("chatType", 3);
                                bundle.putString("round", json.getString("round"));
                                bundle.putInt("areamoney", fragmentArgs.getInt("areamoney"));
                                bundle.putLong("fees", fragmentArgs.getLong("fees"));
                                bundle.putLong("roundindex", json.getLongValue("roundindex"));
                                roomNumberView.setText(TextFormatter.format((json.getLongValue("roundindex") + "")));
                                switchChatRoom(json.getString("chatroomid"), bundle);
                                ToastUtils.show(context, "聚豆扣除成功");
                            } else if (json.getIntValue("code") == 1216) {
                                ToastUtils.show(context, "余额不足");
                            } else {
                                ToastUtils.show(context, "异常:" + json.getIntValue("code"));
                            }
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    LogUtils.log("enter onError=" + e.getMessage());
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }

        // Profile values are read from preferences again at call time rather than from the fields
        // cached in initData.
        OkGo.get("http://ap.service-host.example/app/packet/join/" + userPrefs.getLong("id", 0)
                + "?spm=" + userPrefs.getString("row_id", null) + "&username=" + userPrefs.getString("userName", null) + "&header=https://www.image-host.example" + userPrefs.getString("imageUrl", null)
                + "&areamoney=" + fragmentArgs.getInt("areamoney")).tag(this).execute(joinCallback);
    }

    /**
     * 切换聊天房间
     * toChatUsername 聊天室id
     * fragmentArgs 切换聊天室需要传递的参数
     */
    public void switchChatRoom(String toChatUsername, Bundle fragmentArgs) {
        // An empty id is ignored, and the room already open only restarts the countdown without
        // rejoining.
        if (TextUtils.isEmpty(toChatUsername)) {
            return;
        } else if (toChatUsername.equals(this.toChatUsername)) {
            LogUtils.log(context, "switchChatRoom:同一个聊天室");
            startCountdown();
            return;
        }
        // Must run before toChatUsername is overwritten, because the room being left is the one
        // still stored in the field.
        EMClient.getInstance().chatroomManager().leaveChatRoom(this.toChatUsername);
        this.fragmentArgs = fragmentArgs;
        this.toChatUsername = toChatUsername;
        // The SDK reports join results off the main thread, hence runOnUiThread before touching
        // views.
        EMClient.getInstance().chatroomManager().joinChatRoom(toChatUsername, new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(final EMChatRoom value) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Ignores a stale success: if another switch changed toChatUsername before
                        // this join finished, or the activity is closing, nothing is
                        // reinitialised.
                        if (getActivity().isFinishing() || !ChatFragment.this.toChatUsername.equals(value.getId()))
                            return;
                        EMClient.getInstance().chatroomManager().getChatRoom(ChatFragment.this.toChatUsername);
                        // Rebuilds the conversation (which through the override sends the join
                        // notice and refreshes the member count), then the message list (which
                        // hands its adapter to the service), then restarts the countdown for the
                        // new room.
                        onConversationInit();
                        onMessageListInit();
                        startCountdown();
                    }
                });
            }

            @Override
            public void onError(int error, String errorMsg) {
                LogUtils.log(context, "切换聊天室失败");
                // Any join failure closes the whole activity.
                getActivity().finish();
            }
        });
    }

    //换房 重新匹配
    public void retryMatch() {
        // Stops a second retry from being sent while one is pending; the flag is cleared at the
        // end of this method once the request has been dispatched.
        if (!matchReady) {
            ToastUtils.show(context, "正在匹配,请稍等");
            return;
        }
        if (retryCallback == null) {
            retryCallback = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    handleResponse(s, call, response);
                }

                public void handleResponse(String response, Call call, Response response1) {
                    // Reset before parsing so that every reply, including malformed ones, unlocks
                    // matching again.
                    matchReady = true;
                    JSONObject json = parseJson(response);
                    if (json != null) {
                        if (handleResultCode(json.getIntValue("httpCode")))
                            return;
                        // handleJoinCode returns false for 200, 1227, 1229, 1230 and 1266, so any
                        // of these codes moves to the returned room; every other code has already
                        // raised a toast.
                        if (!handleJoinCode(json.getIntValue("code"))) {
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", json.getString("chatroomid"));
                            bundle.putInt("chatType", 3);
                            bundle.putString("round", json.getString("round"));
                            bundle.putInt("areamoney", fragmentArgs.getInt("areamoney"));
                            bundle.putLong("fees", fragmentArgs.getLong("fees"));
                            bundle.putLong("roundindex", json.getLongValue("roundindex"));
                            roomNumberView.setText(TextFormatter.format((json.getLongValue("roundindex") + "")));
                            switchChatRoom(json.getString("chatroomid"), bundle);
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    matchReady = true;
                    LogUtils.log("enter onError=" + e.getMessage());
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }
        // The round being left is taken from the current fragmentArgs "round" value, which the
        // previous switch set.
        OkGo.get("http://ap.service-host.example/app/packet/retry/" + userPrefs.getLong("id", 0)
                + "?spm=" + userPrefs.getString("row_id", null) + "&username=" + userPrefs.getString("userName", null) + "&header=https://www.image-host.example" + userPrefs.getString("imageUrl", null)
                + "&roundname=" + fragmentArgs.getString("round", null)).tag(this).execute(retryCallback);
        matchReady = false;
    }

    @Override
    protected void onConversationInit() {
        // super first, so the conversation for toChatUsername exists before the join notice is
        // sent into it and the members are counted.
        super.onConversationInit();
        sendJoinNotice();
        refreshMemberCount();
    }

    @Override
    protected void onMessageListInit() {
        super.onMessageListInit();
        // Shares the current list adapter through a static field of the message service; each room
        // switch replaces it.
        MessageReciveService.messageAdapter= messageList.getAdapter();
    }
    //进入房间时发送加入房间消息
    public void sendJoinNotice() {
        // The body is just the user's name; msgtype 1 marks it as a system notice, which
        // filterMessage hides for other users who enable forbidSystem.
        EMMessage msg = EMMessage.createTxtSendMessage(userName, toChatUsername);
        msg.setAttribute("msgtype", 1);
        msg.setChatType(EMMessage.ChatType.GroupChat);
        EMClient.getInstance().chatManager().sendMessage(msg);
    }

    //通知后台退出聊天室
    private void exitRoom() {
        // The exit notice goes through a service with a fixed action, not through an OkGo call
        // tagged with this fragment. timelong is whole seconds since startTime, e.g. 45800 ms
        // gives 45 by integer division.
        Intent intent = new Intent(context, ExitChatRoomService.class);
        intent.putExtra("info", "http://ap.service-host.example/app/packet/exit/" + userId
                + "?spm=" + rowId + "&uname=" + userName + "&header=" + headImageUrl
                + "&roundname=" + fragmentArgs.getString("round", null)
                + "&timelong=" + ((System.currentTimeMillis() - startTime) / 1000));
        intent.setAction("com.fr.jjw.easemob.service.action.exit_chat_room");
        context.startService(intent);
    }

    //倒计时，1Hz
    private void startCountdown() {
        // Resets the round state, and cancels any earlier timer so that only one countdown ticks
        // at a time.
        status = 0;
        elapsedSeconds = 0;
        roundOver = false;
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = new Timer();
        // Runs on the Timer's own thread, first at once and then every 1000 ms; all UI work is
        // handed to the handler.
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Checked at the start of each tick, so a round end stops the countdown within
                // about a second and blanks the display with code 4.
                if (roundOver) {
                    handler.sendEmptyMessage(4);
                    // cancel on the task stops its future runs; the field is cleared so the timer
                    // is not cancelled twice later.
                    cancel();
                    countdownTimer = null;
                    return;
                }
                handler.sendEmptyMessage(3);
                // True on a single tick per countdown (the 61st, about 60 s after start), so each
                // countdown asks to open at most one packet.
                if (elapsedSeconds == 60) {
                    //请求后台开启一个红包
                    openPacket();
                }
                // Ticks run with elapsedSeconds 0 through 90, 91 in all; on the last one code 1
                // shows the timeout dialog and the timer ends.
                if (elapsedSeconds >= 90) {
                    handler.sendEmptyMessage(1);
                    cancel();
                    countdownTimer = null;
                }
                elapsedSeconds++;
            }
        }, 0, 1000);
    }

    /**
     * Asks the server to open a packet for the current stake and round; the reply may name a
     * different room and may end the countdown.
     */
    private void openPacket() {
        if (openCallback == null) {
            openCallback = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    handleResponse(s, call, response);
                }

                public void handleResponse(String response, Call call, Response response1) {
                    // An empty reply is dropped silently, while malformed JSON raises a toast
                    // inside parseJson.
                    if (isEmpty(response))
                        return;
                    JSONObject json = parseJson(response);
                    if (json != null) {
                        if (handleResultCode(json.getIntValue("httpCode"))) {
                            return;
                        } else if (!json.getString("chatroomid").equals(toChatUsername)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", json.getString("chatroomid"));
                            bundle.putInt("chatType", 3);
                            bundle.putString("round", json.getString("round"));
                            bundle.putInt("areamoney", fragmentArgs.getInt("areamoney"));
                            switchChatRoom(json.getString("chatroomid"), bundle);
                        }
                        // A true "put" ends the countdown on its next tick. If a switch was
                        // started above, its later join success calls startCountdown, which clears
                        // roundOver again.
                        if (json.getBooleanValue("put")) {
                            roundOver = true;
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    LogUtils.log("enter onError=" + e.getMessage());
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }
        //窗口时间达到60秒，开启一个红包
        OkGo.get("http://ap.service-host.example/app/packet/open/" + userPrefs.getLong("id", 0) + "?spm=" + userPrefs.getString("row_id", null)
                + "&uname=" + userName + "&header=" + headImageUrl + "&areamoney=" + fragmentArgs.getInt("areamoney", 0) + "&roundname=" + fragmentArgs.getString("round", null)).tag(this).execute(openCallback);
    }

    /**
     * Requires redPacketMessage to have been set by onMessageBubbleClick just before; the packet
     * name sent to the server comes from that message's body.
     */
    private void pickPacket() {
        if (pickCallback == null) {
            pickCallback = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    handleResponse(s,call,response);
                }

                public void handleResponse(String response, Call call, Response response1) {
                    if (isEmpty(response))
                        return;
                    JSONObject json = parseJson(response);
                    if (json != null) {
                        if (!handleResultCode(json.getIntValue("httpCode"))) {
                            // A true result from handleJoinCode means a toast was already shown
                            // for an unusable code, so nothing else happens.
                            if (handleJoinCode(json.getIntValue("code"))) {
                                return;
                            }
                            // Kept in a field so the detail buttons of both packet dialogs can
                            // open the detail screen for this packet later.
                            packetName = json.getString("packetname");
                            // 1227 shows the empty-packet dialog and stores openStatus 2 on the
                            // message, 1229 opens the detail screen, and 1230 shows the amount won
                            // and stores openStatus 1. Other accepted codes such as 200 or 1266 do
                            // nothing here.
                            switch (json.getIntValue("code")) {
                                case 1227:
                                    //红包已被抢光
                                    if (emptyPacketDialog != null) {
                                        emptyPacketDialog.show();
                                        // The attribute is stored on the clicked message, and
                                        // refresh redraws the list so the row reflects it.
                                        redPacketMessage.setAttribute("openStatus", 2);
                                        messageList.refresh();
                                    }
                                    break;
                                case 1229:
                                    // A static flag on the detail activity keeps a second detail
                                    // screen from being stacked on top of an open one.
                                    if (RedPacketDetailActivity.isActive) {
                                        return;
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putString("data", packetName);
                                    Intent intent = new Intent(context, RedPacketDetailActivity.class);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    break;
                                case 1230:
                                    //恭喜领取红包
                                    if (redPacketDialog != null) {
                                        moneyView.setText(json.getIntValue("money") + "");
                                        redPacketDialog.show();
                                        redPacketMessage.setAttribute("openStatus", 1);
                                        messageList.refresh();
                                    }
                                    break;
                            }
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    LogUtils.log("enter onError=" + e.getMessage());
                    ToastUtils.show(context, R.string.net_fail);
                    super.onError(call, response, e);
                }
            };
        }
        // The message body of a red-packet message is a JSON text, parsed here with org.json,
        // unlike the fastjson used for server replies.
        EMTextMessageBody messageBody = (EMTextMessageBody) redPacketMessage.getBody();

        String extra = null;
        try {
            org.json.JSONObject body = new org.json.JSONObject(messageBody.getMessage());
            extra = body.getString("packetname");
        } catch (JSONException e) {
            LogUtils.log(context, "enter catch=" + e.getMessage());
        }
        // extra stays null when the body is not JSON or has no "packetname" key, because org.json
        // getString throws JSONException in both cases.
        if (extra == null) {
            ToastUtils.show(context, "异常，请联系客服");
            return;
        }
        OkGo.get("http://ap.service-host.example/app/packet/pickone/" + userPrefs.getLong("id", 0) + "?spm=" + userPrefs.getString("row_id", null)
                + "&uname=" + userName + "&header=" + headImageUrl + "&packetname=" + extra).tag(this).execute(pickCallback);
    }

    //定制化消息过滤：是否屏蔽聊天消息、系统消息、红包类似
    public boolean filterMessage(EMMessage message) {
        // Returns true to drop a message before it is displayed; onMessageReceived calls it for
        // every received message. Non-text messages are dropped only when forbidChat is on.
        if (message.getType() == EMMessage.Type.TXT) {
            // Round-end handling runs before the forbid checks, so a msgtype 2 message ends the
            // round even if it is then hidden.
            if (message.getIntAttribute("msgtype", 0) == 2) {
                roundOver = true;
                status = 1;
                //本轮结束，参与者延时弹出是否继续参与的对话框
                scheduleEndWait(message);
            }
            // A missing msgtype reads as 0, so plain chat text counts as ordinary chat. Hidden
            // messages are still marked read so they do not stay unread in the conversation.
            if (forbidChat && message.getIntAttribute("msgtype", 0) == 0) {
                conversation.markMessageAsRead(message.getMsgId());
                return true;
            } else if (forbidSystem && (message.getIntAttribute("msgtype", 0) == 1
                    || message.getIntAttribute("msgtype", 0) == 5)) {
                conversation.markMessageAsRead(message.getMsgId());
                return true;
            }
        } else if (forbidChat) {
            conversation.markMessageAsRead(message.getMsgId());
            return true;
        }
        return false;
    }

    /**
     * Reads the round-end body; only when "leftcount" is 0 and this user's id appears in
     * "joinuser" does it queue the round-end dialog 17 s later. It also records waitUntil for
     * onResume and sets status 2 so the back button leaves directly.
     */
    private void scheduleEndWait(EMMessage message) {
        JSONObject json = parseJson(((EMTextMessageBody) message.getBody()).getMessage());
        if (json != null && handler != null) {
            if (json.getIntValue("leftcount") == 0) {
                // "joinuser" is a JSON array of numeric user ids, compared with the id stored in
                // preferences.
                JSONArray users = parseJsonArray(json.getString("joinuser"));
                for (int i = 0; i < users.size(); i++) {
                    if (users.getLongValue(i) == userId) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (roundEndDialog != null) {
                                    roundEndDialog.show();
                                }
                            }
                        }, 17000L);
                        // Matches the 17000 ms delay above, so onResume can work out how much of
                        // the wait is left.
                        waitUntil = System.currentTimeMillis() + 17000L;
                        status = 2;
                        return;
                    }
                }
            }
        }
    }


    // 对话框
    private void createDialogs() {
        // Positive restarts the countdown in the same room without rejoining; negative calls
        // retryMatch to ask for another room.
        timeoutDialog = new MaterialDialog.Builder(context).title((CharSequence) "超时").content("是否继续等待").positiveText("继续").negativeText("换房间").onAny(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                if (which == DialogAction.POSITIVE)
                    startCountdown();
                else {
                    //换房，重新匹配
                    retryMatch();
                }
            }
        }).build();

        // The initial text is computed once at build time and then replaced on every show. The
        // reduced refund is stake times 10000 minus fees, e.g. areamoney 2 and fees 1500 gives
        // 20000 − 1500 = 18500.
        exitDialog = new MaterialDialog.Builder(context).title((CharSequence) "退出").contentGravity(GravityEnum.CENTER)
                .content("亲,等待不足30秒\n强制退出只返" + (fragmentArgs.getInt("areamoney") * 10000 - fragmentArgs.getLong("fees")) + "聚豆!").positiveText("是").negativeText("否").onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        // Yes goes through onBackPressed, which sends the exit notice before the
                        // screen closes.
                        if (which == DialogAction.POSITIVE)
                            onBackPressed();
                    }
                }).showListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        // The text is re-evaluated on each show. With status 0, more than 30
                        // elapsed seconds promises the full stake, and 30 or fewer shows the
                        // reduced sum. Status 1 warns that a packet is in progress, and status 2
                        // keeps whatever text was set last.
                        switch (status) {
                            case 0:
                                if (elapsedSeconds > 30) {
                                    exitDialog.setContent((CharSequence) ("确定退出?\n" + "系统将返还" + fragmentArgs.getInt("areamoney") + "万聚豆!"));
                                } else {
                                    exitDialog.setContent((CharSequence) ("亲,等待不足30秒\n强制退出只返" + (fragmentArgs.getInt("areamoney") * 10000 - fragmentArgs.getLong("fees")) + "聚豆!"));
                                }
                                break;
                            case 1:
                                exitDialog.setContent((CharSequence) ("红包正在进行,确定退出?"));
                                break;
                        }
                    }
                }).build();
        // Yes opens the password dialog, whose successful check leads to joinRoom for the next
        // round; the password dialog may still be null if its posted creation has not run yet.
        roundEndDialog = new MaterialDialog.Builder(context).title((CharSequence) "结束").content("本轮红包已结束，是否继续参与？").positiveText("是").negativeText("否").onAny(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                if (which == DialogAction.POSITIVE) {
                    //输入金融密码，参与下一轮
                    if (passwordDialog != null) {
                        passwordDialog.show();
                    }
                }
            }
        }).showListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Clearing waitUntil on show stops onResume from showing the same dialog a second
                // time.
                waitUntil = 0;
            }
        }).build();
    }

    //输入金融密码对话框
    private void createPasswordDialog() {
        //密码验证 业务逻辑的监听器
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm closes the dialog before verifying; if the server rejects the password
                // with 230, the verify callback reopens it.
                switch (v.getId()) {
                    case R.id.bt_confirm:
                        if (passwordDialog != null) {
                            passwordDialog.dismiss();
                        }
                        verifyPassword(passwordEdit.getText().toString());
                        break;
                    case R.id.iv_close:
                        passwordDialog.dismiss();
                        break;
                }
            }
        };

        // Inflated without a parent because the dialog builder hosts the view as its custom
        // content.
        View view = getLayoutInflater().inflate(R.layout.dialog_red_packet_password, null);
        passwordEdit = (EditText) view.findViewById(R.id.et_password);
        confirmButton = (Button) view.findViewById(R.id.bt_confirm);
        TextView bean = (TextView) view.findViewById(R.id.tv_bean);
        // The stake shown is areamoney times 10000, e.g. 5 gives "50000聚豆". It is read from
        // fragmentArgs only once, when the dialog is built.
        bean.setText(fragmentArgs.getInt("areamoney") * 10000 + "聚豆");
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm is enabled only for 6 to 16 characters, the same range verifyPassword
                // enforces.
                boolean enable = !TextUtils.isEmpty(passwordEdit.getText());
                if (passwordEdit.length() < 6 || passwordEdit.length() > 16) {
                    enable = false;
                }
                confirmButton.setEnabled(enable);
            }
        });
        //取消对话框
        view.findViewById(R.id.iv_close).setOnClickListener(listener);
        //点击确定按钮的时候，验证密码是否正确
        confirmButton.setOnClickListener(listener);
        //显示密码 监听
        CheckBox checkboxPwd = (CheckBox) view.findViewById(R.id.cb_password);
        checkboxPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checked shows the password as plain text; unchecked masks it again.
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        passwordDialog = new MaterialDialog.Builder(context).customView(view, false).showListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The edit box is not cleared between shows, so earlier text remains and the
                // button state is only forced off when the box is empty.
                if (TextUtils.isEmpty(passwordEdit.getText())) {
                    confirmButton.setEnabled(false);
                }
            }
        }).build();
    }


    /**
     * Builds the empty-packet and won-packet dialogs, which share one click listener; both detail
     * buttons open the detail screen for the packetName saved by the last pick reply.
     */
    private void createRedPacketDialogs() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_close:
                        redPacketDialog.dismiss();
                        break;
                    case R.id.ll_detail:
                        Bundle bundle = new Bundle();
                        bundle.putString("data", packetName);
                        Intent intent = new Intent(context, RedPacketDetailActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.ll_detail_none:
                        bundle = new Bundle();
                        bundle.putString("data", packetName);
                        intent = new Intent(context, RedPacketDetailActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.ll_nonClose:
                        emptyPacketDialog.dismiss();
                        break;
                }
            }
        };

        View emptyRedPacket = getLayoutInflater().inflate(R.layout.dialog_red_packet_none, null);
        emptyRedPacket.findViewById(R.id.ll_detail_none).setOnClickListener(listener);
        emptyRedPacket.findViewById(R.id.ll_nonClose).setOnClickListener(listener);
        emptyNameView = (TextView) emptyRedPacket.findViewById(R.id.tv_nonName);
        emptyHeadView = (CircleImageView) emptyRedPacket.findViewById(R.id.iv_nonHeadImg);

        // Sized to 78% of screen width and 68% of height, truncated by the int cast: on 1080×1920
        // that is 842×1305.
        emptyPacketDialog = new Dialog(context, R.style.dialog_transparent_close_true);
        emptyPacketDialog.setContentView(emptyRedPacket);
        WindowManager.LayoutParams lp = emptyPacketDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;   //此处可以设置dialog显示的位置
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.78); //设置宽度
        lp.height = (int) (ScreenUtils.getScreenHeight() * 0.68); //设置高度
        emptyPacketDialog.getWindow().setAttributes(lp);
        emptyPacketDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Each show reads the sender's name and avatar from the clicked message's JSON
                // body; if parsing fails, both stay null and the log records the error.
                EMTextMessageBody messageBody = (EMTextMessageBody) redPacketMessage.getBody();
                String nameEx = null;
                String headEx = null;
                try {
                    org.json.JSONObject body = new org.json.JSONObject(messageBody.getMessage());
                    nameEx = body.getString("username");
                    headEx = body.getString("header");
                } catch (JSONException e) {
                    LogUtils.log(context, "enter catch=" + e.getMessage());
                }
                emptyNameView.setText(TextFormatter.format(nameEx));
                Picasso.with(context).load(headEx).tag(context).placeholder(R.mipmap.iv_loading).error(R.mipmap.iv_load_failure).into(emptyHeadView);
            }
        });

        View redPacket = getLayoutInflater().inflate(R.layout.dialog_red_packet, null);
        redPacket.findViewById(R.id.ll_close).setOnClickListener(listener);
        redPacket.findViewById(R.id.ll_detail).setOnClickListener(listener);
        senderNameView = (TextView) redPacket.findViewById(R.id.tv_name);
        moneyView = (TextView) redPacket.findViewById(R.id.tv_bean);
        senderHeadView = (CircleImageView) redPacket.findViewById(R.id.iv_headImg);

        redPacketDialog = new Dialog(context, R.style.dialog_transparent_close_true);
        redPacketDialog.setContentView(redPacket);
        // Reuses the same LayoutParams variable to give the won-packet dialog the same centred
        // size as the empty one.
        lp = redPacketDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;   //此处可以设置dialog显示的位置
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.78);
        lp.height = (int) (ScreenUtils.getScreenHeight() * 0.68);
        redPacketDialog.getWindow().setAttributes(lp);  //设置属性

        redPacketDialog.getWindow().setAttributes(lp);  //设置属性
        redPacketDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Fills sender name and avatar the same way as the empty-packet dialog, from the
                // message that was clicked.
                EMTextMessageBody messageBody = (EMTextMessageBody) redPacketMessage.getBody();
                String nameEx = null;
                String headEx = null;
                try {
                    org.json.JSONObject body = new org.json.JSONObject(messageBody.getMessage());
                    nameEx = body.getString("username");
                    headEx = body.getString("header");
                } catch (JSONException e) {
                    LogUtils.log(context, "enter catch=" + e.getMessage());
                }
                senderNameView.setText(TextFormatter.format(nameEx));
                Picasso.with(context).load(headEx).tag(context).placeholder(R.mipmap.iv_loading).error(R.mipmap.iv_load_failure).into(senderHeadView);
            }
        });
    }

    //返回结果码处理，已提示错误时返回true
    public boolean handleResultCode(int code) {
        // Returns true when it showed an error and the caller should stop. 200, 206, 207, 410
        // (after its toast) and unknown codes (after a log and a toast) return false, so callers
        // go on.
        switch (code) {
            case 200:
                return false;
            case 204:
                ToastUtils.show(context, "聚豆不足");
                return true;
            case 205:
                ToastUtils.show(context, "号码已经投注,不能重复投注");
                return true;
            case 206:
                return false;
            case 207:
                break;
            case 208:
                ToastUtils.show(context, "验证码获取失败");
                return true;
            case 209:
                ToastUtils.show(context, "请勿重复获取验证码");
                return true;
            case 210:
                ToastUtils.show(context, "投注模式个数已达上限");
                return true;
            case 224:
                ToastUtils.show(context, "手机号已注册");
                return true;
            case 303:
                ToastUtils.show(context, "用户名或密码错误");
                return true;
            case 227:
                ToastUtils.show(context, "验证码失效");
                return true;
            case 228:
                ToastUtils.show(context, "用户不存在");
                return true;
            case 229:
                ToastUtils.show(context, "已绑定支付宝,请勿重复绑定");
                return true;
            case 230:
                ToastUtils.show(context, "金融密码错误");
                return true;
            case 231:
                ToastUtils.show(context, "验证码错误");
                return true;
            case 232:
                ToastUtils.show(context, "投注已截止");
                return true;
            case 233:
                ToastUtils.show(context, "金融密码与登陆密码不能一致");
                return true;
            case 234:
                ToastUtils.show(context, "聚币不足");
                return true;
            case 235:
                ToastUtils.show(context, "当前期号已投注，请重新选择期号");
                return true;
            case 236:
                ToastUtils.show(context, "聚豆在200-30000000");
                return true;
            case 237:
                ToastUtils.show(context, "数据不合规");
                return true;
            case 238:
                ToastUtils.show(context, "账号异常,请联系客服");
                return true;
            case 239:
                ToastUtils.show(context, "输入金额不符合要求");
                return true;
            case 240:
                ToastUtils.show(context, "余额不足");
                return true;
            case 241:
                ToastUtils.show(context, "申请提现次数已达上限");
                return true;
            case 242:
                ToastUtils.show(context, "正在自动投注\n无法进行此操作");
                return true;
            case 306:
                ToastUtils.show(context, "未设置密码");
                return true;
            case 308:
                ToastUtils.show(context, "密码错误");
                return true;
            case 212:
                ToastUtils.show(context, "数据异常");
                return true;
            case 404:
                ToastUtils.show(context, R.string.net_fail);
                return true;
            case 400:
                ToastUtils.show(context, "参数错误,400");
                return true;
            case 601:
                ToastUtils.show(context, "卡号已失效");
                return true;
            case 602:
                ToastUtils.show(context, "密码错误");
                return true;
            case 500:
                ToastUtils.show(context, "服务器异常");
                return true;
            case 403:
                ToastUtils.show(context, "没有权限");
                return true;
            case 911:
                ToastUtils.show(context, "维护中...");
                return true;
            case 410:
                ToastUtils.show(context, "删除成功");
                return false;
            case 411:
                ToastUtils.show(context, "删除失败");
                return true;
            default:
                LogUtils.log(getClass().getName(), "未知结果码=" + code);
                ToastUtils.show(context, "未知结果码:" + code);
                return false;
        }
        // Reached only from the 207 case, whose break leaves the switch.
        return false;
    }

    //红包相关接口结果码处理
    public boolean handleJoinCode(int resultCode) {
        // Returns true when it showed an error: -1, 1228 and every unlisted code stop the caller,
        // unlike handleResultCode, whose unknown codes let the caller continue.
        switch (resultCode) {
            case 200:
            case 1227:
            case 1229:
            case 1230:
            case 1266:
                return false;
            case -1:
            case 1228:
                ToastUtils.show(context, "异常");
                return true;
            default:
                LogUtils.log(getClass().getName(), "未知结果码=" + resultCode);
                ToastUtils.show(context, "未知结果码:" + resultCode);
                return true;
        }
    }

    //自定义扩展菜单：屏蔽聊天消息、屏蔽系统消息
    @Override
    protected void registerExtendMenuItem() {
        // Item ids 4 and 5; each click flips its flag and swaps the icon to match. forbidChat
        // blocks both sending and receiving, while forbidSystem only affects receiving.
        inputMenu.registerExtendMenuItem("屏蔽聊天消息", R.mipmap.iv_chat_unforbid, 4, new EaseChatExtendMenu.EaseChatExtendMenuItemClickListener() {
            @Override
            public void onClick(int itemId, View view) {
                EaseChatExtendMenu.ChatMenuItem item = (EaseChatExtendMenu.ChatMenuItem) view;
                if (forbidChat) {
                    forbidChat = false;
                    item.setImage(R.mipmap.iv_chat_unforbid);
                } else {
                    forbidChat = true;
                    item.setImage(R.mipmap.iv_chat_forbid);
                }
            }
        });
        inputMenu.registerExtendMenuItem("屏蔽系统消息", R.mipmap.iv_system_unforbid, 5, new EaseChatExtendMenu.EaseChatExtendMenuItemClickListener() {
            @Override
            public void onClick(int itemId, View view) {
                EaseChatExtendMenu.ChatMenuItem item = (EaseChatExtendMenu.ChatMenuItem) view;
                if (forbidSystem) {
                    forbidSystem = false;
                    item.setImage(R.mipmap.iv_system_unforbid);
                } else {
                    forbidSystem = true;
                    item.setImage(R.mipmap.iv_system_forbid);
                }
            }
        });
    }

    //背景，监听，标题
    @Override
    protected void setUpView() {
        titleBar.setBackgroundColor(getResources().getColor(R.color.red_6));
        // The title uses the stake with a default of 1, e.g. areamoney 3 gives "3万聚豆红包".
        titleBar.setTitle(fragmentArgs.getInt("areamoney", 1) + "万聚豆红包");
        titleBar.setLeftImageResource(R.mipmap.iv_back);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With status 2 this user's round has finished, so back leaves at once; in other
                // states the exit dialog asks for confirmation first.
                if (status == 2) {
                    onBackPressed();
                } else if (exitDialog != null) {
                    exitDialog.show();
                }
            }
        });
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                // The text, voice and big-emoji paths are all blocked while forbidChat is on, each
                // with the same toast.
                if (forbidChat) {
                    ToastUtils.show(context, "聊天已被屏蔽");
                } else {
                    sendTextMessage(content);
                }
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                if (forbidChat) {
                    ToastUtils.show(context, "聊天已被屏蔽");
                    return false;
                }
                return voiceRecorderView.onPressToSpeakBtnTouch(v, event,
                        new EaseVoiceRecorderView.EaseVoiceRecorderCallback() {
                            @Override
                            public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                                sendVoiceMessage(voiceFilePath, voiceTimeLength);
                            }
                        });
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {
                if (forbidChat) {
                    ToastUtils.show(context, "聊天已被屏蔽");
                } else {
                    sendBigExpressionMessage(emojicon.getName(), emojicon.getIdentityCode());
                }
            }
        });
        // Must be set before messages flow so the base fragment routes attributes, bubble clicks
        // and row rendering here.
        setChatFragmentHelper(this);
        // chatType 3 is the value also written into every switch bundle; only then is the room
        // listener registered for member counts.
        if(chatType==3){
            roomListener = new ChatRoomListener();
            EMClient.getInstance().chatroomManager().addChatRoomChangeListener(roomListener);
            onChatRoomViewCreation();
        }
        setRefreshLayoutListener();
        // show forward message if the message is not null
        String forward_msg_id = getArguments().getString("forward_msg_id");
        // Forwards the message named in the launch arguments, if there is one.
        if (forward_msg_id != null) {
            // 发送要转发的消息
            forwardMessage(forward_msg_id);
        }
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // A filtered message is skipped entirely: no list refresh, no tone and no notification.
        for (EMMessage message : messages) {
            if (filterMessage(message)) {
                continue;
            }
            String username = null;
            // 群组消息
            if (message.getChatType() == EMMessage.ChatType.GroupChat || message.getChatType() == EMMessage.ChatType.ChatRoom) {
                // For group and room messages the conversation id is the recipient, because the
                // sender varies.
                username = message.getTo();
            } else {
                // 单聊消息
                username = message.getFrom();
            }

            // 如果是当前会话的消息，刷新聊天页面
            if (username.equals(toChatUsername) || message.getTo().equals(toChatUsername) || message.conversationId().equals(toChatUsername)) {
                // Messages for the current room scroll the list to the newest row, play the tone
                // or vibration and are marked read; others raise a notification instead.
                messageList.refreshSelectLast();
                // 声音和震动提示有新消息
                EaseUI.getInstance().getNotifier().vibrateAndPlayTone(message);
                conversation.markMessageAsRead(message.getMsgId());
            } else {
                // 如果消息不是和当前聊天ID的消息
                EaseUI.getInstance().getNotifier().onNewMsg(message);
            }
        }

    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
        // Attaches the sender's nickname and avatar URL to every outgoing message when they are
        // known, so receivers can show them.
        if (!TextUtils.isEmpty(userName)) {
            message.setAttribute("nickName", userName);
        }
        if (!TextUtils.isEmpty(headImageUrl)) {
            message.setAttribute("headImgUrl", headImageUrl);
        }
    }

    //点击消息体 ——红包消息
    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        // msgtype 4 marks a red-packet bubble. Such a click starts a pick request and consumes the
        // event; any other bubble returns false for the default handling.
        int extra = message.getIntAttribute("msgtype", 0);
        if (extra == 4) {
            redPacketMessage = message;
            pickPacket();
            return true;
        }
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {

    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        return false;
    }

    @Override
    public void onEnterToChatDetails() {
    }

    @Override
    public void onAvatarClick(String username) {
    }

    @Override
    public void onAvatarLongClick(String username) {
    }

    //红包
    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        // Supplies the custom row provider so red-packet messages get their own row layout.
        return new RedPacketRowProvider();
    }

    private void refreshMemberCount() {
        // Fetches only the first page (null cursor) of up to 100 members, so the shown count never
        // exceeds 100; the result arrives off the main thread and is posted as handler code 2.
        EMClient.getInstance().chatroomManager().asyncFetchChatRoomMembers(toChatUsername, null, 100, new EMValueCallBack<EMCursorResult<String>>() {
            @Override
            public void onSuccess(EMCursorResult<String> value) {
                Bundle bundle = new Bundle();
                bundle.putInt("info", value.getData().size());
                Message msg = handler.obtainMessage();
                msg.what = 2;
                msg.setData(bundle);
                handler.sendMessage(msg);
            }

            @Override
            public void onError(int error, String errorMsg) {
                LogUtils.log(context, "onError=getChatRoomMembersData=code=" + error + "=" + errorMsg);
            }
        });
    }

    @Override
    public void onDestroy() {
        LogUtils.log("ChatFragment=onDestorty");
        // Teardown order: stop the timer, cancel image and network work, drop pending handler
        // messages (including a queued round-end dialog), detach the room listener, stop the
        // message service, then call super.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        Picasso.with(context).cancelTag(context);
        OkGo.getInstance().cancelTag(this);
        handler.removeCallbacksAndMessages(null);
        EMClient.getInstance().chatroomManager().removeChatRoomListener(roomListener);
        Intent intent = new Intent(context, MessageReciveService.class);
        context.stopService(intent);
        super.onDestroy();
    }

    /**
     * Recounts members whenever someone joins or leaves; a destroyed room is ignored.
     */
    private class ChatRoomListener extends EaseChatRoomListener {

        @Override
        public void onChatRoomDestroyed(String roomId, String roomName) {
        }

        @Override
        public void onMemberJoined(String roomId, String participant) {
            refreshMemberCount();
        }

        @Override
        public void onMemberExited(String roomId, String roomName, String participant) {
            refreshMemberCount();
        }
    }

    /**
     * Treats null and zero-length strings alike as empty.
     */
    public boolean isEmpty(String s) {
        if (s == null || s.length() == 0)
            return true;
        return false;
    }

    /**
     * Returns null after a toast when the text is not valid JSON, so every caller checks for null
     * before reading fields.
     */
    public JSONObject parseJson(String data) {
        JSONObject json = null;
        try {
            json = JSON.parseObject(data);
        } catch (com.alibaba.fastjson.JSONException e) {
            ToastUtils.show(context, R.string.err_data);
        }
        return json;
    }

    /**
     * Like parseJson but for arrays; used to read the joined-user id list of a finished round.
     */
    public JSONArray parseJsonArray(String data) {
        JSONArray jsonArray = null;
        try {
            jsonArray = JSON.parseArray(data);
        } catch (com.alibaba.fastjson.JSONException e) {
            ToastUtils.show(context, R.string.err_data);
        }
        return jsonArray;
    }

    /**
     * Maps JSON straight onto the given class, returning null after a toast when parsing fails.
     */
    public <T> T parseBean(String data, Class<T> clazz) {
        T t = null;
        try {
            t = JSON.parseObject(data, clazz);
        } catch (com.alibaba.fastjson.JSONException e) {
            ToastUtils.show(context, R.string.err_data);
        }
        return t;
    }

}
