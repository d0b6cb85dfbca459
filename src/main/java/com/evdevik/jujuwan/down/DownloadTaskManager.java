/*
 * Process-wide holder of one OkDownload UnifiedListenerManager, created lazily by the holder class
 * on the first getImpl call, which the JVM initializes only once; each method forwards to that
 * manager.
 */
package com.evdevik.jujuwan.down;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.UnifiedListenerManager;

public class DownloadTaskManager {
    private DownloadTaskManager() {
    }
    private UnifiedListenerManager manager = new UnifiedListenerManager();
    private static class ClassHolder {
      private static final DownloadTaskManager INSTANCE = new DownloadTaskManager();
    }
    public static DownloadTaskManager getImpl() {
      return ClassHolder.INSTANCE;
    }
    /**
     * Listeners attached under this task id are removed once that task ends.
     */
    public void addAutoRemoveListenersWhenTaskEnd(int taskId) {
        manager.addAutoRemoveListenersWhenTaskEnd(taskId);
    }
    public void attachListener(DownloadTask task, DownloadListener listener) {
        manager.attachListener(task, listener);
    }
    public void enqueueTask(DownloadTask task, DownloadListener listener) {
        manager.enqueueTaskWithUnifiedListener(task, listener);
    }
}
