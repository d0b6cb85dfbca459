// Stand-in for the Sigmob ad SDK internals (com.sigmob.sdk, obfuscated names as its drift-ad classes a.b and a.c
// call them): no network; a drift ad is answered by a local ad unit, loads, shows and closes.
package com.sigmob.sdk.base.models;

import java.io.Serializable;
import java.util.UUID;

public class BaseAdUnit implements Serializable {
    private final String adslotId;
    private final String requestId = UUID.randomUUID().toString();

    public BaseAdUnit(String adslotId) {
        this.adslotId = adslotId;
    }

    public String getadslot_id() {
        return adslotId;
    }

    public String getAdslot_id() {
        return adslotId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRequest_id() {
        return requestId;
    }
}
