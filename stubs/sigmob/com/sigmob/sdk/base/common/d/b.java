// Stand-in for the Sigmob ad SDK internals (com.sigmob.sdk, obfuscated names as its drift-ad classes a.b and a.c
// call them): no network; a drift ad is answered by a local ad unit, loads, shows and closes.
// Device info: w().a() is the user id sent with requests.
package com.sigmob.sdk.base.common.d;

public class b {
    private static final b INSTANCE = new b();

    public static b w() {
        return INSTANCE;
    }

    public String a() {
        return "";
    }
}
