// Stand-in for the Ym SDK's app-info collector (com.fenneLin.utils.AppInfoCollector): the SDK reports the device's
// apps to its ad service; nothing is reported here, the collection only notes when it ran.
package com.fenneLin.utils;

import com.fenneLin.store.SpStore;

public class AppInfoCollector {
    public static void collect() {
        SpStore.put("app_info_collect_time", System.currentTimeMillis());
        SpStore.apply();
    }
}
