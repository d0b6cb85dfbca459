// Stand-in for OkGo 2.x BaseRequest: url, tag, params and headers of one call, run on the shared
// OkHttp client by execute(callback).
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest> {
    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    /** The request body, or null for a request without one. */
    protected abstract RequestBody body(AbsCallback<?> callback);

    protected Request.Builder builder(AbsCallback<?> callback) {
        HttpUrl httpUrl = HttpUrl.get(url);
        Request.Builder builder = new Request.Builder().tag(tag);
        HttpHeaders common = OkGo.getInstance().getCommonHeaders();
        if (common != null) common.addTo(builder);
        headers.addTo(builder);
        RequestBody body = body(callback);
        if (body == null) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) urlBuilder.addQueryParameter(entry.getKey(), value);
            }
            return builder.url(urlBuilder.build()).get();
        }
        return builder.url(httpUrl).post(body);
    }

    public void execute(final AbsCallback callback) {
        callback.onBefore(this);
        final OkGo okGo = OkGo.getInstance();
        Call call = okGo.getOkHttpClient().newCall(builder(callback).build());
        call.enqueue(new Callback() {
            int retries;

            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) return;
                if (retries++ < okGo.getRetryCount()) {
                    call.clone().enqueue(this);
                    return;
                }
                deliverError(callback, call, null, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                if (call.isCanceled()) return;
                // Every code outside 200–299 becomes an error here. OkGo 2.x fails only 404 and
                // codes of 500 and up, and hands other codes to convertSuccess.
                if (!response.isSuccessful()) {
                    response.close();
                    deliverError(callback, call, response,
                            new IllegalStateException("HTTP " + response.code() + " " + response.message()));
                    return;
                }
                final Object result;
                try {
                    result = callback.convertSuccess(response);
                } catch (Exception e) {
                    deliverError(callback, call, response, e);
                    return;
                } finally {
                    response.close();
                }
                okGo.getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        if (!call.isCanceled()) callback.onSuccess(result, call, response);
                    }
                });
            }
        });
    }

    private static void deliverError(final AbsCallback<?> callback, final Call call, final Response response,
                                     final Exception e) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (!call.isCanceled()) callback.onError(call, response, e);
            }
        });
    }
}
