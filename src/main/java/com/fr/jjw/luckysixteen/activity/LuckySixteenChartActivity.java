/*
 * Shows a chart web page in a ProgressWebView, under a red system bar and a title bar whose back
 * icon closes the screen. onCreate binds views before anything else, because initViews and
 * loadChart both use the wv field that the binding fills in. The zoom and layout settings are
 * applied in initViews, before loadChart starts the page load.
 */
package com.fr.jjw.luckysixteen.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.view.ProgressWebView;

public class LuckySixteenChartActivity extends BaseActivity {
    @BindView(R.id.wv)
    ProgressWebView wv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_sixteen_chart);
        ButterKnife.bind(this);
        initSystembar(R.color.title_bar_background_red);
        initViews();
        loadChart();
    }

    private void initViews() {
        initSystembar(R.color.title_bar_background_red);
        initLeftTitleBar(R.mipmap.iv_back, R.string.title_LuckySixteenChartActivity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        wv.getSettings();

        //设置可以支持缩放
        wv.getSettings().setSupportZoom(true);
        //设置出现缩放工具
        wv.getSettings().setBuiltInZoomControls(true);
        //自适应屏幕
        wv.getSettings().setUseWideViewPort(true);
        // With a wide viewport and overview mode, the page first shows zoomed out to its full
        // width; the two zoom settings above let the user enlarge it again.
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wv.getSettings().setLoadWithOverviewMode(true);


    }

    /**
     * onCreate calls this once, after initViews, so the settings are already on the WebView when
     * the page is requested.
     */
    public void loadChart() {
        wv.loadUrl("https://www.h5host.example/Recreation/Happy16Chart.aspx?Flag=1 ");
    }
}
