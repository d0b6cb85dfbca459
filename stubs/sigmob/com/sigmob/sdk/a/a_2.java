// Stand-in for the Sigmob ad SDK internals (com.sigmob.sdk, obfuscated names as its drift-ad classes a.b and a.c
// call them): no network; a drift ad is answered by a local ad unit, loads, shows and closes.
// Listener of a drift ad.
package com.sigmob.sdk.a;

import com.sigmob.sdk.base.models.SigmobError;

public interface a_2 {
    void onDriftAdLoadSuccess(String placementId);

    void onDriftAdLoadError(SigmobError error, String placementId);

    void onDriftAdError(SigmobError error, String placementId);

    void onDriftAdDidShowSuccess(String placementId);

    void onDriftAdClosed(String placementId);
}
