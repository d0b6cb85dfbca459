// Stand-in for the Easemob IM SDK (com.hyphenate.chat): the client of a small chat service held in memory inside
// the app's process. Accounts, chat rooms, groups and conversations live here; results and deliveries are posted to
// the main thread, as the app's listeners expect them from the SDK's own threads.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.PathUtil;

import java.util.HashMap;
import java.util.Map;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> accounts = new HashMap<>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMChatRoomManager chatRoomManager = new EMChatRoomManager(this);
    private final EMGroupManager groupManager = new EMGroupManager(this);
    private final EMPushManager pushManager = new EMPushManager(this);
    private Context context;
    private EMOptions options = new EMOptions();
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext();
        if (options != null) this.options = options;
        PathUtil.getInstance().initDirs(this.context, null);
    }

    public EMOptions getOptions() {
        return options;
    }

    public void setDebugMode(boolean debugMode) {
        EMLog.debugMode = debugMode;
    }

    public void createAccount(String username, String password) throws HyphenateException {
        if (TextUtils.isEmpty(username)) throw new HyphenateException(EMError.INVALID_USER_NAME, "invalid user name");
        if (TextUtils.isEmpty(password)) throw new HyphenateException(EMError.INVALID_PASSWORD, "invalid password");
        synchronized (accounts) {
            if (accounts.containsKey(username)) {
                throw new HyphenateException(EMError.USER_ALREADY_EXIST, "user already exist");
            }
            accounts.put(username, password);
        }
    }

    /**
     * Logs in. The app's server opens the chat accounts, so a name met for the first time is taken as an account
     * with the given password; a known name needs its password.
     */
    public void login(String username, String password, final EMCallBack callback) {
        int code = 0;
        String error = null;
        if (TextUtils.isEmpty(username)) {
            code = EMError.INVALID_USER_NAME;
            error = "invalid user name";
        } else if (TextUtils.isEmpty(password)) {
            code = EMError.INVALID_PASSWORD;
            error = "invalid password";
        } else if (currentUser != null) {
            code = EMError.USER_ALREADY_LOGIN;
            error = "The user is already logged in";
        } else {
            synchronized (accounts) {
                String known = accounts.get(username);
                if (known == null) {
                    accounts.put(username, password);
                } else if (!known.equals(password)) {
                    code = EMError.USER_AUTHENTICATION_FAILED;
                    error = "invalid password";
                }
            }
        }
        if (code == 0) {
            currentUser = username;
            if (context != null) PathUtil.getInstance().initDirs(context, username);
        }
        final int fCode = code;
        final String fError = error;
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) return;
                if (fCode == 0) callback.onSuccess();
                else callback.onError(fCode, fError);
            }
        });
    }

    /** Logs out: leaves the joined chat rooms. Returns 0 (success). */
    public int logout(boolean unbindToken) {
        // unbindToken has no effect here, whereas the SDK uses it to unbind the device's push
        // token during logout.
        String user = currentUser;
        if (user != null) chatRoomManager.leaveAll(user);
        currentUser = null;
        return 0;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedInBefore() {
        // True here only while a login made in this run of the process lasts; the SDK also returns
        // true for a login kept from an earlier run of the app.
        return currentUser != null;
    }

    public boolean isConnected() {
        // Same as being logged in here; the SDK reports whether its connection to the chat server
        // is up at this moment.
        return currentUser != null;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatRoomManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
