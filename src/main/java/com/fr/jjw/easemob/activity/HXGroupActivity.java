/*
 * Shows the server's public chat rooms one page at a time in a pull-to-refresh XRecyclerView, and
 * opens a chat screen when a room is tapped. onCreate builds the dialogs and the adapter before
 * the first fetch. Refresh resets pageIndex to 1 and load-more increments it, and both go through
 * loadChatRooms. Its single shared callback adds each page on the UI thread and then posts to the
 * Handler, which redraws the list and passes pageIndex to the view. A title-bar menu opens dialogs
 * for account creation, login, logout, room creation and joining a room, each handled by a
 * background thread or an async SDK callback.
 */
package com.fr.jjw.easemob.activity;

import com.evdevik.jujuwan.chat.FrChatActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.easemob.adapter.HXGroupAdapter;
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMPageResult;
import com.hyphenate.exceptions.HyphenateException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 环信-群聊界面
 */

public class HXGroupActivity extends BaseActivity implements
        BaseRecyclerViewAdapter.OnItemClickListener {
    /**
     * Set by ButterKnife.bind in onCreate through HXGroupActivity_ViewBinding; it is null before
     * that call and after unbind.
     */
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    /**
     * Page number sent with each fetch, starting at 1. onRefresh and a successful join reset it to
     * 1, onLoadMore raises it before fetching, and addRooms clears the list only when it is 1.
     */
    private int pageIndex = 1;
    /**
     * Number of rooms asked for per fetch, passed together with pageIndex to
     * asyncFetchPublicChatRoomsFromServer.
     */
    private int pageSize = 10;
    private HXGroupAdapter adapter;
    /**
     * Created in initRecyclerView on the main thread, so its messages are handled there. Both
     * fetch outcomes post to it so the redraw happens on that thread.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jm_group);
        // Binding has to follow setContentView so that R.id.xrv exists. initDialogs and
        // initRecyclerView must run before loadChatRooms, because its callbacks use adapter and
        // handler.
        ButterKnife.bind(this);
        initSystembar(R.color.title_bar_background_red);
        initXRecyclerView(xrv);
        initTitle();
        initDialogs();
        initRecyclerView();
        loadChatRooms();
    }

    private void initRecyclerView() {
        adapter = new HXGroupAdapter(this);
        adapter.setOnItemClickListener(this);
        xrv.setAdapter(adapter);
        xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {//为刷新按钮时的回调
                // Clearing here empties the screen at once. addRooms also clears on page 1, so the
                // reloaded page never sits on top of the old rows.
                adapter.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                loadChatRooms();

            }

            @Override
            public void onLoadMore() {//为加载更多时的回调
                // Raised before the fetch. Any page after 1 is appended below the rows already
                // shown.
                pageIndex++;
                loadChatRooms();
            }
        });
        // Every message, whatever its what value, triggers notifyDataSetChanged and hands the
        // current pageIndex to xrv.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                adapter.notifyDataSetChanged();
                xrv.a(pageIndex);
            }
        };
    }


    /**
     * 点击事件
     */
    public void test(View view) {
        // Sends one fixed JSON payload to chatRoomId as a room text message, with msgtype set to
        // 2. The result is only logged.
        JSONObject object = parseObject("{\"chatroomid\":\"38470303154177\",\"count\":2,\"haspickuser\":\"\",\"header\":\"http://www.app.example/img/header/head-027.png\",\"joinuser\":\"[\\\"99052\\\",\\\"73574\\\",\\\"99118\\\"]\",\"leftcount\":1,\"leftmoney\":10000,\"leftpickcount\":2,\"money\":1,\"nextpacket\":\"\",\"opentime\":1516085545,\"packetname\":\"PACKET_NAME-1-202\",\"round\":3,\"roundname\":\"RED_ROUND-1-7\",\"sendtime\":1516085540,\"state\":1,\"username\":\"10000000000\"}");
        // If the payload parses to null, the method logs it and sends nothing.
        if (object == null) {
            LogUtils.log("object==null");
            return;
        }
        // The post-increment stamps the current counter and then advances it: the first send
        // carries dbid 100, the next 101.
        object.put("dbid",messageDbId++);
        LogUtils.log("object=" + object.toJSONString());
        EMMessage message = EMMessage.createTxtSendMessage(object.toJSONString(),chatRoomId);
        message.setAttribute("msgtype", 2);
        // Setting ChatType.ChatRoom makes the SDK treat chatRoomId as a room rather than as a
        // single user.
        message.setChatType(EMMessage.ChatType.ChatRoom);
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                LogUtils.log("发送成功");
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.log("发送失败="+i+"="+s);
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    public void initTitle() {
        // The left icon closes the activity and the right icon opens menuDialog. menuDialog is
        // already built, because initDialogs runs in onCreate before any tap can happen.
        initTitleBar(R.mipmap.iv_back, R.string.title_JMGroupActivity, R.mipmap.iv_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuDialog.show();
            }
        });
    }

    /**
     * Created on the first loadChatRooms call and reused by every later fetch. Its methods may run
     * off the UI thread, which is why addRooms posts through runOnUiThread.
     */
    EMValueCallBack roomsCallback;

    /**
     * 加载聊天房间
     */
    public void loadChatRooms() {
        if (roomsCallback == null) {
            roomsCallback = new EMValueCallBack() {

                @Override
                public void onSuccess(Object o) {
                    // The callback type is raw, so the page arrives as Object and has to be cast
                    // to the room page type.
                    addRooms((EMPageResult<EMChatRoom>) o);
                }

                @Override
                public void onError(int i, String s) {
                    LogUtils.log(context, "获取群组列表失败=" + i + "=" + s);
                    // The post happens on error too, so the handler still redraws and passes
                    // pageIndex to the list even though no rows were added.
                    handler.sendEmptyMessage(0);
                }

                public void addRooms(final EMPageResult<EMChatRoom> results) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Page 1 replaces the list and later pages append. For example, a
                            // refresh clears and adds up to 10 rooms, then a load-more fetches
                            // page 2 and adds its rooms below them.
                            if (pageIndex == 1) {
                                adapter.clear();
                            }
                            adapter.addDataList(results.getData());
                            handler.sendEmptyMessage(0);
                        }
                    });
                }
            };
        }

        // Each call sends the pageIndex current at that moment, and the result comes back through
        // roomsCallback.
        EMClient.getInstance().chatroomManager().asyncFetchPublicChatRoomsFromServer(pageIndex, pageSize, roomsCallback);
    }

    /**
     * createAccount blocks, so it runs on a new thread. A failure is only logged with its error
     * code, and success gives no feedback.
     */
    public void register(final String username, final String password) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // call method in SDK
                    EMClient.getInstance().createAccount(username, password);
                } catch (final HyphenateException e) {
                    e.printStackTrace();
                    LogUtils.log(context, "注册失败=" + e.toString() + e.getErrorCode());
                }
            }
        }).start();
    }

    /**
     * 创建聊天室
     * @param roomName 聊天室名称
     */
    public void createChatRoom2(final String roomName, final String desc) {
        // createChatRoom blocks, so it runs on its own thread. The room gets the fixed welcome
        // text, a maximum of 10000 members and no initial member list. The room list is not
        // reloaded afterwards, so the new room appears only after a refresh.
        new Thread(new Runnable() {
            public void run() {
                try {
                    EMClient.getInstance()
                            .chatroomManager()
                            .createChatRoom(roomName
                                    , desc
                                    , "加入聊天室"
                                    , 10000
                                    , null);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    LogUtils.log(context, "创建聊天室失败=" + e.getErrorCode() + "=" + e.toString());
                }
            }
        }).start();
    }

    /**
     * 登陆
     */
    public void login2(String userName, String password) {
        // The login is asynchronous. On success, groups and conversations are loaded into memory
        // so later chat screens can find them. The room list is not refetched here.
        EMClient.getInstance().login(userName, password, new EMCallBack() {
            /**
             * 登陆成功的回调
             */
            @Override
            public void onSuccess() {
                // 加载所有会话到内存
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                LogUtils.log(context, "登录成功");
            }

            /**
             * 登陆错误的回调
             */
            @Override
            public void onError(int i, String s) {
                LogUtils.log(context, "登录失败" + i + "=" + s);
            }

            /**
             * 登陆进度的回调
             */
            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * 登出
     */
    public void logout2() {
        // Empties the shown list first, then signs out of the SDK.
        adapter.clear();
        adapter.notifyDataSetChanged();
        EMClient.getInstance().logout(true);
    }

    /**
     * 加入聊天室
     * @param roomId 自己想加入的聊天室的id
     */
    public void joinChatRoom2(final String roomId, List<String> reason) {
        // The join is asynchronous. Success reloads the list from page 1 on the UI thread, and
        // failure is only logged.
        EMClient.getInstance().chatroomManager().joinChatRoom(roomId, new EMValueCallBack<EMChatRoom>() {

            @Override
            public void onSuccess(EMChatRoom value) {
                onRoomJoined(value);
            }

            @Override
            public void onError(int error, String errorMsg) {
                LogUtils.log(context, "加入失败=" + error + "=" + errorMsg);
            }

            public void onRoomJoined(EMChatRoom value) {

                // After a join the list is cleared and reloaded from the first page, as a refresh
                // does.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.clear();
                        adapter.notifyDataSetChanged();
                        pageIndex = 1;
                        loadChatRooms();
                    }
                });
                LogUtils.log(context, "加入成功");
            }
        });
    }

    /**
     * This dialog and the five below are all built in initDialogs and shown from menuDialog's item
     * callback.
     */
    MaterialDialog menuDialog;

    MaterialDialog loginDialog;
    MaterialDialog createAccountDialog;
    MaterialDialog createGroupDialog;
    MaterialDialog addMemberDialog;
    MaterialDialog logoutDialog;


    /**
     * The input fields are kept as fields so that the positive-button callbacks can read their
     * text when the button is pressed.
     */
    EditText accountUsernameInput;
    EditText accountPasswordInput;

    EditText loginUsernameInput;
    EditText loginPasswordInput;

    EditText groupNameInput;
    EditText groupDescInput;

    EditText groupIdInput;
    EditText memberNameInput;

    /**
     * 初始化各个Dialog
     */
    public void initDialogs() {
        // The array order must match the switch in onSelection: 0 creates an account, 1 logs in, 2
        // logs out, 3 creates a room, and 4 joins a room.
        String[] menuItems = new String[]{"创建账号", "登录账号", "退出账号", "创建群组", "添加群组成员"};
        menuDialog = new MaterialDialog.Builder(this)
                .title("选择")
                .items(menuItems)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        switch (which) {
                            case 0:
                                createAccountDialog.show();
                                break;
                            case 1:
                                loginDialog.show();
                                break;
                            case 2:
                                logoutDialog.show();
                                break;
                            case 3:
                                createGroupDialog.show();
                                break;
                            case 4:
                                addMemberDialog.show();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .build();

        accountUsernameInput = new EditText(this);
        accountUsernameInput.setHint("请输入用户名");
        accountPasswordInput = new EditText(this);
        accountPasswordInput.setHint("请输入密码");
        LinearLayout accountLL = new LinearLayout(this);
        accountLL.setOrientation(LinearLayout.VERTICAL);
        accountLL.addView(accountUsernameInput);
        accountLL.addView(accountPasswordInput);
        createAccountDialog = new MaterialDialog
                .Builder(this)
                .title("创建个人账号")
                .customView(accountLL, true)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The text is read at click time and passed on as it is, even when empty.
                        register(accountUsernameInput.getText().toString(), accountPasswordInput.getText().toString());
                    }
                })
                .build();


        loginUsernameInput = new EditText(this);
        loginUsernameInput.setHint("请输入用户名");
        loginPasswordInput = new EditText(this);
        loginPasswordInput.setHint("请输入密码");
        LinearLayout loginLL = new LinearLayout(this);
        loginLL.setOrientation(LinearLayout.VERTICAL);
        loginLL.addView(loginUsernameInput);
        loginLL.addView(loginPasswordInput);
        loginDialog = new MaterialDialog.Builder(this)
                .title("登录账号")
                .customView(loginLL, true)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        login2(loginUsernameInput.getText().toString(), loginPasswordInput.getText().toString());
                    }
                })
                .build();


        groupNameInput = new EditText(this);
        groupNameInput.setHint("请输入群组名");
        groupDescInput = new EditText(this);
        groupDescInput.setHint("请输入群组描述");
        LinearLayout groupLL = new LinearLayout(this);
        groupLL.setOrientation(LinearLayout.VERTICAL);
        groupLL.addView(groupNameInput);
        groupLL.addView(groupDescInput);
        createGroupDialog = new MaterialDialog.Builder(this)
                .title("创建群组账号")
                .customView(groupLL, true)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        createChatRoom2(groupNameInput.getText().toString(), groupDescInput.getText().toString());
                    }
                })
                .build();


        groupIdInput = new EditText(this);
        groupIdInput.setHint("请输入群组ID");
        memberNameInput = new EditText(this);
        memberNameInput.setHint("请输入成员名");
        // chatRoomId is set by its field initializer before onCreate runs, so here it is non-empty
        // and prefills the room id and member fields.
        if (!TextUtils.isEmpty(chatRoomId)) {
            groupIdInput.setText(chatRoomId);
            memberNameInput.setText("10000000001");
        }
        LinearLayout groupIdLL = new LinearLayout(this);
        groupIdLL.setOrientation(LinearLayout.VERTICAL);
        groupIdLL.addView(groupIdInput);
        groupIdLL.addView(memberNameInput);
        addMemberDialog = new MaterialDialog.Builder(this)
                .title("添加群组成员")
                .customView(groupIdLL, true)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Both fields must be non-empty. Otherwise a toast is shown and nothing is
                        // sent.
                        if (TextUtils.isEmpty(groupIdInput.getText())
                                || TextUtils.isEmpty(memberNameInput.getText())) {
                            ToastUtils.show(context, "群组名/成员名不能为空");
                            return;
                        }
                        ArrayList<String> members = new ArrayList<String>();
                        members.add(memberNameInput.getText().toString());
                        // Joins the room whose id was typed, through joinChatRoom2.
                        joinChatRoom2(groupIdInput.getText().toString(), members);
                    }
                })
                .build();


        // The positive button signs out through logout2, and the negative button only closes the
        // dialog.
        logoutDialog = new MaterialDialog.Builder(this)
                .title("退出账号")
                .content("即将退出账号")
                .positiveText("确定")
                .negativeText("退出")
                .onPositive(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        logout2();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();
    }

    /**
     * The default room, used by test as the send target and by initDialogs to prefill the join
     * dialog.
     */
    String chatRoomId="38470303154177";
    /**
     * Counter stamped as dbid on each test message, starting at 100.
     */
    int messageDbId=100;

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, FrChatActivity.class);
        Bundle bundle = new Bundle();
        // The code reads item position - 1, so tapping the first room at position 1 reads adapter
        // item 0. Position counts one row ahead of the adapter index.
        bundle.putString("userId", ((EMChatRoom) (adapter.getItem(position - 1))).getId());
        // Chat type 3 and the room id under the key "userId" are what FrChatActivity receives to
        // open this room.
        bundle.putInt("chatType",3);
        intent.putExtras(bundle);
        startActivity(intent);
    }


}
