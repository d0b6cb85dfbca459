// Stand-in for the Sigmob ad SDK internals (com.sigmob.sdk, obfuscated names as its drift-ad classes a.b and a.c
// call them): no network; a drift ad is answered by a local ad unit, loads, shows and closes.
// Event manager: nothing is sent; events go to the log.
package com.sigmob.sdk.base.common.b;

import android.util.Log;

import com.sigmob.sdk.base.common.b_2;
import com.sigmob.sdk.base.models.BaseAdUnit;

import java.util.Map;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    public void a(BaseAdUnit adUnit, c kind, b_2 adType, String placementId, String category, Map<String, String> options) {
        Log.d("sigmob", kind + " " + adType + " " + category + " " + placementId + " " + options);
    }
}
