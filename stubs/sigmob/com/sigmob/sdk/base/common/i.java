// Stand-in for the Sigmob ad SDK internals (com.sigmob.sdk, obfuscated names as its drift-ad classes a.b and a.c
// call them): no network; a drift ad is answered by a local ad unit, loads, shows and closes.
// Tracker of one ad unit: start, click and close events.
package com.sigmob.sdk.base.common;

import android.content.Context;

import com.sigmob.sdk.base.models.BaseAdUnit;

public abstract class i {
    protected BaseAdUnit adUnit;

    public void a(BaseAdUnit adUnit) {
        this.adUnit = adUnit;
    }

    public abstract void a(Context context, int currentPosition, BaseAdUnit adUnit);

    public abstract void b(Context context, int currentPosition, BaseAdUnit adUnit);

    public abstract void c(Context context, int currentPosition, BaseAdUnit adUnit);
}
