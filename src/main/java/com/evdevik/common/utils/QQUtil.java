/*
 * Lazily created singleton that holds the service number; setQqNumber must be called before
 * joinQQ(Context) can open a chat. Every entry point builds a URI and launches it as a VIEW
 * intent, and a missing handler becomes a toast and false.
 */
package com.evdevik.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens QQ: a chat with the service QQ number the server hands out, or a QQ group by its key.
 */
public class QQUtil {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile QQUtil instance;
    private String qqNumber;

    public static QQUtil getInstance() {
        if (instance == null) {
            synchronized (QQUtil.class) {
                if (instance == null) {
                    instance = new QQUtil();
                }
            }
        }
        return instance;
    }

    public void setQqNumber(String qqNumber) {
        this.qqNumber = qqNumber;
    }

    public String getQqNumber() {
        return qqNumber;
    }

    /** Chat with the service number set by setQqNumber. */
    public boolean joinQQ(Context context) {
        // A missing or empty number shows a toast and returns false without launching anything.
        if (qqNumber == null || qqNumber.isEmpty()) {
            ToastUtil.shortshow(context, "暂无客服QQ");
            return false;
        }
        return joinQQ(context, qqNumber);
    }

    public static boolean joinQQ(Context context, String qqNumber) {
        // The number is appended as it is, without escaping, so it must hold only characters that
        // are valid in a URI query.
        return open(context, "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumber);
    }

    public static boolean joinQQGroup(Context context, String key) {
        return open(context, "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key);
    }

    private static boolean open(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            ToastUtil.shortshow(context, "未安装手机QQ或安装的版本不支持");
            return false;
        }
    }
}
