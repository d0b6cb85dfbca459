// Stand-in for the Sigmob ad SDK internals (com.sigmob.sdk, obfuscated names as its drift-ad classes a.b and a.c
// call them): no network; a drift ad is answered by a local ad unit, loads, shows and closes.
// Answer of an ad request: b(unit, msg) an ad unit came back, a(error, msg, placement) the request failed.
package com.sigmob.sdk.base.c;

import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.SigmobError;

public interface l {
    void b(BaseAdUnit adUnit, String msg);

    void a(SigmobError error, String msg, String placementId);
}
