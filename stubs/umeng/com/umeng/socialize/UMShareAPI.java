// Stand-in for the Umeng share and social log-in SDK (com.umeng.socialize): nothing leaves the device. A share
// answers that it was cancelled unless a test has set another answer with UMShareAPI.setShareAnswer; a social
// log-in answers with an account of the stand-in's own.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /** How the stand-in answers a share. */
    public enum ShareAnswer {CANCEL, SUCCESS, ERROR}

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static volatile ShareAnswer shareAnswer = ShareAnswer.CANCEL;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** For tests: how the next shares answer (cancelled until set). */
    public static void setShareAnswer(ShareAnswer answer) {
        shareAnswer = answer == null ? ShareAnswer.CANCEL : answer;
    }

    void share(final SHARE_MEDIA platform, Object media, final UMShareListener listener) {
        final ShareAnswer answer = shareAnswer;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                listener.onStart(platform);
                if (answer == ShareAnswer.SUCCESS) listener.onResult(platform);
                else if (answer == ShareAnswer.ERROR) listener.onError(platform, new Throwable("share failed"));
                else listener.onCancel(platform);
            }
        });
    }

    /** The WeChat log-in waiting for its answer (it comes back through the app's wxapi.WXEntryActivity). */
    private SHARE_MEDIA pendingPlatform;
    private UMAuthListener pendingListener;

    /**
     * Social log-in: answers with the stand-in's own account for the platform. For WeChat the answer comes back the
     * way the WeChat app sends it: it opens the app's {package}.wxapi.WXEntryActivity, which hands it on here.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final HashMap<String, String> data = new HashMap<>();
        // Every log-in on a platform gets the same fixed uid, openid and token, unlike Umeng,
        // where they come from the user's account on that platform.
        String id = "standin_" + platform.name().toLowerCase() + "_0001";
        data.put("uid", id);
        data.put("openid", id);
        data.put("accessToken", "standin-token-" + platform.name().toLowerCase());
        data.put("name", "stand-in user");
        data.put("gender", "0");
        data.put("iconurl", "");
        if (listener != null) listener.onStart(platform);
        if (platform == SHARE_MEDIA.WEIXIN) {
            pendingPlatform = platform;
            pendingListener = listener;
            activity.startActivity(new Intent().setClassName(activity, activity.getPackageName() + ".wxapi.WXEntryActivity")
                    .putExtra(ANSWER, data));
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onComplete(platform, 2, data);
            }
        });
    }

    static final String ANSWER = "standin.wechat.answer";

    /** The WeChat callback screen hands on what it was opened with; a log-in waiting for it completes. */
    @SuppressWarnings("unchecked")
    public void handleWeChatAnswer(Intent intent) {
        UMAuthListener listener = pendingListener;
        Object data = intent == null ? null : intent.getSerializableExtra(ANSWER);
        if (listener == null || !(data instanceof Map)) return;
        pendingListener = null;
        listener.onComplete(pendingPlatform, 2, (Map<String, String>) data);
    }

    /** Results of the platform apps come back here; the stand-in starts none. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
