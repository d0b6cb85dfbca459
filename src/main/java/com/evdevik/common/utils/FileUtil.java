/*
 * Encodes bitmaps as JPEG into the app's pictures folder, with internal storage as the fallback.
 * The gallery path then adds a MediaStore entry, asks the media scanner about the file and shows a
 * toast with the result. The reward path only writes the file and returns it.
 */
package com.evdevik.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves bitmaps as JPEG files and hands them to the gallery.
 */
public class FileUtil {

    /** Writes the picture to the pictures folder, tells the gallery and toasts the result. */
    public static boolean saveToSystemGallery(Context context, Bitmap bitmap) {
        // File names carry the current time in milliseconds.
        File file = new File(picturesDir(context), "jjw_" + System.currentTimeMillis() + ".jpg");
        // The return value depends only on this file write; the MediaStore copy below can fail
        // without changing it.
        boolean ok = write(bitmap, file, 100);
        if (ok) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            try {
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    // The bitmap is compressed a second time into the MediaStore entry, and the
                    // try block closes the stream.
                    try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                        if (out != null) bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    }
                }
            } catch (Exception ignored) {
                // The file itself is written; the gallery entry is a bonus.
            }
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        ToastUtil.shortshow(context, ok ? "已保存到相册" : "保存失败");
        return ok;
    }

    /** Writes the picture, compressed, for upload; the caller checks the file's size. */
    public static File saveRewardToSystemGallery(Context context, Bitmap bitmap) {
        File file = new File(picturesDir(context), "reward_" + System.currentTimeMillis() + ".jpg");
        // The write result is dropped, so the returned file may be missing or empty when writing
        // failed.
        write(bitmap, file, 80);
        return file;
    }

    private static File picturesDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, and the app's
        // internal files folder is used instead.
        if (dir == null) dir = new File(context.getFilesDir(), "pictures");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    private static boolean write(Bitmap bitmap, File file, int quality) {
        if (bitmap == null) return false;
        // A failure to open the file is also an IOException, so it also yields false.
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }
}
