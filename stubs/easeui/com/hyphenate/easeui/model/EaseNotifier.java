// Stand-in for the EaseUI kit of the Easemob IM SDK: tells the user of a new message (notification, sound,
// vibration) as the settings provider allows.
package com.hyphenate.easeui.model;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Vibrator;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;

public class EaseNotifier {
    private static final String CHANNEL_ID = "chat";
    private static final int NOTIFY_ID = 341;
    private final Context context;
    private long lastNotifyTime;

    public EaseNotifier(Context context) {
        this.context = context.getApplicationContext();
    }

    /** A message for another conversation: a notification, then sound and vibration. */
    public synchronized void onNewMsg(EMMessage message) {
        EaseUI.EaseSettingsProvider settings = EaseUI.getInstance().getSettingsProvider();
        if (settings != null && !settings.isMsgNotifyAllowed(message)) return;
        // This stub posts the notification even while the app is in the foreground, where EaseUI
        // only vibrates and plays the tone.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "chat", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        String text = message.getBody() instanceof EMTextMessageBody
                ? ((EMTextMessageBody) message.getBody()).getMessage() : String.valueOf(message.getBody());
        // No content intent is set here, so tapping the notification only dismisses it; EaseUI
        // opens the intent its notification provider gives.
        builder.setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(message.getFrom())
                .setContentText(text)
                .setAutoCancel(true);
        manager.notify(NOTIFY_ID, builder.build());
        vibrateAndPlayTone(message);
    }

    /** Sound and vibration for a new message, at most once a second. */
    public synchronized void vibrateAndPlayTone(EMMessage message) {
        if (System.currentTimeMillis() - lastNotifyTime < 1000) return;
        lastNotifyTime = System.currentTimeMillis();
        EaseUI.EaseSettingsProvider settings = EaseUI.getInstance().getSettingsProvider();
        if (settings != null && !settings.isMsgNotifyAllowed(message)) return;
        if (settings == null || settings.isMsgVibrateAllowed(message)) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) vibrator.vibrate(new long[]{0, 180, 80, 120}, -1);
        }
        if (settings == null || settings.isMsgSoundAllowed(message)) {
            try {
                Ringtone ringtone = RingtoneManager.getRingtone(context,
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                if (ringtone != null) ringtone.play();
            } catch (RuntimeException ignored) {
            }
        }
    }
}
