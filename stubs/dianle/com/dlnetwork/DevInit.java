// Stand-in for the Dianle offer-wall SDK (com.dlnetwork): no network; the wall opens with no offers to take and closes.
package com.dlnetwork;

import android.content.Context;
import android.widget.Toast;

public class DevInit {
    private static String appKey;
    private static String userId;

    public static void initGoogleContext(Context context, String key) {
        appKey = key;
    }

    public static void setCurrentUserID(Context context, String id) {
        userId = id;
    }

    public static void showOffers(Context context) {
        Toast.makeText(context, "暂无可做的任务", Toast.LENGTH_SHORT).show();
    }
}
