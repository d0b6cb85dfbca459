// Stand-in for the Sigmob ad SDK internals (com.sigmob.sdk, obfuscated names as its drift-ad classes a.b and a.c
// call them): no network; a drift ad is answered by a local ad unit, loads, shows and closes.
// Event option keys.
package com.sigmob.sdk.base.common;

public class m {
    public static final String i = "adtype";
}
