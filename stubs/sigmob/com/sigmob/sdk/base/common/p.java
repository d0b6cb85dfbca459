// Stand-in for the Sigmob ad SDK internals (com.sigmob.sdk, obfuscated names as its drift-ad classes a.b and a.c
// call them): no network; a drift ad is answered by a local ad unit, loads, shows and closes.
// Ad lifecycle: a load start, b load end, a(unit, msg) load error, c shown, d clicked, e closed.
package com.sigmob.sdk.base.common;

import com.sigmob.sdk.base.models.BaseAdUnit;

public interface p {
    void a(BaseAdUnit adUnit);

    void b(BaseAdUnit adUnit);

    void a(BaseAdUnit adUnit, String msg);

    void c(BaseAdUnit adUnit);

    void d(BaseAdUnit adUnit);

    void e(BaseAdUnit adUnit);
}
