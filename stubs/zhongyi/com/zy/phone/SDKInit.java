// Stand-in for the ZhongYi offer-wall SDK (com.zy.phone): no network; the wall opens with no offers to take and closes.
package com.zy.phone;

import android.content.Context;
import android.widget.Toast;

public class SDKInit {
    private static String adKey;
    private static String userId;

    public static void initAd(Context context, String key, String id) {
        adKey = key;
        userId = id;
    }

    /**
     * Only shows a toast, where the SDK opens its offer-list screen.
     */
    public static void initAdList(Context context) {
        Toast.makeText(context, "暂无可做的任务", Toast.LENGTH_SHORT).show();
    }
}
