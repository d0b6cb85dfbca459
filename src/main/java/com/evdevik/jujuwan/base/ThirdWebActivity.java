/*
 * Web-hosting base activity whose back press walks back through the stored BrowserView's history,
 * finishing when url is empty or no history is left.
 */
package com.evdevik.jujuwan.base;

import android.text.TextUtils;

import com.evdevik.jujuwan.utils.BrowserView;

public abstract class ThirdWebActivity extends BaseActivity {

    @Override
    protected void initView() {

    }

    public BrowserView getWebView() {
        return webView;
    }

    public void setWebView(BrowserView webView) {
        this.webView = webView;
    }

    private BrowserView webView;
    public String url = "";

    @Override
    public void onBackPressedSupport() {

        // With an empty url the activity finishes without touching the web view, which may still
        // be unset.
        if(TextUtils.isEmpty(url)){
            finish();
            return;
        }

        // When url is set, setWebView must have been called first, or getWebView() returns null
        // here.
        if (getWebView().canGoBack()) {
            getWebView().goBack();
        } else {
            finish();
        }

    }
}
