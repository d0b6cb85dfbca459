// Stand-in for the Sigmob ad SDK internals (com.sigmob.sdk, obfuscated names as its drift-ad classes a.b and a.c
// call them): no network; a drift ad is answered by a local ad unit, loads, shows and closes.
// SDK settings: j() is the app id.
package com.sigmob.sdk.base.common;

public class y {
    private static final y INSTANCE = new y();
    private String appId = "";

    public static y a() {
        return INSTANCE;
    }

    public String j() {
        return appId;
    }
}
