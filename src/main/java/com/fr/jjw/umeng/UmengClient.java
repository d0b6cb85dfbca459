/*
 * Wraps Umeng's share and social log-in API in static calls that take the app's own Platform,
 * ShareData and listener types. init registers the WeChat and QQ keys, share and shareImg build a
 * ShareAction from a ShareData, and login asks UMShareAPI for the platform user's info. Umeng's
 * callbacks come back to the app's listeners through ShareListener and an inline UMAuthListener,
 * and SHARE_MEDIA is mapped back through Platform.of. The calling activity must forward
 * onActivityResult, or the platform app's answer never reaches these callbacks.
 */
package com.fr.jjw.umeng;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;

/**
 * The app's entry to Umeng share and social log-in (WeChat and QQ).
 */
public final class UmengClient {

    private UmengClient() {
    }

    /**
     * Run once from the Application before any share or login, so UMShareAPI exists and the
     * platform keys are set by the time a ShareAction or getPlatformInfo needs them.
     */
    public static void init(Application application) {
        UMShareAPI.get(application);
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    /**
     * Picks the UMImage constructor by the logo's runtime type: a Bitmap, an Integer resource id
     * (setShareLogo(int) boxes to Integer) or a String url. Any other value, including a logo that
     * was never set, gives null.
     */
    private static UMImage image(Context context, Object logo) {
        if (logo instanceof Bitmap) return new UMImage(context, (Bitmap) logo);
        if (logo instanceof Integer) return new UMImage(context, (Integer) logo);
        if (logo instanceof String) return new UMImage(context, (String) logo);
        return null;
    }

    /** Shares the data's web page (url, title, description, logo as thumb). */
    public static void share(Context context, Platform platform, UmengShare.ShareData data,
                             UmengShare.OnShareListener listener) {
        UMWeb web = new UMWeb(data.getShareUrl());
        web.setTitle(data.getShareTitle());
        web.setDescription(data.getShareDescription());
        // With no usable logo the page is still shared, just without a thumb.
        UMImage thumb = image(context, data.getShareLogo());
        if (thumb != null) web.setThumb(thumb);
        // The callback wraps the app listener; a null listener is accepted and its events are
        // simply dropped.
        new ShareAction(context).setPlatform(platform.getMedia()).withMedia(web)
                .setCallback(new ShareListener(listener)).share();
    }

    /** Shares the data's logo as an image, with the thumb bitmap as its preview. */
    public static void shareImg(Context context, Platform platform, UmengShare.ShareData data,
                                UmengShare.OnShareListener listener) {
        UMImage image = image(context, data.getShareLogo());
        // Unlike share, an image share cannot go ahead without an image, so the listener gets
        // onError for the requested platform and nothing is sent.
        if (image == null) {
            if (listener != null) listener.onError(platform, new IllegalArgumentException("no image to share"));
            return;
        }
        if (data.getThumbBitmap() != null) image.setThumb(new UMImage(context, data.getThumbBitmap()));
        new ShareAction(context).setPlatform(platform.getMedia()).withMedia(image)
                .setCallback(new ShareListener(listener)).share();
    }

    /** Logs in with the platform's account; the listener gets its id and token. */
    public static void login(Activity activity, Platform platform, final UmengLogin.OnLoginListener listener) {
        // onStart is ignored; only complete, error and cancel reach the app listener, each with
        // its media mapped through Platform.of.
        UMShareAPI.get(activity).getPlatformInfo(activity, platform.getMedia(), new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                // The raw map goes to LoginData, which picks out uid, accessToken, name and
                // iconurl.
                if (listener != null) listener.onSucceed(Platform.of(media), new UmengLogin.LoginData(data));
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable t) {
                if (listener != null) listener.onError(Platform.of(media), t);
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                if (listener != null) listener.onCancel(Platform.of(media));
            }
        });
    }

    /** Hands the platform app's result back to Umeng; call from the activity's onActivityResult. */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Without this forwarding, when the WeChat or QQ app returns to the activity, Umeng never
        // sees the result and neither the share listener nor the login listener is called.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adapts Umeng's UMShareListener to the app's OnShareListener; onResult counts as success, and
     * each callback checks for a null listener.
     */
    private static final class ShareListener implements UMShareListener {
        private final UmengShare.OnShareListener listener;

        ShareListener(UmengShare.OnShareListener listener) {
            this.listener = listener;
        }

        @Override
        public void onStart(SHARE_MEDIA media) {
        }

        @Override
        public void onResult(SHARE_MEDIA media) {
            if (listener != null) listener.onSucceed(Platform.of(media));
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable t) {
            if (listener != null) listener.onError(Platform.of(media), t);
        }

        @Override
        public void onCancel(SHARE_MEDIA media) {
            if (listener != null) listener.onCancel(Platform.of(media));
        }
    }
}
