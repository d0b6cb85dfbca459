// Stand-in for OkGo 2.x FileCallback: saves the response body as destFileDir/destFileName,
// reporting downloadProgress, and hands the saved file to onSuccess.
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;
    private long lastReport;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertSuccess(Response response) throws Exception {
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IllegalStateException("cannot create " + dir);
        }
        // destFileDir and destFileName are used as given in this stub. OkGo 2.x's file conversion
        // falls back to a default folder, and to a name taken from the response or URL, when they
        // are empty.
        File file = new File(dir, destFileName);
        final long total = response.body().contentLength();
        long current = 0;
        long start = System.currentTimeMillis();
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                long now = System.currentTimeMillis();
                if (now - lastReport >= 200 || current == total) {
                    lastReport = now;
                    final long done = current;
                    final long speed = done * 1000 / Math.max(1, now - start);
                    OkGo.getInstance().getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            downloadProgress(done, total, total > 0 ? done * 1f / total : 0f, speed);
                        }
                    });
                }
            }
            out.flush();
        }
        return file;
    }
}
