// Stand-in for the Umeng share and social log-in SDK (com.umeng.socialize): nothing leaves the device. A share
// answers that it was cancelled unless a test has set another answer with UMShareAPI.setShareAnswer; a social
// log-in answers with an account of the stand-in's own.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    final Object source;
    UMImage thumb;

    public UMImage(Context context, Bitmap bitmap) {
        // The context is ignored, and the image is only kept, never loaded or compressed.
        source = bitmap;
    }

    public UMImage(Context context, int resId) {
        source = resId;
    }

    public UMImage(Context context, String url) {
        source = url;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public Object getSource() {
        return source;
    }
}
