// Stand-in for OkGo 2.x CacheMode (com.lzy.okgo.cache.CacheMode), with the one mode the code uses.
package com.lzy.okgo.cache;

public enum CacheMode {
    /**
     * Only NO_CACHE exists here. OkGo 2.x also defines DEFAULT and several cache-then-request
     * modes.
     */
    NO_CACHE
}
