/*
 * Static helpers with no shared state. installApkByNotify looks for the APK in the folder that
 * getDownloadFile returns. The APK's content URI comes from a FileProvider whose authority is the
 * package name plus ".fileProvider", so that authority must match the provider declared in the
 * manifest.
 */
package com.evdevik.jujuwan.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Download folder, APK install, progress display and network state.
 */
public class AndroidUtils {

    /** The app's download folder (created when missing). */
    public static File getDownloadFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Falls back to a folder in internal storage when external storage is not available.
        if (dir == null) dir = new File(context.getFilesDir(), "download");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /** Opens the installer for a downloaded APK of the download folder. */
    public static void installApkByNotify(Context context, String fileName) {
        File apk = new File(getDownloadFile(context), fileName);
        // A missing file returns quietly without opening anything.
        if (!apk.exists()) return;
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-Activity context start the installer. The read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // When no app handles the intent, nothing happens.
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /** Shows offset of total on the bar, in per mille steps. */
    public static void calcProgressToView(ProgressBar bar, long offset, long total) {
        if (bar == null || total <= 0) return;
        bar.setMax(1000);
        // Computed in long before the int cast: 3 of 8 gives 3000 / 8, so 375 of 1000.
        bar.setProgress((int) (offset * 1000 / total));
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without the service, the device counts as offline.
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Requires the active network to be connected, not just connecting.
        return info != null && info.isConnected();
    }
}
