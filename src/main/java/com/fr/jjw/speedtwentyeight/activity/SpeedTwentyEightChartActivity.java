/*
 * Shows a chart web page inside a ProgressWebView. onCreate inflates the layout, binds wv, colours
 * the system bar, sets up the title bar and the zoom and viewport settings, then loads a fixed
 * URL. The settings are applied before loadChartPage so the first render already uses them.
 * layoutId and titleId are protected so a subclass can supply another layout or title and reuse
 * the rest of this flow.
 */
package com.fr.jjw.speedtwentyeight.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.view.ProgressWebView;

//走势选项
public class SpeedTwentyEightChartActivity extends BaseActivity {
    @BindView(R.id.wv)
    protected ProgressWebView wv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        // Must follow setContentView, since binding looks views up in the content just set; wv is
        // null until this runs.
        ButterKnife.bind(this);
        initSystembar(R.color.title_bar_background_red);
        setupWebView();
        loadChartPage();
    }

    protected int layoutId() {
        return R.layout.activity_speed_twenty_eight_chart;
    }

    protected int titleId() {
        return R.string.title_SpeedTwentyEightChartActivity;
    }

    /**
     * 设置标题栏和 WebView 缩放、布局参数
     */
    private void setupWebView() {
        initSystembar(R.color.title_bar_background_red);
        //标题栏
        initLeftTitleBar(R.mipmap.iv_back, titleId(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow simply closes this screen.
                finish();
            }
        });

        wv.getSettings();
        wv.getSettings().setSupportZoom(true);  //支持缩放
        wv.getSettings().setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        wv.getSettings().setUseWideViewPort(true); //使用宽视口
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应
        wv.getSettings().setLoadWithOverviewMode(true); //自适应屏幕
    }

    /**
     * 加载走势页面
     */
    public void loadChartPage() {
        wv.loadUrl("https://www.games-portal.example/Recreation/Bet28Chart.aspx?Flag=1 ");//走势选项
    }
}
