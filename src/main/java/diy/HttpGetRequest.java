/*
 * GET request that runs its reply body through ResultDataFunc and then ApiRequest's transformer.
 * cacheExecute wraps that stream in the shared api cache for cacheMode, and the callback overload
 * wraps the callback in a subscriber and picks one of the two streams.
 */
package diy;

import com.http.network.NetWorkManager;
import com.http.network.callback.ACallback;
import com.http.network.core.ApiManager;
import com.http.network.mode.CacheResult;
import com.http.network.subscriber.ApiCallbackSubscriber;
import com.http.network.util.NetWorkUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

@SuppressWarnings(value={"unchecked", "deprecation"})
public class HttpGetRequest extends ApiRequest<HttpGetRequest> {

    public HttpGetRequest(String baseUrl) {
        super(baseUrl);
    }


    @Override
    protected <T> Observable<T> execute(Type type) {

        return apiService.get(suffixUrl, params).map(new ResultDataFunc<T>(type)).compose(this.<T>apiTransformer());
    }

    @Override
    protected <T> Observable<CacheResult<T>> cacheExecute(Type type) {
        return execute(type).compose(NetWorkManager.getApiCache().<T>transformer(cacheMode, type));
    }

    @Override
    protected <T> void execute(ACallback<T> callback) {
        ApiCallbackSubscriber apiCallbackSubscriber = new ApiCallbackSubscriber<>(callback);
        // The subscriber is registered with ApiManager only when a tag was set.
        if (tag != null) {
            ApiManager.get().add(tag, apiCallbackSubscriber);
        }

        // The cache stream emits CacheResult wrappers, so the callback's inner type comes from
        // getSubType; the plain stream uses getType.
        if (isLocalCache) {
            this. <T>cacheExecute(NetWorkUtil.getSubType(callback)).subscribe(apiCallbackSubscriber);
        } else {
            this. <T>execute(NetWorkUtil.getType(callback)).subscribe(apiCallbackSubscriber);
        }
    }

}
