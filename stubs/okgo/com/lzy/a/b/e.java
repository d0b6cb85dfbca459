// Stand-in for OkGo 2.x CacheMode under its obfuscated name com.lzy.a.b.e.
package com.lzy.a.b;

public enum e {
    NO_CACHE
}
