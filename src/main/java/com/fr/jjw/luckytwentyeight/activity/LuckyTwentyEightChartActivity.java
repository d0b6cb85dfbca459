/*
 * Reuses the Speed 28 chart screen and changes only this game's layout, title string and the page
 * loaded into the inherited web view. These three overrides are the only differences from the
 * parent.
 */
package com.fr.jjw.luckytwentyeight.activity;

import com.fr.jjw.R;
import com.fr.jjw.speedtwentyeight.activity.SpeedTwentyEightChartActivity;

//走势选项: the Speed 28 chart screen with this game's layout, title and chart page
public class LuckyTwentyEightChartActivity extends SpeedTwentyEightChartActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_lucky_twenty_eight_chart;
    }

    @Override
    protected int titleId() {
        return R.string.title_LuckyTwentyEightChartActivity;
    }

    /**
     * 加载走势页面
     */
    @Override
    public void loadChartPage() {
        wv.loadUrl(com.evdevik.jujuwan.config.ServerAPIConfig.Do_Lucky_Twenty_Eight_Chart);//走势选项
    }
}
