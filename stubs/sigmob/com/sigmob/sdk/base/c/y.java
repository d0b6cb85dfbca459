// Stand-in for the Sigmob ad SDK internals (com.sigmob.sdk, obfuscated names as its drift-ad classes a.b and a.c
// call them): no network; a drift ad is answered by a local ad unit, loads, shows and closes.
// Reports an ad event of a unit: nothing is sent; it goes to the log.
package com.sigmob.sdk.base.c;

import android.util.Log;

import com.sigmob.sdk.base.common.a_2;
import com.sigmob.sdk.base.models.BaseAdUnit;

public class y {
    public static void a(BaseAdUnit adUnit, a_2 event) {
        Log.d("sigmob", event + " " + (adUnit == null ? "" : adUnit.getAdslot_id()));
    }
}
