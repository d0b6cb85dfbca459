/*
 * Turns OkDownload DownloadListener1 callbacks into a system notification, passing the task id
 * with each update. The constructor builds one shared notification builder whose click action
 * targets the first declared receiver found to extend BaseClickBroadcast. Each callback changes
 * that same builder before pushing an update that carries a status line and the task's file name.
 * Progress callbacks also schedule a caller-supplied Runnable on the main thread 100 ms later, and
 * a completed task's file name goes to AndroidUtils.installApkByNotify.
 */
package com.evdevik.jujuwan.down;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.evdevik.common.utils.NotificationApiCompat;
import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.utils.AndroidUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.today.step.lib.BaseClickBroadcast;

public class DownloadListenerImpl extends DownloadListener1 {
    private NotificationManager manager;
    private NotificationApiCompat mNotificationApiCompat;
    /**
     * Shared by every callback and every task this listener serves; each callback sets ticker,
     * ongoing, auto-cancel and progress again before updating, so no value carries over from an
     * earlier call.
     */
    private NotificationApiCompat.Builder builder;

    private static final String CHANNEL_ID_DOWNLOAD = "downloadChannelId";
    private static final int BROADCAST_REQUEST_CODE = 111;
    private Context mContext;


    /**
     * 运行在主线程回调进度任务
     */
    private Runnable taskProgressRunnable;

    public DownloadListenerImpl(Context context, ProgressBar progressBar) {
        this.mContext = context;
        initNotification(context);
    }


    public DownloadListenerImpl(Context context) {
        this.mContext = context;
        initNotification(context);
    }
    /**
     * The field is read when a delayed progress post fires, not when it is scheduled, so replacing
     * or releasing it also affects posts already queued.
     */
    public void attachProgressRunnable(Runnable run){
        this.taskProgressRunnable = run;
    }
    public void releaseProgressRunnable(){
        this.taskProgressRunnable = null;
    }

    /**
     * 初始化通知栏
     * @param context
     */
    private void initNotification(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String receiver = getReceiver(context.getApplicationContext());
        // Default click target is a broadcast with an empty Intent, kept when no receiver is
        // found. All three calls share request code 111 with FLAG_UPDATE_CURRENT, so a matching
        // existing PendingIntent is reused with its extras replaced.
        PendingIntent pi = PendingIntent.getBroadcast(context, BROADCAST_REQUEST_CODE, new Intent(),
                PendingIntent.FLAG_UPDATE_CURRENT);
        if (!TextUtils.isEmpty(receiver)) {
            try {
                // Explicit Intent to the class named by getReceiver; any exception from
                // Class.forName or getBroadcast falls back to the empty-Intent broadcast.
                pi = PendingIntent.getBroadcast(context, BROADCAST_REQUEST_CODE, new Intent(context, Class.forName(receiver)), PendingIntent.FLAG_UPDATE_CURRENT);
            } catch (Exception e) {
                e.printStackTrace();
                pi = PendingIntent.getBroadcast(context, BROADCAST_REQUEST_CODE, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
            }
        }
        // getIdentifier returns 0 when no mipmap named ic_app_logo exists in this package, which
        // selects the launcher icon instead.
        int resourceId = context.getResources().getIdentifier("ic_app_logo", "mipmap", context.getPackageName());
        Bitmap largeIcon = null;
        if(resourceId!=0){
            largeIcon = BitmapFactory.decodeResource(context.getResources(),resourceId);
        }else {
            largeIcon = BitmapFactory.decodeResource(context.getResources(),R.mipmap.ic_launcher);
        }
        builder = new NotificationApiCompat.Builder(context, manager, CHANNEL_ID_DOWNLOAD, "下载管理器", R.mipmap.ic_app_logo_small);
        mNotificationApiCompat = builder.setDefaults(Notification.DEFAULT_LIGHTS)
                .setContentIntent(pi)
                .setContentTitle("下载")
                .setContentText("当前进度0%")
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setPriority(Notification.PRIORITY_MIN)
                .setLargeIcon(largeIcon)
                .builder();
    }

    @Override
    public void taskStart(DownloadTask task, Listener1Assist.Listener1Model model) {
        builder.setTicker("任务开始");
        builder.setOngoing(true);
        builder.setAutoCancel(false);
        // taskStart receives no lengths, so the bar is set to indeterminate with a maximum and
        // value of 0.
        builder.setProgress(0, 0, true);
        mNotificationApiCompat.updateNotification(task.getId(), "任务开始", task.getFilename());

    }

    @Override
    public void connected(DownloadTask task, int blockCount,
                          long currentOffset, long totalLength) {
        builder.setTicker("任务connected");
        builder.setOngoing(true);
        builder.setAutoCancel(false);
        builder.setProgress(0, 0, true);
        mNotificationApiCompat.updateNotification(task.getId(), "任务已连接", task.getFilename());
    }

    @Override
    public void retry(DownloadTask task, ResumeFailedCause cause) {
    }

    @Override
    public void progress(DownloadTask task, long currentOffset, long totalLength) {
        builder.setTicker("任务connected");
        builder.setOngoing(true);
        builder.setAutoCancel(false);
        // Percent done, truncated toward zero: 1023 of 2048 bytes gives 49.95, cast to 49, against
        // a fixed maximum of 100. With totalLength 0 the double division gives NaN, cast to 0, or
        // Infinity, cast to Integer.MAX_VALUE.
        int rate = (int)((double)currentOffset / totalLength * 100);
        builder.setProgress(100, rate, false);
        // A new main-looper Handler is created per progress call and posts the hook at least 100
        // ms later, so it runs on the UI thread whatever thread this callback uses; each progress
        // event queues its own post.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if(taskProgressRunnable!=null){
                    taskProgressRunnable.run();
                }
            }
        },100);
        mNotificationApiCompat.updateNotification(task.getId(), "下载中: " + rate + "%", task.getFilename());
    }

    /**
     * Called for every end cause; the bar is filled (1 of 1) and the text reads as finished only
     * for a completed task, and the ticker carries the actual cause.
     */
    @Override
    public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, Listener1Assist.Listener1Model model) {
        builder.setTicker("下载完成："+cause);
        builder.setOngoing(false);
        builder.setAutoCancel(true);
        boolean completed = cause == EndCause.COMPLETED;
        builder.setProgress(completed ? 1 : 0, completed ? 1 : 0, false);
        mNotificationApiCompat.updateNotification(task.getId(), completed ? "下载已完成" : "下载未完成", task.getFilename());
        //安装
        if (cause == EndCause.COMPLETED) {
            AndroidUtils.installApkByNotify(mContext,task.getFilename());
        }
    }


    /**
     * Scans the receivers declared for this package in declaration order and returns the first
     * whose class inherits from BaseClickBroadcast at some level, compared by class name. A
     * receiver that is BaseClickBroadcast itself does not match, since only superclasses are
     * checked. Returns null when none is declared or none matches, and also when any class fails
     * to load, because that exception ends the whole scan.
     */
    public static String getReceiver(Context context) {
        String name = null;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageinfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
            ActivityInfo[] receivers = packageinfo.receivers;
            if (receivers == null || receivers.length <= 0) {
                return name;
            }
            for (int i = 0; i < receivers.length; i++) {
                name = receivers[i].name;
                Class superClass = Class.forName(name).getSuperclass();
                // x numbers the superclass being compared; the check at x=21 still runs before the
                // break, so levels 1 to 21 above the receiver are compared.
                int x = 1;
                // walk up at most 20 superclasses looking for BaseClickBroadcast
                while (superClass != null && !superClass.getName().equals("java.lang.Object")) {
                    if (superClass.getName().equals(BaseClickBroadcast.class.getName())) {
                        return name;
                    }
                    if (x > 20) {
                        break;
                    }
                    superClass = superClass.getSuperclass();
                    x++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
