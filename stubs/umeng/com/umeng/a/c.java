// Stand-in for the Umeng analytics SDK under its obfuscated name com.umeng.a.c, as the code calls it fully
// qualified: b() signs the account off.
package com.umeng.a;

public class c {
    public static void b() {
        c_2.b();
    }
}
