/*
 * Wraps a request's network stream in a transformer that records each reply in a shared map. When
 * a reply for the same key was stored earlier, that reply is emitted first. Keys combine the cache
 * mode with the type's string form, so requests with the same mode and type share one entry.
 */
package com.http.network.core;

import com.http.network.mode.CacheResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory cache of the last reply per cache mode and type: a cached reply is handed on first
 * (isCache true), then the network reply, which replaces it.
 */
public class ApiCache {
    private final Map<String, Object> store = new ConcurrentHashMap<>();

    /**
     * Takes the replies as Object, as requests compose it onto their untyped network call.
     */
    @SuppressWarnings("unchecked")
    public <T> ObservableTransformer<Object, CacheResult<T>> transformer(final String cacheMode, final Type type) {
        return new ObservableTransformer<Object, CacheResult<T>>() {
            @Override
            public ObservableSource<CacheResult<T>> apply(Observable<Object> upstream) {
                final String key = cacheMode + ":" + type;
                Observable<CacheResult<T>> network = upstream.map(new Function<Object, CacheResult<T>>() {
                    @Override
                    public CacheResult<T> apply(Object t) {
                        store.put(key, t);
                        return new CacheResult<>(false, (T) t);
                    }
                });
                // Read when the transformer is applied, not when the stream is subscribed: the
                // first request for a key gets only the network reply, and a later one gets the
                // stored reply followed by the network one.
                T cached = (T) store.get(key);
                return cached == null ? network : Observable.just(new CacheResult<>(true, cached)).concatWith(network);
            }
        };
    }
}
