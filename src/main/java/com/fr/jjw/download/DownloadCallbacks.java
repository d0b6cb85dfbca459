/*
 * Process-wide downloader built on OkHttp. startDownloadWithListener records a task, streams the
 * response into a file in the app's download folder on OkHttp's thread, and updates the task's
 * progress and state as it goes. Each update is posted to the main thread and handed to the single
 * shared listener, which is the one set most recently.
 */
package com.fr.jjw.download;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okserver.download.DownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files (e.g. the apps of download tasks) into the app's download folder, one task per
 * url, and reports each task's progress to the listener on the main thread.
 */
public class DownloadCallbacks {
    private static DownloadCallbacks instance;

    private final Context context;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Every started task is appended; nothing here ever removes one.
     */
    private final List<DownloadInfo> tasks = new ArrayList<>();
    /**
     * One listener for all tasks; updates from every download go to whichever listener was set
     * last.
     */
    private DownloadListener2 listener;

    private DownloadCallbacks(Context context) {
        // Keeps the application context, so the singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that only one instance is ever created; the context is used only on the
     * first call.
     */
    public static synchronized DownloadCallbacks getInstance(Context context) {
        if (instance == null) instance = new DownloadCallbacks(context);
        return instance;
    }

    public List<DownloadInfo> getAllTasks() {
        return tasks;
    }

    public void setListener(DownloadListener2 listener) {
        this.listener = listener;
    }

    public void startDownload(String fileName, String url) {
        startDownloadWithListener(fileName, url, listener);
    }

    public void startDownloadWithListener(String fileName, String url, DownloadListener2 listener) {
        // Replaces the shared listener even when the call returns early below.
        this.listener = listener;
        for (DownloadInfo task : tasks) {
            // Returns early only while the same url is still downloading. A finished or failed url
            // starts a new task and adds another entry.
            if (task.getUrl().equals(url) && task.getState() == DownloadInfo.DOWNLOADING) return;
        }
        final DownloadInfo task = new DownloadInfo(url);
        tasks.add(task);
        task.setState(DownloadInfo.DOWNLOADING);
        // Uses the app's external download folder and falls back to internal files when external
        // storage is unavailable and the call returns null.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // A download with the same file name overwrites the earlier file.
        final File file = new File(dir != null ? dir : context.getFilesDir(), fileName);
        // enqueue runs the request on OkHttp's worker threads, so the callbacks below are off the
        // main thread.
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                task.setState(DownloadInfo.ERROR);
                report(task);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    task.setState(DownloadInfo.ERROR);
                    report(task);
                    return;
                }
                // This is -1 when the length is unknown; then there are no progress reports, only
                // the final one.
                long total = body.contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            // Example: 4096 of 16384 bytes gives 0.25.
                            task.setProgress(done / (float) total);
                            // One report per buffer read, so each chunk of up to 8192 bytes posts
                            // one update.
                            report(task);
                        }
                    }
                    // Set to 1 after the loop, which also covers downloads of unknown length.
                    task.setProgress(1f);
                    task.setState(DownloadInfo.FINISH);
                } catch (IOException e) {
                    task.setState(DownloadInfo.ERROR);
                }
                // One last report for both the finished and the failed outcome.
                report(task);
            }
        });
    }

    private void report(final DownloadInfo task) {
        main.post(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the post runs on the main thread, so it goes to
                // whoever is set then; if none is set, the update is dropped.
                if (listener != null) listener.onProgress(task);
            }
        });
    }

    public interface DownloadListener2 {
        void onProgress(DownloadInfo task);
    }
}
