// Stand-in for the DianCai offer-wall SDK (com.dc.wall): no network; the wall opens with no offers to take and closes.
package com.dc.wall;

import android.content.Context;
import android.widget.Toast;

public class DianCai {
    private static Context appContext;
    private static String appId;
    private static String userId;

    public static void initApp(Context context, String id, String key) {
        appContext = context.getApplicationContext();
        appId = id;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void showOfferWall() {
        if (appContext == null) throw new IllegalStateException("DianCai.initApp was not called");
        Toast.makeText(appContext, "暂无可做的任务", Toast.LENGTH_SHORT).show();
    }
}
