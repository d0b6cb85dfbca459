/*
 * Bound service that gets the download manager in onCreate and keeps it in a static field. The
 * static helpers can then list tasks or set a listener without a binding. The binder returned to
 * clients forwards start requests to that same manager.
 */
package com.fr.jjw.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.fr.jjw.download.DownloadCallbacks;
import com.lzy.okserver.download.DownloadInfo;

import java.util.List;

/**
 * 下载任务的服务
 *
 */
public class DownloadService extends Service {

    /**
     * Static so the static helpers and the binder share one manager. It stays null until the
     * service's first onCreate.
     */
    private static DownloadCallbacks downloadManager;

    private DownloadBinder binder;

    @Override
    public void onCreate() {
        super.onCreate();
        downloadManager = DownloadCallbacks.getInstance(this);//在服务中获取到下载管理类, 并赋给全局变量
        binder = new DownloadBinder();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * 通过服务获取所有下载任务
     * @return 所有下载任务，下载管理类未初始化时为 null
     */
    public static List<DownloadInfo> getDownloadTasks() {
        // Returns null while no instance of the service has been created yet.
        if (downloadManager == null) {
            return null;
        }
        return downloadManager.getAllTasks();
    }

    public static void setTaskListener(DownloadCallbacks.DownloadListener2 listener) {
        // Before the service exists, the listener is dropped silently rather than stored for
        // later.
        if (downloadManager == null) {
            return;
        }
        downloadManager.setListener(listener);
    }

    public class DownloadBinder extends Binder{
        public void startDownload(String url,String title){
            // There is no null check here: the binder is created in onCreate right after the
            // manager is assigned, so the manager is set by the time a client gets it.
            downloadManager.startDownload(url,title);
        }
 
        public void startDownloadWithListener(String url,String title, DownloadCallbacks.DownloadListener2 listener){
            downloadManager.startDownloadWithListener(url,title, listener);
        }
    }
}
