/*
 * Forwards a host screen's resume, pause and destroy to a WebView. Each call does nothing for a
 * null view.
 */
package com.evdevik.jujuwan.utils;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Passes the host's pause, resume and destroy on to a web view.
 */
public class WebViewLifecycleUtils {

    public static void onResume(WebView webView) {
        if (webView == null) return;
        webView.onResume();
        // resumeTimers and pauseTimers act on every WebView in the process, not just this one.
        webView.resumeTimers();
    }

    public static void onPause(WebView webView) {
        if (webView == null) return;
        webView.onPause();
        webView.pauseTimers();
    }

    public static void onDestroy(WebView webView) {
        if (webView == null) return;
        // The view is taken out of its parent before it is destroyed, so the view tree no longer
        // holds it.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }
}
