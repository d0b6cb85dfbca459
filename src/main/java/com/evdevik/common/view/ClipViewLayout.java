/*
 * A frame layout with a static helper that decodes a picture file at reduced resolution. The
 * helper reads the bounds first, picks the largest power-of-two sample that keeps both sides at
 * least the requested size, and then decodes once.
 */
package com.evdevik.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Layout for clipping pictures; its decodeSampledBitmap reads a picture file scaled down to about
 * the size asked.
 */
public class ClipViewLayout extends FrameLayout {

    public ClipViewLayout(Context context) {
        super(context);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The picture at path, sampled down by powers of two to at least reqWidth x reqHeight; null if unreadable. */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This bounds-only pass fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: 4000 x 3000 asked for 1000 x 1000 doubles to 2 (2000 x 1500), then stops before
        // 4 because 3000 / 4 = 750 is below 1000.
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
