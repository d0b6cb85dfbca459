/*
 * Shows a parcel's tracking steps from a reply already fetched and passed in the intent. Nothing
 * is requested here, so the list has pull-to-refresh and load-more turned off and is filled once
 * in onCreate.
 */
package com.fr.jjw.mall.activity;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.mall.adapter.LogisticsActivityAdapter;
import com.fr.jjw.mall.beans.LogisticsActivityInfo;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * The delivery timeline of an ordered good. PhysicalGoodsFragment hands on the logistics reply it
 * got ("data": the whole reply, whose data.logisticDetail.data lists the events) and the good's
 * name ("title").
 */
public class LogisticsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        initSystemBar(R.color.title_bar_background_white);
        Bundle extras = getIntent().getExtras();
        initDefaultTitleBar(extras == null ? "" : String.valueOf(extras.getString("title")));
        XRecyclerView xrv = (XRecyclerView) findViewById(R.id.xrv);
        initXRecyclerView(xrv);
        xrv.setPullRefreshEnabled(false);
        xrv.setLoadingMoreEnabled(false);
        // The adapter is attached before any parsing, so an empty list is still shown when a check
        // below returns early.
        LogisticsActivityAdapter adapter = new LogisticsActivityAdapter(this);
        xrv.setAdapter(adapter);
        // Each missing level (extras, reply, its data, logisticDetail, or the inner data array)
        // returns early and leaves the list empty.
        JSONObject reply = extras == null ? null : parseObject(extras.getString("data"));
        if (reply == null || reply.getJSONObject("data") == null) return;
        JSONObject detail = reply.getJSONObject("data").getJSONObject("logisticDetail");
        if (detail == null || detail.getJSONArray("data") == null) return;
        // The array is written back to text and parsed again so fastjson maps each entry onto
        // LogisticsActivityInfo's context and time.
        adapter.addDataList(JSON.parseArray(detail.getJSONArray("data").toJSONString(), LogisticsActivityInfo.class));
        adapter.notifyDataSetChanged();
    }
}
