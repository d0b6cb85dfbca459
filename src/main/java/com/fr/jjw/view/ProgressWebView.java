/*
 * Shows page-load progress as a 5-pixel horizontal bar laid over the top of the page. init adds
 * the bar as a child of the WebView and installs a chrome client whose progress callback drives
 * the bar. Both constructors go through init, so a view inflated from a layout gets the same
 * setup.
 */
package com.fr.jjw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * WebView with a thin progress bar along its top edge that hides once a page has loaded.
 */
public class ProgressWebView extends WebView {
    private ProgressBar progressbar;

    public ProgressWebView(Context context) {
        super(context);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, 5, 0, 0));
        addView(progressbar);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // The bar depends on this client; a caller that sets its own WebChromeClient replaces it,
        // and the bar then stops updating.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is removed from layout; any lower value, such as the first
                // callback of the next page, brings it back.
                progressbar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                progressbar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
