/*
 * Keeps one process-wide helper that holds the application context and clears both Glide caches.
 */
package image.loader.glide.util;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Glide cache helper.
 */
public class GlideBuiles {
    private static GlideBuiles instance;
    private final Context context;

    private GlideBuiles(Context context) {
        // Only the application context is kept, so the static instance never holds on to an
        // activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized GlideBuiles getInstance(Context context) {
        if (instance == null) {
            instance = new GlideBuiles(context);
        }
        return instance;
    }

    /** Clears Glide's memory cache now and its disk cache in the background. */
    public void clear() {
        // Glide requires clearMemory on the main thread and clearDiskCache off it, which is why
        // the work is split across two threads.
        Glide.get(context).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }, "GlideBuiles-clear").start();
    }
}
