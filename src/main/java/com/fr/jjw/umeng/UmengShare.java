/*
 * Describes what is shared and how the outcome comes back: the caller fills a ShareData through
 * setters and passes it, with an OnShareListener, to UmengClient.share or shareImg. share reads
 * the title, description, url and logo, while shareImg reads only the logo and the thumb bitmap.
 */
package com.fr.jjw.umeng;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * What is shared (ShareData) and how the result comes back (OnShareListener).
 */
public final class UmengShare {

    private UmengShare() {
    }

    /**
     * A web page to share: title, description, url and a logo (a resource id, an image url or a
     * bitmap); for an image share, the logo is the image and the thumb bitmap its preview.
     */
    public static class ShareData {
        private final Context context;
        private String shareTitle;
        private String shareDescription;
        private String shareUrl;
        /**
         * Typed Object because the three setShareLogo overloads store an Integer, a String or a
         * Bitmap; UmengClient tells them apart with instanceof, and the last setter called wins.
         */
        private Object shareLogo;
        private Bitmap thumbBitmap;

        public ShareData(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareDescription() {
            return shareDescription;
        }

        public void setShareDescription(String shareDescription) {
            this.shareDescription = shareDescription;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public Object getShareLogo() {
            return shareLogo;
        }

        /**
         * The int is boxed to an Integer, which UmengClient passes to UMImage as a resource id.
         */
        public void setShareLogo(int shareLogo) {
            this.shareLogo = shareLogo;
        }

        public void setShareLogo(String shareLogo) {
            this.shareLogo = shareLogo;
        }

        public void setShareLogo(Bitmap shareLogo) {
            this.shareLogo = shareLogo;
        }

        public Bitmap getThumbBitmap() {
            return thumbBitmap;
        }

        public void setThumbBitmap(Bitmap thumbBitmap) {
            this.thumbBitmap = thumbBitmap;
        }
    }

    /**
     * onSucceed comes from Umeng's onResult; shareImg also reports a missing image through onError
     * without ever contacting Umeng.
     */
    public interface OnShareListener {
        void onSucceed(Platform platform);

        void onError(Platform platform, Throwable t);

        void onCancel(Platform platform);
    }
}
