/*
 * Fills the detail screen from the AdTask passed in the intent. Name and size go through
 * TextFormatter, the payout is derived from the task's points, Picasso loads the icon, and the
 * status label shows only for a finished task.
 */
package com.fr.jjw.youmi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.fr.jjw.R;
import com.fr.jjw.util.TextFormatter;

import java.math.BigDecimal;

import ddd.eee.fff.ad.task.AdTask;

/**
 * One offer of the offer wall (the "ad" extra the lists hand on): its icon, name, size, the money
 * it pays (points / 10000, as in the lists) and whether it is done.
 */
public class OfferWallAdDetailActivity extends YouMiBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_wall_ad_detail);
        setStatusBarColor(R.color.title_bar_background_yellow);
        AdTask adTask = (AdTask) getIntent().getSerializableExtra("ad");
        // The title is set before the null check, so a screen opened without a task still gets a
        // blank title; the other views then keep their layout defaults.
        setBackTitle(adTask == null ? "" : TextFormatter.format(adTask.getAppName()));
        if (adTask == null) return;
        ((TextView) findViewById(R.id.tv_app_name)).setText(TextFormatter.format(adTask.getAppName()));
        ((TextView) findViewById(R.id.tv_app_size)).setText(TextFormatter.format(adTask.getAppSize()));
        double points = adTask.getPoints();
        ((TextView) findViewById(R.id.tv_money)).setText("" + BigDecimal.valueOf(points / 10000.0).setScale(2, BigDecimal.ROUND_UP).doubleValue());
        Picasso.with(this).load(adTask.getIconUrl()).placeholder(R.mipmap.iv_loading).error(R.mipmap.iv_load_failure)
                .into((ImageView) findViewById(R.id.iv_app_icon));
        TextView status = (TextView) findViewById(R.id.tv_status);
        // Only status 2 shows the completed label; any other value hides it.
        status.setVisibility(adTask.getAdTaskStatus() == 2 ? View.VISIBLE : View.GONE);
        status.setText("已完成");
    }
}
