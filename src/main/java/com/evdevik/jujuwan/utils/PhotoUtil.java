/*
 * Lets a screen pick a gallery picture. openPhotoRx adds a headless PickFragment, whose onCreate
 * starts the picker and whose onActivityResult passes the uri on and then removes the fragment.
 * getRealFilePath turns the picked uri into a readable file path. The other helpers lay out and
 * draw views into white-backed bitmaps, and save bitmaps to the gallery through FileUtil followed
 * by a media scanner broadcast.
 */
package com.evdevik.jujuwan.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evdevik.common.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picking a picture from the gallery, reading its file path, and drawing views into bitmaps that
 * are saved to the gallery.
 */
public class PhotoUtil {

    /** Opens the system picture picker; the chosen picture's uri goes to the listener. */
    public static void openPhotoRx(FragmentActivity activity, OnSelectPicListener listener) {
        PickFragment fragment = new PickFragment();
        // The listener must be set before the fragment is added, because onCreate runs during the
        // commit and removes the fragment when it finds no listener.
        fragment.listener = listener;
        // commitNow runs the transaction at once, so the picker is launched before this method
        // returns. Allowing state loss keeps a call made after the activity has saved its state
        // from throwing.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "PhotoUtil.pick").commitNowAllowingStateLoss();
    }

    /** A file path for the uri: the file itself, the gallery's path, or a copy in the cache. */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        // A uri with no scheme is treated as a bare file path, the same as a file uri.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        // Asks the provider for the DATA column. A provider without that column, or one that
        // throws, leaves path null, and the content is copied instead.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (index >= 0) path = cursor.getString(index);
            }
        } catch (RuntimeException ignored) {
        }
        // The provider's path is used only when that file can be read directly; otherwise the
        // content is streamed into a cache file.
        if (path != null && new File(path).canRead()) return path;
        // The name carries the current millisecond so that separate picks get separate files, and
        // the .jpg suffix is used whatever the content type is.
        File copy = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            // A null stream gives null, and so does any I/O failure during the copy below.
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return copy.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /** Saves the bitmap to the gallery and gives the file path. */
    public static String saveToSystemGallery(Context context, Bitmap bitmap) {
        // FileUtil decides where the file goes. The scan broadcast then asks the media scanner to
        // index the new file so that the gallery shows it.
        File file = FileUtil.saveRewardToSystemGallery(context, bitmap);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }

    /** Lays out a view that is not on screen to the screen width, its height as it wants. */
    public static void layoutView(Context context, View view) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The width is forced to the screen width and the height is unbounded, so the view reports
        // its full content height even when that is taller than the screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Placing the view at the origin with its measured size gives it the width and height that
        // getViewBitmap reads.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /** The laid-out view drawn into a bitmap. */
    public static Bitmap getViewBitmap(View view) {
        // Both sides are at least 1 px, because createBitmap rejects a zero size for a view that
        // measured empty.
        int w = Math.max(1, view.getWidth());
        int h = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill comes first, so transparent parts of the view come out white in the
        // bitmap.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /** A view (laid out first when it has no size) drawn into a bitmap. */
    public static Bitmap loadBitmapFromView(View view) {
        // A view that already has a size keeps it; only a view that has not been laid out is
        // measured to the screen width.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            layoutView(view.getContext(), view);
        }
        return getViewBitmap(view);
    }

    /**
     * Receives the picked picture's uri. It is called only for an OK result that carries data.
     */
    public interface OnSelectPicListener {
        void onSelect(Uri uri);
    }

    /** Headless fragment that starts the picker and hands the answer on. */
    public static class PickFragment extends Fragment {
        /**
         * Request code that matches a result to this fragment's own picker launch.
         */
        private static final int REQUEST_PICK = 0x51;
        /**
         * Package-private and not saved in the arguments, so a fragment that the system recreates
         * has a null listener and removes itself in onCreate.
         */
        OnSelectPicListener listener;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // ACTION_PICK on the external images collection, narrowed to image MIME types.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            try {
                startActivityForResult(intent, REQUEST_PICK);
            } catch (android.content.ActivityNotFoundException e) {
                // With no app to handle the pick, the fragment removes itself and the listener is
                // never called.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Results for other request codes are ignored and leave the fragment in place.
            if (requestCode != REQUEST_PICK) return;
            // A cancel or empty data skips the listener, but the fragment is still removed below.
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null && listener != null) {
                listener.onSelect(data.getData());
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
