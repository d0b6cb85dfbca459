// Stand-in for the Sigmob ad SDK internals (com.sigmob.sdk, obfuscated names as its drift-ad classes a.b and a.c
// call them): no network; a drift ad is answered by a local ad unit, loads, shows and closes.
package com.sigmob.sdk.base.models;

import java.util.Map;

public class LoadAdRequest {
    private final String userId;
    private final String placementId;
    private final Map<String, Object> options;

    public LoadAdRequest(String userId, String placementId, Map<String, Object> options) {
        this.userId = userId;
        this.placementId = placementId;
        this.options = options;
    }

    public String getPlacementId() {
        return placementId;
    }
}
