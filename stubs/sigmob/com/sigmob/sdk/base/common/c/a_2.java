// Stand-in for the Sigmob ad SDK internals (com.sigmob.sdk, obfuscated names as its drift-ad classes a.b and a.c
// call them): no network; a drift ad is answered by a local ad unit, loads, shows and closes.
// Logger.
package com.sigmob.sdk.base.common.c;

import android.util.Log;

public class a_2 {
    public static void c(String msg) {
        Log.i("sigmob", msg);
    }

    public static void f(String msg) {
        Log.e("sigmob", msg);
    }
}
