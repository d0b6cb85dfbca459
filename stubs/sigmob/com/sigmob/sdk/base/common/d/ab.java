// Stand-in for the Sigmob ad SDK internals (com.sigmob.sdk, obfuscated names as its drift-ad classes a.b and a.c
// call them): no network; a drift ad is answered by a local ad unit, loads, shows and closes.
// Argument check.
package com.sigmob.sdk.base.common.d;

public class ab {
    public static void a(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
    }
}
