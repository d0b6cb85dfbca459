// Stand-in for the Easemob IM SDK (com.hyphenate.util): folders where chat media files are kept.
package com.hyphenate.util;

import android.content.Context;

import java.io.File;

public class PathUtil {
    private static final PathUtil INSTANCE = new PathUtil();
    private File base;

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    /** Called by EMClient.init with the application context. */
    public void initDirs(Context context, String user) {
        File root = context.getExternalFilesDir(null);
        if (root == null) root = context.getFilesDir();
        base = new File(new File(root, "chat"), user == null ? "anonymous" : user);
    }

    private File dir(String name) {
        File d = new File(base == null ? new File(System.getProperty("java.io.tmpdir"), "chat") : base, name);
        d.mkdirs();
        return d;
    }

    public File getImagePath() {
        return dir("image");
    }

    public File getVoicePath() {
        return dir("voice");
    }

    public File getFilePath() {
        return dir("file");
    }
}
