// Stand-in for the Sigmob ad SDK internals (com.sigmob.sdk, obfuscated names as its drift-ad classes a.b and a.c
// call them): no network; a drift ad is answered by a local ad unit, loads, shows and closes.
// Ad request: answered on the main thread by a local ad unit for the placement.
package com.sigmob.sdk.base.c;

import android.os.Handler;
import android.os.Looper;

import com.sigmob.sdk.base.common.b_2;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.LoadAdRequest;

public class k {
    public static void a(String appId, b_2 adType, Object options, final LoadAdRequest request, final l listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.b(new BaseAdUnit(request.getPlacementId()), "");
            }
        });
    }
}
