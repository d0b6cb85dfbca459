package com.http.network.mode;

/**
 * A result handed to a cached request, telling whether it came from the cache.
 */
public class CacheResult<T> {
    private final boolean isCache;
    private final T cacheData;

    public CacheResult(boolean isCache, T cacheData) {
        this.isCache = isCache;
        this.cacheData = cacheData;
    }

    public boolean isCache() {
        return isCache;
    }

    public T getCacheData() {
        return cacheData;
    }
}
