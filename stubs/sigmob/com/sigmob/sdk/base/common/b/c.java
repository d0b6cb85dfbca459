// Stand-in for the Sigmob ad SDK internals (com.sigmob.sdk, obfuscated names as its drift-ad classes a.b and a.c
// call them): no network; a drift ad is answered by a local ad unit, loads, shows and closes.
// Event kinds.
package com.sigmob.sdk.base.common.b;

public enum c {SIGMOB_TRACKING, SIGMOB_ERROR}
