/*
 * WebView that, when built, keeps link navigation inside itself and enables file access, DOM
 * storage, JavaScript and the app cache. Two opt-in calls add more. addProgressBar places a thin
 * horizontal bar over the page and installs a chrome client that updates it as pages load.
 * addDownloadListener sends download requests to DownloadCallbacks with a file name taken from the
 * URL. The progressbar field is shared between addProgressBar and the chrome client.
 */
package com.fr.jjw.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.fr.jjw.R;
import com.fr.jjw.download.DownloadCallbacks;
import com.fr.jjw.util.LogUtils;

/**
 * description: 封装了加载进度的webview
 */
public class ProgressWebViewWithNestScroll extends NestedWebView {

    private ProgressBar progressbar;
    /**
     * Kept for building the progress bar, loading its drawable and obtaining DownloadCallbacks.
     */
    private Context context;

    public ProgressWebViewWithNestScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();

    }

    public ProgressWebViewWithNestScroll(Context context) {
        super(context);
        this.context = context;
        init();
    }


    private void init() {
        setWebViewClient(new MyWebViewClient());
        final WebSettings webSettings = getSettings();
        webSettings.setAllowFileAccess(true);//存取设置
        webSettings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setAppCacheEnabled(true);//是否使用缓存
    }
    public void addProgressBar() {

        // Repeat calls return here, so at most one bar and one chrome client are added.
        if (null != progressbar) {
            // already added the progressbar
            return;
        }

        progressbar = new ProgressBar(context, null,
                android.R.attr.progressBarStyleHorizontal);
        // progress bar spans the full width, 5px high
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(
                AbsoluteLayout.LayoutParams.FILL_PARENT, 5, 0, 0));

        Drawable drawable = context.getResources().getDrawable(
                R.drawable.progress_bar_states);
        progressbar.setProgressDrawable(drawable);
        addView(progressbar);
        // The chrome client is installed only after progressbar is assigned, so its callbacks
        // always find a bar.
        setWebChromeClient(new MyWebChromeClient());

    }

    public void addDownloadListener() {
        setDownloadListener(new MyWebViewDownLoadListener());
    }

    class MyWebChromeClient extends android.webkit.WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // At 100 the bar hides; any lower value shows it again if hidden and sets the
            // progress, so a new page load brings it back.
            if (newProgress == 100) {
                progressbar.setVisibility(View.GONE);//加载完网页进度条消失
            } else {
                if (progressbar.getVisibility() == View.GONE) {
                    progressbar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                }
                progressbar.setProgress(newProgress);//设置进度值
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            LogUtils.log("url=" + url);
            String fileName;
            try {

                // Takes the text after the last slash: ".../files/app.apk" gives "app.apk", and a
                // URL ending in "/" gives an empty name that falls back to the app name. A URL
                // with no slash yields the whole URL, since lastIndexOf returns -1.
                fileName = url.substring(url.lastIndexOf("/") + 1);
                if (null == fileName || fileName.length() == 0) {
                    fileName = getResources().getString(R.string.app_name);
                }
            } catch (Exception e) {
                // Any exception here, such as a null url, also falls back to the app name.
                fileName = getResources().getString(R.string.app_name);
            }
            DownloadCallbacks.getInstance(ProgressWebViewWithNestScroll.this.context).startDownload(fileName,url);
        }
    }

    class MyWebViewClient extends WebViewClient {

        @Override

        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links load in this same view instead of being handed to another app.
            view.loadUrl(url);
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // On API 21 and above the request's URL is loaded here; below that, false is returned
            // without loading.
            if (Build.VERSION.SDK_INT >= 21) {
                view.loadUrl(request.getUrl().toString());
                return false;
            } else {
                return false;
            }
        }
    }
}
