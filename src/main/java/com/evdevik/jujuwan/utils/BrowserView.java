/*
 * Every constructor ends in the three-argument one. It turns on scripts, DOM storage and a wide
 * viewport with overview zoom, allows mixed content in compatibility mode, then installs the
 * default clients. Screens can swap in subclasses of BrowserViewClient and BrowserChromeClient
 * through the typed setters, keeping the link routing or adding their own. onDestroy has to be the
 * last call on the view, because a destroyed WebView can no longer be used.
 */
package com.evdevik.jujuwan.utils;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The app's web view: scripts and storage on; links stay inside, other schemes (apps, tel:)
 * go to the system.
 */
public class BrowserView extends WebView {

    public BrowserView(Context context) {
        this(context, null);
    }

    public BrowserView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BrowserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        // Together with the wide viewport, this opens pages zoomed out to fit the screen width.
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        setWebViewClient(new BrowserViewClient());
        // The chrome client keeps this view, so subclasses can reach it through getWebView.
        setWebChromeClient(new BrowserChromeClient(this));
    }

    public void setBrowserViewClient(BrowserViewClient client) {
        setWebViewClient(client);
    }

    public void setBrowserChromeClient(BrowserChromeClient client) {
        setWebChromeClient(client);
    }

    /** Releases the view: detached, stopped and destroyed. */
    public void onDestroy() {
        // Detached first, because a WebView should not be destroyed while it is still attached to
        // a window.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        stopLoading();
        removeAllViews();
        destroy();
    }

    public static class BrowserViewClient extends WebViewClient {
        /**
         * Only the string-URL variant is overridden. The platform's default request-based variant
         * forwards to it.
         */
        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null URL is left to the WebView's own handling.
            if (url == null) return false;
            if (url.startsWith("http://") || url.startsWith("https://")) {
                // http and https load in this same view and return true, so no outside browser
                // opens.
                view.loadUrl(url);
                return true;
            }
            try {
                // Other schemes, such as tel: or an app's own scheme, go to the system as a view
                // intent. NEW_TASK is added because the view's context may not be an Activity.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
            // Returns true even when no app handles the intent, so the WebView never tries to load
            // that scheme itself.
            return true;
        }
    }

    public static class BrowserChromeClient extends WebChromeClient {
        private final BrowserView mWebView;

        public BrowserChromeClient(BrowserView view) {
            mWebView = view;
        }

        public BrowserView getWebView() {
            return mWebView;
        }
    }
}
