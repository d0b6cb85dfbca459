/*
 * Displays an HTML string in a ProgressWebView. The layout is inflated and bound once and then
 * reused. loadHtml works only after onCreateView has bound wv, and initData is an empty step
 * called on each onCreateView.
 */
package com.fr.jjw.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseFragment;
import com.fr.jjw.view.ProgressWebView;

public class HtmlFragment extends BaseFragment {
    private View rootView;
    @BindView(R.id.wv)
    ProgressWebView wv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_html, container, false);
            ButterKnife.bind(this, rootView);
        }
        initData();
        return rootView;
    }

    public void loadHtml(String html) {
        // Loads the string as UTF-8 text/html, with null for both the base URL and the history
        // URL.
        wv.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    public void initData() {
    }
}
