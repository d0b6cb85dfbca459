/*
 * Base of the request builders. The setters collect the request's settings and return the subclass
 * type R, so chained calls keep subclass methods. request() builds an ApiService from the base URL
 * and interceptors set so far, then hands off to the subclass's execute. Subclasses build their
 * call, pass it through schedule() for threading and retries, and register the callback with
 * subscribe().
 */
package com.http.network.request;

import com.http.network.NetWorkManager;
import com.http.network.api.ApiService;
import com.http.network.callback.ACallback;
import com.http.network.core.ApiManager;
import com.http.network.func.ApiRetryFunc;
import com.http.network.mode.CacheResult;
import com.http.network.subscriber.ApiCallbackSubscriber;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

/**
 * A request being built: its url (relative to the base URL, or absolute), params, json body, tag,
 * and own base URL and interceptors. request(callback) sends it.
 */
@SuppressWarnings("unchecked")
public abstract class BaseHttpRequest<R extends BaseHttpRequest> {
    protected final String suffixUrl;
    /**
     * Keeps the order in which params were added; adding a key again replaces its value.
     */
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected String json;
    protected Object tag;
    protected String baseUrl;
    protected final List<Interceptor> interceptors = new ArrayList<>();
    /**
     * Defaults: one retry, 1000 ms after an unreachable-server failure; both are read when
     * schedule() is applied.
     */
    protected int retryCount = 1;
    protected int retryDelayMillis = 1000;
    protected boolean isLocalCache;
    protected String cacheMode;
    protected ApiService apiService;

    public BaseHttpRequest(String suffixUrl) {
        this.suffixUrl = suffixUrl;
    }

    /**
     * A null value is left out, as the request could not carry it.
     */
    public R addParam(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    public R setJson(String json) {
        this.json = json;
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return (R) this;
    }

    public R interceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        return (R) this;
    }

    public <T> void request(ACallback<T> callback) {
        // A new service per call, built from the settings at this moment; setters used after
        // request() do not affect this call.
        apiService = NetWorkManager.createService(baseUrl, interceptors);
        execute(callback);
    }

    protected abstract <T> Observable<T> execute(Type type);

    protected abstract <T> Observable<CacheResult<T>> cacheExecute(Type type);

    protected abstract <T> void execute(ACallback<T> callback);

    /**
     * Runs the call on the io thread, retries it when the server could not be reached, and hands
     * the result on on the main thread.
     */
    protected <T> ObservableTransformer<T, T> schedule() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn runs the call on an io thread, and a retry resubscribes through it,
                // so retries also run off the main thread; observeOn delivers results and errors
                // on the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .retryWhen(new ApiRetryFunc(retryCount, retryDelayMillis));
            }
        };
    }

    /**
     * Subscribes the callback to the call, under the tag when one is set.
     */
    protected <T> void subscribe(Observable<T> call, ACallback<T> callback) {
        ApiCallbackSubscriber<T> subscriber = new ApiCallbackSubscriber<>(callback);
        // Without a tag the call is not registered and cannot be cancelled through cancelTag.
        if (tag != null) {
            // Registered before subscribing, so a cancelTag for this tag issued right after
            // request() still covers this call.
            ApiManager.get().add(tag, subscriber);
        }
        call.subscribe(subscriber);
    }
}
