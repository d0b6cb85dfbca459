/*
 * Shows a chart page in a zoomable WebView under a red title bar whose back button closes the
 * screen. onCreate sets the layout, binds the view, configures the WebView and then loads the
 * page.
 */
package com.fr.jjw.happythirtysix.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.view.ProgressWebView;

public class HappyThirtySixChartActivity extends BaseActivity {

    @BindView(R.id.wv)
    ProgressWebView wv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_happy_thirty_six_chart);
        // Binding must come after setContentView, because wv is found in the inflated layout.
        ButterKnife.bind(this);
        initSystembar(R.color.title_bar_background_red);
        initTitleAndWebView();
        // The page loads only after configuration, so the zoom and viewport settings apply to the
        // first render.
        loadChart();
    }

    private void initTitleAndWebView() {
        initSystembar(R.color.title_bar_background_red);
        initLeftTitleBar(R.mipmap.iv_back, R.string.title_HappyThirtySixChartActivity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        wv.getSettings();
        //设置支持缩放
        wv.getSettings().setSupportZoom(true);
        //设置出现缩放工具
        wv.getSettings().setBuiltInZoomControls(true);
        // A wide viewport, together with overview mode below, lays the page out at its own width
        // and then zooms out to fit the screen.
        wv.getSettings().setUseWideViewPort(true);
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //自适应屏幕
        wv.getSettings().setLoadWithOverviewMode(true);
    }

    public void loadChart() {
        wv.loadUrl("https://www.game-site.example/Recreation/Happy36Chart.aspx?Flag=1 ");
    }
}
