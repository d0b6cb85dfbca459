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

    /** Social log-in: answers with the stand-in's own account for the platform. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> data = new HashMap<>();
        String id = "standin_" + platform.name().toLowerCase() + "_0001";
        data.put("uid", id);
        data.put("openid", id);
        data.put("accessToken", "standin-token-" + platform.name().toLowerCase());
        data.put("name", "stand-in user");
        data.put("gender", "0");
        data.put("iconurl", "");
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                listener.onStart(platform);
                listener.onComplete(platform, 2, data);
            }
        });
    }

    /** Results of the platform apps come back here; the stand-in starts none. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
