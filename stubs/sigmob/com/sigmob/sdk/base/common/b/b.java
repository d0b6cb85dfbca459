// Stand-in for the Sigmob ad SDK internals (com.sigmob.sdk, obfuscated names as its drift-ad classes a.b and a.c
// call them): no network; a drift ad is answered by a local ad unit, loads, shows and closes.
// Event categories; a() is the category name.
package com.sigmob.sdk.base.common.b;

public enum b {
    LOADEND("loadend"), RESPOND("respond");

    private final String name;

    b(String name) {
        this.name = name;
    }

    public String a() {
        return name;
    }
}
