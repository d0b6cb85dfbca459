/*
 * Sends a POST, either with a JSON body or as form fields, parses the reply with ResultDataFunc
 * into the callback's type and runs it through apiTransformer. execute(callback) registers the
 * subscriber under the request's tag with ApiManager, which the subscriber leaves when it
 * finishes. It then picks the cached or plain path by isLocalCache.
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

@SuppressWarnings(value={"unchecked", "deprecation"})
public class HttpPostRequest extends ApiRequest<HttpPostRequest> {

    public HttpPostRequest(String baseUrl) {
        super(baseUrl);
    }


    @Override
    protected <T> Observable<T> execute(Type type) {
        // With a json body set, the params go in the query; without one they are the form fields.
        Observable<okhttp3.ResponseBody> call = json != null
                ? apiService.postBody(suffixUrl, params, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                : apiService.post(suffixUrl, params);
        return call.map(new ResultDataFunc<T>(type)).compose(this.<T>apiTransformer());
    }

    @Override
    protected <T> Observable<CacheResult<T>> cacheExecute(Type type) {
        return this.<T>execute(type).compose(NetWorkManager.getApiCache().<T>transformer(cacheMode, type));
    }

    @Override
    protected <T> void execute(ACallback<T> callback) {
        ApiCallbackSubscriber apiCallbackSubscriber = new ApiCallbackSubscriber<>(callback);
        // The subscriber is registered before subscribing, so the entry exists as soon as the
        // request starts.
        if (tag != null) {
            ApiManager.get().add(tag, apiCallbackSubscriber);
        }

        if (isLocalCache) {
            // The cached path is typed CacheResult<X>, so the X inside is what gets parsed: a
            // callback of ACallback<CacheResult<User>> parses User.
            this. <T>cacheExecute(NetWorkUtil.getSubType(callback)).subscribe(apiCallbackSubscriber);
        } else {
            this. <T>execute(NetWorkUtil.getType(callback)).subscribe(apiCallbackSubscriber);
        }
    }

}
