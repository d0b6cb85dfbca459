/*
 * Wraps one NotificationCompat.Builder and its manager so that a single configured notification
 * can be reposted with new text. The nested Builder creates the channel on Android O and later,
 * fixes the small icon, and forwards the other settings. builder() hands both objects to the outer
 * class. updateNotification then changes that same shared builder and notifies under the given id,
 * so values set earlier persist across updates.
 */
package com.evdevik.common.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * One notification on its own channel that can be reposted with new text under an id.
 */
public class NotificationApiCompat {
    private final NotificationManager manager;
    /**
     * Shared by every update and changed in place, so text or a title from one post stays until it
     * is overwritten.
     */
    private final NotificationCompat.Builder builder;

    private NotificationApiCompat(Builder b) {
        manager = b.manager;
        builder = b.builder;
    }

    /** Posts (or replaces) the notification with this id, ticker/content text and title. */
    public void updateNotification(int id, String text, String title) {
        builder.setContentText(text);
        builder.setTicker(text);
        // A null title keeps the title set earlier rather than clearing it.
        if (title != null) builder.setContentTitle(title);
        Notification n = builder.build();
        // Reusing an id replaces the shown notification; a new id posts a second one with the same
        // settings.
        manager.notify(id, n);
    }

    public static class Builder {
        private final NotificationManager manager;
        private final NotificationCompat.Builder builder;

        public Builder(Context context, NotificationManager manager, String channelId, String channelName, int smallIcon) {
            this.manager = manager;
            // Notification channels exist only from API 26, so the call is skipped below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Importance is fixed at low here. On O and later, the channel's importance, not
                // setPriority, governs how the notification alerts.
                manager.createNotificationChannel(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW));
            }
            builder = new NotificationCompat.Builder(context, channelId).setSmallIcon(smallIcon);
        }

        public Builder setDefaults(int defaults) { builder.setDefaults(defaults); return this; }
        public Builder setContentIntent(PendingIntent intent) { builder.setContentIntent(intent); return this; }
        public Builder setContentTitle(CharSequence title) { builder.setContentTitle(title); return this; }
        public Builder setContentText(CharSequence text) { builder.setContentText(text); return this; }
        public Builder setOngoing(boolean ongoing) { builder.setOngoing(ongoing); return this; }
        public Builder setOnlyAlertOnce(boolean once) { builder.setOnlyAlertOnce(once); return this; }
        public Builder setPriority(int priority) { builder.setPriority(priority); return this; }
        public Builder setLargeIcon(Bitmap icon) { builder.setLargeIcon(icon); return this; }
        public Builder setTicker(CharSequence ticker) { builder.setTicker(ticker); return this; }
        public Builder setAutoCancel(boolean autoCancel) { builder.setAutoCancel(autoCancel); return this; }
        /**
         * Passing max 0, progress 0 and indeterminate false removes the bar.
         */
        public Builder setProgress(int max, int progress, boolean indeterminate) {
            builder.setProgress(max, progress, indeterminate);
            return this;
        }

        /**
         * Returns the wrapper, not a builder. The wrapper holds the same
         * NotificationCompat.Builder, so setter calls made after this still affect later posts.
         */
        public NotificationApiCompat builder() {
            return new NotificationApiCompat(this);
        }
    }
}
