/*
 * Sends a GET to suffixUrl with params, parses the whole reply into a Type and delivers it on the
 * request's schedule. The callback form takes that Type from the callback's generic argument. The
 * cache form runs the same GET through the shared API cache under cacheMode.
 */
package com.http.network.request;

import com.http.network.NetWorkManager;
import com.http.network.callback.ACallback;
import com.http.network.func.ApiFunc;
import com.http.network.mode.CacheResult;
import com.http.network.util.NetWorkUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * A GET whose whole reply body is parsed into the callback's type (a String gets the body text).
 */
public class GetRequest extends BaseHttpRequest<GetRequest> {

    public GetRequest(String suffixUrl) {
        super(suffixUrl);
    }

    @Override
    protected <T> Observable<T> execute(Type type) {
        return apiService.get(suffixUrl, params).map(new ApiFunc<T>(type)).compose(this.<T>schedule());
    }

    @Override
    protected <T> Observable<CacheResult<T>> cacheExecute(Type type) {
        return this.<T>execute(type).compose(NetWorkManager.getApiCache().<T>transformer(cacheMode, type));
    }

    @Override
    protected <T> void execute(ACallback<T> callback) {
        subscribe(this.<T>execute(NetWorkUtil.getType(callback)), callback);
    }
}
