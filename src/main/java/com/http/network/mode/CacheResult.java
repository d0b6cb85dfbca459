/*
 * Immutable pair; the fields are package-private and have no getters, so only code in this package
 * reads them.
 */
package com.http.network.mode;

/**
 * A result handed to a cached request: the data, and whether it came from the cache.
 */
public class CacheResult<T> {
    final boolean isCache;
    final T cacheData;

    public CacheResult(boolean isCache, T cacheData) {
        this.isCache = isCache;
        this.cacheData = cacheData;
    }
}
